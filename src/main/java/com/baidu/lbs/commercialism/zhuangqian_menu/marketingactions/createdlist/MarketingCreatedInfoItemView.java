/*
 * Shows one info cell with value, unit and description text, stacked vertically from
 * view_marketing_created_info_item. setData stores a MarketingCreatedInfoItem, and refresh copies
 * its strings into the three TextViews. When the item has a non-empty toast, the description also
 * gets a trailing icon. Tapping the description goes to DescClickListener, which reads the same
 * stored item and shows that toast through AlertMessage, so the icon and the tap response depend
 * on the same check.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.util.AlertMessage;

/*--------已创建活动列表  红条信息--------*/
public class MarketingCreatedInfoItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field initialisers run before the constructor bodies call init, so this listener already
     * exists when init attaches it to mDesc.
     */
    private View.OnClickListener mOnClickListener = new DescClickListener(this);

    private Context mContext;
    private TextView mValue;
    private TextView mUnit;
    /**
     * Package-visible so DescClickListener can compare the clicked view with it and read the
     * stored item.
     */
    TextView mDesc;
    MarketingCreatedInfoItemView.MarketingCreatedInfoItem mMarketingCreatedInfoItem;

    public MarketingCreatedInfoItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingCreatedInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4424, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4424, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        View view = View.inflate(mContext, R.layout.view_marketing_created_info_item, this);
        mValue = (TextView) view.findViewById(R.id.marketing_created_info_value);
        mUnit = (TextView) view.findViewById(R.id.marketing_created_info_unit);
        mDesc = (TextView) view.findViewById(R.id.marketing_created_info_desc);
        mDesc.setOnClickListener(mOnClickListener);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4425, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4425, new Class[0], Void.TYPE);
            return;
        }
        // A null item returns early, so the text from the previous item stays on screen.
        if (mMarketingCreatedInfoItem == null) {
            return;
        }
        mValue.setText(mMarketingCreatedInfoItem.value);
        mUnit.setText(mMarketingCreatedInfoItem.unit);
        mDesc.setText(mMarketingCreatedInfoItem.desc);
        if (!TextUtils.isEmpty(mMarketingCreatedInfoItem.toast)) {
            Drawable theDrawable = mContext.getResources().getDrawable(R.drawable.marketing_created_info_item_icon);
            // setCompoundDrawables does not size the drawable itself, so the icon gets bounds from
            // its own minimum width and height or it would not appear at its natural size.
            theDrawable.setBounds(0, 0, theDrawable.getMinimumWidth(), theDrawable.getMinimumHeight());
            mDesc.setCompoundDrawables(null, null, theDrawable, null);
        } else {
            // Without this, an icon set for an earlier item with a toast would stay after the view
            // is bound to an item without one.
            mDesc.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setData(MarketingCreatedInfoItemView.MarketingCreatedInfoItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4423, new Class[]{MarketingCreatedInfoItemView.MarketingCreatedInfoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4423, new Class[]{MarketingCreatedInfoItemView.MarketingCreatedInfoItem.class}, Void.TYPE);
            return;
        }
        mMarketingCreatedInfoItem = item;
        refresh();
    }

    /**
     * Carries the four strings for one cell; value, unit and desc are shown as given, and toast
     * matters only when it is non-empty.
     */
    public static class MarketingCreatedInfoItem {
        final MarketingCreatedInfoItemView itemView;

        public MarketingCreatedInfoItem(MarketingCreatedInfoItemView marketingCreatedInfoItemView) {
            this.itemView = marketingCreatedInfoItemView;
        }

        public String value;
        public String unit;
        public String desc;
        public String toast;
    }

    public static class DescClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingCreatedInfoItemView itemView;

        DescClickListener(MarketingCreatedInfoItemView marketingCreatedInfoItemView) {
            this.itemView = marketingCreatedInfoItemView;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4422, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4422, new Class[]{View.class}, Void.TYPE);
            } else if (v == this.itemView.mDesc && this.itemView.mMarketingCreatedInfoItem != null && !TextUtils.isEmpty(this.itemView.mMarketingCreatedInfoItem.toast)) {
                AlertMessage.show(this.itemView.mMarketingCreatedInfoItem.toast);
            }
        }
    }
}
