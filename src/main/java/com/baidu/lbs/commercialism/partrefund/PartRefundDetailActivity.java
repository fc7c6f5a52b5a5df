/*
 * Shows the detail of one part-refund order and a per-second countdown of the time left to handle
 * it. Each resume calls refreshData, which shows the loading state and requests the order; every
 * callback outcome redraws the views through refresh, and a successful response also starts the
 * countdown unless the screen is paused. The countdown runnable posts itself again every second on
 * a main-thread Handler, so it only stops when stopCountdown removes it. mCountdown holds the
 * seconds elapsed since the last start and is subtracted from the server's left_time. onPause sets
 * mPaused and removes any pending tick.
 */
package com.baidu.lbs.commercialism.partrefund;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.order.OrderViewOrderWrapper;
import com.baidu.lbs.widget.partrefunddetail.PartRefundFeedView;
import com.baidu.lbs.widget.partrefunddetail.PartRefundOtherInfoView;
import com.baidu.lbs.widget.partrefunddetail.ProductView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;

import okhttp3.Call;

public class PartRefundDetailActivity
  extends BaseTitleActivity
{
  private PartRefundFeedView mFeedView;
  /**
   * Bound to the main looper, so the countdown ticks and the view updates they trigger run on the
   * UI thread.
   */
  Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Counts the ticks at which no time was left; startCountdown resets mCountdown but not this
   * count.
   */
  int mCount0 = 0;
  int mCountdown = 0;
  boolean mPaused = false;
  Runnable mCountdownRunnable = new Runnable()
  {
    public void run()
    {
      mCountdown += 1;
      // Removing any pending copy before posting keeps exactly one tick queued, even if
      // startCountdown also posted one.
      mHandler.removeCallbacks(mCountdownRunnable);
      mHandler.postDelayed(mCountdownRunnable, 1000L);
      refreshFeed();
      if (getLeftTime() == 0)
      {
        // once the time is up, reload the order at most three times
        mCount0 += 1;
        // When a reload returns the same zero left_time, startCountdown restarts the count, the
        // next tick sees zero again, and the fourth such tick stops the countdown.
        if (mCount0 <= 3) {
          refreshData();
        } else {
          stopCountdown();
        }
      }
    }
  };
  private NetCallback<OrderInfo> mOrderInfoCallback = new NetCallback<OrderInfo>()
  {
    public void onCallFailure(Call call, IOException e)
    {
      // On a network failure any order loaded earlier stays in mOrderInfo and is redrawn; with
      // none loaded, refresh shows the empty state.
      refresh();
    }
    
    public void onRequestFailure(int code, String msg, OrderInfo orderInfo)
    {
      super.onRequestFailure(code, msg, orderInfo);
      refresh();
    }
    
    public void onRequestSuccess(int code, String msg, OrderInfo orderInfo)
    {
      // A successful response replaces the order even if it is null, which makes refresh take the
      // empty-state branch.
      mOrderInfo = orderInfo;
      refresh();
      if (!mPaused) {
        startCountdown();
      }
    }
  };
  OrderInfo mOrderInfo;
  private OrderViewOrderWrapper mOrderWrapperView;
  private String mOrderId = "";
  private String mPageFrom = "";
  private PartRefundOtherInfoView mRefundOtherInfoView;
  private ProductView mRefundProductView;
  private ComLoadingScrollViewPull mScrollView;
  
  private View.OnClickListener mOnRetryClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      refreshData();
    }
  };
  
  final int getLeftTime()
  {
    // Remaining seconds are the server's left_time minus the ticks counted, never below zero:
    // left_time "125" after 5 ticks gives 120; a missing part_refund_info gives 0.
    int leftTime = 0;
    int totalTime = 0;
    if ((mOrderInfo != null) && (mOrderInfo.part_refund_info != null)) {
      totalTime = TypeUtil.parseInt(mOrderInfo.part_refund_info.left_time);
    }
    if (totalTime - mCountdown >= 0) {
      leftTime = totalTime - mCountdown;
    }
    return leftTime;
  }
  
  final void refresh()
  {
    mScrollView.hideLoading();
    if (mOrderInfo == null)
    {
      // Passes true only when no order has been loaded yet.
      mScrollView.refresh(true);
      return;
    }
    mScrollView.refresh(false);
    if (mOrderInfo != null)
    {
      if (mOrderInfo.part_refund_info != null)
      {
        if (mOrderInfo.part_refund_info.refund_detail != null)
        {
          mRefundProductView.setProducts(mOrderInfo.part_refund_info.refund_detail.refund_products);
          mRefundOtherInfoView.setRefundDetail(mOrderInfo.part_refund_info.refund_detail);
        }
        mOrderWrapperView.setOrderInfo(mOrderInfo);
      }
      refreshFeed();
    }
  }
  
  final void refreshData()
  {
    mScrollView.showLoading();
    NetInterface.getOrderDetail(mOrderId, mPageFrom, mOrderInfoCallback);
  }
  
  final void refreshFeed()
  {
    if ((mOrderInfo != null) && (mOrderInfo.order_basic != null)) {
      mFeedView.setPartRefundFeed(mOrderInfo.order_basic.apply_partrefund_feed, secondToMinute(getLeftTime()));
    }
  }
  
  /**
   * Formats seconds as zero-padded minutes and seconds: 125 gives "02:05" and 0 gives "00:00";
   * minutes are not capped, so 6000 gives "100:00".
   */
  private String secondToMinute(int seconds)
  {
    String result = "";
    try
    {
      int minutes = seconds / 60;
      seconds %= 60;
      result = String.format("%02d", new Object[] { Integer.valueOf(minutes) }) + ":" + String.format("%02d", new Object[] { Integer.valueOf(seconds) });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  final void startCountdown()
  {
    // Counts down only while apply_partrefund_status is 1; any other status, or a missing order,
    // cancels a running countdown.
    if ((mOrderInfo != null) && (mOrderInfo.order_basic != null) && (mOrderInfo.order_basic.apply_partrefund_status == 1))
    {
      // The order was just fetched, so its left_time is already current and the elapsed count
      // starts again from zero.
      mCountdown = 0;
      mHandler.removeCallbacks(mCountdownRunnable);
      mHandler.postDelayed(mCountdownRunnable, 1000L);
      return;
    }
    stopCountdown();
  }
  
  final void stopCountdown()
  {
    mHandler.removeCallbacks(mCountdownRunnable);
  }
  
  public View createContentView()
  {
    mScrollView = new ComLoadingScrollViewPull(this);
    // Pull-to-refresh is turned off; reloads come only from the retry listener, resume and the
    // countdown.
    mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
    mScrollView.setOnRetryClickListener(mOnRetryClickListener);
    View view = View.inflate(this, 2130903103, null);
    mFeedView = ((PartRefundFeedView)view.findViewById(2131624363));
    mRefundProductView = ((ProductView)view.findViewById(2131624358));
    mRefundOtherInfoView = ((PartRefundOtherInfoView)view.findViewById(2131624364));
    mOrderWrapperView = ((OrderViewOrderWrapper)view.findViewById(2131624365));
    mScrollView.setContentView(view);
    return mScrollView;
  }
  
  public String getMidText()
  {
    return getResources().getString(2131362818);
  }
  
  public void initReceivedData()
  {
    Intent intent = getIntent();
    // getStringExtra returns null for a missing extra, so these fields can become null and replace
    // their empty defaults.
    mPageFrom = intent.getStringExtra("key_page_from");
    mOrderId = intent.getStringExtra("key_order_id");
  }
  
  public void onPause()
  {
    super.onPause();
    mPaused = true;
    stopCountdown();
  }
  
  public void onResume()
  {
    super.onResume();
    mPaused = false;
    // The order is fetched again on every return to the screen; the countdown resumes from the
    // callback, not from here.
    refreshData();
  }
}
