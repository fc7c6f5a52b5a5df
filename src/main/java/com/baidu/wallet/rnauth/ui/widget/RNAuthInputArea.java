/*
 * Inflates the name and ID-card input rows into this LinearLayout and attaches focus listeners and
 * text watchers to both fields. The focus listeners report to one shared input-change listener, so
 * setInputChangedListener should be called before either field can gain focus. A disabled name
 * field shows a masked name while its tag holds the full one, and getTrueName reads whichever of
 * the two matches the field's enabled state.
 */
package com.baidu.wallet.rnauth.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.wallet.base.widget.SafeKeyBoardEditText;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.datamodel.RNAuthInfoResponse;

/**
 * 输入信息区域(姓名身份证号)
 */
@TargetApi(11)
public class RNAuthInputArea extends LinearLayout {

    protected View mNameArea;
    protected View mIdArea;
    protected SafeKeyBoardEditText mTrueName;
    public ImageView mNameTip;
    protected SafeKeyBoardEditText mIdCard;
    public ImageView mIdTip;

    RNAuthInputArea$InputChangeListener inputChangeListener;

    public RNAuthInputArea(Context context) {
        super(context);
        initViews();
    }

    public RNAuthInputArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RNAuthInputArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    /**
     * All three constructors call this. The name field uses the system keyboard, and the ID field
     * uses the safe keyboard with its X key turned on.
     */
    private void initViews() {

        LayoutInflater.from(getContext()).inflate(ResUtils.layout(getContext(), "wallet_rn_auth_userview"), this);

        mNameArea = findViewById(ResUtils.id(getContext(), "true_name_area"));
        mIdArea = findViewById(ResUtils.id(getContext(), "id_card_area"));

        mTrueName = (SafeKeyBoardEditText) findViewById(ResUtils.id(getContext(), "ebpay_true_name_id"));

        mTrueName.setUseSafeKeyBoard(false);
        mTrueName.setUseKeyX(false);
        mTrueName.setOnMyFocusChangeListener(new NameFocusChangeListener(RNAuthInputArea.this));
        mTrueName.addTextChangedListener(new NameTextWatcher(RNAuthInputArea.this));
        mNameTip = (ImageView) findViewById(ResUtils.id(getContext(), "name_tip_img"));
        mIdCard = (SafeKeyBoardEditText) findViewById(ResUtils.id(getContext(), "id_card"));
        mIdCard.setUseKeyX(true);
        mIdCard.setUseSafeKeyBoard(true);
        mIdTip = (ImageView) findViewById(ResUtils.id(getContext(), "id_tip_img"));
        mIdCard.setOnMyFocusChangeListener(new IdFocusChangeListener(RNAuthInputArea.this));
        mIdCard.addTextChangedListener(new IdTextWatcher(RNAuthInputArea.this));
    }

    public void clearIdCard() {
        mIdCard.setText("");
    }

    /**
     * The view must already have LinearLayout.LayoutParams, meaning it sits in a LinearLayout, and
     * all four margins are replaced, with left, right and bottom set to 0.
     */
    public void configMaginTop(int margin) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) this.getLayoutParams();
        param.setMargins(0, margin, 0, 0);
        this.setLayoutParams(param);
    }

    public String getIdCard() {
        return mIdCard.getText().toString();
    }

    public SafeKeyBoardEditText getIdEditText() {
        return mIdCard;
    }

    public ImageView getIdTip() {
        return mIdTip;
    }

    public ImageView getNameTip() {
        return mNameTip;
    }

    /**
     * When the field is enabled, this returns its text. When it is disabled, it returns the
     * unmasked name that setTrueName stored in the tag, or an empty string if no tag is set.
     */
    public String getTrueName() {
        if (mTrueName.isEnabled()) {
            return mTrueName.getText() != null ? mTrueName.getText().toString() : "";
        } else {
            return mTrueName.getTag() != null ? mTrueName.getTag().toString() : "";
        }
    }

    public EditText getTrueNameText() {
        return mTrueName;
    }

    /**
     * 设置光标
     */
    public void setCursorFocus() {
        // This acts only when repair data exists and its cert_flag is not 1. A change_name of 1
        // focuses the ID field, and any other value focuses the name field with the cursor at its
        // end.
        RNAuthInfoResponse repairData = RNAuthConfig.getInstance().getAuthInfoResponse();
        if (repairData != null && repairData.repair_data != null && repairData.repair_data.cert_flag != 1) {
            if (repairData.repair_data.change_name == 1) {
                mIdCard.requestFocus();
            } else {
                // 将光标移动到字符末尾处
                mTrueName.requestFocus();
                mTrueName.setSelection(mTrueName.getText().toString().length());
            }
        }
    }

    /**
     * Null or empty input clears the field, so no earlier value is left behind.
     */
    public void setIdCard(String idCard) {
        if (!TextUtils.isEmpty(idCard)) {
            mIdCard.setText(idCard);
        } else {
            mIdCard.setText("");
        }
    }

    public void setIdCardEnable(boolean enable) {
        mIdCard.setEnabled(enable);
    }

    public void setInputChangedListener(RNAuthInputArea$InputChangeListener l) {
        this.inputChangeListener = l;
    }

    /**
     * Null or empty input leaves the field untouched. The enabled state decides masking, so call
     * setTrueNameEnable first. When the field is disabled, a three-character name shows as an
     * asterisk plus its last two characters, and the tag keeps the full name.
     */
    public void setTrueName(String trueName) {
        if (!TextUtils.isEmpty(trueName)) {
            if (!mTrueName.isEnabled()) {
                String newName = "*" + trueName.substring(1, trueName.length());
                mTrueName.setText(newName);
                mTrueName.setTag(trueName);
            } else {
                mTrueName.setText(trueName);
            }
        }
    }

    public void setTrueNameEnable(boolean enable) {
        mTrueName.setEnabled(enable);
    }
}
