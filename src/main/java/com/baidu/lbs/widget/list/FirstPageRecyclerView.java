/*
 * Builds one mixed list from pending orders held by ManualConfirmManager and feed data held by
 * FirstPageDataManager, and shows it through FirstPageRecyclerAdapter. refreshData reads both
 * singletons. combineDatas then orders the rows: orders (or an empty-order placeholder), an
 * unread-message or header row, the online list, then the feed items. The list goes to the
 * adapter, and every registered ExtractResDataListener is told whether anything was produced. Each
 * touch updates mCanRefresh so Pullable reports pull-down only at the top; pull-up is always
 * refused. Tapping a card opens the order detail, and the simple-card button asks
 * ManualConfirmManager to reload its orders.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard.SimpleCardBtnListener;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.FirstPageDataManager.OnlineZhuanqianWrapper;
import com.baidu.lbs.manager.FirstPageDataManager.OrderInfoEmptyOnlyWrapper;
import com.baidu.lbs.manager.FirstPageDataManager.UnReadMessageWrapper;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.manager.ManualConfirmManager.OrderInfoWrapper;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.net.type.FirstPageDatas.FeedInfo;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.Pullable;
import com.baidu.waimai.link.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirstPageRecyclerView extends RecyclerView implements Pullable {
	
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in init. setGroup in refreshData replaces its whole content.
     */
    private FirstPageRecyclerAdapter mFirstPageAdapter;

    // 是否可以刷新
    private boolean mCanRefresh = true;
    // 是否可以加载更多
    private boolean mCanLoad = false;

    // Context
    private Context mContext;

    /**
     * Holds no nulls and no duplicates, as addListener enforces. Listeners are notified in the
     * order they were added.
     */
    private List<ExtractResDataListener> mListeners;

    public FirstPageRecyclerView(Context context) {
        super(context);
        // Must be set before init, because init hands mContext to the adapter.
        mContext = context;
        init();
    }

    public FirstPageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public FirstPageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * orderInfoWrapper and its orderInfos must be non-null, since both are dereferenced. Negative
     * feed_type values tag the made-up rows. Example: no orders, 2 unread messages and 3 feed
     * items gives [placeholder(-2), unread(-3), item, item, item], 5 rows. With no orders and a
     * null feedInfo, the list stays empty.
     */
    @SuppressWarnings("unchecked")
    private List<Object> combineDatas(OrderInfoWrapper orderInfoWrapper, FeedInfo feedInfo) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{orderInfoWrapper, feedInfo}, this, changeQuickRedirect, false, 7416, new Class[]{OrderInfoWrapper.class, FeedInfo.class}, List.class)) {
		return (List<Object>) PatchProxy.accessDispatch(new Object[]{orderInfoWrapper, feedInfo}, this, changeQuickRedirect, false, 7416, new Class[]{OrderInfoWrapper.class,FeedInfo.class}, List.class);
	} else {
	List<Object> list = new ArrayList<>();
        // The empty-order placeholder is added only when feed content exists. When orders and feed
        // are both empty, the loop below adds nothing, so the result is empty.
        if (orderInfoWrapper.orderInfos.isEmpty() && !isPushDataEmpty(feedInfo)) {
            // 添加一个空订单状态的item
            FirstPageDataManager.OrderInfoEmptyOnlyWrapper wrapper = new FirstPageDataManager.OrderInfoEmptyOnlyWrapper(Objects.requireNonNull(FirstPageDataManager.getInstance()));
            wrapper.feed_type = -2;
            list.add(wrapper);
        } else {
            for (OrderInfo orderInfo : orderInfoWrapper.orderInfos) {
                list.add(orderInfo);
            }
        }
        if (feedInfo != null) {
            // Unread messages take precedence: their wrapper (-3) carries the list itself.
            if (feedInfo.unread_message_list != null && !feedInfo.unread_message_list.isEmpty()) {
                FirstPageDataManager.UnReadMessageWrapper wrapper = new FirstPageDataManager.UnReadMessageWrapper(Objects.requireNonNull(FirstPageDataManager.getInstance()));
                wrapper.list = feedInfo.unread_message_list;
                wrapper.feed_type = -3;
                list.add(wrapper);
            } else {
                // With no unread messages, a list-less row (-1) is added, but only if the online
                // or feed list has content.
                FirstPageDataManager.UnReadMessageWrapper wrapper = new FirstPageDataManager.UnReadMessageWrapper(Objects.requireNonNull(FirstPageDataManager.getInstance()));
                wrapper.feed_type = -1;
                if (!Util.isEmpty(feedInfo.online_zhuanqian_list) || !Util.isEmpty(feedInfo.feed_list)) {
                    list.add(wrapper);
                }
            }
            // The online list is wrapped as a single row (-4) after the message row.
            if (feedInfo.online_zhuanqian_list != null && !feedInfo.online_zhuanqian_list.isEmpty()) {
                FirstPageDataManager.OnlineZhuanqianWrapper wrapper = new FirstPageDataManager.OnlineZhuanqianWrapper(Objects.requireNonNull(FirstPageDataManager.getInstance()));
                wrapper.list = feedInfo.online_zhuanqian_list;
                wrapper.feed_type = -4;
                list.add(wrapper);
            }
            if (feedInfo.feed_list != null && !feedInfo.feed_list.isEmpty()) {
                // Feed items come last, added as-is. Each one's flags are logged at error level.
                for (FirstPageDataItem dataItem : feedInfo.feed_list) {
                    Log.e("data", "name:" + dataItem.title + "   item.is_can_dislike:" + dataItem.is_can_dislike + "   item.is_can_top:" + dataItem.is_can_top + "  item.is_top:" + dataItem.is_top);
                    list.add(dataItem);
                }
            }
        }
        return list;
	}
    }

    private void init() {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7411, new Class[0], void.class)) {
		PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7411, new Class[0], void.class);
	} else {
	// Created before the adapter is wired, so addListener works as soon as construction ends.
	mListeners = new ArrayList<ExtractResDataListener>();
        mFirstPageAdapter = new FirstPageRecyclerAdapter(mContext, this);
        mFirstPageAdapter.setOnCardClickListener(new CardClickListener(this));
        mFirstPageAdapter.setSimpleCardBtnListener(new ManualConfirmRefreshListener(this));
        // Attached last, after both click handlers are set on the adapter.
        setAdapter(mFirstPageAdapter);
	}
    }

    private boolean isPushDataEmpty(FeedInfo feedInfo) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{feedInfo}, this, changeQuickRedirect, false, 7417, new Class[]{FeedInfo.class}, boolean.class)) {
		return ((Boolean)PatchProxy.accessDispatch(new Object[]{feedInfo}, this, changeQuickRedirect, false, 7417, new Class[]{FeedInfo.class}, boolean.class)).booleanValue();
	} else {
	// True for a null feedInfo, or when all three lists are empty by Util.isEmpty.
	if (feedInfo == null) {
            return true;
        } else if (Util.isEmpty(feedInfo.unread_message_list)
                && Util.isEmpty(feedInfo.online_zhuanqian_list)
                && Util.isEmpty(feedInfo.feed_list)) {
            return true;
        }
        return false;
	}
    }

    final void onCardClick(View view) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7412, new Class[]{View.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7412, new Class[]{View.class}, void.class);
	} else {
	// Only order cards react to taps. Any other view passed in is ignored.
	if (view instanceof FirstPageOrderViewSimpleCard) {
            OrderInfo orderInfo = ((FirstPageOrderViewSimpleCard) view).getOrderInfo();
            if (orderInfo != null) {
                Intent intentOder = new Intent();
                intentOder.setClass(mContext, OrderDetailActivity.class);
                // The detail screen gets the order id and a fixed origin tag as extras.
                intentOder.putExtra("key_order_id", orderInfo.order_basic.order_id);
                intentOder.putExtra("key_page_from", "ordernotice");
                // Lets startActivity work even when mContext is not an Activity.
                intentOder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intentOder);
            }
        }
	}
    }

    public void addListener(ExtractResDataListener listener) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7413, new Class[]{ExtractResDataListener.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7413, new Class[]{ExtractResDataListener.class}, void.class);
	} else {
	// Ignores null and duplicates; contains compares with equals.
	if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
	}
    }

    @Override
    public boolean canPullDown() {
        // Reflects the scroll position recorded at the last dispatchTouchEvent.
        return mCanRefresh;
    }

    @Override
    public boolean canPullUp() {
        // Pulling up to load more is never offered.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 7419, new Class[]{MotionEvent.class}, boolean.class)) {
		return ((Boolean)PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 7419, new Class[]{MotionEvent.class}, boolean.class)).booleanValue();
	} else {
	// Without a layout manager, neither refresh nor load is allowed.
	if (getLayoutManager() == null) {
            mCanRefresh = false;
            mCanLoad = false;
        } else {
            // 判断是否可以刷新
            if (!canScrollVertically(-1)) {
                mCanRefresh = true;
            } else {
                mCanRefresh = false;
            }
            // 判断是否可以加载更多
            if (((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() == getAdapter().getItemCount() - 1) {
                mCanLoad = true;
            } else {
                mCanLoad = false;
            }
        }
        // The flags are updated before the event goes to super, so they match the position at the
        // moment of the touch.
        return super.dispatchTouchEvent(e);
	}
    }

    public void notifyCompoundData(OrderInfoWrapper orderInfoWrapper,
            List<Object> compoundList) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{orderInfoWrapper, compoundList}, this, changeQuickRedirect, false, 7418, new Class[]{OrderInfoWrapper.class, List.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{orderInfoWrapper, compoundList}, this, changeQuickRedirect, false, 7418, new Class[]{OrderInfoWrapper.class, List.class}, void.class);
	} else {
	for (ExtractResDataListener l : mListeners) {
            // hasData is true only if the combined list has at least one row, placeholder rows
            // included.
            l.onExtractResData(orderInfoWrapper, !compoundList.isEmpty());
        }
	}
    }

    /**
     * 重新获取数据并刷新界面
     *
     */
    public void refreshData() {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7415, new Class[]{}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7415, new Class[]{}, void.class);
	} else {

        // Order of steps: read both data sources, build the rows, give them to the adapter, then
        // notify. Listeners therefore see the adapter already updated.
        FeedInfo infoData = FirstPageDataManager.getInstance().getData();

        OrderInfoWrapper orderInfoWrapper = ManualConfirmManager.getInstance().getOrderInfo();

        List<Object> compoundList = combineDatas(orderInfoWrapper, infoData);

        mFirstPageAdapter.setGroup(compoundList);

        notifyCompoundData(orderInfoWrapper, compoundList);
	}
    }

    public void removeListener(ExtractResDataListener listener) {
    	/**
	 * patch预编译生成的字段,请不要修改
	*/
	if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 7414, new Class[]{ExtractResDataListener.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 7414, new Class[]{ExtractResDataListener.class}, void.class);
	} else {
	// A null or unknown listener is ignored.
	if (listener != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
	}
    }

    /**
     * A static class that forwards card taps to onCardClick of the view it holds.
     */
    public static class CardClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final FirstPageRecyclerView recyclerView;

        CardClickListener(FirstPageRecyclerView recyclerView2) {
            this.recyclerView = recyclerView2;
        }

        @Override
        public void onClick(View v) {
            /**
             * patch预编译生成的字段,请不要修改
             */
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7409, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7409, new Class[]{View.class}, void.class);
            } else {
                recyclerView.onCardClick(v);
            }
        }
    }

    /**
     * Handles the simple-card button by asking ManualConfirmManager to reload. This view's rows
     * are not rebuilt here.
     */
    public static class ManualConfirmRefreshListener implements SimpleCardBtnListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final FirstPageRecyclerView recyclerView;

        ManualConfirmRefreshListener(FirstPageRecyclerView recyclerView2) {
            this.recyclerView = recyclerView2;
        }

        @Override
        public void btnNotify() {
            /**
             * patch预编译生成的字段,请不要修改
             */
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 7410, new Class[]{}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 7410, new Class[]{}, void.class);
            } else {
                ManualConfirmManager.getInstance().refreshData("");
            }
        }
    }
}
