/*
 * Screen for creating a daily special-price event. It loads suggested limits and any existing
 * shop-wide sale rule from the server, then lets the user set the rule, dates, an optional daily
 * time window, shops and commodities, and submits one SpecialEventCreateInfo. getData's callback
 * stores SpecialEventSuggestInfo and calls refreshUi, which goes on to refreshSupplier,
 * refreshShopRule and refreshCommodity. The commodity list itself is held by the host activity's
 * SpecialEventPresenter, which this fragment reads and asks to open the commodity picker. Shop
 * choices come back from SelectJoinShopActivity and are kept as an adopted set and a pending set
 * until confirmed. On send, check validates, setData copies widget values into createInfo, and
 * createEvent posts it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.CouponCreateLineView;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian.AddRemoveView;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.SpecialEeventCreatResult;
import com.baidu.lbs.net.type.SpecialEventCreateInfo;
import com.baidu.lbs.net.type.SpecialEventSuggestInfo;
import com.baidu.lbs.pop.SpecialEventReadMePopWindow;
import com.baidu.lbs.pop.TipPopWindow;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.baidu.lbs.widget.ComTimeWheelPopWindow;
import com.baidu.lbs.widget.RadioTabLineView;
import com.baidu.lbs.widget.TitleTabView.OnTabCheckListener;
import com.baidu.lbs.widget.autoedit.NumberEditView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import android.graphics.Paint;

/**
 * onClick handles every view registered in initView. The fragment must be hosted by
 * SpecialEventActivity, because onCreateView casts getActivity() to that type to get the
 * presenter, and any other host throws ClassCastException.
 */
