/*
 * Lets the user pick one commodity from a two-level list of categories and their items, then
 * returns it to the calling activity as RESULT_OK with the pick under
 * Constant.KEY_CHOOSEN_COMMODITY. onCreate reads the caller's extras and, on the first layout
 * pass, loads the category list. A category tap highlights it in the level-1 adapter, and
 * level1DataGetNotify loads that category's items into the second list. An item tap asks the
 * server whether the dish can be chosen, and only a dish reported as not disabled ends the
 * activity. A search screen, opened from the title bar's right button, can also supply the result
 * through onActivityResult.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityInfoWrapper;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class ChoosingCommodityActivity extends BaseTitleActivity implements ChoosingCommodityLevel1ListView.UIListener, ChoosingCommodityLevel2ListView.UIListener {
    /**
     * Row id of the highlighted category; it starts at 0 to match the adapter's initial
     * selectedPosition, so tapping the first row before any other does nothing.
     */
    int categoryChosenPosition = 0;
    /**
     * Matches the literal 0 passed to startActivityForResult and checked in onActivityResult;
     * change all three together.
     */
    private final int REQUEST_CODE_SEARCH_COMMODITY = 0;
    /**
     * Commodity handed in by the caller; it is forwarded to the second list and to the search
     * screen.
     */
    private CommodityInfo mChoosenCommodityInfo;
    /**
     * Shop ids from the caller's "shopids" extra, sent with every selectability query and to the
     * search screen.
     */
    private String shopids;
    private LinearLayout mErrorView;
    private LinearLayout mEmptyView;
    private LinearLayout mMultiListViewWrapper;
    ChoosingCommodityLevel1ListView mFirstLevelListView;
    ChoosingCommodityLevel2ListView mSecondLevelListView;
    private TextView mRetryBtn;
    /**
     * Commodities the caller has already chosen, read from the "chosen_commodities" extra and
     * given to the second list.
     */
    private List<CommodityInfo> mChosenCommodities;
    public static ChangeQuickRedirect changeQuickRedirect;

    final void refreshFirstListData() {
        // Every method first asks PatchProxy whether a replacement is registered under its numeric
        // id and, if so, dispatches to it instead of running its own body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4013, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4013, new Class[0], Void.TYPE);
        } else {
            showLoading();
            mFirstLevelListView.refreshData();
        }
    }

    /**
     * Asks the server whether the tapped dish can be chosen for these shops; the position argument
     * is not used in the body.
     */
    final void refreshSelectable(final int position, final CommodityInfo commodityInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), commodityInfo}, this, changeQuickRedirect, false, 4014, new Class[]{Integer.TYPE, CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), commodityInfo}, this, changeQuickRedirect, false, 4014, new Class[]{Integer.TYPE, CommodityInfo.class}, Void.TYPE);
        } else {
            showLoading();
            // The request is built from the dish's dish_id and shopids, so shopids should already
            // be set by onCreate.
            NetInterface.getSelectable(commodityInfo.dish_id, shopids, new NetCallback<CommodityInfoWrapper>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A network failure only clears the loading indicator, and the list stays as it
                // was.
                public void onCallFailure(Call call, IOException exception) {
                    if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 4005, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 4005, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, exception);
                    ChoosingCommodityActivity.this.hideLoading();
                }

                // A null wrapper only hides loading; otherwise the server's dish decides whether
                // the screen closes.
                public void onRequestSuccess(int totalCnt, String data, CommodityInfoWrapper commodityInfoWrapper) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(totalCnt), data, commodityInfoWrapper}, this, changeQuickRedirect, false, 4006, new Class[]{Integer.TYPE, String.class, CommodityInfoWrapper.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(totalCnt), data, commodityInfoWrapper}, this, changeQuickRedirect, false, 4006, new Class[]{Integer.TYPE, String.class, CommodityInfoWrapper.class}, Void.TYPE);
                    } else if (commodityInfoWrapper != null) {
                        CommodityInfo dishInfo = commodityInfoWrapper.dish;
                        // is_disabled == 0 means selectable: the dish is marked chosen and
                        // highlighted, then returned with setResult(-1), which is
                        // Activity.RESULT_OK, and the activity finishes.
                        if (dishInfo.is_disabled == 0) {
                            dishInfo.is_chosen = true;
                            ChoosingCommodityActivity.this.mSecondLevelListView.getmAdapter().setSelectedPosition(dishInfo);
                            ChoosingCommodityActivity.this.hideLoading();
                            ChoosingCommodityActivity.this.showMultiList();
                            Intent intent = new Intent();
                            intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, dishInfo);
                            ChoosingCommodityActivity.this.setResult(-1, intent);
                            ChoosingCommodityActivity.this.finish();
                            return;
                        }
                        // Any other is_disabled value leaves the dish unchosen, refreshes the
                        // highlight and keeps the user on the list.
                        dishInfo.is_chosen = false;
                        ChoosingCommodityActivity.this.mSecondLevelListView.getmAdapter().setSelectedPosition(dishInfo);
                        ChoosingCommodityActivity.this.hideLoading();
                        ChoosingCommodityActivity.this.showMultiList();
                    } else {
                        ChoosingCommodityActivity.this.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Runs once, after the first layout of the title view, so the first list is loaded only after
     * the screen has been laid out.
     */
    android.view.ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4002, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4002, new Class[0], Void.TYPE);
                return;
            }
            ChoosingCommodityActivity.this.refreshFirstListData();
            ViewTreeObserver vto = ChoosingCommodityActivity.this.mTitle.getViewTreeObserver();
            // Removing itself here keeps later layout passes from reloading the category list.
            vto.removeGlobalOnLayoutListener(ChoosingCommodityActivity.this.mOnGlobalLayoutListener);
        }
    };
    /**
     * Handles category taps, using the row id l as the position index.
     */
    private AdapterView.OnItemClickListener mOnFirstListItemClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 4003, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 4003, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else if (l != ((long) ChoosingCommodityActivity.this.categoryChosenPosition)) {
                ChoosingCommodityActivity.this.showLoading();
                ChoosingCommodityActivity.this.mFirstLevelListView.getmAdapter().setSelectedPosition((int) l);
                ChoosingCommodityActivity.this.categoryChosenPosition = (int) l;
            }
        }
    };
    /**
     * Handles item taps in the second list; the selection is settled by refreshSelectable, not
     * here.
     */
    private AdapterView.OnItemClickListener mOnSecondListItemClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 4004, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 4004, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            CommodityInfo commodityInfo = (CommodityInfo) ChoosingCommodityActivity.this.mSecondLevelListView.getAdapter().getItem((int) l);
            // Items flagged is_disabled == 1 are ignored before any request is sent.
            if (commodityInfo.is_disabled != 1) {
                ChoosingCommodityActivity.this.showLoading();
                ChoosingCommodityActivity.this.refreshSelectable((int) l, commodityInfo);
            }
        }
    };
    /**
     * The retry button in the error view reloads the category list from the start.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4007, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4007, new Class[]{View.class}, Void.TYPE);
            } else {
                ChoosingCommodityActivity.this.refreshFirstListData();
            }
        }
    };

    /**
     * Each of the three view helpers makes one panel VISIBLE and the other two INVISIBLE, so they
     * keep their layout space.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4019, new Class[0], Void.TYPE);
            return;
        }
        this.mEmptyView.setVisibility(View.VISIBLE);
        this.mMultiListViewWrapper.setVisibility(View.INVISIBLE);
        this.mErrorView.setVisibility(View.INVISIBLE);
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4021, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4021, new Class[0], Void.TYPE);
            return;
        }
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mMultiListViewWrapper.setVisibility(View.INVISIBLE);
        this.mEmptyView.setVisibility(View.INVISIBLE);
    }

    final void showMultiList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4020, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4020, new Class[0], Void.TYPE);
            return;
        }
        this.mMultiListViewWrapper.setVisibility(View.VISIBLE);
        this.mEmptyView.setVisibility(View.INVISIBLE);
        this.mErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the search screen with request code 0, passing the same shop ids, current commodity
     * and chosen list that this screen received.
     */
    private void startSearchingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4017, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4017, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, SpecialEventSearchActivity.class);
        intent.putExtra("shopids", this.shopids);
        intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, this.mChoosenCommodityInfo);
        // The list came out of a Serializable extra in onCreate, so the cast holds; a null list
        // passes through as null.
        intent.putExtra("chosen_commodities", (Serializable) this.mChosenCommodities);
        startActivityForResult(intent, 0);
    }

    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4009, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4009, new Class[0], Void.TYPE);
        } else {
            setRightBg(R.drawable.choosing_commodity_title_right_bg);
        }
    }

    /**
     * Builds the content view and wires both list views: their item-click listeners, a
     * back-reference to this activity, and this activity as their UIListener for the level1/level2
     * and list1/list2 callbacks.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_choosing_commodity, null);
        this.mMultiListViewWrapper = (LinearLayout) view.findViewById(R.id.multi_list_view_wrapper);
        this.mFirstLevelListView = (ChoosingCommodityLevel1ListView) view.findViewById(R.id.first_level_list_view);
        this.mSecondLevelListView = (ChoosingCommodityLevel2ListView) view.findViewById(R.id.second_level_list_view);
        this.mEmptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        this.mErrorView = (LinearLayout) view.findViewById(R.id.error_view_2);
        this.mRetryBtn = (TextView) this.mErrorView.findViewById(R.id.retry_btn);
        this.mFirstLevelListView.getListView().setOnItemClickListener(this.mOnFirstListItemClickListener);
        this.mFirstLevelListView.setChoosingCommodityActivity(this);
        this.mFirstLevelListView.registOutsideUIListener(this);
        this.mSecondLevelListView.getListView().setOnItemClickListener(this.mOnSecondListItemClickListener);
        this.mSecondLevelListView.setChoosingCommodityActivity(this);
        this.mSecondLevelListView.registOutsideUIListener(this);
        this.mRetryBtn.setOnClickListener(this.mOnRetryClickListener);
        return view;
    }

    public String getMidText() {
        return "选择商品";
    }

    /**
     * Called with the category id of a newly highlighted category; it loads that category's items
     * into the second list.
     */
    public void level1DataGetNotify(String parentId) {
        if (PatchProxy.isSupport(new Object[]{parentId}, this, changeQuickRedirect, false, 4015, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentId}, this, changeQuickRedirect, false, 4015, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(parentId)) {
            showLoading();
            this.mSecondLevelListView.setParams(parentId);
            this.mSecondLevelListView.refreshData();
        }
    }

    /**
     * The second list's data has arrived, so the loading indicator started by a category change is
     * cleared.
     */
    public void level2DataGetNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4016, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4016, new Class[0], Void.TYPE);
        } else {
            hideLoading();
        }
    }

    /**
     * Only a RESULT_OK answer to request code 0 that carries a commodity ends this activity; in
     * any other case the user stays on the lists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4018, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4018, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            // The search screen's pick is passed to this activity's caller
                            // unchanged, under the same key.
                            CommodityInfo commodityInfo = (CommodityInfo) data.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
                            if (commodityInfo != null) {
                                Intent intent = new Intent();
                                intent.putExtra(Constant.KEY_CHOOSEN_COMMODITY, commodityInfo);
                                setResult(-1, intent);
                                finish();
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Requires super.onCreate to have built the content view through createContentView, because
     * mSecondLevelListView is assigned only there and is used below.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4008, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4008, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            this.mChoosenCommodityInfo = (CommodityInfo) intent.getSerializableExtra(Constant.KEY_CHOOSEN_COMMODITY);
            // shopids is read with getSerializableExtra and cast to String, so the caller must put
            // a String under "shopids".
            this.shopids = (String) intent.getSerializableExtra("shopids");
            this.mChosenCommodities = (List) intent.getSerializableExtra("chosen_commodities");
            this.mSecondLevelListView.setmCommodityInfo(this.mChoosenCommodityInfo);
            this.mSecondLevelListView.setmChosenCommodities(this.mChosenCommodities);
        }
        // Loading waits for this one-shot layout listener instead of starting here.
        this.mTitle.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED.
     */
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Logs a statistics event, then opens the search screen.
     */
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4011, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4011, new Class[0], Void.TYPE);
        } else {
            StatService.onEvent(this, "create_special_event", "天天特价商品搜索");
            startSearchingActivity();
        }
    }

    /**
     * Called when the category list has loaded; an empty result shows the error view, which has
     * the retry button, rather than the empty view.
     */
    public void list1notifyListener(boolean is_empty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(is_empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4023, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(is_empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4023, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (is_empty) {
            hideLoading();
            showErrorView();
        } else {
            showMultiList();
        }
    }

    /**
     * Called when the item list has loaded; loading is hidden in both cases, and an empty list
     * also shows the error view.
     */
    public void list2notifyListener(boolean is_empty) {
        if (PatchProxy.isSupport(new Object[]{new Byte(is_empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4022, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(is_empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4022, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        hideLoading();
        if (is_empty) {
            showErrorView();
        } else {
            showMultiList();
        }
    }
}
