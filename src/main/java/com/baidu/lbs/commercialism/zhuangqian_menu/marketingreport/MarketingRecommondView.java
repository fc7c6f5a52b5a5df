/*
 * Displays one marketing recommendation card and opens the card button's URL when the button is
 * tapped. Each constructor runs init, which inflates the layout, binds the child views and
 * installs the click listener. refresh then fills the title, description, icon, button label and
 * up to two highlighted comparison tips from a MarketingRecommondInfo. refresh must run with
 * non-null data before the button is tapped, because the listener reads the data field and only
 * refresh assigns it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingRecommondView extends LinearLayout {
    /**
     * Static patch hook checked at the start of each method: when PatchProxy reports a patch for
     * the call, the call is dispatched there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView title;
    private TextView content;
    private TextView tip1;
    private TextView tip2;
    private Button button;
    /**
     * Holds the last non-null info passed to refresh; the click listener reads its button URL, so
     * it stays unset until refresh has run.
     */
    MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo data;
    private ImageView logoiv;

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

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4643, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4643, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the returned view is this and the lookups below search its children.
        View view = inflate(this.context, R.layout.view_marketing_recommond, this);
        this.title = (TextView) view.findViewById(R.id.title);
        this.content = (TextView) view.findViewById(R.id.content);
        this.tip1 = (TextView) view.findViewById(R.id.tips_first);
        this.tip2 = (TextView) view.findViewById(R.id.tips_second);
        this.button = (Button) view.findViewById(R.id.check_button);
        this.logoiv = (ImageView) view.findViewById(R.id.logo);
        this.button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4642, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4642, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The URL is read at click time from the current data, so a later refresh
                    // changes where the button leads without registering a new listener.
                    JumpByUrlManager.jumpByUrl(MarketingRecommondView.this.data.button.url);
                }
            }
        });
    }

    public void refresh(MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4644, new Class[]{MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 4644, new Class[]{MarketingAnalysis.MarketingReport.MarketingRecommond.MarketingRecommondInfo.class}, Void.TYPE);
            return;
        }
        // A null info is ignored entirely, leaving the previous texts, tips and data field in
        // place.
        if (data != null) {
            this.data = data;
            this.title.setText(data.title);
            this.content.setText(data.desc);
            GlideUtils.glideLoader(this.context, data.icon, R.drawable.marketing_recommond_logo_default, this.logoiv);
            if (data.button != null) {
                this.button.setText(data.button.content);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the card
                // keeps its shape.
                this.button.setVisibility(View.INVISIBLE);
            }
            if (data.compare != null) {
                // One comparison fills only the first tip and hides the second, and two fill both;
                // a list of any other size, including empty, leaves both tips as they were. Each
                // tip highlights content_hl within content using the two color resources.
                if (data.compare.size() == 1) {
                    this.tip2.setVisibility(View.INVISIBLE);
                    Utils.setHightLightText(this.context, this.tip1, data.compare.get(0).content, data.compare.get(0).content_hl, R.color.font_color_main_m, R.color.font_color_bar_n);
                }
                if (data.compare.size() == 2) {
                    this.tip2.setVisibility(View.VISIBLE);
                    Utils.setHightLightText(this.context, this.tip1, data.compare.get(0).content, data.compare.get(0).content_hl, R.color.font_color_main_m, R.color.font_color_bar_n);
                    Utils.setHightLightText(this.context, this.tip2, data.compare.get(1).content, data.compare.get(1).content_hl, R.color.font_color_main_m, R.color.font_color_bar_n);
                }
            }
        }
    }
}
