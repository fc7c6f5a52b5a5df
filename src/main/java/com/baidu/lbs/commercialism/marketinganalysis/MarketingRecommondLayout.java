/*
 * Custom vertical LinearLayout that shows recommendation cards, one MarketingRecommondView per
 * entry of the data handed to refresh, and hides itself when there is nothing to show.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.MarketingAnalysis;

public class MarketingRecommondLayout extends LinearLayout {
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

    public MarketingRecommondLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * Every constructor ends here. Inflating with this as root attaches the layout directly, and
     * content is the inner list that refresh fills.
     */
    private void init(){
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        View view = inflate(context, R.layout.marketing_layout_recommond, this);
        content = (LinearLayout) view.findViewById(R.id.marketing_layout_recommond_ll_list);
    }

    /**
     * 刷新
     */
    public void refresh(MarketingAnalysis.MarketingReport.MarketingRecommond data){
        // A null report, a null list or an empty list all take this branch, so the whole block
        // disappears from the layout instead of leaving an empty card area.
        if(data == null || data.list == null || data.list.size() == 0){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);

            // Clearing first means a repeated refresh replaces the cards instead of appending to
            // the old ones.
            content.removeAllViews();
            for(int i=0;i<data.list.size();i++){
                MarketingRecommondView view = new MarketingRecommondView(context);
                view.refresh(data.list.get(i));
                content.addView(view);
            }
        }

    }
}
