/*
 * Binds each mock entry to a row: the path as text, and a checkbox whose checked state and Boolean
 * tag both come from whether ismock equals "1". Every bind attaches a new
 * MockSettingSwitchListener holding this adapter, the checkbox and the entry, so a click on a
 * recycled row acts on the entry last bound to it.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.lbs.net.type.MockList;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class MockSettingAdapter extends ComRecyclerViewAdapter<MockList.MockData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lets the switch callbacks reach the activity through listener.adapter.activity.
     */
    final MockSettingActivity activity;

    MockSettingAdapter(MockSettingActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ComViewHolder holder, MockList.MockData item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 7548, new Class[]{ComViewHolder.class, MockList.MockData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 7548, new Class[]{ComViewHolder.class, MockList.MockData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (item != null) {
            TextView path = (TextView) holder.getView(R.id.tv_item_mock_manage_path);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_mock_manage_switch);
            path.setText(item.path);
            // ismock must not be null; any value other than "1", e.g. "0", shows the mock as off.
            checkBox.setChecked(item.ismock.equals("1"));
            // The listener reads this tag rather than isChecked(), since a click toggles the box
            // before onClick runs.
            checkBox.setTag(item.ismock.equals("1"));
            checkBox.setOnClickListener(new MockSettingSwitchListener(this, checkBox, item));
        }
    }
}
