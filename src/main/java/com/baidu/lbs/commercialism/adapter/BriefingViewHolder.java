/*
 * Caches the name and value text views of one briefing grid cell.
 */
package com.baidu.lbs.commercialism.adapter;

import android.widget.TextView;

class BriefingViewHolder{
    TextView key;
    TextView value;
}
