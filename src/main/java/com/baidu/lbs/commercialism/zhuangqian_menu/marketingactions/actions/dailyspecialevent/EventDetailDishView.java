/*
 * Builds a vertical list of dish rows for a daily special event by inflating one item layout per
 * dish and filling in its name, prices, stock, selling label and selling checkbox. There are two
 * entry points: setData takes DishActDishItemInfo entries plus a history flag, and testSetData
 * takes DishInfo entries plus an activity state. Both replace the existing rows. Each shown
 * checkbox carries its dish object as its tag and shares one SellingCheckedChangeListener, which
 * reads dishActId, mContext and mOnRefreshListener from this view to send pause or resume
 * requests.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.DishActDishItemInfo;
import com.baidu.lbs.net.type.DishInfo;

import java.util.List;

public class EventDetailDishView extends LinearLayout {
    /**
     * Event id sent with every pause or resume request; set by both data methods and read by
     * SellingCheckedChangeListener.
     */
    String dishActId;

    Context mContext;
    /**
     * Called after a pause or resume succeeds; if it stays null, a successful request only shows a
     * toast.
     */
    OnRefreshListener mOnRefreshListener;
    /**
     * Each getItemView call repoints this to the row it builds, so afterwards it refers to the
     * last row's checkbox.
     */
    CheckBox mSellingCb;
    private LayoutInflater layoutInflater;
    private TextView mDishName;
    private TextView mSpecialPrice;
    private TextView mOriginPrice;
    private TextView mStock;
    private TextView isSelling;
    /**
     * Read only by the DishActDishItemInfo path: 1 hides the checkbox, and any value other than 0
     * labels state "1" as stopped instead of selling.
     */
    private int isHistory;
    /**
     * Read only by the DishInfo path, where 2 hides both the checkbox and the selling label.
     */
    private int activityState;
    /**
     * One instance is shared by every row, and both request callbacks put this same object back
     * after reverting a checkbox.
     */
    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new SellingCheckedChangeListener(this);

    public interface OnRefreshListener {
        void onCloseActivity();

        void onRefresh();
    }

    public EventDetailDishView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public EventDetailDishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * The id and flag are stored before rows are built because initUI reads isHistory. A null or
     * empty list keeps the current rows rather than clearing them.
     */
    public void setData(List<DishActDishItemInfo> infoList, String dishActId,
                        int isHistory) {
        this.dishActId = dishActId;
        this.isHistory = isHistory;
        if (infoList != null && infoList.size() != 0) {
            removeAllViews();
            for (int i = 0; i < infoList.size(); i++) {
                addView(getItemView(infoList.get(i)));
            }
        }

    }

    public void setOnRefreshListener(OnRefreshListener mOnRefreshListener) {
        this.mOnRefreshListener = mOnRefreshListener;
    }

    /**
     * Unlike setData, this returns before storing the id or state when the list is null or empty,
     * so the previous values stay.
     */
    public void testSetData(List<DishInfo> infoList, String dishActId, int state) {
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        this.activityState = state;
        this.dishActId = dishActId;
        int views_num = infoList.size();

        removeAllViews();
        for (int i = 0; i < views_num; i++) {
            addView(getItemView(infoList.get(i)));
        }
    }

    /**
     * Inflated with attachToRoot false because the caller adds the row itself; the widget fields
     * are repointed to this row before initUI fills it.
     */
    private View getItemView(DishActDishItemInfo info) {
        View view = layoutInflater.inflate(
                R.layout.view_daily_special_event_detail_dish_item, this,
                false);
        this.mDishName = (TextView) view.findViewById(R.id.dish_name);
        this.mSpecialPrice = (TextView) view.findViewById(R.id.special_price);
        this.mOriginPrice = (TextView) view.findViewById(R.id.origin_price);
        this.mStock = (TextView) view.findViewById(R.id.stock);
        this.isSelling = (TextView) view.findViewById(R.id.is_selling);
        this.mSellingCb = (CheckBox) view.findViewById(R.id.selling_checkbox);
        initUI(info);
        return view;
    }

    private View getItemView(DishInfo info) {
        View view = layoutInflater.inflate(
                R.layout.view_daily_special_event_detail_dish_item, this,
                false);
        this.mDishName = (TextView) view.findViewById(R.id.dish_name);
        this.mSpecialPrice = (TextView) view.findViewById(R.id.special_price);
        this.mOriginPrice = (TextView) view.findViewById(R.id.origin_price);
        this.mStock = (TextView) view.findViewById(R.id.stock);
        this.isSelling = (TextView) view.findViewById(R.id.is_selling);
        this.mSellingCb = (CheckBox) view.findViewById(R.id.selling_checkbox);
        initUI(info);
        return view;
    }

    private View getSeparateView() {
        View view = new View(mContext);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundColor(getResources().getColor(R.color.dark_gray_line_color));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Runs from both constructors; the inflater must exist before either data method builds rows.
     */
    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 对菜品item内的信息进行设置
     */
    private void initUI(DishActDishItemInfo info) {
        this.mDishName.setText(info.dish_name);
        this.mSpecialPrice.setText("¥" + info.rule_price);
        // State "3" greys the special price; any other state shows it in red.
        if ("3".equals(info.dish_state)) {
            mSpecialPrice.setTextColor(getResources().getColor(R.color.menu_gray));
        } else {
            mSpecialPrice.setTextColor(getResources().getColor(R.color.special_red));
        }

        this.mOriginPrice.setText("¥" + info.orig_price);
        // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
        this.mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        // The stock suffix depends on a login-wide setting: "件/天" for per day, otherwise just "件".
        if(LoginManager.getInstance().isDishManage()){
            this.mStock.setText(info.day_stock + "件/天");
        }else{
            this.mStock.setText(info.day_stock + "件");
        }
        // For states other than "1" and "3", the label keeps the visibility and text it has after
        // inflation.
        switch (info.dish_state) {
            case "1":
                isSelling.setVisibility(View.VISIBLE);
                if (isHistory == 0) {
                    isSelling.setText("售卖中  ");
                } else {
                    isSelling.setText("停止售卖");
                }
                break;
            case "3":
                isSelling.setVisibility(View.VISIBLE);
                isSelling.setText("暂停售卖");
                break;
        }
        // The checked state is set before the listener is attached, so filling the row sends no
        // request.
        if (isHistory == 1) {
            mSellingCb.setVisibility(View.GONE);
        } else {
            mSellingCb.setVisibility(View.VISIBLE);
            mSellingCb.setTag(info);
            if (info.dish_state.equals("1")) {
                mSellingCb.setChecked(true);
            } else {
                mSellingCb.setChecked(false);
            }
            mSellingCb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }

    }

    private void initUI(DishInfo info) {
        this.mDishName.setText(info.dish_name);
        this.mSpecialPrice.setText("¥" + info.rule_price);
        this.mOriginPrice.setText("¥" + info.orig_price);
        this.mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        this.mStock.setText(info.stock + "件/天");
        // Any state other than "1" shows the row as stopped and unchecked.
        if (info.dish_state.equals("1")) {
            isSelling.setText("售卖中  ");
            mSellingCb.setChecked(true);
        } else {
            isSelling.setText("停止售卖");
            mSellingCb.setChecked(false);
        }
        // INVISIBLE keeps the space of the hidden widgets, and no listener is attached in this
        // branch. Otherwise the dish becomes the tag the listener reads.
        if (activityState == 2) {
            mSellingCb.setVisibility(View.INVISIBLE);
            isSelling.setText("停止售卖");
            isSelling.setVisibility(View.INVISIBLE);
        } else {
            isSelling.setVisibility(View.VISIBLE);
            mSellingCb.setVisibility(View.VISIBLE);
            mSellingCb.setTag(info);
            System.out.println(mSellingCb.isChecked());
            mSellingCb
                    .setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }
}
