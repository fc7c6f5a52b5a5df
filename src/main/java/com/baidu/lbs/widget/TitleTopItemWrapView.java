package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of equal-width titles over a one-pixel bottom divider. The selection is tracked
 * only as an index, mCurPage, which starts at 0.
 */
public class TitleTopItemWrapView extends RelativeLayout {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = TitleTopItemWrapView.class.getName();
  private Context mContext;
  private OnTitleSelectedListener mTitleSelectedListener;
  private List<TitleTopItemView> mTitleViews = new ArrayList<TitleTopItemView>();
  private String[] mTitles;
  private LinearLayout mWrapperView;
  private int mTextSize;
  private int mCurPage = 0;
  private boolean mIsBold = true;
  /**
   * Created as a field initializer, so it exists before init() runs. One instance is shared by
   * every title item.
   */
  private View.OnClickListener mOnClickListener = new TitleTopItemClickListener(this);

  public TitleTopItemWrapView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public TitleTopItemWrapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  private void buildPagerTitle() {
    // When a patch redirect is installed for this method, it runs instead and the body below is
    // skipped.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8039, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8039, new Class[0], Void.TYPE);
      return;
    }
    // A null or empty array returns before clearing, so the previously built items stay on screen.
    if ((mTitles == null) || (mTitles.length == 0)) {
      return;
    }
    // The list and the child views are cleared together so that list index i stays the i-th child.
    mTitleViews.clear();
    mWrapperView.removeAllViews();
    TitleTopItemView localTitleTopItemView;
    for (int i = 0; i < mTitles.length; i++) {
      localTitleTopItemView = new TitleTopItemView(mContext);
      localTitleTopItemView.setTextSize(mTextSize);
      localTitleTopItemView.setTextBold(mIsBold);
      localTitleTopItemView.setOnClickListener(mOnClickListener);
      localTitleTopItemView.setText(mTitles[i]);
      // This tag is the title's index. Both the click listener and refreshSelectedView read it.
      localTitleTopItemView.setTag(Integer.valueOf(i));
      // Width 0 with weight 1 and full height splits the width evenly. For example, three titles
      // each take a third.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -1);
      localLayoutParams.weight = 1.0F;
      mWrapperView.addView(localTitleTopItemView, localLayoutParams);
      mTitleViews.add(localTitleTopItemView);
    }
    // mCurPage is not reset here. If it is at or beyond the new title count, no item shows as
    // selected.
    refreshSelectedView();
  }

  private void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE);
      return;
    }
    setBackgroundColor(getResources().getColor(2131689839));
    // Default size is read before any items are built, so setTitle uses it unless setTextSize ran
    // first.
    mTextSize = mContext.getResources().getDimensionPixelSize(2131296575);
    mWrapperView = new LinearLayout(mContext);
    mWrapperView.setOrientation(LinearLayout.HORIZONTAL);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
    addView(mWrapperView, localLayoutParams1);
    View localView = new View(mContext);
    localView.setBackgroundColor(mContext.getResources().getColor(2131689635));
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-1, 1);
    // Rule 12 is ALIGN_PARENT_BOTTOM. The divider is added after the wrapper, so it draws over the
    // titles' bottom edge.
    localLayoutParams2.addRule(12);
    addView(localView, localLayoutParams2);
  }

  private void notifyTitleSelected(int paramInt) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8041, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8041, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    if (mTitleSelectedListener != null) {
      mTitleSelectedListener.onTitleSelected(paramInt);
    }
  }

  private void refreshSelectedView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE);
      return;
    }
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView localTitleTopItemView = mTitleViews.get(i);
      Object localObject = localTitleTopItemView.getTag();
      if ((localObject instanceof Integer)) {
        int j = ((Integer)localObject).intValue();
        localTitleTopItemView.setSelected(mCurPage == j);
      }
    }
  }

  public int getCurPage() {
    return mCurPage;
  }

  public void setCurPage(int paramInt) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    // Setting the current page again does nothing, so tapping the selected title fires no
    // callback. No bounds check is made.
    if (mCurPage != paramInt) {
      mCurPage = paramInt;
      refreshSelectedView();
      // The listener is called after the items already show the new selection.
      notifyTitleSelected(mCurPage);
    }
  }

  public void setOnTitleSelectedListener(OnTitleSelectedListener paramOnTitleSelectedListener) {
    mTitleSelectedListener = paramOnTitleSelectedListener;
  }

  public void setTextBold(boolean paramBoolean) {
    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8037, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8037, new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }
    // Stored for later rebuilds and also applied to existing items.
    mIsBold = paramBoolean;
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView localTitleTopItemView = mTitleViews.get(i);
      if (localTitleTopItemView != null) {
        localTitleTopItemView.setTextBold(paramBoolean);
      }
    }
  }

  public void setTextSize(int paramInt) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8036, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 8036, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    mTextSize = paramInt;
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView localTitleTopItemView = mTitleViews.get(i);
      if (localTitleTopItemView != null) {
        localTitleTopItemView.setTextSize(mTextSize);
      }
    }
  }

  public void setTitle(String[] paramArrayOfString) {
    if (PatchProxy.isSupport(new Object[]{paramArrayOfString}, this, changeQuickRedirect, false, 8034, new Class[]{String[].class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{paramArrayOfString}, this, changeQuickRedirect, false, 8034, new Class[]{String[].class}, Void.TYPE);
      return;
    }
    // The caller's array is kept by reference. Later edits to it show only after the next rebuild.
    mTitles = paramArrayOfString;
    buildPagerTitle();
  }

  public interface OnTitleSelectedListener {
    void onTitleSelected(int paramInt);
  }
}
