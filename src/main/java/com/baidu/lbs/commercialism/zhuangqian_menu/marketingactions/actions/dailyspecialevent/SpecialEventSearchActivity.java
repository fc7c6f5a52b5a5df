/*
 * Provides a search screen where the user types a term, sees matching commodities in a list view
 * and picks one for a daily special event. The keyboard search action passes the text to the list
 * view, which reloads. Tapping a row that is not disabled shows a loader and asks the server,
 * through NetInterface.getSelectable, whether that dish can be picked for the shop ids from the
 * launching intent. If the server's copy of the dish is enabled, the activity finishes and returns
 * it under Constant.KEY_CHOOSEN_COMMODITY. Otherwise the dish is marked unchosen and the list
 * redraws. The cancel button also returns RESULT_OK but without that extra, so callers must check
 * for it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityInfoWrapper;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class SpecialEventSearchActivity extends BaseActivity {
    /*PatchedByRobust*/
    public static ChangeQuickRedirect changeQuickRedirect;
    FrameLayout mSearchListWrapper;
    View mEmptyView;
    EditText mEtSearchContent;
    TextView mTvSearchCancelBtn;
    RelativeLayout mRlSearchBar;
    ChoosingCommoditySearchingRstListView mListView;
    /**
     * Shop id string read from the launching intent's "shopids" extra in onCreate and passed
     * unchanged to every selectability request; it stays null if there is no intent or no such
     * extra.
     */
    String shopids;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        /*PatchedByRobust*/
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            // When a Robust patch is loaded for this method, the call is forwarded to the patch
            // and the body below is skipped; the same check opens every method in both files.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4230, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4230, new Class[]{View.class}, Void.TYPE);
            } else if (view == mTvSearchCancelBtn) {
                // An empty result intent tells the caller the screen closed with no pick, because
                // only a successful server check adds the commodity extra.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        /*PatchedByRobust*/
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 4231, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 4231, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            }
            // Only the IME search action is handled; returning false for any other action lets the
            // EditText keep its default behaviour.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String searchContent = mEtSearchContent.getText().toString();
                // The keyboard is dismissed before validation, so it also closes when the input is
                // empty.
                Util.dismissInputMethod(textView);
                // TextUtils.isEmpty only rejects null or "", so a query of spaces such as "  " is
                // still sent to the list.
                if (TextUtils.isEmpty(searchContent)) {
                    Toast.makeText(SpecialEventSearchActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The term must be set before refreshData so the reload uses the new query.
                    mListView.setParams(searchContent);
                    mListView.refreshData();
                }
                // The search action is consumed even when the input was empty and only the toast
                // was shown.
                return true;
            }
            return false;
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        /*PatchedByRobust*/
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(i), new Long(id)}, this, changeQuickRedirect, false, 4232, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(i), new Long(id)}, this, changeQuickRedirect, false, 4232, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            StatService.onEvent(SpecialEventSearchActivity.this, "create_special_event", "天天特价搜索结果点选");
            CommodityInfo clickedCommodityInfo = (CommodityInfo) mListView.getAdapter().getItem((int) id);
            // Only an is_disabled value of exactly 1 blocks the tap; any other value goes on to
            // the server check.
            if(clickedCommodityInfo.is_disabled != 1) {
                mListView.showLoading();
                refreshSelectable(clickedCommodityInfo);
            }
        }
    };

    /**
     * Asks the server whether dish can be chosen for the current shopids and applies the answer.
     * The dish must be non-null because its dish_id is read directly. The caller then waits on the
     * asynchronous callbacks below.
     */
    final void refreshSelectable(CommodityInfo dish){
        if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, 4236, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, 4236, new Class[]{CommodityInfo.class}, Void.TYPE);
        } else {
            mListView.showLoading();
            NetInterface.getSelectable(dish.dish_id, shopids, new NetCallback<CommodityInfoWrapper>() {
                /*PatchedByRobust*/
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCallFailure(Call arg0, IOException arg1) {
                    if (PatchProxy.isSupport(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 4233, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 4233, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    } else {
                        super.onCallFailure(arg0, arg1);
                        // On a network failure the loader is hidden and the list refreshed with
                        // true, while success refreshes with false; the list view decides what
                        // that flag means.
                        mListView.hideLoading();
                        mListView.refresh(true);
                    }
                }
                @Override
                public void onRequestSuccess(int resultCode, String msg, CommodityInfoWrapper data) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(resultCode), msg, data}, this, changeQuickRedirect, false, 4234, new Class[]{Integer.TYPE, String.class, CommodityInfoWrapper.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(resultCode), msg, data}, this, changeQuickRedirect, false, 4234, new Class[]{Integer.TYPE, String.class, CommodityInfoWrapper.class}, Void.TYPE);
                    } else {
                        // Only a non-null payload changes the selection; the loader is hidden
                        // either way.
                        if (data != null) {
                            // The server's dish object, not the tapped row, is marked and
                            // returned, and it is assumed non-null whenever data is.
                            CommodityInfo dish = data.dish;
                            // This check is stricter than the tap filter: an is_disabled of 2
                            // passes the tap check but is refused here, because only 0 counts as
                            // enabled.
                            if (dish.is_disabled == 0) {
                                dish.is_chosen = true;
                                // setSelectedPosition receives the dish itself rather than an
                                // index.
                                mListView.getmAdapter().setSelectedPosition(dish);
                                Intent intent = new Intent();
                                intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, dish);
                                setResult(RESULT_OK, intent);
                                // The result is set before finish so the caller receives the dish;
                                // the refresh and hideLoading calls below still run on the
                                // finishing activity.
                                finish();
                            } else {
                                dish.is_chosen = false;
                                mListView.getmAdapter().setSelectedPosition(dish);
                            }
                            mListView.refresh(false);
                            mListView.hideLoading();
                        } else {
                            mListView.hideLoading();
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides the list's loading indicator. The list view gets a reference to this activity in
     * onCreate and can call this once its data arrives.
     */
    public void dataGetNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0], Void.TYPE);
        } else {
            mListView.hideLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4235, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4235, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below; a missing one gives null, and the
        // listener calls that follow would then throw.
        setContentView(R.layout.layout_commodity_choosing_common_searching_rst);

        mRlSearchBar = (RelativeLayout) findViewById(R.id.rl_search_bar);
        mEtSearchContent = (EditText) findViewById(R.id.et_search_text);
        mTvSearchCancelBtn = (TextView)findViewById(R.id.tv_search_cancel);
        mSearchListWrapper = (FrameLayout) findViewById(R.id.fl_list_widget);

        mTvSearchCancelBtn.setOnClickListener(mOnClickListener);
        mEtSearchContent.setOnEditorActionListener(mOnEditorActionListener);

        mListView = (ChoosingCommoditySearchingRstListView) findViewById(R.id.choosing_commodity_search_rst_list);
        // Gives the list view a back-reference to this activity, which it can use for callbacks
        // such as dataGetNotify.
        mListView.setChoosingCommodityActivity(this);
        mListView.getListView().setOnItemClickListener(mOnItemClickListener);

        Intent intent = getIntent();
        if (intent != null) {
            shopids = intent.getStringExtra("shopids");
            // The previously chosen commodity, possibly null, is handed to the list so it can show
            // the existing selection.
            CommodityInfo choosenCommodityInfo = (CommodityInfo) intent.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
            intent.getSerializableExtra("chosen_commodities");
            mListView.setmChoosenCommodityInfo(choosenCommodityInfo);
        }
    }
}
