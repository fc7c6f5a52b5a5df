/*
 * Builds and shows modal dialogs on top of the ComDialog and ComTipDialog widgets. create
 * assembles a two-button ComDialog, and the showConfirm and showConfirmWithTitle overloads fill in
 * default button text around it, catch any failure and return the shown Dialog or null. showTips
 * builds a single-button ComTipDialog the same way, while createLoadingDialog returns a
 * non-cancelable animated spinner that is not yet shown. In each wrapper the button handler
 * dismisses the dialog before it calls the caller's listener, so a listener always runs against an
 * already-dismissed dialog.
 */
package com.baidu.waimai.cashier.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.waimai.cashier.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 用于弹框显示
 */
public class DialogUtil {
    /**
     * Default cancel-button text for the showConfirm overloads that take no cancel text.
     */
    private static final String CANCEL = "取消";
    /**
     * Default button text for the showTips overloads that take no okText.
     */
    private static final String CONFIRM = "确认";
    private static final String GO_TO_ENABLE_GPS = "请在系统设置中开启定位服务";
    private static final String NO_GPS = "定位服务未开启";
    private static final String SETTINGS = "设置";
    private static final String EXIT_APP = "退出应用";

    private static final String OK = "确定";
    private static final String GO_TO_ENABLE_NETWORK = "请在系统设置中开启网络";
    private static final String CALL = "拨打电话给";
    private static final String CALL_TO = "呼叫";
    private static final String HAS_NEW_VERSION = "有新版本啦，快去更新";
    private static final String UPDATE_NOW = "立即更新";
    private static final String UPDATE_LATER = "稍后更新";

    private static Map<String, Dialog> mDialogMap = new HashMap<String, Dialog>();

