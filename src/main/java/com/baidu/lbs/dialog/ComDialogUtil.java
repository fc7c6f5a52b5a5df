/*
 * Static helpers that build and show common dialogs and carry out the actions behind their
 * buttons. They dial a number, open the home screen at a given page, tell the user a customer can
 * no longer be called, and warn about the shop's promised cooking time. The cooking-time dialog
 * reads shop details from ShopInfoDetailManager and shows nothing when no ready time is known; its
 * OK button opens page 3 of HomeActivity.
 */
package com.baidu.lbs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.type.ShopInfoDetail;
import com.baidu.lbs.uilib.dialog.ComDialog;

public class ComDialogUtil {
	public static void callUp(Context context, String phoneStr) {
        // A null or empty number is ignored. A failure to start the call is logged.
        if (TextUtils.isEmpty(phoneStr)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ComDialogUtil", "Unable to start phone call", e);
        }
	}

	static void jumpToFragment(int pageid) {
		// The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed for
		// startActivity.
		Context ctx = DuApp.getAppContext();
		Intent intent = new Intent();
		intent.setClass(ctx, HomeActivity.class);
		// Callers pass a page number such as 3, which travels to HomeActivity under
		// Constant.KEY_PAGE_NO.
		intent.putExtra(Constant.KEY_PAGE_NO, pageid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	public static void showCallFailDialog(final Context context) {
		final ComDialog dialog = new ComDialog(context);
		dialog.setTitleText("不能拨打顾客电话了");
		// The service number is read from resources once and used both for the highlighted text
		// and for the call.
		final String servicePhone = context.getString(R.string.kefu_phone);

		StringBuffer sb = new StringBuffer();
		sb.append("订单已结束，如有需求，<br/>可联系商服")
				.append("<font color=\"#228fea\">").append(servicePhone)
				.append("</font>");
		dialog.getContentView()
				.setText(Html.fromHtml(sb.toString()));
		// Tapping the message text dials the service line and closes the dialog. OK only closes
		// it, and the cancel button is hidden, so OK is the only button.
		dialog.getContentView().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				callUp(context, servicePhone);
				dialog.dismiss();
			}
		});
		dialog.setOkClickListener(new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
			}
		});
		dialog.getCancelView().setVisibility(View.GONE);
		dialog.getOkView().setText("我知道了");
		dialog.show();
	}

	public static void showCookTimeDialog(final Context context) {
		final ComDialog dialog = new ComDialog(context);
		StringBuffer sb = new StringBuffer();
		ShopInfoDetail shopInfoDetail = ShopInfoDetailManager.getInstance().getShopInfoDetail();
		String cookTime = null;
		// Any of these nested fields may be null; a missing level leaves cookTime null, and the
		// method returns without showing a dialog.
		if (shopInfoDetail != null) {
			if(shopInfoDetail.constract != null) {
				if(shopInfoDetail.constract.overtime_agreement != null) {
					cookTime = shopInfoDetail.constract.overtime_agreement.ready_time;
				}
			}
		}
		if (TextUtils.isEmpty(cookTime)) {
			return;
		}
		// The ready time is inserted as given, e.g. "15" gives "...接单后15分钟内出餐...".
		sb.append(String.format("您已承诺接单后%s分钟内出餐，出餐超时骑士有权离开，我们会为您重新安排骑士。如因此导致订单取消，损失由您承担。", cookTime));
		dialog.getContentView().setText(sb.toString());
		dialog.getOkView().setText("查看出餐时间");
		dialog.getCancelView().setText("知道了");
		dialog.setOkClickListener(new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int i) {
				jumpToFragment(3);
				dialog.dismiss();
			}
		});
		dialog.show();
		return;
	}
}
