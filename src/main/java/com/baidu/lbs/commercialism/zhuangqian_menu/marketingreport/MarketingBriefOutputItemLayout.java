/*
 * Builds one benefit row for the output view of the marketing brief. init inflates the part-item
 * layout into this view and keeps its three text views, and setData fills them from a
 * BenefitDetail: col_1 becomes the title, col_2 the description, and the number is left empty.
 * Each method first lets PatchProxy run a registered replacement and returns if it does.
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

public class MarketingBriefOutputItemLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private TextView mTitle;
    private TextView mNumber;
    private TextView mDesc;

    public MarketingBriefOutputItemLayout(Context context) {
        super(context);
        // mContext must be assigned before init runs, because init inflates the layout with it.
        this.mContext = context;
        init();
    }

    public MarketingBriefOutputItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MarketingBriefOutputItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4626, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4626, new Class[0], Void.TYPE);
            return;
        }

        // The same view ids are looked up here that MarketingBriefLayout reads from its activity
        // items.
        View view = inflate(mContext, R.layout.marketing_part_item_layout, this);

        mTitle = (TextView) view.findViewById(R.id.marketing_part_item_title);
        mNumber = (TextView) view.findViewById(R.id.marketing_brief_activity_number);
        mDesc = (TextView) view.findViewById(R.id.marketing_brief_activity_description);
    }

    /**
     * Called once per row by MarketingBriefLayout.onOutputTitleClick right after the item is
     * constructed.
     */
    public void setData(MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail benefitDetail) {
        if (PatchProxy.isSupport(new Object[]{benefitDetail}, this, changeQuickRedirect, false, 4627, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{benefitDetail}, this, changeQuickRedirect, false, 4627, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail.class}, Void.TYPE);
            return;
        }

        // benefitDetail is dereferenced directly, so it must not be null.
        mTitle.setText(benefitDetail.col_1);
        // The number field is cleared, so the row shows only a title and a description.
        mNumber.setText("");
        mDesc.setText(benefitDetail.col_2);
    }
}
