/*
 * Draws the two-part summary header of a marketing brief: the left half shows the invest total and
 * the right half the benefit total. Tapping a half restyles it through choose and then notifies
 * the MarketingBriefTitleClick listener, which redraws the list below. setData fills both halves,
 * keeps the explanations for the question icons, and clicks the left half itself, so the owner's
 * input callback runs on every setData. The question icons open MarketingDescriptionActivity with
 * those explanations as JSON. BlurAsyncTask snapshots the window in the shared bitmap field, blurs
 * and saves it off the UI thread, and then opens the same screen.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport.MarketingDescriptionActivity;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.baidu.lbs.net.type.MarketingAnalysis.Explaination;
import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport;
import com.baidu.lbs.uploadimage.RenderScriptBlurHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class MarketingBriefTitleLayout extends LinearLayout {

    Context mContext;

    public MarketingBriefTitleLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingBriefTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MarketingBriefTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private TextView mNameInput;
    private TextView mNumberInput;
    private TextView mDescInput;

    private TextView mNameOutput;
    private TextView mDescOutput;
    private TextView mNumberOutput;

    private View mStateBarInput1;
    private View mStateBarInput2;
    private View mStateBarOutput1;
    private View mStateBarOutput2;

    private View mInputQuestionIcon;
    private View mOutputQuestionIcon;

    private TextView mMoneyIcInput;
    private TextView mMoneyIcOutput;

    private RelativeLayout mInputBrief;
    private RelativeLayout mOutputBrief;

    /**
     * Positions accepted by choose: LEFT is the invest half and RIGHT is the benefit half.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Receives the tab taps; while it is null, a tap only restyles the header.
     */
    MarketingBriefTitleClick mMarketingBriefTitleClick;
    /**
     * Highlights one half by showing its two state bars and making its texts black, while it hides
     * the other half's bars and makes its texts blue-grey. Any value other than LEFT or RIGHT
     * changes nothing.
     */
    final void choose(int pos) {
        switch (pos) {
            case LEFT:
                mStateBarOutput1.setVisibility(GONE);
                mStateBarOutput2.setVisibility(GONE);
                mNameOutput.setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mNumberOutput
                        .setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mDescOutput.setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mMoneyIcOutput
                        .setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));

                mStateBarInput1.setVisibility(VISIBLE);
                mStateBarInput2.setVisibility(VISIBLE);
                mNameInput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mNumberInput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mDescInput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mMoneyIcInput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                break;
            case RIGHT:

                mStateBarInput1.setVisibility(GONE);
                mStateBarInput2.setVisibility(GONE);
                mNameInput.setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mNumberInput.setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mDescInput.setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));
                mMoneyIcInput
                        .setTextColor(mContext.getResources().getColor(R.color.font_bluegrey));

                mStateBarOutput1.setVisibility(VISIBLE);
                mStateBarOutput2.setVisibility(VISIBLE);
                mNameOutput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mNumberOutput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mDescOutput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                mMoneyIcOutput.setTextColor(mContext.getResources().getColor(R.color.font_black));
                break;
            default:
                break;
        }
    }

    private void init() {
        View v = inflate(mContext, R.layout.marketing_analysis_brief_layout, this);
        mNameInput = (TextView) v.findViewById(R.id.title_1);
        mNameOutput = (TextView) v.findViewById(R.id.title_2);

        mNumberInput = (TextView) v.findViewById(R.id.number_1);
        mDescInput = (TextView) v.findViewById(R.id.desc_1);
        mNumberOutput = (TextView) v.findViewById(R.id.number_2);
        mDescOutput = (TextView) v.findViewById(R.id.desc_2);

        mStateBarInput1 = v.findViewById(R.id.state_bar_1_1);
        mStateBarInput2 = v.findViewById(R.id.state_bar_1_2);
        mStateBarOutput1 = v.findViewById(R.id.state_bar_2_1);
        mStateBarOutput2 = v.findViewById(R.id.state_bar_2_2);

        mMoneyIcInput = (TextView) v.findViewById(R.id.money_1);
        mMoneyIcOutput = (TextView) v.findViewById(R.id.money_2);

        mInputBrief = (RelativeLayout) v.findViewById(R.id.brief_1);
        mOutputBrief = (RelativeLayout) v.findViewById(R.id.brief_2);

        // Restyles before it notifies, so the listener runs with the header already switched.
        mInputBrief.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(LEFT);

                if (mMarketingBriefTitleClick != null) {
                    mMarketingBriefTitleClick.onInputTitleClick();
                }
            }
        });
        mOutputBrief.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(RIGHT);
                if (mMarketingBriefTitleClick != null) {
                    mMarketingBriefTitleClick.onOutputTitleClick();
                }
            }
        });

        mInputQuestionIcon = v.findViewById(R.id.question_1);
        mOutputQuestionIcon = v.findViewById(R.id.question_2);

        // Both question icons open the same description screen.
        mInputQuestionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDescriptionActivity();
            }
        });
        mOutputQuestionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDescriptionActivity();
            }
        });
    }

    /**
     * performClick runs the left half's listener, so it restyles to LEFT and also calls
     * onInputTitleClick.
     */
    private void resetUI() {
        mInputBrief.performClick();
    }

    /**
     * Set on the UI thread in BlurAsyncTask.onPreExecute and replaced by its blurred copy in
     * doInBackground.
     */
    Bitmap bitmap;
    /**
     * Sends the explanations stored by the latest setData as a JSON string extra named
     * description, and starts the screen from mContext.
     */
    final void startDescriptionActivity() {
        Intent intent =
                new Intent(mContext, MarketingDescriptionActivity.class);

        intent.putExtra("description", new Gson().toJson(mExplainations));
        mContext.startActivity(intent);
    }

    private List<Explaination> mExplainations;

    /**
     * marketingBrief must be non-null because it is read directly; a null invest or benefit leaves
     * that half's earlier text in place. The explanations are stored before resetUI fires the
     * input callback, and the owner receives that callback only if it registered as listener
     * before this call.
     */
    public void setData(MarketingReport.MarketingBrief marketingBrief, List<Explaination>
            Explainations) {
        if (marketingBrief.invest != null) {
            mNumberInput.setText(marketingBrief.invest.invest_total);
            mDescInput.setText(marketingBrief.invest.desc);
        }
        if (marketingBrief.benefit != null) {
            mNumberOutput.setText(marketingBrief.benefit.total_income);
            mDescOutput.setText(marketingBrief.benefit.desc);
        }
        mExplainations = Explainations;
        resetUI();
    }

    public void setOnTitleClickListener(MarketingBriefTitleClick listener) {
        mMarketingBriefTitleClick = listener;
    }

    public interface MarketingBriefTitleClick {
        void onInputTitleClick();
        void onOutputTitleClick();
    }

    // Blurs a snapshot of the window, saves it to external storage, then opens the description
    static class BlurAsyncTask extends AsyncTask {

        /**
         * This layout's context is cast to Activity in onPreExecute, so the task needs a layout
         * created with an Activity context.
         */
        final MarketingBriefTitleLayout titleLayout;

        private BlurAsyncTask(MarketingBriefTitleLayout titleLayout) {
            this.titleLayout = titleLayout;
        }

        /**
         * Blurs the captured bitmap with RenderScriptBlurHelper and writes it to a blur_background
         * file in the external storage root. Any exception is swallowed, so the description screen
         * still opens afterwards.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                if (titleLayout.bitmap != null) {
                    titleLayout.bitmap = RenderScriptBlurHelper.doBlur(titleLayout.bitmap, 25, false,
                            titleLayout.mContext);
                    BitmapUtils.saveBitmap(titleLayout.bitmap,
                            new File(Environment.getExternalStorageDirectory().
                                    getPath() + "/blur_background"));
                }
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Runs on the UI thread before doInBackground: it turns on the decor view's drawing cache
         * and keeps that snapshot in the shared bitmap field.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((Activity)titleLayout.mContext).getWindow().getDecorView().setDrawingCacheEnabled(true);
            titleLayout.bitmap = ((Activity)titleLayout.mContext).getWindow().getDecorView().
                    getDrawingCache();
        }

        @Override
        protected void onPostExecute(Object o) {
            // Back on the UI thread, it opens the description screen whether or not the blur
            // succeeded.
            super.onPostExecute(o);
            titleLayout.startDescriptionActivity();
        }
    }

}
