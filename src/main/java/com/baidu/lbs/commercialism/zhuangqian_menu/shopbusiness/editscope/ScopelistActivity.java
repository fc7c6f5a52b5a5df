/*
 * Hosts the delivery-area screens: a list fragment and an edit fragment are both added to one
 * container and toggled with show/hide. mCurFragment (0 for the list, 1 for edit) records which
 * one is visible and drives the title bar. The loaded DeliveryRegion and the Distribution being
 * edited live here and reach the fragments through the notification interfaces, so both fragments
 * work on the same objects. Drawing a region happens in ScopeDrawActivity, and its result returns
 * through onActivityResult, which writes the drawn polygons into the matching Distribution and
 * goes back to the edit view. In list mode the title's right side shows the total area, colored by
 * whether it lies in 3–50 or is 0, and tapping it opens an explanatory dialog. The region, current
 * distribution and mode survive recreation through the saved-state Bundle.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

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

import com.baidu.lbs.net.type.DeliveryRegion;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.uilib.widget.TitleView;
import com.baidu.lbs.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both fragment callback interfaces, so each fragment reports navigation and save
 * events here and reads shared state back through the getters below.
 */
public class ScopelistActivity extends Activity implements
        ScopelistFragment.ScopelistFragmentNotification,
        ScopeEditFragment.ScopeeditFragmentNotification {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; when a method is
     * redirected, its body below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell whether the
     * drawing screen was opened from the list or from the edit fragment.
     */
    private final static int REQUEST_FROM_SCOPELIST = 0;
    private final static int REQUEST_FROM_SCOPEEDIT = 1;

    /**
     * Whole region loaded by the list fragment; null until onDeliveryRegionLoaded or a restore,
     * and setPropotion shows nothing while it is null.
     */
    private DeliveryRegion mDeliveryRegion;
    /**
     * Distribution shown in the edit fragment; set by onJump2Fragment, setCurDistribution or a
     * drawing result.
     */
    private DeliveryRegion.Distribution mCurDistribution;
    private ScopelistFragment mScopelistFragment;
    private ScopeEditFragment mScopeEditFragment;

    /**
     * Visible screen: 0 is the list, 1 the edit fragment. The show methods set it before calling
     * refreshActivityView, which switches on it. It is saved and restored so the same screen
     * returns after recreation.
     */
    private int mCurFragment = 0;

    TitleView mTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body is skipped; the same guard opens the other methods and listeners here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4769, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4769, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Restore happens before the fragments are created, so the title and the fragments'
        // getters see the previous region, distribution and mode.
        if (savedInstanceState != null){
            mDeliveryRegion = (DeliveryRegion) savedInstanceState.getSerializable("mDeliveryRegion");
            mCurDistribution = (DeliveryRegion.Distribution) savedInstanceState.getSerializable("mCurDistribution");
            mCurFragment = savedInstanceState.getInt("mCurFragment");
        }

        setContentView(R.layout.activity_distribution_scopelist);

        // Both fragments are added to the same container and afterwards only their visibility
        // changes, so switching screens keeps each fragment's state; commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        mScopelistFragment = new ScopelistFragment();
        mScopeEditFragment = new ScopeEditFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.root_view, mScopelistFragment)
                .add(R.id.root_view, mScopeEditFragment)
                .commitAllowingStateLoss();

        mTitleView = (TitleView) findViewById(R.id.title_view);
        // A tap anywhere on the title bar closes the soft keyboard.
        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4765, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4765, new Class[]{View.class}, Void.TYPE);
                } else {
                    Util.dismissInputMethod(mTitleView);
                }
            }
        });
        mTitleView.setLeftTextBg(R.drawable.title_back_selector);

        // Picks the screen from the restored mode; a fresh start has mCurFragment 0 and opens the
        // list.
        if (mCurFragment == 0) {
            showScopelistFragment();
        } else {
            showScopeeditFragment();
        }
    }

    /**
     * Configures the title bar for the current mode, so it must run after mCurFragment has been
     * updated.
     */
    private void refreshActivityView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4770, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4770, new Class[0], Void.TYPE);
            return;
        }
        switch (mCurFragment) {
            case 0:
                // List mode: back finishes the activity, and the right view is hidden first so it
                // reappears only if setPropotion can parse an area.
                mTitleView.setMidText("配送范围");
                mTitleView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4766, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4766, new Class[]{View.class}, Void.TYPE);
                        } else {
                            finish();
                        }
                    }
                });
                mTitleView.getmRightView().setVisibility(View.GONE);
                setPropotion();
                break;
            case 1:
                // Edit mode: the right view becomes a green save label, and back returns to the
                // list instead of finishing.
                mTitleView.setRightText("保存");
                mTitleView.setRightTextColor(getResources().getColor(R.color.dynamic_green));
                mTitleView.getmRightView().setVisibility(View.VISIBLE);
                mTitleView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4767, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4767, new Class[]{View.class}, Void.TYPE);
                        } else {
                            showScopelistFragment();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the total area on the title's right side as text ending in a superscript 2.
     */
    private void setPropotion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4772, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4772, new Class[0], Void.TYPE);
            return;
        }
        // Returns quietly when the region is not loaded or totalArea is empty; the right view then
        // stays hidden, as refreshActivityView left it.
        if (mDeliveryRegion != null) {
            if (!TextUtils.isEmpty(mDeliveryRegion.totalArea)) {
                try {
                    // A non-numeric totalArea throws NumberFormatException, which is caught below,
                    // so the title shows no area text.
                    final double totalArea = Double.parseDouble(mDeliveryRegion.totalArea);

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    // For totalArea "3.456" the format gives "3.46", so the string is "3.46 km2"
                    // of length 8, and both spans cover index 7 to 8, the final '2', raising it
                    // and halving its size.
                    String totalAreaStr = decimalFormat.format(totalArea) + " km2";
                    SpannableString spanAreaStr = new SpannableString(totalAreaStr);
                    spanAreaStr.setSpan(new SuperscriptSpan(), totalAreaStr.length() - 1, totalAreaStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanAreaStr.setSpan(new RelativeSizeSpan(0.5f), totalAreaStr.length() - 1, totalAreaStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTitleView.getmRightView().getmTextView().setText(spanAreaStr);
                    mTitleView.getmRightView().setVisibility(View.VISIBLE);
                    // Green for 3 to 50 inclusive or exactly 0, red otherwise: 2.99 and 50.01 are
                    // red, 0 is green.
                    if ((totalArea >= 3.0 && totalArea <= 50.0) || totalArea == 0.0) {
                        mTitleView.setRightTextColor(getResources().getColor(R.color.dynamic_green));
                    } else {
                        mTitleView.setRightTextColor(getResources().getColor(R.color.red));
                    }
                    // totalArea is final, so the listener captures the value parsed here; a tap
                    // opens the dialog for that value without re-reading the region.
                    mTitleView.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4768, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4768, new Class[]{View.class}, Void.TYPE);
                            } else {
                                showPropotionDialog(totalArea);
                            }
                        }
                    });
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Builds a tip dialog whose title repeats the area and whose three-line body depends on the
     * area range, matching the color rule in setPropotion.
     */
    final void showPropotionDialog(final double totalArea) {
        if (PatchProxy.isSupport(new Object[]{new Double(totalArea)}, this, changeQuickRedirect, false, 4773, new Class[]{double.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(totalArea)}, this, changeQuickRedirect, false, 4773, new Class[]{double.class}, Void.TYPE);
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String totalAreaStr = decimalFormat.format(totalArea);

        ComTipDialog dialog = new ComTipDialog(this);
        // The title ends in "km2", so its last character is the '2' that gets superscript and half
        // size.
        SpannableString spanTitle = new SpannableString("贵店配送面积 " + totalAreaStr + " km2");
        spanTitle.setSpan(new SuperscriptSpan(), spanTitle.length() - 1, spanTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitle.setSpan(new RelativeSizeSpan(0.5f), spanTitle.length() - 1, spanTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialog.getTitleView().setText(spanTitle);
        dialog.getTitleView().setVisibility(View.VISIBLE);
        dialog.getOkView().setText("我知道了");
        // Zero gets a prompt to set an area, with the whole body gray.
        if (totalArea == 0.0) {
            SpannableString mark = new SpannableString(
                    "80%的同行设置为 3~50 km2，" + "\n" +
                            "快结合运力设置。" + "\n" +
                            "配送快又好，订单才多多~");
            // The first line "80%的同行设置为 3~50 km2，" has 19 characters, so length - 2 and length - 1
            // give indices 17 to 18, the '2' just before the final comma, which is raised and
            // halved.
            mark.setSpan(new SuperscriptSpan(), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new RelativeSizeSpan(0.5f), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.getContentView().setText(mark);
            dialog.getContentView().setTextColor(getResources().getColor(R.color.text_gray));
        } else if (totalArea >= 3.0 && totalArea <= 50.0) {
            SpannableString mark = new SpannableString(
                    "80%的同行设置为 3~50 km2，" + "\n" +
                            "您的面积符合普遍情况，十分合理。" + "\n" +
                            "配送快又好，订单才多多~");
            mark.setSpan(new SuperscriptSpan(), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new RelativeSizeSpan(0.5f), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Per-line colors: gray over indices 0 to 19 for the first line, then green from 20
            // (one past the newline at 19) through the second line, then gray from one past the
            // next newline to the end.
            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 0, "80%的同行设置为 3~50 km2，".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dynamic_green)), "80%的同行设置为 3~50 km2，".length() + 1, "80%的同行设置为 3~50 km2，".length() + 1 + "您的面积符合普遍情况，十分合理。".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), "80%的同行设置为 3~50 km2，".length() + 1 + "您的面积符合普遍情况，十分合理。".length() + 1, "80%的同行设置为 3~50 km2，".length() + 1 + "您的面积符合普遍情况，十分合理。".length() + 1 + "配送快又好，订单才多多~".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            dialog.getContentView().setText(mark);
        } else {
            // Any other value, including anything between 0 and 3 or below 0, gets a red warning
            // line; over 50 reads as too large, the rest as too small.
            String mesStr1;
            String mesStr2;
            if (totalArea > 50) {
                mesStr1 = "您的面积过大，难以准时配送!";
                mesStr2 = "快快调整，配送准时，顾客满意~";
            } else {
                mesStr1 = "您的面积过小，容易损失订单!";
                mesStr2 = "快快调整，配送广，订单多~";
            }
            SpannableString mark = new SpannableString(
                    "80%的同行设置为 3~50 km2，" + "\n" +
                            mesStr1 + "\n" +
                            mesStr2);
            mark.setSpan(new SuperscriptSpan(), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new RelativeSizeSpan(0.5f), "80%的同行设置为 3~50 km2，".length() - 2, "80%的同行设置为 3~50 km2，".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 0, "80%的同行设置为 3~50 km2，".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same offsets as the in-range branch, except that the red second line is sized by
            // mesStr1 and the gray third line by mesStr2.
            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), "80%的同行设置为 3~50 km2，".length() + 1, "80%的同行设置为 3~50 km2，".length() + 1 + mesStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), "80%的同行设置为 3~50 km2，".length() + 1 + mesStr1.length() + 1, "80%的同行设置为 3~50 km2，".length() + 1 + mesStr1.length() + 1 + mesStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            dialog.getContentView().setText(mark);
        }
        dialog.show();
    }

    final void showScopelistFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4776, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4776, new Class[0], Void.TYPE);
            return;
        }
        // The mode is set before refreshActivityView so the title reflects the list, and the
        // keyboard is closed after the swap.
        mCurFragment = 0;
        refreshActivityView();
        getFragmentManager().beginTransaction()
                .show(mScopelistFragment)
                .hide(mScopeEditFragment)
                .commitAllowingStateLoss();
        Util.dismissInputMethod(mTitleView);
    }

    private void showScopeeditFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4777, new Class[0], Void.TYPE);
            return;
        }
        // The mode is set before refreshActivityView so the title shows the save label for the
        // edit screen.
        mCurFragment = 1;
        refreshActivityView();
        getFragmentManager().beginTransaction()
                .show(mScopeEditFragment)
                .hide(mScopelistFragment)
                .commitAllowingStateLoss();
        Log.e("scope_debug", "showEdit:" + mScopeEditFragment + " hideList:" + mScopelistFragment);
        Util.dismissInputMethod(mTitleView);
    }

    /**
     * Called after the edit fragment saves; returns to the list.
     */
    @Override
    public void onUpdateSucceed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4779, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4779, new Class[0], Void.TYPE);
        } else {
            showScopelistFragment();
        }
    }

    /**
     * Opens the drawing screen for the chosen distribution with the whole region; the request code
     * makes onActivityResult go back to the list.
     */
    @Override
    public void onScopelistJump2ScopeDrawActivity(DeliveryRegion.Distribution distribution) {
        if (PatchProxy.isSupport(new Object[]{distribution}, this, changeQuickRedirect, false, 4781, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution}, this, changeQuickRedirect, false, 4781, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(this, ScopeDrawActivity.class);
            intent.putExtra("deliveryRegion", mDeliveryRegion);
            // A new distribution may have a null deliver_region_id; onActivityResult then matches
            // distributions whose id is null.
            intent.putExtra("currentAreaId", distribution.deliver_region_id);
            startActivityForResult(intent, REQUEST_FROM_SCOPELIST);
        }
    }

    /**
     * Same as the list version, but with the edit request code and with the edit fragment hidden
     * while drawing; since mCurFragment is not changed here, onResume or onActivityResult shows it
     * again.
     */
    @Override
    public void onScopeeditJump2ScopeDrawActivity(DeliveryRegion.Distribution distribution) {
        if (PatchProxy.isSupport(new Object[]{distribution}, this, changeQuickRedirect, false, 4780, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution}, this, changeQuickRedirect, false, 4780, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(this, ScopeDrawActivity.class);
            intent.putExtra("deliveryRegion", mDeliveryRegion);
            intent.putExtra("currentAreaId", distribution.deliver_region_id);
            startActivityForResult(intent, REQUEST_FROM_SCOPEEDIT);
            getFragmentManager().beginTransaction().hide(mScopeEditFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Stores the selected distribution before switching, so the edit fragment can read it through
     * getDistribution.
     */
    @Override
    public void onJump2Fragment(DeliveryRegion.Distribution distribution) {
        if (PatchProxy.isSupport(new Object[]{distribution}, this, changeQuickRedirect, false, 4775, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{distribution}, this, changeQuickRedirect, false, 4775, new Class[]{DeliveryRegion.Distribution.class}, Void.TYPE);
        } else {
            mCurDistribution = distribution;
            showScopeeditFragment();
        }
    }

    /**
     * Stores the region loaded by the list fragment and redraws the title so that the area
     * appears.
     */
    @Override
    public void onDeliveryRegionLoaded(DeliveryRegion deliveryRegion) {
        if (PatchProxy.isSupport(new Object[]{deliveryRegion}, this, changeQuickRedirect, false, 4774, new Class[]{DeliveryRegion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryRegion}, this, changeQuickRedirect, false, 4774, new Class[]{DeliveryRegion.class}, Void.TYPE);
        } else {
            mDeliveryRegion = deliveryRegion;
            refreshActivityView();
        }
    }

    /**
     * Shared-state accessors for the fragments; they hand out the field references, so changes a
     * fragment makes to these objects land in this activity's state.
     */
    @Override
    public DeliveryRegion getDeliveryRegion() {
        return mDeliveryRegion;
    }

    @Override
    public void setCurDistribution(DeliveryRegion.Distribution distribution) {
        mCurDistribution = distribution;
    }

    @Override
    public DeliveryRegion.Distribution getDistribution() {
        return mCurDistribution;
    }

    @Override
    public TitleView getTitleView() {
        return mTitleView;
    }

    /**
     * Reapplies the current screen on each resume; after the drawing screen returns without
     * RESULT_OK, this is what shows the edit fragment again.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4771, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4771, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        switch (mCurFragment) {
            case 0:
                showScopelistFragment();
                break;
            case 1:
                showScopeeditFragment();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4778, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4778, new Class[0], Void.TYPE);
            return;
        }
        // On the list, back behaves normally and finishes; on the edit screen it first discards
        // distributions without an id, then returns to the list instead of leaving.
        if (mCurFragment == 0) {
            super.onBackPressed();
        } else {
            // drop regions that were never saved (no id yet)
            Iterator<DeliveryRegion.Distribution> iterator = mDeliveryRegion.distributions.iterator();
            while (iterator.hasNext()) {
                DeliveryRegion.Distribution distribution = iterator.next();
                if (distribution.deliver_region_id == null) {
                    // Removal goes through the iterator so the list can be changed while it is
                    // being walked.
                    iterator.remove();
                }
            }
            showScopelistFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4782, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4782, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        // Results other than RESULT_OK are ignored, and onResume then restores the screen from
        // mCurFragment.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FROM_SCOPELIST:
                mCurFragment = 0;
                showScopelistFragment();
                break;
            case REQUEST_FROM_SCOPEEDIT:
                mCurFragment = 1;
                String data1 = data.getStringExtra("expect_deliver_regions");
                String currentAreaId = data.getStringExtra("currentAreaId");
                // expect_deliver_regions arrives as JSON for a list of polygons, each a list of
                // Position; the TypeToken keeps the nested generic type for Gson.
                List<List<DeliveryRegion.Position>> drawPoints = new Gson().fromJson(data1,
                        new TypeToken<List<List<DeliveryRegion.Position>>>() {
                        }.getType());

                // With an id, the polygons go to the distribution with that id; without one, to
                // every distribution whose id is null. mCurDistribution ends as the last match and
                // stays unchanged if nothing matches.
                if (currentAreaId != null) {
                    for (DeliveryRegion.Distribution distribution : mDeliveryRegion.distributions) {
                        if (currentAreaId.equals(distribution.deliver_region_id)) {
                            distribution.expect_deliver_regions = drawPoints;
                            mCurDistribution = distribution;
                        }
                    }
                } else {
                    for (DeliveryRegion.Distribution distribution : mDeliveryRegion.distributions) {
                        if (distribution.deliver_region_id == null) {
                            distribution.expect_deliver_regions = drawPoints;
                            mCurDistribution = distribution;
                        }
                    }
                }
                showScopeeditFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 4783, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 4783, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Keys must match those read in onCreate; the region and distribution are stored as
        // Serializable.
        outState.putSerializable("mDeliveryRegion", mDeliveryRegion);
        outState.putSerializable("mCurDistribution", mCurDistribution);
        outState.putInt("mCurFragment", mCurFragment);
    }


}
