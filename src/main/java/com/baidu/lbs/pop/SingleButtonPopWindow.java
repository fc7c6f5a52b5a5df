/*
 * Shows a full-width popup with a settable title and one confirm button. The constructor inflates
 * the layout and attaches one listener to the confirm button and a background view, and both of
 * these close the window. Callers can change the title between construction and show(). show()
 * places the window at the left edge of the anchor's window. isShowing lets callers avoid opening
 * it twice.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.SdLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SingleButtonPopWindow {
    /**
     * Static hook checked by PatchProxy in each method except the constructor; when it routes a
     * call, the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = SingleButtonPopWindow.class.getName();

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * Package-visible so the listener can compare a clicked view against it by reference.
     */
    View mClickBgView;
    private View mAnchor;

    private TextView mCallUpTitle;
    /**
     * Confirm button, compared by reference in the listener the same way as mClickBgView.
     */
    TextView mOkView;

    public SingleButtonPopWindow(Context context,View anchor){
        mContext = context;
        mAnchor = anchor;
        init();
    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5932, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5932, new Class[0], Void.TYPE);
            return;
        }
        initUI();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5933, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5933, new Class[0], Void.TYPE);
            return;
        }

        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext
                .getResources().getColor(R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.pop_single_button, null);
        mPopupWindow.setContentView(mContentView);

        mCallUpTitle = (TextView) mContentView.findViewById(R.id.call_up_title);
        mClickBgView = mContentView.findViewById(R.id.popwindow_back_bg_view);
        mClickBgView.setOnClickListener(mOnClickListener);
        mOkView = (TextView) mContentView.findViewById(R.id.call_up_ok);
        // The button label always comes from this string resource; no method here changes it.
        mOkView.setText(R.string.single_button_ok);
        mOkView.setOnClickListener(mOnClickListener);
    }


    public void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5934, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Closing failures are logged under TAG instead of being thrown.
            mPopupWindow.dismiss();
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Reports false if the window was never created, rather than dereferencing a null field.
     */
    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5931, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5931, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * 设置title文字
     * @param resId
     */
    public void setTitle(int resId){
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 5935, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 5935, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The null check keeps this a no-op if the title view was not found in the layout.
        if(mCallUpTitle != null){
            mCallUpTitle.setText(resId);
        }
    }

    /**
     * 设置title文字
     * @param title
     */
    public void setTitle(String title){
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 5936, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 5936, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty title is ignored, so the previous text, or the layout's default, stays
        // visible.
        if(mCallUpTitle != null && !TextUtils.isEmpty(title)) {
            mCallUpTitle.setText(title);
        }
    }

    public void show(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5930, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5930, new Class[0], Void.TYPE);
            return;
        }
        try {
            // With showAtLocation the anchor only supplies the window to attach to. Position comes
            // from Gravity.LEFT and a 0, 0 offset relative to that window, not relative to the
            // anchor itself. Failures are logged.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT,0, 0);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5929, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5929, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Both branches only close the window; clicks from any other view do nothing.
            if(v == mClickBgView) {
                dismiss();
            } else if(v == mOkView) {
                dismiss();
            }
        }
    };
}
