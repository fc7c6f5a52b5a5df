/*
 * Shows the dish management layout; apart from inflating it on creation, this screen adds no
 * behavior of its own.
 */
package com.baidu.lbs.commercialism.dish;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.lbs.commercialism.R;

public class DishManageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dish_manage);
    }
}
