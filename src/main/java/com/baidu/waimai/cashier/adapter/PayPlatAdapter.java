/*
 * Binds payment-platform models to pay_plat_item_view rows. Child views are found through the
 * ViewHolder tag cache. The icon is loaded with Glide. The model's status picks one of two
 * layouts. Either a row is unavailable and shows only an explanation, or it is selectable with a
 * radio button and optional marketing text.
 */
package com.baidu.waimai.cashier.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.waimai.cashier.base.BaseRiderAdapter;
import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;
import com.baidu.waimai.cashier.util.Util;
import com.bumptech.glide.Glide;

public class PayPlatAdapter extends BaseRiderAdapter<RiderPayPlatItemModel> {
    public PayPlatAdapter(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.pay_plat_item_view;
    }

    @Override
    protected View initView(int position, View convertView, ViewGroup parent, RiderPayPlatItemModel model) {
        // Repeated binds of a recycled row reuse the SparseArray cache instead of calling
        // findViewById again.
        TextView mName = (TextView) ViewHolder.get(convertView, R.id.pay_plat_name);
        TextView mDesc = (TextView) ViewHolder.get(convertView, R.id.pay_plat_desc);
        TextView mExcepDesc = (TextView) ViewHolder.get(convertView, R.id.pay_plat_excep_desc);
        RadioButton mCheck = (RadioButton) ViewHolder.get(convertView, R.id.pay_plat_check);
        ImageView mIcon = (ImageView) ViewHolder.get(convertView, R.id.pay_plat_icon);
        mName.setText(model.getName());
        if (!TextUtils.isEmpty(model.getIconUrl())) {
            try {
                // The placeholder is white while loading and transparent on error. Any exception
                // thrown while starting the load is swallowed, so the row still binds, but without
                // an icon.
                Glide.with(mContext).load(model.getIconUrl()).centerCrop().placeholder(R.color.white).error(R.color.transparent).into(mIcon);
            } catch (Exception e) {
            }
        } else {
            // Drops a load still pending for the item this recycled row showed before.
            Glide.clear(mIcon);
            mIcon.setImageDrawable(null);
        }
        // Status 0 hides the radio button and marketing text and shows only desc, if it is
        // non-empty.
        if (model.getStatus() == 0) {
            mDesc.setVisibility(View.GONE);
            mCheck.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.getDesc())) {
                mExcepDesc.setVisibility(View.VISIBLE);
                mExcepDesc.setText(model.getDesc());
            } else {
                mExcepDesc.setVisibility(View.GONE);
            }
        } else {
            mCheck.setVisibility(View.VISIBLE);
            mExcepDesc.setVisibility(View.GONE);
            // Only selected == 1 checks the button. For example, values 0 or 2 both leave it
            // unchecked.
            if (model.getSelected() == 1) {
                mCheck.setChecked(true);
            } else {
                mCheck.setChecked(false);
            }
            if (!TextUtils.isEmpty(model.getMarketingDesc())) {
                mDesc.setVisibility(View.VISIBLE);
                mDesc.setText(model.getMarketingDesc());
                // Marketing colour 1 gives red text, and any other value falls back to the normal
                // description colour.
                if (model.getMarketingColor() == 1) {
                    mDesc.setTextColor(Util.getColor(R.color.waimai_red));
                } else {
                    mDesc.setTextColor(Util.getColor(R.color.pay_plat_desc));
                }
            } else {
                mDesc.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
