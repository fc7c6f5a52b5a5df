/*
 * Grid tile that shows an operation's icon, its name and an optional "new" badge. Each constructor
 * runs init, which inflates item_store_grid into this view and caches the three child views and
 * the system SharedPreferences. setData then fills them from a StoreOperateModel and checks those
 * preferences to decide on the badge.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.common.SharedPrefsHelper;
import com.baidu.lbs.net.type.StoreOperateModel;

public class DynamicItem extends RelativeLayout {
    
    private ImageView mOperateIcon;
    private TextView mOperateName;
    private TextView mNewIcon;
    private SharedPreferences mSystemSharedPref;
    
    public DynamicItem(Context context) {
        super(context);        
        init(context);
    }
    
    public DynamicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public DynamicItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);    
        init(context);
    }
    
    private void init(Context context) {
        inflate(context, R.layout.item_store_grid, this); 
        mOperateIcon = (ImageView) findViewById(R.id.iv_operate_icon);
        mOperateName = (TextView) findViewById(R.id.tv_operate_name);
        mNewIcon = (TextView) findViewById(R.id.tv_new_icon);
        mSystemSharedPref = SharedPrefsHelper.getSystemPrefs(context);
    }
    
    public void setData(StoreOperateModel data) {
        // Any exception while binding, including one from a null data, is swallowed, and views
        // already updated stay as they are.
        try {
            mOperateIcon.setBackgroundDrawable(data.icon);
            mOperateName.setText(data.name);            
            if (data.isNewIcon) {
                // The badge shows only for the three listed actions, each gated by its own
                // preference that defaults to true, so it appears until that key is stored as
                // false; isNewIcon on any other action keeps it hidden.
                if( ("store_operate_coupon_marketing".equals(data.action) && SharedPrefsHelper.getBoolean(mSystemSharedPref, "store_operate_new_coupon", true)) ||
                    ("store_operate_exposure_data".equals(data.action) && SharedPrefsHelper.getBoolean(mSystemSharedPref, "store_operate_new_exposure", true)) ||
                    ("store_operate_special_event".equals(data.action) && SharedPrefsHelper.getBoolean(mSystemSharedPref, "store_operate_new_special", true))) {
                    mNewIcon.setVisibility(View.VISIBLE);
                }
                else {
                    // GONE is set explicitly so that a badge shown by an earlier setData call does
                    // not remain.
                    mNewIcon.setVisibility(View.GONE);
                }  
            } else {
                mNewIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }
}
