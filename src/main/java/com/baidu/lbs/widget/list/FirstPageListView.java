/*
 * A pull-to-refresh home list that merges the fetched order data and the locally held home-page
 * items into one mixed list for FirstPageAdapter. Pulling down calls refresh() and pulling up
 * calls loadMore() on FirstPageRequestManager, and refreshData() then rebuilds the list from both
 * managers. After each rebuild, every registered ExtractResDataListener learns whether anything
 * was shown. Clicking an order card opens OrderDetailActivity for that order, and a card button
 * asks for a full refresh.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.lbs.a.FirstPageAdapter;
import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.h.FirstPageDataManager;
import com.baidu.lbs.h.FirstPageRequestManager;
import com.baidu.lbs.h.OrderInfoManager;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.commercialism.homepage_menu.order_new.FirstPageOrderViewSimpleCard;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表
 * 内嵌ListView，对应Adapter
 */
public class FirstPageListView extends PullToRefreshListView{
	private Context mContext;
	
	private FirstPageAdapter mFirstPageAdapter;
	
	public FirstPageListView(Context context) {
		super(context);
		this.mContext = context;
		
		init();
	}

	public FirstPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		
		init();
	}
	
	/**
	 * Both constructors call this, so the listener list and the adapter exist before any other
	 * method runs. mOnRefreshListener is a field initializer, so it is already set when this
	 * method passes it on.
	 */
	private void init() {
		
		setShowIndicator(false);
		
		//设置此listview的选中背景透明
		ListView lv = getRefreshableView();
		lv.setSelector(getResources().getDrawable(R.color.transparent));
				
		// This is created here and not at its declaration, so listener calls made before init()
		// would fail.
		mListeners = new ArrayList<ExtractResDataListener>();
		
		//inner adapter
		mFirstPageAdapter = new FirstPageAdapter(mContext);
		
		//卡片点击回调，进入订单详情
		mFirstPageAdapter.setOnCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick(v);
            }
        });
		//卡片上按钮点击回调
		mFirstPageAdapter.setOnBtnClickListener(new FirstPageOrderViewSimpleCard.SimpleCardBtnListener() {
            @Override
            public void btnNotify() {
				// 通知刷新首页数据
                FirstPageRequestManager.getInstance().refresh();
            }
        });
		
		// 默认支持上拉和下拉
		setMode(PullToRefreshBase.Mode.BOTH);
		// 刷新监听器
		setOnRefreshListener(mOnRefreshListener);
	}

	/***
     * 卡片部分处理--------Start
     */
	final void onCardClick(View v) {
		// Only order cards that carry order data open the details page. Other views and cards
		// without an OrderInfo are ignored.
		if (v instanceof FirstPageOrderViewSimpleCard) {
			FirstPageOrderViewSimpleCard card = (FirstPageOrderViewSimpleCard) v;
			OrderInfo orderInfo = card.getOrderInfo();
			if (orderInfo != null) {
				Intent intent = new Intent();
				intent.setClass(mContext, OrderDetailActivity.class);
				intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
				intent.putExtra("key_page_from", "ordernotice");
				// Starting an activity from a context that may not be an Activity needs a new
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	}
	/**
     * 卡片部分处理--------End
     */
	 
	/***
     * 数据部分处理--------Start
     */	// 监听回调
	private List<ExtractResDataListener> mListeners;
	public static interface ExtractResDataListener {
        public void onExtractResData(FirstPageRequestManager.FirstPageData firstPageData, boolean hasData);
    }
	public void addListener(ExtractResDataListener l) {
		// Null and duplicate listeners are ignored, so each listener is called at most once per
		// notification.
		if(l == null || mListeners.contains(l))
			return;
		
		mListeners.add(l);
	}
	public void removeListener(ExtractResDataListener l) {
		if(l == null || !mListeners.contains(l))
			return;
		
		mListeners.remove(l);
	}
	public void notifyCompoundData(FirstPageRequestManager.FirstPageData firstPageData, List<Object> compoundData) {
		if(!mListeners.isEmpty()) {
			// The no-order placeholder counts as data, so hasData is true whenever the placeholder
			// or any item is present.
			boolean hasData = !compoundData.isEmpty();
			for(ExtractResDataListener l : mListeners) {
				l.onExtractResData(firstPageData, hasData);
			}
		}
	}
	
    /**
     * 使用本地数据更新列表
     */
    public void refreshData() {
        List<FirstPageDataItem> friendlyFeedbacks = FirstPageDataManager.getInstance().getDataItems();
        FirstPageRequestManager.FirstPageData firstPageData = FirstPageRequestManager.getInstance().getFirstPageData();
        List<Object> compoundData = new ArrayList<Object>();
        
        // The placeholder is added only when there are no orders but there are other items. With
        // no orders and no items, the else loop adds nothing and the list ends up empty.
        if(firstPageData.orderInfos.isEmpty() && !friendlyFeedbacks.isEmpty()) {
        	// 无订单时先生成一个无订单提示条
        	FirstPageDataItem noOrder = new FirstPageDataItem();
        	noOrder.feed_type = "-2";
        	
        	compoundData.add(noOrder);
        } else {
        	// 订单
            List<OrderInfo> orderInfos = firstPageData.orderInfos;
            for(OrderInfo orderInfo : orderInfos) {
    			// Each order is filled in before it is shown. refreshUICompleteOrderInfo repeats
    			// this for orders that are already displayed.
    			OrderInfoManager.getInstance().completeOrderInfo(orderInfo);
    			compoundData.add(orderInfo);
            }
        }
        
        // 首页其他数据项
        for(FirstPageDataItem item : friendlyFeedbacks) {
        	compoundData.add(item);
        }

        mFirstPageAdapter.setGroup(compoundData);
        // The adapter is attached again on every rebuild.
        setAdapter(mFirstPageAdapter);
        
        notifyCompoundData(firstPageData, compoundData);
        
        // 设置刷新状态
		if(firstPageData.totalCount > firstPageData.orderInfos.size()) {
			setMode(PullToRefreshBase.Mode.BOTH);
        } else {
			// 没有更多数据时只支持下拉刷新
			setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
    
    /**
     * 局部刷新订单信息
     */
    public void refreshUICompleteOrderInfo() {
    	// Updates the orders already in the adapter without fetching again or rebuilding the list,
    	// and non-order items stay untouched.
    	List<Object> data = mFirstPageAdapter.getGroup();
    	if(data != null) {
    		for(int index = 0; index < data.size(); ++index) {
    			Object o = data.get(index);
    			if(o instanceof OrderInfo) {
    				OrderInfo orderInfo = (OrderInfo) o;
    				OrderInfoManager.getInstance().completeOrderInfo(orderInfo);
    			}
    		}
    		
    		// The same list object goes back to the adapter so that the completed orders are
    		// shown.
    		mFirstPageAdapter.setGroup(data);
    	}
    }
    
    private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			FirstPageRequestManager.getInstance().refresh();
		}
		
		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			FirstPageRequestManager.getInstance().loadMore();
		}
	};
	
	/***
     * 数据部分处理--------End
     */

}
