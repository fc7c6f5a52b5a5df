/*
 * Shows the dishes of one daily-special activity as a vertical list of rows and lets the merchant
 * pause or resume selling each dish, or end the whole activity. setData stores the activity id and
 * history flag, then builds one row per dish through getItemView, plus a stop button only for
 * non-history activities. Each row's switch shares one listener that calls the stop or recover
 * endpoint and puts the switch back if the request fails. Results reach the host through
 * OnRefreshListener: a refresh after a pause or resume succeeds, and a close request after the
 * activity is ended.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishActDishItemInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 类：Descroption  餐品信息表
 */
public class SpecialDishView extends LinearLayout {
    /**
     * Robust hook; every method below first asks PatchProxy whether a replacement is registered
     * under its id and, if so, delegates to it and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional host callback; each use is null-checked, so the view works without one but then
     * never asks for a refresh or close.
     */
    OnRefreshListener mRefreshListener;
    Context mContext;
    private LayoutInflater layoutInflater;
    private View btnlayout;
    private ComDialog comDialog;
    private List<DishActDishItemInfo> dishInfo;
    /**
     * Set by setData and sent with every stop, recover and offline request, so setData must run
     * before any switch or the stop button can be used.
     */
    String dishActId;
    /**
     * 1 marks a past activity (read-only rows, no stop button) and 0 a running one; other values
     * get neither the history styling nor the stop button.
     */
    private int isHistory;

