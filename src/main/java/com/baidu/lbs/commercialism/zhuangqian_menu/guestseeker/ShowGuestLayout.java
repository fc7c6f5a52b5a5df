/*
 * Drives an animated radial menu: five satellite buttons fly out from the middle of a FrameLayout
 * around a rotating dotted circle, then each keeps wobbling in its own endless loop, and tapping
 * one swaps the menu for a centre panel showing three lines for that item. init inflates the
 * layout, binds the views and builds the five reusable wobble AnimatorSets, then initLocation
 * posts the fly-out 500 ms later on the main thread. As each satellite lands its wobble loop
 * starts, and once the whole fly-out ends mOnclickListener is attached to all five. A satellite
 * tap runs getCenterZoomIn, which strips and cancels the loops and grows the panel; tapping the
 * grown panel shrinks it and calls initLocation again. Taps on satellites only fill the panel
 * after setData has stored mDetailInfo1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowGuestLayout extends LinearLayout {
    /**
     * Holds the view whose guestseeker_text child setData fills with seek_customer; no animation
     * in this class moves it.
     */
    private RelativeLayout buttonCenter;
    /**
     * The five satellites, bound in init by id: buttonUp to shop_fancy_button, buttonLeft to
     * customer_range_button, buttonRight to customer_kedan_price_button, buttonDownLeft to
     * order_sum_num_button, buttonDownRight to bring_income_button. Each one's fly-out end
     * position equals its wobble loop's start and end position.
     */
    LinearLayout buttonDownLeft;
    LinearLayout buttonDownRight;
    LinearLayout buttonLeft;
    /**
     * Panel that replaces the menu after a satellite tap; getCenterZoomIn writes three text lines
     * into it and grows it, and a tap on it shrinks it to GONE.
     */
    RelativeLayout buttonCenterBack;
    LinearLayout buttonRight;
    LinearLayout buttonUp;
    ImageView dottedCircle;
    /**
     * Stays null until setData receives a plan with detail_info_one; getCenterZoomIn returns early
     * while it is null.
     */
    private GuestSeekPlan.DetailInfo1 mDetailInfo1;
    /**
     * Bound to the main looper in init, so the delayed fly-out runnable runs on the UI thread,
     * where views may be touched.
     */
    private Handler mHandler;
    /**
     * Hidden by getCenterZoomIn while the panel is open and made visible again when the fly-out
     * runnable runs.
     */
    FrameLayout menu;
    Context mContext;
    /**
     * The five wobble sets are created once and reused on every cycle, and the fly-out set is
     * replaced on each fly-out. Listeners added to them stay until something removes them, so
     * listener bookkeeping carries over from one cycle to the next.
     */
    AnimatorSet explodeAnimSet = new AnimatorSet();
    /**
     * Each of these five holds three sequential steps for one satellite, built in init.
     * AnimatorSet.setDuration gives every child that duration, so a set's cycle lasts three times
     * its setDuration value.
     */
    final AnimatorSet upQuackAnimSet = new AnimatorSet();
    final AnimatorSet leftQuackAnimSet = new AnimatorSet();
    final AnimatorSet downleftQuackAnimSet = new AnimatorSet();
    final AnimatorSet downrightQuackAnimSet = new AnimatorSet();
    final AnimatorSet rightQuackAnimSet = new AnimatorSet();
    /**
     * One listener shared by all five satellites and the centre panel, told apart by view id: the
     * panel id shrinks the panel and replays the fly-out, and any other id opens the panel for
     * that satellite.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every method here starts with this check: when PatchProxy.isSupport reports that
            // changeQuickRedirect redirects the call, accessDispatch runs the redirected code and
            // the body below is skipped.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3707, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3707, new Class[]{View.class}, Void.TYPE);
            } else if (v.getId() == R.id.guestseeker_center_back) {
                // Scale on both axes and alpha all go from 1 to 0 over 500 ms, so the panel
                // shrinks toward its pivot while fading out.
                PropertyValuesHolder pvX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
                PropertyValuesHolder pvY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
                PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
                ObjectAnimator holder0 = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, pvAlpha, pvX, pvY);
                holder0.setDuration(500);
                holder0.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 3705, new Class[]{Animator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 3705, new Class[]{Animator.class}, Void.TYPE);
                        } else {
                            // Dropping the panel's listener as the shrink starts means a second
                            // tap during the 500 ms cannot start another shrink and fly-out; the
                            // listener comes back only at the end of getCenterZoomIn's grow
                            // animation.
                            buttonCenterBack.setOnClickListener(null);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3706, new Class[]{Animator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3706, new Class[]{Animator.class}, Void.TYPE);
                        } else {
                            // GONE after the shrink makes the panel stop taking space and touches;
                            // getCenterZoomIn sets it VISIBLE again before growing it.
                            buttonCenterBack.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }
                });
                holder0.start();
                // Called right away, not from onAnimationEnd: initLocation waits 500 ms before
                // flying out, which matches the 500 ms shrink, so the satellites leave about as
                // the panel vanishes.
                initLocation();
            } else {
                getCenterZoomIn(v);
            }
        }
    };
    /**
     * Static, so one value is shared by every instance and by the anonymous listeners, whose
     * checks also read this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowGuestLayout(Context context) {
        super(context);
        // mContext must be set before init, which inflates the layout, loads the rotate animation
        // and passes it to Util.dip2px for every offset; all three constructors keep this order.
        mContext = context;
        init();
    }

    public ShowGuestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShowGuestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Starts the down-left wobble as an endless loop: the listener added here restarts the set
     * whenever it ends. Every call adds one more such listener to the same final set, and they
     * stay until getCenterZoomIn or removeAllAniListeners removes them.
     */
    final void downleftQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3719, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3719, new Class[0], Void.TYPE);
        } else {
            downleftQuackAnimSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator n) {
                }

                public void onAnimationEnd(Animator n) {
                    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, 3703, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, 3703, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                // Restarting is seamless because the first step starts at (-97, 78) and the last
                // step ends there too, the same point where this satellite's fly-out stops.
                downleftQuackAnimSet.start();
                    }
                }

                public void onAnimationCancel(Animator n) {
                }

                public void onAnimationRepeat(Animator n) {
                }
            });
            downleftQuackAnimSet.start();
        }
    }

    /**
     * Same loop as downleftQuackAnim for the down-right satellite; its set starts and ends at (50,
     * 125), where that satellite's fly-out lands.
     */
    final void downrightQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3721, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3721, new Class[0], Void.TYPE);
        } else {
            downrightQuackAnimSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator n) {
                }

                public void onAnimationEnd(Animator n) {
                    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, 3704, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, 3704, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                // Restarts from the first step at (50, 125); the cycle is three steps of 2500 ms,
                // 7500 ms in all.
                downrightQuackAnimSet.start();
                    }
                }

                public void onAnimationCancel(Animator n) {
                }

                public void onAnimationRepeat(Animator n) {
                }
            });
            downrightQuackAnimSet.start();
        }
    }

    /**
     * Opens the center-back panel for the tapped satellite and stops everything the fly-out
     * started. Before setData has stored mDetailInfo1 a tap does nothing; once stored, all five
     * items and their title_extend must be filled.
     */
    final void getCenterZoomIn(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3722, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3722, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (mDetailInfo1 == null) {
            return;
        }
        // These three TextViews in the panel receive first, second and third of the tapped item's
        // title_extend; any of those objects being null throws here.
        TextView text = (TextView) buttonCenterBack.findViewById(R.id.button_small);
        TextView text2 = (TextView) buttonCenterBack.findViewById(R.id.button_small2);
        TextView text3 = (TextView) buttonCenterBack.findViewById(R.id.button_small3);
        // An id outside these five cases leaves the three texts as they were, but the hide, cancel
        // and grow steps below still run.
        switch (v.getId()) {
            case R.id.shop_fancy_button:
                text.setText(mDetailInfo1.shop_fancy.title_extend.first);
                text2.setText(mDetailInfo1.shop_fancy.title_extend.second);
                text3.setText(mDetailInfo1.shop_fancy.title_extend.third);
                break;
            case R.id.customer_range_button:
                text.setText(mDetailInfo1.customer_range.title_extend.first);
                text2.setText(mDetailInfo1.customer_range.title_extend.second);
                text3.setText(mDetailInfo1.customer_range.title_extend.third);
                break;
            case R.id.customer_kedan_price_button:
                text.setText(mDetailInfo1.customer_kedan_price.title_extend.first);
                text2.setText(mDetailInfo1.customer_kedan_price.title_extend.second);
                text3.setText(mDetailInfo1.customer_kedan_price.title_extend.third);
                break;
            case R.id.order_sum_num_button:
                text.setText(mDetailInfo1.order_sum_num.title_extend.first);
                text2.setText(mDetailInfo1.order_sum_num.title_extend.second);
                text3.setText(mDetailInfo1.order_sum_num.title_extend.third);
                break;
            case R.id.bring_income_button:
                text.setText(mDetailInfo1.bring_income.title_extend.first);
                text2.setText(mDetailInfo1.bring_income.title_extend.second);
                text3.setText(mDetailInfo1.bring_income.title_extend.third);
                break;
        }
        // The menu goes away and the panel comes up in one step, before the panel's alpha and
        // scale begin at 0 below.
        menu.setVisibility(GONE);
        buttonCenterBack.setVisibility(VISIBLE);
        // clearAnimation only stops view Animations; the ObjectAnimators moving the satellites are
        // stopped separately through their sets below.
        menu.clearAnimation();
        buttonRight.clearAnimation();
        buttonLeft.clearAnimation();
        buttonUp.clearAnimation();
        buttonDownLeft.clearAnimation();
        buttonDownRight.clearAnimation();
        // Satellites stop taking taps while the panel is open; the next fly-out's end listener
        // puts mOnclickListener back on all five.
        buttonUp.setOnClickListener(null);
        buttonLeft.setOnClickListener(null);
        buttonDownLeft.setOnClickListener(null);
        buttonDownRight.setOnClickListener(null);
        buttonRight.setOnClickListener(null);
        // Listeners must go before cancel, since Animator.cancel also delivers onAnimationEnd, and
        // the loop listener would then restart the set at once. The same order repeats for each of
        // the five wobble sets.
        upQuackAnimSet.removeAllListeners();
        upQuackAnimSet.cancel();
        leftQuackAnimSet.removeAllListeners();
        leftQuackAnimSet.cancel();
        rightQuackAnimSet.removeAllListeners();
        rightQuackAnimSet.cancel();
        downleftQuackAnimSet.removeAllListeners();
        downleftQuackAnimSet.cancel();
        downrightQuackAnimSet.removeAllListeners();
        downrightQuackAnimSet.cancel();
        // Only listeners are dropped from the fly-out set, not the set itself. Satellites get
        // their tap listener only from that set's end callback, so a satellite tap arrives after
        // it has finished.
        explodeAnimSet.removeAllListeners();
        // The reverse of the shrink in mOnclickListener: scale 0 to 1 on both axes and alpha 0 to
        // 1.
        PropertyValuesHolder pvX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder pvY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        ObjectAnimator holder0 = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, pvX, pvY, pvAlpha);
        holder0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3708, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3708, new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // The panel's tap is enabled only after the grow ends, so a tap during the
                    // grow cannot start the shrink halfway.
                    buttonCenterBack.setOnClickListener(mOnclickListener);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        // The ObjectAnimator is wrapped so the set's setDuration(500) passes 500 ms on to it as
        // the length of the grow.
        AnimatorSet holder00 = new AnimatorSet();
        holder00.playTogether(holder0);
        holder00.setDuration(500);
        holder00.start();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3709, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3709, new Class[0], Void.TYPE);
            return;
        }
        mHandler = new Handler(Looper.getMainLooper());
        // With this view as root, the inflated children are attached here and inflate returns this
        // view, so the lookups below search the whole inflated layout.
        View inflater = inflate(mContext, R.layout.guested_seeker_layout, this);
        buttonUp = (LinearLayout) inflater.findViewById(R.id.shop_fancy_button);
        buttonLeft = (LinearLayout) inflater.findViewById(R.id.customer_range_button);
        buttonRight = (LinearLayout) inflater.findViewById(R.id.customer_kedan_price_button);
        buttonDownLeft = (LinearLayout) inflater.findViewById(R.id.order_sum_num_button);
        buttonDownRight = (LinearLayout) inflater.findViewById(R.id.bring_income_button);
        buttonCenter = (RelativeLayout) inflater.findViewById(R.id.guestseeker_center);
        menu = (FrameLayout) inflater.findViewById(R.id.menu);
        dottedCircle = (ImageView) inflater.findViewById(R.id.dottedCircle);
        buttonCenterBack = (RelativeLayout) inflater.findViewById(R.id.guestseeker_center_back);
        // The wobble sets are built once, with their positions worked out through Util.dip2px at
        // this moment, and are later started, cancelled and restarted but never rebuilt.
        initUpQuackAnim();
        initLeftQuackAnim();
        initDownleftQuackAnim();
        initDownrightQuackAnim();
        initRightQuackAnim();
        // Schedules the first fly-out 500 ms after construction; later fly-outs come only from
        // taps on the panel.
        initLocation();
    }

    private void initDownleftQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3718, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3718, new Class[0], Void.TYPE);
            return;
        }
        // Step one runs from (-97, 78) to (-103, 71), in the values handed to Util.dip2px; (-97,
        // 78) is where the fly-out leaves this satellite.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -97f), Util.dip2px(mContext, -103f));
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 78f), Util.dip2px(mContext, 71f));
        final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, translateX, translateY);
        // Step two goes to (-100, 76) and step three back to (-97, 78), closing the loop at its
        // start point.
        PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -103f), Util.dip2px(mContext, -100f));
        PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 71f), Util.dip2px(mContext, 76f));
        final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, translateX2, translateY2);
        PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -100f), Util.dip2px(mContext, -97f));
        PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 76f), Util.dip2px(mContext, 78f));
        final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, translateX3, translateY3);
        // Applied to each of the three children, so each step takes 1300 ms and one cycle takes
        // 3900 ms.
        downleftQuackAnimSet.setDuration(1300);
        downleftQuackAnimSet.playSequentially(a11, a12, a13);
    }

    private void initDownrightQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3720, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3720, new Class[0], Void.TYPE);
            return;
        }
        // Down-right path: (50, 125) to (44, 121), then to (47, 126), then back to (50, 125), the
        // fly-out's end point for buttonDownRight.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 50f), Util.dip2px(mContext, 44f));
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 125f), Util.dip2px(mContext, 121f));
        final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, translateX, translateY);
        PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 44f), Util.dip2px(mContext, 47f));
        PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 121f), Util.dip2px(mContext, 126f));
        final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, translateX2, translateY2);
        PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 47f), Util.dip2px(mContext, 50f));
        PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 126f), Util.dip2px(mContext, 125f));
        final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, translateX3, translateY3);
        // 3000 - 500 is 2500 ms per step, giving a 7500 ms cycle, the slowest of the five loops,
        // so the satellites drift out of step with each other.
        downrightQuackAnimSet.setDuration(3000 - 500);
        downrightQuackAnimSet.playSequentially(a11, a12, a13);
    }

    private void initLeftQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3714, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3714, new Class[0], Void.TYPE);
            return;
        }
        // Left path: (-105, -68) to (-97, -60), then to (-100, -63), then back to (-105, -68),
        // where buttonLeft's fly-out lands.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -105f), Util.dip2px(mContext, -97f));
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -68f), Util.dip2px(mContext, -60f));
        final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, translateX, translateY);
        PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -97f), Util.dip2px(mContext, -100f));
        PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -60f), Util.dip2px(mContext, -63f));
        final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, translateX2, translateY2);
        PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -100f), Util.dip2px(mContext, -105f));
        PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -63f), Util.dip2px(mContext, -68f));
        final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, translateX3, translateY3);
        // 2500 - 500 is 2000 ms per step, 6000 ms per cycle.
        leftQuackAnimSet.setDuration(2500 - 500);
        leftQuackAnimSet.playSequentially(a11, a12, a13);
    }

    /**
     * Waits 500 ms on mHandler, then shows the menu, starts the dotted circle's rotation and flies
     * all five satellites out together. Runs from init and from a tap on the panel, and each run
     * replaces explodeAnimSet with a new set.
     */
    final void initLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3711, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3711, new Class[0], Void.TYPE);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3699, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3699, new Class[0], Void.TYPE);
                        return;
                    }
                    // Undoes the menu hiding done in getCenterZoomIn; on the first run it only
                    // confirms the menu is shown.
                    menu.setVisibility(View.VISIBLE);
                    // The rotation is a view Animation loaded from resources rather than an
                    // Animator; the linear interpolator keeps its speed even instead of easing at
                    // the ends.
                    Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                    LinearInterpolator lir = new LinearInterpolator();
                    rotate.setInterpolator(lir);
                    dottedCircle.startAnimation(rotate);
                    // Fades the centre panel from alpha 1 to 0 in step with the fly-out; after a
                    // panel tap the panel has already shrunk to 0 and gone GONE.
                    PropertyValuesHolder fadeOutProVH = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f);
                    ObjectAnimator fadeOutAnim = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, fadeOutProVH);
                    PropertyValuesHolder fadeUpInProVH = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
                    // Up satellite flies from (18, -60) to (32, -121) while fading in from alpha
                    // 0. Each satellite here starts between the origin and its final point, so all
                    // five appear to burst outward from near the middle.
                    PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 18f), Util.dip2px(mContext, 32f));
                    PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -60f), Util.dip2px(mContext, -121f));
                    final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonUp, translateY, translateX, fadeUpInProVH);
                    a11.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3693, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3693, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            // The listener has no clearAnimation of its own, so this call binds to
                            // the enclosing layout and clears a view Animation on it, not on the
                            // satellite or the dotted circle. The same holds in the four listeners
                            // below.
                            clearAnimation();
                            // Hands over to the wobble loop at (32, -121), the exact point where
                            // the up wobble set starts and ends.
                            upQuackAnim();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                    });
                    PropertyValuesHolder fadeInProVH = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
                    // Left satellite: (-52, -34) to (-105, -68), exactly half of the final offset
                    // to the whole of it, fading in.
                    PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -52f), Util.dip2px(mContext, -105f));
                    PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -34f), Util.dip2px(mContext, -68f));
                    final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, translateX2, translateY2, fadeInProVH);
                    a12.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3694, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3694, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            clearAnimation();
                            // Starts the left loop at (-105, -68); its cycle is 6000 ms.
                            leftQuackAnim();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                    });
                    PropertyValuesHolder fadeLeftDownProVH = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
                    // Down-left satellite: (-50, 39) to (-97, 78), fading in from alpha 0.
                    PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, -50f), Util.dip2px(mContext, -97f));
                    PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 39f), Util.dip2px(mContext, 78f));
                    final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, translateX3, translateY3, fadeLeftDownProVH);
                    a13.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3695, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3695, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            clearAnimation();
                            // Starts the down-left loop at (-97, 78); its cycle is 3900 ms.
                            downleftQuackAnim();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                    });
                    PropertyValuesHolder fadeDownRightProVH = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
                    // Down-right satellite: (25, 63) to (50, 125), fading in from alpha 0.
                    PropertyValuesHolder translateX4 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 25f), Util.dip2px(mContext, 50f));
                    PropertyValuesHolder translateY4 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, 63f), Util.dip2px(mContext, 125f));
                    final ObjectAnimator a14 = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, translateX4, translateY4, fadeDownRightProVH);
                    a14.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3696, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3696, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            clearAnimation();
                            // Starts the down-right loop at (50, 125); its cycle is 7500 ms.
                            downrightQuackAnim();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                    });
                    PropertyValuesHolder fadeRightProVH = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
                    // Right satellite: (46, -3) to (125, -6); it travels mostly sideways, with
                    // almost no vertical change.
                    PropertyValuesHolder translateX5 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 46f), Util.dip2px(mContext, 125f));
                    PropertyValuesHolder translateY5 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -3f), Util.dip2px(mContext, -6f));
                    final ObjectAnimator a15 = ObjectAnimator.ofPropertyValuesHolder(buttonRight, translateX5, translateY5, fadeRightProVH);
                    a15.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3697, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3697, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            clearAnimation();
                            // Starts the right loop at (125, -6); its cycle is 4500 ms.
                            rightQuackAnim();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                    });
                    // A new set is built on each run rather than reusing the field's previous set,
                    // so animators left over from an earlier fly-out are not replayed here.
                    explodeAnimSet = new AnimatorSet();
                    // The 500 ms is given to each of the six children, and since they play
                    // together the whole fly-out, panel fade included, lasts 500 ms.
                    explodeAnimSet.setDuration(500);
                    explodeAnimSet.playTogether(a11, a12, a13, a14, a15, fadeOutAnim);
                    // Each initLocation builds a fresh set, so it carries only this listener.
                    explodeAnimSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 3698, new Class[]{Animator.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 3698, new Class[]{Animator.class}, Void.TYPE);
                                return;
                            }
                            // Satellite taps reach mOnclickListener only from here on, after all
                            // six children have finished, so a tap mid-flight cannot open the
                            // panel.
                            buttonUp.setOnClickListener(mOnclickListener);
                            buttonLeft.setOnClickListener(mOnclickListener);
                            buttonRight.setOnClickListener(mOnclickListener);
                            buttonDownLeft.setOnClickListener(mOnclickListener);
                            buttonDownRight.setOnClickListener(mOnclickListener);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                    });
                    explodeAnimSet.start();
                }
            }, 500);
        }
    }

    private void initRightQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], Void.TYPE);
            return;
        }
        // Right path: (125, -6) to (118, -13), then to (126, -15), then back to (125, -6),
        // buttonRight's fly-out end point.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 125f), Util.dip2px(mContext, 118f));
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -6f), Util.dip2px(mContext, -13f));
        final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonRight, translateX, translateY);
        PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 118f), Util.dip2px(mContext, 126f));
        PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -13f), Util.dip2px(mContext, -15f));
        final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonRight, translateX2, translateY2);
        PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 126f), Util.dip2px(mContext, 125f));
        PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -15f), Util.dip2px(mContext, -6f));
        final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonRight, translateX3, translateY3);
        // 2000 - 500 is 1500 ms per step, 4500 ms per cycle.
        rightQuackAnimSet.setDuration(2000 - 500);
        rightQuackAnimSet.playSequentially(a11, a12, a13);
    }

    private void initUpQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3712, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3712, new Class[0], Void.TYPE);
            return;
        }
        // Up path: (32, -121) to (37, -114), then to (33, -109), then back to (32, -121),
        // buttonUp's fly-out end point.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 32f), Util.dip2px(mContext, 37f));
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -121f), Util.dip2px(mContext, -114f));
        final ObjectAnimator a11 = ObjectAnimator.ofPropertyValuesHolder(buttonUp, translateX, translateY);
        PropertyValuesHolder translateX2 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 37f), Util.dip2px(mContext, 33f));
        PropertyValuesHolder translateY2 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -114f), Util.dip2px(mContext, -109f));
        final ObjectAnimator a12 = ObjectAnimator.ofPropertyValuesHolder(buttonUp, translateX2, translateY2);
        PropertyValuesHolder translateX3 = PropertyValuesHolder.ofFloat("translationX", Util.dip2px(mContext, 33f), Util.dip2px(mContext, 32f));
        PropertyValuesHolder translateY3 = PropertyValuesHolder.ofFloat("translationY", Util.dip2px(mContext, -109f), Util.dip2px(mContext, -121f));
        final ObjectAnimator a13 = ObjectAnimator.ofPropertyValuesHolder(buttonUp, translateX3, translateY3);
        // 1800 - 500 is 1300 ms per step, 3900 ms per cycle, the same pace as the down-left loop.
        upQuackAnimSet.setDuration(1800 - 500);
        upQuackAnimSet.playSequentially(a11, a12, a13);
    }

    /**
     * Starts the left wobble as an endless loop through a restart-on-end listener added to the
     * shared final set; each call adds one more listener.
     */
    final void leftQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3715, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3715, new Class[0], Void.TYPE);
        } else {
            leftQuackAnimSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator n) {
                }

                public void onAnimationEnd(Animator n) {
                    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, 3701, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, 3701, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                // Restarts from (-105, -68), the point where the previous cycle ended.
                leftQuackAnimSet.start();
                    }
                }

                public void onAnimationCancel(Animator n) {
                }

                public void onAnimationRepeat(Animator n) {
                }
            });
            leftQuackAnimSet.start();
        }
    }

    /**
     * Starts the right wobble as an endless loop through a restart-on-end listener added to the
     * shared final set; each call adds one more listener.
     */
    final void rightQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3717, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3717, new Class[0], Void.TYPE);
        } else {
            rightQuackAnimSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator n) {
                }

                public void onAnimationEnd(Animator n) {
                    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, 3702, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, 3702, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                // Restarts from (125, -6), the point where the previous cycle ended.
                rightQuackAnimSet.start();
                    }
                }

                public void onAnimationCancel(Animator n) {
                }

                public void onAnimationRepeat(Animator n) {
                }
            });
            rightQuackAnimSet.start();
        }
    }

    /**
     * Starts the up wobble as an endless loop through a restart-on-end listener added to the
     * shared final set; each call adds one more listener.
     */
    final void upQuackAnim() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3713, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3713, new Class[0], Void.TYPE);
        } else {
            upQuackAnimSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator n) {
                }

                public void onAnimationEnd(Animator n) {
                    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, 3700, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, 3700, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                // Restarts from (32, -121), the point where the previous cycle ended.
                upQuackAnimSet.start();
                    }
                }

                public void onAnimationCancel(Animator n) {
                }

                public void onAnimationRepeat(Animator n) {
                }
            });
            upQuackAnimSet.start();
        }
    }

    /**
     * Removes the restart listeners from the five wobble sets without cancelling them, so each set
     * finishes its current cycle and then stays at its start point. explodeAnimSet and the panel
     * animators are left as they are.
     */
    public void removeAllAniListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3723, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3723, new Class[0], Void.TYPE);
            return;
        }
        upQuackAnimSet.removeAllListeners();
        leftQuackAnimSet.removeAllListeners();
        rightQuackAnimSet.removeAllListeners();
        downleftQuackAnimSet.removeAllListeners();
        downrightQuackAnimSet.removeAllListeners();
    }

    public void setData(GuestSeekPlan detailInfo_one) {
        if (PatchProxy.isSupport(new Object[]{detailInfo_one}, this, changeQuickRedirect, false, 3710, new Class[]{GuestSeekPlan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo_one}, this, changeQuickRedirect, false, 3710, new Class[]{GuestSeekPlan.class}, Void.TYPE);
            return;
        }
        // A null plan or a plan with no detail_info_one returns here, leaving labels and
        // mDetailInfo1 unchanged, so earlier data stays in place.
        if (null == detailInfo_one || null == detailInfo_one.detail_info_one) {
            return;
        }
        mDetailInfo1 = detailInfo_one.detail_info_one;
        // Each label is looked up inside its own satellite, so the id decides where each field
        // goes, whatever the local variable is called.
        TextView shop_fancy_text = (TextView) buttonUp.findViewById(R.id.shop_fancy);
        TextView customer_range_text = (TextView) buttonLeft.findViewById(R.id.customer_range);
        TextView add_shoppage_rate_text = (TextView) buttonDownLeft.findViewById(R.id.order_sum_num);
        TextView coupon_income_rate_text = (TextView) buttonDownRight.findViewById(R.id.bring_income);
        TextView customer_kedan_price_text = (TextView) buttonRight.findViewById(R.id.customer_kedan_price);
        TextView seek_text = (TextView) buttonCenter.findViewById(R.id.guestseeker_text);
        // Two lines joined by a newline: title.first "A" and title.second "B" give "A\nB". A null
        // string shows as "null", while a null item or title throws.
        shop_fancy_text.setText(mDetailInfo1.shop_fancy.title.first + "\n" + mDetailInfo1.shop_fancy.title.second);
        customer_range_text.setText(mDetailInfo1.customer_range.title.first + "\n" + mDetailInfo1.customer_range.title.second);
        add_shoppage_rate_text.setText(mDetailInfo1.order_sum_num.title.first + "\n" + mDetailInfo1.order_sum_num.title.second);
        coupon_income_rate_text.setText(mDetailInfo1.bring_income.title.first + "\n" + mDetailInfo1.bring_income.title.second);
        customer_kedan_price_text.setText(mDetailInfo1.customer_kedan_price.title.first + "\n" + mDetailInfo1.customer_kedan_price.title.second);
        // The centre view's text is set from seek_customer directly, without the two-line join.
        seek_text.setText(mDetailInfo1.seek_customer);
    }
}
