/*
 * Shared base for the real-name auth form pages. onCreate inflates one common layout holding the
 * action bar, step bar, header slot, name and ID input area, next button and skip text. It fills
 * the header slot with a BindCardHeadView or an RNAuthHeadArea, as the subclass's
 * isBindCardHeadView decides. Clicks on next and skip go to the buttonNextOnlick and skipOnlick
 * hooks, which do nothing unless overridden. The header setters use whichever head view was
 * created, so they must run after super.onCreate.
 */
package com.baidu.wallet.rnauth.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.SafeScrollView;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.ui.widget.BindCardHeadView;
import com.baidu.wallet.paysdk.ui.widget.CashdeskProgessView;
import com.baidu.wallet.rnauth.RNAuthSessionCleaner;
import com.baidu.wallet.rnauth.ui.widget.RNAuthHeadArea;
import com.baidu.wallet.rnauth.ui.widget.RNAuthInputArea;

public abstract class RNAuthUiBaseActivity extends RNAuthBaseActivity implements View.OnClickListener {
    private BdActionBar actionBar;
    private FrameLayout headLayout;
    protected TextView mAutoUnbindTips;
    protected BindCardHeadView mBindCardHeadView;
    protected Button mButtonNext;
    protected RNAuthHeadArea mRealNameHeadArea;
    protected RNAuthInputArea mRealNameInputArea;
    /**
     * Public, together with mScrollView, so they can be handed to initSafeKeyBoardParams, as the
     * public security page does.
     */
    public RelativeLayout mRootView;
    public SafeScrollView mScrollView;
    protected TextView mSkipTv;
    private CashdeskProgessView stepProgressView;

    /**
     * Only the length is checked: null, empty or fewer than 15 characters is invalid, so a
     * 14-character string fails and any 15- or 18-character string passes whatever its content.
     */
    final boolean isValidIdCard(String idCard) {
        return (TextUtils.isEmpty(idCard) || idCard.length() < 15) ? false : true;
    }

    public void buttonNextOnlick() {
    }

    /**
     * Read in onCreate and again by each head setter, so it must return the same value for the
     * whole life of the activity; otherwise a setter would reach a head view that was never
     * created and is null.
     */
    public abstract boolean isBindCardHeadView();

    @Override
    public void onBackPressed() {
        RNAuthSessionCleaner.clean(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == this.mButtonNext) {
            buttonNextOnlick();
        } else if (view == this.mSkipTv) {
            skipOnlick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.layout(getActivity(), "wallet_rn_auth_common_layout"));
        this.actionBar = (BdActionBar) findViewById(ResUtils.id(getActivity(), "bdactionbar"));
        this.stepProgressView = (CashdeskProgessView) findViewById(ResUtils.id(getActivity(), "stepbar"));
        this.mRootView = (RelativeLayout) findViewById(ResUtils.id(getActivity(), "root_view"));
        this.mScrollView = (SafeScrollView) findViewById(ResUtils.id(getActivity(), "scrollview"));
        this.headLayout = (FrameLayout) findViewById(ResUtils.id(getActivity(), "wallet_rn_head_layout_area"));
        this.mRealNameInputArea = (RNAuthInputArea) findViewById(ResUtils.id(getActivity(), "wallet_rn_input_area"));
        this.mButtonNext = (Button) findViewById(ResUtils.id(getActivity(), "next_btn"));
        this.mButtonNext.setOnClickListener(this);
        this.mSkipTv = (TextView) findViewById(ResUtils.id(getActivity(), "manual_skip_text_view"));
        this.mSkipTv.setVisibility(4);
        this.mSkipTv.setOnClickListener(this);
        this.mRealNameInputArea.setInputChangedListener(new InputChangeHandler(this));
        this.mAutoUnbindTips = (TextView) findViewById(ResUtils.id(getActivity(), "wallet_rn_ps_tips"));
        // Exactly one of mBindCardHeadView and mRealNameHeadArea is created; the other stays null.
        if (isBindCardHeadView()) {
            this.mBindCardHeadView = new BindCardHeadView(getActivity());
            this.headLayout.addView(this.mBindCardHeadView);
            return;
        }
        this.mRealNameHeadArea = new RNAuthHeadArea(getActivity());
        this.headLayout.addView(this.mRealNameHeadArea);
    }

    public void setButtonTitle(String title) {
        this.mButtonNext.setText(title);
    }

    public void setButtonVisiable(boolean visiable) {
        // Hiding uses GONE (8), so the button's space is freed, whereas setSkipVisible hides the
        // skip text with INVISIBLE (4).
        this.mButtonNext.setVisibility(visiable ? 0 : 8);
    }