public class SpecialEventCreateFragment extends Fragment implements View.OnClickListener {
    /**
     * Most methods here, and in the inner listeners that carry their own copy of this field, first
     * ask PatchProxy.isSupport with this field. When it returns true, the call goes through
     * PatchProxy.accessDispatch and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    AddRemoveView<CommodityInfo> addRemoveView;
    TextView addTv;
    TextView allRuleTv;
    LinearLayout commodityLy;
    CheckBox couponCheck;
    TextView couponProctral;
    DateSelectView dateSelectView;
    NumberEditView dayNum;
    RadioTabLineView discountLine;
    /**
     * Set the first time showRuleDialog actually shows mRuleDialog, so the rule notice appears at
     * most once per fragment instance.
     */
    boolean isRuleDialogShow;
    ImageView limitTipIv;
    SpecialEventReadMePopWindow mReadMeWindow;
    ComDialog mRemoveDialog;
    TextView mRubberEndTime;
    TextView mRubberStartTime;
    ComDialog mRuleDialog;
    ComLoadingScrollViewPull mScrollView;
    ComDialog mShopChangeDialog;
    ComTimeWheelPopWindow mTimeWheelWindow;
    TextView modifyTv;
    NumberEditView orderNum;
    RadioTabLineView priceLine;
    View ruleLy;
    Button send;
    CouponCreateLineView shopLineView;
    /**
     * Taken from the host activity in onCreateView. It owns the commodity list, the commodity
     * limit and the selected shop ids, and it starts the commodity picker.
     */
    SpecialEventPresenter specialEventPresenter;
    /**
     * Null until the first successful load. refreshUi does nothing while it is null, and the rule,
     * supplier and modify helpers read it without checking.
     */
    SpecialEventSuggestInfo suggestInfo;
    ImageView switchArrowIv;
    RadioTabLineView timeLine;
    View timeLy;
    TipPopWindow tipPopWindow;
    TextView titleTv;
    TitleView titleView;
    /**
     * The same value as the literal request code 0 that startJoinShopActivity passes and that
     * onActivityResult switches on.
     */
    private final int REQUEST_CODE_JOIN_SHOP = 0;
    private final String SWITCH_KEY_SHOW = "SHOW";
    private final String SWITCH_KEY_HIDE = "HIDE";
    /**
     * Request body built up across the screen. Tab listeners, the time-wheel confirm and the shop
     * helpers write parts of it as the user edits, and setData overwrites the rule, shops, dishes
     * and dates just before submit.
     */
    SpecialEventCreateInfo createInfo = new SpecialEventCreateInfo();
    /**
     * Ids of the shops adopted for this event. Its size decides whether a supplier may add
     * commodities and whether a new pick from the shop screen is taken directly or needs
     * confirmation.
     */
    HashMap<String, String> mPreSelectedId = new HashMap<>();
    /**
     * Ids from the latest shop-screen result that are still waiting to be adopted.
     * updateSelectedId moves them into mPreSelectedId and sets this field to null.
     */
    HashMap<String, String> mNewlySelectedId = new HashMap<>();
    /**
     * City and shop tree from the latest shop-screen result, paired with mNewlySelectedId and
     * promoted to mCurrentCityList together with it.
     */
    CityList mSelectedCityList = new CityList();
    /**
     * Adopted city and shop tree. It is passed to the shop screen as its starting state and
     * converted into createInfo.shop_list. For a supplier it is replaced by the server's
     * city_shop_list after loading.
     */
    CityList mCurrentCityList = new CityList();
    String TIME_START = "time_start";
    String TIME_END = "time_end";
    /**
     * Which time the shared time wheel is editing: TIME_START for open_time, TIME_END for
     * close_time. The empty string means neither, so neither preload nor confirm writes anything.
     */
    String mCurTimeWheel = "";
    /**
     * Callback for the initial load of suggested rule values. Both failure paths stop the loader
     * with refresh(true), while success uses refresh(false) and then fills the screen.
     */
    NetCallback<SpecialEventSuggestInfo> callback = new NetCallback<SpecialEventSuggestInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4355, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4355, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            // The loader is hidden on both kinds of failure, so the user is not left with a
            // spinner. The retry listener set in initView calls getData again.
            SpecialEventCreateFragment.this.mScrollView.hideLoading();
            SpecialEventCreateFragment.this.mScrollView.refresh(true);
        }

        @Override
        public void onRequestFailure(int responseCode, String responseMsg, SpecialEventSuggestInfo response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4354, new Class[]{Integer.TYPE, String.class, SpecialEventSuggestInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4354, new Class[]{Integer.TYPE, String.class, SpecialEventSuggestInfo.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(responseCode, responseMsg, response);
            SpecialEventCreateFragment.this.mScrollView.hideLoading();
            SpecialEventCreateFragment.this.mScrollView.refresh(true);
        }

        @Override
        public void onRequestSuccess(int responseCode, String responseMsg, SpecialEventSuggestInfo response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4353, new Class[]{Integer.TYPE, String.class, SpecialEventSuggestInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4353, new Class[]{Integer.TYPE, String.class, SpecialEventSuggestInfo.class}, Void.TYPE);
                return;
            }
            // suggestInfo must be stored before refreshUi, because refreshUi returns at once while
            // it is null.
            SpecialEventCreateFragment.this.suggestInfo = response;
            SpecialEventCreateFragment.this.mScrollView.hideLoading();
            SpecialEventCreateFragment.this.mScrollView.refresh(false);
            // The server's dish_limit_num is handed to the presenter as the commodity cap before
            // the list is redrawn.
            SpecialEventCreateFragment.this.specialEventPresenter.setCommodityLimit(SpecialEventCreateFragment.this.suggestInfo.dish_limit_num);
            SpecialEventCreateFragment.this.refreshUi();
        }
    };
    /**
     * Callback for the create request started in createEvent. Failures only stop the loader, so
     * the form stays filled in for another try.
     */
    NetCallback<SpecialEeventCreatResult> creatResultNetCallback = new NetCallback<SpecialEeventCreatResult>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4359, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4359, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            SpecialEventCreateFragment.this.mScrollView.hideLoading();
        }

        @Override
        public void onRequestFailure(int responseCode, String responseMsg, SpecialEeventCreatResult response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4358, new Class[]{Integer.TYPE, String.class, SpecialEeventCreatResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4358, new Class[]{Integer.TYPE, String.class, SpecialEeventCreatResult.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(responseCode, responseMsg, response);
            SpecialEventCreateFragment.this.mScrollView.hideLoading();
        }

        @Override
        public void onRequestSuccess(int responseCode, String responseMsg, final SpecialEeventCreatResult response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4357, new Class[]{Integer.TYPE, String.class, SpecialEeventCreatResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(responseCode), responseMsg, response}, this, changeQuickRedirect, false, 4357, new Class[]{Integer.TYPE, String.class, SpecialEeventCreatResult.class}, Void.TYPE);
                return;
            }
            // The presenter is told about the new event before the success toast. The status event
            // is then posted 300 ms later with the state returned by the server.
            SpecialEventCreateFragment.this.specialEventPresenter.createSpecialEvent();
            AlertMessage.show("创建成功");
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4356, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4356, new Class[0], Void.TYPE);
                    } else {
                        // The response is captured as a final parameter, so the delayed Runnable
                        // reads activity_state from this specific result.
                        GlobalEvent.sendMsgMarketingOnStatusSelected(response.activity_state);
                    }
                }
            }, 300);
        }
    };
    /**
     * Runs when the user agrees to the shop change. The pending shops are adopted first, then
     * every chosen commodity is dropped and the list is redrawn empty, because commodities picked
     * for the old shops are discarded.
     */
    private DialogInterface.OnClickListener mOnShopChangeClickOkListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4345, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4345, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            SpecialEventCreateFragment.this.dismissShopChangeDialog();
            SpecialEventCreateFragment.this.updateSelectedId();
            SpecialEventCreateFragment.this.specialEventPresenter.removeAllCommodity();
            SpecialEventCreateFragment.this.refreshCommodity();
        }
    };

    public SpecialEventCreateFragment() {
    }

    /**
     * Submit flow behind the send button. Nothing is copied or sent unless checkData passes, and
     * setData must run before createEvent so the request carries the current widget values.
     */
    private void check() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4375, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4375, new Class[0], Void.TYPE);
        } else if (checkData()) {
            setData();
            createEvent();
        }
    }

    /**
     * Checks the form in a fixed order and toasts the first problem found. The order is: shops
     * (suppliers only), price rule, discount rule, a non-zero per-order count, a non-zero per-day
     * count, the time window, at least one commodity, and finally the agreement checkbox. The time
     * window is only checked when is_all_open_time is 0 (custom hours), and the failing else
     * branch at the bottom is the time-order message.
     */
    private boolean checkData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4376, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4376, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (LoginManager.getInstance().isSupplier() && this.mPreSelectedId.size() == 0) {
            AlertMessage.show("请选择门店");
            return false;
        } else if (this.priceLine.getSelection() == -1) {
            AlertMessage.show("请选择起送价规则");
            return false;
        } else if (this.discountLine.getSelection() == -1) {
            AlertMessage.show("请选择与其他优惠同享/互斥");
            return false;
        } else if (this.orderNum.getValue() == 0) {
            AlertMessage.show("请设置每单购买份数");
            return false;
        } else if (this.dayNum.getValue() == 0) {
            AlertMessage.show("请设置每天购买份数");
            return false;
        } else if (this.createInfo.is_all_open_time != 0 || checkRubberTime()) {
            if (this.specialEventPresenter.getCommodityList().size() == 0) {
                AlertMessage.show("至少添加一种商品");
                return false;
            } else if (this.couponCheck.isChecked()) {
                return true;
            } else {
                AlertMessage.show(R.string.coupon_check_hint_text);
                return false;
            }
        } else {
            AlertMessage.show("开抢时间应早于结束时间");
            return false;
        }
    }

    /**
     * Compares open_time and close_time as "HH:MM", hour first and then minute, and requires the
     * start to be strictly earlier. Example: "09:30" and "10:15" give 9 < 10, true; "10:30" and
     * "10:15" have equal hours and 30 is not below 15, so false; equal times are also false. Any
     * value that does not split into exactly two parts returns false, and a non-numeric part
     * throws NumberFormatException from parseInt.
     */
    private boolean checkRubberTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4389, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4389, new Class[0], Boolean.TYPE)).booleanValue();
        }
        String[] start = this.createInfo.open_time.split(":");
        String[] end = this.createInfo.close_time.split(":");
        if (start.length == 2 && end.length == 2) {
            if (Integer.parseInt(start[0]) < Integer.parseInt(end[0])) {
                return true;
            }
            // Minutes only decide the result when the hours are equal. Example: "08:05" and
            // "08:40" gives 5 < 40, true.
            if (Integer.parseInt(start[0]) == Integer.parseInt(end[0]) && Integer.parseInt(start[1]) < Integer.parseInt(end[1])) {
                return true;
            }
        }
        return false;
    }

    // True when the newly selected shops are exactly the previously selected ones.
    private boolean checkSelectedShopModify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A size difference proves the sets differ. With equal sizes, finding every previous key
        // in the new map proves they match. Example: previous {a, b} and new {b, a} match;
        // previous {a, b} and new {a, c} fail on b. Only keys are compared, not values.
        if (this.mPreSelectedId.size() != this.mNewlySelectedId.size()) {
            return false;
        }
        for (Map.Entry<String, String> shop : this.mPreSelectedId.entrySet()) {
            if (!this.mNewlySelectedId.containsKey(shop.getKey())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The loader shown here is hidden by creatResultNetCallback's failure paths.
     */
    private void createEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4373, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4373, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.showLoading();
        NetInterface.createSpecialEvent(this.createInfo, this.creatResultNetCallback);
    }

    /**
     * Also called from mOnShopChangeClickOkListener. The null check covers the case where the
     * dialog was never built.
     */
    final void dismissShopChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], Void.TYPE);
        } else if (this.mShopChangeDialog != null) {
            this.mShopChangeDialog.dismiss();
        }
    }

    /**
     * Called before every show of the time wheel, so a window left open is closed first.
     */
    private void dismissTimeWheelWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE);
        } else if (this.mTimeWheelWindow != null) {
            this.mTimeWheelWindow.dismiss();
        }
    }

    /**
     * Fetches suggestion data and drives the whole screen through callback. It is called once from
     * initContent and again from the retry listener after a failure.
     */
    final void getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.showLoading();
        NetInterface.getSpecialEventInfo(this.callback);
    }

    /**
     * Builds the commodity list widget. Each row shows name, special price, struck-through
     * original price and daily stock. Add and edit both go through the presenter's commodity
     * picker, and remove asks for confirmation first.
     */
    private void initCommodity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4399, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4399, new Class[0], Void.TYPE);
            return;
        }
        // getAddView hands the existing addTv to AddRemoveView, so initView must have looked up
        // addTv and commodityLy before this runs.
        this.addRemoveView = new AddRemoveView<CommodityInfo>(getActivity(), this.commodityLy) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View getAddView() {
                return SpecialEventCreateFragment.this.addTv;
            }

            @Override
            public View getView(CommodityInfo data, final int position) {
                if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 4346, new Class[]{CommodityInfo.class, Integer.TYPE}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 4346, new Class[]{CommodityInfo.class, Integer.TYPE}, View.class);
                }
                View view = View.inflate(SpecialEventCreateFragment.this.getActivity(), R.layout.layout_coupon_commidty_info_item, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.text1);
                TextView tvPrice = (TextView) view.findViewById(R.id.text2);
                TextView tvPrice2 = (TextView) view.findViewById(R.id.text3);
                TextView textView = (TextView) view.findViewById(R.id.text4);
                ImageView ivRemove = (ImageView) view.findViewById(R.id.remove);
                tvTitle.setText(data.dish_name);
                // Prices are shown exactly as stored, after a "¥" sign; for example a rule_price
                // of 9.9 displays as ¥9.9.
                tvPrice.setText("¥" + data.rule_price);
                tvPrice2.setText("¥" + data.orig_price);
                // The original price appears struck through next to the special price.
                tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setText(data.day_stock + "件/天");
                refreshRemoveState(ivRemove, position, data);
                return view;
            }

            // A supplier must choose shops before adding commodities; a single-shop account goes
            // straight to the picker. A null argument means a new commodity rather than an edit.
            public void onAddClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4347, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4347, new Class[0], Void.TYPE);
                } else if (!LoginManager.getInstance().isSupplier()) {
                    SpecialEventCreateFragment.this.specialEventPresenter.startSelectCommodity(null);
                } else if (SpecialEventCreateFragment.this.mPreSelectedId.size() == 0) {
                    AlertMessage.show("请选择门店");
                } else {
                    SpecialEventCreateFragment.this.specialEventPresenter.startSelectCommodity(null);
                }
            }

            public CommodityInfo createData() {
                return null;
            }

            // Removal is not done here; showRemoveDialog removes the row at position only after
            // the user confirms.
            public void onRemoveClick(View v, int position, CommodityInfo data) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, 4348, new Class[]{View.class, Integer.TYPE, CommodityInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, 4348, new Class[]{View.class, Integer.TYPE, CommodityInfo.class}, Void.TYPE);
                    return;
                }
                SpecialEventCreateFragment.this.showRemoveDialog(position);
            }
        };
        // Integer.MAX_VALUE is passed as the row cap, so the widget is not what limits the count.
        // The server limit goes to the presenter in the load callback instead.
        this.addRemoveView.setMaxline(Integer.MAX_VALUE);
        this.addRemoveView.setItemClickListenr(new AddRemoveView.ItemClickListenr() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, Object data, View view) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), data, view}, this, changeQuickRedirect, false, 4349, new Class[]{Integer.TYPE, Object.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), data, view}, this, changeQuickRedirect, false, 4349, new Class[]{Integer.TYPE, Object.class, View.class}, Void.TYPE);
                    return;
                }
                // Tapping a row opens the picker preloaded with that commodity and records its
                // position on the presenter, so the edit can be tied back to this row.
                SpecialEventCreateFragment.this.specialEventPresenter.startSelectCommodity((CommodityInfo) data);
                SpecialEventCreateFragment.this.specialEventPresenter.setPosition(position);
            }
        });
    }

    /**
     * The order matters. initView finds the widgets the later steps use: initCommodity needs
     * commodityLy and addTv, and initTime and initShopRule need the tab lines and modifyTv.
     * getData comes last, once every listener is in place for refreshUi.
     */
    private void initContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4368, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4368, new Class[0], Void.TYPE);
            return;
        }
        initView();
        initCommodity();
        initTime();
        initShopRule();
        getData();
    }

    /**
     * The two rule tabs write straight into createInfo.dish_base_rule. Each one triggers
     * showRuleDialog only when the other tab already holds a choice (not -1), so the notice waits
     * until both rules are chosen.
     */
    private void initShopRule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4379, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4379, new Class[0], Void.TYPE);
            return;
        }
        this.priceLine.setOnTabChnageListener(new OnTabCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheck(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4360, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4360, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The tab index is stored as the price type. setShopAllRuleText later reads 0 as
                // original-price billing and any other value as discounted-price billing.
                SpecialEventCreateFragment.this.createInfo.dish_base_rule.takeout_price_type = index;
                if (SpecialEventCreateFragment.this.createInfo.dish_base_rule.is_conflict != -1) {
                    SpecialEventCreateFragment.this.showRuleDialog();
                }
            }
        });
        this.discountLine.setOnTabChnageListener(new OnTabCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheck(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4361, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4361, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The tab index is stored as the conflict flag: 0 is summarised as stacking with
                // other offers, anything else as exclusive.
                SpecialEventCreateFragment.this.createInfo.dish_base_rule.is_conflict = index;
                if (SpecialEventCreateFragment.this.createInfo.dish_base_rule.takeout_price_type != -1) {
                    SpecialEventCreateFragment.this.showRuleDialog();
                }
            }
        });
    }

    private void initTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE);
            return;
        }
        // Tab index 1 means custom hours: the start/end row is shown and is_all_open_time becomes
        // 0, which makes checkData check the time order. Any other index hides the row and sets
        // is_all_open_time to 1. setData derives the same value from the tab selection again at
        // submit.
        this.timeLine.setOnTabChnageListener(new OnTabCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheck(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4344, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4344, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (index == 1) {
                    Util.showView(SpecialEventCreateFragment.this.timeLy);
                    SpecialEventCreateFragment.this.createInfo.is_all_open_time = 0;
                } else {
                    Util.hideView(SpecialEventCreateFragment.this.timeLy);
                    SpecialEventCreateFragment.this.createInfo.is_all_open_time = 1;
                }
            }
        });
        // The first tab is selected initially. With open and close both set to "00:00" below, a
        // user who switches to custom hours must pick times before checkRubberTime can pass.
        this.timeLine.setSelection(0);
        this.dateSelectView.setDay(30);
        this.dateSelectView.setStartDayNum(30);
        this.createInfo.open_time = "00:00";
        this.createInfo.close_time = "00:00";
        // The modify tip is anchored to modifyTv, so initView must already have looked it up.
        // setModityView shows the tip when the server reports a supplier change.
        this.tipPopWindow = new TipPopWindow(getActivity(), this.modifyTv);
        this.tipPopWindow.setTip("供应商修改了售卖规则");
    }

    /**
     * Sets up the title bar: back asks the presenter to finish this fragment, and the right text
     * opens the read-me popup. That popup is built from a string array here, after the listeners,
     * and is only used once the user taps.
     */
    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4367, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4367, new Class[0], Void.TYPE);
            return;
        }
        this.titleView.setMidText("创建天天特价");
        this.titleView.setRightText("创建必读");
        this.titleView.setLeftTextBg(R.drawable.title_return_bg);
        this.titleView.setLeftClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4343, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4343, new Class[]{View.class}, Void.TYPE);
                } else {
                    SpecialEventCreateFragment.this.specialEventPresenter.finishCreateFragment();
                }
            }
        });
        this.titleView.setRightClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4351, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4351, new Class[]{View.class}, Void.TYPE);
                } else {
                    SpecialEventCreateFragment.this.mReadMeWindow.show();
                }
            }
        });
        this.mReadMeWindow = new SpecialEventReadMePopWindow(getActivity(), this.titleView.getRootView(), getResources().getStringArray(R.array.special_event_create_readme));
    }

    /**
     * Inflates the form into the loading scroll view and looks up every widget. Pull-to-refresh is
     * disabled, so reloading happens only through the retry listener. Every clickable widget is
     * routed to this fragment's onClick, which tells them apart by id.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4369, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4369, new Class[0], Void.TYPE);
            return;
        }
        this.mScrollView.getScrollView().setMode(PullToRefreshBase.Mode.DISABLED);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.special_event_create_content, null);
        this.mScrollView.setContentView(content);
        this.titleTv = (TextView) content.findViewById(R.id.title_tv);
        this.modifyTv = (TextView) content.findViewById(R.id.modify_tv);
        this.ruleLy = content.findViewById(R.id.rule_ly);
        this.shopLineView = (CouponCreateLineView) content.findViewById(R.id.join_shop);
        this.priceLine = (RadioTabLineView) content.findViewById(R.id.rule_price_line);
        this.discountLine = (RadioTabLineView) content.findViewById(R.id.rule_discount_line);
        this.timeLine = (RadioTabLineView) content.findViewById(R.id.rule_time_line);
        this.limitTipIv = (ImageView) content.findViewById(R.id.rule_tip_iv);
        this.orderNum = (NumberEditView) content.findViewById(R.id.order_number_view);
        this.dayNum = (NumberEditView) content.findViewById(R.id.day_number_view);
        this.allRuleTv = (TextView) content.findViewById(R.id.shop_rule_tv);
        this.switchArrowIv = (ImageView) content.findViewById(R.id.switch_arrow);
        this.timeLy = content.findViewById(R.id.time_ly);
        // The start and end time labels are looked up inside timeLy, so they are shown and hidden
        // together with that row by the time tab listener.
        this.mRubberStartTime = (TextView) this.timeLy.findViewById(R.id.rubber_start_time);
        this.mRubberEndTime = (TextView) this.timeLy.findViewById(R.id.rubber_end_time);
        this.commodityLy = (LinearLayout) content.findViewById(R.id.event_commodity_ly);
        this.addTv = (TextView) content.findViewById(R.id.text_confirm);
        this.couponCheck = (CheckBox) content.findViewById(R.id.coupon_check);
        this.send = (Button) content.findViewById(R.id.send_btn);
        this.couponProctral = (TextView) content.findViewById(R.id.coupon_proctral);
        this.dateSelectView = (DateSelectView) content.findViewById(R.id.select_date_view);
        // The date selector anchors its popup to the title bar, so titleView must already be set,
        // which onCreateView does before initContent.
        this.dateSelectView.setAnchor(this.titleView);
        this.shopLineView.setOnClickListener(this);
        this.switchArrowIv.setOnClickListener(this);
        this.mRubberStartTime.setOnClickListener(this);
        this.mRubberEndTime.setOnClickListener(this);
        this.send.setOnClickListener(this);
        this.couponProctral.setOnClickListener(this);
        this.limitTipIv.setOnClickListener(this);
        this.mScrollView.setOnRetryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4352, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4352, new Class[]{View.class}, Void.TYPE);
                } else {
                    SpecialEventCreateFragment.this.getData();
                }
            }
        });
    }

    /**
     * Reads the city list returned by the shop screen and turns it into a pending id map, then
     * lets refreshSelectedId decide between adopting it and asking first. A null intent or a
     * missing extra leaves the current selection untouched.
     */
    private void onJoinShopResult(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 4392, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 4392, new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            Serializable result = intent.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
            if (result != null) {
                this.mSelectedCityList = (CityList) result;
                this.mNewlySelectedId = SelectJoinShopActivity.getShopIdInToMap(this.mSelectedCityList.city_list);
                refreshSelectedId();
            }
        }
    }

    /**
     * Only runs when the server marked the rule as modified; it tells the server through
     * checkModifyDishRule. The success callback is empty, so the screen does not change in
     * response.
     */
    private void refreshCheckRule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4374, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4374, new Class[0], Void.TYPE);
        } else if (this.suggestInfo.is_modified == 1) {
            NetInterface.checkModifyDishRule(new NetCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequestSuccess(int responseCode, String responseMsg, Object response) {
                }
            });
        }
    }

    /**
     * Redraws the commodity rows from the presenter's current list. It runs after loading, after a
     * removal, after a shop change, and each time the fragment is shown again. It does nothing
     * before initCommodity has created addRemoveView, and any exception from setData is printed
     * rather than rethrown.
     */
    final void refreshCommodity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4398, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4398, new Class[0], Void.TYPE);
        } else if (this.addRemoveView != null) {
            try {
                this.addRemoveView.setData(this.specialEventPresenter.getCommodityList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the request's shop_list and the shop line's text from the adopted city list, so both
     * stay in step with mCurrentCityList.
     */
    private void refreshJoinShopInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4390, new Class[0], Void.TYPE);
            return;
        }
        this.createInfo.shop_list = SelectJoinShopActivity.cityListToShop(this.mCurrentCityList);
        this.shopLineView.setValueText(SelectJoinShopActivity.cityListToStr(this.mCurrentCityList));
    }

    /**
     * Switches between the editable rule controls (show) and the one-line summary (hide). The
     * arrow's tag records the state, and onClick reads it on the next tap to toggle. The summary
     * text is rebuilt each time it is revealed.
     */
    private void refreshRuleLy(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4383, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4383, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (show) {
            Util.showView(this.ruleLy);
            Util.hideView(this.allRuleTv);
            this.switchArrowIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.up_arrow_normal));
            this.switchArrowIv.setTag("SHOW");
        } else {
            Util.showView(this.allRuleTv);
            Util.hideView(this.ruleLy);
            this.switchArrowIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.down_arrow_normal));
            this.switchArrowIv.setTag(this.SWITCH_KEY_HIDE);
            setShopAllRuleText();
        }
    }

    /**
     * The first shop choice is adopted directly, since no commodities can be tied to shops yet. A
     * later choice that differs opens a confirm dialog, because adopting it clears the commodity
     * list. A later choice identical to the adopted one is left pending and nothing changes.
     */
    private void refreshSelectedId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4393, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4393, new Class[0], Void.TYPE);
        } else if (this.mPreSelectedId.size() == 0) {
            updateSelectedId();
        } else if (!checkSelectedShopModify()) {
            showShopChangeDialog();
        }
    }

    /**
     * A shop with no saved rule (is_set_rule 0) opens in edit mode; otherwise only the summary is
     * shown. The summary text is built again after setShopRuleValue so it reflects the values
     * loaded from the server rather than those present when refreshRuleLy ran.
     */
    private void refreshShopRule() {
        boolean isSetRule = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4380, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4380, new Class[0], Void.TYPE);
            return;
        }
        if (this.suggestInfo.is_set_rule == 0) {
            isSetRule = true;
        }
        refreshRuleLy(isSetRule);
        setShopRuleValue();
        setShopAllRuleText();
        setModityView();
    }

    /**
     * A supplier sees the shop line and starts from the server's city_shop_list. Any other account
     * has the shop line hidden and keeps the empty CityList created at field init, so setData
     * sends whatever cityListToShop makes of that empty list.
     */
    private void refreshSupplier() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], Void.TYPE);
        } else if (LoginManager.getInstance().isSupplier()) {
            this.titleTv.setText("门店信息");
            this.shopLineView.setVisibility(View.VISIBLE);
            this.mCurrentCityList = this.suggestInfo.city_shop_list;
        } else {
            this.titleTv.setText("本店所有特价商品售卖规则");
            this.shopLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point after a successful load. Supplier layout comes first so mCurrentCityList is set,
     * then the rule section, then the commodity rows.
     */
    final void refreshUi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE);
        } else if (this.suggestInfo != null) {
            refreshSupplier();
            refreshShopRule();
            refreshCommodity();
        }
    }

    /**
     * Copies every widget value into createInfo just before sending. Both rule indexes, both
     * counts, shops, dishes and dates are read again here, so edits made after the tab listeners
     * ran are not lost.
     */
    private void setData() {
        int i = 1;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], Void.TYPE);
            return;
        }
        this.createInfo.dish_base_rule.takeout_price_type = this.priceLine.getSelection();
        this.createInfo.dish_base_rule.is_conflict = this.discountLine.getSelection();
        this.createInfo.dish_base_rule.order_limit_num = this.orderNum.getValue();
        this.createInfo.dish_base_rule.day_limit_num = this.dayNum.getValue();
        this.createInfo.shop_list = SelectJoinShopActivity.cityListToShop(this.mCurrentCityList);
        this.createInfo.dish_list = this.specialEventPresenter.getCommodityList();
        SpecialEventCreateInfo specialEventCreateInfo = this.createInfo;
        // Tab 0 maps to is_all_open_time 1 (all day) and any other tab to 0. Example: selection 1
        // gives 0. This matches the time tab listener.
        if (this.timeLine.getSelection() != 0) {
            i = 0;
        }
        specialEventCreateInfo.is_all_open_time = i;
        this.createInfo.start_time = this.dateSelectView.getStartTime();
        this.createInfo.end_time = this.dateSelectView.getEndTime();
    }

    /**
     * When the server reports is_modified 1, the modify label is shown and the tip popup is called
     * with show and then dismissPop; otherwise the label is removed from layout.
     */
    private void setModityView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE);
        } else if (this.suggestInfo.is_modified == 1) {
            this.modifyTv.setVisibility(View.VISIBLE);
            this.tipPopWindow.show();
            this.tipPopWindow.dismissPop();
        } else {
            this.modifyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the collapsed summary from createInfo's two rule fields and the current count
     * widgets. Any non-zero value, including -1 for not chosen, takes the second wording. Example:
     * price type 1, conflict 0, day count 2 and order count 3 read as discounted-price billing,
     * stacking with other offers, 2 orders a day and 3 items per order.
     */
    private void setShopAllRuleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4382, new Class[0], Void.TYPE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.createInfo.dish_base_rule.takeout_price_type == 0 ? "按原价计费" : "按优惠价计费").append("、").append(this.createInfo.dish_base_rule.is_conflict == 0 ? "与其他优惠同享" : "与其他优惠互斥").append("、").append("用户每天可订" + this.dayNum.getValue() + "单").append("、").append("每单特价商品可购买" + this.orderNum.getValue() + "件");
        this.allRuleTv.setText(builder.toString());
    }

    /**
     * Applies the server's min and max to both count widgets. If a rule is already saved, the tabs
     * and counts are prefilled from it. Otherwise both tabs are cleared to -1 so checkData will
     * demand a choice, and each count starts at its minimum. A saved rule with a null
     * dish_base_rule keeps the limits but leaves tabs and counts as they were.
     */
    private void setShopRuleValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4381, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4381, new Class[0], Void.TYPE);
            return;
        }
        this.orderNum.setMin(this.suggestInfo.order_limit_num.min);
        this.orderNum.setMax(this.suggestInfo.order_limit_num.max);
        this.dayNum.setMin(this.suggestInfo.day_limit_num.min);
        this.dayNum.setMax(this.suggestInfo.day_limit_num.max);
        if (this.suggestInfo.is_set_rule == 1) {
            if (this.suggestInfo.dish_base_rule != null) {
                this.priceLine.setSelection(this.suggestInfo.dish_base_rule.takeout_price_type);
                this.discountLine.setSelection(this.suggestInfo.dish_base_rule.is_conflict);
                this.orderNum.setDefaultNum(this.suggestInfo.dish_base_rule.order_limit_num);
                this.dayNum.setDefaultNum(this.suggestInfo.dish_base_rule.day_limit_num);
                return;
            }
            return;
        }
        this.priceLine.setSelection(-1);
        this.discountLine.setSelection(-1);
        this.orderNum.setDefaultNum(this.suggestInfo.order_limit_num.min);
        this.dayNum.setDefaultNum(this.suggestInfo.day_limit_num.min);
    }

    /**
     * A new dialog is made on each call so the OK handler captures this position. The row is
     * removed from the presenter before the list is redrawn from it.
     */
    final void showRemoveDialog(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4400, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4400, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mRemoveDialog = new ComDialog(getActivity());
        this.mRemoveDialog.getContentView().setText("是否删除此商品");
        this.mRemoveDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4350, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4350, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
                SpecialEventCreateFragment.this.specialEventPresenter.removeCommodity(position);
                SpecialEventCreateFragment.this.refreshCommodity();
            }
        });
        this.mRemoveDialog.show();
    }

    /**
     * The notice is built on first use and reused after that. It is shown only to shops with no
     * saved rule (is_set_rule 0) and only once per fragment instance. suggestInfo must already be
     * loaded, since it is read without a null check.
     */
    final void showRuleDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4384, new Class[0], Void.TYPE);
            return;
        }
        if (this.mRuleDialog == null) {
            this.mRuleDialog = new ComDialog(getActivity());
            this.mRuleDialog.getContentView().setText("为了优化顾客下单体验，\n您设置的特价菜售卖规则，针对全店所有特价菜生效，不建议频繁修改");
            this.mRuleDialog.getOkView().setText("知道了");
            this.mRuleDialog.getCancelView().setVisibility(View.GONE);
            this.mRuleDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4362, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4362, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    dialog.dismiss();
                }
            });
        }
        if (this.suggestInfo.is_set_rule == 0 && !this.isRuleDialogShow) {
            this.mRuleDialog.show();
            this.isRuleDialogShow = true;
        }
    }

    /**
     * The dialog is reused, but its OK listener and text are set again on every show. Cancelling
     * only closes it, and the choice stays pending in mNewlySelectedId.
     */
    private void showShopChangeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4396, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4396, new Class[0], Void.TYPE);
            return;
        }
        if (this.mShopChangeDialog == null) {
            this.mShopChangeDialog = new ComDialog(getActivity());
        }
        this.mShopChangeDialog.setOkClickListener(this.mOnShopChangeClickOkListener);
        this.mShopChangeDialog.getContentView().setText("保存门店变更需要重新添加全部商品，\n保存变更?");
        this.mShopChangeDialog.show();
    }

    /**
     * Any open wheel is closed first. The wheel is built once, with seconds hidden, and is
     * preloaded with the hour and minute of the time being edited so the user starts from the
     * stored value. A new confirm listener bound to createInfo is attached on every show.
     */
    private void showTimeWheelWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4387, new Class[0], Void.TYPE);
            return;
        }
        dismissTimeWheelWindow();
        if (this.mTimeWheelWindow == null) {
            this.mTimeWheelWindow = new ComTimeWheelPopWindow(getActivity(), this.titleView);
            this.mTimeWheelWindow.disableSecound();
            this.mTimeWheelWindow.mMinuteSecoundColon.setVisibility(View.GONE);
        }
        if (this.mCurTimeWheel.equals(this.TIME_START)) {
            // If the stored time cannot be parsed into two parts, the wheel keeps whatever hour
            // and minute it last had.
            int[] hourMin = Util.parseTime(this.createInfo.open_time);
            if (hourMin != null && hourMin.length == 2) {
                this.mTimeWheelWindow.setHour(hourMin[0]);
                this.mTimeWheelWindow.setMinute(hourMin[1]);
            }
        }
        if (this.mCurTimeWheel.equals(this.TIME_END)) {
            int[] hourMin2 = Util.parseTime(this.createInfo.close_time);
            if (hourMin2 != null && hourMin2.length == 2) {
                this.mTimeWheelWindow.setHour(hourMin2[0]);
                this.mTimeWheelWindow.setMinute(hourMin2[1]);
            }
        }
        this.mTimeWheelWindow.setOnOkClickListener(new OnConfirmClickListener(this.createInfo));
        this.mTimeWheelWindow.show();
    }

    /**
     * Opens the merchant agreement page in the shared web activity, passing its title and URL as
     * extras.
     */
    private void startCouponProtocalActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4401, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4401, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(getActivity(), BaseBridgeWebActivity.class);
        intent.putExtra("key_title", "商家自主营销协议");
        intent.putExtra("key_url", NetInterface.getWEB_URL_COUPON_AGREEMENT());
        startActivity(intent);
    }

    /**
     * Passes the adopted city list so the shop screen opens with the current choice. The result
     * comes back through onActivityResult with request code 0. Nothing opens while
     * mCurrentCityList is null.
     */
    private void startJoinShopActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4391, new Class[0], Void.TYPE);
        } else if (this.mCurrentCityList != null) {
            Intent intent = new Intent(getActivity(), SelectJoinShopActivity.class);
            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, this.mCurrentCityList);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Promotes the pending shop choice to the adopted one and clears the pending fields to null.
     * The presenter gets the new shop-id string so the commodity picker works against these shops,
     * and the shop line and shop_list are refreshed from the new city list.
     */
    final void updateSelectedId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE);
            return;
        }
        this.mPreSelectedId = this.mNewlySelectedId;
        this.mNewlySelectedId = null;
        this.mCurrentCityList = this.mSelectedCityList;
        this.mSelectedCityList = null;
        this.specialEventPresenter.setShopIds(SelectJoinShopActivity.getShopIdStr(this.mPreSelectedId));
        this.createInfo.shop_list = SelectJoinShopActivity.cityListToShop(this.mCurrentCityList);
        refreshJoinShopInfo();
    }

    /**
     * Only request code 0, the shop screen, is handled. resultCode is not checked, so the outcome
     * rests on whether the returned intent carries a city list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4366, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4366, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                onJoinShopResult(data);
                return;
            default:
                return;
        }
    }

    /**
     * Dispatches clicks by view id for the widgets wired in initView. The two time labels set
     * mCurTimeWheel before opening the shared wheel, which tells the wheel which time it is
     * editing.
     */
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4371, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4371, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.send_btn /*2131755316*/:
                check();
                return;
            case R.id.coupon_proctral /*2131755315*/:
                startCouponProtocalActivity();
                return;
            case R.id.join_shop /*2131755895*/:
                startJoinShopActivity();
                return;
            case R.id.rule_tip_iv /*2131755900*/:
                // The tip uses the current per-order count; for example a value of 3 reads as "at
                // most 3 special items per order, the rest billed at original price".
                AlertMessage.show(String.format("每单最多可购买%d件特价菜，超过部分将以原价计费", Integer.valueOf(this.orderNum.getValue())));
                return;
            case R.id.switch_arrow /*2131755906*/:
                // A tag equal to the hide key means the summary is showing, so this tap expands
                // the editor, and the reverse collapses it. Expanding also hides the modify label
                // and reports the change to the server when is_modified is 1.
                refreshRuleLy(this.switchArrowIv.getTag().equals(this.SWITCH_KEY_HIDE));
                Util.hideView(this.modifyTv);
                refreshCheckRule();
                return;
            case R.id.rubber_start_time /*2131755891*/:
                this.mCurTimeWheel = this.TIME_START;
                showTimeWheelWindow();
                return;
            case R.id.rubber_end_time /*2131755892*/:
                this.mCurTimeWheel = this.TIME_END;
                showTimeWheelWindow();
                return;
            default:
                return;
        }
    }

    /**
     * titleView and mScrollView are found before initTitle and initContent, and the presenter is
     * fetched before them, because those steps and the load callbacks use all three.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4364, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4364, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.special_event_create_fragment, container, false);
        this.titleView = (TitleView) view.findViewById(R.id.title);
        this.mScrollView = (ComLoadingScrollViewPull) view.findViewById(R.id.scroll_view);
        this.specialEventPresenter = ((SpecialEventActivity) getActivity()).getPresenter();
        initTitle();
        initContent();
        return view;
    }

    /**
     * Each time the fragment is shown again the commodity rows are redrawn, picking up items the
     * presenter's commodity picker added or changed while this fragment was hidden.
     */
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4365, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4365, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshCommodity();
        }
    }

    /**
     * Confirm handler for the time wheel. It closes the wheel and writes the chosen hour and
     * minute as "hour:minute" into open_time or close_time, depending on mCurTimeWheel, then
     * mirrors the value on the matching label. checkRubberTime later reads that field back.
     */
    public class OnConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SpecialEventCreateInfo mmSpecialEventCreate;

        public OnConfirmClickListener(SpecialEventCreateInfo create) {
            this.mmSpecialEventCreate = create;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4363, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4363, new Class[]{View.class}, Void.TYPE);
            } else if (SpecialEventCreateFragment.this.mTimeWheelWindow != null) {
                SpecialEventCreateFragment.this.mTimeWheelWindow.dismiss();
                if (this.mmSpecialEventCreate != null) {
                    if (SpecialEventCreateFragment.this.mCurTimeWheel.equals(SpecialEventCreateFragment.this.TIME_START)) {
                        String hour = Util.formatTime(SpecialEventCreateFragment.this.mTimeWheelWindow.getHour());
                        String minutes = Util.formatTime(SpecialEventCreateFragment.this.mTimeWheelWindow.getMinute());
                        // The stored string is split on ":" and parsed as integers by
                        // checkRubberTime, so whatever formatTime returns for each part must stay
                        // numeric.
                        this.mmSpecialEventCreate.open_time = hour + ":" + minutes;
                        SpecialEventCreateFragment.this.mRubberStartTime.setText(this.mmSpecialEventCreate.open_time);
                    }
                    if (SpecialEventCreateFragment.this.mCurTimeWheel.equals(SpecialEventCreateFragment.this.TIME_END)) {
                        String hour2 = Util.formatTime(SpecialEventCreateFragment.this.mTimeWheelWindow.getHour());
                        String minutes2 = Util.formatTime(SpecialEventCreateFragment.this.mTimeWheelWindow.getMinute());
                        this.mmSpecialEventCreate.close_time = hour2 + ":" + minutes2;
                        SpecialEventCreateFragment.this.mRubberEndTime.setText(this.mmSpecialEventCreate.close_time);
                    }
                }
            }
        }
    }
}
