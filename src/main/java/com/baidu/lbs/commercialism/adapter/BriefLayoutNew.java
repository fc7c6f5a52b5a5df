/*
 * Custom LinearLayout for a home-page card with two sections: an order brief and a shop score.
 * Each section has a data view and a fallback view. init runs from every constructor; it inflates
 * the layout into this view and caches the child views in fields. setData then reads a
 * FirstPageDataItem to choose which views are visible, fill their texts and swap their click
 * listeners. setData can run again on the same instance, so each branch explicitly shows or hides
 * the views it depends on. Clicks open a URL through JumpByUrlManager and then send an offline
 * click statistic.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.FirstPageDataItem;
import com.baidu.lbs.net.type.FirstPageDataItem.BriefAndCoinDetail;
import com.baidu.lbs.net.type.FirstPageDataItem.BriefAndCoinDetail.Brief;
import com.baidu.lbs.net.type.FirstPageDataItem.BriefAndCoinDetail.Coin;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BriefLayoutNew extends LinearLayout {

    /**
     * Patch hook shared by init and setData: when isSupport accepts a call, accessDispatch runs in
     * place of the method body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Container for valid brief data; the date, order count, income and difference views and the
     * brief jump arrow are looked up inside it.
     */
    private View briefView;
    /**
     * Fallback shown in place of briefView when brief.data_valid is not 1; it holds the desc text
     * and its own jump arrow.
     */
    private View briefNothingView;
    /**
     * Divider shown whenever a shop score object is present, whether its data is valid or not.
     */
    private View deviderView;
    /**
     * Container for valid score data; it holds the score text plus either the text-and-arrow pair
     * or the button.
     */
    private View coinView;
    /**
     * Fallback shown in place of coinView when the score's data_valid is not 1.
     */
    private View coinNothingView;
    private TextView tv_date;
    private TextView tv_finished_order_num;
    private TextView tv_finished_order_money;
    private TextView tv_order_dif;
    private ImageView iv_brief_jump_btn;
    private TextView tv_brief_nothing_jump_btn;
    private ImageView iv_brief_nothing_jump_btn;

    private TextView tv_coins;
    private TextView tv_coin_jump_button;
    private ImageView iv_coin_jump_btn;
    /**
     * Button shown instead of the text-and-arrow pair when coin.is_reached is 1.
     */
    private Button btn_coin_jump_button;
    private ImageView iv_coin_nothing_jump_btn;
    private TextView tv_coin_nothing_jump_btn;


    /**
     * Every constructor calls init, so the child view fields are set whether the view is built in
     * code or inflated from XML.
     */
    public BriefLayoutNew(Context context) {
        super(context);
        init(context);
    }

    public BriefLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BriefLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this as root, so the layout's contents become children of this LinearLayout,
     * then caches the child views. setData dereferences these fields without checks, so init must
     * have completed first.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1068,
                new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1068,
                    new Class[]{Context.class}, void.class);
            return;
        }

        final View parent = inflate(context, R.layout.layout_brief_and_coin_new, this);
        briefView = parent.findViewById(R.id.ll_brief_layout_container);
        briefNothingView = parent.findViewById(R.id.rl_brief_nothing_text);
        deviderView = parent.findViewById(R.id.ll_divider);
        coinView = parent.findViewById(R.id.ll_coin_layout_container);
        coinNothingView = parent.findViewById(R.id.rl_coin_nothing_text);

        // Children are searched inside their section container rather than the whole layout, so
        // each lookup resolves within that section.
        tv_date = (TextView) briefView.findViewById(R.id.tv_date);
        tv_finished_order_num = (TextView) briefView.findViewById(R.id.tv_finished_order_num);
        tv_finished_order_money = (TextView) briefView.findViewById(R.id.tv_finished_order_money);
        tv_order_dif = (TextView) briefView.findViewById(R.id.tv_order_dif);
        iv_brief_jump_btn = (ImageView) briefView.findViewById(R.id.iv_brief_jump_btn);
        tv_brief_nothing_jump_btn = (TextView) briefNothingView.findViewById(R.id.tv_brief_nothing_jump_btn);
        iv_brief_nothing_jump_btn = (ImageView) briefNothingView.findViewById(R.id.iv_brief_nothing_jump_btn);

        tv_coins = (TextView) coinView.findViewById(R.id.tv_coins);
        tv_coin_jump_button = (TextView) coinView.findViewById(R.id.tv_coin_jump_button);
        iv_coin_jump_btn = (ImageView) coinView.findViewById(R.id.iv_coin_jump_btn);
        btn_coin_jump_button = (Button) coinView.findViewById(R.id.btn_coin_jump_button);
        iv_coin_nothing_jump_btn = (ImageView) coinNothingView.findViewById(R.id.iv_coin_nothing_jump_btn);
        tv_coin_nothing_jump_btn = (TextView) coinNothingView.findViewById(R.id.tv_coin_nothing_jump_btn);

    }


    /**
     * Binds one item. A null item or a null detail hides the whole card. Otherwise the card is
     * shown, and the brief and score sections are bound independently; each can be absent, valid
     * or not valid.
     */
    public void setData(final FirstPageDataItem mDataItem) {
        if (PatchProxy.isSupport(new Object[]{mDataItem}, this, changeQuickRedirect, false, 1069,
                new Class[]{FirstPageDataItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mDataItem}, this, changeQuickRedirect, false, 1069,
                    new Class[]{FirstPageDataItem.class}, void.class);
            return;
        }

        if (mDataItem != null) {
            FirstPageDataItem.BriefAndCoinDetail detail = mDataItem.detail;
            if (detail != null) {
                Util.showView(BriefLayoutNew.this);
                FirstPageDataItem.BriefAndCoinDetail.Brief brief = detail.brief;
                if (brief != null) {
                    // Only data_valid == 1 counts as valid. Any other value, including 0, shows
                    // the fallback with brief.desc.
                    if (brief.data_valid == 1) {
                        Util.showView(briefView);
                        Util.hideView(briefNothingView);
                        tv_date.setText(brief.sub_title);
                        tv_finished_order_num.setText(brief.order_num);
                        tv_finished_order_money.setText(brief.income);
                        // setCompoundDrawables draws a drawable using its own bounds, so both
                        // arrows are given fixed 30 by 35 pixel bounds before use.
                        Drawable upDrawable = getResources().getDrawable(R.drawable.up_order_number);
                        Drawable downDrawable = getResources().getDrawable(R.drawable.down_order_number);
                        upDrawable.setBounds(0, 0, 30, 35);
                        downDrawable.setBounds(0, 0, 30, 35);

                        // The shown number is the absolute value, and the sign picks the arrow.
                        // "-3" shows 3 with the down arrow, "5" shows 5 with the up arrow, "0"
                        // shows 0 with the up arrow, and null shows empty text with the down
                        // arrow. A non-numeric string throws before setText runs, so the catch
                        // leaves the text and arrow from the previous bind.
                        try {
                            tv_order_dif.setText(brief.diff_the_day_before == null ? "" : "" + Math
                                    .abs(Integer.parseInt(brief.diff_the_day_before)));
                            if (brief.diff_the_day_before != null && Integer.parseInt(brief.diff_the_day_before) >= 0) {
                                tv_order_dif.setCompoundDrawables(upDrawable, null, null, null);
                            } else {
                                tv_order_dif.setCompoundDrawables(downDrawable, null, null, null);
                            }
                        } catch (NumberFormatException e) {
                        }

                        // The jump arrow and click handler are added only for a non-empty item
                        // URL. Otherwise the arrow is hidden and the listener cleared, so a
                        // rebound card does not keep an earlier target.
                        if (mDataItem.url != null && !mDataItem.url.isEmpty()) {
                            Util.showView(iv_brief_jump_btn);
                            // The anonymous listener captures mDataItem, which the language
                            // requires to be final here. It opens the item URL, then sends a click
                            // event carrying the item's feed_stat_id.
                            briefView.setOnClickListener(new View.OnClickListener() {
                                // Each listener class carries its own patch hook field, which is
                                // checked at the start of onClick.
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1063,
                                            new Class[]{View.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                                1063, new Class[]{View.class}, void.class);
                                        return;
                                    }

                                    JumpByUrlManager.jumpByUrl(mDataItem.url);

                                    StatUtils.sendOfflineStatistic("click",
                                            "homepage.feed",
                                            Util.keyValueToJson("feed_stat_id", mDataItem.feed_stat_id));
                                }
                            });
                        } else {
                            Util.hideView(iv_brief_jump_btn);
                            briefView.setOnClickListener(null);
                        }
                    } else {
                        // The fallback follows the same URL rule as the data view, using the item
                        // URL and the item's feed_stat_id.
                        Util.hideView(briefView);
                        Util.showView(briefNothingView);
                        tv_brief_nothing_jump_btn.setText(brief.desc);
                        if (mDataItem.url != null && !mDataItem.url.isEmpty()) {
                            Util.showView(iv_brief_nothing_jump_btn);
                            briefNothingView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1064,
                                            new Class[]{View.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                                1064, new Class[]{View.class}, void.class);
                                        return;
                                    }

                                    JumpByUrlManager.jumpByUrl(mDataItem.url);

                                    StatUtils.sendOfflineStatistic("click",
                                            "homepage.feed",
                                            Util.keyValueToJson("feed_stat_id", mDataItem.feed_stat_id));
                                }
                            });
                        } else {
                            Util.hideView(iv_brief_nothing_jump_btn);
                            briefNothingView.setOnClickListener(null);
                        }
                    }
                } else {
                    // A missing brief hides both brief views but leaves the card shown, so the
                    // score section can still appear.
                    Util.hideView(briefView);
                    Util.hideView(briefNothingView);
                }

                // The score comes from detail.shop_score. coin is final so the listeners below can
                // capture it, and they use coin.url and coin.feed_stat_id rather than the item's
                // values.
                final FirstPageDataItem.BriefAndCoinDetail.Coin coin = detail.shop_score;
                if (coin != null) {
                    Util.showView(deviderView);

                    if (coin.data_valid == 1) {
                        Util.showView(coinView);
                        Util.hideView(coinNothingView);
                        // The score text is the score followed by a fixed suffix character.
                        tv_coins.setText(coin.score + "\u5206");
                        // When is_reached is 1, only the button is clickable: the text-and-arrow
                        // pair is hidden and coinView's listener is cleared. Otherwise the whole
                        // coinView is the target and the button's listener is cleared.
                        if (coin.is_reached == 1) {
                            Util.hideView(tv_coin_jump_button);
                            Util.hideView(iv_coin_jump_btn);
                            Util.showView(btn_coin_jump_button);
                            btn_coin_jump_button.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1065,
                                            new Class[]{View.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                                1065, new Class[]{View.class}, void.class);
                                        return;
                                    }

                                    JumpByUrlManager.jumpByUrl(coin.url);

                                    StatUtils.sendOfflineStatistic("click",
                                            "homepage.feed",
                                            Util.keyValueToJson("feed_stat_id", coin.feed_stat_id));

                                }
                            });
                            coinView.setOnClickListener(null);
                            btn_coin_jump_button.setText(coin.desc);
                        } else {
                            Util.showView(tv_coin_jump_button);
                            Util.showView(iv_coin_jump_btn);
                            Util.hideView(btn_coin_jump_button);
                            btn_coin_jump_button.setOnClickListener(null);
                            coinView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1066,
                                            new Class[]{View.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                                1066, new Class[]{View.class}, void.class);
                                        return;
                                    }

                                    JumpByUrlManager.jumpByUrl(coin.url);

                                    StatUtils.sendOfflineStatistic("click",
                                            "homepage.feed",
                                            Util.keyValueToJson("feed_stat_id", coin.feed_stat_id));

                                }
                            });
                            tv_coin_jump_button.setText(coin.desc);
                        }
                        // Clears any listener left on the fallback by an earlier bind in which the
                        // score's data_valid was not 1.
                        coinNothingView.setOnClickListener(null);
                    } else {
                        // For invalid score data the fallback is always clickable and jumps to
                        // coin.url, with no URL check as the brief uses. coinView's listener is
                        // cleared in turn.
                        Util.hideView(coinView);
                        Util.showView(coinNothingView);
                        coinNothingView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1067,
                                        new Class[]{View.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                            1067, new Class[]{View.class}, void.class);
                                    return;
                                }

                                JumpByUrlManager.jumpByUrl(coin.url);

                                StatUtils.sendOfflineStatistic("click",
                                        "homepage.feed",
                                        Util.keyValueToJson("feed_stat_id", coin.feed_stat_id));
                            }
                        });
                        coinView.setOnClickListener(null);
                        tv_coin_nothing_jump_btn.setText(coin.desc);
                    }
                } else {
                    // No score object hides the divider and both score views.
                    Util.hideView(deviderView);
                    Util.hideView(coinView);
                    Util.hideView(coinNothingView);
                }
            } else {
                // A null detail hides the whole card, leaving both sections untouched from any
                // earlier bind.
                Util.hideView(BriefLayoutNew.this);
            }
        } else {
            // A null item hides the whole card the same way.
            Util.hideView(BriefLayoutNew.this);
        }
    }

}
