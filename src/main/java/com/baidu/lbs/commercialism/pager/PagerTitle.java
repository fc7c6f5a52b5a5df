/*
 * A horizontal tab bar. setTitle builds one DotTextView per TitleItem with its text, badge count
 * and top icon, tags each with its index and gives all of them equal width. mCurPage holds the
 * selected index, and refreshSelectedView colours the matching tab as selected and the rest as
 * unselected. A click on a different tab updates mCurPage and then tells the
 * OnTitleSelectedListener, while setCurPage changes the selection without notifying it.
 */
package com.baidu.lbs.commercialism.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.manager.SkinStyleManager;
import com.baidu.lbs.uilib.widget.DotTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PagerTitle extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PagerTitle.class.getName();
    /**
     * Index of the selected tab. It is not checked against the number of titles, so an index out
     * of range leaves every tab unselected.
     */
    int mCurPage = 0;
    private Context mContext;
    private OnTitleSelectedListener mTitleSelectedListener;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2373, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2373, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The tag set in buildPagerTitle gives the tab index, and views without an Integer tag
            // are ignored.
            Object indexObject = v.getTag();
            if (indexObject instanceof Integer) {
                int index = ((Integer) indexObject).intValue();
                // Clicking the tab that is already selected neither redraws nor notifies.
                if (PagerTitle.this.mCurPage != index) {
                    // The selection is redrawn before the listener is told, so the listener
                    // already sees the new mCurPage.
                    PagerTitle.this.setCurPage(index);
                    PagerTitle.this.notifyTitleSelected(index);
                }
            }
        }
    };
    private List<DotTextView> mTitleViews = new ArrayList();
    private TitleItem[] mTitles;

    public interface OnTitleSelectedListener {
        void onTitleSelected(int index);
    }

    public PagerTitle(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void buildPagerTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2377, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2377, new Class[0], Void.TYPE);
        } else if (this.mTitles != null && this.mTitles.length != 0) {
            // A null or empty array skips the rebuild and keeps any tabs built earlier. Otherwise
            // the old views and their list entries are dropped together so the indexes stay in
            // step.
            this.mTitleViews.clear();
            removeAllViews();
            for (int i = 0; i < this.mTitles.length; i++) {
                DotTextView titleView = createDotTextView();
                titleView.setText(this.mTitles[i].title);
                titleView.setCount(this.mTitles[i].count);
                // A bad icon resource is only logged, and the tab is still added without an icon.
                try {
                    titleView.setTextDrawableTop(this.mContext.getResources().getDrawable(this.mTitles[i].iconResid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This index is what the click listener and refreshSelectedView read to tell the
                // tabs apart.
                titleView.setTag(Integer.valueOf(i));
                // Zero width with weight 1 splits the bar equally, so four titles each get a
                // quarter of it. -1 is MATCH_PARENT height.
                LayoutParams casherLayoutParams = new LayoutParams(0, -1);
                casherLayoutParams.weight = 1.0f;
                addView(titleView, casherLayoutParams);
                this.mTitleViews.add(titleView);
            }
            // mCurPage survives a rebuild, so the same index stays highlighted on the new tabs.
            refreshSelectedView();
        }
    }

    private DotTextView createDotTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2380, new Class[0], DotTextView.class)) {
            return (DotTextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2380, new Class[0], DotTextView.class);
        }
        DotTextView dotTextView = new DotTextView(this.mContext);
        // The text is 12dp.
        dotTextView.getmTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // Every tab shares one click listener, which tells the tabs apart by their tag.
        dotTextView.setOnClickListener(this.mOnClickListener);
        return dotTextView;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], Void.TYPE);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    final void notifyTitleSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2379, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2379, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mTitleSelectedListener != null) {
            this.mTitleSelectedListener.onTitleSelected(index);
        }
    }

    private void refreshSelectedView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2378, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2378, new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.mTitleViews.size(); i++) {
            DotTextView view = (DotTextView) this.mTitleViews.get(i);
            Object indexObject = view.getTag();
            if (indexObject instanceof Integer) {
                // The selected tab takes its colour from SkinStyleManager, which chooses between
                // two colour resources. Unselected tabs use one fixed colour.
                if (this.mCurPage == ((Integer) indexObject).intValue()) {
                    view.setSelected(true);
                    view.getmTextView().setTextColor(this.mContext.getResources().getColor(SkinStyleManager.getSkinResource(R.color.seafoamgreen_2, R.color.green_2)));
                } else {
                    view.setSelected(false);
                    view.getmTextView().setTextColor(this.mContext.getResources().getColor(R.color.blue_9));
                }
            }
        }
    }

    public void setCurPage(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2375, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2375, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mCurPage = index;
        refreshSelectedView();
    }

    public void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
        // Only one listener is held. A new call replaces it, and null stops notifications because
        // notifyTitleSelected skips a null listener.
        this.mTitleSelectedListener = listener;
    }

    public void setTitle(TitleItem[] titles) {
        if (PatchProxy.isSupport(new Object[]{titles}, this, changeQuickRedirect, false, 2374, new Class[]{TitleItem[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titles}, this, changeQuickRedirect, false, 2374, new Class[]{TitleItem[].class}, Void.TYPE);
            return;
        }
        // The array is read only while building, so later edits to it show only after the next
        // setTitle call.
        this.mTitles = titles;
        buildPagerTitle();
    }
}
