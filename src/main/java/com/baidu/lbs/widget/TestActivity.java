/*
 * Demo screen that fills a pull-to-refresh list with the numbers 1 to 10 and lets four buttons
 * switch its net-state view among content, empty, error and loading. onCreate stores the list view
 * in a field, attaches the adapter, starts in the empty state, then hands the activity to one
 * static listener per button, and each listener reads that field when clicked. Rows are plain
 * TextViews that the adapter creates and the holder wraps.
 */
package com.baidu.lbs.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.netstateview.NetStateView;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.lbs.widget.recyclerview.RecyclerViewAdapter;

import java.util.Arrays;

public class TestActivity extends Activity {
    /**
     * Package-private so the static listener classes can reach it; it is set in onCreate before
     * any button can be clicked.
     */
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mPullToRefreshRecyclerView = findViewById(R.id.pull_to_refresh_recyclerview);
        // The activity is passed twice: as the Context for the base adapter, and typed as
        // TestActivity for resources and sizing in onCreateViewHolder.
        TestAdapter testAdapter = new TestAdapter(this, this);
        testAdapter.setGroup(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        mPullToRefreshRecyclerView.setAdapter(testAdapter);

        // The list opens in the empty state; only a button press changes it.
        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(NetStateView.STATE_EMPTY);

        ((Button) findViewById(R.id.button1)).setOnClickListener(new ShowContentClickListener(this));
        ((Button) findViewById(R.id.button2)).setOnClickListener(new ShowEmptyClickListener(this));
        ((Button) findViewById(R.id.button3)).setOnClickListener(new ShowErrorClickListener(this));
        ((Button) findViewById(R.id.button4)).setOnClickListener(new ShowLoadingClickListener(this));
    }

    static class TestAdapter extends RecyclerViewAdapter<Integer> {
        final TestActivity activity;

        public TestAdapter(TestActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the inherited mGroup list, so that list must be
            // non-null once the adapter is attached.
            return this.mGroup.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((Holder) holder).textView
                    .setText(String.valueOf(this.mGroup.get(position)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                int viewType) {
            TextView textView = new TextView(parent.getContext());
            // setHeight takes pixels, so the 80 dp height is converted with dip2px for the screen
            // density.
            textView.setHeight(Util.dip2px(activity, 80.0F));
            // Width matches the parent; with WRAP_CONTENT height the row still measures 80 dp,
            // because setHeight fixes the TextView's own height.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setBackgroundColor(activity.getResources().getColor(
                    R.color.text_color1));
            return new Holder(activity, textView);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        public TextView textView;
        final TestActivity activity;

        public Holder(TestActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            // The cast holds because onCreateViewHolder always passes a TextView as the item view.
            textView = (TextView) itemView;
        }
    }

    /**
     * Each of the four listener classes holds the activity and on click pushes one NetStateView
     * state to the pullable recycler view; this one shows the content.
     */
    static class ShowContentClickListener implements View.OnClickListener {
        final TestActivity activity;

        ShowContentClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.mPullToRefreshRecyclerView.getPullableRecyclerView()
                    .notifyNetState(NetStateView.STATE_CONTENT);
        }
    }

    static class ShowEmptyClickListener implements View.OnClickListener {
        final TestActivity activity;

        ShowEmptyClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.mPullToRefreshRecyclerView.getPullableRecyclerView()
                    .notifyNetState(NetStateView.STATE_EMPTY);
        }
    }

    static class ShowErrorClickListener implements View.OnClickListener {
        final TestActivity activity;

        ShowErrorClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.mPullToRefreshRecyclerView.getPullableRecyclerView()
                    .notifyNetState(NetStateView.STATE_ERROR);
        }
    }

    static class ShowLoadingClickListener implements View.OnClickListener {
        final TestActivity activity;

        ShowLoadingClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.mPullToRefreshRecyclerView.getPullableRecyclerView()
                    .notifyNetState(NetStateView.STATE_LOADING);
        }
    }
}
