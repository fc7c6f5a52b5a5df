/*
 * Supplies card views by position with a base elevation, and exposes MAX_ELEVATION_FACTOR as the
 * constant 8.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    public static final int MAX_ELEVATION_FACTOR = 8;

    public float getBaseElevation();

    public CardView getCardViewAt(int position);

    public int getCount();
}
