package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds strings exactly as PopStrArrayAdapter does, but inflates a different row layout.
 */
public class PopStrArrayCenterAdapter extends BaseGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PopStrArrayCenterAdapter(Context context) {
        super(context);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // When changeQuickRedirect claims this method, the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 1116, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 1116, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder(this);
            view = View.inflate(this.mContext, 2130903360, null);
            viewHolder.textView = (TextView) view.findViewById(2131755912);
            viewHolder.divider = view.findViewById(2131756112);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textView.setText(getItem(i));
        // INVISIBLE (4) hides the last divider but keeps its space. VISIBLE (0) restores it on
        // recycled rows.
        if (i == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Row tag that caches the text and divider views so recycled rows skip lookups.
     */
    public static class ViewHolder {

        final PopStrArrayCenterAdapter adapter;
        View divider;
        TextView textView;

        ViewHolder(PopStrArrayCenterAdapter popStrArrayCenterAdapter) {

            this.adapter = popStrArrayCenterAdapter;
        }
    }
}
