/*
 * Draws a white title bar: a horizontal row of equally wide TitleTopItemView entries, with a
 * one-pixel divider along the bottom. The constructors call init to build the empty row and
 * divider. setTitle then rebuilds the items, tagging each with its index and giving them all one
 * shared click listener, which feeds that index back into setCurPage. setCurPage stores the page,
 * marks the matching item selected and then tells the registered listener. Text size and boldness
 * are kept in fields, so they reach both existing items and items built later.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TitleTopItemWrapView extends RelativeLayout {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = TitleTopItemWrapView.class.getName();
  private Context mContext;
  private OnTitleSelectedListener mTitleSelectedListener;
  private List<TitleTopItemView> mTitleViews = new ArrayList<TitleTopItemView>();
  private String[] mTitles;
  private LinearLayout mWrapperView;
  private int mTextSize;
  /**
   * Not reset by setTitle, so after a rebuild with fewer titles it may match no item, and nothing
   * is then shown as selected.
   */
  private int mCurPage = 0;
  private boolean mIsBold = true;
  /**
   * One listener serves every item and tells them apart by the Integer tag each carries.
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
    // Each method below starts the same way: if PatchProxy reports a replacement, the call is
    // handed to it and the rest of the body is skipped.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8039, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8039, new Class[0], Void.TYPE);
      return;
    }
    // A null or empty array returns before anything is cleared, so the previous items stay on
    // screen.
    if ((mTitles == null) || (mTitles.length == 0)) {
      return;
    }
    // Clearing both the list and the layout keeps them in step; without this, each setTitle call
    // would add to the old items.
    mTitleViews.clear();
    mWrapperView.removeAllViews();
    TitleTopItemView itemView;
    for (int i = 0; i < mTitles.length; i++) {
      itemView = new TitleTopItemView(mContext);
      itemView.setTextSize(mTextSize);
      itemView.setTextBold(mIsBold);
      itemView.setOnClickListener(mOnClickListener);
      itemView.setText(mTitles[i]);
      // This index tag is what the click listener and refreshSelectedView read to match an item to
      // mCurPage.
      itemView.setTag(Integer.valueOf(i));
      // Zero width with weight 1 splits the row evenly; three titles each get a third of the
      // width.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
      layoutParams.weight = 1.0F;
      mWrapperView.addView(itemView, layoutParams);
      mTitleViews.add(itemView);
    }
    // Applies the current page to the new items without notifying the listener.
    refreshSelectedView();
  }

  private void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE);
      return;
    }
    setBackgroundColor(getResources().getColor(R.color.white));
    // Default size in pixels, used until setTextSize replaces it.
    mTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.title_top_item_text_size);
    mWrapperView = new LinearLayout(mContext);
    mWrapperView.setOrientation(LinearLayout.HORIZONTAL);
    RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    addView(mWrapperView, wrapperParams);
    View dividerView = new View(mContext);
    dividerView.setBackgroundColor(mContext.getResources().getColor(R.color.common_item_divider));
    // One pixel high, spanning the full width.
    RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
    // The divider is added after the wrapper, so it draws over the titles' bottom edge.
    dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    addView(dividerView, dividerParams);
  }

  private void notifyTitleSelected(int page) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 8041, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 8041, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    if (mTitleSelectedListener != null) {
      mTitleSelectedListener.onTitleSelected(page);
    }
  }

  private void refreshSelectedView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE);
      return;
    }
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView itemView = mTitleViews.get(i);
      Object tag = itemView.getTag();
      if ((tag instanceof Integer)) {
        int index = ((Integer)tag).intValue();
        // When mCurPage is a valid index, exactly one item ends up selected and all others are
        // cleared.
        itemView.setSelected(mCurPage == index);
      }
    }
  }

  public int getCurPage() {
    return mCurPage;
  }

  public void setCurPage(int page) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    // A repeated page is ignored, so tapping the already-selected title sends no callback; there
    // is no range check on page.
    if (mCurPage != page) {
      mCurPage = page;
      refreshSelectedView();
      // Called after the refresh, so the listener already sees the updated selection.
      notifyTitleSelected(mCurPage);
    }
  }

  public void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
    mTitleSelectedListener = listener;
  }

  public void setTextBold(boolean bold) {
    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8037, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Byte.valueOf(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8037, new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }
    // Stored so that items made by a later setTitle also get this style.
    mIsBold = bold;
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView itemView = mTitleViews.get(i);
      if (itemView != null) {
        itemView.setTextBold(bold);
      }
    }
  }

  public void setTextSize(int textSize) {
    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(textSize)}, this, changeQuickRedirect, false, 8036, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Integer.valueOf(textSize)}, this, changeQuickRedirect, false, 8036, new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    mTextSize = textSize;
    for (int i = 0; i < mTitleViews.size(); i++) {
      TitleTopItemView itemView = mTitleViews.get(i);
      if (itemView != null) {
        itemView.setTextSize(mTextSize);
      }
    }
  }

  /**
   * The array is kept by reference and the items are rebuilt at once.
   */
  public void setTitle(String[] titles) {
    if (PatchProxy.isSupport(new Object[]{titles}, this, changeQuickRedirect, false, 8034, new Class[]{String[].class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{titles}, this, changeQuickRedirect, false, 8034, new Class[]{String[].class}, Void.TYPE);
      return;
    }
    mTitles = titles;
    buildPagerTitle();
  }

  /**
   * Called with the new index only when setCurPage actually changes the page.
   */
  public interface OnTitleSelectedListener {
    void onTitleSelected(int page);
  }
}
