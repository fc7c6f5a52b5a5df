/*
 * Shows each string in the adapter as one centred text row for a pop-up list, reusing a recycled
 * row when it is already a TextView.
 */
package com.baidu.lbs.uilib.pop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

/**
 * 弹窗中的字符串列表：每项一行居中的文字
 */
public class PopStrAdapter extends BaseGroupAdapter<String> {

    public PopStrAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view of any other type is not reused, and a new row is built instead.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            // The row is 48dp converted to pixels for the screen density, for example 96 px at
            // density 2. Size, gravity, text size and colour are set only on new rows; reused rows
            // keep theirs.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    mContext.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xFF333333);
        }
        textView.setText(getItem(position));
        return textView;
    }
}
