/*
 * Renders each suggestion string held by BaseGroupAdapter as one row of the commodity_sug_item
 * layout. getView inflates a row only when no recycled view is supplied and stores a ViewHolder in
 * the view's tag. On reuse it reads the holder back, so the text view is not looked up again.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品推荐adapter
 *
 */
public class CommoditySugAdapter extends BaseGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造函数.
     *
     * @param context 上下文
     */
    public CommoditySugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1079, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1079, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View v = convertView;
        ViewHolder holder;
        // A new row is inflated without a parent and tagged with its holder; a recycled row is
        // expected to carry the holder set here.
        if (null == v) {
            v = View.inflate(mContext, R.layout.commodity_sug_item, null);
            holder = new ViewHolder(this);
            holder.textView = (TextView) v.findViewById(R.id.sug_item_text);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // getItem and mContext are inherited from BaseGroupAdapter; the item string is written
        // straight into the row's text.
        holder.textView.setText(getItem(position));
        return v;
    }

    /**
     * 商品推荐的viewholder.
     *
     */
    public static class ViewHolder {
        final CommoditySugAdapter adapter;

        /**
         * Found once per inflated row and reused each time that row is rebound.
         */
        TextView textView;

        ViewHolder(CommoditySugAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
