/*
 * Vertical strip of up to three labelled rows with fixed icons, filled from a list of strings.
 * init inflates the rows once and sets their icons; refresh writes the texts and decides whether
 * the bottom row is shown.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MarketingAnalysisLadderLayout extends LinearLayout {
    private Context context;
    /**
     * Last list passed to refresh.
     */
    private List<String> data;
    private View ladderTop;
    private View ladderMiddle;
    private View ladderBottom;
    private ImageView ivTop;
    private ImageView ivMiddle;
    private ImageView ivBottom;
    private TextView tvTop;
    private TextView tvMiddle;
    private TextView tvBottom;

    public MarketingAnalysisLadderLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingAnalysisLadderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingAnalysisLadderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Each row is an included layout with the same child ids, so each lookup goes through its row
     * view to reach the right icon and text.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View view = inflate(context, R.layout.layout_marketing_ladder, this);
        ladderTop = view.findViewById(R.id.ladder_top);
        ladderMiddle = view.findViewById(R.id.ladder_middle);
        ladderBottom = view.findViewById(R.id.ladder_bottom);
        ivTop = (ImageView) ladderTop.findViewById(R.id.iv_icon);
        ivMiddle = (ImageView) ladderMiddle.findViewById(R.id.iv_icon);
        ivBottom = (ImageView) ladderBottom.findViewById(R.id.iv_icon);

        tvTop = (TextView) ladderTop.findViewById(R.id.txt_item_marketing_ladder);
        tvMiddle = (TextView) ladderMiddle.findViewById(R.id.txt_item_marketing_ladder);
        tvBottom = (TextView) ladderBottom.findViewById(R.id.txt_item_marketing_ladder);

        ivTop.setImageDrawable(getResources().getDrawable(R.drawable.hwpush_btn_check_off_emui));
        ivMiddle.setImageDrawable(getResources().getDrawable(R.drawable.hwpush_background_emui));
        ivBottom.setImageDrawable(getResources().getDrawable(R.drawable.hwpush_ab_bottom_emui));
    }

    /**
     * Only lists of two or three entries change anything. Two entries fill the top and middle rows
     * and hide the bottom one; three fill all rows and show it. Null or any other size, such as
     * one or four, leaves the rows as the previous call set them.
     */
    public void refresh(List<String> graph) {
        data = graph;
        if (data != null) {
            if (data.size() == 2) {
                ladderBottom.setVisibility(GONE);
                tvTop.setText(data.get(0));
                tvMiddle.setText(data.get(1));
            }
            if(data.size()==3){
                ladderBottom.setVisibility(VISIBLE);
                tvTop.setText(data.get(0));
                tvMiddle.setText(data.get(1));
                tvBottom.setText(data.get(2));
            }
        }
    }
}
