/*
 * Draws one selectable row of the day-range picker: a blue text label on the left and a check icon
 * on the right, both built in code during construction. A caller hands it a BookDay through
 * setBookDay. refresh then copies the day's displayName into the label and copies its isSelected
 * flag onto the selected state of the row and label and onto the check icon's visibility. The row
 * keeps only a reference to the BookDay, so changes to that day's fields show only after
 * setBookDay is called again.
 */
package com.baidu.lbs.widget.manage;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.model.BookDay;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AcrossDayBookItemView extends RelativeLayout {
    /**
     * Consulted by PatchProxy at the top of each method below; when PatchProxy.isSupport accepts a
     * call, accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BookDay mBookDay;
    private ImageView mCheckView;
    private int mEdgeMargin;
    private int mItemHeight;
    private int mTextSize;
    private TextView mTitleView;
    private Context mContext;

    public AcrossDayBookItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AcrossDayBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // If this call is redirected, the children are never created here, so mTitleView and
        // mCheckView stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7495, new Class[0], Void.TYPE);
            return;
        }
        setBackgroundResource(R.drawable.across_day_book_item_bg);
        Resources resources = mContext.getResources();
        // These dimensions are read as pixel values, so the label's text size is later set with
        // COMPLEX_UNIT_PX to avoid scaling it by density a second time.
        mTextSize = resources.getDimensionPixelSize(R.dimen.enter_multy_left_text_size);
        mEdgeMargin = resources.getDimensionPixelSize(R.dimen.enter_multy_title_add_padding);
        mItemHeight = resources.getDimensionPixelSize(R.dimen.enter_multy_item_height);

        mTitleView = new TextView(mContext);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        mTitleView.setTextColor(resources.getColor(R.color.com_text_blue));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The label gets a fixed height of mItemHeight, so the row is at least that tall. The same
        // mEdgeMargin is later used as the check icon's right margin, which keeps both ends evenly
        // inset.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, mItemHeight);
        layoutParams.leftMargin = mEdgeMargin;
        addView(mTitleView, layoutParams);

        mCheckView = new ImageView(mContext);
        mCheckView.setImageResource(R.drawable.across_day_book_check);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParams.rightMargin = mEdgeMargin;
        addView(mCheckView, checkParams);
    }

    private void refresh() {
        // A null day leaves the label text, the selection state and the check icon exactly as they
        // were.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7496, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7496, new Class[0], Void.TYPE);
        } else if (mBookDay != null) {
            mTitleView.setText(mBookDay.displayName);
            if (mBookDay.isSelected) {
                setSelected(true);
                mTitleView.setSelected(true);
                mCheckView.setVisibility(VISIBLE);
            } else {
                setSelected(false);
                mTitleView.setSelected(false);
                // INVISIBLE keeps the icon's space reserved in the layout while hiding it.
                mCheckView.setVisibility(INVISIBLE);
            }
        }
    }

    public BookDay getBookDay() {
        return mBookDay;
    }

    public void setBookDay(BookDay bookDay) {
        if (PatchProxy.isSupport(new Object[]{bookDay}, this, changeQuickRedirect, false, 7494, new Class[]{BookDay.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookDay}, this, changeQuickRedirect, false, 7494, new Class[]{BookDay.class}, Void.TYPE);
            return;
        }
        // Only the reference is stored. AcrossDayBookView's click handler changes this same
        // object, then rebinds it here to repaint the row.
        mBookDay = bookDay;
        refresh();
    }
}
