/*
 * Holds the child views of one dish row, so getView looks them up once per inflated row and reuses
 * them through the row's tag; the adapter refills them on each bind.
 */
package com.baidu.lbs.commercialism.dish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜品viewHolder 
 *
 */
class DishMenuViewHolder {

    LinearLayout menuTextWrapper;

    LinearLayout menuActContainer;

    ImageView menuImage;

    TextView menuName;
    
    View viewIsPackage;

    TextView menuPrice;

    ImageView menuArrow;

    ImageView menuDrag;

    Button menuActDel;

    Button menuActShelf;

    Button menuActStatus;

    Button menuActEdit;

    View menuStatusWrapper;

    TextView menuShelfStatus;

    View triangle;
    
    View packageDesc;
    
    //低清图 
    TextView isLow ;

    /**
     * The owning adapter, fixed when the holder is created.
     */
    final DishMenuAdapter adapter;

    DishMenuViewHolder(DishMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
