/*
 * List adapter that renders each Commodity through a CommodityView inside a reused row view. The
 * listener and the edit mode flag are stored on the adapter and only reach a row inside getView. A
 * change to either therefore shows only on rows that are bound again after it.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.widget.commodity.CommodityView;
import com.baidu.lbs.widget.commodity.CommodityView.CommodityViewListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommodityAdapter extends BaseGroupAdapter<Commodity> {

    /*
    * Patch
    * */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pushed to every row on each getView call, recycled or new.
     */
    private boolean mIsEditModel;

    /**
     * Attached to a CommodityView only when its row is first inflated. Rows created before
     * setListener keep the listener they were given, which may be null.
     */
    private CommodityView.CommodityViewListener mListener;

    public CommodityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView,
                parent}, this, changeQuickRedirect, false, 1071, new Class[]{int.class,
                View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),
                    convertView, parent}, this, changeQuickRedirect, false, 1071, new Class[]{
                    int.class, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_commodity_item, null);

            holder.commodityView = (CommodityView) convertView
                    .findViewById(R.id.cv_item_header);
            // Runs once per inflated row, not on rebinding, so later listener changes miss
            // recycled rows.
            holder.commodityView.setListener(mListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Commodity item = getItem(position);
        // Both values are set on every bind, so a reused row shows the current edit mode and this
        // position's commodity.
        holder.commodityView.setEditModel(mIsEditModel);
        holder.commodityView.setCommodity(item);

        return convertView;
    }

    /**
     * Call before the list first creates rows, because only newly inflated rows pick this up.
     */
    public void setListener(CommodityView.CommodityViewListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the flag; rows reflect it the next time getView binds them.
     */
    public void setEditModel(boolean isEditModel) {
        mIsEditModel = isEditModel;
    }


    public static class ViewHolder {

        CommodityView commodityView;
    }
}
