/*
 * Shows a closable, auto-scrolling banner carousel built on InfiniteIndicator. init inflates the
 * layout and hides the banner frame. refreshBanner turns each BannerInfo into a Page, rebuilds the
 * carousel and shows the frame only when the list is non-empty. A tap on a page sends that page's
 * data to JumpByUrlManager. The close button hides the frame and records in BannerManager that the
 * user turned banners off. startBanner and stopBanner only start and stop scrolling of whatever
 * pages the last refresh installed.
 */
package com.baidu.lbs.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.InfiniteIndicator.IndicatorPosition;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.baidu.lbs.R;
import com.baidu.lbs.manager.BannerManager;
import com.baidu.lbs.net.type.SpecialBannerList;
import com.baidu.lbs.net.type.SpecialBannerList.BannerInfo;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout implements OnPageClickListener {
    public static final double SCROLL_SPEED = 3.0d;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer container of the banner: init hides it, refreshBanner shows or hides it by list size,
     * and the close button hides it; package visibility lets the anonymous close listener reach
     * it.
     */
    FrameLayout frameLayout;
    private ImageView imageView;
    private InfiniteIndicator mAnimCircleIndicator;
    /**
     * Pages for the current banner data; the same list is cleared and refilled on every non-empty
     * refresh and then handed to the indicator.
     */
    private ArrayList<Page> bannerList = new ArrayList<>();
    /**
     * Close button handler: hides the banner, marks it disabled by the user in BannerManager and
     * logs a StatService event under the order_manage tag. It does not stop scrolling itself.
     */
    private OnClickListener closeListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            // If PatchProxy has a replacement for this method, the call goes there and the body
            // below is skipped; every method here starts with the same check.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7474, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7474, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Util.hideView(BannerView.this.frameLayout);
            BannerManager.getInstance().setmIsDisableByUser(true);
            StatService.onEvent(BannerView.this.mContext, "order_manage", "banner关闭");
        }
    };
    Context mContext;

    public BannerView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Styles the page dots; the cast assumes the indicator's pager indicator is a CircleIndicator.
     * Sizes scale with screen density: at density 3.0 the radius 2.0f * density is 6 px. The
     * current dot is white, and the other dots and the background are transparent.
     */
    private void setCircleIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7480, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7480, new Class[0], Void.TYPE);
            return;
        }
        CircleIndicator indicator = (CircleIndicator) this.mAnimCircleIndicator.getPagerIndicator();
        float density = getResources().getDisplayMetrics().density;
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRadius(2.0f * density);
        indicator.setSnap();
        indicator.setFillColor(getResources().getColor(R.color.white));
        indicator.setPageColor(getResources().getColor(R.color.transparent));
        indicator.setStrokeWidth(density * 0.0f);
        indicator.setPadding(Util.dip2px(this.mContext, 10.0f), Util.dip2px(this.mContext, 3.0f), Util.dip2px(this.mContext, 10.0f), Util.dip2px(this.mContext, 3.0f));
    }

    /**
     * Rebuilds the carousel from bannerList. Old pages are removed first, so a second refresh
     * replaces the pages rather than appending to them. The scroll interval is read from
     * BannerManager on each call, and touching the carousel pauses scrolling.
     */
    private void setInfiniteIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7479, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7479, new Class[0], Void.TYPE);
            return;
        }
        this.mAnimCircleIndicator.removeAllPages();
        this.mAnimCircleIndicator.setInterval(BannerManager.getInstance().getIntervalTime());
        this.mAnimCircleIndicator.setStopScrollWhenTouch(true);
        this.mAnimCircleIndicator.setImageLoader(new BannerImageLoader());
        this.mAnimCircleIndicator.addPages(this.bannerList);
        this.mAnimCircleIndicator.setPosition(IndicatorPosition.Center_Bottom);
        setCircleIndicator();
    }

    /**
     * Inflates view_banner into this layout, keeps the banner hidden until refreshBanner has data
     * and wires the close button. Both constructors call it, so the fields it sets are ready
     * before any other method runs.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7475, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7475, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as root attaches the inflated layout to this view, so v is this view and
        // findViewById searches its new children.
        View v = View.inflate(this.mContext, R.layout.view_banner, this);
        this.frameLayout = (FrameLayout) v.findViewById(R.id.rl_banner);
        Util.hideView(this.frameLayout);
        this.mAnimCircleIndicator = (InfiniteIndicator) v.findViewById(R.id.animCircleIndicator);
        this.imageView = (ImageView) v.findViewById(R.id.banner_close);
        this.imageView.setOnClickListener(this.closeListener);
    }

    /**
     * Opens the tapped page's target by passing the page's data to JumpByUrlManager; position is
     * not used.
     */
    public void onPageClick(int position, Page anAdInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), anAdInfo}, this, changeQuickRedirect, false, 7481, new Class[]{Integer.TYPE, Page.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), anAdInfo}, this, changeQuickRedirect, false, 7481, new Class[]{Integer.TYPE, Page.class}, Void.TYPE);
        } else {
            JumpByUrlManager.jumpByUrl(anAdInfo.data);
        }
    }

    /**
     * A null argument does nothing, so the current pages and visibility stay. A null or empty list
     * hides the banner but leaves the old pages in place. Otherwise the banner is shown, and each
     * BannerInfo becomes one Page with this view as its click listener: three entries yield three
     * pages.
     */
    public void refreshBanner(SpecialBannerList activitybanner) {
        if (PatchProxy.isSupport(new Object[]{activitybanner}, this, changeQuickRedirect, false, 7476, new Class[]{SpecialBannerList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activitybanner}, this, changeQuickRedirect, false, 7476, new Class[]{SpecialBannerList.class}, Void.TYPE);
        } else if (activitybanner != null) {
            List<BannerInfo> mlist = activitybanner.activitybannerlist;
            if (mlist == null || mlist.size() == 0) {
                Util.hideView(this.frameLayout);
                return;
            }
            Util.showView(this.frameLayout);
            // Clearing first stops entries from an earlier refresh piling up, since bannerList
            // lives as long as the view.
            this.bannerList.clear();
            for (BannerInfo m : mlist) {
                Page anAdInfo = new Page(m.activity_url, m.imag_url, this);
                this.bannerList.add(anAdInfo);
            }
            setInfiniteIndicator();
        }
    }

    public void startBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7477, new Class[0], Void.TYPE);
        } else {
            this.mAnimCircleIndicator.start();
        }
    }

    /**
     * Stops automatic scrolling; pages and visibility stay as they are, so startBanner can resume.
     */
    public void stopBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7478, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7478, new Class[0], Void.TYPE);
        } else {
            this.mAnimCircleIndicator.stop();
        }
    }
}
