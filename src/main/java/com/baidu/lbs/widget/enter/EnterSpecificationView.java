/*
 * Keeps an ordered list of Specification objects and shows each one as a text row in the parent
 * multi-item view. Each change made through add, replace, remove, setSpecifications or clear
 * updates the list and then calls refresh. refresh switches the title's add action on or off
 * against maxItem and rebuilds every row string from scratch. setMaxItem sets the limit and the
 * right-hand title text, but the add action follows the new limit only at the next refresh. The
 * subclass supplies its dimensions by overriding initDimen and its add icon through getDrawableId.
 */
package com.baidu.lbs.widget.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.lbs.net.type.Specification;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EnterSpecificationView extends EnterMultyView {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Source of truth for the rows; positions in this list are the ones that get, replace and
	 * remove accept.
	 */
	private List<Specification> mSpecifications = new LinkedList<Specification>();

	/**
	 * Limit on the number of entries before the add action is hidden. It stays 0 until setMaxItem
	 * runs, and at 0 every size, even an empty list, counts as full.
	 */
	private int maxItem;

	public EnterSpecificationView(Context context) {
		super(context);

		init();
	}

	public EnterSpecificationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7287, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7287, new Class[0], Void.TYPE);
	            return;
	        }
		setTitleLeft(R.string.enter_specification_title);
	}

	private void refresh() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7289, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7289, new Class[0], Void.TYPE);
	            return;
	        }
		Resources res = mContext.getResources();
		// At or above the limit, both the add icon and its click listener are removed, so the
		// title cannot start another add; below the limit both are restored. Example: with maxItem
		// 3, two entries show the add icon and a third hides it.
		if (mSpecifications.size() >= maxItem) {
			mTitleRight.setCompoundDrawables(null, null, null, null);
			mTitleRight.setOnClickListener(null);
		} else {
			mTitleRight.setCompoundDrawables(null, null, addBtn, null);
			mTitleRight.setOnClickListener(mOnAddClickListener);
		}

		String nameLabel = res.getString(R.string.enter_specification_title);
		String priceLabel = res.getString(R.string.good_item_price);
		String stockLabel = res.getString(R.string.good_item_stock);
		List<String> items = new ArrayList<String>();
		// Each row joins only the non-empty parts, each preceded by its label, with two spaces
		// before the price and stock parts. Example: name "Large", price "12" and an empty stock
		// give nameLabel + "Large" + "  " + priceLabel + "12". When the name is empty, the row
		// begins with the two spaces.
		for (int i = 0; i < mSpecifications.size(); i++) {
			Specification specification = mSpecifications.get(i);
			// A null entry, which only setSpecifications can insert, produces no row, so every
			// later row moves up one place relative to its list position.
			if (specification != null) {
				StringBuffer sb = new StringBuffer();
				if (!TextUtils.isEmpty(specification.name_value)) {
					sb.append(nameLabel).append(specification.name_value);
				}
				if (!TextUtils.isEmpty(specification.current_price)) {
					sb.append("  ").append(priceLabel)
							.append(specification.current_price);
				}
				if (!TextUtils.isEmpty(specification.store_num)) {
					sb.append("  ").append(stockLabel)
							.append(specification.store_num);
				}
				items.add(sb.toString());
			}
		}
		setItems(items);
	}

	public void add(Specification specification) {
		 if (PatchProxy.isSupport(new Object[]{specification}, this, changeQuickRedirect, false, 7283, new Class[]{Specification.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{specification}, this, changeQuickRedirect, false, 7283, new Class[]{Specification.class}, Void.TYPE);
	            return;
	        }
		// Null is dropped without a refresh; a non-null entry is appended with no check against
		// maxItem, because the limit only hides the title action.
		if (specification == null) {
			return;
		}
		mSpecifications.add(specification);
		refresh();
	}

	public Specification get(int position) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7286, new Class[]{Integer.TYPE}, Specification.class)) {
	            return (Specification) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7286, new Class[]{Integer.TYPE}, Specification.class);
	        }
		// An out-of-range position gives null instead of throwing; remove and replace use the same
		// range check.
		if (position >= 0 && position < mSpecifications.size()) {
			return mSpecifications.get(position);
		}
		return null;
	}

	@Override
	public int getDrawableId() {
		return R.drawable.enter_add_specification_icon;
	}

	/**
	 * Returns the live list, not a copy; edits made through it are not shown until a later call
	 * here triggers refresh.
	 */
	public List<Specification> getSpecifications() {
		return mSpecifications;
	}

	@Override
	public void initDimen() {
		 if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7288, new Class[0], Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7288, new Class[0], Void.TYPE);
	            return;
	        }
		Resources res = mContext.getResources();
		mItemHeight = res.getDimensionPixelSize(R.dimen.common_height_54);
		mLeftTextSize = res.getDimensionPixelSize(R.dimen.font_size_17);
		mRightTextSize = res.getDimensionPixelSize(R.dimen.font_size_18);
		mLeftPadding = Util.dip2px(mContext, 15);
		mRightPadding = Util.dip2px(mContext, 15);
		mTitleAddPadding = res
				.getDimensionPixelSize(R.dimen.common_padding_4);
		mDividerColor = res.getColor(R.color.common_list_item_divider);
	}

	public void remove(int position) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7285, new Class[]{Integer.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7285, new Class[]{Integer.TYPE}, Void.TYPE);
	            return;
	        }
		if (position >= 0 && position < mSpecifications.size()) {
			mSpecifications.remove(position);
			refresh();
		}
	}

	public void replace(int position, Specification specification) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), specification}, this, changeQuickRedirect, false, 7284, new Class[]{Integer.TYPE, Specification.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), specification}, this, changeQuickRedirect, false, 7284, new Class[]{Integer.TYPE, Specification.class}, Void.TYPE);
	            return;
	        }
		// A null replacement is rejected before the range check, leaving both the list and the
		// rows unchanged.
		if (specification == null) {
			return;
		}
		if (position >= 0 && position < mSpecifications.size()) {
			mSpecifications.set(position, specification);
			refresh();
		}
	}

	public void setMaxItem(int maxItem) {
		 if (PatchProxy.isSupport(new Object[]{Integer.valueOf(maxItem)}, this, changeQuickRedirect, false, 7281, new Class[]{Integer.TYPE}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(maxItem)}, this, changeQuickRedirect, false, 7281, new Class[]{Integer.TYPE}, Void.TYPE);
	            return;
	        }
		this.maxItem = maxItem;
		// The title text is built from the new limit; the add action is not re-evaluated here, so
		// it changes only at the next refresh.
		setTitleRight("最多" + this.maxItem + "个 ");
	}
	
	public void setSpecifications(List<Specification> specifications) {
		 if (PatchProxy.isSupport(new Object[]{specifications}, this, changeQuickRedirect, false, 7282, new Class[]{List.class}, Void.TYPE)) {
	            PatchProxy.accessDispatch(new Object[]{specifications}, this, changeQuickRedirect, false, 7282, new Class[]{List.class}, Void.TYPE);
	            return;
	        }
		// The incoming entries are copied into the existing list, so later changes to the caller's
		// list do not reach this view; a null argument simply empties it.
		mSpecifications.clear();
		if (specifications != null) {
			mSpecifications.addAll(specifications);
		}
		refresh();
		
	}

    /**
     * Empties the list and the rows shown for it.
     */
    public void clear() {
        // refresh runs even when the list was already empty, so the add action is brought in line
        // with maxItem.
        mSpecifications.clear();
        refresh();
    }
}
