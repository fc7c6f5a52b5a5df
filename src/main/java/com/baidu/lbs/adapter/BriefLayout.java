/*
 * A briefing card that lays out an item's detail groups as grids with three columns per row. If
 * the first group has a subtitle, each group gets its own titled grid, with a divider between
 * groups. Otherwise the lists of all groups are merged into one untitled grid. Each grid's height
 * is set from its item count so every cell shows at once. The layout intercepts every touch event,
 * so its children, the grids included, do not get touches, and each touch method logs its call.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.link.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BriefLayout extends AbsFirstPagePushDataLayout {

    public BriefLayout(Context context) {
        super(context);
    }

    public BriefLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BriefLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算GridView高度
     * @param dataSize 数据个数
     */
    private int calculateHeight(int dataSize) {
        // 每行3列
        int line = dataSize / 3;
        // Rounds the row count up, then sums 60dp per row, 10dp extra and 5dp per gap, converted
        // to pixels. For 7 items: 2 full rows plus a partial one give 3 rows, and 180 + 10 + 10 =
        // 200dp. Callers only pass non-zero counts.
        if(dataSize % 3 != 0){
            line++;
        }

        // 一行单元格高度是60dp 间距5dp
        return Utils.dip2px(mContext,line * 60 + 10 + (line-1) * 5);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("devuser", "BriefLayout dispatchTouchEvent");
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Log.e("devuser", "BriefLayout onInterceptTouchEvent");
        // Returning true for every event claims the whole gesture, so the events go to this
        // layout's onTouchEvent and no child gets them.
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("devuser", "BriefLayout onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    void setContentData(FirstPageDataItem item) {
        // An empty detail list leaves the container empty.
        if (!item.isDetailListEmpty()) {
            // Whether the first group has a subtitle decides the mode for all groups.
            boolean hasSubTitle = !TextUtils.isEmpty(item.detail.get(0).sub_title);
            if (hasSubTitle) {
                for (int i = 0; i < item.detail.size(); i++) {
                    FirstPageDataItem.SubtitleDetailList detailList = item.detail.get(i);
                    View groupView = inflate(mContext, R.layout.group_first_page_brief, null);
                    TextView subTitle = (TextView) groupView.findViewById(R.id.sub_title);
                    subTitle.setText(detailList.sub_title);
                    GridView subGridView = (GridView) groupView.findViewById(R.id.sub_gridview);
                    FirstPageBriefingAdapter subAdapter = new FirstPageBriefingAdapter(mContext);
                    // A group with an empty list still adds its subtitle, but its grid gets no
                    // adapter and keeps its layout height.
                    if (!Util.isEmpty(detailList.list)) {
                        subAdapter.setGroup(detailList.list);
                        ViewGroup.LayoutParams layoutParams = subGridView.getLayoutParams();
                        layoutParams.height = calculateHeight(detailList.list.size());
                        subGridView.setLayoutParams(layoutParams);
                        subGridView.setAdapter(subAdapter);
                    }
                    mContainer.addView(groupView);
                    // Dividers go only between groups, so n groups get n-1 dividers.
                    if (i < item.detail.size() - 1) {
                        View dividerLayout = View.inflate(mContext,
                                R.layout.divide_line_first_page_brief, null);
                        mContainer.addView(dividerLayout);
                    }
                }

            } else {
                // Null groups and null lists are skipped during the merge; if nothing remains, no
                // view is added.
                List shortcuts = new ArrayList();
                for (FirstPageDataItem.SubtitleDetailList detail : item.detail) {
                    if (detail != null && detail.list != null) {
                        shortcuts.addAll(detail.list);
                    }
                }
                if (!Util.isEmpty(shortcuts)) {
                    View groupView = inflate(mContext, R.layout.group_first_page_brief, null);
                    TextView subTitle = (TextView) groupView.findViewById(R.id.sub_title);
                    // In merged mode no subtitle is shown.
                    subTitle.setVisibility(View.GONE);
                    GridView subGridView = (GridView) groupView.findViewById(R.id.sub_gridview);
                    FirstPageBriefingAdapter subAdapter = new FirstPageBriefingAdapter(mContext);
                    subAdapter.setGroup(shortcuts);

                    subGridView.setAdapter(subAdapter);
                    ViewGroup.LayoutParams layoutParams = subGridView.getLayoutParams();
                    layoutParams.height = calculateHeight(shortcuts.size());
                    subGridView.setLayoutParams(layoutParams);
                    mContainer.addView(groupView);
                }
            }
        }
    }

}
