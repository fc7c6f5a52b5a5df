/*
 * Adds a selection to the capped adapter, stored as a list of item positions rather than items, in
 * the order they were picked. Removal keeps those positions in step with the list: a single
 * removal shifts later positions down, removing the selected items rebuilds the list and clears
 * the selection, and clear empties both. Replacing the group keeps the stored positions as they
 * are unless clearSelection is true.
 */
package com.baidu.waimai.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectableGroupAdapter<T> extends BaseGroupAdapter<T> {
    public static final String TAG = "BaseSelectableGroupAdapter";

    private final List<Integer> mSelecteds = new ArrayList<Integer>();
    /**
     * Only stored and reported here; none of the selection methods shown check it.
     */
    private boolean mSelectable = true;

    public BaseSelectableGroupAdapter(Context context) {
        super(context);
    }

    public BaseSelectableGroupAdapter(Context context, int max) {
        super(context, max);
    }

    @Override
    public void clear() {
        mSelecteds.clear();
        super.clear();
    }

    public void deselectAll() {
        mSelecteds.clear();

        notifyDataSetChanged();
    }

    public void deselectItem(int position) {
        // indexOf finds the slot holding the boxed position, and remove is then called with that
        // int slot, so it removes by index rather than by value.
        int mPosition = mSelecteds.indexOf(position);

        if (mPosition >= 0 && mPosition < mSelecteds.size()) {
            mSelecteds.remove(mPosition);

            notifyDataSetChanged();
        }
    }

    public int getSelectedCount() {
        return mSelecteds.size();
    }

    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<T>();
        for (int i = 0; i < mSelecteds.size(); i++) {
            // Items come back in selection order, not list order.
            items.add(mGroup.get(mSelecteds.get(i)));
        }

        return items;
    }

    public boolean isAllSelected() {
        return (mSelecteds.size() == mGroup.size());
    }

    public boolean isItemSelected(int position) {
        return mSelecteds.contains(position);
    }

    public boolean isNoneSelected() {
        return (mSelecteds.size() == 0);
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    @Override
    public void removeItem(int position) {
        int mPosition = mSelecteds.indexOf(position);
        if (mPosition >= 0 && mPosition < mSelecteds.size()) {
            mSelecteds.remove(mPosition);
        }

        if (position >= 0 && position < mGroup.size()) {
            mGroup.remove(position);
            // Example: with [1, 4] selected, removing position 2 leaves [1, 3], while removing
            // position 4 drops it and leaves [1].
            for (int i = 0; i < mSelecteds.size(); i++) {
                if (mSelecteds.get(i) > position) {
                    mSelecteds.set(i, mSelecteds.get(i) - 1);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void removeSelectedItems() {
        List<T> group = new ArrayList<T>();

        for (int i = 0; i < mGroup.size(); i++) {
            if (!isItemSelected(i)) {
                group.add(mGroup.get(i));
            }
        }

        setGroup(group, true);
    }

    public void selectAll() {
        mSelecteds.clear();

        for (int i = 0; i < mGroup.size(); i++) {
            mSelecteds.add(i);
        }

        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // Positions are not range-checked here, so any int can be stored; duplicates are refused.
        if (!mSelecteds.contains(position)) {
            mSelecteds.add(position);

            notifyDataSetChanged();
        }
    }

    @Override
    public void setGroup(List<T> group) {
        setGroup(group, false);
    }

    public void setGroup(List<T> group, boolean clearSelection) {
        if (clearSelection) {
            mSelecteds.clear();
        }

        super.setGroup(group);
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;

        notifyDataSetChanged();
    }

    public void toggleSelectItem(int position) {
        if (isItemSelected(position)) {
            deselectItem(position);
        } else {
            selectItem(position);
        }
    }
}
