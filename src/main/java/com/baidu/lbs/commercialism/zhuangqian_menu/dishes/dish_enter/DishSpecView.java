/*
 * Shows a dish's specification list as tappable rows under a title, with an add control on the
 * right that is hidden once the list reaches the configured maximum. Callers change the list
 * through setSpecifications, add, replace and remove, and each change rebuilds every row through
 * refresh. Null entries stay in the list and count toward the maximum but get no row, so row
 * numbers and list positions can differ. Row taps and delete taps go either to the name-based
 * listeners set here, which receive the specification's name_value, or to the parent view's
 * index-based listeners, which receive the list position.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.enter.EnterMultyItemView;
import com.baidu.lbs.widget.enter.EnterMultyView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 设置菜品规格视图
 */

public class DishSpecView extends EnterMultyView {
    /**
     * 此视图可添加的最多item个数
     */
    private int maxItem;

    /**
     * 依赖的菜品规格列表
     */
    private List<Specification> mSpecifications = new LinkedList<Specification>();

    /**
     * 当前各行对应的规格（跳过 null），行的 tag 是其中的下标
     */
    private List<Specification> mShownSpecifications = new ArrayList<Specification>();

    /**
     * When set, these replace the inherited index-based row callbacks, and each setter rebuilds
     * the rows so existing rows switch over.
     */
    private OnItemDelListener mOnSpecItemDelListener;
    private OnItemTxtClickListener mOnSpecItemTxtClickListener;

