/*
 * Turns ItemTouchHelper gestures into ItemTouchHelperAdapter calls. A move between two holders of
 * the same view type becomes onItemMove, and a swipe becomes onItemDismiss. Long-press drag and
 * swipe are each switched on or off by a constructor flag. A flag set when a drag starts lets the
 * end listener fire once for each drag and never after a swipe.
 */
package com.baidu.lbs.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag up/down to reorder (long press) and swipe sideways to remove, each when enabled. When a
 * drag ends, OnSelectEndListener hears of it so the new order can be saved.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    private final boolean mLongPressDragEnabled;
    private final boolean mItemViewSwipeEnabled;
    private OnSelectEndListener mOnSelectEndListener;
    /**
     * True while a drag is in progress, so a later idle state can be told apart from the end of a
     * swipe.
     */
    private boolean mDragging;

    public interface OnSelectEndListener {
        void onSelectEnd();
    }

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, boolean longPressDragEnabled, boolean itemViewSwipeEnabled) {
        mAdapter = adapter;
        mLongPressDragEnabled = longPressDragEnabled;
        mItemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    public void setOnSelectEndListener(OnSelectEndListener listener) {
        mOnSelectEndListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mItemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Both directions are always allowed here. Whether a drag or a swipe can start is decided
        // by the two enabled flags.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types never swap. Each header and footer of
        // HeaderFooterRecyclerViewAdapter has its own type, so they stay in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mDragging = true;
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && mDragging) {
            mDragging = false;
            if (mOnSelectEndListener != null) {
                mOnSelectEndListener.onSelectEnd();
            }
        }
    }
}
