/*
 * Binds a list of ShopBusinessTime entries into rows that show each entry's start and end text
 * plus a delete icon, and reuses row views through ViewHolder tags. The enable flag, changed by
 * setEnabled, decides whether rows get click listeners and whether their text views are enabled;
 * setEnabled also rebinds every row through notifyDataSetChanged. Clicks on the start text, end
 * text or delete icon go through OnViewClick to the registered EditBusinessTimeListener with the
 * row position and item, except a delete click while only one row exists. Where a method checks
 * PatchProxy.isSupport and it returns true, the call goes to PatchProxy.accessDispatch and the
 * method's own body is skipped.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.model.ShopBusinessTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoFeedListViewAdapter extends BaseGroupAdapter<ShopBusinessTime> {

    /**
     * Read only at bind time in getView; it defaults to true, so rows are editable until
     * setEnabled(false) is called.
     */
    protected boolean enable = true;
    /**
     * Receives row clicks from OnViewClick; it may stay null, and then clicks are dropped.
     */
    EditBusinessTimeListener mEditListener;
    public static ChangeQuickRedirect changeQuickRedirect;


    public AutoFeedListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport returns true, the dispatched result replaces all of the
        // binding below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7359, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7359, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so the layout is inflated and
            // its three child views are looked up once and kept in the tag; recycled rows skip the
            // lookups.
            if (convertView == null) {
                holder = new ViewHolder(this);
                convertView = View.inflate(this.mContext, R.layout.listitem_business_time, (ViewGroup) null);
                holder.textViewStart = convertView.findViewById(R.id.listitem_business_time_start_time);
                holder.textViewEnd = convertView.findViewById(R.id.listitem_business_time_end_time);
                holder.imageViewDelete = convertView.findViewById(R.id.listitem_business_time_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null item leaves the row showing whatever text and state it had from its previous
            // binding.
            ShopBusinessTime item = (ShopBusinessTime) this.getItem(position);
            if (item != null) {
                // Re-enabling comes first because a recycled row may have been disabled by an
                // earlier bind while enable was false.
                holder.textViewStart.setEnabled(true);
                holder.textViewEnd.setEnabled(true);
                holder.textViewStart.setText(item.start);
                holder.textViewEnd.setText(item.end);
                // Each of the three views gets its own listener that captures this position and
                // item; when disabled, the text views are turned off and no listeners are set.
                if (this.enable) {
                    holder.imageViewDelete.setOnClickListener(new OnViewClick(this, position, item));
                    holder.textViewStart.setOnClickListener(new OnViewClick(this, position, item));
                    holder.textViewEnd.setOnClickListener(new OnViewClick(this, position, item));
                } else {
                    holder.textViewStart.setEnabled(false);
                    holder.textViewEnd.setEnabled(false);
                }

                // Case order: a single row always shows the disabled-look icon, even when enable
                // is false. For example, getCount() 1 gives the disabled icon, 3 with enable true
                // gives the active icon, and 3 with enable false hides the icon.
                if (this.getCount() == 1) {
                    holder.imageViewDelete.setVisibility(View.VISIBLE);
                    holder.imageViewDelete.setImageResource(R.drawable.business_time_delete_disabled);
                } else if (this.enable) {
                    holder.imageViewDelete.setVisibility(View.VISIBLE);
                    holder.imageViewDelete.setImageResource(R.drawable.business_time_delete);
                    holder.imageViewDelete.setClickable(true);
                } else {
                    holder.imageViewDelete.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

    public EditBusinessTimeListener getmEditListener() {
        return this.mEditListener;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is rebound through
     * getView with the new state.
     */
    public void setEnabled(boolean on) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7358, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7358, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.enable = on;
            this.notifyDataSetChanged();
        }
    }

    public void setmEditListener(EditBusinessTimeListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    /**
     * The view argument is the clicked child, so an implementation can tell delete from start or
     * end by its id.
     */
    public interface EditBusinessTimeListener {
        void editTimeCallBack(int position, View view, ShopBusinessTime time);
    }

    /**
     * Created once per inflated row and kept in the row's tag, so recycled rows reuse their view
     * references.
     */
    public static class ViewHolder {
        public TextView textViewStart;
        public TextView textViewEnd;
        public ImageView imageViewDelete;

        final AutoFeedListViewAdapter adapter;

        public ViewHolder(AutoFeedListViewAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * A new instance is made for each clickable view on every bind, and it holds the position and
     * item current at that bind.
     */
    public static class OnViewClick implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final AutoFeedListViewAdapter adapter;
        private int poi;
        private ShopBusinessTime item;

        public OnViewClick(AutoFeedListViewAdapter adapter, int code, ShopBusinessTime item) {
            this.adapter = adapter;

            this.poi = code;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // A click on the delete icon is ignored while getCount() is 1; clicks on the start or
            // end text always reach the listener when one is set.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE);
            } else if (v.getId() == R.id.listitem_business_time_delete && this.adapter.getCount() == 1) {
                // the only remaining row cannot be deleted
            } else if (adapter.mEditListener != null) {
                adapter.mEditListener.editTimeCallBack(this.poi, v, this.item);
            }
        }
    }
}
