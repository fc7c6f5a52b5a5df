/*
 * Fills a coupon explanation window from a caller-supplied string array and a coupon type number,
 * then shows or hides it on request. The constructor stores all four arguments before calling
 * init. init builds a full-size window, inflates the layout, copies the first three strings into
 * their text views, decides whether a fourth line appears and picks an image by type. mData is
 * read only in init, so new content needs a new instance. After construction, only show, dismiss
 * and the cancel icon act on the window.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponReadMePopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mAnchor;
    private View mContentView;
    ImageView mCancelView;
    private ImageView mReadmeImage;
    private TextView mReadmeText1;
    private TextView mReadmeText2;
    private TextView mReadmeText3;
    private TextView mReadmeText4;
    private LinearLayout mReadmeTextContainer4;
    /**
     * init always reads indexes 0 to 2 and reads index 3 only for type 1. The array therefore
     * needs three entries, or four when the type is 1.
     */
    private String[] mData;
    /**
     * Types 1, 2 and 3 get an image, and only type 1 can show the fourth line. Any other value
     * hides that line and leaves the image as inflated.
     */
    private int mCouponType;
    /**
     * Only the cancel icon is handled; a click from any other view does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5849, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5849, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mCancelView) {
                dismiss();
            }
        }
    };

    /**
     * constuctor
     */
    public CouponReadMePopWindow(Context context, View anchor, String[] data, int couponType) {
        mContext = context;
        mAnchor = anchor;
        mData = data;
        mCouponType = couponType;
        // init is called last, because it reads mData and mCouponType.
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Void.TYPE);
            return;
        }
        // The window is created with both dimensions MATCH_PARENT, and its content is attached
        // after inflation.
        mPopupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The translucent background goes together with outside-touchable, so taps outside the
        // content close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.coupon_readme_layout, null);
        mPopupWindow.setContentView(mContentView);

        mCancelView = (ImageView) mContentView.findViewById(R.id.iv_cancel);
        mReadmeTextContainer4 = (LinearLayout) mContentView.findViewById(R.id.readme_container4);
        mReadmeText1 = (TextView) mContentView.findViewById(R.id.readme_text1);
        mReadmeText2 = (TextView) mContentView.findViewById(R.id.readme_text2);
        mReadmeText3 = (TextView) mContentView.findViewById(R.id.readme_text3);
        mReadmeText4 = (TextView) mContentView.findViewById(R.id.readme_text4);
        mReadmeImage = (ImageView) mContentView.findViewById(R.id.readme_image_view);

        // An empty or null entry skips setText, and the view keeps the layout's own text. For
        // example, with data {"a", "", "c"} the first view shows "a", the second keeps its
        // default, and the third shows "c".
        if (!TextUtils.isEmpty(mData[0])) {
            mReadmeText1.setText(mData[0]);
        }
        if (!TextUtils.isEmpty(mData[1])) {
            mReadmeText2.setText(mData[1]);
        }
        if (!TextUtils.isEmpty(mData[2])) {
            mReadmeText3.setText(mData[2]);
        }
        // only coupon type 1 shows the fourth text line
        if (mCouponType == 1 && !TextUtils.isEmpty(mData[3])) {
            mReadmeTextContainer4.setVisibility(View.VISIBLE);
            mReadmeText4.setText(mData[3]);
        } else {
            mReadmeTextContainer4.setVisibility(View.GONE);
        }

        // coupon types 1 and 3 share one image, type 2 has its own
        if (mCouponType == 1 || mCouponType == 3) {
            mReadmeImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.coupon_read_me_lottery));
        } else if (mCouponType == 2) {
            mReadmeImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.weixin_couple));
        }

        // The listener is attached only after the views are filled, at the end of init.
        mCancelView.setOnClickListener(mOnClickListener);
    }



    /**
     * 显示弹窗
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5850, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5850, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Placed in the anchor's window with Gravity.LEFT and zero offsets; any exception is
            // printed instead of thrown.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏弹窗
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The same exception handling applies whether dismiss comes from the caller or from
            // the cancel icon.
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
