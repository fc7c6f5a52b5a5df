/*
 * Offers a list of ready-made SMS replies for an order and starts a SENDTO activity with the
 * chosen text filled in. The constructor lets SingleSelectPopWindow build the list, then initUI
 * fills it with entries from OrderOptionReasonManager. A click dismisses the popup and maps
 * positions 0, 1 and 2 to sendSMS0, sendSMS1 and sendSMS2. Each of those reads the order stored by
 * setOrderInfo, so if no order is set when the user picks an entry, nothing is sent.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderOptionElementAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MsgPopWindow extends SingleSelectPopWindow {
	public static ChangeQuickRedirect changeQuickRedirect;
	private OrderOptionElementAdapter mAdapter;
	private OrderInfo mOrderInfo;
	/**
	 * Positions beyond 2 only close the popup, so the first three entries of getSendMsgArray line
	 * up by position with sendSMS0, sendSMS1 and sendSMS2.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 5888, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 5888, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			// Dismissal comes before the SMS step, so the popup is gone even when the phone check
			// fails and only an alert appears.
			MsgPopWindow.this.dismiss();
			if (position == 0) {
				MsgPopWindow.this.sendSMS0();
			} else if (position == 1) {
				MsgPopWindow.this.sendSMS1();
			} else if (position == 2) {
				MsgPopWindow.this.sendSMS2();
			}
		}
	};

	public MsgPopWindow(Context context, View view) {
		super(context, view);
		init();
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], Void.TYPE);
		} else {
			initUI();
		}
	}

	private void initUI() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Void.TYPE);
			return;
		}
		setTitle(R.string.msg_pop_title);
		setOnItemClickListener(this.mOnItemClickListener);
		// mContext comes from SingleSelectPopWindow; the adapter is attached to the list before
		// the entries are loaded into it.
		this.mAdapter = new OrderOptionElementAdapter(this.mContext);
		getListView().setAdapter(this.mAdapter);
		List<OrderOptionElementItem> list = OrderOptionReasonManager.getInstance().getSendMsgArray();
		this.mAdapter.setGroup(list);
	}

	/**
	 * Builds the order-received text as greeting, user_real_name, the sex field, a comma, the
	 * order prefix, order_id, the closing string and then the shop name in angle brackets, e.g.
	 * greeting + name + sex + "," + prefix + "12345" + closing + "<shop>". Without an order or
	 * order_basic it does nothing. A number rejected by isGlobalPhoneNumber shows
	 * customer_phone_invalid instead.
	 */
	final void sendSMS0() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5891, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5891, new Class[0], Void.TYPE);
		} else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
			if (PhoneNumberUtils.isGlobalPhoneNumber(this.mOrderInfo.order_basic.user_phone)) {
				Resources resources = this.mContext.getResources();
				StringBuffer smsContent = new StringBuffer();
				smsContent.append(resources.getString(R.string.sms_greeting)).append(this.mOrderInfo.order_basic.user_real_name).append(this.mOrderInfo.order_basic.sex).append(",").append(resources.getString(R.string.sms_order_prefix)).append(this.mOrderInfo.order_basic.order_id).append(resources.getString(R.string.sms_order_received_closing)).append("<").append(this.mOrderInfo.order_basic.shop_name).append(">");
				// The smsto: URI carries the recipient and the sms_body extra carries the text;
				// NEW_TASK is added because mContext need not be an Activity, and starting an
				// activity from a non-Activity context requires that flag.
				Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + this.mOrderInfo.order_basic.user_phone));
				intent.putExtra("sms_body", smsContent.toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.mContext.startActivity(intent);
				return;
			}
			AlertMessage.show(R.string.customer_phone_invalid);
		}
	}

	/**
	 * Builds the order-accepted text with the same opening as sendSMS0, then an optional
	 * delivery-time sentence around takeout_average_time, then the closing string and the
	 * bracketed shop name.
	 */
	final void sendSMS1() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5892, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5892, new Class[0], Void.TYPE);
		} else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
			if (PhoneNumberUtils.isGlobalPhoneNumber(this.mOrderInfo.order_basic.user_phone)) {
				Resources resources = this.mContext.getResources();
				StringBuffer smsContent = new StringBuffer();
				smsContent.append(resources.getString(R.string.sms_greeting));
				smsContent.append(this.mOrderInfo.order_basic.user_real_name);
				smsContent.append(this.mOrderInfo.order_basic.sex);
				smsContent.append(",");
				smsContent.append(resources.getString(R.string.sms_order_prefix));
				smsContent.append(this.mOrderInfo.order_basic.order_id);
				smsContent.append(resources.getString(R.string.sms_order_accepted));

				// suppliers get no delivery time estimate in the message
				ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
				// The estimate is added only when shop info exists and the shop is not a supplier,
				// so a null ShopInfo from LoginManager also leaves it out.
				if (!(shopInfo == null || shopInfo.is_supplier)) {
					smsContent.append(resources.getString(R.string.sms_delivery_time_prefix));
					smsContent.append(this.mOrderInfo.order_basic.takeout_average_time);
					smsContent.append(resources.getString(R.string.sms_delivery_time_suffix));
				}

				smsContent.append(resources.getString(R.string.sms_closing));
				smsContent.append("<").append(this.mOrderInfo.order_basic.shop_name).append(">");
				Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + this.mOrderInfo.order_basic.user_phone));
				intent.putExtra("sms_body", smsContent.toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.mContext.startActivity(intent);
				return;
			}
			AlertMessage.show(R.string.customer_phone_invalid);
		}
	}

	/**
	 * The body is only the shop name in angle brackets, e.g. "<shop>", and the user writes the
	 * rest; the null and phone checks match the other two builders.
	 */
	final void sendSMS2() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5893, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5893, new Class[0], Void.TYPE);
		} else if (this.mOrderInfo != null && this.mOrderInfo.order_basic != null) {
			if (PhoneNumberUtils.isGlobalPhoneNumber(this.mOrderInfo.order_basic.user_phone)) {
				StringBuffer smsContent = new StringBuffer();
				smsContent.append("<").append(this.mOrderInfo.order_basic.shop_name).append(">");
				Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + this.mOrderInfo.order_basic.user_phone));
				intent.putExtra("sms_body", smsContent.toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.mContext.startActivity(intent);
				return;
			}
			AlertMessage.show(R.string.customer_phone_invalid);
		}
	}

	/**
	 * Stores only the reference; the sendSMS methods read it at click time, so a later call
	 * changes which order the next message describes.
	 */
	public void setOrderInfo(OrderInfo data) {
		this.mOrderInfo = data;
	}
}
