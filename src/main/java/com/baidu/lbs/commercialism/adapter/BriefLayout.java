/*
 * Renders a first-page data item as one or more grids of name/value pairs inside mContainer.
 * setContentData picks its layout from the first detail entry. If that entry has a subtitle, each
 * entry becomes a titled block with a divider between blocks; if not, the pairs of all entries are
 * merged into a single untitled grid. Each grid's height is set explicitly from calculateHeight,
 * and the layout intercepts every touch event, so its children never receive touches.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.link.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BriefLayout extends AbsFirstPagePushDataLayout {
    public BriefLayout(Context context) {
        super(context);
    }

    public BriefLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BriefLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Counts rows of three, rounding a partial row up, then adds 10 dp padding, 60 dp per row and
     * 5 dp between rows before converting to pixels. Example: 7 items give 2 full rows with
     * remainder 1, so 3 rows and 10 + 180 + 10 = 200 dp. Callers pass only non-empty lists, so
     * there is at least one row.
     */
    private int calculateHeight(int nLen) {
        int nViewNum = nLen / 3;
        int nViewYu = nLen % 3;
        // 不满一行也按一行计算
        if (nViewYu != 0) {
            nViewNum++;
        }

        return Utils.dip2px(mContext, 10 + nViewNum * 60 + (nViewNum - 1) * 5);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("touchtrace", "BriefLayout dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("touchtrace", "BriefLayout onInterceptTouchEvent");
        // Returning true claims every event, including the initial down, so touches go to this
        // layout's onTouchEvent instead of to the grids.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("touchtrace", "BriefLayout onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    void setContentData(FirstPageDataItem info) {
        if (info.isDetailListEmpty()) {
            return;
        }

        // Only the first entry's subtitle decides the mode for the whole item.
        if (!TextUtils.isEmpty(info.detail.get(0).sub_title)) {
            for (int j = 0; j < info.detail.size(); j++) {
                FirstPageDataItem.SubtitleDetailList item = info.detail.get(j);
                View briefView = inflate(mContext, R.layout.first_page_brief_item, null);
                TextView mTitle = (TextView) briefView.findViewById(R.id.first_page_list_title);
                mTitle.setText(item.sub_title);
                GridView gridView = (GridView) briefView.findViewById(R.id.grid);
                FirstPageBriefingAdapter adapter = new FirstPageBriefingAdapter(mContext);
                // An entry with an empty list still adds its titled block, but its grid gets no
                // adapter and keeps its layout height.
                if (!Util.isEmpty(item.list)) {
                    adapter.setGroup(item.list);
                    ViewGroup.LayoutParams params = gridView.getLayoutParams();
                    params.height = calculateHeight(item.list.size());
                    gridView.setLayoutParams(params);
                    gridView.setAdapter(adapter);
                }
                mContainer.addView(briefView);
                // A divider goes between blocks, never after the last one.
                if (j < info.detail.size() - 1) {
                    View lineView = View.inflate(mContext, R.layout.item_first_page_view, null);
                    mContainer.addView(lineView);
                }
            }
        } else {
            List<FirstPageDataItem.DetailPare> detailPares = new ArrayList<>();
            for (FirstPageDataItem.SubtitleDetailList list : info.detail) {
                // Null entries and null lists are skipped while merging.
                if (list == null || list.list == null) {
                    continue;
                }

                detailPares.addAll(list.list);
            }
            // Nothing is added when no pairs remain.
            if (Util.isEmpty(detailPares)) {
                return;
            }

            View briefView = inflate(mContext, R.layout.first_page_brief_item, null);
            TextView mTitle = (TextView) briefView.findViewById(R.id.first_page_list_title);
            mTitle.setVisibility(View.GONE);
            GridView gridView = (GridView) briefView.findViewById(R.id.grid);
            FirstPageBriefingAdapter adapter = new FirstPageBriefingAdapter(mContext);
            adapter.setGroup(detailPares);
            gridView.setAdapter(adapter);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = calculateHeight(detailPares.size());
            gridView.setLayoutParams(params);
            mContainer.addView(briefView);
        }
    }
}
