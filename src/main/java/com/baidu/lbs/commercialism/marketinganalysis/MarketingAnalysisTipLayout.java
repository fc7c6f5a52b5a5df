/*
 * Block of two stacked tips, each with a top and a bottom text line in which one part is
 * highlighted. init finds both tip views and their lines through shared child ids; refresh fills
 * one or both tips from a word list.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.MarketingWordInfo;
import com.baidu.lbs.util.Utils;

import java.util.List;

public class MarketingAnalysisTipLayout extends LinearLayout {
    private Context context;
    private View tip1;
    private View tip2;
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

    /**
     * tip1 and tip2 use the same included layout, so tv_top and tv_bottom are looked up inside
     * each tip view.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View view = inflate(context, R.layout.layout_marketing_analysis_tip, this);
        tip1 = view.findViewById(R.id.tip1);
        tip2 = view.findViewById(R.id.tip2);
        tip1T1 = (TextView) tip1.findViewById(R.id.tv_top);
        tip1T2 = (TextView) tip1.findViewById(R.id.tv_bottom);
        tip2T1 = (TextView) tip2.findViewById(R.id.tv_top);
        tip2T2 = (TextView) tip2.findViewById(R.id.tv_bottom);
    }

    /**
     * One word fills tip1 and hides tip2 with GONE; two words fill both and show tip2. Null, empty
     * or longer lists change nothing. Each line gets its text, its highlight part and the
     * font_color_main_n and font_color_bar_n colours.
     */
    public void refresh(List<MarketingWordInfo> word) {
        if(word!=null){
            if (word.size() == 1) {
                tip2.setVisibility(GONE);
                // part1 goes to the top line and part2 to the bottom line, each with its own
                // highlight field.
                Utils.setHightLightText(context, tip1T1, word.get(0).part1, word.get(0).part1_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip1T2, word.get(0).part2, word.get(0).part2_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
            }
            if (word.size() == 2) {
                tip2.setVisibility(VISIBLE);
                Utils.setHightLightText(context, tip1T1, word.get(0).part1, word.get(0).part1_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip1T2, word.get(0).part2, word.get(0).part2_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip2T1, word.get(1).part1, word.get(1).part1_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
                Utils.setHightLightText(context, tip2T2, word.get(1).part2, word.get(1).part2_hl,
                        R.color.font_color_main_n,R.color.font_color_bar_n);
            }
        }
    }

}
