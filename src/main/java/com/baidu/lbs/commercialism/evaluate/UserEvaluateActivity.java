/*
 * Shows user evaluations split into three tabs, each loading the shared UserEvaluateListView with
 * its own pair of filter values plus the current shop id. Choosing a tab sets mCurPage and
 * reloads. When the list finishes loading it calls refreshHeader, which rewrites the tab titles
 * with the totals the list reports. Supplier accounts get a clickable title that opens a shop
 * picker popup built from the list's shop data. The shop id comes from the launching intent and is
 * read again on onNewIntent, and every onResume reloads the current tab.
 */
package com.baidu.lbs.commercialism.evaluate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.UserEvaluateResultList;
import com.baidu.lbs.pop.SelectShopPopWindow;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.list.UserEvaluateListView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价
 */
public class UserEvaluateActivity extends BaseTitleActivity {

    private TitleTopItemWrapView mItemWrapView;

    private UserEvaluateListView mUserEvaluateListview;

    private SelectShopPopWindow mShopSelectWindow;

    private TextView mNotice;

    private String mShopName;
    /**
     * Index of the selected tab, matched against the three PAGE_ values in refreshData; it starts
     * at 0, like the tab strip.
     */
    int mCurPage;
    private List<UserEvaluateResultList.ShopList> mShopListInfos = new ArrayList<UserEvaluateResultList.ShopList>();

    /**
     * Tab indexes in the same order as the titles set in createContentView and refreshHeader.
     */
    private int PAGE_NOT_ANSWERED_NEGATIVE = 0;
    private int PAGE_UNANSWERED = 1;
    private int PAGE_ANSWERED = 2;
    /**
     * Shop filter passed with every list request; stays empty unless the intent or setShopId
     * supplies one.
     */
    private String shopId = "";

    private int selectIndex = 0;

    private TitleTopItemWrapView.OnTitleSelectedListener mOnSelectedListener = new TitleTopItemWrapView.OnTitleSelectedListener() {
        @Override
        public void onTitleSelected(int index) {
            // The index is stored before reloading because refreshData reads mCurPage; a
            // statistics event is then sent for the chosen tab.
            mCurPage = index;
            refreshData();
            if (index == 0) {
                StatService.onEvent(UserEvaluateActivity.this, "user_evaluate", "未回复差评");
            }
            if (index == 1) {
                StatService.onEvent(UserEvaluateActivity.this, "user_evaluate", "未回复");
            }
            if (index == 2) {
                StatService.onEvent(UserEvaluateActivity.this, "user_evaluate", "已回复");
            }
        }
    };

    private void dismissShopFilterWindow() {
        if (mShopSelectWindow != null) {
            mShopSelectWindow.dismiss();
        }
    }

    private void initShopFilterWindow() {

        // A new popup is built each time it is shown, anchored to the title bar, so its shop list
        // comes from the list view's latest data.
        mShopSelectWindow = new SelectShopPopWindow(this, mTitle);
        mShopSelectWindow.setContentAnimation(null);
        mShopSelectWindow.getListView().setBackgroundResource(R.drawable.shape_bg_body);

        mShopListInfos = mUserEvaluateListview.getmShopLists();
        mShopSelectWindow.setShopLists(mShopListInfos);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Limits the popup to half the screen height, e.g. 960 px on a display 1920 px tall.
        mShopSelectWindow.getPopWindow().setHeight(displayMetrics.heightPixels/2);
    }

    final void refreshHeader() {
        if (LoginManager.getInstance().isSupplier()) {
            // 商户帐号登录
            if(mShopName == null || "".equals(mShopName) ) {
                // Falls back to the all-shops label when no shop name has been set.
                mTitle.getmMidView().setText("全部门店");
            } else {
                mTitle.getmMidView().setText(mShopName);
            }
        }
        // Each tab title is a format string filled with the count the list view holds after its
        // latest load, in the same order as the PAGE_ values.
        String[] titles = {String.format(getString(R.string.user_evaluate_title_pager_unanswered_negative),
                mUserEvaluateListview.getUnReplyNegtiveTotal()), String.format(
                getString(R.string.user_evaluate_title_pager_unanswered),
                mUserEvaluateListview.getUnreplyTotal()), String.format(
                getString(R.string.user_evaluate_title_pager_answered),
                mUserEvaluateListview.getReplyTotal())};
        mItemWrapView.setTitle(titles);

    }

