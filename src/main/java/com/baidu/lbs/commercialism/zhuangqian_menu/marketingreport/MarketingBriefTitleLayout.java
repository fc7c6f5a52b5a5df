/*
 * Shows a header with two tappable summaries side by side: an investment total on the left and an
 * income total on the right. Each constructor stores the context and calls init, which inflates
 * the layout, caches the child views and wires the click handlers. Tapping a side restyles it
 * through choose and then notifies the registered MarketingBriefTitleClick. setData fills in the
 * numbers and descriptions, keeps the explanation list, and simulates a tap on the left side, so
 * the listener should be registered first if it needs that initial callback. Either question icon
 * serialises the explanation list to JSON and opens MarketingDescriptionActivity.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 效果报告概览标题布局
 */
public class MarketingBriefTitleLayout extends LinearLayout {

    /**
     * Position values accepted by choose; any other value matches no case and changes nothing.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * Patch hook read by every PatchProxy guard below; when a patch claims a method, the guard
     * dispatches to it and returns before the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mNameInput;
    private TextView mNameOutput;
    private TextView mNumberInput;
    private TextView mDescInput;
    private TextView mNumberOutput;
    private TextView mDescOutput;
    private RelativeLayout mInputBrief;
    private RelativeLayout mOutputBrief;
    /**
     * Each side has two state bars, and both are visible only while that side is selected.
     */
    private View mStateBarInput1;
    private View mStateBarInput2;
    private View mStateBarOutput1;
    private View mStateBarOutput2;
    private TextView mMoneyIcInput;
    private TextView mMoneyIcOutput;
    private View mInputQuestionIcon;
    private View mOutputQuestionIcon;
    /**
     * Used for inflating, for resolving colours and for starting the description screen.
     */
    private Context mContext;
    /**
     * May stay null; both click handlers check it before calling back.
     */
    MarketingBriefTitleClick mMarketingBriefTitleClick;
    /**
     * Null until setData runs; it is handed to the description screen only when a question icon is
     * tapped.
     */
    private List<MarketingAnalysis.Explaination> mExplainations;

    public MarketingBriefTitleLayout(Context context) {
        super(context);
        // The context must be stored before init, because init inflates and resolves resources
        // with it.
        this.mContext = context;
        init();
    }

