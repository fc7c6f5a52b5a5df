/*
 * Adapter that shows each Brand in the group as one item_brand row displaying its brand_name. Rows
 * are recycled: a newly inflated row gets a ViewHolder stored as its tag, and a reused row gets
 * that holder back from the tag, so the TextView lookup runs only once per row.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.Brand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandAdapter extends BaseGroupAdapter<Brand> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2614, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2614, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.item_brand, null);

            holder.name = (TextView) convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the text untouched, so a recycled row keeps showing the name it
        // displayed before.
        final Brand info = getItem(position);
        if (info != null) {
            holder.name.setText(info.brand_name);
        }

        return convertView;
    }

    /**
     * Holds the name view found when its row was inflated; getView stores it in the view tag and
     * reads it back from there.
     */
    static class ViewHolder {
        final BrandAdapter adapter;
        TextView name;

        ViewHolder(BrandAdapter adp) {
            adapter = adp;
        }
    }
}
