/*
 * Shows the list of orders being prepared, with a hint bar above it, and keeps both current while
 * the screen is in use. Two sources trigger a reload. The first is status changes from the shared
 * StarbucksManager, which are heard only between onResume and onPause. The second is GlobalEvent
 * posts on the default EventBus, subscribed from onCreate to onDestroy. The hint bar is visible
 * whenever the manager reports a positive remind count. Each method first lets PatchProxy dispatch
 * to an installed patch, and then skips its own body.
 */
package com.baidu.lbs.commercialism.starbucks;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.PrepareOrderListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class PrepareOrderActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Shared manager instance; this activity only adds its listener to it, removes it again and
     * reads the remind count.
     */
    private StarbucksManager mStarbucksManager = StarbucksManager.getInstance();
    private View mHintView;

    /**
     * Set only in createContentView and dereferenced by onResume, the status listener and the
     * event handler, so those rely on the content view already existing.
     */
    PrepareOrderListView mListView;

    private StarbucksManager.StarbucksStatusChangeListener mStarbucksStatusChangeListener = new StarbucksManager.StarbucksStatusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStarbucksStatusChanged(int status) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 2586, new Class[]{int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 2586, new Class[]{int.class}, Void.TYPE);
            } else {
                refreshHintView();
                // status 2 only changes the hint, the list stays as it is
                if (status != 2) {
                    mListView.refreshData();
                }
            }
        }
    };


    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2587, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2587, new Class[0], View.class);
        }
        // Inflated without a parent; the hint bar and the list are looked up once here and cached
        // for every later refresh.
        View root = View.inflate(this, R.layout.activity_prepare_order, null);
        mHintView = root.findViewById(R.id.statu_bar_hint);
        mListView = (PrepareOrderListView) root.findViewById(R.id.listView);

        return root;
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], String.class);
        }
        return getResources().getString(R.string.prepare_order_title);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Listening starts here and stops in onPause, so status changes made while another screen
        // is in front are not heard; the two refresh calls below catch up on them when the user
        // returns.
        mStarbucksManager.addListener(mStarbucksStatusChangeListener);
        mListView.refreshData();
        refreshHintView();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2590, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2590, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Pairs with addListener in onResume, so each resume adds the same instance once and each
        // pause removes it.
        mStarbucksManager.removeListener(mStarbucksStatusChangeListener);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2591, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2591, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Registered for the whole lifetime, unlike the status listener, so a refresh event
            // posted while the activity is paused still reloads the list.
            EventBus.getDefault().register(this);
        }
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2592, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * For example, a remind count of 3 shows the hint bar, while 0 or any negative value hides it.
     */
    final void refreshHintView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2593, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2593, new Class[0], Void.TYPE);
        } else if (mStarbucksManager.getRemindCount() > 0) {
            Util.showView(mHintView);
        } else {
            Util.hideView(mHintView);
        }
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread for each posted
     * GlobalEvent; only MSG_PREPARE_ORDER_REFRESH reloads the list, and a null or any other
     * message is ignored.
     */
    public void onEventMainThread(GlobalEvent msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2594, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 2594, new Class[]{GlobalEvent.class}, Void.TYPE);
        } else if (msg != null
                && msg.msg == GlobalEvent.MSG_PREPARE_ORDER_REFRESH) {
            mListView.refreshData();
        }
    }
}
