/*
 * Supplies RecyclerView rows from mGroup, either inflating a layout id per view type or, when
 * built with a sample view, using that view and then fresh instances of its class. Binding goes to
 * the subclass's convert with the item, view type and position. The ItemTouchHelperAdapter methods
 * reorder, remove or lift items in mGroup itself, then send the matching notify call; positions
 * outside the list are ignored.
 */
package com.baidu.lbs.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用 RecyclerView Adapter：一个布局，子类在 convert 中绑定数据
 */
public abstract class ComRecyclerViewAdapter<T> extends RecyclerView.Adapter<ComViewHolder> implements ItemTouchHelperAdapter {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mGroup;
    protected LayoutInflater mInflater;
    /** 行 View 的样本：第一行用它本身，其后各行是同类的新实例（类需有 (Context) 构造方法） */
    protected View mConvertView;
    private boolean mConvertViewUsed;

    public ComRecyclerViewAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public ComRecyclerViewAdapter(Context context, int layoutId, List<T> group) {
        mContext = context;
        mLayoutId = layoutId;
        mGroup = group != null ? group : new ArrayList<T>();
        mInflater = LayoutInflater.from(context);
    }

    public ComRecyclerViewAdapter(Context context, View convertView) {
        // Layout id 0 is never inflated, because a set mConvertView makes onCreateViewHolder take
        // the sample path.
        this(context, 0, new ArrayList<T>());
        mConvertView = convertView;
    }

    public abstract void convert(ComViewHolder holder, T t, int viewType, int position);

    /**
     * Keeps the caller's list itself and redraws all rows.
     */
    public void setGroup(List<T> group) {
        // Null becomes an empty list, so getItemCount and binding never see null.
        mGroup = group != null ? group : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Adds the next page's items after the current ones.
     */
    public void appendGroup(List<T> group) {
        if (group != null && !group.isEmpty()) {
            // Example: with 20 items, appending 10 inserts positions 20 to 29 without redrawing
            // the first 20.
            int start = mGroup.size();
            mGroup.addAll(group);
            notifyItemRangeInserted(start, group.size());
        }
    }

    public List<T> getGroup() {
        return mGroup;
    }

    /**
     * Subclasses override this to use a different layout per view type; by default all types share
     * one layout.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    public ComViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mConvertView != null) {
            return new ComViewHolder(newConvertView());
        }
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View itemView = mInflater.inflate(getLayoutId(viewType), parent, false);
        return new ComViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ComViewHolder holder, int position) {
        convert(holder, mGroup.get(position), getItemViewType(position), position);
    }

    @Override
    public int getItemCount() {
        return mGroup == null ? 0 : mGroup.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (!inRange(fromPosition) || !inRange(toPosition)) {
            return;
        }
        // Adjacent swaps shift the items in between by one; for example, moving 1 to 3 in
        // [A,B,C,D] gives [A,C,D,B], matching notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mGroup, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mGroup, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        if (!inRange(position)) {
            return;
        }
        mGroup.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Moves the item to the first place, keeping the order of the others.
     */
    @Override
    public void onItemTop(int position) {
        if (!inRange(position) || position == 0) {
            return;
        }
        // Example: top(2) on [A,B,C] gives [C,A,B]; every row shifts, so all rows are redrawn.
        mGroup.add(0, mGroup.remove(position));
        notifyDataSetChanged();
    }

    private View newConvertView() {
        // The sample itself serves the first row, but only while it has no parent.
        if (!mConvertViewUsed && mConvertView.getParent() == null) {
            mConvertViewUsed = true;
            return mConvertView;
        }
        try {
            // Later rows need new instances, made through the class's public (Context)
            // constructor.
            return mConvertView.getClass().getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            // Any reflection failure, such as a missing constructor, ends as an
            // IllegalStateException naming the class.
            throw new IllegalStateException("cannot create row view " + mConvertView.getClass().getName(), e);
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < getItemCount();
    }
}
