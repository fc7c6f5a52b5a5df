/*
 * Shows header views, then the inner adapter's items, then footer views as one list. Each position
 * is sorted into one of the three groups by comparing it with the header count and with the header
 * count plus the inner count. Item positions are shifted down by the header count before they
 * reach the inner adapter. Inner change notices are shifted up by the header count before they are
 * sent again. Headers and footers get made-up view types that hold their list index, so
 * onCreateViewHolder can find the view again from the type alone.
 */
package com.baidu.lbs.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header views before its items and footer views after them. Positions
 * given to the ItemTouchHelperAdapter methods are the wrapper's; they reach the inner adapter
 * shifted by the number of headers.
 */
public class HeaderFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * A header's type is this base plus its header index, and a footer's type is the footer base
     * plus its footer index. Inner view types must stay out of these ranges, or they are read as
     * headers or footers.
     */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;

    protected Context mContext;
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<View>();
    private final List<View> mFooterViews = new ArrayList<View>();

    public HeaderFooterRecyclerViewAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        mContext = context;
        mInnerAdapter = innerAdapter;
        // Every inner change is passed on so the outer list stays in step. The header count is
        // added because inner position 0 sits after all the headers.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // A full refresh is sent because one new view shifts the position of every item and footer
        // after it.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    private int getInnerCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooter(int position) {
        // Example with 2 headers, 5 items and 1 footer: positions 0 and 1 are headers, 2 to 6 are
        // items, and 7 is the footer.
        return position >= getHeadersCount() + getInnerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position;
        }
        if (isFooter(position)) {
            // In that example, position 7 becomes footer index 7 - 2 - 5 = 0, so it gets type
            // 200000.
            return TYPE_FOOTER_BASE + position - getHeadersCount() - getInnerCount();
        }
        // In that example, position 3 becomes inner position 1.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are tested first because they also pass the header-base test. The size
        // bounds stop a type past the added views from being taken as one of them.
        if (viewType >= TYPE_FOOTER_BASE && viewType - TYPE_FOOTER_BASE < mFooterViews.size()) {
            return new ComViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) {
            return new ComViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap the added views as they are, so there is nothing to bind.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getInnerCount() + getFootersCount();
    }

    /**
     * In a grid, headers and footers take a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // This replaces any span lookup the grid already had. Headers and footers fill every
            // column, and each item takes one.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move is passed on only when the inner adapter handles gestures and both ends are
        // items. Any other move is dropped.
        if (mInnerAdapter instanceof ItemTouchHelperAdapter && isItem(fromPosition) && isItem(toPosition)) {
            ((ItemTouchHelperAdapter) mInnerAdapter).onItemMove(fromPosition - getHeadersCount(), toPosition - getHeadersCount());
        }
    }

    @Override
    public void onItemDismiss(int position) {
        if (mInnerAdapter instanceof ItemTouchHelperAdapter && isItem(position)) {
            ((ItemTouchHelperAdapter) mInnerAdapter).onItemDismiss(position - getHeadersCount());
        }
    }

    @Override
    public void onItemTop(int position) {
        if (mInnerAdapter instanceof ItemTouchHelperAdapter && isItem(position)) {
            ((ItemTouchHelperAdapter) mInnerAdapter).onItemTop(position - getHeadersCount());
        }
    }

    private boolean isItem(int position) {
        // The non-negative check turns away -1, the value a holder reports for an unknown adapter
        // position.
        return position >= 0 && !isHeader(position) && !isFooter(position);
    }
}
