/*
 * Analysis panel with a row of tags, one per titled detail entry. Below the tags, a content area
 * shows either a ladder or a tip block, followed by a suggestion block. refresh stores the entry
 * list in detailInfos, sets the date text and builds the tags. Building the tags fills the panels
 * from the first entry and wires clicks so each tag refills them from its own entry.
 * refreshTagFlowLayout reads detailInfos, so refresh must set it first.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingDetail;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.flowlayout.FlowLayout;
import com.baidu.lbs.widget.flowlayout.TagAdapter;
import com.baidu.lbs.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketingAnalysisLayout extends LinearLayout {
    Context context;
    TagFlowLayout tagFlowLayout;
    private TextView timeTv;
    private MarketingAnalysisLadderLayout ladderLayout;
    private MarketingAnalysisTipLayout tipLayout;
    private MarketingAnalysisSuggestLayout suggestLayout;
    private RelativeLayout contentView;
    /**
     * Entries of the last non-empty detail passed to refresh.
     */
    List<MarketingDetail.MarketingDetailInfo> detailInfos;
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
        this.setOrientation(VERTICAL);
        View root = inflate(context,2130903322, this);
        tagFlowLayout = (TagFlowLayout) root.findViewById(R.id.id_flowlayout);
        timeTv = (TextView) root.findViewById(R.id.refresh_time_tv);
        ladderLayout = (MarketingAnalysisLadderLayout) root.findViewById(R.id.marketing_analysis_ladder_layout);
        tipLayout = (MarketingAnalysisTipLayout) root.findViewById(R.id.marketing_analysis_tip_layout);
        suggestLayout = (MarketingAnalysisSuggestLayout) root.findViewById(R.id.marketing_analysis_suggest_layout);
        contentView = (RelativeLayout) root.findViewById(R.id.layout_content);
    }

    /**
     * When an entry has both graph and word, the tip block wins, because refreshTipLayout runs
     * second and hides the ladder. When it has neither, the block from the previously selected
     * entry stays on screen.
     */
    final void refreshContent(MarketingDetail.MarketingDetailInfo detail) {
        if(detail.graph!=null&&detail.graph.size()!=0){
            refreshLadderLayout(detail);
        }
        if(detail.word!=null&&detail.word.size()!=0){
            refreshTipLayout(detail);
        }
    }

    /**
     * Ladder and tip are exclusive: showing one hides the other.
     */
    private void refreshLadderLayout(MarketingDetail.MarketingDetailInfo detail) {
        Util.showView(ladderLayout);
        Util.hideView(tipLayout);
        ladderLayout.refresh(detail.graph);
    }

    final void refreshSuggest(MarketingDetail.MarketingDetailInfo info) {
        suggestLayout.refresh(info);
    }

    /**
     * Null entries and empty titles get no tag. Clicks index the tagged entries by tag position,
     * so positions line up with the tags shown.
     */
    private void refreshTagFlowLayout() {
        List<String> titles = new ArrayList<>();
        final List<MarketingDetail.MarketingDetailInfo> tagged = new ArrayList<>();
        for(MarketingDetail.MarketingDetailInfo info:detailInfos){
            if(info!=null&&!TextUtils.isEmpty(info.title)){
                titles.add(info.title);
                tagged.add(info);
            }
        }
        // Old tag views are cleared before the new adapter is set, so a second refresh does not
        // leave earlier tags behind.
        tagFlowLayout.removeAllViews();
        TagAdapter<String> adapter = new TagAdapter<String>(titles) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(2130903328,
                        tagFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        // The first tag is marked selected, and the first list entry fills the panels before any
        // click.
        adapter.setSelectedList(0);
        refreshContent(detailInfos.get(0));
        refreshSuggest(detailInfos.get(0));
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position counts shown tags, which index tagged. For example, with entries [A,
                // untitled, B] the tags are A and B, and a click on position 1 shows B.
                refreshContent(tagged.get(position));
                refreshSuggest(tagged.get(position));
                return true;
            }
        });
    }

    private void refreshTipLayout(MarketingDetail.MarketingDetailInfo detail) {
        Util.showView(tipLayout);
        Util.hideView(ladderLayout);
        tipLayout.refresh(detail.word);
    }

    /**
     * A null or empty date leaves the previous text in place.
     */
    private void refreshTitle(String date) {
        if(!TextUtils.isEmpty(date)){
            timeTv.setText(date);
        }
    }

    /**
     * A null detail, or a null or empty list, hides the whole panel and leaves detailInfos as it
     * was. Otherwise the panel is shown and rebuilt.
     */
    public void refresh(MarketingDetail info){
        if(info==null||info.list==null||info.list.size()==0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        detailInfos = info.list;
        refreshTitle(info.date);
        refreshTagFlowLayout();
    }
}
