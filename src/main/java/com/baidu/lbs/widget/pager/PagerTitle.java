package com.baidu.lbs.widget.pager;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.uilib.widget.DotTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of equal-width title tabs, one per TitleItem. The tab whose Integer tag equals
 * mCurPage is drawn as selected.
 */
public class PagerTitle extends LinearLayout {

    public static final String TAG = PagerTitle.class.getName();
    private Context mContext;
    private List<DotTextView> mTitleViews = new ArrayList<DotTextView>();
    private TitleItem[] mTitles;
    int mCurPage = 0;
    private OnTitleSelectedListener mTitleSelectedListener;
    private View.OnClickListener mOnClickListener = new TitleClickListener(PagerTitle.this);

    public PagerTitle(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void buildPagerTitle() {
        // A null or empty array keeps the tabs that were already built.
        if (mTitles == null || mTitles.length == 0) {
            return ;
        }
        // Both the list and the child views are cleared, so rebuilding with a new array never
        // duplicates tabs.
        mTitleViews.clear();
        removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            DotTextView tv = createDotTextView();
            tv.setText(mTitles[i].title);
            tv.setCount(mTitles[i].count);
            // If the icon resource cannot be loaded, the error is printed and the tab still gets
            // its text and count.
            try {
                tv.setTextDrawableTop(mContext.getResources().getDrawable(mTitles[i].iconResid));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the tag holds the page index of the title
            tv.setTag(i);
            // Zero width with weight 1 splits the strip evenly, e.g. four titles take a quarter
            // each.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(tv, layoutParams);
            mTitleViews.add(tv);
        }
        // mCurPage is kept across rebuilds. If it is not below the new tab count, no tab shows as
        // selected.
        refreshSelectedView();
    }

    private DotTextView createDotTextView() {
        DotTextView dtv = new DotTextView(mContext);
        dtv.getmTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        dtv.setOnClickListener(mOnClickListener);
        return dtv;
    }

    private void init () {
        setOrientation(HORIZONTAL);
    }

    /**
     * Only the click path calls this. setCurPage does not notify, so a page change coming from the
     * pager never loops back as a title selection.
     */
    final void notifyTitleSelected(int index) {
        if (mTitleSelectedListener != null) {
            mTitleSelectedListener.onTitleSelected(index);
        }
    }

    private void refreshSelectedView() {
        for (int i = 0; i < mTitleViews.size(); ++i) {
            DotTextView tv = mTitleViews.get(i);
            Object obj = tv.getTag();
            // Tabs without an Integer tag are left untouched.
            if (obj instanceof Integer) {
                int tag = (Integer) obj;
                if (mCurPage == tag) {
                    tv.setSelected(true);
                    tv.getmTextView().setTextColor(mContext.getResources().getColor(SkinStyleManager.getSkinResource(R.color.seafoamgreen_2, R.color.green_2)));
                } else {
                    tv.setSelected(false);
                    tv.getmTextView().setTextColor(mContext.getResources().getColor(R.color.blue_9));
                }
            }
        }
    }

    /**
     * Updates the highlight only; the title listener is not called.
     */
    protected void setCurPage(int page) {
        mCurPage = page;
        refreshSelectedView();
    }

    protected void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
        mTitleSelectedListener = listener;
    }

    protected void setTitle(TitleItem[] titles) {
        mTitles = titles;
        buildPagerTitle();
    }

    public interface OnTitleSelectedListener {

        void onTitleSelected(int page);
    }
}
