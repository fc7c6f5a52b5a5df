/*
 * Hosts the screen where a rider's delivery is rated: a star bar, six toggleable impression tags,
 * a free-text review with a live character count, and a submit button. Order and shop ids come
 * from the launching intent, and onCreate wires the views to five helper objects created as
 * fields, each holding this activity and calling back into its package-visible members. A rating
 * of one or two stars reveals the tags, which then need at least one pick; submitting joins the
 * picked tag ids and sends them with rating and text through NetInterface, and SubmitCallback
 * closes the screen on success.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RiderEvaluateActivity extends BaseActivity {

    /**
     * Package-visible, like the tag views, mEditText and mSubmitBt, so the listener classes in
     * this package can read and change them directly.
     */
    LinearLayout mTagGroup;
    /**
     * All six tag views in screen order; it stays null until initTags fills it, and initListeners
     * loops over it.
     */
    private List<TextView> mTags;
    /**
     * Currently selected tags in the order the user picked them, without duplicates;
     * setTagSelected is the only method that adds or removes entries, and checkSubmitData joins
     * them in that order.
     */
    private List<TextView> mSelectedTags = new ArrayList<>();

    TextView mTag1;
    TextView mTag2;
    TextView mTag3;
    TextView mTag4;
    TextView mTag5;
    TextView mTag6;

    private TextView mCountView;
    EditText mEditText;
    Button mSubmitBt;

    private RatingBar mRatingBar;

    private TitleTopView mTitleTopView;
    private ImageView mBtnBack;
    private ComDialog mExitDialog;

    /**
     * Comma-joined tag ids. Rewritten on each submit; set to "" when the tag group is hidden.
     */
    private String choice = "";
    /**
     * Set from the intent by processExtraData; getStringExtra returns null for an absent key,
     * which then replaces these empty defaults.
     */
    private String orderId = "";
    private String shopId = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The helpers are built during construction, before onCreate, but they reach views only from
     * callbacks, which fire after initListeners has registered them on views found by initUI.
     */
    private RatingBar.OnRatingBarChangeListener mRatingChangeListener = new RatingChangeListener(this);

    private DialogInterface.OnClickListener mDialogOkClickListener = new DialogOkListener(this);

    private TextWatcher mTextWatcher = new ReviewTextWatcher(this);

    private View.OnClickListener mOnClickListener = new ButtonClickListener(this);

    private NetCallback<Void> mSetDeliveryReviewCallback = new SubmitCallback(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1771, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1771, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);

        // The ids are read before the views are set up; no view depends on them, only the later
        // submit does.
        processExtraData();

        initUI();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1772, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1772, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent for processExtraData; without it a
        // relaunch would keep the old order and shop ids. Views and entered text are left as they
        // are.
        setIntent(intent);
        processExtraData();
    }

    final void checkSubmitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE);
            return;
        }
        // Tags count only while their group is visible, which RatingChangeListener allows for
        // ratings of one to two stars.
        if (mTagGroup.getVisibility() == View.VISIBLE) {
            if (mSelectedTags.size() == 0) {
                Toast.makeText(this, "请您至少选择一个印象", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Joins the ids stored by initTags in selection order with commas only between
                // items: picking tag 3 then tag 1 gives "3,1", and a single pick gives just "3".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectedTags.size(); i++) {
                    sb.append(mSelectedTags.get(i).getTag().toString());
                    if (i != mSelectedTags.size() - 1) {
                        sb.append(",");
                    }
                }
                choice = sb.toString();
            }
        } else {
            // Tags picked while the group was visible stay in mSelectedTags but are not sent.
            choice = "";
        }
        this.submitEvaluation();
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE);
            return;
        }
        mSubmitBt = (Button) findViewById(R.id.bt_submit);
        mTagGroup = (LinearLayout) findViewById(R.id.ll_tag_group);
        mBtnBack = (ImageView) findViewById(R.id.top_left_button);
        mTitleTopView = (TitleTopView) findViewById(R.id.title_top);
        mTitleTopView.setTitle(getString(R.string.rider_evaluate_dialog_title));
        mEditText = (EditText) findViewById(R.id.edit_evaluate);
        mCountView = (TextView) findViewById(R.id.tv_count);
        mRatingBar = (RatingBar) findViewById(R.id.ratingbar);
        // initTags must run before initListeners, which loops over the mTags list that initTags
        // creates; refreshCountView then shows the count for whatever the field holds at start.
        initTags();
        initListeners();
        refreshCountView();
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1776, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1776, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack.setOnClickListener(mOnClickListener);
        mRatingBar.setOnRatingBarChangeListener(mRatingChangeListener);
        mEditText.addTextChangedListener(mTextWatcher);
        mSubmitBt.setOnClickListener(mOnClickListener);

        for (TextView tag : this.mTags) {
            tag.setOnClickListener(mOnClickListener);
        }
    }

    private void initTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1775, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1775, new Class[0], Void.TYPE);
            return;
        }
        mTags = new ArrayList<>();
        mTag1 = (TextView) findViewById(R.id.tv_tag_1);
        // The strings "1" to "6" are the ids checkSubmitData sends; the mTagN fields let
        // ButtonClickListener reach each view from its id case.
        mTag1.setTag("1");
        mTags.add(mTag1);
        mTag2 = (TextView) findViewById(R.id.tv_tag_2);
        mTag2.setTag("2");
        mTags.add(mTag2);
        mTag3 = (TextView) findViewById(R.id.tv_tag_3);
        mTag3.setTag("3");
        mTags.add(mTag3);
        mTag4 = (TextView) findViewById(R.id.tv_tag_4);
        mTag4.setTag("4");
        mTags.add(mTag4);
        mTag5 = (TextView) findViewById(R.id.tv_tag_5);
        mTag5.setTag("5");
        mTags.add(mTag5);
        mTag6 = (TextView) findViewById(R.id.tv_tag_6);
        mTag6.setTag("6");
        mTags.add(mTag6);
    }

    private void processExtraData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1773, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1773, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        orderId = intent.getStringExtra("key_order_id");
        shopId = intent.getStringExtra("key_shop_id");
    }

    final void refreshCountView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1777, new Class[0], Void.TYPE);
            return;
        }
        String content = mEditText.getEditableText().toString();
        // Shows the current length in two colours against a fixed 200, e.g. 12 characters render
        // as 12/200; spaces count, since the raw text is measured.
        mCountView.setText(Html.fromHtml("<font color=#ff7800>" + content.length() + "</font><font color=#999999>/200</font>"));
    }

    final void setTagSelected(TextView tag, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{tag, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1780, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1780, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The view's state and the list change together so the list mirrors the screen; the
        // contains check stops a repeated select from adding the same view twice.
        tag.setSelected(selected);
        if (selected) {
            if (!mSelectedTags.contains(tag)) {
                mSelectedTags.add(tag);
            }
        } else {
            if (mSelectedTags.contains(tag)) {
                mSelectedTags.remove(tag);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1784, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1784, new Class[0], Void.TYPE);
            return;
        }
        // The exit dialog is closed before pausing, so none stays open once the screen leaves the
        // foreground.
        dismissExitDialog();
        super.onPause();
    }

    private void dismissExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1782, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1782, new Class[0], Void.TYPE);
            return;
        }
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
    }

    final void showExitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1781, new Class[0], Void.TYPE);
            return;
        }
        // Any earlier dialog is closed first, so repeated back presses leave at most one exit
        // dialog, and the new one is kept in mExitDialog for later dismissal.
        dismissExitDialog();
        mExitDialog = new ComDialog(this);
        mExitDialog.getContentView().setText(R.string.is_cancel_rider_evaluate);
        mExitDialog.setOkClickListener(mDialogOkClickListener);
        mExitDialog.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 1783, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 1783, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Activity.onTouchEvent receives only touches that no view consumed, so a press on empty
        // screen area hides the keyboard; the focus and window-token checks skip the call when
        // nothing focused is attached to a window.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void submitEvaluation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1779, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1779, new Class[0], Void.TYPE);
            return;
        }
        // The rating is sent as the float's string form, e.g. 4.0f becomes "4.0", and the review
        // text goes untrimmed; the reply arrives in SubmitCallback.
        NetInterface.setDeliveryReview(orderId, shopId, String.valueOf(mRatingBar.getRating()), mEditText.getText()
                .toString(), choice, mSetDeliveryReviewCallback);
    }
}
