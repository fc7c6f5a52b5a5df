/*
 * Single-select pop-up whose rows are the strings of a caller-chosen array resource, shown in a
 * centred string adapter. The constructor stores the resource id and then builds the list. The
 * typed listener setter wraps the raw list click, so callers get the row view re-tagged with one
 * of two ids instead of a position.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectImgPopWindow extends SingleSelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopStrArrayCenterAdapter mAdapter;
    private int mArrayResourceId;

    public SelectImgPopWindow(Context context, View anchor, int array) {
        super(context, anchor);
        // Must be set before init(), which reads it to load the rows.
        mArrayResourceId = array;
        init();
    }

    private void init() {
        // When PatchProxy reports a redirect for this method, the call goes there and the list
        // setup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3550, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3550, new Class[0], Void.TYPE);
            return;
        }
        mAdapter = new PopStrArrayCenterAdapter(mContext);
        getListView().setAdapter(mAdapter);
        mAdapter.setGroup(mContext.getResources().getStringArray(mArrayResourceId));
    }

    /**
     * 按所选来源回调：select_img_array 第 0 行“拍照”给出 id 为 tv_photo 的行，第 1 行“从相册选择”给出
     * tv_goto_local。选中后弹窗先关闭。
     */
    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Only position 0 maps to tv_photo; every other position, such as 1 or 2, maps to
                // tv_goto_local.
                view.setId(position == 0 ? R.id.tv_photo : R.id.tv_goto_local);
                listener.onItemClick(view);
            }
        });
    }
}
