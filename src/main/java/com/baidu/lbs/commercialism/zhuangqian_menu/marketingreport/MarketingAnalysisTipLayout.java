/*
 * Shows up to two tip rows, each made of two highlighted text views, filled from a list of word
 * entries. init inflates the layout and finds the two row containers. It then looks up the same
 * pair of ids inside each row, so the text views are found through tip1 and tip2 rather than
 * through root. refresh fills the first row and shows or collapses the second according to the
 * list's size.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MarketingAnalysisTipLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View tip1;
    private View tip2;
    /**
     * The first and second text of row one; tip2T1 and tip2T2 use the same ids inside row two.
     */
    private TextView tip1T1;
    private TextView tip1T2;

    private TextView tip2T1;
    private TextView tip2T2;

    public MarketingAnalysisTipLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingAnalysisTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingAnalysisTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4614, new Class[0], Void.TYPE)) {
            // The patch path here uses else instead of an early return, which has the same effect:
            // the inflation below is skipped.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4614, new Class[0], Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            View root = inflate(context, R.layout.layout_marketing_analysis_tip, this);
            tip1 = root.findViewById(R.id.tip_layout_1);
            tip2 = root.findViewById(R.id.tip_layout_2);
            tip1T1 = (TextView) tip1.findViewById(R.id.tip_tv_1);
            tip1T2 = (TextView) tip1.findViewById(R.id.tip_tv_2);
            tip2T1 = (TextView) tip2.findViewById(R.id.tip_tv_1);
            tip2T2 = (TextView) tip2.findViewById(R.id.tip_tv_2);
        }

    }

    /**
     * Only sizes one and two change anything. One entry fills row one and collapses row two with
     * GONE; two entries show and fill both rows. A null list, an empty list or a longer list
     * leaves the views as they were.
     */
    public void refresh(List<MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingWordInfo> info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4615, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 4615, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (info != null) {
            if (info.size() == 1) {
                tip2.setVisibility(GONE);
                // part1 goes to the row's first text view and part2 to its second, each with its
                // own highlight string and the same two color resources.
                Utils.setHightLightText(context, tip1T1, info.get(0).part1,
                        info.get(0).part1_hl, R.color.font_color_main_n, R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip1T2, info.get(0).part2,
                        info.get(0).part2_hl, R.color.font_color_main_n, R.color.font_color_bar_n);
            }
            // A separate if rather than else if; the two size checks exclude each other, so at
            // most one branch runs.
            if (info.size() == 2) {
                tip2.setVisibility(VISIBLE);
                Utils.setHightLightText(context, tip1T1, info.get(0).part1,
                        info.get(0).part1_hl, R.color.font_color_main_n, R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip1T2, info.get(0).part2,
                        info.get(0).part2_hl, R.color.font_color_main_n, R.color.font_color_bar_n);

                Utils.setHightLightText(context, tip2T1, info.get(1).part1,
                        info.get(1).part1_hl, R.color.font_color_main_n, R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip2T2, info.get(1).part2,
                        info.get(1).part2_hl, R.color.font_color_main_n, R.color.font_color_bar_n);
            }
        }
    }
}
