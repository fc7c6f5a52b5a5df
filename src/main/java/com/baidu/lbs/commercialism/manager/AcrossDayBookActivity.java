/*
 * Lets the user pick the advance-booking day range for the shop and submit it. On creation the
 * title bar gets back and save actions with save disabled, and the AcrossDayBookView is seeded
 * from the cached shop detail held by ShopInfoDetailManager. Each item tap in that view
 * re-evaluates whether save is allowed. Save sends both indices through
 * NetInterface.updateBookDay, and on success the shop detail is refetched and the screen closes.
 * The value -1 marks an unset end throughout.
 */
package com.baidu.lbs.commercialism.manager;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.net.type.ShopInfoTradeGlobal;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.manage.AcrossDayBookView;
import com.baidu.lbs.widget.manage.AcrossDayBookView.OnItemViewClickListener;
import com.baidu.mobstat.StatService;

public class AcrossDayBookActivity extends BaseActivity  {

    private TitleTopView mTitleTopView;
    /**
     * Holds the selected start and end indices; refreshTitle and save read them back from here
     * instead of keeping their own copy.
     */
    private AcrossDayBookView mAcrossDayBookView;

    private OnClickListener mTitleLeftClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private OnClickListener mTitleRightClickListener = new OnClickListener() {


        @Override
        public void onClick(View v) {
            save();
            StatService.onEvent(AcrossDayBookActivity.this, "shop_business", "更改预定天数保存");
        }
    };

    private OnItemViewClickListener mOnItemViewClickListener = new OnItemViewClickListener() {

        @Override
        public void onItemViewClick() {
            refreshTitle();
        }
    };

    /**
     * Only the success path is overridden; it records the event, shows a toast, asks
     * ShopInfoDetailManager to refetch the shop detail and then closes the screen.
     */
    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int requestType, String message, Void t) {
            StatService.onEvent(AcrossDayBookActivity.this, "shop_business", "保存成功");
            AlertMessage.show(R.string.save_success);
            ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acrossday_book_layout);
        init();
    }

    private void init() {
        mTitleTopView = (TitleTopView) findViewById(R.id.id_title_top_view);
        mTitleTopView.setTitle(R.string.shop_business_title_Advance);
        mTitleTopView.setLeftImageRes(R.drawable.title_back);
        mTitleTopView.setOnLeftClickListener(mTitleLeftClickListener);
        mTitleTopView.setRightText(R.string.title_save);
        // Save starts disabled and only refreshTitle, which runs after an item tap, can enable it,
        // so a range preloaded by refreshBookView still needs a tap before it can be saved.
        mTitleTopView.setRightViewEnabled(false);
        mTitleTopView.setOnRightClickListener(mTitleRightClickListener);

        mAcrossDayBookView = (AcrossDayBookView) findViewById(R.id.id_across_day_book_view);
        mAcrossDayBookView.setListener(mOnItemViewClickListener);

        refreshBookView();
    }

    /**
     * 初始化时刷新百度预约相关控件
     */
    private void refreshBookView() {
        //百度预约
        ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
        // With no cached detail or trade section, setIndex is never called and the view keeps
        // whatever indices it already has.
        if (shopInfoDetail == null || shopInfoDetail.shopTrade == null) {
            return;
        }
        ShopInfoTradeGlobal advanceNeedOrderDay = shopInfoDetail.shopTrade.advanceNeedOrderDay;
        ShopInfoTradeGlobal advanceOrderDay = shopInfoDetail.shopTrade.advanceOrderDay;
        // An end whose text cannot be parsed stays at -1. Parsing runs in order, so if start
        // parses from "2" but end fails, setIndex gets (2, -1); a null advanceNeedOrderDay or
        // advanceOrderDay throws inside the try and is caught the same way.
        int start = -1;
        int end = -1;
        try {
            start = Integer.parseInt(advanceNeedOrderDay.value);
            end = Integer.parseInt(advanceOrderDay.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAcrossDayBookView.setIndex(start, end);
    }

    final void refreshTitle() {
        int start = mAcrossDayBookView.getStartIndex();
        int end = mAcrossDayBookView.getEndIndex();
        // Save is disabled while either end is unset; setting both ends enables it.
        if ((start == -1) || (end == -1)) {
            mTitleTopView.setRightViewEnabled(false);
        } else {
            mTitleTopView.setRightViewEnabled(true);
        }
    }

    final void save() {
        int start = mAcrossDayBookView.getStartIndex();
        int end = mAcrossDayBookView.getEndIndex();
        // Repeats the -1 check refreshTitle uses, so an unset end is never sent; both indices go
        // out as decimal strings, so 1 and 7 become "1" and "7".
        if ((start != -1) && (end != -1)) {
            NetInterface.updateBookDay(String.valueOf(start), String.valueOf(end), mNetCallback);
        }
    }

}
