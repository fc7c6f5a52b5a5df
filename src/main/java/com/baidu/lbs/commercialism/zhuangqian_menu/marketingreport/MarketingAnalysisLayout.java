/*
 * Shows one marketing report detail as a row of selectable title tags above a content panel and a
 * suggestion panel. refresh takes the detail and hides the whole view when its list is missing or
 * empty. Otherwise it stores the list, sets the date text and rebuilds the tags. Building the tags
 * picks the first titled item, and a later tap on a tag looks up the matching item in the stored
 * list. Both paths pass that item to refreshContent and refreshSuggest. refreshContent shows the
 * ladder panel or the tip panel and hides the other; when an item has both kinds of data, the tip
 * panel wins.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.flowlayout.TagAdapter;
import com.baidu.lbs.widget.flowlayout.TagFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;
import com.baidu.lbs.widget.flowlayout.FlowLayout;

public class MarketingAnalysisLayout extends LinearLayout {
    /**
     * Passed to PatchProxy.isSupport at the start of each non-constructor method in this class.
     * When that call returns true, the method hands its arguments to PatchProxy.accessDispatch and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in each constructor before init runs, because init inflates with it; TitleTagAdapter
     * also reads it to inflate each tag view.
     */
    Context context;
    /**
     * Row of title tags; TitleTagAdapter reads it as the parent when it inflates a tag view.
     */
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the list from the last refresh that had a non-empty list, and stays null before then.
     * Tag building and TagClickListener both walk it, so both depend on refresh having stored it
     * first.
     */
    List<MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo> detailInfos;
    private TextView timeTv;
    private RelativeLayout contentView;
    /**
     * The ladder and tip panels act as alternatives: showing either one through refreshContent
     * hides the other.
     */
    private MarketingAnalysisLadderLayout ladderLayout;
    private MarketingAnalysisTipLayout tipLayout;
    private MarketingAnalysisSuggestLayout suggestLayout;

    public MarketingAnalysisLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarketingAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarketingAnalysisLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4603, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4603, new Class[0], Void.TYPE);
            return;
        }
        // Vertical so the inflated children stack. Because this view is passed as the root,
        // inflate attaches the children to it and returns this view, so the lookups below search
        // them.
        setOrientation(LinearLayout.VERTICAL);
        View root = inflate(context, R.layout.layout_marketing_analysis_2, this);
        tagFlowLayout = (TagFlowLayout) root.findViewById(R.id.report_tfl);
        timeTv = (TextView) root.findViewById(R.id.report_time);
        ladderLayout = (MarketingAnalysisLadderLayout) root.findViewById(R.id.report_ladder_layout);
        tipLayout = (MarketingAnalysisTipLayout) root.findViewById(R.id.report_tip_layout);
        suggestLayout = (MarketingAnalysisSuggestLayout) root.findViewById(R.id.report_suggest_layout);
        contentView = (RelativeLayout) root.findViewById(R.id.content_view);
    }

    /**
     * Picks the panel from the data the item carries: a non-empty graph draws the ladder and a
     * non-empty word list draws the tips. If both are present, the tip call runs second and leaves
     * the tip panel shown. If neither has entries, no panel is touched, so whatever the previous
     * item showed stays on screen.
     */
    final void refreshContent(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo detailInfo) {
        if (PatchProxy.isSupport(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4607, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4607, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE);
            return;
        }
        if (detailInfo.graph != null && detailInfo.graph.size() != 0) {
            refreshLadderLayout(detailInfo);
        }

        if (detailInfo.word != null && detailInfo.word.size() != 0) {
            refreshTipLayout(detailInfo);
        }
    }

    /**
     * Shows the ladder, hides the tips, then hands over the graph list; the only caller has
     * already checked that this list is non-null and non-empty.
     */
    private void refreshLadderLayout(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo detailInfo) {
        if (PatchProxy.isSupport(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4608, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4608, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE);
            return;
        }
        Util.showView(ladderLayout);
        Util.hideView(tipLayout);
        ladderLayout.refresh(detailInfo.graph);
    }

    /**
     * Hands the whole item to the suggestion panel, which reads its suggest and button fields
     * itself.
     */
    final void refreshSuggest(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo detailInfo) {
        if (PatchProxy.isSupport(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4610, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4610, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE);
            return;
        }
        suggestLayout.refresh(detailInfo);
    }

    /**
     * Rebuilds the tags from detailInfos and shows the first item that gets a tag. Null items and
     * items with an empty title get no tag. Relies on refresh() having set detailInfos.
     */
    private void refreshTagFlowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4606, new Class[0], Void.TYPE);
            return;
        }
        // Tag position n is the n-th titled item, not list index n. For example, the list [A,
        // null, "", B] yields the tags [A, B], and position 1 maps to B.
        List<String> data = new ArrayList<>();
        MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo first = null;
        for (MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info : detailInfos) {
            if (info != null) {
                if (!TextUtils.isEmpty(info.title)) {
                    data.add(info.title);
                    if (first == null) {
                        first = info;
                    }
                }
            }
        }
        // Removes the tag views left from the previous refresh before the new adapter is attached.
        tagFlowLayout.removeAllViews();
        TagAdapter<String> tagAdapter = new TitleTagAdapter(this, data);
        tagFlowLayout.setAdapter(tagAdapter);
        // Selects the first tag to match the content drawn from the first tagged item below.
        tagAdapter.setSelectedList(0);
        // When no item has a title there are no tags, and both panels keep their previous
        // contents.
        if (first != null) {
            refreshContent(first);
            refreshSuggest(first);
        }
        // A new listener is set on each refresh. It reads detailInfos when a tag is tapped, so it
        // follows the list stored by the latest refresh.
        tagFlowLayout.setOnTagClickListener(new TagClickListener(this));
    }


    /**
     * Mirror of refreshLadderLayout: shows the tips, hides the ladder, then hands over the word
     * list the caller has already checked.
     */
    private void refreshTipLayout(MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo detailInfo) {
        if (PatchProxy.isSupport(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4609, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo}, this, changeQuickRedirect, false, 4609, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo.class}, Void.TYPE);
            return;
        }
        Util.showView(tipLayout);
        Util.hideView(ladderLayout);
        tipLayout.refresh(detailInfo.word);
    }

    /**
     * A null or empty date leaves the earlier text in place instead of clearing it.
     */
    private void refreshTitle(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 4605, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 4605, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(time)) {
            timeTv.setText(time);
        }
    }

    /**
     * The public entry point. A null detail, a null list or an empty list sets the view to GONE.
     * Otherwise the view becomes visible, and the list is stored before the tags are built,
     * because tag building and tap handling both read detailInfos.
     */
    public void refresh(MarketingAnalysis.MarketingReport.MarketingDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 4604, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 4604, new Class[]{MarketingAnalysis.MarketingReport.MarketingDetail.class}, Void.TYPE);
            return;
        }
        if (detail == null || detail.list == null || detail.list.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            detailInfos = detail.list;
            refreshTitle(detail.date);
            refreshTagFlowLayout();
        }
    }

    /**
     * Turns each title string into a TextView. It holds the outer layout only to reach that
     * layout's context and tag row.
     */
    public static class TitleTagAdapter extends TagAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisLayout layout;

        TitleTagAdapter(MarketingAnalysisLayout layout, List datas) {
            super(datas);
            this.layout = layout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 4601, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 4601, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
            }
            // attachToRoot is false, so the tag row only supplies layout params and the view is
            // returned unattached.
            TextView tv = (TextView) LayoutInflater.from(this.layout.context).inflate(R.layout.layout_marketing_analysis, this.layout.tagFlowLayout, false);
            tv.setText(s);
            return tv;
        }
    }

    /**
     * Maps a tapped tag back to its item and redraws both panels from it; onTagClick always
     * returns true.
     */
    public static class TagClickListener implements TagFlowLayout.OnTagClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisLayout layout;

        TagClickListener(MarketingAnalysisLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 4602, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 4602, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
            }
            // Content and suggestion are both taken from the same item, so the two panels stay in
            // step. Null items and items with an empty title got no tag, so position counts only
            // the tagged items.
            MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo tapped = null;
            // Starts at -1 so the pre-increment gives 0 on the first titled item. Because && stops
            // at the first false, the increment runs only for titled items. With [A, null, B] and
            // position 1, A gives 0, null is skipped, and B gives 1 and matches.
            int tag = -1;
            for (MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info : this.layout.detailInfos) {
                if (info != null && !TextUtils.isEmpty(info.title) && ++tag == position) {
                    tapped = info;
                    break;
                }
            }
            this.layout.refreshContent(tapped);
            this.layout.refreshSuggest(tapped);
            return true;
        }
    }
}