    /**
     * Maps the tapped view's Integer tag back through mShownSpecifications and reports only the
     * name, so two specifications with the same name_value look identical to the listener; taps
     * whose tag is not a valid row index are ignored.
     */
    private View.OnClickListener mSpecItemDelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Specification specification = getShown(v.getTag());
            if (specification != null && mOnSpecItemDelListener != null) {
                mOnSpecItemDelListener.onItemDel(v, specification.name_value);
            }
        }
    };

    private View.OnClickListener mSpecItemTxtClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Specification specification = getShown(v.getTag());
            if (specification != null && mOnSpecItemTxtClickListener != null) {
                mOnSpecItemTxtClickListener.onItemTxtClick(v, specification.name_value);
            }
        }
    };

    public DishSpecView(Context context) {
        super(context);
        init();
    }

    public DishSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTitleLeft(R.string.add_dishes_item_spec);
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // 刷新界面
        Resources resources = mContext.getResources();

        // The size includes null entries, so nulls can hide the add button; e.g. maxItem 3 with
        // [A, null, B] gives 3 >= 3 and hides it although only two rows show. maxItem starts at 0,
        // so the button stays hidden until setMaxItem sets a positive value.
        if (mSpecifications.size() >= maxItem) {
            mTitleRight.setCompoundDrawables(null, null, null, null);
            mTitleRight.setOnClickListener(null);
        } else {
            mTitleRight.setCompoundDrawables(null, null, addBtn, null);
            mTitleRight.setOnClickListener(mOnAddClickListener);
        }

        String name = resources.getString(R.string.add_dishes_item_spec);
        String price = resources.getString(R.string.add_dishes_item_price);
        String stock = resources.getString(R.string.add_dishes_item_stock);
        List<StringBuilder> stringBuilders = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        // Rebuilt in step with the rows so that row i's tag indexes the same specification, while
        // positions keeps each row's index in mSpecifications; e.g. [A, null, B] gives shown [A,
        // B] and positions [0, 2].
        mShownSpecifications.clear();
        for (int i = 0; i < mSpecifications.size(); i++) {
            Specification specifications = mSpecifications.get(i);
            if (specifications == null) {
                continue;
            }

            StringBuilder stringBuilder = new StringBuilder();
            // Each part is added only when non-empty, so a specification with only a price starts
            // with two spaces and the price label, and one with no fields still gets an empty row.
            if (!TextUtils.isEmpty(specifications.name_value)) {
                stringBuilder.append(name);
                stringBuilder.append(specifications.name_value);
            }
            if (!TextUtils.isEmpty(specifications.current_price)) {
                stringBuilder.append("  ").append(price);
                stringBuilder.append(specifications.current_price);
            }
            if (!TextUtils.isEmpty(specifications.store_num)) {
                stringBuilder.append("  ").append(stock);
                stringBuilder.append(specifications.store_num);
            }

            //如果是默认选择，则添加标志
            if ("1".equals(specifications.is_select)) {
                // The marker carries the default flag to the second loop, where setDefaultImg
                // strips it and shows the default image instead; a name_value containing the same
                // text would trigger this too.
                stringBuilder.append("&#(默认)#&");
            }

            String str = stringBuilder.toString();
            int defaultStart = str.indexOf("&#(默认)#&");
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            if (defaultStart >= 0) {   // 默认标志着色
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange_color)), defaultStart, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            stringBuilders.add(stringBuilder);
            mShownSpecifications.add(specifications);
            positions.add(i);
        }

        // 清除所有子控件
        mItemWrapper.removeAllViews();

        // 添加子控件
        for (int i = 0; i < stringBuilders.size(); i++) {
            // Rows are recreated from scratch on every refresh, so any state held by the old row
            // views is lost.
            EnterMultyItemView itemView = new EnterMultyItemView(mContext);
            itemView.setBackgroundResource(R.drawable.item_wrapper_background);

            StringBuilder stringBuilder = stringBuilders.get(i);
            // Must run before setText so that the marker text never appears in the row.
            if(setDefaultImg(stringBuilder)){  //处理默认标志
                itemView.showDefaultImg();
            }
            itemView.setText(stringBuilder.toString());
            // Name-based listeners get the row index; index-based ones get the position in mSpecifications.
            // 设置了按规格名回调的监听时用它们，否则按下标回调
            itemView.setTxtClickListener(mOnSpecItemTxtClickListener != null ? mSpecItemTxtClickListener : mItemTxtClickListener, mOnSpecItemTxtClickListener != null ? i : positions.get(i));
            itemView.setDelClickListener(mOnSpecItemDelListener != null ? mSpecItemDelClickListener : mItemDelClickListener, mOnSpecItemDelListener != null ? i : positions.get(i));

            // 先添加分隔线
            View divider = new View(mContext);
            divider.setBackgroundColor(mDividerColor);
            LinearLayout.LayoutParams dividerLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            dividerLP.setMargins(mLeftPadding, 0, mRightPadding, 0);
            // A divider goes above every row, including the first, and none follows the last row.
            mItemWrapper.addView(divider, dividerLP);

            // 再添加子项
            LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mItemHeight);
            mItemWrapper.addView(itemView, itemLP);
        }
    }

    /**
     * Removes the first occurrence of the marker and reports whether one was found; the marker is
     * exactly 8 characters, so the replace leaves no fragment behind.
     */
    private boolean setDefaultImg(StringBuilder stringBuilder) {
        boolean setDefault = false;

        int defaultStart = stringBuilder.indexOf("&#(默认)#&");
        if(defaultStart >= 0){
            stringBuilder.replace(defaultStart,defaultStart + 8,"");
            setDefault = true;
        }

        return setDefault;
    }

    @Override
    public void initDimen() {
        Resources resources = mContext.getResources();
        mItemHeight = resources.getDimensionPixelSize(R.dimen.view_dimen_120);
        mLeftTextSize = resources.getDimensionPixelSize(R.dimen.view_dimen_30);
        mRightTextSize = resources.getDimensionPixelSize(R.dimen.view_dimen_34);
        mLeftPadding = Util.dip2px(mContext, 15);
        mRightPadding = Util.dip2px(mContext, 15);
        mTitleAddPadding = resources.getDimensionPixelSize(R.dimen.view_dimen_90);

        mDividerColor = resources.getColor(R.color.main_gray_split_line_color);
    }

    @Override
    public int getDrawableId() {
        return R.drawable.common_selector_arrow_side;
    }

    /**
     * Only updates the title text; the add button's state changes on the next refresh, such as the
     * next add or setSpecifications call.
     */
    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
        setTitleRight("最多" + this.maxItem + "个 ");
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach this view; a null
     * argument just clears it.
     */
    public void setSpecifications(List<Specification> specifications) {
        this.mSpecifications.clear();
        if (specifications != null) {
            this.mSpecifications.addAll(specifications);
        }
        refresh();
    }

    public void add(Specification specification) {
        if (specification != null) {
            mSpecifications.add(specification);
            refresh();
        }
    }

    /**
     * Positions count null entries, matching what the index-based listeners receive; an
     * out-of-range position or a null specification is ignored and nothing is redrawn.
     */
    public void replace(int position, Specification specification) {
        if (specification != null && position >= 0 && position < mSpecifications.size()) {
            mSpecifications.set(position, specification);
            refresh();
        }
    }

    public void remove(int position) {
        if (position >= 0 && position < mSpecifications.size()) {
            mSpecifications.remove(position);
            refresh();
        }
    }

    /**
     * Returns null both for an out-of-range position and for a stored null entry.
     */
    public Specification get(int position) {
        if (position >= 0 && position < mSpecifications.size()) {
            return mSpecifications.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the internal list itself, not a copy; changes made through it are not drawn until
     * something calls refresh.
     */
    public List<Specification> getSpecifications() {
        return mSpecifications;
    }

    /**
     * Yields null for a null or non-Integer tag and for an index outside the rows built by the
     * last refresh.
     */
    private Specification getShown(Object tag) {
        if (tag instanceof Integer) {
            int index = (Integer) tag;
            if (index >= 0 && index < mShownSpecifications.size()) {
                return mShownSpecifications.get(index);
            }
        }
        return null;
    }

    /**
     * Passing null makes rows fall back to the inherited index-based callback once refresh rebinds
     * them.
     */
    public void setOnItemDelListener(OnItemDelListener listener) {
        mOnSpecItemDelListener = listener;
        refresh();
    }

    public void setOnItemTxtClickListener(OnItemTxtClickListener listener) {
        mOnSpecItemTxtClickListener = listener;
        refresh();
    }

    /**
     * 添加按钮的回调，参数为被点的添加按钮；作为 View.OnClickListener 交给 setOnAddClickListener。
     */
    public interface OnAddClickListener extends View.OnClickListener {
        void onAddClick(View addBtn);

        @Override
        default void onClick(View v) {
            onAddClick(v);
        }
    }

    /**
     * 删除某一规格，text 为该规格的名称（name_value）
     */
    public interface OnItemDelListener {
        /**
         * text can be null or empty, because a row is built even when name_value is empty.
         */
        void onItemDel(View view, String text);
    }

    /**
     * 点击某一规格，text 为该规格的名称（name_value）
     */
    public interface OnItemTxtClickListener {
        void onItemTxtClick(View view, String text);
    }
}
