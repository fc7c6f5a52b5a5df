/*
 * Lets the user cancel an order. The order id arrives in the launching intent, the user picks a
 * reason from a single-select pop-up list and may type extra text, and confirm sends both to the
 * server. onCreate runs init, which reads the id and wires the listeners and the reason adapter,
 * and then runs refresh. refresh runs again after each pick and each text edit, and it alone
 * decides whether confirm is enabled. mReason is the shared state linking the pop-up, refresh and
 * cancelOrder. Each method with a body first asks PatchProxy whether a Robust patch replaces it,
 * and if so runs that patch instead of the body.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.PopCancelReasonAdapter;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.manager.StarbucksManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderCancelInfo;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseTitleActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String mOrderId;
	private PopCancelReasonAdapter mAdapter;
	/**
	 * Reason picked in the pop-up. It is null until the first pick, which keeps confirm disabled
	 * and makes cancelOrder return early.
	 */
	OrderCancelInfo mReason;
	TextView mReasonView;
	private EditText mReasonEdit;
	/**
	 * Mark that is shown only while the picked reason has status "99", because that reason needs
	 * typed text.
	 */
	private View mReasonEditForceFill;
	private TextView mReasonEditCount;
	View mConfirmView;

	private SingleSelectPopWindow mCancelPopWindow;
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1286, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1286, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // The pop-up closes on every tap. When the tapped row is not an OrderCancelInfo, the
            // selection is left unchanged.
            dismissCancelWindow();
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof OrderCancelInfo) {
                OrderCancelInfo item = (OrderCancelInfo) obj;
                mReason = item;
                refresh();
            }
        }
    };
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1287, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1287, new Class[]{View.class}, Void.TYPE);
            } else if (view == mReasonView) {
                showCancelWindow();
            } else if (view == mConfirmView) {
                cancelOrder();
            }
        }
    };

	/**
	 * After every edit of the free-text field, recounts the remaining characters and rechecks the
	 * confirm button.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1288, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 1288, new Class[]{Editable.class}, Void.TYPE);
            } else {
                refresh();
            }
		}
	};

	/**
	 * Only success is handled here. On success, the detail screen is notified through GlobalEvent,
	 * this screen closes and a success toast appears.
	 */
	private NetCallback<Void> mCancelOrderCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int statusCode, String message, Void result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 1289, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, result}, this, changeQuickRedirect, false, 1289, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else {
                GlobalEvent.sendMsgOrderDetailFinish();
                CancelOrderActivity.this.finish();
                AlertMessage.show(R.string.cancel_order_success);
            }
        }
    };

	@Override
	public View createContentView() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1290, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1290, new Class[0], View.class);
        }
		// Only looks up the views here. Their listeners are attached later, in initUI.
		View root = View.inflate(this, R.layout.act_cancel_order, null);

		mReasonView = (TextView) root.findViewById(R.id.reason);
		mReasonEditForceFill = root.findViewById(R.id.force_fill_mark);
		mReasonEdit = (EditText) root.findViewById(R.id.reason_edit);
		mReasonEditCount = (TextView) root.findViewById(R.id.reason_count);
		mConfirmView = root.findViewById(R.id.confirm);
		return root;
	}

	@Override
	public String getMidText() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1291, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1291, new Class[0], String.class);
        }
		return getResources().getString(R.string.canel_order_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1292, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1292, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
		super.onCreate(savedInstanceState);
		// Running refresh right after init sets the starting state. With no reason picked, confirm
		// starts disabled and the force-fill mark is hidden.
		init();
		refresh();
	}

	private void init() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1293, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1293, new Class[0], Void.TYPE);
            return;
        }
		initReceiveData();

		initUI();
	}

	private void initReceiveData() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1294, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1294, new Class[0], Void.TYPE);
            return;
        }
		Intent data = getIntent();
		if (data != null) {
			// Stays null when the extra is absent, and cancelOrder then sends nothing.
			mOrderId = data.getStringExtra("key_order_id");
		}
	}

	private void initUI() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1295, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1295, new Class[0], Void.TYPE);
            return;
        }
		mReasonView.setOnClickListener(mOnClickListener);

		mReasonEdit.addTextChangedListener(mTextWatcher);

		mConfirmView.setOnClickListener(mOnClickListener);

		mAdapter = new PopCancelReasonAdapter(this);

		List<OrderCancelInfo> reasonGroup = new ArrayList<OrderCancelInfo>();
		List<OrderOptionElementItem> reasonTextList;
		// The Starbucks reason list is used only when both checks pass. Otherwise the general
		// cancel reasons are used.
		if (Constant.isJihe() && StarbucksManager.getInstance().isStarbucks()) {
			// 星巴克
			reasonTextList = OrderOptionReasonManager.getInstance().getCancelReasonStarbucksArray();
		} else {
			reasonTextList = OrderOptionReasonManager.getInstance().getCancelReasonArray();
		}
		if (reasonTextList != null) {
			for (int i = 0; i < reasonTextList.size(); i++) {
				OrderOptionElementItem item = reasonTextList.get(i);
				// Null entries are skipped. A null list still gives the adapter an empty group
				// rather than null.
				if (item != null) {
					OrderCancelInfo info = new OrderCancelInfo();
					// Only status and text are copied, because refresh and cancelOrder read just
					// these two fields.
					info.cancel_reason_status = item.status;
					info.cancel_reason = item.text;
					reasonGroup.add(info);
				}
			}
		}
		mAdapter.setGroup(reasonGroup);
	}

	final void refresh() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1298, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1298, new Class[0], Void.TYPE);
            return;
        }
		if (mReason != null) {
			mReasonView.setText(mReason.cancel_reason);
		}

		// The text is trimmed, so leading and trailing spaces neither count toward the limit nor
		// satisfy the required field.
		String reasonEdit = mReasonEdit.getText().toString().trim();
		// Shows the characters remaining out of 30. For example, typing 12 non-space characters
		// shows 18字.
		int len = 30 - reasonEdit.length();
		mReasonEditCount.setText(len + "字");

		// 更新确认按钮状态
		if (mReason == null) {
			mConfirmView.setEnabled(false);
		} else if ("99".equals(mReason.cancel_reason_status) && reasonEdit.length() == 0) {
			mConfirmView.setEnabled(false);
		} else {
			mConfirmView.setEnabled(true);
		}

		// 更新reason edit相关
		if (mReason != null && "99".equals(mReason.cancel_reason_status)) {
			Util.showView(mReasonEditForceFill);
		} else {
			Util.hideView(mReasonEditForceFill);
		}
	}

	final void showCancelWindow() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1296, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1296, new Class[0], Void.TYPE);
            return;
        }
		// Closing any earlier pop-up first keeps at most one open. A new window is built each
		// time, but it reuses the same adapter and listener.
		dismissCancelWindow();
		mCancelPopWindow = new SingleSelectPopWindow(this, mTitle.getRootView());
		mCancelPopWindow.setTitle(R.string.cancel_reason_title);
		mCancelPopWindow.getListView().setAdapter(mAdapter);
		mCancelPopWindow.setOnItemClickListener(mOnItemClickListener);
		mCancelPopWindow.show();
	}

	final void dismissCancelWindow() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1297, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1297, new Class[0], Void.TYPE);
            return;
        }
		// No pop-up exists before the first showCancelWindow call, and onItemClick also calls this
		// method.
		if (mCancelPopWindow != null) {
			mCancelPopWindow.dismiss();
		}
	}

	final void cancelOrder() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1299, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1299, new Class[0], Void.TYPE);
            return;
        }
		// Confirm can be enabled while the order id is missing. So an empty id, like a missing
		// reason, stops here without a request.
		if (TextUtils.isEmpty(mOrderId) || mReason == null) {
			return;
		}
		String reason_info = mReasonEdit.getText().toString().trim();
		// Sends the picked reason's text and status together with the trimmed free text. The free
		// text may be empty for reasons other than "99". mCancelOrderCallback handles the result.
		NetInterface.cancelOrder(mOrderId, mReason.cancel_reason, reason_info, mReason.cancel_reason_status, mCancelOrderCallback);
	}

}
