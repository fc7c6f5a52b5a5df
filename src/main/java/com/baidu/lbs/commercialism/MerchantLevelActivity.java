/*
 * Shows a shop's grade. createContentView binds the text views and the rule row, and
 * completeContentView shows the loading indicator and starts the request. The callback hides the
 * indicator and passes a successful answer to refresh. refresh fills each section only when that
 * part of the answer is present, and it stores the rule URL that the click listener needs to open
 * the rule page.
 */
package com.baidu.lbs.commercialism;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MerchantGrade;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.AlertMessage;

import java.io.IOException;

import okhttp3.Call;

/**
 * 商户等级：门店的等级、评分、近90天好评率、待加分项和无效订单，数据来自 NetInterface.getGrade。
 * Opened from the shop info screen, the tools screen and the "shopGrade" route.
 */
public class MerchantLevelActivity extends BaseTitleActivity {

    private TextView mShopName;
    private TextView mLevel;
    private TextView mTitleText;
    private TextView mScore;
    private TextView mScoreRate;
    private TextView mScoreRateDesc;
    private TextView mGoodComment;
    private TextView mMidComment;
    private TextView mBadComment;
    private TextView mScoreToGrade;
    private TextView mScoresDesc;
    private TextView mInvalidOrder;
    private View mRuleLink;

    /**
     * Kept from the last answer; the rule row does nothing until a grade with links has arrived.
     */
    String mGradeRuleUrl;

    /**
     * Every outcome hides the loading indicator. Only errno 0 with a non-null grade reaches
     * refresh, and an error message is shown only when it is non-empty, so a failure without a
     * message leaves the screen unchanged.
     */
    JsonDataCallback<MerchantGrade> mGradeCallback = new JsonDataCallback<MerchantGrade>() {
        @Override
        public void onRequestComplete(int errno, String errmsg, MerchantGrade grade) {
            hideLoading();
            if (errno != 0 || grade == null) {
                if (!TextUtils.isEmpty(errmsg)) {
                    AlertMessage.show(errmsg);
                }
                return;
            }
            refresh(grade);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            hideLoading();
        }

        @Override
        public void onCallCancel(Call call) {
            hideLoading();
        }
    };

    /**
     * Opens the rule page in the bridge web activity, passing the URL and title under "key_url"
     * and "key_title". A click before refresh has stored a URL, or while that URL is empty, does
     * nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.merchant_level_rule && !TextUtils.isEmpty(mGradeRuleUrl)) {
                Intent intent = new Intent(MerchantLevelActivity.this, BaseBridgeWebActivity.class);
                intent.putExtra("key_url", mGradeRuleUrl);
                intent.putExtra("key_title", getString(R.string.merchant_level_rule));
                startActivity(intent);
            }
        }
    };

    @Override
    public String getMidText() {
        return getString(R.string.merchant_level_title);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_merchant_level, null);
        mShopName = (TextView) view.findViewById(R.id.merchant_level_shop_name);
        mLevel = (TextView) view.findViewById(R.id.merchant_level_level);
        mTitleText = (TextView) view.findViewById(R.id.merchant_level_level_title);
        mScore = (TextView) view.findViewById(R.id.merchant_level_score);
        mScoreRate = (TextView) view.findViewById(R.id.merchant_level_score_rate);
        mScoreRateDesc = (TextView) view.findViewById(R.id.merchant_level_score_rate_desc);
        mGoodComment = (TextView) view.findViewById(R.id.merchant_level_good_comment);
        mMidComment = (TextView) view.findViewById(R.id.merchant_level_mid_comment);
        mBadComment = (TextView) view.findViewById(R.id.merchant_level_bad_comment);
        mScoreToGrade = (TextView) view.findViewById(R.id.merchant_level_score_to_grade);
        mScoresDesc = (TextView) view.findViewById(R.id.merchant_level_scores_desc);
        mInvalidOrder = (TextView) view.findViewById(R.id.merchant_level_invalid_order);
        mRuleLink = view.findViewById(R.id.merchant_level_rule);
        mRuleLink.setOnClickListener(mOnClickListener);
        return view;
    }

    @Override
    public void completeContentView(View contentView) {
        // Loading is shown before the request starts because each of the three callback paths
        // hides it.
        showLoading();
        NetInterface.getGrade(mGradeCallback);
    }

    /**
     * A section is updated only when its part of the answer is non-null, so a missing part keeps
     * its previous text. nonNull turns missing strings into empty text, so format arguments never
     * show as "null".
     */
    final void refresh(MerchantGrade grade) {
        MerchantGrade.GradeInfo info = grade.getGradeInfo();
        if (info != null) {
            mShopName.setText(nonNull(info.getShopName()));
            mLevel.setText(getString(R.string.merchant_level_level, nonNull(info.getLevel())));
            mTitleText.setText(nonNull(info.getTitle()));
            mScore.setText(nonNull(info.getScore()));
            mScoreRate.setText(nonNull(info.getRecent90ScoreRate()));
            mScoreRateDesc.setText(nonNull(info.getRecent90ScoreRateDesc()));
        }
        MerchantGrade.IncScores incScores = grade.getIncScores();
        if (incScores != null) {
            mGoodComment.setText(nonNull(incScores.getGoodCommentCount()));
            mMidComment.setText(nonNull(incScores.getMidCommentCount()));
            mBadComment.setText(nonNull(incScores.getBadCommentCount()));
            // The argument order must match the resource's placeholders: score to the next grade
            // first, then days.
            mScoreToGrade.setText(getString(R.string.merchant_level_to_grade,
                    nonNull(incScores.getScoreToGrade()), nonNull(incScores.getDayToGrade())));
        }
        MerchantGrade.IncScoresDesc incScoresDesc = grade.getIncScoresDesc();
        if (incScoresDesc != null) {
            mScoresDesc.setText(nonNull(incScoresDesc.getScoresDesc()));
        }
        MerchantGrade.Order order = grade.getOrder();
        if (order != null) {
            mInvalidOrder.setText(getString(R.string.merchant_level_invalid_order,
                    nonNull(order.getInvalidCount()), nonNull(order.getInvalidRate())));
        }
        MerchantGrade.Links links = grade.getLinks();
        // The URL is replaced on every refresh, even when links are absent, so a later answer
        // without links clears it.
        mGradeRuleUrl = links == null ? null : links.getGradeRuleUrl();
        // GONE also removes the row's space when there is no rule URL.
        mRuleLink.setVisibility(TextUtils.isEmpty(mGradeRuleUrl) ? View.GONE : View.VISIBLE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
