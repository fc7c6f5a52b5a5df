package com.baidu.waimai.pass.ui.utils;

import com.baidu.lbs.commercialism.R;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 对话框显示
 * 
 */
public class DialogUtil {
    
    /**
     * Holds only the most recent dialog. Each create call replaces it, so dismissLoadingDialog
     * closes only the latest one.
     */
    private static Dialog sLoadingDialog;

    /**
     * 创建并显示自定义的加载对话框
     *
     * @param context
     * @return 加载对话框
     */
    public static Dialog createLoadingDialog(Context context) {
        // Any failure is printed and swallowed. The method then returns whatever dialog was stored
        // before, or null.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.wmpass_layout_loading_dialog, null);// 得到加载view

            LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_loading);// 加载布局
            TextView tvLoadingText = (TextView) v.findViewById(R.id.tv_loading);
            tvLoadingText.setText("加载中...");

            sLoadingDialog = new Dialog(context, R.style.WmpassLoadingDailog);// 创建自定义样式dialog

            sLoadingDialog.setCancelable(true);// 可以用“返回键”取消
            sLoadingDialog.setCanceledOnTouchOutside(false);// 设置触摸屏幕时dialog不取消
            // The ll_loading layout (the inflated root) becomes the dialog content.
            sLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
            sLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sLoadingDialog;

    }

    /**
     * Only clears the stored reference if no dialog was created or it is already hidden. Errors
     * from dismiss are swallowed.
     */
    public static void dismissLoadingDialog() {
        try {
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
            sLoadingDialog = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
