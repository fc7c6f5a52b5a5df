/*
 * Inflates a ring of five satellite buttons around a center view and animates them flying outward.
 * Each satellite then runs an endless wobble loop. Tapping a satellite fills and grows a detail
 * panel from the stored plan data, hides the menu and stops every wobble. Tapping the panel fades
 * it out and replays the fly-out. setData must run before satellite taps have any effect, and all
 * animation work runs on the main thread, with the fly-out posted 500 ms late through a
 * main-looper Handler.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import com.baidu.lbs.net.type.GuestSeekPlan;
import com.baidu.lbs.util.Util;

public class ShowGuestLayout extends LinearLayout {

    /**
     * Satellite and center views are looked up once in init from the inflated layout and are never
     * reassigned, so every animator built in init stays bound to these same view instances.
     */
    LinearLayout buttonUp;

    LinearLayout buttonLeft;

    LinearLayout buttonDownRight;

    LinearLayout buttonRight;

    LinearLayout buttonDownLeft;

    private RelativeLayout buttonCenter;

    /**
     * Detail panel that replaces the menu while one satellite's figures are shown; it doubles as
     * the back button and carries the click listener only while fully grown.
     */
    RelativeLayout buttonCenterBack;

    FrameLayout menu;

    ImageView dottedCircle;

    /**
     * Not final because initLocation builds a fresh set on every fly-out; this initial empty set
     * is only there so getCenterZoomIn can call removeAllListeners on it before any fly-out has
     * run.
     */
    AnimatorSet explodeAnimSet = new AnimatorSet();

    /**
     * The five wobble sets are built once in init and restarted by their own end listeners; they
     * are final so those listeners and getCenterZoomIn always refer to the same set object.
     */
    final AnimatorSet upQuackAnimSet = new AnimatorSet();

    final AnimatorSet leftQuackAnimSet = new AnimatorSet();

    final AnimatorSet downleftQuackAnimSet = new AnimatorSet();

    final AnimatorSet downrightQuackAnimSet = new AnimatorSet();

    final AnimatorSet rightQuackAnimSet = new AnimatorSet();

    Context mContext;

    /**
     * Bound to the main looper so the delayed fly-out posted by initLocation touches views on the
     * UI thread, whatever thread constructed the layout.
     */
    private Handler mHandler;

    /**
     * Null until setData receives a plan with detail_info_one; getCenterZoomIn does nothing while
     * it is null.
     */
    private GuestSeekPlan.DetailInfo1 mDetailInfo1;

    public ShowGuestLayout(Context context) {
        super(context);
        mContext = context;
        // Shared by all three constructors, so the layout is inflated and the first fly-out is
        // scheduled whether the view is built in code or from XML.
        init();
    }

    public ShowGuestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShowGuestLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * One listener serves every clickable view: the detail panel id means go back, and any other
     * id is treated as a satellite tap.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_guest_seeker_center_back) {
                /*动画<返回>button消失，数据layout消失*/
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
                PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
                // Shrinks and fades the panel from full size to nothing over 500 ms, the reverse
                // of the grow animation in getCenterZoomIn.
                ObjectAnimator goneAnim = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, pvhA, pvhX, pvhY);
                goneAnim.setDuration(500);
                goneAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Detaching on start means a second tap during the 500 ms fade cannot
                        // start another fade or another fly-out.
                        buttonCenterBack.setOnClickListener(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        /*动画结束把返回button设置为<gone>*/
                        buttonCenterBack.setVisibility(View.GONE);
                    }
                });
                // The panel is set to GONE only after this animation finishes; until then it stays
                // laid out at zero scale and alpha.
                goneAnim.start();
                // initLocation defers its work by 500 ms, the same as goneAnim's duration, so the
                // menu reappears and the satellites start flying out just as the panel finishes
                // fading.
                initLocation();
            } else {
                getCenterZoomIn(v);
            }
        }
    };

    /*显示被点击button的详细数据，停止抖动动画并放大显示<返回>button*/
    final void getCenterZoomIn(View v) {
        // Before setData has stored data there is nothing to show, so a satellite tap leaves the
        // whole view unchanged.
        if (mDetailInfo1 == null) {
            return;
        }
        TextView top = (TextView) buttonCenterBack.findViewById(R.id.tv_guest_seeker_data_top_description);
        TextView middle = (TextView) buttonCenterBack.findViewById(R.id.tv_guest_seeker_data_middle_middle);
        TextView bottom = (TextView) buttonCenterBack.findViewById(R.id.tv_guest_seeker_data_bottom_description);
        // Each satellite id selects its own entry's title_extend strings for the panel's three
        // lines; an id with no case leaves the previous texts in place. Only mDetailInfo1 is
        // null-checked, and the nested entries are dereferenced directly.
        switch (v.getId()) {

            case R.id.layout_shop_fancy:
                top.setText(mDetailInfo1.shop_fancy.title_extend.first);
                middle.setText(mDetailInfo1.shop_fancy.title_extend.second);
                bottom.setText(mDetailInfo1.shop_fancy.title_extend.third);
                break;
            case R.id.layout_customer_range:
                top.setText(mDetailInfo1.customer_range.title_extend.first);
                middle.setText(mDetailInfo1.customer_range.title_extend.second);
                bottom.setText(mDetailInfo1.customer_range.title_extend.third);
                break;
            case R.id.layout_order_sum_num:
                top.setText(mDetailInfo1.order_sum_num.title_extend.first);
                middle.setText(mDetailInfo1.order_sum_num.title_extend.second);
                bottom.setText(mDetailInfo1.order_sum_num.title_extend.third);
                break;
            case R.id.layout_bring_income:
                top.setText(mDetailInfo1.bring_income.title_extend.first);
                middle.setText(mDetailInfo1.bring_income.title_extend.second);
                bottom.setText(mDetailInfo1.bring_income.title_extend.third);
                break;
            case R.id.layout_customer_kedan_price:
                top.setText(mDetailInfo1.customer_kedan_price.title_extend.first);
                middle.setText(mDetailInfo1.customer_kedan_price.title_extend.second);
                bottom.setText(mDetailInfo1.customer_kedan_price.title_extend.third);
                break;
        }
        menu.setVisibility(View.GONE);
        buttonCenterBack.setVisibility(View.VISIBLE);
        // clearAnimation only stops view Animations such as the rotating dotted circle; the
        // property animators that move the satellites are stopped separately below.
        menu.clearAnimation();
        buttonRight.clearAnimation();
        buttonLeft.clearAnimation();
        buttonUp.clearAnimation();
        buttonDownLeft.clearAnimation();
        buttonDownRight.clearAnimation();
        // With the menu hidden the satellites lose their tap handler; explodeAnimSet's end
        // listener attaches it again on the next fly-out.
        buttonUp.setOnClickListener(null);
        buttonLeft.setOnClickListener(null);
        buttonDownLeft.setOnClickListener(null);
        buttonDownRight.setOnClickListener(null);
        buttonRight.setOnClickListener(null);
        // Listeners must be removed before cancel, because cancelling an Animator also calls
        // onAnimationEnd, and the loop listener there would immediately restart the wobble.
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
        // Drops the fly-out's end listener so a set that is still running cannot attach satellite
        // click handlers while the detail panel is shown.
        explodeAnimSet.removeAllListeners();

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // Grows the panel from zero to full size while fading it in; it mirrors goneAnim in the
        // back branch above.
        ObjectAnimator showAnim = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, pvhX, pvhY, pvhA);
        showAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel becomes tappable only once fully shown, so it cannot be dismissed
                // midway through growing.
                buttonCenterBack.setOnClickListener(mOnclickListener);
            }
        });
        AnimatorSet showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(showAnim);
        // On an AnimatorSet, setDuration applies to each child, so this single animator runs for
        // 500 ms.
        showAnimSet.setDuration(500);
        showAnimSet.start();
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
        // Inflating with this as root attaches the button group directly to this layout, and the
        // returned view is this layout itself.
        View v = inflate(mContext, R.layout.layout_btn_group, this);
        buttonUp = (LinearLayout) v.findViewById(R.id.layout_shop_fancy);
        buttonLeft = (LinearLayout) v.findViewById(R.id.layout_customer_range);
        buttonRight = (LinearLayout) v.findViewById(R.id.layout_customer_kedan_price);
        buttonDownLeft = (LinearLayout) v.findViewById(R.id.layout_order_sum_num);
        buttonDownRight = (LinearLayout) v.findViewById(R.id.layout_bring_income);
        buttonCenter = (RelativeLayout) v.findViewById(R.id.layout_seek_customer);

        menu = (FrameLayout) v.findViewById(R.id.layout_btn_group_center);
        dottedCircle = (ImageView) v.findViewById(R.id.iv_dotted_circle);

        buttonCenterBack = (RelativeLayout) v.findViewById(R.id.layout_guest_seeker_center_back);

        // Views must be found before the wobble sets are built, because each ObjectAnimator takes
        // its target view when it is created. The sets must also exist before initLocation, whose
        // fly-out ends by starting them.
        initUpQuackAnim();

        initLeftQuackAnim();

        initDownleftQuackAnim();

        initDownrightQuackAnim();

        initRightQuackAnim();

        initLocation();
    }

    /**
     * 初始化飞出来的一个子button
     */
    final void initLocation() {
        // Everything below runs 500 ms later on the main looper. Both init and the back-tap path
        // call this, and each call builds a new explodeAnimSet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /*设置中心button view visible*/
                menu.setVisibility(View.VISIBLE);
                /*Start Anim*/
                Animation rotateAnimation = AnimationUtils
                        .loadAnimation(mContext, R.anim.propeller);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                // The linear interpolator makes the loaded rotation turn at constant speed rather
                // than easing in and out.
                dottedCircle.startAnimation(rotateAnimation);

                /*<返回>按钮淡出动画*/
                PropertyValuesHolder pvhAAA = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
                // Fades the detail panel's alpha alongside the fly-out; its visibility is left as
                // it was, so after a back tap the GONE set by goneAnim holds.
                ObjectAnimator backUp = ObjectAnimator.ofPropertyValuesHolder(buttonCenterBack, pvhAAA);

                /*顶部button的动画*/
                PropertyValuesHolder pvha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                // Each satellite starts partway along its path and fades in from alpha 0: the top
                // one moves from (18, -60) to (32, -121) in dp-based offsets via Util.dip2px. It
                // therefore appears about halfway out and travels the rest of the distance
                // outward.
                PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("translationX",
                        Util.dip2px(mContext, 18), Util.dip2px(mContext, 32));
                PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("translationY",
                        Util.dip2px(mContext, -60), Util.dip2px(mContext, -121));
                ObjectAnimator upAnim = ObjectAnimator.ofPropertyValuesHolder(buttonUp, pvhy, pvhx, pvha);
                upAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // clearAnimation here is this layout's own method, since the listener
                        // adapter has none, so it clears a view Animation on the whole layout
                        // rather than on the button.
                        clearAnimation();
                        // The end offset (32, -121) equals where the top wobble set starts and
                        // finishes, so the loop takes over without a jump.
                        upQuackAnim();
                    }
                });

                /*左侧button的动画*/
                PropertyValuesHolder pvhaa = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                PropertyValuesHolder pvhxx = PropertyValuesHolder.ofFloat("translationX",
                        Util.dip2px(mContext, -52), Util.dip2px(mContext, -105));
                PropertyValuesHolder pvhyy = PropertyValuesHolder.ofFloat("translationY",
                        Util.dip2px(mContext, -34), Util.dip2px(mContext, -68));
                ObjectAnimator leftAnim = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, pvhxx, pvhyy, pvhaa);
                leftAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clearAnimation();
                        // Left ends at (-105, -68), which is the start and end point of
                        // leftQuackAnimSet.
                        leftQuackAnim();
                    }
                });

                /*左下部button的动画*/
                PropertyValuesHolder pvhaaa = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                PropertyValuesHolder pvhxxx = PropertyValuesHolder.ofFloat("translationX",
                        Util.dip2px(mContext, -50), Util.dip2px(mContext, -97));
                PropertyValuesHolder pvhyyy = PropertyValuesHolder.ofFloat("translationY",
                        Util.dip2px(mContext, 39), Util.dip2px(mContext, 78));
                ObjectAnimator downLeftAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft,
                        pvhxxx, pvhyyy, pvhaaa);
                downLeftAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clearAnimation();
                        // Down-left ends at (-97, 78), which is the start and end point of
                        // downleftQuackAnimSet.
                        downleftQuackAnim();
                    }
                });

                /*右下部button的动画*/
                PropertyValuesHolder pvhaaaa = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                PropertyValuesHolder pvhxxxx = PropertyValuesHolder.ofFloat("translationX",
                        Util.dip2px(mContext, 25), Util.dip2px(mContext, 50));
                PropertyValuesHolder pvhyyyy = PropertyValuesHolder.ofFloat("translationY",
                        Util.dip2px(mContext, 63), Util.dip2px(mContext, 125));
                ObjectAnimator downRightAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight,
                        pvhxxxx, pvhyyyy, pvhaaaa);
                downRightAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clearAnimation();
                        // Down-right ends at (50, 125), which is the start and end point of
                        // downrightQuackAnimSet.
                        downrightQuackAnim();
                    }
                });

                /*右侧button的动画*/
                PropertyValuesHolder pvhaaaaa = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                PropertyValuesHolder pvhxxxxx = PropertyValuesHolder.ofFloat("translationX",
                        Util.dip2px(mContext, 46), Util.dip2px(mContext, 125));
                PropertyValuesHolder pvhyyyyy = PropertyValuesHolder.ofFloat("translationY",
                        Util.dip2px(mContext, -3), Util.dip2px(mContext, -6));
                ObjectAnimator rightAnim = ObjectAnimator.ofPropertyValuesHolder(buttonRight,
                        pvhxxxxx, pvhyyyyy, pvhaaaaa);
                rightAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clearAnimation();
                        // Right ends at (125, -6), which is the start and end point of
                        // rightQuackAnimSet.
                        rightQuackAnim();
                    }
                });
                explodeAnimSet = new AnimatorSet();
                // The set's duration overrides each child's, so all five flights and the panel
                // fade run together for exactly 500 ms.
                explodeAnimSet.setDuration(500);
                explodeAnimSet.playTogether(upAnim, leftAnim, downLeftAnim,
                        downRightAnim, rightAnim, backUp);
                explodeAnimSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        /*开始飞出动画结束绑定监听*/
                        buttonUp.setOnClickListener(mOnclickListener);
                        buttonLeft.setOnClickListener(mOnclickListener);
                        buttonRight.setOnClickListener(mOnclickListener);
                        buttonDownLeft.setOnClickListener(mOnclickListener);
                        buttonDownRight.setOnClickListener(mOnclickListener);
                    }
                });
                explodeAnimSet.start();
            }
        }, 500);
    }

    /**
     * 初始化自动抖动的动画集合
     */
    private void initUpQuackAnim() {
        // Three legs, played one after another, move the top button from its resting offset (32,
        // -121) out to (37, -114), then to (33, -109), and back to (32, -121). Because the path
        // closes, restarting the set gives a seamless loop.
        PropertyValuesHolder pvhx1 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 32), Util.dip2px(mContext, 37));
        PropertyValuesHolder pvhy1 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -121), Util.dip2px(mContext, -114));
        ObjectAnimator firstQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonUp, pvhx1, pvhy1);

        PropertyValuesHolder pvhx2 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 37), Util.dip2px(mContext, 33));
        PropertyValuesHolder pvhy2 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -114), Util.dip2px(mContext, -109));
        ObjectAnimator secondQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonUp, pvhx2, pvhy2);

        PropertyValuesHolder pvhx3 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 33), Util.dip2px(mContext, 32));
        PropertyValuesHolder pvhy3 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -109), Util.dip2px(mContext, -121));
        ObjectAnimator thirdQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonUp, pvhx3, pvhy3);

        // setDuration on the set applies to each of the three legs, so one top cycle lasts 3 ×
        // 1300 = 3900 ms.
        upQuackAnimSet.setDuration(1300);
        upQuackAnimSet.playSequentially(firstQuackAnim, secondQuackAnim, thirdQuackAnim);
    }

    final void upQuackAnim() {

        // Every call adds one more listener that restarts the set from its end callback, which
        // makes the wobble endless until removeAllListeners runs in getCenterZoomIn or
        // removeAllAniListeners.
        upQuackAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                upQuackAnimSet.start();
            }
        });
        upQuackAnimSet.start();
    }

    /**
     * 初始化自动抖动的动画集合
     */
    private void initLeftQuackAnim() {
        // Closed path (-105, -68) to (-97, -60) to (-100, -63) and back to (-105, -68), matching
        // the left button's fly-out end point.
        PropertyValuesHolder pvhx1 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -105), Util.dip2px(mContext, -97));
        PropertyValuesHolder pvhy1 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -68), Util.dip2px(mContext, -60));
        ObjectAnimator firstQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, pvhx1, pvhy1);

        PropertyValuesHolder pvhx2 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -97), Util.dip2px(mContext, -100));
        PropertyValuesHolder pvhy2 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -60), Util.dip2px(mContext, -63));
        ObjectAnimator secondQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, pvhx2, pvhy2);

        PropertyValuesHolder pvhx3 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -100), Util.dip2px(mContext, -105));
        PropertyValuesHolder pvhy3 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -63), Util.dip2px(mContext, -68));
        ObjectAnimator thirdQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonLeft, pvhx3, pvhy3);

        // Each leg takes 2000 ms, giving a 6000 ms cycle that differs from the other buttons'
        // cycles, so the satellites do not move in step.
        leftQuackAnimSet.setDuration(2000);
        leftQuackAnimSet.playSequentially(firstQuackAnim, secondQuackAnim, thirdQuackAnim);
    }

    final void leftQuackAnim() {

        // Adds a self-restarting end listener, as upQuackAnim does; stopping the loop requires
        // removing the listener before cancelling.
        leftQuackAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                leftQuackAnimSet.start();
            }
        });
        leftQuackAnimSet.start();
    }

    /**
     * 初始化自动抖动的动画集合
     */
    private void initDownleftQuackAnim() {
        // Closed path (-97, 78) to (-103, 71) to (-100, 76) and back to (-97, 78), matching the
        // down-left fly-out end point.
        PropertyValuesHolder pvhx1 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -97), Util.dip2px(mContext, -103));
        PropertyValuesHolder pvhy1 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 78), Util.dip2px(mContext, 71));
        ObjectAnimator firstQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, pvhx1, pvhy1);

        PropertyValuesHolder pvhx2 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -103), Util.dip2px(mContext, -100));
        PropertyValuesHolder pvhy2 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 71), Util.dip2px(mContext, 76));
        ObjectAnimator secondQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, pvhx2, pvhy2);

        PropertyValuesHolder pvhx3 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, -100), Util.dip2px(mContext, -97));
        PropertyValuesHolder pvhy3 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 76), Util.dip2px(mContext, 78));
        ObjectAnimator thirdQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownLeft, pvhx3, pvhy3);

        // Each of the three legs takes 1300 ms, so one cycle takes 3900 ms, the same period as the
        // top button's.
        downleftQuackAnimSet.setDuration(1300);
        downleftQuackAnimSet.playSequentially(firstQuackAnim, secondQuackAnim, thirdQuackAnim);
    }

    final void downleftQuackAnim() {

        // Restarts the set from its own end callback, so the loop runs until listeners are
        // removed.
        downleftQuackAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                downleftQuackAnimSet.start();
            }
        });
        downleftQuackAnimSet.start();
    }

    /**
     * 初始化自动抖动的动画集合
     */
    private void initDownrightQuackAnim() {
        // Closed path (50, 125) to (44, 121) to (47, 126) and back to (50, 125), matching the
        // down-right fly-out end point.
        PropertyValuesHolder pvhx1 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 50), Util.dip2px(mContext, 44));
        PropertyValuesHolder pvhy1 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 125), Util.dip2px(mContext, 121));
        ObjectAnimator firstQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, pvhx1, pvhy1);

        PropertyValuesHolder pvhx2 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 44), Util.dip2px(mContext, 47));
        PropertyValuesHolder pvhy2 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 121), Util.dip2px(mContext, 126));
        ObjectAnimator secondQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, pvhx2, pvhy2);

        PropertyValuesHolder pvhx3 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 47), Util.dip2px(mContext, 50));
        PropertyValuesHolder pvhy3 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, 126), Util.dip2px(mContext, 125));
        ObjectAnimator thirdQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonDownRight, pvhx3, pvhy3);

        // At 2500 ms per leg this is the slowest loop, a 7500 ms cycle.
        downrightQuackAnimSet.setDuration(2500);
        downrightQuackAnimSet.playSequentially(firstQuackAnim, secondQuackAnim, thirdQuackAnim);
    }

    final void downrightQuackAnim() {

        // Restarts the set from its own end callback, so the loop runs until listeners are
        // removed.
        downrightQuackAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                downrightQuackAnimSet.start();
            }
        });
        downrightQuackAnimSet.start();
    }

    /**
     * 初始化自动抖动的动画集合
     */
    private void initRightQuackAnim() {
        // Closed path (125, -6) to (118, -13) to (126, -15) and back to (125, -6), matching the
        // right button's fly-out end point.
        PropertyValuesHolder pvhx1 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 125), Util.dip2px(mContext, 118));
        PropertyValuesHolder pvhy1 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -6), Util.dip2px(mContext, -13));
        ObjectAnimator firstQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonRight, pvhx1, pvhy1);

        PropertyValuesHolder pvhx2 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 118), Util.dip2px(mContext, 126));
        PropertyValuesHolder pvhy2 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -13), Util.dip2px(mContext, -15));
        ObjectAnimator secondQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonRight, pvhx2, pvhy2);

        PropertyValuesHolder pvhx3 = PropertyValuesHolder.ofFloat("translationX",
                Util.dip2px(mContext, 126), Util.dip2px(mContext, 125));
        PropertyValuesHolder pvhy3 = PropertyValuesHolder.ofFloat("translationY",
                Util.dip2px(mContext, -15), Util.dip2px(mContext, -6));
        ObjectAnimator thirdQuackAnim = ObjectAnimator.ofPropertyValuesHolder(buttonRight, pvhx3, pvhy3);

        // 1500 ms per leg gives a 4500 ms cycle.
        rightQuackAnimSet.setDuration(1500);
        rightQuackAnimSet.playSequentially(firstQuackAnim, secondQuackAnim, thirdQuackAnim);
    }

    final void rightQuackAnim() {

        // Restarts the set from its own end callback, so the loop runs until listeners are
        // removed.
        rightQuackAnimSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                rightQuackAnimSet.start();
            }
        });
        rightQuackAnimSet.start();
    }

    /*解除抖动动画绑定*/
    public void removeAllAniListeners() {
        // Only detaches the restart listeners and does not cancel. A running wobble finishes its
        // current cycle and then stops, leaving the button at its resting offset; explodeAnimSet's
        // listener is untouched.
        upQuackAnimSet.removeAllListeners();
        leftQuackAnimSet.removeAllListeners();
        rightQuackAnimSet.removeAllListeners();
        downleftQuackAnimSet.removeAllListeners();
        downrightQuackAnimSet.removeAllListeners();
    }

    /*数据填充*/
    public void setData(GuestSeekPlan guestSeekPlan) {
        // A null plan or a plan without detail_info_one leaves the stored data and every label as
        // they were.
        if (guestSeekPlan != null && guestSeekPlan.detail_info_one != null) {
            // Stored for later satellite taps, which read the title_extend texts from this same
            // object in getCenterZoomIn.
            mDetailInfo1 = guestSeekPlan.detail_info_one;
            TextView top = (TextView) buttonUp.findViewById(R.id.tv_shop_fancy);
            TextView left = (TextView) buttonLeft.findViewById(R.id.tv_customer_range);
            TextView downLeft = (TextView) buttonDownLeft.findViewById(R.id.tv_order_sum_num);
            TextView downRight = (TextView) buttonDownRight.findViewById(R.id.tv_bring_income);
            TextView right = (TextView) buttonRight.findViewById(R.id.tv_customer_kedan_price);
            TextView center = (TextView) buttonCenter.findViewById(R.id.tv_guest_seeker_content);

            // Each satellite label joins title.first and title.second with a newline, so first "A"
            // and second "B" give the two-line label "A\nB".
            top.setText(mDetailInfo1.shop_fancy.title.first + "\n" + mDetailInfo1.shop_fancy.title.second);
            left.setText(mDetailInfo1.customer_range.title.first + "\n" + mDetailInfo1.customer_range.title.second);
            downLeft.setText(mDetailInfo1.order_sum_num.title.first + "\n" + mDetailInfo1.order_sum_num.title.second);
            downRight.setText(mDetailInfo1.bring_income.title.first + "\n" + mDetailInfo1.bring_income.title.second);
            right.setText(mDetailInfo1.customer_kedan_price.title.first + "\n" + mDetailInfo1.customer_kedan_price.title.second);
            // The center view shows seek_customer as given, without the two-line joining used for
            // the satellites.
            center.setText(mDetailInfo1.seek_customer);
        }
    }
}
