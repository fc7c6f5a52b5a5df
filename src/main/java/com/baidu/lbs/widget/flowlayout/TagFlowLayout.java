/*
 * Turns each TagAdapter item into a tag view wrapped in a TagView container, adding one child per
 * item in item order. Containers whose position is in the adapter's selected set are marked
 * checked. setAdapter and every notifyDataChanged rebuild all children from scratch. A click
 * brings the adapter's set and the containers into step, with exactly one selected, before the
 * listener is told.
 */
package com.baidu.lbs.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：标签来自 TagAdapter，单选，点击时选中被点的标签并通知 OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registered before the first build so that later adapter changes trigger a rebuild.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view takes its drawable state from its container, so it draws with the
            // container's state.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // The container is what this layout places, so the tag's layout params are
                // converted for this layout and moved onto it.
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            }
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            tagViewContainer.setChecked(adapter.getPreCheckedList().contains(i));
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection updates first so the listener sees the new state; clicking the
                    // selected tag keeps it selected.
                    selectOnly(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void selectOnly(int position) {
        mTagAdapter.getPreCheckedList().clear();
        mTagAdapter.getPreCheckedList().add(position);
        // Child index equals item position because changeAdapter adds exactly one container per
        // item, in order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(i == position);
            }
        }
    }
}
