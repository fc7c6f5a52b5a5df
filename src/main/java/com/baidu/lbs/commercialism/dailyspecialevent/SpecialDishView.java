/*
 * Vertical list of the dishes in one daily special activity, built by setData. Each item becomes a
 * row showing name, prices, stock limit and sales figures, plus a checkbox that pauses or resumes
 * sale through CheckedChangeListener. For a current activity (isHistory 0), an offline button is
 * appended; it opens a confirm dialog whose OK path ends the whole activity. The activity id,
 * context and refresh listener are package-visible because the listener and callback classes read
 * them to send requests and report results to the host screen.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.DishActDishItemInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;

import java.util.List;

public class SpecialDishView extends LinearLayout {

    /**
     * Set by the host screen. The sale callbacks call onRefresh after a sale state change, and
     * OfflineCallback calls onCloseActivity after the activity goes offline.
     */
    public interface OnRefreshListener {
        /**
         * 进行DishList Refresh
         */
        void onRefresh();

        /**
         * 关闭Activity
         */
        void onCloseActivity();
    }

    private List<DishActDishItemInfo> dishInfo;
    private LayoutInflater layoutInflater;
    private ComDialog comDialog;
    /**
     * Activity id sent with every sale and offline request; assigned by setData.
     */
    String dishActId;
    /**
     * A value of 1 hides the sale controls in each row, and 0 adds the offline button; other
     * values do neither.
     */
    private int isHistory;
    OnRefreshListener mRefreshListener;
    Context mContext;

	private View btnlayout;


    /**
     * One listener instance is shared by every row's checkbox; the sale callbacks reattach this
     * same field after reverting a box.
     */
    CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CheckedChangeListener(this);

    private View.OnClickListener offlineClickListener = new OfflineClickListener(this);



    public SpecialDishView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public SpecialDishView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

    final void dismissDialog() {
        if (comDialog != null)
            comDialog.dismiss();
    }

	/**
	 * Rows are inflated with this view as parent but not attached, so they get this LinearLayout's
	 * layout params and setData adds them itself.
	 */
	private View getItemView(DishActDishItemInfo dishInfo) {
		View view = layoutInflater.inflate(R.layout.dish_list_item, this,
				false);
		TextView dishName = (TextView) view
				.findViewById(R.id.dish_item_dishname);
		TextView dishSaledPrice = (TextView) view
				.findViewById(R.id.dish_saled_price);
		TextView dishOrigPrice = (TextView) view
				.findViewById(R.id.dish_orig_price);
		// Strike-through shows the original price as replaced by the special price.
		dishOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		TextView dishPriceState = (TextView) view
				.findViewById(R.id.dish_price_state);
		CheckBox dishStockState = (CheckBox) view
				.findViewById(R.id.dish_stock_state);

		TextView dishStock = (TextView) view
				.findViewById(R.id.dish_item_remainder_pieces);
		TextView dishItemSavedPrice = (TextView) view
				.findViewById(R.id.dish_item_saved_price);
		TextView dishItemSavedTodayPrice = (TextView) view
				.findViewById(R.id.dish_item_saved_today_price);
		TextView dishSaled = (TextView) view.findViewById(R.id.dish_item_saled);
		LinearLayout day_stock_layout = (LinearLayout) view
				.findViewById(R.id.dish_item_remainder);

		dishName.setText(dishInfo.dish_name);
		dishSaledPrice.setText("¥" + dishInfo.rule_price);
		// State "3" colours the special price with dish_saled_price; any other state, null
		// included, uses caigou_red.
		if ("3".equals(dishInfo.dish_state)) {
			dishSaledPrice.setTextColor(getResources().getColor(
					R.color.dish_saled_price));
		} else {
			dishSaledPrice.setTextColor(getResources().getColor(
					R.color.caigou_red));
		}
        dishOrigPrice.setText("¥" + dishInfo.orig_price);
		// Dish managers see the limit as a daily amount, and others see it as a plain count.
		if (LoginManager.getInstance().isDishManage()) {
			dishStock.setText("限 " + dishInfo.day_stock + "件/天");
		} else {
			dishStock.setText("限 " + dishInfo.day_stock + "件");
		}

        dishItemSavedPrice.setText(dishInfo.sell_today);
        dishSaled.setText(dishInfo.sell_total);

		// State "1" labels the row as on sale and "3" as paused; "2" and other values leave the
		// label's visibility as the layout sets it. dish_state must not be null here, since a
		// switch on a null String throws.
		switch (dishInfo.dish_state) {
		case "1":
            dishPriceState.setVisibility(View.VISIBLE);
			dishPriceState.setText("售卖中");
			break;
		case "2":
			break;
		case "3":
            dishPriceState.setVisibility(View.VISIBLE);
			dishPriceState.setText("暂停售卖");
			break;
		}

		// History rows hide today's sales, the checkbox and the state label, and use the paused
		// price colour. The stock block is INVISIBLE rather than GONE, so its space stays.
		if (isHistory == 1) {
			dishItemSavedTodayPrice.setVisibility(View.GONE);
			dishItemSavedPrice.setVisibility(View.GONE);
			dishStockState.setVisibility(View.GONE);
			day_stock_layout.setVisibility(View.INVISIBLE);
			dishPriceState.setVisibility(View.GONE);
            dishSaledPrice.setTextColor(getResources().getColor(R.color.dish_saled_price));
		}

		// CheckedChangeListener reads the dish back from this tag.
		dishStockState.setTag(dishInfo);

		// The checked state is set before the listener is attached, so building a row sends no
		// sale request.
		dishStockState.setChecked(dishInfo.dish_state.equals("1"));
        dishStockState.setOnCheckedChangeListener(mCheckedChangeListener);
		return view;
	}

	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		layoutInflater = LayoutInflater.from(mContext);
	}

    /**
     * The dialog is created once and reused; its text and a new OfflineConfirmListener are set
     * again on each show.
     */
    final void showComdialog() {
        if (comDialog == null) {
            comDialog = new ComDialog(mContext);

        }
        comDialog.getContentView().setText("确定终止此活动?");

        comDialog.setOkClickListener(new OfflineConfirmListener(this));
        comDialog.show();
    }

	/**
	 * A null or empty list leaves the current rows and button untouched. Otherwise all children
	 * are removed and rebuilt, so repeated calls do not stack rows.
	 */
	public void setData(List<DishActDishItemInfo> dishInfo, String dishActId,
			int isHistory) {
		this.dishInfo = dishInfo;
		this.dishActId = dishActId;
		this.isHistory = isHistory;

		if (dishInfo != null && dishInfo.size() != 0) {
			this.removeAllViews();

			for (int i = 0; i < dishInfo.size(); i++) {
				addView(getItemView(dishInfo.get(i)));
			}

			// Only current activities get the offline button, added after the last dish row.
			if (isHistory == 0) {
				// 增加下线按钮
				btnlayout = layoutInflater.inflate(
						R.layout.delivery_apply_joinbusiness_dialog_ckeck_btn,
						this, false);
				((TextView) btnlayout.findViewById(R.id.delivery_apply_ckeck_btn_one)).setOnClickListener(offlineClickListener);
				addView(btnlayout);
			}
		}
	}

	public void setOnRefreshListner(
			OnRefreshListener refreshListener) {
		this.mRefreshListener = refreshListener;
	}


}