    public SpecialDishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SpecialDishView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Shared by every row's switch. Checked sends a recover request and unchecked a stop request
     * for the dish stored in the switch's tag.
     */
    CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, 4180, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 4180, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // getItemView stores the row's DishActDishItemInfo as the switch tag, which is how
            // this one listener knows which dish was toggled.
            DishActDishItemInfo tag = (DishActDishItemInfo) buttonView.getTag();
            if (isChecked) {
                StatService.onEvent(mContext, "create_special_event", "天天特价详情页恢复销售");
                NetInterface.recoverSellDish(dishActId, tag.dish_id, new NetCallback<Void>() {
                    @Override
                    public void onRequestFailure(int state, String msg, Void data) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect, false, 4177,
                                new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect,
                                    false, 4177, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        } else {
                            super.onRequestFailure(state, msg, data);
                            // Restores the switch after a failed request. The listener is removed
                            // first because setChecked would otherwise fire it again and send an
                            // opposite request; it is then put back.
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(false);
                            buttonView.setOnCheckedChangeListener(mCheckedChangeListener);
                        }

                    }

                    @Override
                    public void onRequestSuccess(int state, String msg, Void data) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect, false, 4176,
                                new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect,
                                    false, 4176, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        } else {
                            Toast.makeText(mContext, "恢复售卖成功", Toast.LENGTH_SHORT).show();

                            // The switch is not re-synced here; the host is expected to reload the
                            // data, which rebuilds the rows via setData.
                            if (mRefreshListener != null) {
                                mRefreshListener.onRefresh();
                            }
                        }

                    }
                });
            } else {
                StatService.onEvent(mContext, "create_special_event", "天天特价详情页暂停销售");
                NetInterface.stopSellDish(dishActId, tag.dish_id, new NetCallback<Void>() {
                    @Override
                    public void onRequestFailure(int state, String msg, Void data) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect, false, 4179,
                                new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect,
                                    false, 4179, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        } else {
                            super.onRequestFailure(state, msg, data);
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(true);
                            buttonView.setOnCheckedChangeListener(mCheckedChangeListener);
                        }

                    }

                    @Override
                    public void onRequestSuccess(int state, String msg, Void data) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect, false, 4178,
                                new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(state), msg, data}, this, changeQuickRedirect,
                                    false, 4178, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                        } else {
                            Toast.makeText(mContext, "暂停售卖成功", Toast.LENGTH_SHORT).show();
                            if (mRefreshListener != null) {
                                mRefreshListener.onRefresh();
                            }
                        }

                    }
                });
            }
        }
    };


    /**
     * onRefresh follows a successful pause or resume and onCloseActivity follows a successful
     * offline of the whole activity.
     */
    public interface OnRefreshListener {
        public void onRefresh();

        public void onCloseActivity();
    }

    /**
     * Attached to the stop button that setData adds for running activities; it only asks for
     * confirmation and does not call the server itself.
     */
    private View.OnClickListener offlineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4181, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4181, new Class[]{View.class}, Void.TYPE);
            } else {
                showComdialog();
            }
        }
    };

    /**
     * Inflates one dish row without attaching it (setData adds it) and fills names, prices, stock
     * and sales from the item. The status label and price colour follow dish_state: "1" shows the
     * selling label, "3" the paused label with the second colour, and "2" changes no label.
     */
    private View getItemView(DishActDishItemInfo item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4186, new Class[]{DishActDishItemInfo.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4186, new Class[]{DishActDishItemInfo.class}, View.class);
        }
        View view = layoutInflater.inflate(R.layout.dailyitem, this, false);
        TextView dish_name = (TextView) view.findViewById(R.id.dish_name);
        TextView rule_price = (TextView) view.findViewById(R.id.rule_price);
        TextView orig_price = (TextView) view.findViewById(R.id.orig_price);
        // Setting the flags this way replaces any existing paint flags and draws the original
        // price struck through and antialiased.
        orig_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView state = (TextView) view.findViewById(R.id.tv_hint);
        CheckBox cb_switchbtn = (CheckBox) view.findViewById(R.id.cb_switchbtn);
        TextView day_stock = (TextView) view.findViewById(R.id.day_stock);
        TextView sell_today = (TextView) view.findViewById(R.id.sell_today);
        TextView today_sell = (TextView) view.findViewById(R.id.today_sell);
        TextView sell_total = (TextView) view.findViewById(R.id.sell_total);
        LinearLayout dishinfo = (LinearLayout) view.findViewById(R.id.dish_info);
        dish_name.setText(item.dish_name);
        rule_price.setText("¥" + item.rule_price);
        if ("3".equals(item.dish_state)) {
            rule_price.setTextColor(getResources().getColor(R.color.twocolor));
        } else {
            rule_price.setTextColor(getResources().getColor(R.color.onecolor));
        }
        orig_price.setText("¥" + item.orig_price);


        // The same day_stock number gets a per-day suffix only when the login reports dish
        // management, for example 20 renders as "限 20件/天" instead of "限 20件".
        if (LoginManager.getInstance().isDishManage()) {
            day_stock.setText("限 " + item.day_stock + "件/天");
        } else {
            day_stock.setText("限 " + item.day_stock + "件");
        }
        sell_today.setText(item.sell_today);
        sell_total.setText(item.sell_total);
        switch (item.dish_state) {
            case "1":
                state.setVisibility(View.VISIBLE);
                state.setText("售卖中");
                break;
            case "2":
                break;
            case "3":
                state.setVisibility(View.VISIBLE);
                state.setText("暂停售卖");
                break;
        }

        // History rows hide the switch, today's sales and the status label, blank the dish_info
        // block while keeping its space, and force the second price colour over whatever
        // dish_state chose above.
        if (isHistory == 1) { // 是历史活动
            today_sell.setVisibility(View.GONE);
            sell_today.setVisibility(View.GONE);
            cb_switchbtn.setVisibility(View.GONE);
            dishinfo.setVisibility(View.INVISIBLE);
            state.setVisibility(View.GONE);
            rule_price.setTextColor(getResources().getColor(R.color.twocolor));
        }
        cb_switchbtn.setTag(item);
        // The initial state is set before the listener is attached, so building a row never sends
        // a stop or recover request; only state "1" starts checked.
        cb_switchbtn.setChecked(item.dish_state.equals("1"));
        cb_switchbtn.setOnCheckedChangeListener(mCheckedChangeListener);
        return view;
    }

    /**
     * Called from both constructors; the inflater it creates is needed by getItemView and setData.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4184, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4184, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Builds the confirmation dialog lazily and reuses it afterwards; the text and OK listener are
     * set again on each call, which replaces the previous listener.
     */
    final void showComdialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4187, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4187, new Class[0], Void.TYPE);
            return;
        }
        if (comDialog == null) {
            comDialog = new ComDialog(mContext);
        }
        comDialog.getContentView().setText("确定终止此活动?");
        comDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4183,
                        new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect,
                            false, 4183, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    StatService.onEvent(mContext, "create_special_event", "天天特价详情页终止活动");
                    // The dialog closes before the request is sent, so a repeated tap cannot start
                    // a second offline call from the same dialog.
                    dismissDialog();
                    // Only success is overridden here, so a failure is left to NetCallback's
                    // default handling and the activity stays open.
                    NetInterface.offlinedishAct(dishActId, new NetCallback<Void>() {
                        @Override
                        public void onRequestSuccess(int status, String errorMsg, Void data) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(status), errorMsg, data}, this, changeQuickRedirect,
                                    false, 4182, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(status), errorMsg, data}, this, changeQuickRedirect,
                                        false, 4182, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                            } else {
                                AlertMessage.show(mContext.getString(R.string.offline_success));
                                if (mRefreshListener != null) {
                                    mRefreshListener.onCloseActivity();
                                }
                            }
                        }
                    });

                }
            }
        });
        comDialog.show();
    }


    /**
     * Safe to call before the dialog was ever created because of the null check.
     */
    final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4188, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4188, new Class[0], Void.TYPE);
        } else if (comDialog != null) {
            comDialog.dismiss();
        }
    }


    /**
     * 设置内容
     */
    public void setData(List<DishActDishItemInfo> dishInfo, String dishActId, int isHistory) {
        // Stores the arguments before the empty check, so even a null or empty list updates the
        // activity id and history flag, but it returns without clearing the current rows.
        if (PatchProxy.isSupport(new Object[]{dishInfo, dishActId, new Integer(isHistory)}, this, changeQuickRedirect, false, 4185,
                new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishInfo, dishActId, new Integer(isHistory)}, this,
                    changeQuickRedirect, false, 4185, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dishInfo = dishInfo;
        this.dishActId = dishActId;
        this.isHistory = isHistory;
        if (dishInfo == null || dishInfo.size() == 0) {
            return;
        }
        // Clearing first makes repeated calls, such as a refresh after a pause, replace the rows
        // rather than append to them.
        removeAllViews();
        for (int i = 0; i < dishInfo.size(); i++) {
            addView(getItemView(dishInfo.get(i)));
        }
        // The stop button is added last, so it always sits below the dish rows.
        if (isHistory == 0) {
            btnlayout = layoutInflater.inflate(R.layout.stopselling, this, false);
            TextView btn_stop = (TextView) btnlayout.findViewById(R.id.btn_stop);
            btn_stop.setOnClickListener(offlineClickListener);
            addView(btnlayout);
        }
    }

    public void setOnRefreshListner(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }
}
