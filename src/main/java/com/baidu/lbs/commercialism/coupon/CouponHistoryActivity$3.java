/*
 * Turns the selected filter type name into an activity type code and reloads the list. It matches
 * the name against the intelligent type array, whichever list the filter currently shows.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.CouponFilter;

class CouponHistoryActivity$3
        implements CouponFilter.OnTypeSelectChangedListener
{
    final CouponHistoryActivity activity;

    CouponHistoryActivity$3(CouponHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTypeChanged(int position, String typeName)
    {
        // Positions 0 to 4 map to codes 0, 4, 1, 2 and 3, so the second entry gives 4. A name with
        // no match leaves activityType unchanged.
        String[] typeNames = activity.getResources().getStringArray(R.array.couponTypes_intellligent);
        try
        {
            if (typeNames[0].equals(typeName))
            {
                activity.activityType = 0;
            }
            else if (typeNames[1].equals(typeName))
            {
                activity.activityType = 4;
            }
            else if (typeNames[2].equals(typeName))
            {
                activity.activityType = 1;
            }
            else if (typeNames[3].equals(typeName))
            {
                activity.activityType = 2;
            }
            else if (typeNames[4].equals(typeName))
            {
                activity.activityType = 3;
            }

        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }

        activity.requestData();
    }
}
