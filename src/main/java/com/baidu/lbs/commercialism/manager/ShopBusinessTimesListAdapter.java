/*
 * Renders a list of shop business time slots, each row showing start and end text plus a delete
 * icon. getView reuses rows through a ViewHolder stored in the view tag. When editing is enabled,
 * it attaches OnViewClick handlers to the delete icon and both time texts. Each handler forwards
 * the row position, the clicked view and the slot to the registered EditBusinessTimeListener.
 * setEnabled switches editing on or off and redraws every row.
 */
package com.baidu.lbs.commercialism.manager;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

public class ShopBusinessTimesListAdapter extends BaseGroupAdapter<ShopBusinessTime> {
    EditBusinessTimeListener mEditListener;

    public EditBusinessTimeListener getmEditListener() {
        return mEditListener;
    }

    public void setmEditListener(EditBusinessTimeListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    private boolean enable = true;

    public void setEnabled(boolean enabled) {
        enable = enabled;
        // Redraw so each visible row is rebound with the new enabled state.
        notifyDataSetChanged();
    }

    public ShopBusinessTimesListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_shop_busines_time_view, null);
            holder.textViewStart = (TextView) convertView.findViewById(R.id.tv_time_start);
            holder.textViewEnd = (TextView) convertView.findViewById(R.id.tv_time_end);
            holder.imageViewDelete = (ImageView) convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopBusinessTime businessTime = getItem(position);
        if (businessTime != null) {
            // Recycled rows may have been disabled by an earlier bind, so both texts are
            // re-enabled before the enable check decides their final state.
            holder.textViewStart.setEnabled(true);
            holder.textViewEnd.setEnabled(true);
            holder.textViewStart.setText(businessTime.start);
            holder.textViewEnd.setText(businessTime.end);
            if (enable) {
                // Each bind creates new handlers that hold this row's position and slot, so a
                // recycled row reports its current item.
                holder.imageViewDelete.setOnClickListener(new OnViewClick(position, businessTime));
                holder.textViewStart.setOnClickListener(new OnViewClick(position, businessTime));
                holder.textViewEnd.setOnClickListener(new OnViewClick(position, businessTime));
            } else {
                holder.textViewStart.setEnabled(false);
                holder.textViewEnd.setEnabled(false);
            }
            //只剩一个时段时显示不可删除的图标，禁用时隐藏删除按钮
            if (getCount() == 1) {
                holder.imageViewDelete.setVisibility(View.VISIBLE);
                holder.imageViewDelete.setImageResource(R.drawable.item_shop_busines_time_delete_gauge);
            } else {
                if (enable) {
                    holder.imageViewDelete.setVisibility(View.VISIBLE);
                    holder.imageViewDelete.setImageResource(R.drawable.item_shop_busines_time_delete);
                    holder.imageViewDelete.setClickable(true);
                } else {
                    holder.imageViewDelete.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    public interface EditBusinessTimeListener {
        void editTimeCallBack(int i, View view, ShopBusinessTime businessTime);
    }

    class OnViewClick implements View.OnClickListener {
        private int poi;
        private ShopBusinessTime item;

        public OnViewClick(int i, ShopBusinessTime item) {
            poi = i;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // The count is read at click time. For example, with a single slot a tap on the delete
            // icon is dropped, while a tap on the start or end text still reaches the listener.
            if (view.getId() == R.id.img_delete && getCount() == 1) {
                return;
            }
            // With no listener registered, clicks do nothing.
            if (mEditListener != null) {
                mEditListener.editTimeCallBack(poi, view, item);
            }
        }
    }

    class ViewHolder {
        TextView textViewStart, textViewEnd;
        ImageView imageViewDelete;
    }
}
