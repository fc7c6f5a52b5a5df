/*
 * A single recommendation card. init inflates the card layout and caches its title, description,
 * two tip lines, icon and button, and refresh fills them from one MarketingRecommondInfo. The
 * button's click handler reads the data field that refresh stored, so the jump goes to the URL of
 * the most recently shown item.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.util.GlideUtils;

public class MarketingRecommondView extends LinearLayout {
    private TextView title;
    private TextView content;
    private TextView tip1;
    private TextView tip2;
    private Button button;
    private ImageView logoiv;
    private Context context;
    /**
     * Set only by refresh, and only when it is given a non-null item; read by the button's click
     * handler.
     */
    MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo data;
    public MarketingRecommondView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingRecommondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingRecommondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init(){
        View view = inflate(context, R.layout.marketing_layout_reccommond_item, this);
        title = (TextView) view.findViewById(R.id.marketing_layout_reccommond_item_tv_title);
        content = (TextView) view.findViewById(R.id.marketing_layout_reccommond_item_tv_content);
        tip1 = (TextView) view.findViewById(R.id.marketing_layout_reccommond_item_tv_tip1);
        tip2 = (TextView) view.findViewById(R.id.marketing_layout_reccommond_item_tv_tip2);
        button = (Button) view.findViewById(R.id.marketing_layout_reccommond_item_btn_button);
        logoiv = (ImageView) view.findViewById(R.id.marketing_layout_reccommond_item_iv_icon);
        //button事件
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whichever item refresh stored last, not one captured when the listener was
                // created.
                JumpByUrlManager.jumpByUrl(data.button.url);
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh(MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo data){
        // A null item leaves every view and the stored data as they were.
        if(data != null) {
            this.data = data;
            title.setText(data.title);
            content.setText(data.desc);
            // Passes R.drawable.ic_banner_default as the default image argument along with the
            // icon value and the target ImageView.
            GlideUtils.glideLoader(context,data.icon,R.drawable.ic_banner_default,logoiv);
            if(data.button != null) {
                button.setText(data.button.content);
            }else{
                // INVISIBLE rather than GONE keeps the button's space in the card.
                button.setVisibility(View.INVISIBLE);
            }
            // Only lists of exactly one or two comparison entries change the tips. With one entry,
            // tip2 is hidden and tip1 shows the first entry; with two, both tips are shown. Any
            // other size, including empty, leaves the tips as the layout or an earlier refresh
            // left them.
            if(data.compare != null){
                if(data.compare.size() == 1){
                    tip2.setVisibility(View.INVISIBLE);
                    // Passes the entry text, its content_hl part, and the black and orange color
                    // resources to Utils.setHightLightText.
                    Utils.setHightLightText(context, tip1,data.compare.get(0).content,data.compare.get(0).content_hl,R.color.background_black, R.color.background_orange);
                }
                if(data.compare.size() == 2){
                    tip2.setVisibility(View.VISIBLE);
                    Utils.setHightLightText(context,tip1,data.compare.get(0).content,data.compare.get(0).content_hl,R.color.background_black, R.color.background_orange);
                    Utils.setHightLightText(context, tip2,data.compare.get(1).content,data.compare.get(1).content_hl,R.color.background_black,R.color.background_orange);
                }
            }
        }
    }
}
