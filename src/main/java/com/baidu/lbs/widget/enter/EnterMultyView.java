/*
 * Builds a vertical list widget with a title row and a set of item rows. The title row has a left
 * label and a right add label with an icon. Below it, each string gets one full-width row, with
 * thin inset dividers between rows. Construction loads sizes and colours in initDimen, then builds
 * the title and an empty item container in initUI. setItems copies strings into mItems, and
 * refresh rebuilds every row from scratch. All rows share one delete listener and one text
 * listener, which read an Integer tag from the clicked view and pass it as the index to
 * notifyItemDel or notifyItemTxtClick. Most methods first ask PatchProxy whether
 * changeQuickRedirect has a redirect; if so they hand the call to PatchProxy.accessDispatch and
 * skip their own body.
 */
package com.baidu.lbs.widget.enter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class EnterMultyView extends LinearLayout
{
    /**
     * Static, so one value is shared by every instance; every PatchProxy guard in this class
     * passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon shown to the right of mTitleRight's text, loaded once in initUI.
     */
    protected Drawable addBtn;
    protected Context mContext;
    protected int mDividerColor;
    /**
     * The view's own list of the strings on screen, changed only through setItems. Row i's
     * callbacks report i as a position in this list as it stood when refresh last ran.
     */
    protected List<String> mItems;
    /**
     * Holds item rows and dividers interleaved, so a child index is not an item index: n items
     * give 2n-1 children.
     */
    protected LinearLayout mItemWrapper;
    /**
     * One instance is shared by every row; the row is told apart only by the clicked view's tag.
     */
    protected View.OnClickListener mItemDelClickListener;
    protected View.OnClickListener mItemTxtClickListener;
    protected View.OnClickListener mOnAddClickListener;
    /**
     * May stay null; notifyItemDel then drops the event.
     */
    private OnItemDelListener mOnItemDelListener;
    private OnItemTxtClickListener mOnItemTxtClickListener;
    protected TextView mTitleLeft;
    RelativeLayout mTitleWrapper;
    protected TextView mTitleRight;
    /**
     * Pixel height used for the title row and for every item row alike.
     */
    protected int mItemHeight;
    protected int mLeftTextSize;
    protected int mRightTextSize;
    protected int mLeftPadding;
    protected int mTopPadding;
    protected int mRightPadding;
    protected int mBottomPadding;
    protected int mTitleAddPadding;
    
    public EnterMultyView(final Context mContext) {
        super(mContext);
        this.mItems = new ArrayList<String>();
        this.mItemDelClickListener = new ItemDeleteClickListener(this);
        this.mItemTxtClickListener = new ItemTextClickListener(this);
        // init reads mContext for resources and to create child views, so it must be assigned
        // before init runs.
        this.mContext = mContext;
        this.init();
    }
    
    /**
     * Used when inflating from XML; the attribute set goes only to LinearLayout, so no custom
     * attributes are read.
     */
    public EnterMultyView(final Context mContext, final AttributeSet set) {
        super(mContext, set);
        this.mItems = new ArrayList<String>();
        this.mItemDelClickListener = new ItemDeleteClickListener(this);
        this.mItemTxtClickListener = new ItemTextClickListener(this);
        this.mContext = mContext;
        this.init();
    }
    
    /**
     * initDimen has to run before initUI, because initUI sizes the title row, text and paddings
     * from the values initDimen loads.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7275, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7275, new Class[0], Void.TYPE);
            return;
        }
        this.initDimen();
        this.initUI();
    }
    
    /**
     * Only forwards the index; mItems and the rows are left as they are, so the owner must update
     * its data and call setItems for the row to disappear.
     */
    final void notifyItemDel(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, this, EnterMultyView.changeQuickRedirect, false, 7278, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { n }, this, EnterMultyView.changeQuickRedirect, false, 7278, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        if (this.mOnItemDelListener != null) {
            this.mOnItemDelListener.onItemDel(n);
        }
    }
    
    /**
     * Reached from ItemTextClickListener; with no listener set, the click is dropped.
     */
    final void notifyItemTxtClick(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, this, EnterMultyView.changeQuickRedirect, false, 7279, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { n }, this, EnterMultyView.changeQuickRedirect, false, 7279, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        if (this.mOnItemTxtClickListener != null) {
            this.mOnItemTxtClickListener.onItemTxtClick(n);
        }
    }
    
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7280, new Class[0], Void.TYPE);
            return;
        }
        // All old rows and dividers are discarded on each call. An empty list therefore leaves
        // only the title row visible.
        this.mItemWrapper.removeAllViews();
        if (this.mItems.size() == 0) {
            return;
        }
        for (int i = 0; i < this.mItems.size(); ++i) {
            // Each row is a new view, so any enabled state set earlier by setEnabled does not
            // carry over.
            final EnterMultyItemView enterMultyItemView = new EnterMultyItemView(this.mContext);
            enterMultyItemView.setBackgroundResource(R.drawable.enter_multy_item_bg);
            enterMultyItemView.setText(this.mItems.get(i));
            // The loop index i goes with each shared listener; the listeners act on the clicked
            // view's Integer tag.
            enterMultyItemView.setTxtClickListener(this.mItemTxtClickListener, i);
            enterMultyItemView.setDelClickListener(this.mItemDelClickListener, i);
            // Full width at the fixed row height loaded in initDimen().
            this.mItemWrapper.addView(enterMultyItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.mItemHeight));
            // Dividers go only between rows. For three items the wrapper gets item, divider, item,
            // divider, item.
            if (i != this.mItems.size() - 1) {
                final View view = new View(this.mContext);
                view.setBackgroundColor(this.mDividerColor);
                // The height 1 is raw pixels, not dp, so the line is one pixel thick at any
                // density.
                final LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // Insets the divider by the same horizontal padding as the title row.
                dividerParams.setMargins(this.mLeftPadding, 0, this.mRightPadding, 0);
                this.mItemWrapper.addView(view, dividerParams);
            }
        }
    }
    
    /**
     * Returning -1 makes initUI use the default add icon; a subclass may return a drawable
     * resource id instead. initUI runs from the constructor, before a subclass's own fields are
     * assigned, so an override must not depend on them.
     */
    public int getDrawableId() {
        return -1;
    }
    
    /**
     * Counts the strings from the last setItems, not child views, which also include dividers.
     */
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7272, new Class[0], Integer.TYPE)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7272, new Class[0], Integer.TYPE);
        }
        return this.mItems.size();
    }
    
    public void initDimen() {
        if (PatchProxy.isSupport(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7276, new Class[0], Void.TYPE);
            return;
        }
        // Public and overridable; the three dimension resources are read with
        // getDimensionPixelSize, so their values are already whole pixels.
        final Resources resources = this.mContext.getResources();
        this.mItemHeight = resources.getDimensionPixelSize(R.dimen.enter_multy_item_height);
        this.mLeftTextSize = resources.getDimensionPixelSize(R.dimen.enter_multy_left_text_size);
        this.mRightTextSize = resources.getDimensionPixelSize(R.dimen.enter_multy_right_text_size);
        // The left and right insets are fixed values passed through Util.dip2px rather than read
        // from resources. They pad the title row and inset the dividers.
        this.mLeftPadding = Util.dip2px(this.mContext, 15.0f);
        this.mRightPadding = Util.dip2px(this.mContext, 15.0f);
        this.mTitleAddPadding = resources.getDimensionPixelSize(R.dimen.enter_multy_title_add_padding);
        this.mDividerColor = resources.getColor(R.color.com_bg_gray_refactor);
    }
    
    public void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, EnterMultyView.changeQuickRedirect, false, 7277, new Class[0], Void.TYPE);
            return;
        }
        // The title row stays above the item wrapper added at the end.
        this.setOrientation(LinearLayout.VERTICAL);
        this.mTitleWrapper = new RelativeLayout(this.mContext);
        this.mTitleWrapper.setBackgroundResource(R.drawable.enter_multy_item_bg);
        // Applies the horizontal insets loaded in initDimen to the title row.
        this.mTitleWrapper.setPadding(this.mLeftPadding, this.mTopPadding, this.mRightPadding, this.mBottomPadding);
        // Given the same fixed height as an item row.
        this.addView(this.mTitleWrapper, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.mItemHeight));
        this.mTitleLeft = new TextView(this.mContext);
        this.mTitleLeft.setTextColor(-13421773);
        // getDimensionPixelSize already returns pixels, so any other unit would scale the size a
        // second time.
        this.mTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mLeftTextSize);
        final RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For the right title, ALIGN_PARENT_RIGHT also pins it to the parent's right edge.
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.mTitleWrapper.addView(this.mTitleLeft, leftParams);
        this.mTitleRight = new TextView(this.mContext);
        final RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.mTitleRight.setLayoutParams(rightParams);
        // Centers the label's text and icon within its own bounds.
        this.mTitleRight.setGravity(Gravity.CENTER);
        // getDrawableId is called twice here; a result of -1 selects the default add icon.
        this.addBtn = this.getResources().getDrawable((this.getDrawableId() == -1) ? R.drawable.enter_multy_add_icon : this.getDrawableId());
        // setCompoundDrawables draws a drawable at its own bounds, so they are set here to the
        // drawable's minimum size.
        this.addBtn.setBounds(0, 0, this.addBtn.getMinimumWidth(), this.addBtn.getMinimumHeight());
        // The icon goes in the right-hand slot, after the text.
        this.mTitleRight.setCompoundDrawables(null, null, this.addBtn, null);
        this.mTitleRight.setTextColor(-4473925);
        this.mTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mRightTextSize);
        // mTitleRight already carries its RelativeLayout params from setLayoutParams, so adding it
        // without params keeps the right alignment.
        this.mTitleWrapper.addView(this.mTitleRight);
        this.mItemWrapper = new LinearLayout(this.mContext);
        this.mItemWrapper.setOrientation(LinearLayout.VERTICAL);
        // Uses WRAP_CONTENT so the widget grows with the number of rows.
        this.addView(this.mItemWrapper, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * b enables the title row and the add label, while mTitleLeft is not touched. b2 and b3 go
     * unchanged to the setEnabled of every current EnterMultyItemView. Only rows that exist now
     * are reached, since setItems replaces them with new views, so call this again after setItems.
     */
    public void setEnabled(final boolean b, final boolean b2, final boolean b3) {
        if (PatchProxy.isSupport(new Object[] { new Byte(b ? (byte) 1 : (byte) 0), new Byte(b2 ? (byte) 1 : (byte) 0), new Byte(b3 ? (byte) 1 : (byte) 0) }, this, EnterMultyView.changeQuickRedirect, false, 7274, new Class[] { Boolean.TYPE, Boolean.TYPE, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(b ? (byte) 1 : (byte) 0), new Byte(b2 ? (byte) 1 : (byte) 0), new Byte(b3 ? (byte) 1 : (byte) 0) }, this, EnterMultyView.changeQuickRedirect, false, 7274, new Class[] { Boolean.TYPE, Boolean.TYPE, Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.mTitleWrapper.setEnabled(b);
        this.mTitleRight.setEnabled(b);
        for (int childCount = this.mItemWrapper.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = this.mItemWrapper.getChildAt(i);
            // The instanceof check skips the plain divider Views between rows.
            if (child instanceof EnterMultyItemView) {
                ((EnterMultyItemView)child).setEnabled(b2, b3);
            }
        }
    }
    
    public void setItems(final List<String> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, EnterMultyView.changeQuickRedirect, false, 7271, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, EnterMultyView.changeQuickRedirect, false, 7271, new Class[] { List.class }, Void.TYPE);
            return;
        }
        // Clearing first and then copying means later edits to the caller's list appear only after
        // another setItems. A null list throws from addAll after mItems is cleared, leaving the
        // old rows on screen.
        this.mItems.clear();
        this.mItems.addAll(list);
        this.refresh();
    }
    
    /**
     * The whole right title, text and icon, is the tap target. An OnAddClickListener also fits
     * here, since it is a View.OnClickListener; passing null removes the listener.
     */
    public void setOnAddClickListener(final View.OnClickListener mOnAddClickListener) {
        if (PatchProxy.isSupport(new Object[] { mOnAddClickListener }, this, EnterMultyView.changeQuickRedirect, false, 7273, new Class[] { View.OnClickListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { mOnAddClickListener }, this, EnterMultyView.changeQuickRedirect, false, 7273, new Class[] { View.OnClickListener.class }, Void.TYPE);
            return;
        }
        this.mOnAddClickListener = mOnAddClickListener;
        this.mTitleRight.setOnClickListener(this.mOnAddClickListener);
    }
    
    /**
     * Has no PatchProxy guard; null is allowed and turns delete clicks into no-ops.
     */
    public void setOnItemDelListener(final OnItemDelListener mOnItemDelListener) {
        this.mOnItemDelListener = mOnItemDelListener;
    }
    
    public void setOnItemTxtClickListener(final OnItemTxtClickListener mOnItemTxtClickListener) {
        this.mOnItemTxtClickListener = mOnItemTxtClickListener;
    }
    
    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setTitleLeft(final int text) {
        if (PatchProxy.isSupport(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7266, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7266, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.mTitleLeft.setText(text);
    }
    
    public void setTitleLeft(final String text) {
        if (PatchProxy.isSupport(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7267, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7267, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.mTitleLeft.setText(text);
    }
    
    public void setTitleLeftColor(final int textColor) {
        if (PatchProxy.isSupport(new Object[] { textColor }, this, EnterMultyView.changeQuickRedirect, false, 7270, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { textColor }, this, EnterMultyView.changeQuickRedirect, false, 7270, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.mTitleLeft.setTextColor(textColor);
    }
    
    /**
     * Takes a string resource id and keeps the text color set in initUI, unlike the String
     * overload.
     */
    public void setTitleRight(final int text) {
        if (PatchProxy.isSupport(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7268, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7268, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.mTitleRight.setText(text);
    }
    
    public void setTitleRight(final String text) {
        if (PatchProxy.isSupport(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7269, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { text }, this, EnterMultyView.changeQuickRedirect, false, 7269, new Class[] { String.class }, Void.TYPE);
            return;
        }
        // Replaces the title-right color set in initUI on every call, before the text is set.
        this.mTitleRight.setTextColor(Color.parseColor("#A9A9A9"));
        this.mTitleRight.setText(text);
    }

    /**
     * 标题右侧添加按钮的回调；作为 View.OnClickListener 交给 setOnAddClickListener。
     */
    public interface OnAddClickListener extends View.OnClickListener {
        void onAddClick();

        /**
         * The default onClick ignores the clicked view and calls onAddClick, so an implementer
         * needs to supply only onAddClick.
         */
        @Override
        default void onClick(View v) {
            onAddClick();
        }
    }

    public interface OnItemDelListener {
        /**
         * index is a position in the list last passed to setItems.
         */
        void onItemDel(final int index);
    }

    public interface OnItemTxtClickListener {
        /**
         * index is a position in the list last passed to setItems.
         */
        void onItemTxtClick(final int index);
    }

    /**
     * A static nested class that holds the view in an explicit field instead of an implicit outer
     * reference. One instance serves every row.
     */
    public static class ItemDeleteClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final EnterMultyView enterMultyView;

        ItemDeleteClickListener(final EnterMultyView enterMultyView) {
            this.enterMultyView = enterMultyView;
        }

        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, ItemDeleteClickListener.changeQuickRedirect, false, 7264, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, ItemDeleteClickListener.changeQuickRedirect, false, 7264, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // A click on a view whose tag is missing or not an Integer is ignored.
            final Object tag = view.getTag();
            if (tag instanceof Integer) {
                final int intValue = (Integer) tag;
                this.enterMultyView.notifyItemDel(intValue);
            }
        }
    }

    /**
     * Same shape as ItemDeleteClickListener, but it routes the index to notifyItemTxtClick.
     */
    public static class ItemTextClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final EnterMultyView enterMultyView;

        ItemTextClickListener(final EnterMultyView enterMultyView) {
            this.enterMultyView = enterMultyView;
        }

        public void onClick(final View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, ItemTextClickListener.changeQuickRedirect, false, 7265, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, ItemTextClickListener.changeQuickRedirect, false, 7265, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // As with delete clicks, a tag that is not an Integer leaves the click unhandled.
            final Object tag = view.getTag();
            if (tag instanceof Integer) {
                final int intValue = (Integer) tag;
                this.enterMultyView.notifyItemTxtClick(intValue);
            }
        }
    }
}
