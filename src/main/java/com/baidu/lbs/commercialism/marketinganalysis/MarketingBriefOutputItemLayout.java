/*
 * Displays one benefit row of the output list: MarketingBriefLayout creates one item per
 * Benefit.BenefitDetail and calls setData once to fill it.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingBrief.Benefit;

public class MarketingBriefOutputItemLayout extends RelativeLayout {
    private Context mContext;
    private TextView mTitle;
    private TextView mNumber;
    private TextView mDesc;

    public MarketingBriefOutputItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingBriefOutputItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MarketingBriefOutputItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        View v = inflate(mContext, R.layout.item_marketing_brief_output, this);

        mTitle = (TextView) v.findViewById(R.id.title);
        mNumber = (TextView) v.findViewById(R.id.content);
        mDesc = (TextView) v.findViewById(R.id.subcontent);
    }


    /**
     * Puts col_1 in the title and col_2 in the description and sets the middle field to empty
     * text, so the row shows two texts and nothing left from an earlier value.
     */
    public void setData(Benefit.BenefitDetail benefitDetail) {
        mTitle.setText(benefitDetail.col_1);
        mNumber.setText("");
        mDesc.setText(benefitDetail.col_2);
    }
}
