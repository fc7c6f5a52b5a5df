/*
 * Shows a shop's user reviews in three tabs (unanswered negative, unanswered, answered) and keeps
 * the title and tab labels in step with the loaded data. The shop id comes from the "key_shop_id"
 * intent extra and is read again on a new intent. A tab change or resume calls refreshData, which
 * passes the tab's filter and shop id to the list view and reloads it. When the list finishes, the
 * refresh listener calls refreshHeader to rewrite the tab counts and title. For suppliers the
 * title opens a shop picker filled from the shops the list view last loaded.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.UserEvaluateResultList.ShopList;
import com.baidu.lbs.pop.SelectShopPopWindow;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;
import com.baidu.lbs.widget.list.UserEvaluateListView;
import com.baidu.lbs.widget.list.UserEvaluateListView.OnRefreshCompleteListener;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateActivity extends BaseTitleActivity {
    private TitleTopItemWrapView mItemWrapView;
    private UserEvaluateListView mUserEvaluateListview;
    private SelectShopPopWindow mShopSelectWindow;
    private List<ShopList> mShopListInfos = new ArrayList<ShopList>();
    private TextView mNotice;
    private String mShopName; //门店名称
    /**
     * Index of the selected tab, compared against the PAGE_ constants; it starts at 0, the tab
     * createContentView selects.
     */
    int mCurPage;

    /**
     * These indexes must match the order of the tips array in createContentView, since
     * refreshHeader writes labels by these positions.
     */
    private int PAGE_NOT_ANSWERED_NEGATIVE = 0;
    private int PAGE_UNANSWERED = 1;
    private int PAGE_ANSWERED = 2;

    /**
     * Passed as the shop filter on every refreshData call; getStringExtra yields null when the
     * extra is absent, so this can become null.
     */
    private String shopId = "";
    private int selectIndex = 0;


    /**
     * Stores the tab, reloads it, then sends a "user_evaluate" stats event labelled by tab; an
     * index above 2 records the page but loads nothing.
     */
    private OnTitleSelectedListener mOnSelectedListener = new OnTitleSelectedListener() {

        @Override
        public void onTitleSelected(int index) {
            mCurPage  = index;
            refreshData();

            if (index == 0) {
                String key = "user_evaluate";
                String item = "未回复差评";
                StatService.onEvent(UserEvaluateActivity.this,key,item);
            }
            if (index == 1) {
                String key = "user_evaluate";
                String item = "未回复";
                StatService.onEvent(UserEvaluateActivity.this,key,item);
            }
            if (index == 2) {
                String key = "user_evaluate";
                String item = "已回复";
                StatService.onEvent(UserEvaluateActivity.this,key,item);
            }
        }

    };

    private OnRefreshCompleteListener mOnRefreshCompleteListener = new OnRefreshCompleteListener() {
        @Override
		public void onRefreshComplete(int errorType) {
            // The header is redrawn before the error check, so counts update even when the refresh
            // failed.
            refreshHeader();
            // -409: the cookie has expired, log in again
            if(errorType == -409){
                Log.e("cookieExpiredRelogin","mOnRefreshCompleteListener");
                LoginManager.getInstance().cookieExpiredRelogin(UserEvaluateActivity.this);
            }

        }
    };

    @Override
    public void initReceivedData() {
        super.initReceivedData();
        shopId = getIntent().getStringExtra("key_shop_id");
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set first so that initReceivedData reads its shop id instead of the
        // old intent's.
        setIntent(intent);
        initReceivedData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab each time the activity comes to the foreground, including after
        // onNewIntent.
        refreshData();
    }

    @Override
    public void completeTitleView() {
        // Only suppliers get the down-arrow title that works as a shop dropdown; others see a
        // fixed title.
        if (LoginManager.getInstance().isSupplier()) {
            mTitle.setMidText(R.string.user_evaluate_title_supplier);
            Drawable drawable = getResources().getDrawable(R.drawable.title_arrow_down_white);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitle.getmMidView().setCompoundDrawables(null, null, drawable, null);
            mTitle.getmMidView().setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The selected state doubles as an open flag: a tap that selects opens the
                    // window, and the dismiss listener clears it again.
                    mTitle.getmMidView().setSelected(!mTitle.getmMidView().isSelected());
                    if (mTitle.getmMidView().isSelected()) {
                        showShopFilterWindow();
                    }
                }
            });
        } else {
            mTitle.setMidText(R.string.user_evaluate_title);
        }
    }

    private void dismissShopFilterWindow() {
        if (mShopSelectWindow != null)
            mShopSelectWindow.dismiss();
    }

    private void initShopFilterWindow() {
        // A new window is built each time, so its shop list reflects the most recent list data.
        mShopSelectWindow = new SelectShopPopWindow(UserEvaluateActivity.this, mTitle);
        mShopSelectWindow.setContentAnimation(null);
        mShopSelectWindow.getListView().setBackgroundResource(R.drawable.shop_select_list_bg);
        // Takes the shops the list view loaded last; if nothing has loaded yet, the picker shows
        // whatever that list holds.
        mShopListInfos = mUserEvaluateListview.getmShopLists();
        mShopSelectWindow.setShopLists(mShopListInfos);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is limited to half the screen height, e.g. a 1920-pixel display gives 960.
        int height = dm.heightPixels / 2;
        mShopSelectWindow.getPopWindow().setHeight(height);

    }

    final void showShopFilterWindow() {
        // Any open window is dismissed before a new one is built, so two never stack.
        dismissShopFilterWindow();
        initShopFilterWindow();
        mShopSelectWindow.getPopWindow().setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the title's selected state so the next tap opens the window again.
                mTitle.getmMidView().setSelected(false);
            }
        });
        mShopSelectWindow.getPopWindow().showAsDropDown(mTitle);

    }

    @Override
    public String getMidText() {
        // Returns null because completeTitleView sets the title text itself.
        return null;
    }

    @Override
    public View createContentView() {
        View content = View.inflate(this, R.layout.user_evaluate, null);
        mItemWrapView = (TitleTopItemWrapView) content.findViewById(R.id.user_evaluate_top_item_wrap_view);
        mUserEvaluateListview = (UserEvaluateListView) content.findViewById(R.id.user_evaluate_list_view);
        Drawable divider = getResources().getDrawable(R.drawable.user_evaluate_divider);
        ((ListView)mUserEvaluateListview.getListView().getRefreshableView()).setDivider(divider);
        mUserEvaluateListview.setOnRefreshCompleteListener(mOnRefreshCompleteListener);

        mNotice = (TextView) content.findViewById(R.id.user_evaluate_tip);
        // Tab order here defines the meaning of indexes 0 to 2 used by the listener and
        // refreshData.
        String[] tips = new String[3];
        tips[0] = getString(R.string.user_evaluate_tip_negative);
        tips[1] = getString(R.string.user_evaluate_tip_unanswered);
        tips[2] = getString(R.string.user_evaluate_tip_answered);
        mItemWrapView.setTextBold(false);
        mItemWrapView.setTitle(tips);
        mItemWrapView.setOnTitleSelectedListener(mOnSelectedListener);

        mItemWrapView.setCurPage(0);

        return content;
    }

    final void refreshHeader() {
        //header
        if (LoginManager.getInstance().isSupplier()) {
            // A null or empty shop name shows the "all stores" label.
            if(mShopName == null || "".equals(mShopName)) {
                mTitle.getmMidView().setText("全部门店");
            } else {
                mTitle.getmMidView().setText(mShopName);
            }
        }
        String[] tags = new String[3];
        // Each count is turned into a string and dropped into its tab's format resource, so an
        // unreplied-negative total of 5 fills that tab's placeholder with "5".
        String totalNoReplyNegative = "" + mUserEvaluateListview.getUnReplyNegtiveTotal();
        String totalNoReply = "" + mUserEvaluateListview.getUnreplyTotal();
        String totalReply = "" + mUserEvaluateListview.getReplyTotal();
        tags[PAGE_NOT_ANSWERED_NEGATIVE] = String.format(getString(R.string.user_evaluate_tab_negative),totalNoReplyNegative);
        tags[PAGE_UNANSWERED] = String.format(getString(R.string.user_evaluate_tab_unanswered),totalNoReply);
        tags[PAGE_ANSWERED] = String.format(getString(R.string.user_evaluate_tab_answered),totalReply);
        mItemWrapView.setTitle(tags);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void refreshData() {
        // In the branches below, the first parameter is "0" for unanswered and "1" for answered,
        // and the second is "1" only on the negative tab.
        mUserEvaluateListview.setCurrPage(mCurPage);

        if (mCurPage == PAGE_NOT_ANSWERED_NEGATIVE) {
            //未回复差评
            mUserEvaluateListview.setParams("0", "1", shopId);
            mUserEvaluateListview.refreshData();
            // Both unanswered tabs show the reply notice.
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(R.string.user_evaluate_reply_notice);
        } else if (mCurPage == PAGE_UNANSWERED) {
            //未回复
            mUserEvaluateListview.setParams("0", "", shopId);
            mUserEvaluateListview.refreshData();
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(R.string.user_evaluate_reply_notice);
        } else if (mCurPage == PAGE_ANSWERED) {
            //已回复
            mUserEvaluateListview.setParams("1","", shopId);
            mUserEvaluateListview.refreshData();
            // The answered tab hides the notice.
            mNotice.setVisibility(View.GONE);
        }

    }

    public void setShopId(String shopId) {
        // Takes effect only at the next refreshData; nothing reloads here.
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        // Shown only at the next refreshHeader, and only for suppliers.
        this.mShopName = shopName;
    }
}
