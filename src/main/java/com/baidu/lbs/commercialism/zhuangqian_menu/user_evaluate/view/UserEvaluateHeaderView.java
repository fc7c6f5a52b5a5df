/*
 * Builds the header of a user-review list. It inflates one layout that holds two panels and shows
 * one of them according to currentIsSupplier. The single-shop panel has scores, eight filter tabs
 * and a show-commented-only checkbox; the supplier panel has three reply-status tabs. Button
 * clicks and checkbox changes become calls on a HeaderViewOnClickListener, with tabs reported as
 * codes 1 to 8, while refreshTab restyles the tabs for a code and setData fills scores and counts.
 * The refresh flag is shared by the click handler, the checkbox handler and setTabNormalBg, and it
 * decides whether restyling the tabs re-checks the checkbox.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserEvaluateHeaderView extends LinearLayout {
    /**
     * Static redirect slot read by every PatchProxy.isSupport guard below; when the Robust library
     * reports a replacement for a method, accessDispatch runs it and the method body returns at
     * once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single-shop panel; it is visible exactly when currentIsSupplier is false after createView,
     * showSingleShop or showSupplier.
     */
    protected LinearLayout singleContainer;

    /**
     * Supplier panel with its own three reply-status tabs, which report the same codes 6, 7 and 8
     * as their single-shop counterparts.
     */
    protected LinearLayout supplierContainer;
    /**
     * Row holding cbShowCommentOnly; it is hidden while tab 5 is selected and shown again by
     * setTabNormalBg in single-shop mode.
     */
    protected LinearLayout llShowCommentOnly;
    /**
     * Alert row shown only while tab 5 is selected, always the opposite of llShowCommentOnly.
     */
    protected LinearLayout llStickableAlert;
    /**
     * 单店
     */
    protected TextView tvShopScore;

    protected RatingBar ratingBar;
    protected TextView tvDeliveryScore;

    /**
     * Its changes are reported through onCheckChanged, and refreshCheckBox forces it back to
     * checked after a tab click.
     */
    protected CheckBox cbShowCommentOnly;

    /**
     * Its click reaches onUselessClick; setData hides it when show_top_guide or can_set_top is
     * "0".
     */
    protected Button btnUseless;
    protected Button btnAll;
    protected Button btnPositiveComment;
    protected Button btnNeutralComment;
    protected Button btnNegativeComment;
    protected Button btnStickableComment;
    protected Button btnUnrepliedNegativeComment;
    protected Button btnUnrepliedComment;
    protected Button btnRepliedComment;

    protected Button btnUnrepliedNegativeCommentSupplier;
    protected Button btnUnrepliedCommentSupplier;
    protected Button btnRepliedCommentSupplier;
    protected TextView tvGoodsScore;

    /**
     * Set to true by each reported tab click and cleared by each reported checkbox change.
     * setTabNormalBg reads it, so a restyle after a click re-checks the box, while one after a
     * checkbox change leaves the box as the user set it.
     */
    boolean refresh = false;

    /**
     * Host callback; it is null until setOnHeaderClickListener runs, and both handlers drop events
     * while it is null.
     */
    UserEvaluateHeaderView.HeaderViewOnClickListener headerViewOnClickListener;

    /**
     * Chooses which panel setTabNormalBg, refreshTab and setData work on; it starts false and
     * createView sets it to true only for a supplier login.
     */
    private boolean currentIsSupplier;

    public UserEvaluateHeaderView(Context context) {
        super(context);
        // Field initializers, including onClickListener and onCheckedChangeListener, run after
        // super returns and before this call, so both listeners already exist when createView
        // attaches them.
        createView();
    }

    public UserEvaluateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    /**
     * Binds every single-shop widget from the inflated layout and attaches the shared listeners;
     * the score texts and ratingBar get no listener because only setData writes to them.
     */
    private void createSingleView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5143, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5143, new Class[]{View.class}, void.class);
            return;
        }
        tvShopScore = (TextView) view.findViewById(R.id.text_shop_score);
        ratingBar = (RatingBar) view.findViewById(R.id.shop_score_rating_bar);
        tvGoodsScore = (TextView) view.findViewById(R.id.text_goods_score);
        tvDeliveryScore = (TextView) view.findViewById(R.id.text_delivery_score);
        btnUseless = (Button) view.findViewById(R.id.evaluate_tips_btn);
        btnAll = (Button) view.findViewById(R.id.btn_all);
        btnPositiveComment = (Button) view.findViewById(R.id.btn_positive_comment);
        btnNeutralComment = (Button) view.findViewById(R.id.btn_neutral_comment);
        btnNegativeComment = (Button) view.findViewById(R.id.btn_negative_comment);
        btnStickableComment = (Button) view.findViewById(R.id.btn_stickable_comment);
        btnUnrepliedNegativeComment = (Button) view.findViewById(R.id.btn_unreplied_negative_comment);
        btnUnrepliedComment = (Button) view.findViewById(R.id.btn_unreplied_comment);
        btnRepliedComment = (Button) view.findViewById(R.id.btn_replied_comment);
        cbShowCommentOnly = (CheckBox) view.findViewById(R.id.do_not_show_no_comment);

        // All nine buttons share one listener, which tells them apart by view id.
        btnAll.setOnClickListener(onClickListener);
        btnPositiveComment.setOnClickListener(onClickListener);
        btnNeutralComment.setOnClickListener(onClickListener);
        btnNegativeComment.setOnClickListener(onClickListener);
        btnStickableComment.setOnClickListener(onClickListener);
        btnUnrepliedNegativeComment.setOnClickListener(onClickListener);
        btnUnrepliedComment.setOnClickListener(onClickListener);
        btnRepliedComment.setOnClickListener(onClickListener);
        btnUseless.setOnClickListener(onClickListener);

        llShowCommentOnly = view.findViewById(R.id.ll_show_comment_only);
        llStickableAlert = view.findViewById(R.id.ll_stickable_alert);

        cbShowCommentOnly.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Binds the three supplier tabs; they share onClickListener, whose switch maps them to codes
     * 6, 7 and 8.
     */
    private void createSupplierView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5144, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5144, new Class[]{View.class}, void.class);
            return;
        }
        btnUnrepliedNegativeCommentSupplier = (Button) view.findViewById(R.id.btn_unreplied_negative_comment_supplier);
        btnUnrepliedCommentSupplier = (Button) view.findViewById(R.id.btn_unreplied_comment_supplier);
        btnRepliedCommentSupplier = (Button) view.findViewById(R.id.btn_replied_comment_supplier);
        btnUnrepliedNegativeCommentSupplier.setOnClickListener(onClickListener);
        btnUnrepliedCommentSupplier.setOnClickListener(onClickListener);
        btnRepliedCommentSupplier.setOnClickListener(onClickListener);
    }


    /**
     * Both panels are bound up front, so showSingleShop and showSupplier can switch later without
     * inflating again; the initial panel comes from the login state.
     */
    private void createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5141, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5141, new Class[0], void.class);
            return;
        }
        // Inflated without a parent, so the root carries no layout params; the next line supplies
        // MATCH_PARENT for both dimensions before addView.
        View view = View.inflate(getContext(), R.layout.view_user_evaluate_header, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        singleContainer = (LinearLayout) view.findViewById(R.id.single_container);
        supplierContainer = (LinearLayout) view.findViewById(R.id.supplier_container);
        createSupplierView(view);
        createSingleView(view);

        // Only a supplier login changes currentIsSupplier here; otherwise it keeps its default
        // false.
        if (LoginManager.getInstance().isSupplier()) {
            currentIsSupplier = true;
            supplierContainer.setVisibility(VISIBLE);
            singleContainer.setVisibility(GONE);
        } else {
            supplierContainer.setVisibility(GONE);
            singleContainer.setVisibility(VISIBLE);
        }

        addView(view);
    }

    /**
     * Maps each button id to a tab code: 1 all, 2 positive, 3 neutral, 4 negative, 5 stickable, 6
     * unreplied negative, 7 unreplied and 8 replied. The supplier buttons reuse 6 to 8, and
     * btnUseless goes to onUselessClick instead.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5134, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5134, new Class[]{View.class}, void.class);
                return;
            }
            if (headerViewOnClickListener == null) {
                return;
            }
            // Set before dispatch, and for btnUseless as well, so the next setTabNormalBg in
            // single-shop mode re-checks the checkbox.
            refresh = true;
            switch (v.getId()) {
                case R.id.btn_all:
                    headerViewOnClickListener.onTabClick(1);
                    break;
                case R.id.btn_positive_comment:
                    headerViewOnClickListener.onTabClick(2);
                    break;
                case R.id.btn_neutral_comment:
                    headerViewOnClickListener.onTabClick(3);
                    break;
                case R.id.btn_negative_comment:
                    headerViewOnClickListener.onTabClick(4);
                    break;
                case R.id.btn_stickable_comment:
                    headerViewOnClickListener.onTabClick(5);
                    break;
                case R.id.btn_unreplied_negative_comment:
                    headerViewOnClickListener.onTabClick(6);
                    break;
                case R.id.btn_unreplied_comment:
                    headerViewOnClickListener.onTabClick(7);
                    break;
                case R.id.btn_replied_comment:
                    headerViewOnClickListener.onTabClick(8);
                    break;
                case R.id.evaluate_tips_btn:
                    headerViewOnClickListener.onUselessClick();
                    break;
                case R.id.btn_unreplied_negative_comment_supplier:
                    headerViewOnClickListener.onTabClick(6);
                    break;
                case R.id.btn_unreplied_comment_supplier:
                    headerViewOnClickListener.onTabClick(7);
                    break;
                case R.id.btn_replied_comment_supplier:
                    headerViewOnClickListener.onTabClick(8);
                    break;
            }
        }
    };

    /**
     * Clears refresh before notifying, so a restyle made after this change does not force the box
     * back to checked.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5135, new Class[]{CompoundButton.class, boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5135, new Class[]{CompoundButton.class, boolean.class}, void.class);
                return;
            }
            if (headerViewOnClickListener != null) {
                refresh = false;
                headerViewOnClickListener.onCheckChanged(isChecked);
            }
        }
    };

    /**
     * Sets refresh and checks the box. CompoundButton.setChecked notifies only on a real state
     * change. If the box was unchecked, onCheckedChanged runs, clears refresh and reports
     * onCheckChanged(true); if it was already checked, nothing is reported and refresh stays true.
     */
    private void refreshCheckBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5142, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5142, new Class[0], void.class);
            return;
        }
        refresh = true;
        cbShowCommentOnly.setChecked(true);
    }

    /**
     * Returns every tab of the active panel to the unselected look (transparent background, global
     * font colour, clickable), so that refreshTab can then mark one tab. In single-shop mode it
     * also brings back the checkbox row in place of the stickable alert and re-checks the box when
     * refresh is set; supplier mode does none of this.
     */
    private void setTabNormalBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5140, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5140, new Class[0], void.class);
            return;
        }
        if (currentIsSupplier) {
            btnUnrepliedNegativeCommentSupplier.setClickable(true);
            btnUnrepliedCommentSupplier.setClickable(true);
            btnRepliedCommentSupplier.setClickable(true);
            btnUnrepliedNegativeCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnUnrepliedCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnRepliedCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnUnrepliedNegativeCommentSupplier.setTextColor(getResources().getColor(R.color.global_font_color));
            btnUnrepliedCommentSupplier.setTextColor(getResources().getColor(R.color.global_font_color));
            btnRepliedCommentSupplier.setTextColor(getResources().getColor(R.color.global_font_color));
        } else {
            btnAll.setClickable(true);
            btnPositiveComment.setClickable(true);
            btnNeutralComment.setClickable(true);
            btnNegativeComment.setClickable(true);
            btnStickableComment.setClickable(true);
            btnUnrepliedNegativeComment.setClickable(true);
            btnUnrepliedComment.setClickable(true);
            btnRepliedComment.setClickable(true);
            btnAll.setTextColor(getResources().getColor(R.color.global_font_color));
            btnPositiveComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnNeutralComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnNegativeComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnStickableComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnUnrepliedNegativeComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnUnrepliedComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnRepliedComment.setTextColor(getResources().getColor(R.color.global_font_color));
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnPositiveComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnNeutralComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnNegativeComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnStickableComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnUnrepliedNegativeComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnUnrepliedComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));
            btnRepliedComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_no_side));

            llStickableAlert.setVisibility(GONE);
            llShowCommentOnly.setVisibility(VISIBLE);

            // refresh is still true only when the last reported event was a tab click, not a
            // checkbox change.
            if (refresh) {
                refreshCheckBox();
            }
        }
    }

    /**
     * Resets the tabs, then marks the tab for type as selected: red text, the side-bordered
     * background and not clickable, so it cannot be clicked again until another tab is chosen.
     * Types 2 to 8 also send an offline click statistic and type 1 sends none. Any value outside 1
     * to 8 leaves every tab reset. Example: refreshTab(7) for a supplier resets the three supplier
     * tabs, logs the no-reply event and highlights btnUnrepliedCommentSupplier.
     */
    public void refreshTab(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5139, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5139, new Class[]{int.class}, void.class);
            return;
        }
        setTabNormalBg();
        switch (type) {
            // Types 1 to 5 exist only as single-shop buttons and are styled in either mode.
            case 1: {
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                btnAll.setTextColor(getResources().getColor(R.color.global_btn_red));
                btnAll.setClickable(false);
                break;
            }
            case 2: {
                btnPositiveComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                btnPositiveComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                StatUtils.sendOfflineStatistic("click", "clientevaluate.good.tagbutton");
                btnPositiveComment.setClickable(false);
                break;
            }
            case 3: {
                btnNeutralComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                btnNeutralComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                StatUtils.sendOfflineStatistic("click", "clientevaluate.neutral.tagbutton");
                btnNeutralComment.setClickable(false);
                break;
            }
            case 4: {
                btnNegativeComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                btnNegativeComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                StatUtils.sendOfflineStatistic("click", "clientevaluate.negative.tagbutton");
                btnNegativeComment.setClickable(false);
                break;
            }
            // Codes 6 to 8 exist in both panels, so currentIsSupplier picks which button is
            // marked; the statistic is sent in either mode.
            case 6: {
                StatUtils.sendOfflineStatistic("click", "clientevaluate.noreplynegative.tagbutton");
                if (currentIsSupplier) {
                    btnUnrepliedNegativeCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnUnrepliedNegativeCommentSupplier.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnUnrepliedNegativeCommentSupplier.setClickable(false);
                } else {
                    btnUnrepliedNegativeComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnUnrepliedNegativeComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnUnrepliedNegativeComment.setClickable(false);
                }

                break;
            }
            case 7: {
                StatUtils.sendOfflineStatistic("click", "clientevaluate.noreply.tagbutton");
                if (currentIsSupplier) {
                    btnUnrepliedCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnUnrepliedCommentSupplier.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnUnrepliedCommentSupplier.setClickable(false);
                } else {
                    btnUnrepliedComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnUnrepliedComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnUnrepliedComment.setClickable(false);
                }
                break;
            }
            case 8: {
                StatUtils.sendOfflineStatistic("click", "clientevaluate.replied.tagbutton");
                if (currentIsSupplier) {
                    btnRepliedCommentSupplier.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnRepliedCommentSupplier.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnRepliedCommentSupplier.setClickable(false);
                } else {
                    btnRepliedComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                    btnRepliedComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                    btnRepliedComment.setClickable(false);
                }
                break;
            }
            // Tab 5 also swaps the checkbox row for the stickable alert; setTabNormalBg reverses
            // this on the next refreshTab in single-shop mode.
            case 5: {
                btnStickableComment.setBackground(getResources().getDrawable(R.drawable.bg_transparent_side_all));
                btnStickableComment.setTextColor(getResources().getColor(R.color.global_btn_red));
                StatUtils.sendOfflineStatistic("click", "clientevaluate.cansettop.tagbutton");
                btnStickableComment.setClickable(false);

                llShowCommentOnly.setVisibility(GONE);
                llStickableAlert.setVisibility(VISIBLE);
                break;
            }

        }
    }

    /**
     * Fills the active panel from data and returns at once on null. Each field is applied only
     * when it is non-null, so a missing count keeps the button's previous text. In supplier mode
     * only the three reply counts are used; scores, comment_total and the permission flags are
     * ignored.
     */
    public void setData(UserEvaluateDataList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5136, new Class[]{UserEvaluateDataList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5136, new Class[]{UserEvaluateDataList.class}, void.class);
            return;
        }
        if (data == null) {
            return;
        }

        if (!currentIsSupplier) {
            if (data.average_score != null) {
                // Score strings must parse as floats, because parseFloat throws
                // NumberFormatException otherwise and nothing here catches it. The round trip
                // through Float changes the text, so "4" is shown as "4.0".
                Float averageScore = Float.parseFloat(data.average_score);
                tvShopScore.setText(String.valueOf(averageScore));
                ratingBar.setRating(Float.parseFloat(data.average_score));
            }
            if (data.average_dish_score != null) {
                Float averageDishScore = Float.parseFloat(data.average_dish_score);
                // String concatenation with the Float gives the same form, so "4.5" becomes "商品质量
                // 4.5" and "5" becomes "商品质量 5.0".
                tvGoodsScore.setText("商品质量 " + averageDishScore);
            }
            if (data.average_service_score != null) {
                Float averageServiceScore = Float.parseFloat(data.average_service_score);
                tvDeliveryScore.setText("配送服务 " + averageServiceScore);
            }

            if (data.comment_total != null) {
                // The count is inserted as received, without parsing; for example, comment_total
                // "12" becomes "全部(12)".
                btnAll.setText(String.format("全部(%s)", data.comment_total));
            }

            if (data.unreply_bad_total != null) {
                btnUnrepliedNegativeComment.setText(String.format("未回复差评(%s)", data.unreply_bad_total));
            }

            if (data.unreply_total != null) {
                btnUnrepliedComment.setText(String.format("未回复评价(%s)", data.unreply_total));
            }

            if (data.reply_total != null) {
                btnRepliedComment.setText(String.format("已回复(%s)", data.reply_total));
            }

            // show_top_guide "0" hides btnUseless; a null permission, a null flag or any other
            // value shows it.
            if (data.permission != null
                    && data.permission.show_top_guide != null && data.permission.show_top_guide.equals("0")) {
                btnUseless.setVisibility(GONE);
            } else {
                btnUseless.setVisibility(VISIBLE);
            }

            // can_set_top "0" hides the stickable tab and also btnUseless, overriding the previous
            // check: with show_top_guide "1" and can_set_top "0", btnUseless ends up hidden. Any
            // other value shows the stickable tab and leaves btnUseless as the previous check set
            // it.
            if (data.permission != null
                    && data.permission.can_set_top != null && data.permission.can_set_top.equals("0")) {
                btnStickableComment.setVisibility(GONE);
                btnUseless.setVisibility(GONE);
            } else {
                btnStickableComment.setVisibility(VISIBLE);
            }

        } else {
            // Supplier counts use the same formats as the single-shop buttons but are written only
            // to the supplier buttons.
            if (data.unreply_bad_total != null) {
                btnUnrepliedNegativeCommentSupplier.setText(String.format("未回复差评(%s)", data.unreply_bad_total));
            }

            if (data.unreply_total != null) {
                btnUnrepliedCommentSupplier.setText(String.format("未回复评价(%s)", data.unreply_total));
            }

            if (data.reply_total != null) {
                btnRepliedCommentSupplier.setText(String.format("已回复(%s)", data.reply_total));
            }
        }

    }

    /**
     * Replaces the callback; passing null makes both handlers ignore every event.
     */
    public void setOnHeaderClickListener(UserEvaluateHeaderView.HeaderViewOnClickListener headerViewOnClickListener) {
        this.headerViewOnClickListener = headerViewOnClickListener;
    }

    /**
     * Switches to the single-shop panel without touching tab styles or texts. setData and
     * refreshTab update only the panel that is active when they run, so anything set while the
     * other panel was shown stays as it was.
     */
    public void showSingleShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5137, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5137, new Class[0], void.class);
            return;
        }
        currentIsSupplier = false;
        singleContainer.setVisibility(VISIBLE);
        supplierContainer.setVisibility(GONE);
    }

    /**
     * After this, setData writes only to the supplier buttons, and refreshTab codes 6 to 8 mark
     * the supplier buttons.
     */
    public void showSupplier() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5138, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5138, new Class[0], void.class);
            return;
        }
        currentIsSupplier = true;
        singleContainer.setVisibility(GONE);
        supplierContainer.setVisibility(VISIBLE);
    }

    /**
     * Callbacks from the header to its host: onTabClick receives codes 1 to 8 from
     * onClickListener, onCheckChanged receives the new checkbox state, and onUselessClick receives
     * clicks on btnUseless.
     */
    public interface HeaderViewOnClickListener {
        public abstract void onCheckChanged (boolean isChecked);
        public abstract void onTabClick (int type);
        public abstract void onUselessClick ();

    }
}
