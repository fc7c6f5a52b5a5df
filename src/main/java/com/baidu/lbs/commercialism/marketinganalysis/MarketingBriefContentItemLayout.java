/*
 * Single item of the brief section, showing an activity detail as a title, a number and a
 * description. The three text views are bound once at construction, and setData only rewrites
 * their text.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail;

public class MarketingBriefContentItemLayout extends RelativeLayout{
    private Context mContext;
    private TextView mTitle;
    private TextView mNumber;
    private TextView mDesc;
    public MarketingBriefContentItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingBriefContentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    public MarketingBriefContentItemLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        View root = inflate(mContext,R.layout.ebpay_layout_webview,this);
        mTitle = (TextView) root.findViewById(R.id.title);
        mNumber = (TextView) root.findViewById(R.id.number);
        mDesc = (TextView) root.findViewById(R.id.desc);
    }

    /**
     * Maps name to the title, content to the number line and sub_content to the description; data
     * must not be null, since its fields are read directly.
     */
    public void setData(ActivityDetail data){
        mTitle.setText(data.name);
        mNumber.setText(data.content);
        mDesc.setText(data.sub_content);
    }
}
