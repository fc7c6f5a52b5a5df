/*
 * Suggestion block with a title, body text, up to two highlighted tip lines and an action button
 * that opens a URL. init wires the button once to whatever jumpUrl holds at click time. refresh
 * fills the texts from one detail entry and sets jumpUrl.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo;
import com.baidu.lbs.util.Utils;

public class MarketingAnalysisSuggestLayout extends LinearLayout {
    private Context context;
    private TextView title;
    private TextView content;
    private TextView tip1;
    private TextView tip2;
    private Button button;
    /**
     * Read on click, so the button opens the URL from the last refresh that had button data.
     */
    String jumpUrl;

    public MarketingAnalysisSuggestLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingAnalysisSuggestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingAnalysisSuggestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = inflate(context, 2130903327, this);
        title = (TextView) view.findViewById(R.id.tv_title);
        content =  (TextView) view.findViewById(2131625315);
        tip1 =  (TextView) view.findViewById(R.id.tv_tip1);
        tip2 =  (TextView) view.findViewById(R.id.tv_tip2);
        button =  (Button) view.findViewById(R.id.button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpByUrlManager.jumpByUrl(jumpUrl);
            }
        });
    }

    /**
     * A null entry leaves the whole block unchanged.
     */
    public void refresh(MarketingDetailInfo info) {
        if(info==null){
            return;
        }
        // One tip fills tip1 and hides tip2 with INVISIBLE, which keeps its space; two tips fill
        // both lines. Three or more change neither line. A null or empty list blanks both texts
        // but leaves tip2's visibility as it was.
        if (info.suggest.data!=null&&info.suggest.data.size()!=0) {
            if (info.suggest.data.size() == 1) {
                tip2.setVisibility(INVISIBLE);
                // Passes the tip text, the part of it to highlight and two colour resource ids.
                Utils.setHightLightText(context, tip1, info.suggest.data.get(0).content, info.suggest.data.get(0).content_hl,
                        2131558625,2131558622);

            } else if (info.suggest.data.size() == 2) {
                tip2.setVisibility(VISIBLE);
                Utils.setHightLightText(context, tip1, info.suggest.data.get(0).content, info.suggest.data.get(0).content_hl,
                        2131558625,2131558622);
                Utils.setHightLightText(context, tip2, info.suggest.data.get(1).content, info.suggest.data.get(1).content_hl,
                        2131558625,2131558622);
            }
        } else {
            tip1.setText("");
            tip2.setText("");
        }
        title.setText(info.suggest.desc.name);
        content.setText(info.suggest.desc.content);
        // Missing button data hides the button with INVISIBLE, and jumpUrl is only replaced when
        // button data is present.
        if(info.button==null){
            button.setVisibility(INVISIBLE);
        }else{
            jumpUrl = info.button.url;
            button.setVisibility(VISIBLE);
            button.setText(info.button.content);
        }
    }
}
