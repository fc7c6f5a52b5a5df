/*
 * Shows long-lasting toast messages through the application context and keeps at most one on
 * screen at a time. Both public show overloads lead into the private show(Context, String): the
 * resource-id form first turns the id into text, and the text form supplies the app context. The
 * private method cancels whatever toast the shared static mCurToast holds before it shows the new
 * one, so a new message replaces the previous one instead of waiting behind it.
 */
package com.baidu.lbs.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.lbs.commercialism.app.DuApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toast提示
 */
public class AlertMessage {
    /**
     * Every method passes this to PatchProxy.isSupport; when that reports a replacement, the call
     * goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 当前Toast
     */
    private static Toast mCurToast = null;

    /**
     * 弹出提示框
     *
     * @param messageId 消息文本Id
     */
    public static void show(final int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, null, changeQuickRedirect, true, 6713, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, null, changeQuickRedirect, true, 6713, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // An unknown id makes getString throw Resources.NotFoundException, which is not caught
            // here.
            show(DuApp.getAppContext().getResources().getString(messageId));
        }
    }

    /**
     * 弹出提示框
     *
     * @param context 上下文
     * @param message 消息文本
     */
    private static void show(final Context context, final String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 6715, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, 6715, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // The cancel runs even when the new message turns out empty, so a null or empty
            // message only dismisses the current toast.
            if (mCurToast != null) {
                mCurToast.cancel();
            }
            // Any exception from building or showing the toast, such as a call from a thread
            // without a Looper, is swallowed, and no message is shown.
            try {
                if (!TextUtils.isEmpty(message)) {
                    mCurToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    mCurToast.show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 弹出提示框
     *
     * @param message 消息文本
     */
    public static void show(final String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 6714, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, 6714, new Class[]{String.class}, Void.TYPE);
        } else {
            show(DuApp.getAppContext(), message);
        }
    }
}
