/*
 * Supplies the remind-order (催单) list screen to ComLogicListView. It names the empty-state image
 * and text, builds a NewRemindAdapter, and sends each request through
 * NetInterface.getNewRemindList. It then turns a RemindInfo response into row data and a total
 * count. The base list view calls these hooks; this class keeps no state of its own besides the
 * patch hook field.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_remind;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.NewRemindAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RemindInfo;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 催单 Listview
 */
public class OrderNoticeRemindListView extends ComLogicListView<RemindInfo> {
    /**
     * Robust patch hook. When a patch is installed here, PatchProxy.isSupport returns true in the
     * guarded methods, and the call goes to PatchProxy.accessDispatch instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderNoticeRemindListView(Context context) {
        super(context);
    }

    public OrderNoticeRemindListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean allowPullFromStart() {
        // Returning true lets the base list view accept a pull gesture from the start of the list.
        return true;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1435, new Class[0], BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1435, new Class[0], BaseGroupAdapter.class);
        }
        // A new adapter is built on every call, using mContext from the base view.
        return new NewRemindAdapter(mContext);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_list_empty;
    }

    @Override
    public String getEmptyText() {
        return "无催单提醒";
    }

    @Override
    public void onSendRequest(int i, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), jsonCallback}, this, changeQuickRedirect, false, 1436, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), jsonCallback}, this, changeQuickRedirect, false, 1436, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // Passes the caller's int through unchanged with the fixed value 2, and hands the
            // callback on so the base view receives the response.
            NetInterface.getNewRemindList(i, 2, jsonCallback);
        }
    }

    @Override
    public List extractResponseData(RemindInfo baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, 1437, new Class[]{RemindInfo.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, 1437, new Class[]{RemindInfo.class}, List.class);
        }
        // A null response or missing order_list yields null, while a zero-length array yields an
        // empty ArrayList, so the base view can tell the two cases apart.
        if (baseResponse == null || baseResponse.order_list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < baseResponse.order_list.length; i++) {
            arrayList.add(baseResponse.order_list[i]);
        }
        return arrayList;
    }

    @Override
    public int extractResponseTotalCount(RemindInfo baseResponse) {
        // Without a response the total is 0; otherwise the server's count field is returned as is,
        // independent of how many rows order_list held.
        if (baseResponse != null) {
            return baseResponse.count;
        }
        return 0;
    }
}
