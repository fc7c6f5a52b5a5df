/*
 * Shows a full-screen, dimmed popup explaining a special event, with up to four text lines taken
 * from the data array and a fixed image. Everything is built in the constructor, so the texts
 * cannot change after creation. A cancel icon is the only view wired to close it, but outside taps
 * and the back key can also close it through the window settings. show() and dismiss() swallow and
 * print any exception.
 */
package com.baidu.lbs.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 活动说明pop
 *
 */
public class SpecialEventReadMePopWindow {
    /**
     * Static hook checked by PatchProxy in each method except the constructor; when it routes a
     * call, the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow mPopupWindow;
    private View mContentView;
    ImageView mCancelView;

    private LinearLayout mReadmeTextContainer4;
    private TextView mReadmeText1;
    private TextView mReadmeText2;
    private TextView mReadmeText3;
    private TextView mReadmeText4;
    private ImageView mReadmeImage;

    /**
     * Must hold at least four entries, because init reads indexes 0 to 3 directly. A shorter array
     * throws ArrayIndexOutOfBoundsException and a null array throws NullPointerException during
     * construction.
     */
    private String[] mData;

    private View mAnchor;
    private Context mContext;

    public SpecialEventReadMePopWindow(Context context, View anchor,String[] data){
        mContext = context;
        mAnchor = anchor;
        mData = data;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5940, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5940, new Class[0], Void.TYPE);
            return;
        }
        // Both dimensions use MATCH_PARENT so the popup covers the whole window, not just the area
        // near the anchor.
        mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // This ARGB color has alpha 0x7F over black, which darkens the screen behind the content
        // by about half.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.pop_special_event_readme, null);
        mPopupWindow.setContentView(mContentView);

        mCancelView = (ImageView) mContentView.findViewById(R.id.pop_cancel_readme);
        mReadmeTextContainer4 = (LinearLayout) mContentView.findViewById(R.id.read_me_text_container4);
        mReadmeText1 = (TextView) mContentView.findViewById(R.id.read_me_text1);
        mReadmeText2 = (TextView) mContentView.findViewById(R.id.read_me_text2);
        mReadmeText3 = (TextView) mContentView.findViewById(R.id.read_me_text3);
        mReadmeText4 = (TextView) mContentView.findViewById(R.id.read_me_text4);
        mReadmeImage = (ImageView) mContentView.findViewById(R.id.readme_image);

        // The fourth text row is forced visible, so all four lines always take space.
        mReadmeTextContainer4.setVisibility(View.VISIBLE);
        // A null or empty entry leaves that line with the text from the layout instead of blanking
        // it.
        if(!TextUtils.isEmpty(mData[0])) mReadmeText1.setText(mData[0]);
        if(!TextUtils.isEmpty(mData[1])) mReadmeText2.setText(mData[1]);
        if(!TextUtils.isEmpty(mData[2])) mReadmeText3.setText(mData[2]);
        if(!TextUtils.isEmpty(mData[3])) mReadmeText4.setText(mData[3]);
        // The explanatory image is always the same drawable resource, set as the view's
        // background.
        mReadmeImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.special_event_readme));
        mCancelView.setOnClickListener(mOnClickListener);

    }

    public void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5939, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5939, new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            // Closing failures are printed and swallowed.
            e.printStackTrace();
        }
    }

    public void show(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5938, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5938, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The anchor only supplies the window to attach to; with full-screen size and a 0, 0
            // offset, the popup covers that window.
            mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT,0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5937, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5937, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only the cancel icon is handled here; any other view that reaches this listener is
            // ignored.
            if(v == mCancelView) {
                dismiss();
            }
        }
    };
}
