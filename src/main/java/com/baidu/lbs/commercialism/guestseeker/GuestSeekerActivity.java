/*
 * Hosts a two-tab screen: an engagement tab driven by a GuestSeekPlan and a report tab driven by a
 * GuestSeekReport. Each onResume calls refreshData, whose two callbacks both funnel into
 * updateViewStatus; once both objects are present it picks a tab from jumpAction, and
 * onTitleSelected swaps one prebuilt view into mViewWrapper according to the loaded shop_type. A
 * nonzero errno from either request shows the error view, whose retry button reruns refreshData. A
 * picture-guide popup can be opened from the title bar, and it also opens automatically the first
 * time the screen is resumed.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.net.type.GuestSeekReport;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GuestSeekerActivity extends BaseTitleActivity implements TitleTopItemWrapView.OnTitleSelectedListener {

    /**
     * Main-looper handler used only for the delayed guide popup; onDestroy clears every callback
     * posted to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private View mErrorView;
    private Button mRetryButton;
    /**
     * Holds one content view at a time: showEngageView and showReportView each call removeAllViews
     * before adding theirs.
     */
    private LinearLayout mViewWrapper;

    /**
     * The content views are built once in createContentView and reused across refreshes, with
     * setData or refresh refilling them from the latest response.
     */
    private ShowGuestView mShowGuestView;

    private CouponSentView mCouponSentView;

    private CouponHasReportView mCouponHasReportView;

    private ShowNoGuestView mShowNoGuestView;

    private ShowNoRightCurrentlyView mShowNoRightCurrentlyView;

    private GuestSeekerNoReportView mGuestSeekerNoReportView;

    private GuestSeekerReportView mGuestSeekerReportView;

    TitleTopItemWrapView mTitleTopItemWrapView;

    PicGuidePopupWindow mPicGuidePopWindow;

    GuestSeekPlan mGuestSeekPlan;

    GuestSeekReport mGuestSeekReport;

    /**
     * Starts as the intent extra "guest_seeker_action" and is overwritten by onTitleSelected with
     * the tab last shown, so a refresh on a later resume reopens that tab. If it is null or
     * matches neither value, updateViewStatus selects no tab and the wrapper keeps what it had
     * until a title is tapped.
     */
    private String jumpAction;

    private void hideErrorView() {
        Util.showView(mViewWrapper);
        Util.hideView(mErrorView);
    }

    /**
     * Builds three guide pages; only the first subtitle varies, depending on whether LoginManager
     * reports a supplier. It calls setData on mPicGuidePopWindow, so the popup must already exist,
     * as createContentView ensures.
     */
    private void initGuideView() {
        PicGuideModel pg1 = new PicGuideModel();
        PicGuideModel pg2 = new PicGuideModel();
        PicGuideModel pg3 = new PicGuideModel();
        pg1.picSrc = R.drawable.pic_guide_1;
        pg2.picSrc = R.drawable.pic_guide_2;
        pg3.picSrc = R.drawable.pic_guide_3;
        pg1.title = "揽客宝是个啥？";
        if(LoginManager.getInstance().isSupplier()) {
        	pg1.subtitle = "挖掘开张、或半年来从未到店下单的新顾客，推荐您发券揽客，增加订单!";
        }else {
            pg1.subtitle = "挖掘从没到店或近期没到店下单的优质顾客，推荐您发券揽客，增加订单!";
        }
        pg2.title = "顾客真能被吸引？";
        pg2.subtitle = "发券后，顾客手机第一时间收到消息通知，点击即可进入店铺下单点餐，享受优惠~";
        pg3.title = "店铺有超强曝光位哦！";
        pg3.subtitle = "发券后，客户端店铺列表排序靠前，显著提示有券可用，曝光超强，订单超多！";
        List<PicGuideModel> data = new ArrayList<PicGuideModel>(3);
        data.add(pg1);
        data.add(pg2);
        data.add(pg3);
        mPicGuidePopWindow.setData(data);
    }

    private void initIntent() {
        Intent intent = getIntent();
        jumpAction = intent.getStringExtra("guest_seeker_action");
    }

    /**
     * The retry button is the only id handled; a retry repeats the same two requests as a resume.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.retry_button:
                    refreshData();
                    break;
            }

        }
    };


    /**
     * Requests plan and report in parallel. Each callback calls updateViewStatus, which renders
     * only when both fields are non-null, so the order in which responses arrive does not matter.
     * The fields are cleared here, so on a refresh the first response never renders alongside the
     * previous value of the other.
     */
    final void refreshData() {
        showLoading();
        mGuestSeekPlan = null;
        mGuestSeekReport = null;

        NetInterface.getGuestSeekPlan(new NetCallback<GuestSeekPlan>() {
            @Override
            public void onRequestSuccess(int errno, final String errstr, GuestSeekPlan data) {
                mGuestSeekPlan = data;
                updateViewStatus(errno, errstr);
            }


            @Override
            public void onRequestFailure(int errno, String errstr, GuestSeekPlan data) {
                super.onRequestFailure(errno, errstr, data);
                updateViewStatus(errno, errstr);
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                // A transport failure is mapped to errno -1, so updateViewStatus shows the error
                // view straight away even if the other request is still pending. If that other
                // request later succeeds, its errno 0 call finds one field still null and returns
                // without rendering.
                GuestSeekerActivity.this.updateViewStatus(-1, "");
            }
        });

        showLoading();

        NetInterface.getGuestSeekReport(new NetCallback<GuestSeekReport>() {
            @Override
            public void onRequestSuccess(int errno, final String errstr, GuestSeekReport data) {
                mGuestSeekReport = data;
                updateViewStatus(errno, errstr);
            }


            @Override
            public void onRequestFailure(int errno, String errstr, GuestSeekReport data) {
                super.onRequestFailure(errno, errstr, data);
                updateViewStatus(errno, errstr);
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                GuestSeekerActivity.this.updateViewStatus(-1, "");
            }
        });
    }

    /**
     * type comes from mGuestSeekPlan.shop_type: 1 to 5 each select one view and log its own page
     * event. Any other value leaves the wrapper empty, because the removal above has already run.
     */
    private void showEngageView(int type) {
        mViewWrapper.removeAllViews();
        switch (type) {
            case 1: {
                // The listener is set again on every render, which replaces the earlier one; a tap
                // opens the coupon-creation screen, and the next onResume reloads the plan.
                mShowGuestView.setOnCreateCouponClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(GuestSeekerActivity.this, GuestSeekerCouponCreateActivity.class);
                        startActivity(intent);
                        StatService.onEvent(GuestSeekerActivity.this, "guest_seeker","额度页去发券按钮");
                        
                    }
                });

                mShowGuestView.setData(mGuestSeekPlan);
                mViewWrapper.addView(mShowGuestView);

                StatService.onEvent(GuestSeekerActivity.this,"guest_seeker","额度页PV");
                break;
            }
            case 2: {
                mCouponSentView.setData(mGuestSeekPlan);
                mViewWrapper.addView(mCouponSentView);
                StatService.onEvent(GuestSeekerActivity.this,"guest_seeker","发券成功页PV");
                break;
            }
            case 3: {
                mCouponHasReportView.setData(mGuestSeekPlan);
                // Tapping this view switches to the report tab by setting the header page and
                // rendering page 1, the same pair of calls updateViewStatus uses.
                mCouponHasReportView
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTitleTopItemWrapView.setCurPage(1);
                                onTitleSelected(1);
                            }
                        });
                mViewWrapper.addView(mCouponHasReportView);
                StatService.onEvent(GuestSeekerActivity.this,"guest_seeker","发券有报告PV");
                break;
            }
            case 4: {
                mShowNoGuestView.setData(mGuestSeekPlan);
                mViewWrapper.addView(mShowNoGuestView);
                StatService.onEvent(GuestSeekerActivity.this,"guest_seeker","商家无用户PV");
                break;
            }
            case 5: {
                mShowNoRightCurrentlyView.setData(mGuestSeekPlan);
                mViewWrapper.addView(mShowNoRightCurrentlyView);
                StatService.onEvent(GuestSeekerActivity.this,"guest_seeker","商家额度不能开放PV");
                break;
            }
        }
    }

    private void showErrorView() {
        Util.hideView(mViewWrapper);
        Util.showView(mErrorView);
    }

    /**
     * type comes from mGuestSeekReport.shop_type: 0 shows the empty-report view, 1 fills the
     * report list from detail_info_one.report_list, and any other value leaves the wrapper empty.
     */
    private void showReportView(int type) {
        mViewWrapper.removeAllViews();
        switch (type) {
            case 0: {
                mViewWrapper.addView(mGuestSeekerNoReportView);
                break;
            }
            case 1: {
                mGuestSeekerReportView.refresh(mGuestSeekReport.detail_info_one.report_list);
                mViewWrapper.addView(mGuestSeekerReportView);
                break;
            }
        }
    }

    /**
     * With errno 0 but one response still missing it returns early and leaves the loading state
     * up; the second arrival does the rendering. Any nonzero errno hides loading and shows the
     * error view whatever the other request returns.
     */
    final void updateViewStatus(int errno, String errstr) {
    	if(errno == 0){
            if (mGuestSeekPlan == null || mGuestSeekReport == null) {
                return;
            }
    		hideLoading();
    		hideErrorView();
    		//根据 jumpAction 跳转到制定 tab
    		if("guest_seeker_start".equals(jumpAction)){
    			mTitleTopItemWrapView.setCurPage(0);
    			onTitleSelected(0);
    		}else if("guest_seeker_report".equals(jumpAction)){
    			mTitleTopItemWrapView.setCurPage(1);
    			onTitleSelected(1);
    		}
    	} else {
    		hideLoading();
    		showErrorView();
    	}
    }

    @Override
    public View createContentView() {
        final View view = View.inflate(this, R.layout.activity_guest_seeker, null);
        // The popup is anchored to the window's decor view and is created before initGuideView,
        // which fills its pages.
        mPicGuidePopWindow = new PicGuidePopupWindow(this, getWindow().getDecorView());
        initGuideView();

        mTitleTopItemWrapView = (TitleTopItemWrapView) view.findViewById(R.id.title_top_item_wrap_view);
        mTitleTopItemWrapView.setTitle(new String[]{"招揽顾客", "揽客报告"});
        mTitleTopItemWrapView.setOnTitleSelectedListener(this);


        mErrorView = view.findViewById(R.id.error_view);
        mRetryButton = (Button) mErrorView.findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(mOnClickListener);

        mViewWrapper = (LinearLayout) view.findViewById(R.id.view_wrapper);
        mShowGuestView = new ShowGuestView(this);
        mCouponSentView = new CouponSentView(this);
        mCouponHasReportView = new CouponHasReportView(this);
        mShowNoGuestView = new ShowNoGuestView(this);
        mShowNoRightCurrentlyView = new ShowNoRightCurrentlyView(this);
        mGuestSeekerNoReportView = new GuestSeekerNoReportView(this);
        mGuestSeekerReportView = new GuestSeekerReportView(this);

        // mTitle is the title bar supplied by BaseTitleActivity; its right-hand text opens the
        // guide popup and logs a stats event.
        mTitle.setRightText("这是什么？");
        mTitle.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPicGuidePopWindow.show();
				StatService.onEvent(GuestSeekerActivity.this, "guest_seeker","额度页工能介绍入口");
			}
		});
        // Only stores the intent action; it is first read when updateViewStatus runs after both
        // network replies.
        initIntent();

        return view;
    }

    @Override
    public String getMidText() {
        return "揽客宝";
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open guide popup; the activity finishes only when no popup is
        // showing.
        if (mPicGuidePopWindow.isShowing()) {
            mPicGuidePopWindow.dismiss();
        }
        else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen always
        // reloads both plan and report.
        refreshData();
        SharedPreferences sp = SharedPrefManager.getSystemSharedPref(this);
        // Shows the guide automatically only while the stored flag is still true (default true).
        // The flag is cleared before the delayed show, so this happens on one resume only. A show
        // still waiting when the screen is destroyed is dropped in onDestroy.
        if(SharedPrefManager.getBoolean(sp, "key_guest_seek_guide", true)) {
            SharedPrefManager.saveBooleanInSharePref(sp, "key_guest_seek_guide", false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPicGuidePopWindow.show();
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed popup show, if any, so it cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Both cases do nothing until plan and report have both loaded, so a tab tap during loading
     * renders nothing. After rendering, each records its tab in jumpAction so the next refresh
     * returns to it.
     */
    @Override
    public void onTitleSelected(int pageNum) {
        switch (pageNum) {
            case 0:
                if(mGuestSeekPlan == null || mGuestSeekReport == null) {
                    return;
                }
                showEngageView(mGuestSeekPlan.shop_type);
                this.jumpAction = "guest_seeker_start";
                break;
            case 1:
                if(mGuestSeekPlan == null || mGuestSeekReport == null) {
                    return;
                }
                showReportView(mGuestSeekReport.shop_type);
                this.jumpAction = "guest_seeker_report";
                break;
        }
    }
}
