/*
 * Binds one activity detail from a marketing brief to a row of three text views, showing the
 * detail's name, content and sub_content. Each constructor stores the context and inflates the row
 * into this RelativeLayout, then finds the views. setData can be called again with each new
 * detail, and every call overwrites the previous text.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingBriefContentItemLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private TextView mTitle;
    private TextView mNumber;
    private TextView mDesc;

    public MarketingBriefContentItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MarketingBriefContentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MarketingBriefContentItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    /**
     * Runs from every constructor after mContext is set, since inflating needs it. The three views
     * are found here, so setData relies on construction having finished.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4616, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4616, new Class[0], Void.TYPE);
            return;
        }
        View root = inflate(mContext, R.layout.layout_marketing_brief_content_item, this);
        mTitle = (TextView) root.findViewById(R.id.item_mkt_brief_title);
        mNumber = (TextView) root.findViewById(R.id.item_mkt_brief_number);
        mDesc = (TextView) root.findViewById(R.id.item_mkt_brief_desc);
    }

    /**
     * Copies the three fields straight into the views. details is read without a check, so it must
     * be non-null; null fields are passed to setText as they are.
     */
    public void setData(MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail details) {
        if (PatchProxy.isSupport(new Object[]{details}, this, changeQuickRedirect, false, 4617, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{details}, this, changeQuickRedirect, false, 4617, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail.class}, Void.TYPE);
            return;
        }
        mTitle.setText(details.name);
        mNumber.setText(details.content);
        mDesc.setText(details.sub_content);
    }
}
