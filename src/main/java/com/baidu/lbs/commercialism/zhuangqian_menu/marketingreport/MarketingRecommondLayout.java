/*
 * Shows a vertical recommendations section. init sets the background, inflates the section layout
 * and caches its inner content container. refresh hides the whole section when there is nothing to
 * show. Otherwise it rebuilds the container with one MarketingRecommondView per entry, in list
 * order.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingRecommondLayout extends LinearLayout{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by init for inflation and by refresh to build each child view, so it is assigned before
     * init runs.
     */
    private Context context;
    private LinearLayout content;

    public MarketingRecommondLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingRecommondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingRecommondLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4640, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4640, new Class[0], Void.TYPE);
        } else {
            setOrientation(VERTICAL);
            setBackgroundColor(getResources().getColor(R.color.background_color));
            View recommondContainer = inflate(context, R.layout.layout_marketing_recommond, this);
            content = (LinearLayout) recommondContainer.findViewById(R.id.recommond_content);
        }
    }

    public void refresh(MarketingAnalysis.MarketingReport.MarketingRecommond recommond){
        if (PatchProxy.isSupport(new Object[]{recommond}, this, changeQuickRedirect, false, 4641, new Class[]{MarketingAnalysis.MarketingReport.MarketingRecommond.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommond}, this, changeQuickRedirect, false, 4641, new Class[]{MarketingAnalysis.MarketingReport.MarketingRecommond.class}, Void.TYPE);
            return;
        }
        // A null report, a null list and an empty list all hide the section instead of showing an
        // empty frame.
        if(recommond == null || recommond.list == null || recommond.list.size() == 0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Old rows are cleared first, so refreshing with three items twice shows three rows, not
        // six.
        content.removeAllViews();
        for(int i = 0; i < recommond.list.size(); i++){
            MarketingRecommondView recommondView = new MarketingRecommondView(context);
            recommondView.refresh(recommond.list.get(i));
            content.addView(recommondView);
        }
    }
}
