/*
 * Shows report entries as a swipeable card pager on a blue background, with a suggestion link that
 * opens the help-and-feedback page. The constructors only keep the context and set the background.
 * refresh builds the children: it inflates the layout into this view, fills a CardPagerAdapter
 * with the list, attaches a scaling ShadowTransformer, then sets padding by screen size.
 * mViewPager and suggest stay null until refresh has run, so initDifferentScreen and the click
 * handler rely on that order. Each refresh and each suggestion click logs a stat event under the
 * same category.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GuestSeekReport.DetailInfo1.Report;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GuestSeekerReportView extends RelativeLayout {

    /**
     * Static hook shared by every PatchProxy check in this class. When isSupport reports a patch
     * for a method, accessDispatch runs in its place and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by every constructor. Used later for inflation, dp conversion, screen checks and stat
     * events.
     */
    private Context context;
    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private TextView suggest;

    public GuestSeekerReportView(Context context) {
        super(context);
        this.context = context;
        // Each constructor repeats this call because none of them delegates to another.
        setBackgroundColor(getResources().getColor(R.color.new_blue));
    }

    public GuestSeekerReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.new_blue));
    }

    public GuestSeekerReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.new_blue));
    }

    // Small screens hide the suggestion entry and use tighter pager padding.
    private void initDifferentScreen() {
        // If a patch is active, dispatch replaces the whole body below, including the padding and
        // the visibility change.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3657, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3657, new Class[0], Void.TYPE);
        } else {
            if(Util.isSmallScreen(context)) {
                Util.hideView(suggest);
                // Small screens get 10dp top and bottom and 30dp sides. Other screens get 16dp
                // top, 50dp bottom and 35dp sides.
                int vertical = Util.dip2px(context, 10.0F);
                int horizontal = Util.dip2px(context, 30.0F);
                this.mViewPager.setPadding(horizontal, vertical, horizontal, vertical);
            } else {
                Util.showView(suggest);
                int top = Util.dip2px(context, 16.0F);
                int bottom = Util.dip2px(context, 50.0F);
                int horizontal = Util.dip2px(context, 35.0F);
                this.mViewPager.setPadding(horizontal, top, horizontal, bottom);
            }

        }
    }

    /**
     * Called only from the suggest click listener that refresh installs. The two arguments to the
     * URL getter are passed through unchanged.
     */
    final void startSuggestionActivity() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3656, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3656, new Class[0], Void.TYPE);
        } else {
            JumpByUrlManager.jumpByUrl(NetInterface.getWEB_URL_HELPANDFEEDBACK(false, 2));

            StatService.onEvent(context, "guest_seeker", "揽客报告建议按钮");
        }
    }

    /**
     * Inflates the layout in place of the last one and wires the pager on every call. The steps
     * below depend on mViewPager and suggest, which are assigned here first.
     */
    public void refresh(List<Report> list) {
        if(PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3655, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3655, new Class[]{List.class}, Void.TYPE);
        } else {
            // Clearing first keeps repeated refreshes from stacking layouts. inflate with this as
            // root attaches the layout and returns this, so the lookups below search this view.
            removeAllViews();
            View view = inflate(context, R.layout.view_guest_seeker_report, this);
            this.mViewPager = (ViewPager)view.findViewById(R.id.viewPager);
            this.suggest = (TextView)view.findViewById(R.id.reason);
            this.mCardAdapter = new CardPagerAdapter(context);
            // The adapter gets its data before setAdapter, so the pager reads the full count on
            // its first layout.
            this.mCardAdapter.refreshData(list);
            // The transformer is built from both the pager and the adapter, and must exist before
            // it is passed to setPageTransformer.
            this.mCardShadowTransformer = new ShadowTransformer(this.mViewPager, this.mCardAdapter);
            this.mViewPager.setAdapter(this.mCardAdapter);
            this.mViewPager.setPageTransformer(false, this.mCardShadowTransformer);
            this.mCardShadowTransformer.enableScaling(true);
            // Keeps up to three pages alive on each side of the current one, so nearby cards are
            // not rebuilt on every swipe.
            this.mViewPager.setOffscreenPageLimit(3);
            // Must run after mViewPager and suggest are looked up, because it pads the one and
            // shows or hides the other.
            this.initDifferentScreen();
            this.suggest.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    GuestSeekerReportView.this.startSuggestionActivity();
                }
            });

            // Logs a page view on every refresh call, not once per view instance.
            StatService.onEvent(context, "guest_seeker", "揽客报告PV");
        }
    }

}
