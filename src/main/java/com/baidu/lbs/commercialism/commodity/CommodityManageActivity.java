/*
 * Shows the commodity management layout in a FragmentActivity; onCreate only sets the content
 * view, so all behaviour comes from that layout.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class CommodityManageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_manage);
    }
}
