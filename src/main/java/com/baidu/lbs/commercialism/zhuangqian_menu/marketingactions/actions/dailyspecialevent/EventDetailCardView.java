/*
 * Shows a vertical stack of detail cards, one for each entry in a SpecialEventDetail's list.
 * setData stores the data and activity state, then createView clears the layout and builds each
 * card through getItemCard. getItemCard inflates a card, binds its views into the shared m* fields
 * and immediately calls refreshUI, which fills those views, builds the four-item statistics row
 * and hands the entry's dishes to an EventDetailDishView. Because the view fields are overwritten
 * for every card, refreshUI only works on the card just inflated, and after a build the fields
 * point at the last card. setOnRefreshListener must come before setData, since each card receives
 * the listener only while it is being built.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist.SpecialEventInfoRowView;
import com.baidu.lbs.net.type.DishActBasicInfo;
import com.baidu.lbs.net.type.SpecialEventDetail;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class EventDetailCardView extends LinearLayout {
	private Context mContext;
	public static ChangeQuickRedirect changeQuickRedirect;
	private LayoutInflater mLayoutInflater;
	private DishActBasicInfo mDishActBasicInfo;

	// views
	private TextView mEventStatus;
	/**
	 * Bound anew for every card in getItemCard, so these always reference the most recently
	 * inflated card.
	 */
	private TextView mGoodsStatus;
	private TextView mGoodsSetting;
	private TextView mEventTime;
	private TextView mCreateTime;
	private TextView mDistributionRule;
	private TextView mEveryorderLimit;
	private TextView mEverydayLimit;
	private TextView mConflict;

	private EventDetailDishView mDishList;
	private SpecialEventDetail eventData;
	/**
	 * Handed to each card's dish list inside refreshUI; changing it later does not reach cards
	 * that are already built.
	 */
	private EventDetailDishView.OnRefreshListener mOnRefreshListener;
	private String actId;

	private int isHistory;
	/**
	 * Set by setData and passed unchanged to every card's dish list.
	 */
	private int activity_state;

	private LinearLayout mBasicRuleWrapper;
	private SpecialEventInfoRowView mRowView;

	public EventDetailCardView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public EventDetailCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Builds the stats items for entry index, in display order: special-dish count, today's sales,
	 * orders brought in and turnover brought in. Returns an empty list when eventData is null. It
	 * creates items through mRowView, so the current card's row view must already be bound; that
	 * holds because only refreshUI calls this, after getItemCard has bound it.
	 */
	private List<SpecialEventInfoRowView.SpecialEventInfoItem> createRow1Items(
			int index) {
		if (PatchProxy.isSupport(new Object[] { index }, this,
				changeQuickRedirect, false, 4150, new Class[] { int.class },
				List.class)) {
			return (List<SpecialEventInfoRowView.SpecialEventInfoItem>) PatchProxy
					.accessDispatch(new Object[] { index }, this,
							changeQuickRedirect, false, 4150, new Class[] { int.class },
							List.class);

		}
		List<SpecialEventInfoRowView.SpecialEventInfoItem> list = new ArrayList<SpecialEventInfoRowView.SpecialEventInfoItem>();
		if (eventData != null) {
			SpecialEventInfoRowView.SpecialEventInfoItem dishCountItem = mRowView
					.createInfoItem();
			SpecialEventInfoRowView.SpecialEventInfoItem dayDishCountItem = mRowView
					.createInfoItem();
			SpecialEventInfoRowView.SpecialEventInfoItem roidCountItem = mRowView
					.createInfoItem();
			SpecialEventInfoRowView.SpecialEventInfoItem lastCountItem = mRowView
					.createInfoItem();

			// Concatenating with "" turns each field into its text form; unit stays empty for all
			// four items.
			dishCountItem.value = "" + eventData.list.get(index).dish_num;
			dishCountItem.unit = "";
			dishCountItem.desc = "特价菜品数";
			dayDishCountItem.value = "" + eventData.list.get(index).day_sell;
			dayDishCountItem.unit = "";
			dayDishCountItem.desc = "今日销量";

			roidCountItem.value = "" + eventData.list.get(index).order_num;
			roidCountItem.unit = "";
			roidCountItem.desc = "带动订单";

			lastCountItem.value = ""
					+ eventData.list.get(index).order_liushui;
			lastCountItem.unit = "";
			lastCountItem.desc = "带动流水";

			list.add(dishCountItem);
			list.add(dayDishCountItem);
			list.add(roidCountItem);
			list.add(lastCountItem);
		}
		return list;
	}

	private void createView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4146, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4146, new Class[0], Void.TYPE);
			return;
		}
		// With null or empty data this returns before removeAllViews, so cards from an earlier
		// setData stay on screen.
		if (eventData == null || eventData.list.size() == 0)
			return;
		System.out.println(eventData.toString());
		// Clearing first stops repeated setData calls from stacking duplicate cards.
		this.removeAllViews();
		for (int i = 0; i < eventData.list.size(); i++) {
			this.addView(getItemCard(i));
		}

	}

	/**
	 * Inflates against this layout without attaching, so the card gets this LinearLayout's layout
	 * params and createView adds it itself. All field bindings must finish before refreshUI runs,
	 * because refreshUI reads them.
	 */
	private View getItemCard(int index) {
		if (PatchProxy.isSupport(new Object[] { index }, this,
				changeQuickRedirect, false, 4148, new Class[] { int.class },
				View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[] { index },
					this, changeQuickRedirect, false, 4148,
					new Class[] { int.class }, View.class);
		} else {
			View view = mLayoutInflater.inflate(
					R.layout.view_event_detail_card, this, false);
			mBasicRuleWrapper = (LinearLayout) view
					.findViewById(R.id.view_event_detail_card_use_rules);
			mEventStatus = (TextView) view
					.findViewById(R.id.view_event_detail_card_status);
			mDistributionRule = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_distribution_rule);
			mConflict = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_conflict);
			mEverydayLimit = (TextView) view
					.findViewById(R.id.view_event_detail_card_everyday_goods_sell_limit);
			mEveryorderLimit = (TextView) view
					.findViewById(R.id.view_event_detail_card_order_goods_sell_limit);
			mGoodsStatus = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_status);
			mGoodsSetting = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_setting);
			mEventTime = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_event_time);
			mCreateTime = (TextView) view
					.findViewById(R.id.view_event_detail_card_goods_create_time);
			mRowView = (SpecialEventInfoRowView) view
					.findViewById(R.id.view_event_detail_card_goods_static);
			mDishList = (EventDetailDishView) view
					.findViewById(R.id.view_event_detail_card_goods_item);
			refreshUI(index);
			return view;
		}
	}

	/**
	 * Both constructors run this, so the inflater exists before any setData; vertical orientation
	 * stacks the cards top to bottom.
	 */
	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 4147, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 4147, new Class[0], Void.TYPE);
			return;
		}
		setOrientation(LinearLayout.VERTICAL);
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	private void refreshUI(int index) {
		if (PatchProxy.isSupport(new Object[] { index }, this,
				changeQuickRedirect, false, 4149, new Class[] { int.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { index }, this,
					changeQuickRedirect, false, 4149, new Class[] { int.class },
					Void.TYPE);
			return;
		}
		// Indexes come only from createView's loop; a null entry is skipped and its card stays as
		// inflated.
		if (eventData == null || eventData.list.size() < index
				|| eventData.list.get(index) == null)
			return;
		// The goods status view is hidden on every card, whatever the data says.
		Util.hideView(mGoodsStatus);
		// state
		if (eventData.list.get(index).show_base_rule.equals("1")) {
			mEventStatus.setText(eventData.list.get(index).activity_state_desc);
			if (eventData.list.get(index).dish_act_state.equals("0")
					|| eventData.list.get(index).dish_act_state.equals("2")) {// 即将开始或者已经结束
				mEventStatus.setBackgroundResource(R.drawable.event_detail_status_bg);
			} else if (eventData.list.get(index).dish_act_state.equals("1")) {// 进行中
				mEventStatus.setBackgroundResource(R.drawable.event_detail_status_bg);
			}
			mDistributionRule
					.setText(eventData.list.get(index).dish_base_rule.get(0));
			mConflict.setText(eventData.list.get(index).dish_base_rule.get(1));
			mEverydayLimit
					.setText(eventData.list.get(index).dish_base_rule.get(2));
			mEveryorderLimit
					.setText(eventData.list.get(index).dish_base_rule.get(3));
			Util.showView(mEventStatus);
			Util.showView(mBasicRuleWrapper);
		} else {
			Util.hideView(mBasicRuleWrapper);
		}

		// time
		StringBuilder sb = new StringBuilder("");
		if (!TextUtils.isEmpty(eventData.list.get(index).open_time)
				&& !TextUtils.isEmpty(eventData.list.get(index).close_time)) {
			sb.append(eventData.list.get(index).open_time).append("~")
					.append(eventData.list.get(index).close_time);
		}
		mEventTime.setText(new StringBuilder()
				.append(eventData.list.get(index).start_time).append("~")
				.append(eventData.list.get(index).end_time)
				.append(eventData.list.get(index).is_all_open_time.equals("1") ? " 同营业时间"
						: " " + sb.toString()).toString());

		// ctime
		mCreateTime.setText(eventData.list.get(index).create_time);

		// The stats row and dish list are filled last; the dish list receives the entry's
		// dish_act_id, the activity_state from setData and the refresh listener as it is at this
		// moment.
		mRowView.setData(createRow1Items(index));
		mDishList.testSetData(eventData.list.get(index).dish_list,
				eventData.list.get(index).dish_act_id, activity_state);
		mDishList.setOnRefreshListener(mOnRefreshListener);
	}

	/**
	 * Replaces the data and rebuilds all cards in one pass; activity_state goes to every card's
	 * dish list.
	 */
	public void setData(SpecialEventDetail data, String id, int activity_state) {
		if (PatchProxy.isSupport(new Object[] { data, id,
				Integer.valueOf(activity_state) }, this, changeQuickRedirect,
				false, 4145, new Class[] { SpecialEventDetail.class,
						String.class, Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { data, id,
					Integer.valueOf(activity_state) }, this,
					changeQuickRedirect, false, 4145, new Class[] {
							SpecialEventDetail.class, String.class, Integer.TYPE },
					Void.TYPE);
			return;
		}
		eventData = data;
		actId = id;
		this.activity_state = activity_state;
		createView();
	}

	/**
	 * Only stores the listener; call this before setData so the cards receive it.
	 */
	public void setOnRefreshListener(
			EventDetailDishView.OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

}