    /**
     * 公共弹框接口
     *
     * @param context        context:上下文
     * @param title          title:弹框标题
     * @param message        msg:弹框内容
     * @param cancelText     cancelTitle:取消栏标题
     * @param okText         okTitle:确认栏标题
     * @param cancelListener cancelListener:取消点击事件
     * @param okListener     okListener:确认点击事件
     * @return dialog:返回弹框
     */
    public static Dialog create(final Context context, CharSequence title, CharSequence message, CharSequence cancelText, CharSequence okText,
                                final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnClickListener okListener, boolean cancelable) {
        // Builds the widget, applies the texts and listeners, shows it, and hands back the
        // underlying Dialog rather than the ComDialog wrapper.
        final ComDialog dialog = new ComDialog(context);
        // A blank title leaves the widget's title untouched; showConfirm always passes "" here.
        if (!Util.isEmpty(title)) {
            dialog.setTitleText(String.valueOf(title));
        }
        // Blank button texts keep the widget's own button text, so the "" ok text that showConfirm
        // passes falls back to the ComDialog default.
        if (!Util.isEmpty(cancelText)) {
            dialog.getCancelView().setText(String.valueOf(cancelText));
        }
        if (!Util.isEmpty(okText)) {
            dialog.getOkView().setText(String.valueOf(okText));
        }
        dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The message is parsed as HTML, so markup such as <br> or <font> renders. A null message
        // is turned into the literal text "null" by String.valueOf before parsing.
        dialog.getContentView().setText(Html.fromHtml(String.valueOf(message)));
        dialog.getOkView().setTextColor(Util.getColor(R.color.text_black));
        // An empty message hides the body, so a title-only dialog shows no blank content area.
        if (Util.isEmpty(message)) {
            dialog.getContentView().setVisibility(View.GONE);
        }
        // The widget's click is wrapped so the dialog is always dismissed first; with a null
        // listener the button only closes the dialog.
        dialog.setCancelClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialogInterface, i);
                }
            }
        });

        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(dialogInterface, i);
                }
            }
        });

        // One flag governs both the back key and touches outside the dialog.
        dialog.getDialog().setCancelable(cancelable);
        dialog.getDialog().setCanceledOnTouchOutside(cancelable);
        // The dialog is already visible when it is returned, so callers must not expect to
        // configure it before showing.
        dialog.show();

        return dialog.getDialog();
    }


    /**
     * 创建loading弹框
     *
     * @param context activity的上下文
     * @return dialog
     */
    public static Dialog createLoadingDialog(Context context) {

        // A null context skips the loop and returns null. Otherwise the loop only exits through
        // the return: an OutOfMemoryError while inflating or starting the animation triggers a
        // garbage collection, and the whole build is retried from scratch.
        Dialog dialog = null;
        while (null != context) {
            try {

                View v = View.inflate(context, R.layout.dialog_loading_small, null);// 得到加载view
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
                ImageView imageView = (ImageView) v.findViewById(R.id.img);
                // The background is set from an animation resource so that the following cast to
                // AnimationDrawable succeeds and the frames can be started.
                imageView.setBackgroundResource(R.anim.anim_bear_small_loading);
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                animationDrawable.start();
                dialog = new Dialog(context, R.style.graborder_waiting_dialog);// 创建自定义样式dialog

                dialog.setCancelable(false);// 不可以用“返回键”取消
                dialog.setCanceledOnTouchOutside(false);
                // The content is fixed at a 150dp by 150dp square, converted to pixels for the
                // current screen.
                dialog.setContentView(layout, new LinearLayout.LayoutParams(UIUtil.dp2px(150.0F), UIUtil.dp2px(150.0F)));// 设置布局
                // Returned without being shown; the caller is responsible for show() and
                // dismiss().
                return dialog;

            } catch (OutOfMemoryError e) {
                // 内存不足时回收后重试
                System.gc();
            }

        }
        return dialog;
    }


    /**
     * base dialog
     *
     * @param context    上下文
     * @param msg        内容
     * @param okListener 确认点击事件
     * @return dialog
     */
    public static Dialog showConfirm(final Context context, String msg, DialogInterface.OnClickListener okListener) {
        // Passes "" as ok text so the widget default stays, with no cancel listener and a
        // cancelable dialog.
        return showConfirm(context, msg, CANCEL, "", null, okListener, true);
    }

    /**
     * 带取消点击事件的dialog
     *
     * @param context        上下文
     * @param msg            内容
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     * @return dialog
     */
    public static Dialog showConfirm(final Context context, String msg, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        return showConfirm(context, msg, CANCEL, "", cancelListener, okListener, true);
    }

    /**
     * 自定义确定文案的dialog
     *
     * @param context    上下文
     * @param msg        内容
     * @param okListener 确认点击事件
     * @param okText     确定按钮的文案
     * @return dialog
     */
    public static Dialog showConfirm(final Context context, String msg, String okText, DialogInterface.OnClickListener okListener) {
        return showConfirm(context, msg, CANCEL, okText, null, okListener, true);
    }


    /**
     * 自定义按钮文案的dialog
     *
     * @param context        上下文
     * @param msg            内容
     * @param cancelText     取消文案
     * @param okText         确定文案
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     * @return dialog
     */
    public static Dialog showConfirm(final Context context, String msg, String cancelText, String okText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {

        return showConfirm(context, msg, cancelText, okText, cancelListener, okListener, true);
    }

    /**
     * 全推接口————无标题的dialog
     *
     * @param context        上下文
     * @param msg            内容
     * @param cancelText     取消文案
     * @param okText         确定文案
     * @param cancelListener 取消点击事件
     * @param okListener     确认点击事件
     * @param cancelable     是否可以关闭
     * @return dialog
     */
    public static Dialog showConfirm(final Context context, String msg, String cancelText, String okText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener, boolean cancelable) {
        Dialog dialog = null;
        if (context == null) {
            return dialog;
        }
        try {
            // No title is passed, so the dialog has only a body. create has already shown it. Any
            // Throwable from building or showing is printed and turned into a null return.
            dialog = create(context, "", msg, cancelText, okText, cancelListener, okListener, cancelable);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * Same flow as the seven-argument showConfirm, except that the caller's title is passed
     * through to create.
     */
    public static Dialog showConfirmWithTitle(final Context context, String title, String msg, String cancelText, String okText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener, boolean cancelable) {
        Dialog dialog = null;
        if (context == null) {
            return dialog;
        }
        try {
            dialog = create(context, title, msg, cancelText, okText, cancelListener, okListener, cancelable);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * base dialog
     *
     * @param context 上下文
     * @param message 内容
     * @return dialog
     */
    public static Dialog showTips(final Context context, String message, DialogInterface.OnClickListener okListener) {
        // Uses the CONFIRM text and lets the back key close the dialog.
        return showTips(context, message, CONFIRM, okListener, true);
    }


    /**
     * base dialog
     *
     * @param context  上下文
     * @param message  内容
     * @param listener 点击事件
     * @return dialog
     */
    public static Dialog showTips(final Context context, String message, DialogInterface.OnClickListener listener, boolean canCanceledOnTouchOutside) {
        return showTips(context, message, CONFIRM, listener, canCanceledOnTouchOutside);
    }

    /**
     * base dialog
     *
     * @param context 上下文
     * @param message 内容
     * @param okText  确定文案
     * @param listener 点击事件
     * @return dialog
     */
    public static Dialog showTips(final Context context, String message, String okText, DialogInterface.OnClickListener listener) {
        return showTips(context, message, okText, listener, true);
    }

    /**
     * base dialog
     *
     * @param context 上下文
     * @param message 内容
     * @param okText  确定文案
     * @param listener  点击事件
     * @return dialog
     */
    public static Dialog showTips(final Context context, String message, String okText, final DialogInterface.OnClickListener listener, boolean canCanceledOnTouchOutside) {
        // A null context yields null before any widget is created, so callers must handle a null
        // return.
        if (context == null) {
            return null;
        }
        final ComTipDialog dialog = new ComTipDialog(context);
        dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Unlike create, an empty message is not hidden here, and a null message shows as the text
        // "null".
        dialog.getContentView().setText(Html.fromHtml(String.valueOf(message)));
        dialog.getOkView().setText(okText);
        dialog.setOkClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialogInterface, i);
                }
            }
        });
        // Outside touches never dismiss the tip. The boolean parameter only decides whether the
        // back key can cancel it, whatever its name suggests.
        dialog.getDialog().setCanceledOnTouchOutside(false);
        dialog.getDialog().setCancelable(canCanceledOnTouchOutside);
        dialog.getDialog().show();
        return dialog.getDialog();
    }
}
