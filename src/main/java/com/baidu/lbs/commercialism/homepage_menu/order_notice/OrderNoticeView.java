/*
 * Hosts six order-notice list pages in a pager that fills this view, keeps each tab's title count
 * in step with the shared order-notice manager, and reloads only the page being shown. The
 * constructors build the pages and the pager once. onCreate and onDestroy attach and detach the
 * manager listener and the event-bus subscription. Resume, select, page swipes and refresh events
 * all lead into refreshData for the current page. Every method first asks PatchProxy whether
 * changeQuickRedirect takes over the call; when it does, accessDispatch runs instead and the
 * method's own body is skipped.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_cancel.OrderNoticeApplyCancelListView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_overtime.OrderNoticeSpecialCancelListView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund.OrderNoticePartRefundListView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_remind.OrderNoticeRemindListView;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong.OrderNoticeZiPeiSongListView;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;
import com.baidu.lbs.uilib.widget.pager.PagerItemModel;
import com.baidu.lbs.util.PushHelper;
import com.baidu.lbs.widget.list.ComViewPager;
import com.baidu.lbs.widget.main.LifeCycleView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeView extends LifeCycleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each PAGE_ value is a pager index and must equal that page's position in mList as filled by
     * init; refreshData, setCurPage and showTab all rely on that match.
     */
    private final int PAGE_BOOK = 0;
    private final int PAGE_ZIPEISONG = 1;
    private final int PAGE_APPLY_CANCEL = 2;
    private final int PAGE_PART_REFUND = 3;
    private final int PAGE_REMIND = 4;
    private final int PAGE_SPECIAL_CANCEL = 5;
    /**
     * Index of the page last reported by onPageSelected, read by refreshData; it starts at 0, the
     * book page, because no selection callback has fired before the first swipe.
     */
    int mCurPage = 0;
    private OrderNoticeListView mBookListView;
    private OrderNoticeZiPeiSongListView mPeiSongListView;
    private OrderNoticeApplyCancelListView mApplyCancelListView;
    private OrderNoticeRemindListView mRemindListView;
    private OrderNoticePartRefundListView mRefundListView;
    private OrderNoticeSpecialCancelListView mSpecialCancelListView;
    /**
     * Each item pairs one list view with its tab title and a count shown on the tab;
     * refreshPagerTitleCount updates the counts.
     */
    private PagerItemModel mItemBook, mItemRemind, mItemApplyCancelList, mItemRefund, mItemSpecialCancelList, mItemZiPeiSong;
    private List<PagerItemModel> mList;
    private ComViewPager mViewPager;
    private OrderNoticeManager mOrderNoticeManager;
    /**
     * On a manager change only the tab counts are recomputed; the list contents are left as they
     * are until refreshData runs.
     */
    private OrderNoticeListener mOrderNoticeListener = new OrderNoticeListener() {
        @Override
        public void onOrderNoticeChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1460, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1460, new Class[0], Void.TYPE);
            } else {
                refreshPagerTitleCount();
            }
        }
    };

    public OrderNoticeView(Context context) {
        super(context);
        init();
    }

    public OrderNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from both constructors, so the pages, pager and manager all exist before any
     * lifecycle method or listener can use them.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Void.TYPE);
            return;
        }
        mBookListView = new OrderNoticeListView(mContext);
        mRemindListView = new OrderNoticeRemindListView(mContext);
        mApplyCancelListView = new OrderNoticeApplyCancelListView(mContext);
        mSpecialCancelListView = new OrderNoticeSpecialCancelListView(mContext);
        mRefundListView = new OrderNoticePartRefundListView(mContext);
        mPeiSongListView = new OrderNoticeZiPeiSongListView(mContext);
        mItemBook = new PagerItemModel(mBookListView, getResources().getString(R.string.order_notice_tab_book));
        mItemRemind = new PagerItemModel(mRemindListView, getResources().getString(R.string.order_notice_tab_remind));
        mItemRefund = new PagerItemModel(mRefundListView, getResources().getString(R.string.order_notice_tab_part_refund));
        mItemApplyCancelList = new PagerItemModel(mApplyCancelListView, getResources().getString(R.string.order_notice_tab_apply_cancel));
        mItemSpecialCancelList = new PagerItemModel(mSpecialCancelListView,
            getResources().getString(R.string.order_notice_tab_special_cancel));
        mItemZiPeiSong = new PagerItemModel(mPeiSongListView, getResources().getString(R.string.order_notice_tab_zipeisong));
        // The add order sets the tab order: book 0, zipeisong 1, apply-cancel 2, part-refund 3,
        // remind 4, special-cancel 5, matching the PAGE_ constants.
        mList = new ArrayList<>();
        mList.add(mItemBook);
        mList.add(mItemZiPeiSong);
        mList.add(mItemApplyCancelList);
        mList.add(mItemRefund);
        mList.add(mItemRemind);
        mList.add(mItemSpecialCancelList);
        mViewPager = new ComViewPager(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mViewPager, params);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 1459, new Class[]{Integer.TYPE},
                    Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 1459, new Class[]{Integer.TYPE},
                        Void.TYPE);
                } else {
                    // Stored before refreshData because refreshData picks the list to reload from
                    // mCurPage.
                    mCurPage = position;
                    refreshData();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The manager must be assigned before refreshPagerTitleCount, which reads every count from
        // it; swapping these two lines would dereference a null field.
        mOrderNoticeManager = OrderNoticeManager.getInstance();
        refreshPagerTitleCount();
    }

    /**
     * Reloads only the list at mCurPage and logs one stat event under the "order_notice" id with a
     * per-page label; the other pages are reloaded when they are selected. For example, after a
     * swipe to index 3 only the part-refund list reloads. A value outside 0..5 matches no branch
     * and does nothing.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1469, new Class[0], Void.TYPE);
            return;
        }
        if (mCurPage == PAGE_BOOK) {
            mBookListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u9884\u7ea6\u5355\u63d0\u9192");
        } else if (mCurPage == PAGE_REMIND) {
            mRemindListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u50ac\u5355\u63d0\u9192");
        } else if (mCurPage == PAGE_APPLY_CANCEL) {
            mApplyCancelListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u7533\u8bf7\u53d6\u6d88");
        } else if (mCurPage == PAGE_SPECIAL_CANCEL) {
            mSpecialCancelListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u7279\u6b8a\u539f\u56e0\u53d6\u6d88\u63d0\u9192");
        } else if (mCurPage == PAGE_PART_REFUND) {
            mRefundListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u90e8\u5206\u9000\u6b3e");
        } else if (mCurPage == PAGE_ZIPEISONG) {
            mPeiSongListView.refreshData();
            StatService.onEvent(mContext, "order_notice", "\u81ea\u914d\u9001");
        }
    }

    /**
     * Copies the six counts from the manager into their items, then passes the whole list to the
     * pager again so the tab titles show the new numbers. The apply-cancel item takes its count
     * from getOverTimeCancelCount.
     */
    final void refreshPagerTitleCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1468, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1468, new Class[0], Void.TYPE);
            return;
        }
        mItemBook.setCount(mOrderNoticeManager.getBookOrderCount());
        mItemRemind.setCount(mOrderNoticeManager.getRemindOrderCount());
        mItemApplyCancelList.setCount(mOrderNoticeManager.getOverTimeCancelCount());
        mItemSpecialCancelList.setCount(mOrderNoticeManager.getSpecialCancelOrderCount());
        mItemRefund.setCount(mOrderNoticeManager.getmPartRefundCount());
        mItemZiPeiSong.setCount(mOrderNoticeManager.getmSwitchselfCount());
        mViewPager.setList(mList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1464, new Class[]{Bundle.class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1464, new Class[]{Bundle.class},
                Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The listener and the bus subscription are removed in onDestroy, so after that the
            // singleton manager and the default bus no longer reach this view.
            mOrderNoticeManager.addListener(mOrderNoticeListener);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            mOrderNoticeManager.removeListener(mOrderNoticeListener);
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers posted GlobalEvent objects here on the main thread; only
     * MSG_ORDER_NOTICE_REFRESH_DATA reloads the current page, and a null or other event is
     * ignored.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 1470, new Class[]{GlobalEvent.class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 1470, new Class[]{GlobalEvent.class},
                Void.TYPE);
        } else if (event != null && event.msg == GlobalEvent.MSG_ORDER_NOTICE_REFRESH_DATA) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // The manager's notice count is cleared first, and then the visible list is reloaded.
            mOrderNoticeManager.clearOrderNoticeCount();
            refreshData();
        }
    }

    /**
     * 处理消息推送，根据消息类型和子类型切换到指定tab
     */
    public void setCurPage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1461, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 1461, new Class[]{String.class}, Void.TYPE);
        } else {
            // Maps a push message to a tab. Type "2" opens remind (4). Type "3" uses the subtype:
            // "1" gives book (0), "4" apply-cancel (2), "2" special-cancel (5), "6" part-refund
            // (3) and "7" zipeisong (1). Any other type or subtype leaves the current tab
            // unchanged.
            String msgType = PushHelper.getPushMsgType(msg);
            if ("2".equals(msgType)) {
                // setCurrentItem changes the page, and refreshData then runs through
                // onPageSelected.
                mViewPager.setCurrentItem(PAGE_REMIND);
            } else if ("3".equals(msgType)) {
                String submsg = PushHelper.getPushMsgSubType(msg);
                if ("1".equals(submsg)) {
                    mViewPager.setCurrentItem(PAGE_BOOK);
                } else if ("4".equals(submsg)) {
                    mViewPager.setCurrentItem(PAGE_APPLY_CANCEL);
                } else if ("2".equals(submsg)) {
                    mViewPager.setCurrentItem(PAGE_SPECIAL_CANCEL);
                } else if ("6".equals(submsg)) {
                    mViewPager.setCurrentItem(PAGE_PART_REFUND);
                } else if ("7".equals(submsg)) {
                    mViewPager.setCurrentItem(PAGE_ZIPEISONG);
                }
            }
        }
    }

    public void showTab(final int item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 1462, new Class[]{Integer.TYPE},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 1462, new Class[]{Integer.TYPE},
                Void.TYPE);
        } else {
            // Accepts indexes 0 through 5 inclusive; for example, showTab(6) or showTab(-1) leaves
            // the pager where it is.
            if (item >= PAGE_BOOK && item < PAGE_SPECIAL_CANCEL + 1) {
                mViewPager.setCurrentItem(item);
            }
        }
    }

    @Override
    public void onSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1463, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1463, new Class[0], Void.TYPE);
        } else {
            super.onSelect();
            // Does the same as onResume: the manager's count is cleared, then the current page
            // reloads.
            mOrderNoticeManager.clearOrderNoticeCount();
            refreshData();
        }
    }
}
