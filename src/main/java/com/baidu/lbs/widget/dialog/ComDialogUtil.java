/*
 * Static helpers for direct phone calls and two prepared ComDialog prompts. callUp starts a call
 * intent. showCallFailDialog shows a one-button notice with the service number; tapping its text
 * dials that number through ComDialogUtilCallListener, and OK only dismisses. showCookTimeDialog
 * reads the shop's promised ready time and, only when one exists, offers a button that opens
 * HomeActivity on a given page through ComDialogUtilJumpListener and jumpToFragment. Each dialog
 * is built, wired and shown in a single call, so callers keep no reference to it.
 */
package com.baidu.lbs.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComDialogUtil {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 拨打电话
	 */
	public static void callUp(Context context, String phoneNum) {
		if (PatchProxy.isSupport(new Object[] { context, phoneNum }, null, changeQuickRedirect,
				true, 7145, new Class[] { Context.class, String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { context, phoneNum }, null, changeQuickRedirect,
					true, 7145, new Class[] { Context.class, String.class }, Void.TYPE);
			return;
		}
		// A null or empty number skips the call entirely. An exception from starting the call,
		// such as a missing call permission, is logged with its stack trace instead of thrown.
		if (!TextUtils.isEmpty(phoneNum)) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
			// NEW_TASK lets the call start from any Context, not only an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Log.e("ComDialogUtil", "Unable to start phone call", e);
			}
		}
	}

	/**
	 * 跳转到指定代码位置的Fragment页面
	 */
	static void jumpToFragment(int pageNo) {
		if (PatchProxy
		        .isSupport(new Object[] { pageNo }, null, changeQuickRedirect, true, 7147, new Class[] { Integer.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { pageNo }, null, changeQuickRedirect, true, 7147, new Class[] { Integer.TYPE }, Void.TYPE);
			return;
		}
		// The application context is used rather than a caller's Activity, so the NEW_TASK flag
		// below is needed for startActivity.
		Context context = DuApp.getAppContext();
		Intent intent = new Intent();
		intent.setClass(context, HomeActivity.class);
		intent.putExtra(Constant.KEY_PAGE_NO, pageNo);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 主动拨打电话失败时的提示框
	 */
	public static void showCallFailDialog(Context context) {
		if (PatchProxy.isSupport(new Object[] { context }, null, changeQuickRedirect, true, 7144,
				new Class[] { Context.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { context }, null, changeQuickRedirect, true,
					7144, new Class[] { Context.class }, Void.TYPE);
			return;
		}
		ComDialog dialog = new ComDialog(context);
		dialog.setTitleText("不能拨打顾客电话了");
		// The same resource string is both displayed and later dialed, so the shown number and the
		// called number always match.
		String serviceNum = context
				.getString(R.string.kefu_phone);

		StringBuffer sb = new StringBuffer();
		// The <br/> breaks the line before the number, and the font tag colors only the number.
		sb.append("订单已结束，如有需求，<br/>可联系商服").append("<font color=\"#228fea\">").append(serviceNum)
				.append("</font>");
		dialog.getContentView().setText(Html.fromHtml(sb.toString()));
		// Tapping the text, not a button, dials the service number and then closes the dialog.
		dialog.getContentView().setOnClickListener(
				new ComDialogUtilCallListener(context, serviceNum, dialog));
		dialog.setOkClickListener(new ComDialogUtilDismissListener(dialog));
		// Hiding cancel leaves OK as the only button, and its listener just dismisses.
		dialog.getCancelView().setVisibility(View.GONE);
		dialog.getOkView().setText("我知道了");
		dialog.show();
	}

	public static void showCookTimeDialog(Context context) {
		if (PatchProxy.isSupport(new Object[] { context }, null, changeQuickRedirect, true, 7146, new Class[] { Context.class },
		        Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { context }, null, changeQuickRedirect, true, 7146, new Class[] { Context.class },
			        Void.TYPE);
			return;
		}
		ComDialog dialog = new ComDialog(context);
		StringBuffer sb = new StringBuffer();
		String cookTime = null;
		ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
		// Each link in shopInfoDetail.constract.overtime_agreement is null-checked, so missing
		// shop data leaves cookTime null.
		if (shopInfoDetail != null && shopInfoDetail.constract != null
		        && shopInfoDetail.constract.overtime_agreement != null) {
			cookTime = shopInfoDetail.constract.overtime_agreement.ready_time;
		}

		// With no ready time nothing is shown and the dialog built above is dropped. With a
		// ready_time of "15", %s becomes 15 in the promise message.
		if (!TextUtils.isEmpty(cookTime)) {
			String message = String
			        .format("您已承诺接单后%s分钟内出餐，出餐超时骑士有权离开，我们会为您重新安排骑士。如因此导致订单取消，损失由您承担。", cookTime);
			dialog.getContentView().setText(message);
			dialog.getOkView().setText("查看出餐时间");
			dialog.getCancelView().setText("知道了");
			// OK opens the cook-time page and dismisses. No cancel listener is set here.
			dialog.setOkClickListener(new ComDialogUtilJumpListener(dialog));
			dialog.show();
		}

	}
}
