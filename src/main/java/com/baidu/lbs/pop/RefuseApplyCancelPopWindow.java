/*
 * Lets the user refuse a customer's request to cancel an order, either by picking a preset reason
 * or by typing one. init fills the inherited single-select list with the text of each reason from
 * OrderOptionReasonManager. Clicking the last row opens a CustomDialog with an input field, while
 * any other row sends its text straight away. Both paths end in refuseApplyCancel, which posts the
 * reason for mOrderId through NetInterface; mRefuseCallback then closes the input dialog and
 * reports the outcome.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.ApplyCancelRefuseAdapter;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.manager.OrderOptionReasonManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ApplyCancelReturn;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RefuseApplyCancelPopWindow extends SingleSelectPopWindow {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ApplyCancelRefuseAdapter mAdapter;
	CustomDialog mEditDialog;
	private String mOrderId = "";
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 5898, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 5898, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			// The list closes first, so a null item or an empty custom reason leaves no popup on
			// screen.
			RefuseApplyCancelPopWindow.this.dismiss();
			// The cast relies on the adapter returning the reason strings that init put into it; a
			// null item does nothing.
			String object = (String) parent.getItemAtPosition(position);
			if (object != null) {
				// the last entry lets the user type a custom reason
				if (position == parent.getCount() - 1) {
					RefuseApplyCancelPopWindow.this.showEditPopWindow();
				} else {
					RefuseApplyCancelPopWindow.this.refuseApplyCancel(object);
				}
			}
		}
	};
	private DialogInterface.OnClickListener mEditOkClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5899, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5899, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
			} else if (RefuseApplyCancelPopWindow.this.mEditDialog != null) {
				// Empty text shows refuse_apply_cancel_reason_empty and sends nothing; any other
				// text, up to the 30-character filter and including whitespace-only input, is sent
				// as typed.
				String editText = RefuseApplyCancelPopWindow.this.mEditDialog.getEditText().getText().toString();
				if (TextUtils.isEmpty(editText)) {
					AlertMessage.show(R.string.refuse_apply_cancel_reason_empty);
				} else {
					RefuseApplyCancelPopWindow.this.refuseApplyCancel(editText);
				}
			}
		}
	};
	/**
	 * Both callbacks close the input dialog, so it does not stay open once a request has returned,
	 * whatever the result.
	 */
	private NetCallback<ApplyCancelReturn> mRefuseCallback = new NetCallback<ApplyCancelReturn>() {
		public void onRequestSuccess(int statusCode, String msg, ApplyCancelReturn response) {
			if (PatchProxy.isSupport(new Object[]{Integer.valueOf(statusCode), msg, response}, this, changeQuickRedirect, false, 5900, new Class[]{Integer.TYPE, String.class, ApplyCancelReturn.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{Integer.valueOf(statusCode), msg, response}, this, changeQuickRedirect, false, 5900, new Class[]{Integer.TYPE, String.class, ApplyCancelReturn.class}, Void.TYPE);
				return;
			}
			RefuseApplyCancelPopWindow.this.dismissEditPopWindow();
			if (response != null) {
				// Status 1 is handled as success: a toast, NoticeManager.notice and an
				// order-detail refresh. Any other status sends the refresh-with-alert event
				// instead, and a null response does nothing beyond closing the dialog.
				if (response.status == 1) {
					AlertMessage.show(R.string.refuse_apply_cancel_success);
					NoticeManager.getInstance().notice();
					GlobalEvent.sendMsgOrderDetailRefreshData();
					return;
				}
				GlobalEvent.sendMsgOrderDetailRefreshDataAlert();
			}
		}

		public void onRequestFailure(int statusCode, String errMsg, ApplyCancelReturn response) {
			if (PatchProxy.isSupport(new Object[]{Integer.valueOf(statusCode), errMsg, response}, this, changeQuickRedirect, false, 5901, new Class[]{Integer.TYPE, String.class, ApplyCancelReturn.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{Integer.valueOf(statusCode), errMsg, response}, this, changeQuickRedirect, false, 5901, new Class[]{Integer.TYPE, String.class, ApplyCancelReturn.class}, Void.TYPE);
				return;
			}
			// The parent NetCallback handles the failure first, then the input dialog is closed.
			super.onRequestFailure(statusCode, errMsg, response);
			RefuseApplyCancelPopWindow.this.dismissEditPopWindow();
		}
	};

	public RefuseApplyCancelPopWindow(Context context, View view) {
		super(context, view);
		init();
	}

	/**
	 * Does nothing when the edit dialog was never created, as happens when a preset reason was
	 * picked.
	 */
	final void dismissEditPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5905, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5905, new Class[0], Void.TYPE);
		} else if (this.mEditDialog != null) {
			this.mEditDialog.dismiss();
		}
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5902, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5902, new Class[0], Void.TYPE);
			return;
		}
		setTitle(R.string.refuse_apply_cancel_title);
		setOnItemClickListener(this.mOnItemClickListener);
		this.mAdapter = new ApplyCancelRefuseAdapter(this.mContext);
		getListView().setAdapter(this.mAdapter);
		// Null entries are skipped, so the order of getApplyCancelRefuseReasonArray decides which
		// reason lands in the last row, the one that opens the input dialog.
		List<String> arrReason = new ArrayList<>();
		for (OrderOptionElementItem oeItem : OrderOptionReasonManager.getInstance().getApplyCancelRefuseReasonArray()) {
			if (oeItem != null) {
				arrReason.add(oeItem.text);
			}
		}
		this.mAdapter.setGroup(arrReason);
	}

	/**
	 * Sends the given reason with the current mOrderId; if setOrderId was never called, the
	 * field's initial value is sent.
	 */
	final void refuseApplyCancel(String reason) {
		if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, 5903, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, 5903, new Class[]{String.class}, Void.TYPE);
		} else {
			NetInterface.refuseApplyCancelOrder(this.mOrderId, reason, this.mRefuseCallback);
		}
	}

	final void showEditPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5904, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5904, new Class[0], Void.TYPE);
			return;
		}
		// The dialog is built once and reused on later clicks, so its title, length filter, hint
		// and OK listener are set only on first use.
		if (this.mEditDialog == null) {
			this.mEditDialog = new CustomDialog(this.mContext);
			this.mEditDialog.enableSoftInputAutoShow(true);
			this.mEditDialog.setTitleText("\u62d2\u7edd\u53d6\u6d88\u8ba2\u5355\u539f\u56e0");
			// LengthFilter(30) stops the text from growing past 30 characters, whether it is typed
			// or pasted.
			InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(30)};
			this.mEditDialog.getEditText().setFilters(filters);
			this.mEditDialog.getEditText().setHint("\u8bf7\u8f93\u5165\u62d2\u7edd\u7406\u7531\uff0c\u6700\u591a30\u4e2a\u6c49\u5b57\uff0c\u987e\u5ba2\u4f1a\u770b\u5230\u54e6~");
			this.mEditDialog.setOkClickListener(this.mEditOkClickListener);
		}
		this.mEditDialog.show();
	}

	/**
	 * Call this before a reason is chosen, since refuseApplyCancel reads the field when it sends
	 * the request.
	 */
	public void setOrderId(String orderId) {
		this.mOrderId = orderId;
	}
}
