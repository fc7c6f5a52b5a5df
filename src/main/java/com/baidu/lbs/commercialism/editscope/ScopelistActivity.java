/*
 * Hosts a delivery-area list screen and an area edit screen as two fragments stacked in one
 * container, switching between them by show and hide rather than by replacing them. mCurFragment
 * (0 list, 1 edit) picks the visible fragment and how the shared TitleView is set up, so each
 * switch sets it before calling refreshActivityView. The fragments read and write the shared
 * DeliveryRegion and current Distribution through the notification callbacks below. Both fragments
 * can launch ScopeDrawActivity, and a successful result is merged back into the matching
 * Distribution. In list mode the title's right side shows the total area and opens a dialog that
 * compares it with the 3 to 50 km2 range.
 */
package com.baidu.lbs.commercialism.editscope;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.net.type.DeliveryRegion.Distribution;
import com.baidu.lbs.net.type.DeliveryRegion.Position;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.lbs.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class ScopelistActivity extends Activity implements ScopelistFragment.ScopelistFragmentNotification,
        ScopeEditFragment.ScopeeditFragmentNotification {
    private int mCurFragment = 0; //current fragment key 0: list 1: scope edit
    private ScopelistFragment mScopelistFragment;
    private ScopeEditFragment mScopeEditFragment;
    private DeliveryRegion mDeliveryRegion; //the total delivery region
    private Distribution mCurDistribution; //the current distribution
    /**
     * The request code sent to ScopeDrawActivity tells onActivityResult which fragment to show
     * when it returns.
     */
    private static final int REQUEST_FROM_SCOPELIST = 0;
    private static final int REQUEST_FROM_SCOPEEDIT = 1;
    /**
     * A single title bar shared by both modes; refreshActivityView rewires its left and right
     * actions on each mode switch.
     */
    TitleView mTitleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the region, the current distribution and the mode come back from the
        // bundle written by onSaveInstanceState.
        if (null != savedInstanceState) {
            mDeliveryRegion = (DeliveryRegion) savedInstanceState.getSerializable("mDeliveryRegion");
            mCurDistribution = (Distribution) savedInstanceState.getSerializable("mCurDistribution");
            mCurFragment = savedInstanceState.getInt("mCurFragment");
        }
        setContentView(R.layout.activity_scopelist);
        // Both fragments are created and added each time, and all later visibility changes use
        // show and hide on these two instances.
        mScopelistFragment = new ScopelistFragment();
        mScopeEditFragment = new ScopeEditFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.scopelist_activity_main_Container, mScopelistFragment)
                .add(R.id.scopelist_activity_main_Container, mScopeEditFragment).commitAllowingStateLoss();
        mTitleView = (TitleView) findViewById(R.id.scope_list_actionbar);
        // Tapping anywhere on the title bar closes the soft keyboard.
        mTitleView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.dismissInputMethod(mTitleView);
            }
        });
        mTitleView.setLeftTextBg(R.drawable.nav_top_back);
        // This picks the first visible fragment, using the restored mode or 0 on a fresh start.
        if (mCurFragment == 0) {
            showScopelistFragment();
        } else {
            showScopeeditFragment();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("mDeliveryRegion", mDeliveryRegion);
        outState.putSerializable("mCurDistribution", mCurDistribution);
        outState.putInt("mCurFragment", mCurFragment);

    }

    private void refreshActivityView() {
        // Case 0 wires back to finish the activity and fills the right side with the area; case 1
        // makes the right view a visible save label and wires back to return to the list.
        switch (mCurFragment) {
            case 0:
                mTitleView.setMidText("配送范围");
                mTitleView.setLeftClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // This does nothing until onDeliveryRegionLoaded has supplied a region with a
                // non-empty totalArea.
                setPropotion();

                break;
            case 1:
                mTitleView.setRightText("保存");
                mTitleView.setRightTextColor(getResources().getColor(R.color.b05));
                mTitleView.getmRightView().setVisibility(View.VISIBLE);
                mTitleView.setLeftClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showScopelistFragment();
                    }
                });
                break;

            default:
                break;
        }
    }

    private void setPropotion() {
        // totalArea is a string; if it is not a number, the NumberFormatException is swallowed and
        // the right view keeps its previous text.
        if (mDeliveryRegion == null || TextUtils.isEmpty(mDeliveryRegion.totalArea)) {
            return;
        }
        try {
            final double propotion = Double.parseDouble(mDeliveryRegion.totalArea);
            DecimalFormat df = new DecimalFormat("0.00");
            // For example, a totalArea of "7.5" becomes "7.50 km2", and the two spans below raise
            // and halve only the final "2" so it reads as a squared unit.
            String rightStr = df.format(propotion) + " km2";
            SpannableString span = new SpannableString(rightStr);
            span.setSpan(new SuperscriptSpan(), rightStr.length() - 1, rightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan((float) 0.5), rightStr.length() - 1, rightStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleView.getmRightView().getmTextView().setText(span);
            // The normal color is used for 3 to 50 inclusive and for exactly 0; any other value,
            // such as 2.9 or 50.1, turns red.
            if (propotion >= 3 && propotion <= 50 || propotion == 0) {
                mTitleView.setRightTextColor(getResources().getColor(R.color.b05));
            } else {
                mTitleView.setRightTextColor(getResources().getColor(R.color.tips_red));
            }
            // The listener captures the parsed value, so the dialog shows the area as of this
            // refresh.
            mTitleView.setRightClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showPropotionDialog(propotion);
                }
            });
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Builds a tip dialog whose title repeats the formatted area; the body has three variants:
     * area exactly 0, area outside 3 to 50, and area inside that range.
     */
    final void showPropotionDialog(double propotion){
        DecimalFormat df = new DecimalFormat("0.00");
        String totalProportion = df.format(propotion);
        ComTipDialog outOfRangeDialog = new ComTipDialog(this);
        String settingRange = "80%的同行设置为 3~50 km2，";
        SpannableString span = new SpannableString("贵店配送面积 " + totalProportion + " km2");
        // This superscripts and halves the last character, the "2" of "km2", just as in the title
        // bar.
        span.setSpan(new SuperscriptSpan(), span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan((float) 0.5), span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        outOfRangeDialog.getTitleView().setText(span);
        outOfRangeDialog.getTitleView().setVisibility(View.VISIBLE);
        outOfRangeDialog.getOkView().setText("我知道了");
        // Zero uses the same normal color as the in-range case in the title bar, but here the
        // whole body is drawn in one color with no colored sentence.
        if (propotion == 0) {
            SpannableString outRangeContent = new SpannableString(settingRange + "\n"
                    + "快结合运力设置。" + "\n" + "配送快又好，订单才多多~");
            // settingRange ends in "km2，", so length()-2 to length()-1 covers only the "2" before
            // the trailing comma.
            outRangeContent.setSpan(new SuperscriptSpan(),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outRangeContent.setSpan(new RelativeSizeSpan((float) 0.5),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outOfRangeDialog.getContentView().setText(outRangeContent);
            outOfRangeDialog.getContentView().setTextColor(getResources().getColor(R.color.f05));
        } else if (!(propotion >= 3 && propotion <= 50)) {
            String scopeSetting = "";
            String leftRightRange = "";
            // Values above 50 get the too-large message; values below 3 (but not 0) get the
            // too-small one.
            if (propotion > 50) {
                scopeSetting = "您的面积过大，难以准时配送!";
                leftRightRange = "快快调整，配送准时，顾客满意~";
            } else {
                scopeSetting = "您的面积过小，容易损失订单!";
                leftRightRange = "快快调整，配送广，订单多~";
            }
            SpannableString outRangeContent = new SpannableString(settingRange
                    + "\n" + scopeSetting + "\n" + leftRightRange);
            outRangeContent.setSpan(new SuperscriptSpan(),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outRangeContent.setSpan(new RelativeSizeSpan((float) 0.5),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outRangeContent.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.f05)), settingRange
                            .length() - 2, settingRange.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each following segment starts at the previous end plus 1 to skip the "\n" between
            // the lines, so the middle sentence alone turns red.
            outRangeContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tips_red)),
                    settingRange.length() + 1, settingRange.length()
                            + 1 + scopeSetting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outRangeContent.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.f05)),
                    settingRange.length() + 1 + scopeSetting.length()
                            + 1, settingRange.length() + 1 + scopeSetting.length()
                            + 1 + leftRightRange.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outOfRangeDialog.getContentView().setText(outRangeContent);
        } else {
            // in propotion,show color notice.
            SpannableString inRangeContent = new SpannableString(settingRange
                    + "\n" + "您的面积符合普遍情况，十分合理。" + "\n" + "配送快又好，订单才多多~");
            inRangeContent.setSpan(new SuperscriptSpan(),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inRangeContent.setSpan(new RelativeSizeSpan((float) 0.5),
                    settingRange.length() - 2, settingRange
                            .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inRangeContent.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.f05)), 0,
                    settingRange.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The middle sentence is drawn in green to mark an area inside the range.
            inRangeContent.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.dynamic_green)),
                    settingRange.length() + 1, settingRange.length()
                            + 1 + "您的面积符合普遍情况，十分合理。".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inRangeContent.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.f05)),
                    settingRange.length() + 1 + "您的面积符合普遍情况，十分合理。"
                            .length() + 1,
                    settingRange.length() + 1 + "您的面积符合普遍情况，十分合理。"
                            .length() + 1 + "配送快又好，订单才多多~".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            outOfRangeDialog.getContentView().setText(inRangeContent);
        }

        outOfRangeDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Calling the show method again re-runs refreshActivityView, so the title bar matches the
        // mode after returning from another activity.
        switch (mCurFragment) {
            case 0:
                showScopelistFragment();
                break;
            case 1:
                showScopeeditFragment();
                break;

            default:
                break;
        }
    }

    private void showScopeeditFragment() {
        // The mode must be set before refreshActivityView because that method switches on it.
        mCurFragment = 1;
        refreshActivityView();
        getFragmentManager().beginTransaction().show(mScopeEditFragment).hide(mScopelistFragment)
                .commitAllowingStateLoss();
        Log.e("scopedebug", "showEdit:" + mScopeEditFragment + " hideList:" + mScopelistFragment);
        Util.dismissInputMethod(mTitleView);
    }

    /**
     * Besides switching views, this re-runs setPropotion in list mode so the title shows the
     * latest total area.
     */
    final void showScopelistFragment() {
        mCurFragment = 0;
        refreshActivityView();
        getFragmentManager().beginTransaction().show(mScopelistFragment).hide(mScopeEditFragment)
                .commitAllowingStateLoss();
        Util.dismissInputMethod(mTitleView);
    }

    @Override
    public void setCurDistribution(Distribution distribution) {
        this.mCurDistribution = distribution;
    }

    @Override
    public void onJump2Fragment(Distribution distribution) {
        this.mCurDistribution = distribution;
        showScopeeditFragment();
    }

    @Override
    public DeliveryRegion getDeliveryRegion() {
        return mDeliveryRegion;
    }

    @Override
    public Distribution getDistribution() {
        return this.mCurDistribution;
    }

    @Override
    public void onDeliveryRegionLoaded(DeliveryRegion deliveryRegion) {
        // Refreshing redraws the area only in list mode; in edit mode it just resets the save
        // label.
        this.mDeliveryRegion = deliveryRegion;
        refreshActivityView();
    }

    @Override
    public void onScopelistJump2ScopeDrawActivity(Distribution expect) {
        Intent intent = new Intent(this, ScopeDrawActivity.class);
        intent.putExtra("deliveryRegion", mDeliveryRegion);
        // The region id may be null for a distribution that has not been saved; onActivityResult
        // uses that null to find it again.
        intent.putExtra("currentAreaId", expect.deliver_region_id);
        startActivityForResult(intent, REQUEST_FROM_SCOPELIST);

    }

    @Override
    public void onScopeeditJump2ScopeDrawActivity(Distribution expect) {
        Intent intent = new Intent(this, ScopeDrawActivity.class);
        intent.putExtra("deliveryRegion", mDeliveryRegion);
        intent.putExtra("currentAreaId", expect.deliver_region_id);
        // The edit fragment is hidden while drawing; onActivityResult shows it again only on
        // RESULT_OK, so a cancelled draw leaves it hidden.
        startActivityForResult(intent, REQUEST_FROM_SCOPEEDIT);
        getFragmentManager().beginTransaction().hide(mScopeEditFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so no region data changes and no fragment is
        // shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FROM_SCOPEEDIT:
                    mCurFragment = 1;
                    String json = data.getStringExtra("expect_deliver_regions");
                    String currentAreaId = data.getStringExtra("currentAreaId");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<List<Position>>>() {
                    }.getType();
                    // The JSON is a list of polygons, each a list of Position points, and it
                    // replaces the matched distribution's expected regions as a whole.
                    List<List<Position>> expect_deliver_regions = gson.fromJson(json, type);
                    // Each distribution whose id matches gets the same list, and mCurDistribution
                    // ends on the last match; with no match it keeps its earlier value.
                    if (currentAreaId != null) {
                        for (Distribution distribution : mDeliveryRegion.distributions) {
                            if (currentAreaId.equals(distribution.deliver_region_id)) {
                                distribution.expect_deliver_regions = expect_deliver_regions;
                                mCurDistribution = distribution;
                            }
                        }
                    } else {
                        // With no id, the drawn shape belongs to the distribution whose id is
                        // null, which is the one not yet saved.
                        for (Distribution distribution : mDeliveryRegion.distributions) {
                            if (distribution.deliver_region_id == null) {
                                distribution.expect_deliver_regions = expect_deliver_regions;
                                mCurDistribution = distribution;
                            }
                        }
                    }
                    showScopeeditFragment();
                    break;
                case REQUEST_FROM_SCOPELIST:
                    mCurFragment = 0;
                    showScopelistFragment();
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public TitleView getTitleView() {
        return this.mTitleView;
    }

    @Override
    public void onUpdateSucceed() {
        showScopelistFragment();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the list; from the edit view it returns to the list
        // instead.
        if (mCurFragment == 0) {
            super.onBackPressed();
        } else {
            // drop distributions that were never saved
            Iterator<Distribution> iterator = mDeliveryRegion.distributions.iterator();
            // The iterator's remove is used so entries can be deleted while walking the list
            // without a ConcurrentModificationException.
            while (iterator.hasNext()) {
                if (iterator.next().deliver_region_id == null) {
                    iterator.remove();
                }
            }
            showScopelistFragment();
        }
    }
}
