/*
 * Custom LinearLayout for one guide page, holding a title, a subtitle, a picture and a dismiss
 * image, all inflated from a layout into itself. Each of the three constructors stores the context
 * and then runs init, which caches the child views. The setters and hide methods then act only on
 * those cached children. The dismiss image has no listener until setDismissListener is called, and
 * removeDismissListener clears it again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicGuideView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mTitle;
    private TextView mSubtitle;
    private ImageView mPic;
    private ImageView mBtnDismiss;
    /**
     * Kept because init inflates with it; every constructor assigns it before calling init.
     */
    private Context mContext;

    public PicGuideView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PicGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PicGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Runs only after mContext has been assigned, because inflate below reads it.
     */
    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3683, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3683, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search this view's own children.
        View view = inflate(mContext, R.layout.pic_guide_item, this);
        mTitle = (TextView) view.findViewById(R.id.title);
        mSubtitle = (TextView) view.findViewById(R.id.subtitle);
        mPic = (ImageView) view.findViewById(R.id.pic);
        // The dismiss control is a plain ImageView, so it reacts to taps only through the listener
        // set in setDismissListener.
        mBtnDismiss = (ImageView) view.findViewById(R.id.pic_guide_btn_dismiss);
    }

    /**
     * Replaces any earlier listener on the dismiss image; passing null has the same effect as
     * removeDismissListener.
     */
    public void setDismissListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 3684, new Class[]{OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 3684, new Class[]{OnClickListener.class}, Void.TYPE);
            return;
        }
        mBtnDismiss.setOnClickListener(listener);
    }

    public void removeDismissListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3685, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3685, new Class[0], Void.TYPE);
            return;
        }
        mBtnDismiss.setOnClickListener(null);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 3686, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 3686, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        if (PatchProxy.isSupport(new Object[]{subtitle}, this, changeQuickRedirect, false, 3687, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subtitle}, this, changeQuickRedirect, false, 3687, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mSubtitle.setText(subtitle);
    }

    /**
     * resId is a drawable resource id passed straight to setImageResource.
     */
    public void setPic(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3688, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3688, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        mPic.setImageResource(resId);
    }

    /**
     * Util.hideView decides how the title is hidden; no method in this class shows it again, so a
     * reused view keeps the title hidden.
     */
    public void hideTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3689, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3689, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mTitle);
        }
    }

    /**
     * Same as hideTitle, but for the subtitle; once hidden it stays hidden for the life of this
     * view.
     */
    public void hideSubtitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3690, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3690, new Class[0], Void.TYPE);
        } else {
            Util.hideView(mSubtitle);
        }
    }
}