    final void showShopFilterWindow() {
        // Any open popup is closed before a new one replaces mShopSelectWindow.
        dismissShopFilterWindow();
        initShopFilterWindow();
        mShopSelectWindow.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the selected state keeps the title toggle in step, so the next tap
                // opens the popup again.
                mTitle.getmMidView().setSelected(false);
            }
        });
        mShopSelectWindow.getPopWindow().showAsDropDown(mTitle);
    }

    @Override
    public void completeTitleView() {
        if (LoginManager.getInstance().isSupplier()) {
            // 商户帐号登录
            mTitle.setMidText(R.string.evaluate_shop);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_triangle_evaluate_list);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitle.getmMidView().setCompoundDrawables(null, null, drawable, null);

            mTitle.getmMidView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state tracks whether the popup should be open; only a tap that
                    // turns it on shows the popup, and the popup's dismiss listener turns it off.
                    mTitle.getmMidView().setSelected(!mTitle.getmMidView().isSelected());
                    if (mTitle.getmMidView().isSelected()) {
                        showShopFilterWindow();
                    }
                }
            });
        } else {
            mTitle.setMidText(R.string.user_evaluation_title);
        }
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.user_evaluate, null);
        mItemWrapView = (TitleTopItemWrapView) view.findViewById(R.id.ev_item_wrap);
        mUserEvaluateListview = (UserEvaluateListView) view.findViewById(R.id.evaluate_list);
        ((ListView) mUserEvaluateListview.getListView().getRefreshableView()).setDivider(getResources().getDrawable(
                R.drawable.divider_line_ededed));
        // The header counts are updated only through this listener, after each list load
        // completes.
        mUserEvaluateListview.setOnRefreshCompleteListener(mOnRefreshCompleteListener);
        
        mNotice = (TextView) view.findViewById(R.id.notice_text);

        // 初始标签标题，不含数量
        String[] titles = {getString(2131363096),
                getString(2131363111),
                getString(2131363107)};
        mItemWrapView.setTextBold(false);
        mItemWrapView.setTitle(titles);
        mItemWrapView.setOnTitleSelectedListener(mOnSelectedListener);
        // Starts on the first tab, matching the default mCurPage of 0.
        mItemWrapView.setCurPage(0);
        return view;
    }

    @Override
    public String getMidText() {
        return null;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
    
    @Override  
    public void initReceivedData(){
        super.initReceivedData();
        // A missing extra makes getStringExtra return null, so shopId becomes null rather than
        // staying empty.
        shopId = getIntent().getStringExtra("key_shop_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }
    
    @Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
        // setIntent must come first so that initReceivedData reads the new intent's shop id; the
        // onResume that follows then reloads with it.
        setIntent(intent);  
        initReceivedData();
    }  
    
    @Override  
    public void onResume() {
        super.onResume();
        // Reloads the current tab whenever the activity returns to the foreground.
        refreshData();
    }
    
    private UserEvaluateListView.OnRefreshCompleteListener mOnRefreshCompleteListener = new UserEvaluateListView.OnRefreshCompleteListener() {

        @Override
        public void onRefreshComplete() {
            refreshHeader();
        }
    };
    public void refreshData() {
        mUserEvaluateListview.setCurrPage(mCurPage);
        // Each tab passes its own first two parameters with the shop id before reloading. The two
        // unanswered tabs also show the notice text, while the answered tab hides it. An index
        // outside 0 to 2 triggers no load.
        if (mCurPage == PAGE_NOT_ANSWERED_NEGATIVE) {
            mUserEvaluateListview.setParams("0", "1", shopId);
            mUserEvaluateListview.refreshData();
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(R.string.user_evaluate_page_notice);
        } else if (mCurPage == PAGE_UNANSWERED) {
            mUserEvaluateListview.setParams("0", "", shopId);
            mUserEvaluateListview.refreshData();
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(R.string.user_evaluate_page_notice);
        } else if (mCurPage == PAGE_ANSWERED) {
            mUserEvaluateListview.setParams("1", "", shopId);
            mUserEvaluateListview.refreshData();
            mNotice.setVisibility(View.GONE);
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
    
    /**
     * Changes only the filter value; the list uses it on the next refreshData call.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
    /**
     * Shown in the title by refreshHeader the next time the list finishes loading, for supplier
     * accounts.
     */
    public void setShopName(String shopName) {
        this.mShopName= shopName;
    }
}
