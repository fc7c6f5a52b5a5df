/*
 * Shows a paged list of customer reviews under a header of tabs and filters, and lets the merchant
 * reply to, pin, unpin or send a coupon for each review. The activity is the view side of a
 * presenter. createContentView creates the presenter and asks it for the first list. The presenter
 * answers through refreshFail, onListRefreshed, onListLoad, showEmptyPage, pushUp and refreshTab,
 * while pull to refresh, load more, tab clicks and shop selection call back into it. A
 * header-footer adapter wraps the inner review adapter, and the shop filter popup is rebuilt from
 * each list response and opened from the title, which only supplier logins can click. Most methods
 * first ask PatchProxy whether the call is to be dispatched elsewhere; if so, they forward it and
 * skip their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.IUserEvaluateContract;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model.UserEvaluateDataList;
import com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.presenter.UserEvaluatePresenter;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.GlideUtils;
import com.baidu.lbs.widget.PullToRefreshLayout;
import com.baidu.lbs.widget.guidepop.GuidePopActivity;
import com.baidu.lbs.widget.photo.BrowsePhotoLineView;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.HeaderFooterRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ItemTouchHelperAdapter;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.baidu.lbs.widget.recyclerview.SimpleItemTouchHelperCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RefactorUserEvaluateActivity extends BaseTitleActivity implements IUserEvaluateContract.ViewContract, PullToRefreshLayout.OnRefreshListener {
    /**
     * Static handle that each PatchProxy check in this class receives together with its own method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * version, key and res are passed together to GuidePopActivity.showGuidePop when the pin guide
     * is to be shown.
     */
    public static final String version = "4.5.1";
    public static final String key = "refactorUserEvaluateActivity";
    public static final int res = R.drawable.banner_guide_user_evaluate_ui;

    /**
     * Pull-to-refresh wrapper; the plain RecyclerView inside it is reached through
     * getPullableRecyclerView().getRecyclerView().
     */
    PullToRefreshRecyclerView mRecyclerView;
    UserEvaluateHeaderView headerView;
    /**
     * Wraps mInnerAdapter and holds headerView; all notifyDataSetChanged calls go through it so
     * that the header and the review rows refresh together.
     */
    HeaderFooterRecyclerViewAdapter mHeaderFooterAdapter;
    ComRecyclerViewAdapter<UserEvaluateDataList.CommentData> mInnerAdapter;
    /**
     * Replaced by a new instance on every refreshHeader call, so it stays null until the first
     * list response has arrived.
     */
    RefactorSelectShopPopWindow mShopSelectWindow;

    /**
     * Both popups are created on the first click that needs them and then reused for every later
     * review.
     */
    UserEvaluateReplyPopWindow mUserEvaluateReplyPopWindow;
    UserEvaluateCouponPopupwindow mUserEvaluateCouponPopupwindow;

    /**
     * Index of the chosen entry in the shop filter list; 0 is treated as the all-shops entry,
     * which clears the presenter's shop id.
     */
    int currentShop = 0;

    /**
     * Created in createContentView; the view callbacks and listeners below all call into it, so
     * they rely on that method having run.
     */
    UserEvaluatePresenter presenter;

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5102, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5102, new Class[0], View.class);
        }
        // The list is requested before the views below are built, so the callbacks that handle the
        // response depend on mRecyclerView, mInnerAdapter and mHeaderFooterAdapter being assigned
        // later in this method.
        presenter = new UserEvaluatePresenter(this);
        presenter.reloadList(6);
        View contentView = View.inflate(this, R.layout.activity_user_evaluate, null);
        headerView = new UserEvaluateHeaderView(RefactorUserEvaluateActivity.this);
        headerView.setOnHeaderClickListener(headerViewOnClickListener);
        mRecyclerView = (PullToRefreshRecyclerView) contentView.findViewById(R.id.pull_refresh_recycler_view);
        // Inner adapter that binds one CommentData to one row of activity_user_evaluate_item
        // through convert.
        mInnerAdapter = new ComRecyclerViewAdapter<UserEvaluateDataList.CommentData>(this, R.layout.activity_user_evaluate_item) {

            // Holders are reused across reviews, so the expand toggle and the optional sections
            // are reset from the review on every call. The two action buttons are assigned by
            // permission: replying takes the coupon button slot, and the pin or coupon action then
            // moves to the reply button.
            @Override
            public void convert(final ComViewHolder holder, final UserEvaluateDataList.CommentData t, int position, int viewType) {
                if (PatchProxy.isSupport(new Object[]{holder, t, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 5093, new Class[]{ComViewHolder.class, UserEvaluateDataList.CommentData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, t, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 5093, new Class[]{ComViewHolder.class, UserEvaluateDataList.CommentData.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                TextView shopNameEvallInfo = (TextView) holder.getView(R.id.shop_name_evaluate);
                TextView topLabel = (TextView) holder.getView(R.id.top_label);
                ImageView userPortraitIan = (ImageView) holder.getView(R.id.user_portrait_iv);
                TextView tvUserPhone = (TextView) holder.getView(R.id.user_phone_tv);
                TextView tvUserTime = (TextView) holder.getView(R.id.user_time_tv);
                RatingBar rbUserStar = (RatingBar) holder.getView(R.id.user_starts_rb);
                TextView tvUserTakeoutProper = (TextView) holder.getView(R.id.user_takeout_proer_tv);
                TextView tvUserComment = (TextView) holder.getView(R.id.user_comment_tv);
                BrowsePhotoLineView comment_pics = (BrowsePhotoLineView) holder.getView(R.id.comment_pic_line_view);
                TextView toggleText = (TextView) holder.getView(R.id.tv_toggle);
                final Button toggleButton = (Button) holder.getView(R.id.btn_toggle);
                RelativeLayout toggleRow = (RelativeLayout) holder.getView(R.id.rl_toggle);
                Button couponBtn = (Button) holder.getView(R.id.personal_info_coupon_btn);
                final Button replyBtn = (Button) holder.getView(R.id.personal_info_reply_btn);
                final LinearLayout toggleLayout = (LinearLayout) holder.getView(R.id.ll_toggle);
                RelativeLayout layRecommend = (RelativeLayout) holder.getView(R.id.recommend_dishes_lay_re);
                TextView layRecommendContent = (TextView) holder.getView(R.id.tv_recommend_content);

                RelativeLayout layBad = (RelativeLayout) holder.getView(R.id.bad_dishes_lay_re);
                TextView layBadContent = (TextView) holder.getView(R.id.tv_bad_content);

                RelativeLayout layLabel = (RelativeLayout) holder.getView(R.id.comment_labels_lay_re);
                TextView layLabelContent = (TextView) holder.getView(R.id.tv_comment_labels_content);

                RelativeLayout layCouponTime = (RelativeLayout) holder.getView(R.id.coupon_amount_time);
                TextView layCouponContent = (TextView) holder.getView(R.id.tv_coupon_content);

                LinearLayout layShopReply = (LinearLayout) holder.getView(R.id.ll_shop_reply);
                TextView layShopReplyContent = (TextView) holder.getView(R.id.tv_shop_reply_content);
                TextView layShopReplyTime = (TextView) holder.getView(R.id.tv_shop_reply_time);

                // An empty shop name hides the line rather than showing blank text.
                if (TextUtils.isEmpty(t.shop_name)) {
                    shopNameEvallInfo.setVisibility(View.GONE);
                } else {
                    shopNameEvallInfo.setVisibility(View.VISIBLE);
                    shopNameEvallInfo.setText(t.shop_name);
                }

                // Any size placeholders in the avatar URL are filled with 50 by 50, and avatar_58
                // is passed for both fallback drawables.
                GlideUtils.glideLoaderWithSignature(RefactorUserEvaluateActivity.this, customPicSize(t.portrait_url, 50, 50), R.drawable.avatar_58, R.drawable.avatar_58, userPortraitIan);

                tvUserPhone.setText(t.user_phone);
                tvUserTime.setText(t.create_time);
                // Float.parseFloat throws on a null or non-numeric dish_score, so the score must
                // arrive as a number string such as "4.5".
                rbUserStar.setRating(Float.parseFloat(t.dish_score));
                // Builds the delivery line from service_score and cost_time; for example, scores
                // of 5 and 30 give "配送5星 （30分钟送达）".
                tvUserTakeoutProper.setText("配送" + t.service_score + "星 （" + t.cost_time + "分钟送达）");
                tvUserComment.setText(t.content);
                // Comment photos are requested at 200 by 200, and the browse container id plus the
                // content view are given so that a tapped photo can open inside this screen.
                comment_pics.setPhotoData(t.comment_pics, 200, 200);
                comment_pics.setFragmentId(R.id.container_browse_photo, getContentView());

                // Every bind starts collapsed, with a down arrow and tag false, so a reused holder
                // never shows the previous review's expanded state.
                toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_down));
                toggleButton.setTag(false);
                toggleLayout.setVisibility(View.GONE);

                // The Boolean tag on toggleButton is the only record of whether this row is
                // expanded; each click flips it and switches the arrow and the visibility of
                // toggleLayout to match.
                View.OnClickListener toggleListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5086, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5086, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The cast unboxes the tag, which is safe here only because the bind above
                        // always sets it before any click can arrive.
                        boolean hasBeenExpand = (boolean) toggleButton.getTag();
                        if (hasBeenExpand) {
                            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_down));
                            toggleButton.setTag(!hasBeenExpand);
                            toggleLayout.setVisibility(View.GONE);
                        } else {
                            toggleButton.setBackground(getResources().getDrawable(R.drawable.ic_arrow_up));
                            toggleButton.setTag(!hasBeenExpand);
                            toggleLayout.setVisibility(View.VISIBLE);
                        }
                    }
                };
                // The row and its text share one listener, so a tap on either toggles the same
                // state.
                toggleRow.setOnClickListener(toggleListener);
                toggleText.setOnClickListener(toggleListener);

                // Without a permission object, no action is offered and the pin label is hidden.
                if (t.permission != null) {
                    // When is_replyed is "1", only the reply button is hidden and couponBtn keeps
                    // pointing at the coupon button for the pin or coupon action below.
                    if ("1".equals(t.permission.is_replyed)) {
                        replyBtn.setVisibility(View.GONE);
                    } else {
                        // An unreplied review turns the coupon button into the reply button,
                        // labelled with the points reward when can_score is "1"; for example,
                        // reply_score "10" gives "回复得10积分".
                        couponBtn.setVisibility(View.VISIBLE);
                        couponBtn.setTextColor(getResources().getColor(R.color.yellow_ffa200));
                        if ("1".equals(t.permission.can_score)) {
                            couponBtn.setText("回复得" + t.permission.reply_score + "积分");
                        } else
                            couponBtn.setText("回复");

                        couponBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5087, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5087, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Records the click with the review's comment level, then opens
                                // the shared reply popup for this review.
                                presenter.statReplyClick(t.comment_level);
                                if (mUserEvaluateReplyPopWindow == null)
                                    mUserEvaluateReplyPopWindow = new UserEvaluateReplyPopWindow(RefactorUserEvaluateActivity.this, mTitle, presenter);
                                mUserEvaluateReplyPopWindow.show(t);
                            }
                        });

                        // the reply button is taken, the remaining actions go to the other button
                        couponBtn = replyBtn;
                    }

                    // With can_set_top "1", the second button is used for pinning or unpinning and
                    // the coupon action is not offered; otherwise the label only mirrors is_top
                    // and the button offers coupons.
                    if ("1".equals(t.permission.can_set_top)) {
                        if ("1".equals(t.is_top)) {
                            topLabel.setVisibility(View.VISIBLE);
                            // For top_remain_day "5" the text is "已置顶\n剩余5天"; the span starts at
                            // index 3, right after the three-character first line, so only
                            // "\n剩余5天" is drawn at 0.7 size.
                            String remainTime = "已置顶\n剩余" + t.top_remain_day + "天";
                            SpannableString spannableString = new SpannableString(remainTime);
                            spannableString.setSpan(new RelativeSizeSpan((float) 0.7), 3, remainTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            topLabel.setText(spannableString);
                            couponBtn.setVisibility(View.VISIBLE);
                            couponBtn.setText("取消置顶");
                            couponBtn.setTextColor(getResources().getColor(R.color.yellow_ffa200));
                            // Unpinning updates the row locally, moves it to the end of the list
                            // and redraws before the request is sent, so the list changes at once.
                            couponBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5089, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5089, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    StatUtils.sendOfflineStatistic("click", "clientevaluate.cell.canceltopbutton");
                                    // is_top is cleared before moveToLast and the redraw, so the
                                    // rebound row already shows the unpinned state.
                                    t.is_top = "0";
                                    presenter.moveToLast(t);
                                    mHeaderFooterAdapter.notifyDataSetChanged();
                                    presenter.updateCommentTopStatus(t, new NetCallback() {
                                        @Override
                                        public void onRequestSuccess(int action, String message, Object obj) {
                                            if (PatchProxy.isSupport(new Object[]{new Integer(action), message, obj}, this, changeQuickRedirect, false, 5088, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{new Integer(action), message, obj}, this, changeQuickRedirect, false, 5088, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                                return;
                                            }
                                            // Only action 0 is treated as success and confirmed to
                                            // the user.
                                            if (action == 0)
                                            AlertMessage.show("取消置顶成功");
                                        }
                                    }, false);
                                }
                            });
                        } else {
                            // INVISIBLE keeps the label's space in the layout, so rows line up
                            // whether or not a review is pinned.
                            topLabel.setVisibility(View.INVISIBLE);
                            couponBtn.setText("置顶");
                            couponBtn.setVisibility(View.VISIBLE);
                            couponBtn.setTextColor(getResources().getColor(R.color.blue_17b3ff));
                            couponBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5091, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5091, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    StatUtils.sendOfflineStatistic("click", "clientevaluate.cell.settopbutton");
                                    // At most three reviews can be pinned: with getTopCount() at
                                    // 3, the click only shows the limit message and nothing is
                                    // changed or sent.
                                    if (presenter.getTopCount() >= 3) {
                                        AlertMessage.show("最多置顶3个优质好评");
                                    } else {
                                        t.is_top = "1";
                                        // getAdapterPosition is a position in the header-footer
                                        // adapter, which is the adapter that receives it here, so
                                        // the header is already counted.
                                        mHeaderFooterAdapter.onItemTop(holder.getAdapterPosition());
                                        mHeaderFooterAdapter.notifyDataSetChanged();
                                        presenter.updateCommentTopStatus(t, new NetCallback() {
                                            @Override
                                            public void onRequestSuccess(int action, String message, Object obj) {
                                                if (PatchProxy.isSupport(new Object[]{new Integer(action), message, obj}, this, changeQuickRedirect, false, 5090, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[]{new Integer(action), message, obj}, this, changeQuickRedirect, false, 5090, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                                    return;
                                                }
                                                if (action == 0) {
                                                    StatUtils.sendOfflineStatistic("click", "clientevaluate.cell.settopsuccess");
                                                    AlertMessage.show("置顶成功");
                                                    // After a confirmed pin, the list is reloaded so
                                                    // that order and remaining days come from the
                                                    // server.
                                                    presenter.reloadList(5);
                                                }
                                            }
                                        }, true);
                                    }
                                }
                            });
                        }
                    } else {
                        // Without pin permission, the label still shows an existing pin and its
                        // remaining days, built the same way as above.
                        if ("1".equals(t.is_top)) {
                            topLabel.setVisibility(View.VISIBLE);
                            String remainTime = "已置顶\n剩余" + t.top_remain_day + "天";
                            SpannableString spannableString = new SpannableString(remainTime);
                            spannableString.setSpan(new RelativeSizeSpan((float) 0.7), 3, remainTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            topLabel.setText(spannableString);
                        } else {
                            topLabel.setVisibility(View.INVISIBLE);
                        }
                        if ("1".equals(t.permission.can_coupon)) {
                            // An empty coupon_amount means no coupon has been sent yet, so the
                            // button offers one; otherwise it shows the amount in grey, for
                            // example "已发10元" for "10".
                            if (TextUtils.isEmpty(t.coupon_amount)) {
                                couponBtn.setVisibility(View.VISIBLE);
                                couponBtn.setText("发代金券");
                                couponBtn.setTextColor(getResources().getColor(R.color.blue_17b3ff));
                                couponBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5092, new Class[]{View.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5092, new Class[]{View.class}, Void.TYPE);
                                            return;
                                        }
                                        // The coupon popup is created once, bound to the title bar
                                        // and presenter, and shown for the review that was tapped.
                                        if (mUserEvaluateCouponPopupwindow == null)
                                            mUserEvaluateCouponPopupwindow = new UserEvaluateCouponPopupwindow(RefactorUserEvaluateActivity.this, mTitle, presenter);
                                        mUserEvaluateCouponPopupwindow.show(t);
                                    }
                                });
                            } else {
                                couponBtn.setVisibility(View.VISIBLE);
                                couponBtn.setTextColor(getResources().getColor(R.color.grey_aeaeae));
                                couponBtn.setText("已发" + t.coupon_amount + "元");
                                // Removing the listener makes the grey sent-amount button inert on
                                // this reused holder.
                                couponBtn.setOnClickListener(null);
                            }
                        } else {
                            // can_coupon other than "1" hides the second button completely.
                            couponBtn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Both buttons and the pin label are hidden when the review carries no
                    // permission data.
                    topLabel.setVisibility(View.INVISIBLE);
                    replyBtn.setVisibility(View.GONE);
                    couponBtn.setVisibility(View.GONE);
                }

                // Each optional section is shown only when its text is non-empty, and is hidden
                // otherwise so that a reused row does not keep another review's text.
                if (TextUtils.isEmpty(t.recommend_dishes)) {
                    layRecommend.setVisibility(View.GONE);
                } else {
                    layRecommend.setVisibility(View.VISIBLE);
                    layRecommendContent.setText(t.recommend_dishes);
                }

                if (TextUtils.isEmpty(t.bad_dishes)) {
                    layBad.setVisibility(View.GONE);
                } else {
                    layBad.setVisibility(View.VISIBLE);
                    layBadContent.setText(t.bad_dishes);
                }

                if (TextUtils.isEmpty(t.comment_labels)) {
                    layLabel.setVisibility(View.GONE);
                } else {
                    layLabel.setVisibility(View.VISIBLE);
                    layLabelContent.setText(t.comment_labels);
                }

                if (TextUtils.isEmpty(t.coupon_amount_time)) {
                    layCouponTime.setVisibility(View.GONE);
                } else {
                    layCouponTime.setVisibility(View.VISIBLE);
                    layCouponContent.setText(t.coupon_amount_time);
                }

                // The prefix "店家回复：" is five characters long, so the span from 0 to 5 colours only
                // the prefix and leaves the reply text in the default colour.
                if (t.shop_reply!=null){
                    layShopReply.setVisibility(View.VISIBLE);
                    String content = "店家回复：" + t.shop_reply.content;
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ffa201)),0,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    layShopReplyContent.setText(spannableString);
                    layShopReplyTime.setText(t.shop_reply.create_time);
                }else{
                    layShopReply.setVisibility(View.GONE);
                }

            }

        };

        // The header is added before the adapter is attached, so it is present from the first
        // layout.
        mHeaderFooterAdapter = new HeaderFooterRecyclerViewAdapter(this, mInnerAdapter);
        mHeaderFooterAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mHeaderFooterAdapter);
        // The callback takes mRecyclerView.getAdapter() cast to ItemTouchHelperAdapter, so the
        // adapter set on the line before must implement that interface or this cast throws.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) mRecyclerView.getAdapter(), false, false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // The touch helper is attached to the inner RecyclerView, not to the pull-to-refresh
        // wrapper.
        helper.attachToRecyclerView(mRecyclerView.getPullableRecyclerView().getRecyclerView());
        // This activity handles both pull to refresh and load more through onRefresh and
        // onLoadMore.
        mRecyclerView.setOnRefreshListener(this);
        return contentView;
    }

    /**
     * Fills size placeholders in an image URL; for example, "a<wm[width]wm>x<wm[height]wm>" with
     * 50 and 50 becomes "a50x50". A null or empty URL is returned unchanged, and a URL without
     * placeholders is returned as is.
     */
    final String customPicSize(String url, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 5117, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url,new Integer(width),new Integer(height)}, this, changeQuickRedirect, false, 5117, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        } else if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            StringBuilder path = new StringBuilder(url);
            // 13 is the length of "<wm[width]wm>", so exactly the placeholder is replaced; only
            // its first occurrence is changed.
            int start = path.indexOf("<wm[width]wm>");
            if (start >= 0) {
                path.replace(start, start + 13, String.valueOf(width));
            }
            // 14 is the length of "<wm[height]wm>", and again only the first occurrence is
            // replaced.
            start = path.indexOf("<wm[height]wm>");
            if (start >= 0) {
                path.replace(start, start + 14, String.valueOf(height));
            }
            return path.toString();
        }
    }

    /**
     * The null check lets this run before any response has created the popup.
     */
    private void dismissShopFilterWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5105, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5105, new Class[0], Void.TYPE);
        } else if (mShopSelectWindow != null) {
            mShopSelectWindow.dismiss();
        }
    }

    /**
     * Builds a new popup on every call and selects the current shop in it; the list height is half
     * the screen, for example 960 pixels on a 1920-pixel-high display.
     */
    private void initShopFilterWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], Void.TYPE);
        } else {
            mShopSelectWindow = new RefactorSelectShopPopWindow(this, mTitle);
            mShopSelectWindow.setContentAnimation(null);
            mShopSelectWindow.setCurrentItem(currentShop);
            mShopSelectWindow.getListView().setBackgroundResource(R.drawable.login_panel);
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            mShopSelectWindow.getPopWindow().setHeight(outMetrics.heightPixels / 2);
        }
    }

    /**
     * ************************************** 视图层接口回调 *************************************
     */
    @Override
    public void refreshFail(String... message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 5109, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 5109, new Class[]{String[].class}, Void.TYPE);
            return;
        }
        // On failure, load more is switched off and pull to refresh stays on, the list is set to
        // net state 2, and the retry click reloads whichever list type the presenter last used.
        mRecyclerView.getPullableRecyclerView().setAllowLoad(false);
        mRecyclerView.getPullableRecyclerView().setAllowRefresh(true);
        mRecyclerView.getPullableRecyclerView().notifyNetState(2);
        mRecyclerView.getPullableRecyclerView().setDefaultRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,false,  5096, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5096, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                presenter.reloadList(presenter.getCurrentType());
            }
        });
    }

    /**
     * The header and shop popup are refreshed first. Load more stays enabled only while fewer
     * items than total are held; with total "25", 20 items allow it and 25 switch it off.
     * Integer.parseInt throws if total is null or not a number.
     */
    @Override
    public void onListRefreshed(UserEvaluateDataList data, List<UserEvaluateDataList.CommentData> items) {
        if (PatchProxy.isSupport(new Object[]{data, items}, this, changeQuickRedirect, false, 5108, new Class[]{UserEvaluateDataList.class, List.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{data, items}, this, changeQuickRedirect, false, 5108, new Class[]{UserEvaluateDataList.class, List.class}, Void.TYPE);
            return;
        }
        refreshHeader(data);

        int total = Integer.parseInt(data.total);
        if (items.size()==total)
            mRecyclerView.setAllowLoad(false);
        else
            mRecyclerView.setAllowLoad(true);
        mRecyclerView.refreshFinish(5);
        // setGroup receives the whole list, so the rows are replaced rather than appended.
        mInnerAdapter.setGroup(items);
        mHeaderFooterAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same work as onListRefreshed and may also show the pin guide afterwards.
     */
    @Override
    public void onListLoad(UserEvaluateDataList data, List<UserEvaluateDataList.CommentData> items) {
        if (PatchProxy.isSupport(new Object[]{data, items}, this, changeQuickRedirect, false, 5107, new Class[]{UserEvaluateDataList.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, items}, this, changeQuickRedirect, false, 5107, new Class[]{UserEvaluateDataList.class, List.class}, Void.TYPE);
        } else {
        refreshHeader(data);
        int total = Integer.parseInt(data.total);

        if (items.size()==total)
            mRecyclerView.setAllowLoad(false);
        else
            mRecyclerView.setAllowLoad(true);

        mRecyclerView.refreshFinish(5);
        mInnerAdapter.setGroup(items);
        mHeaderFooterAdapter.notifyDataSetChanged();
        // The guide is shown only when permission and can_set_top are present and both
        // show_top_guide and can_set_top equal "1".
        if (data.permission!=null&&data.permission.can_set_top!=null)showGuide("1".equals(data.permission.show_top_guide)&&data.permission.can_set_top.equals("1"));
        }
    }

    /**
     * Net state 0 is the state this screen uses for an empty list.
     */
    @Override
    public void showEmptyPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5111, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5111, new Class[0], Void.TYPE);
        } else {
            mRecyclerView.getPullableRecyclerView().notifyNetState(0);
        }
    }

    /**
     * The item count comes from the header-footer adapter and includes the header, so the scroll
     * runs only when there are more than two positions; with exactly two, nothing moves.
     */
    @Override
    public void pushUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5110, new Class[0], Void.TYPE);
        } else if (mRecyclerView.getPullableRecyclerView().getRecyclerView().getAdapter().getItemCount()>2)
            mRecyclerView.getPullableRecyclerView().getRecyclerView().smoothScrollToPosition(2);
    }

    /**
     * Tab selection is owned by the header view; this only forwards the type the presenter chose.
     */
    @Override
    public void refreshTab(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5112, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5112, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            headerView.refreshTab(type);
        }
    }

    /**
     * Returns no text; the title is set in completeContentView instead.
     */
    @Override
    public String getMidText() {
        return null;
    }

    /*
    点击tab或切换开关， 刷新用户评价列表
     */
    private UserEvaluateHeaderView.HeaderViewOnClickListener headerViewOnClickListener = new UserEvaluateHeaderView.HeaderViewOnClickListener() {
        // The tab position is passed straight to reloadList as the list type.
        @Override
        public void onTabClick(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5097, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5097, new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                presenter.reloadList(position);
            }
        }

        // Forwards the header's switch state to the presenter, which decides which reviews to
        // show.
        @Override
        public void onCheckChanged(boolean isNonEmpty) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isNonEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5099, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isNonEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5099, new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                presenter.showNonEmpty(isNonEmpty);
            }
        }

        // Forwards the header's click to the presenter's uselessClick.
        @Override
        public void onUselessClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5098, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5098, new Class[0], Void.TYPE);
            } else {
                presenter.uselessClick();
            }
        }
    };

    /*
    refresh header，if header info changed, this will be called
     */
    private void refreshHeader(UserEvaluateDataList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5113, new Class[]{UserEvaluateDataList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5113, new Class[]{UserEvaluateDataList.class}, Void.TYPE);
        } else {
            initShopFilterWindow();
            mShopSelectWindow.setShopLists(data.shoplist, currentShop, selectShopCallback);
            headerView.setData(data);
        }
    }

    /**
     * Requires that refreshHeader has already run, because mShopSelectWindow is dereferenced
     * without a null check.
     */
    final void showShopFilterWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5104, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5104, new Class[0], Void.TYPE);
            return;
        }
        // Any popup still open is dismissed first, so only one drop-down is shown below the title.
        dismissShopFilterWindow();
        mShopSelectWindow.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5095, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5095, new Class[0], Void.TYPE);
                } else {
                    // Clearing the title's selected state on dismiss means the next title tap,
                    // which flips that state, sets it again and reopens the popup.
                    mTitle.getmMidView().setSelected(false);
                }
            }
        });
        mShopSelectWindow.getPopWindow().showAsDropDown(mTitle);
    }

    /*
    店铺选择结果监听
     */
    private RefactorSelectShopPopWindow.SelectShopCallback selectShopCallback = new RefactorSelectShopPopWindow.SelectShopCallback() {
        @Override
        public void onShopSelected(int position, String shopId, String shopTitle) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), shopId, shopTitle}, this, changeQuickRedirect, false, 5100, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), shopId, shopTitle}, this, changeQuickRedirect, false, 5100, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
            } else {
                currentShop = position;
                if (currentShop == 0) {
                    presenter.setShopId(null);
                } else {
                    presenter.setShopId(shopId);
                }
                mTitle.setMidText(shopTitle);
                // After a shop change, the list is reloaded with the same type that
                // createContentView requests first.
                presenter.reloadList(6);
                if (currentShop == 0)
                    headerView.showSupplier();
                else
                    headerView.showSingleShop();
            }
        }
    };

    /**
     * Pull to refresh reloads the list type the presenter is currently showing.
     */
    @Override
    public void onRefresh(PullToRefreshLayout view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5114, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5114, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
            return;
        }
        presenter.reloadList(presenter.getCurrentType());
    }

    /**
     * Load more asks the presenter for the next page; the result arrives through onListLoad.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5115, new Class[]{PullToRefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5115, new Class[]{PullToRefreshLayout.class}, Void.TYPE);
            return;
        }
        presenter.loadList();
    }

    /**
     * Shows the one-off guide banner only when istop is true; a false value does nothing.
     */
    private void showGuide(boolean istop) {
        if (PatchProxy.isSupport(new Object[]{new Byte(istop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5116, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(istop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5116, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (istop){
            GuidePopActivity.showGuidePop(this, key, res, version);
        }
    }

    /**
     * Only forwards to the base class, which is where the content view is created and completed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5101, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5101, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Only forwards to the base class; the popups are not dismissed here.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5118, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5118, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    /**
     * Only supplier logins get a clickable title that opens the shop filter; other logins see a
     * fixed title.
     */
    @Override
    public void completeContentView(View convertView) {
        if (PatchProxy.isSupport(new Object[]{convertView}, this, changeQuickRedirect, false, 5103, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView}, this, changeQuickRedirect, false, 5103, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.completeContentView(convertView);
        if (LoginManager.getInstance().isSupplier()) {
            mTitle.setMidText(R.string.all_shops);
            Drawable downwardArrowDrawable = getResources().getDrawable(R.drawable.radiogroup_bottom_bg_sel);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow is
            // given its intrinsic minimum size first.
            downwardArrowDrawable.setBounds(0, 0, downwardArrowDrawable.getMinimumWidth(), downwardArrowDrawable.getMinimumHeight());
            mTitle.getmMidView().setCompoundDrawables(null, null, downwardArrowDrawable, null);
            mTitle.getmMidView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5094, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5094, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Each tap flips the selected state, and the popup opens only when the state
                    // becomes selected.
                    mTitle.getmMidView().setSelected(!mTitle.getmMidView().isSelected());
                    if (mTitle.getmMidView().isSelected()) {
                        showShopFilterWindow();
                    }
                }
            });
        } else {
            // Non-supplier accounts get the plain list title with no arrow and no click handler.
            mTitle.setMidText(R.string.rate_list_title);
        }
    }
}
