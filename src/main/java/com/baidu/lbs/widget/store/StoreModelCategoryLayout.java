/*
 * Shows one titled section: a caption above a grid of operation cells, with a divider line below.
 * The constructors inflate the section layout and cache its three child views; refresh then pushes
 * a list of models into the grid and sets the caption, and hideDivider can hide the bottom line.
 * Every method first asks PatchProxy whether a patch replaces it and, if so, hands the call over
 * instead of running its own body.
 */
package com.baidu.lbs.widget.store;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.StoreOperateModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class StoreModelCategoryLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StoreModelGridLayout modelGridLayout;
    private TextView categoryTv;
    private View divider;
    private Context context;

    public StoreModelCategoryLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StoreModelCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Both constructors call this, so the child view fields are set before refresh or hideDivider
     * use them; the inflated layout must contain the three ids looked up here.
     */
    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7920, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7920, new Class[0], Void.TYPE);
        } else {
            View root = inflate(context, R.layout.store_model_category_layout, this);
            setOrientation(VERTICAL);
            modelGridLayout = (StoreModelGridLayout)root.findViewById(R.id.model_grid_layout);
            categoryTv = (TextView)root.findViewById(R.id.category_tv);
            divider = root.findViewById(R.id.store_model_bottom_model_divider);
        }
    }

    public void hideDivider(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7922, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7922, new Class[0], Void.TYPE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so a section without a divider
            // keeps the same height as one with it.
            divider.setVisibility(INVISIBLE);
        }
    }

    public void refresh(String categoryName, List<StoreOperateModel> models) {
        if (PatchProxy.isSupport(new Object[]{categoryName, models}, this, changeQuickRedirect, false, 7921, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryName, models}, this, changeQuickRedirect, false, 7921, new Class[]{String.class, List.class}, Void.TYPE);
        } else {
            modelGridLayout.refreshData(models);
            // A null or empty name is shown as a blank caption.
            categoryTv.setText(TextUtils.isEmpty(categoryName) ? "" : categoryName);
        }
    }
    
}