    public MarketingBriefTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MarketingBriefTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    // Highlights the selected side (LEFT = input, RIGHT = output) and greys out the other one
    final void choose(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4635, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4635, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each case hides the other side's bars and greys its four texts, then shows this side's
        // bars and colours its texts as selected.
        switch (position){
            case LEFT:
                mStateBarOutput1.setVisibility(GONE);
                mStateBarOutput2.setVisibility(GONE);
                mNameOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mNumberOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mDescOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mMoneyIcOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mStateBarInput1.setVisibility(VISIBLE);
                mStateBarInput2.setVisibility(VISIBLE);
                mNameInput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mNumberInput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mDescInput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mMoneyIcInput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                break;
            case RIGHT:
                mStateBarInput1.setVisibility(GONE);
                mStateBarInput2.setVisibility(GONE);
                mNameInput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mNumberInput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mDescInput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mMoneyIcInput.setTextColor(mContext.getResources().getColor(R.color.marketing_side_text_gray));
                mStateBarOutput1.setVisibility(VISIBLE);
                mStateBarOutput2.setVisibility(VISIBLE);
                mNameOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mNumberOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mDescOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                mMoneyIcOutput.setTextColor(mContext.getResources().getColor(R.color.marketing_brief_selected_title));
                break;
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4632, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4632, new Class[0], Void.TYPE);
            return;
        }
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        View view = inflate(mContext, R.layout.layout_marketing_brief, this);
        mNameInput = (TextView) view.findViewById(R.id.input_name);
        mNameOutput = (TextView) view.findViewById(R.id.output_name);
        mNumberInput = (TextView) view.findViewById(R.id.input_number);
        mDescInput = (TextView) view.findViewById(R.id.input_desc);
        mNumberOutput = (TextView) view.findViewById(R.id.output_number);
        mDescOutput = (TextView) view.findViewById(R.id.output_desc);
        mStateBarInput1 = view.findViewById(R.id.state_bar_in1);
        mStateBarInput2 = view.findViewById(R.id.state_bar_in2);
        mStateBarOutput1 = view.findViewById(R.id.state_bar_out1);
        mStateBarOutput2 = view.findViewById(R.id.state_bar_out2);
        mMoneyIcInput = (TextView) view.findViewById(R.id.input_money_icon);
        mMoneyIcOutput = (TextView) view.findViewById(R.id.output_money_icon);
        mInputBrief = (RelativeLayout) view.findViewById(R.id.input_brief);
        mOutputBrief = (RelativeLayout) view.findViewById(R.id.output_brief);
        // The side is restyled before the listener is called, so the callback already sees the new
        // selection.
        mInputBrief.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4628, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4628, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                choose(LEFT);
                if(mMarketingBriefTitleClick != null){
                    mMarketingBriefTitleClick.onInputTitleClick();
                }
            }
        });
        mOutputBrief.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4629, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4629, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                choose(RIGHT);
                if(mMarketingBriefTitleClick != null){
                    mMarketingBriefTitleClick.onOutputTitleClick();
                }
            }
        });

        // Both icons open the same screen with the same explanation list, whichever side is
        // selected.
        mInputQuestionIcon = view.findViewById(R.id.input_question);
        mOutputQuestionIcon = view.findViewById(R.id.output_question);
        mInputQuestionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4630, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4630, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                startDescriptionActivity();
            }
        });
        mOutputQuestionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4631, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4631, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                startDescriptionActivity();
            }
        });
    }

    private void resetUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4633, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4633, new Class[0], Void.TYPE);
        } else {
            // performClick runs the input listener, so this selects LEFT and also fires
            // onInputTitleClick when a listener is set.
            mInputBrief.performClick();
        }
    }

    final void startDescriptionActivity(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4636, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4636, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(mContext, MarketingDescriptionActivity.class);
        // The list travels as a JSON string extra. A null list serialises to "null", which the
        // activity parses back to null and so shows no rows.
        String json = new Gson().toJson(mExplainations);
        intent.putExtra(MarketingDescriptionActivity.EXTRA_DESCRIPTION, json);
        mContext.startActivity(intent);
    }

    public void setData(MarketingAnalysis.MarketingReport.MarketingBrief data, List<MarketingAnalysis.Explaination> explainations) {
        if (PatchProxy.isSupport(new Object[]{data, explainations}, this, changeQuickRedirect, false, 4634, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, explainations}, this, changeQuickRedirect, false, 4634, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.class, List.class}, Void.TYPE);
            return;
        }
        // data must not be null. A missing invest or benefit block leaves that side's previous
        // number and description unchanged.
        if(data.invest != null){
            mNumberInput.setText(data.invest.invest_total);
            mDescInput.setText(data.invest.desc);
        }
        if(data.benefit != null){
            mNumberOutput.setText(data.benefit.total_income);
            mDescOutput.setText(data.benefit.desc);
        }
        // The list is stored before resetUI, so a question tap made right after the simulated
        // click already uses the new explanations.
        this.mExplainations = explainations;
        // Each setData call moves the selection back to the input side and repeats the input
        // callback.
        resetUI();
    }

    public void setOnTitleClickListener(MarketingBriefTitleClick marketingBriefTitleClick){
        this.mMarketingBriefTitleClick = marketingBriefTitleClick;
    }

    /**
     * Both callbacks fire after choose has already restyled the tapped side.
     */
    public interface MarketingBriefTitleClick{
        void onInputTitleClick();
        void onOutputTitleClick();
    }
}
