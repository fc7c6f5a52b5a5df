/*
 * Shows a detail screen for one daily special event: it reads an id and a numeric state from the
 * launching intent, requests the event detail over the network, and hands the result to an
 * EventDetailCardView inside a loading, pull-capable scroll container. createContentView builds
 * the container, then initUI wires the retry button and the card's listener, then initData shows
 * the loading state and calls getData. The network callback turns the loading state into either
 * content or an error view. The retry button and the card's refresh callback both call getData
 * again, and the card can also close the activity. Every method first asks PatchProxy, via the
 * static changeQuickRedirect, whether a redirect is supported; if so, it dispatches there instead
 * of running its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.SpecialEventDetail;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * 事件
 */
public class RefactorSpecialEventDetailActivity extends BaseTitleActivity {
    /**
     * The launcher must put both extras as strings; the state extra must parse as an int, or
     * initData throws NumberFormatException.
     */
    public static final String INTENT_KEY_DISH_ACT_ID = "dish_act_id";
    public static final String INTENT_KEY_ACTIVITY_STATE = "dish_act_state";
    public static ChangeQuickRedirect changeQuickRedirect;

    private ComLoadingScrollViewPull mScrollView;
    String dishActId;
    EventDetailCardView mEventDetailCardView;
    int activity_state;

    /**
     * Shared by every request from getData; all three paths end in refresh, so the loading
     * indicator is cleared whatever the outcome.
     */
    private NetCallback<SpecialEventDetail> getDishActDataCallback = new NetCallback<SpecialEventDetail>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4167, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4167, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            // Switches the container to its error view, whose retry button calls getData again.
            refresh(true);
        }

        @Override
        public void onRequestSuccess(int statusCode, String message, SpecialEventDetail data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, data}, this, changeQuickRedirect, false, 4165, new Class[]{Integer.TYPE, String.class, SpecialEventDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, data}, this, changeQuickRedirect, false, 4165, new Class[]{Integer.TYPE, String.class, SpecialEventDetail.class}, Void.TYPE);
            } else {
                // A null payload on success leaves the loading indicator showing, because refresh
                // is never reached.
                if (data != null) {
                    // Must be assigned before refresh(false), because refreshBasicInfo reads
                    // eventData to fill the card.
                    eventData = data;
                    refresh(false);
                    mEventDetailCardView.setData(data,dishActId,activity_state);
                }

            }
        }

        @Override
        public void onRequestFailure(int statusCode, String message, SpecialEventDetail data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, data}, this, changeQuickRedirect, false, 4166, new Class[]{Integer.TYPE, String.class, SpecialEventDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, data}, this, changeQuickRedirect, false, 4166, new Class[]{Integer.TYPE, String.class, SpecialEventDetail.class}, Void.TYPE);
                return;
            }
            // The superclass handling runs first; the error view is then shown even when a relogin
            // follows.
            super.onRequestFailure(statusCode, message, data);
            refresh(true);
            // -409: login cookie expired
            if (statusCode == -409) {
                LoginManager.getInstance().cookieExpiredRelogin(RefactorSpecialEventDetailActivity.this);
            }
        }
    };
    SpecialEventDetail eventData;

    @Override
    public String getMidText() {
        return "活动详情";
    }

    @Override
    public View createContentView() {
        // Order matters: mScrollView must exist before initUI uses it, and initUI must set
        // mEventDetailCardView before initData starts a request whose success callback writes to
        // the card.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4170, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4170, new Class[0], View.class);
        }
        mScrollView = new ComLoadingScrollViewPull(this);
        initUI();
        initData();
        return mScrollView;
    }

    /**
     * Gives the card view a way to reload the detail or to end this screen without holding the
     * activity directly.
     */
    private EventDetailDishView.OnRefreshListener mOnRefreshListener = new EventDetailDishView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4168, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4168, new Class[0], Void.TYPE);
            } else {
                getData();
            }
        }

        @Override
        public void onCloseActivity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4169, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4169, new Class[0], Void.TYPE);
            } else {
                finish();
            }
        }
    };

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4171, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4171, new Class[0], Void.TYPE);
        } else {
            // Pull gestures are off, so reloads happen only through the retry button or the card's
            // onRefresh.
            mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
            mScrollView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4164, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4164, new Class[]{View.class}, Void.TYPE);
                    } else {
                        getData();
                    }
                }
            });

            View contentView = View.inflate(this, R.layout.ac_dish_event_detail, null);
            mScrollView.setContentView(contentView);
            // Cast to EventDetailCardView; the addcard view in ac_dish_event_detail must be that
            // type or this line throws ClassCastException.
            mEventDetailCardView = (EventDetailCardView) contentView.findViewById(R.id.addcard);
            mEventDetailCardView.setOnRefreshListener(mOnRefreshListener);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], Void.TYPE);
        } else {
            mScrollView.showLoading();
            dishActId = getIntent().getStringExtra(INTENT_KEY_DISH_ACT_ID);
            // For example, an extra of "2" gives activity_state 2; a missing or non-numeric extra
            // throws here, before any request is sent.
            activity_state=Integer.parseInt(getIntent().getStringExtra(INTENT_KEY_ACTIVITY_STATE));
            getData();
        }
    }

    final void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4173, new Class[0], Void.TYPE);
        } else {
            // The request sends activity_state converted to text (state 2 becomes "2") with a null
            // second argument; dishActId is not part of the request and is only passed to the
            // card.
            NetInterface.getSpecialEventDetail(activity_state + "", null, getDishActDataCallback);
        }
    }

    /**
     * On error, this only switches the container's view; on success, it also refills the card from
     * eventData.
     */
    final void refresh(boolean error) {
        if (PatchProxy.isSupport(new Object[]{new Byte(error ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4174, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(error ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4174, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Hiding the loader before refresh lets the container show either the content or the
            // error view in its place.
            mScrollView.hideLoading();
            mScrollView.refresh(error);
            if (!error) {
                refreshBasicInfo();
            }
        }
    }

    private void refreshBasicInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4175, new Class[0], Void.TYPE);
        } else {
            // The null check covers a refresh(false) call made before any successful response has
            // set eventData.
            if (eventData != null) {
                mEventDetailCardView.setData(eventData,dishActId,activity_state);
                // The listener is attached again on each fill, so it is still in place after
                // setData runs.
                mEventDetailCardView.setOnRefreshListener(mOnRefreshListener);
            }
        }
    }

}