    public void setHeadIage(Drawable draw) {
    }

    public void setHeadImageSrc(int imageSrc) {
        if (!isBindCardHeadView()) {
            this.mRealNameHeadArea.setImageSrcId(imageSrc);
        } else {
            this.mBindCardHeadView.setImageSrcId(imageSrc);
        }
    }

    public void setHeadSubTitle(CharSequence sencondTitle) {
        if (isBindCardHeadView()) {
            this.mBindCardHeadView.setSubTitle(sencondTitle);
        } else {
            this.mRealNameHeadArea.setSubTitle(sencondTitle);
        }
    }

    public void setHeadTitle(CharSequence title) {
        if (isBindCardHeadView()) {
            this.mBindCardHeadView.setTitle(title);
        } else {
            this.mRealNameHeadArea.setTitle(title);
        }
    }

    /**
     * With either head type, the same input area is shown when visible is true and set GONE (8)
     * otherwise.
     */
    public void setInputAreaVisiable(boolean visible) {
        int i = 0;
        if (isBindCardHeadView()) {
            RNAuthInputArea bindCardInputArea = this.mRealNameInputArea;
            if (!visible) {
                i = 8;
            }
            bindCardInputArea.setVisibility(i);
            return;
        }
        RNAuthInputArea inputArea = this.mRealNameInputArea;
        if (!visible) {
            i = 8;
        }
        inputArea.setVisibility(i);
    }

    public void setSkipVisible(boolean visiable) {
        int i = 0;
        TextView textView = this.mSkipTv;
        if (!visiable) {
            i = 4;
        }
        textView.setVisibility(i);
    }

    /**
     * The step bar is shown only when total is above 2: setStep(0, 3) shows step 0 of 3, while
     * setStep(0, 2) hides it but still configures and updates it. Nothing happens if the layout
     * had no step bar.
     */
    public void setStep(int current, int total) {
        if (this.stepProgressView != null) {
            int i;
            CashdeskProgessView cashdeskProgessView = this.stepProgressView;
            if (total > 2) {
                i = 0;
            } else {
                i = 8;
            }
            cashdeskProgessView.setVisibility(i);
            this.stepProgressView.configTotalStep(total);
            this.stepProgressView.configCurrentStep(current);
            this.stepProgressView.update();
        }
    }

    /**
     * The action bar's bottom separator is toggled opposite to the step bar. Unlike setStep, this
     * method has no null check on the step bar.
     */
    public void setStepVisiable(boolean visiable) {
        this.stepProgressView.setVisibility(visiable ? 0 : 8);
        this.actionBar.setBottomSeperatorvisible(!visiable);
    }

    /**
     * Updates a field's tip icon after that field's text changes. Empty text leaves the icon
     * invisible with this activity as its click listener and hides the other field's tip. For a
     * disabled field with text, the icon itself is hidden. For an enabled field with text, the
     * icon becomes a delete button that clears that field through ClearTextListener, and the other
     * field's tip is hidden.
     */
    protected void setTipIconAction(TextView contentView, ImageView iconView) {
        // The icon is made visible first; each branch below decides whether it stays visible.
        iconView.setVisibility(0);
        int textVal = contentView.getText().toString().length();
        if (textVal == 0) {
            iconView.setOnClickListener(this);
            iconView.setVisibility(4);
            if (iconView == this.mRealNameInputArea.getIdTip()) {
                this.mRealNameInputArea.getNameTip().setVisibility(4);
            } else {
                this.mRealNameInputArea.getIdTip().setVisibility(4);
            }
        } else if (textVal <= 0 || !contentView.isEnabled()) {
            if (iconView == this.mRealNameInputArea.getNameTip()) {
                this.mRealNameInputArea.getNameTip().setVisibility(4);
            } else {
                this.mRealNameInputArea.getIdTip().setVisibility(4);
            }
        } else {
            iconView.setImageResource(ResUtils.drawable(getActivity(), "wallet_base_delete"));
            iconView.setOnClickListener(new ClearTextListener(this, contentView));
            if (iconView != this.mRealNameInputArea.getNameTip()) {
                this.mRealNameInputArea.getNameTip().setVisibility(4);
            } else {
                this.mRealNameInputArea.getIdTip().setVisibility(4);
            }
        }
    }

    public void setUnBindCardTip(String content) {
        this.mAutoUnbindTips.setText(content);
    }

    public void skipOnlick() {
    }
}
