/*
 * Static helpers for the login forms. They read trimmed EditText text, check for empty account,
 * password and code fields, check that two passwords match, apply an 11-character phone rule, show
 * and hide the soft keyboard, set backgrounds and show toasts. Most checks go through
 * isEditTextEmpty, which treats null, empty and whitespace-only text alike, and report a problem
 * with a string-resource toast through showToast. The checks that take a context return their
 * invalid answer for a null context before any toast is tried, since showToast calls
 * context.getString.
 */
package com.baidu.waimai.pass.ui.utils;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * pass常用工具类
 * 
 */
public class PassUtil {
    
    /**
     * 得到控件value数据trim后的结果
     * 
     * @param et
     *            控件
     * @return value
     */
    public static String getValue(EditText et) {
        // Blank input yields "" instead of null, so callers can call equals on the result; for
        // example "  abc " becomes "abc".
        return isEditTextEmpty(et) ? "" : et.getText().toString().trim();
    }
    
    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity) {
        // Each getCurrentFocus call is checked, because without a focused view there is no window
        // token to hide the keyboard from.
        if (activity != null && activity.getCurrentFocus() != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    
    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity != null && activity.getCurrentFocus() != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                // Hides only when the given view is the input method's current target, using that
                // view's token and flags 0 instead of the focused view's token; view must be
                // non-null here.
                if (imm.isActive(view)) {
                    // 隐藏键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }
    
    /**
     * 判断用户名是否为空
     * 
     * @return true:context为null或控件内容为空;false:控件内容不为空
     */
    public static boolean isAccountNull(Context context, EditText editText, boolean isShowTips) {
        // A null context counts as empty, so the caller treats the input as missing and no toast
        // is attempted.
        if (context == null) {
            return true;
        } else if (isEditTextEmpty(editText)) {
            if (isShowTips) {
                showToast(context, R.string.account_null_tips);
            }
            return true;
        }
        return false;
    }
    
    /**
     * 判断控件内容是否为空
     * 
     * @param editText
     *            控件
     * @return true:控件Text为null或者"" false:控件Text不为空
     */
    public static boolean isEditTextEmpty(EditText editText) {
        // Content counts as present only when the widget, its text, a positive length and
        // non-blank trimmed text all hold; for example "   " has length 3 but trims to "", so it
        // counts as empty.
        return !(editText != null && editText.getText() != null && editText.getText().length() > 0 && !(TextUtils
                .isEmpty(editText.getText().toString().trim())));
    }
    
    /**
     * 判断控件内容是否超出输入长度
     * 
     * @param et
     *            控件
     * @param limit
     *            字数
     * @return true:超出字数
     */
    public static boolean isEditTextLimit(EditText et, int limit) {
        // Counts untrimmed characters and needs a non-null et; for example "abc " with limit 3
        // returns true, because the trailing space counts.
        return et.getText().length() > limit;
    }
    
    /**
     * 验证控件内容是否为空
     * 
     * @param context
     * @param editText
     *            控件
     * @param id
     *            显示提示的文字的id
     * @return true:context为null或控件内容为空;false:控件内容不为空
     */
    public static boolean isEditTextNull(Context context, EditText editText, int id) {
        // Unlike isAccountNull, it always shows the tip for empty content, so id must be a string
        // resource.
        if (context == null) {
            return true;
        } else if (isEditTextEmpty(editText)) {
            showToast(context, id);
            return true;
        }
        return false;
    }
    
    /**
     * 判断密码两个密码输入框内容是否相等
     * 
     * @param context
     * @param pwdEt
     *            输入密码的控件
     * @param rePwdEt
     *            再次输入密码的控件
     * @return true:两次输入均不为空且一致
     */
    public static boolean isPasswordEquals(Context context, EditText pwdEt, EditText rePwdEt) {
        // Here a null context yields false, the not-equal answer; the checks run in order, so only
        // the first problem found gets a toast.
        if (context == null) {
            return false;
        } else if (isEditTextEmpty(pwdEt)) {
            showToast(context, R.string.please_input_new_pwd);
            return false;
        } else if (isEditTextEmpty(rePwdEt)) {
            showToast(context, R.string.please_confirm_new_pwd);
            return false;
        } else if (!getValue(rePwdEt).equals(getValue(pwdEt))) {
            showToast(context, R.string.two_pwd_differ_tips);
            return false;
        }
        
        return true;
    }
    
    /**
     * 判断密码是否为空
     * 
     * @return true:context为null或控件内容为空;false:控件内容不为空
     */
    public static boolean isPasswordNull(Context context, EditText editText, boolean isShowTips) {
        if (context == null) {
            return true;
        } else if (isEditTextEmpty(editText)) {
            if (isShowTips) {
                showToast(context, R.string.password_null_tips);
            }
            return true;
        }
        return false;
    }
    
    /**
     * 验证是否为合法手机号,即11位数,不带“区号”
     * 
     * @param context
     * @param editText
     *            控件
     * @return true:手机号合法； false:手机号为空或不为11位；
     */
    public static boolean isPhoneValid(Context context, EditText editText, boolean isShowError) {
        // 手机号合法性验证
        String phone = getValue(editText);
        // Only the trimmed length is tested: "138 0000 000" has 12 characters and fails, while any
        // 11 characters, digits or not, pass; context is used only when isShowError is true.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            if (isShowError) {
                showToast(context, R.string.please_input_phone);
            }
            return false;
        }
        return true;
    }
    
    /**
     * 判断验证码是否为空
     * 
     * @param context
     * @param editText
     *            控件
     * @return true:context为null或控件内容为空;false:控件内容不为空
     */
    public static boolean isVcodeNull(Context context, EditText editText, boolean isShowTips) {
        if (context == null) {
            return true;
        } else if (isEditTextEmpty(editText)) {
            if (isShowTips) {
                showToast(context, R.string.vcode_null_tips);
            }
            return true;
        }
        return false;
    }
    
    /**
     * 设置控件背景图
     * 
     * @param drawable
     * @param views
     */
    @SuppressWarnings("deprecation")
    public static void setDrawables(Drawable drawable, View... views) {
        // A null or empty array does nothing and null entries are skipped, so the same drawable
        // instance is set on each non-null view.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundDrawable(drawable);
                }
            }
        }
    }
    
    /**
     * 长字数toast显示
     * 
     * @param context
     * @param id
     */
    public static void showLongToast(Context context, int id) {
        // The id is resolved through context.getString before the toast is built, so context must
        // be non-null.
        Toast.makeText(context, context.getString(id), Toast.LENGTH_LONG).show();
    }
    
    /**
     * 长字数toast显示
     * 
     * @param context
     * @param content
     */
    public static void showLongToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
    
    /**
     * 显示键盘
     */
    public static void showSoftInput(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks to show the keyboard only when the input method is not active, using flags 0 on
            // the focused view.
            if (imm != null && !imm.isActive()) {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        }
    }
    
    /**
     * 显示键盘
     */
    public static void showSoftInput(Activity activity, View view) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs a focused view in the activity, but shows the keyboard for the given view when
            // that view is not yet the input method's target.
            if (imm != null && !imm.isActive(view)) {
                imm.showSoftInput(view, 0);
            }
        }
    }
    
    /**
     * 短字数toast显示
     * 
     * @param context
     * @param id
     */
    public static void showToast(Context context, int id) {
        // The resource text is looked up through context, so context must be non-null even though
        // Toast.makeText could take the id directly.
        Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 短字数toast显示
     * 
     * @param context
     * @param content
     */
    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
