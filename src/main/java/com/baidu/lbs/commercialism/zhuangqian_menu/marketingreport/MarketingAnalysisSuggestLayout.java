/*
 * Fills a suggestion panel from one report item: up to two highlighted tip lines, a heading and
 * body taken from the item's suggest description, and an action button. The button's listener is
 * installed once in init and reads jumpUrl when clicked. Each refresh that carries a button
 * therefore only updates that field, and MarketingAnalysisLayout calls refresh with the item it
 * currently shows.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.services.bridge.JumpByUrlManager;

public class MarketingAnalysisSuggestLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the item's button on refresh. An item without a button leaves the old value but
     * hides the button, and an invisible view receives no clicks.
     */
    String jumpUrl;
    private Context context;
    private TextView title;
    private TextView content;
    private Button button;
    private TextView tip1;
    private TextView tip2;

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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4612, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4612, new Class[0], Void.TYPE);
            return;
        }
        View root = inflate(context, R.layout.layout_marketing_analysis_suggest, this);
        title = (TextView) root.findViewById(R.id.suggest_title);
        content = (TextView) root.findViewById(R.id.suggest_content);
        tip1 = (TextView) root.findViewById(R.id.suggest_tip_1);
        tip2 = (TextView) root.findViewById(R.id.suggest_tip_2);
        button = (Button) root.findViewById(R.id.suggest_button);
        // Created once here; refresh changes only the jumpUrl this listener reads.
        button.setOnClickListener(new JumpClickListener(this));
    }

    /**
     * A null item leaves every view as it was. detailInfo.suggest and suggest.desc are read
     * without checks, so a non-null item must carry both. With one data entry, tip1 is filled and
     * tip2 is hidden with INVISIBLE, keeping its space; with two entries, both tips are filled;
     * with a null or empty list, both tips are blanked.
     */
    public void refresh(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo detailInfo) {
        if (PatchProxy.isSupport(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4613, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4613, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE);
            return;
        }
        if (detailInfo != null) {
            if (detailInfo.suggest.data != null && detailInfo.suggest.data.size() != 0) {
                if (detailInfo.suggest.data.size() == 1) {
                    tip2.setVisibility(INVISIBLE);
                    // Each tip line gets its entry's content and content_hl, passed with the same
                    // two color resources.
                    Utils.setHightLightText(context, tip1, detailInfo.suggest.data.get(0).content,
                            detailInfo.suggest.data.get(0).content_hl,
                            R.color.font_color_main_m, R.color.font_color_bar_n);
                } else if (detailInfo.suggest.data.size() == 2) {
                    tip2.setVisibility(VISIBLE);
                    Utils.setHightLightText(context, tip1, detailInfo.suggest.data.get(0).content,
                            detailInfo.suggest.data.get(0).content_hl, R.color.font_color_main_m,
                            R.color.font_color_bar_n);
                    Utils.setHightLightText(context, tip2, detailInfo.suggest.data.get(1).content,
                            detailInfo.suggest.data.get(1).content_hl, R.color.font_color_main_m,
                            R.color.font_color_bar_n);
                }
            } else {
                tip1.setText("");
                tip2.setText("");
            }
            title.setText(detailInfo.suggest.desc.name);
            content.setText(detailInfo.suggest.desc.content);
            // A missing button is hidden with INVISIBLE, so it keeps its space. When a button is
            // present, its url is stored for the listener and its content becomes the label.
            if (detailInfo.button == null) {
                button.setVisibility(INVISIBLE);
            } else {
                jumpUrl = detailInfo.button.url;
                button.setVisibility(VISIBLE);
                button.setText(detailInfo.button.content);
            }
        }
    }

    /**
     * A static nested listener that holds its panel explicitly. On click it passes the panel's
     * current jumpUrl to JumpByUrlManager.jumpByUrl.
     */
    public static class JumpClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisSuggestLayout layout;

        JumpClickListener(MarketingAnalysisSuggestLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4611, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4611, new Class[]{View.class}, Void.TYPE);
                return;
            }
            JumpByUrlManager.jumpByUrl(this.layout.jumpUrl);
        }
    }
}
