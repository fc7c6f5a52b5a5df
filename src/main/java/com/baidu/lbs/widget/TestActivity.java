package com.baidu.lbs.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.baidu.lbs.R;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;

import java.util.Arrays;

public class TestActivity extends Activity {
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recyclerview);
        TestActivity$TestAdapter testAdapter = new TestActivity$TestAdapter(this, this);
        testAdapter.setGroup(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        mPullToRefreshRecyclerView.setAdapter(testAdapter);

        mPullToRefreshRecyclerView.getPullableRecyclerView().notifyNetState(0);

        ((Button) findViewById(R.id.button1)).setOnClickListener(new TestActivity$1(this));
        ((Button) findViewById(R.id.button2)).setOnClickListener(new TestActivity$2(this));
        ((Button) findViewById(R.id.button3)).setOnClickListener(new TestActivity$3(this));
        ((Button) findViewById(R.id.button4)).setOnClickListener(new TestActivity$4(this));
    }

}
