/*
 * Shows commodities in a list where each row is one CommodityView. Every row gets the adapter's
 * shared edit mode and click listener, and rows are recycled through a tagged ViewHolder.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.widget.commodity.CommodityView;

/**
 * Commodity list adapter
 */
public class CommodityAdapter extends BaseGroupAdapter<Commodity> {

    /**
     * Applied to every row at bind time, so a change shows only once rows are bound again.
     */
    private boolean mIsEditModel;

    private CommodityView.CommodityViewListener mListener;

    public CommodityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(this.mContext, R.layout.ebpay_layout_dialog_image, null);
            holder.commodityView = (CommodityView) convertView.findViewById(R.id.cv_item_header);
            // The listener is attached only when a row is first inflated. setListener must
            // therefore be called before rows are created for it to reach every view.
            holder.commodityView.setListener(mListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Commodity commodity = getItem(position);
        // Edit mode is applied again on each bind because a recycled row may still carry the
        // previous mode.
        holder.commodityView.setEditModel(mIsEditModel);
        holder.commodityView.setCommodity(commodity);
        return convertView;
    }

    public void setEditModel(boolean editModel) {
        this.mIsEditModel = editModel;
    }

    public void setListener(CommodityView.CommodityViewListener listener) {
        mListener = listener;
    }

    static class ViewHolder {
        CommodityView commodityView;
    }
}
