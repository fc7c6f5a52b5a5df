package com.baidu.lbs.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.baidu.lbs.widget.Pullable;
import com.baidu.lbs.widget.netstateview.NetStateView;

/**
 * The content of PullToRefreshRecyclerView: a vertical RecyclerView inside a NetStateView. It may
 * be pulled down when refresh is allowed and the list is at its top (or shows a state view), and
 * up when load is allowed and the list is at its end.
 */
public class PullableRecyclerView extends NetStateView implements Pullable {
    private final RecyclerView mRecyclerView;
    private boolean mAllowRefresh = true;
    private boolean mAllowLoad = true;

    public PullableRecyclerView(Context context) {
        this(context, null);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setInnerView(mRecyclerView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAllowRefresh(boolean allowRefresh) {
        mAllowRefresh = allowRefresh;
    }

    public void setAllowLoad(boolean allowLoad) {
        mAllowLoad = allowLoad;
    }

    public void notifyNetState(int state) {
        setNetState(state);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public boolean canPullDown() {
        if (!mAllowRefresh) {
            return false;
        }
        return mRecyclerView.getVisibility() != VISIBLE || !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        if (!mAllowLoad || mRecyclerView.getVisibility() != VISIBLE) {
            return false;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        return adapter != null && adapter.getItemCount() > 0 && !mRecyclerView.canScrollVertically(1);
    }
}
