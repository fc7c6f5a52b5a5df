/*
 * Edits the shop's contact phone. The current number arrives as the intent extra
 * shop_connect_phone and fills the input, and a notice is built from a formatted tip whose
 * trailing phrase is styled. Tapping save rejects empty or unchanged input, otherwise sends it
 * through NetInterface.updateShopBusinessPhoneTime. On success the new number is written into
 * ShopInfoDetailManager, the shop detail is refetched and the screen closes. initView must run
 * before initData because initData writes into the views that initView looks up.
 */
package com.baidu.lbs.commercialism.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class ShopBusinessEditPhoneActivity extends BaseActivity {

    private ImageView mBtnBack;
    private TitleTopView mTitleBar;
    private Button mBtnSave;

    EditText mEditText;

    ShopInfoDetailManager mShopInfoDetailManager;

    /**
     * Number shown when the screen opened, compared with the input on save; it becomes null if the
     * intent lacks the extra, and then any non-empty input counts as changed.
     */
    String mShopPhone = "";

    /**
     * Set on each save tap and read by the success callback to update the cached phone with the
     * number that was submitted.
     */
    String inputText;

    private TextView mNotice;

    private NetCallback<Void> mNetCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int requestType, String message, Void t) {

            AlertMessage.show(getString(R.string.shop_business_save_success));
            mShopInfoDetailManager.setShopInfoConnectPhone(inputText);
            updateShopInfoNet();
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_business_edit_phone);

        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mShopPhone = intent.getStringExtra("shop_connect_phone");
        }
        if (mShopPhone != null) {
            mEditText.setText(mShopPhone);
        }
        String rightNow = getString(R.string.shop_business_phone_right_now_arrive);
        String text = String.format(getString(R.string.shop_business_receive_tip), rightNow);
        SpannableString spannableString = new SpannableString(text);
        int len = text.length();
        // Assumes the formatted tip ends with rightNow, so the colour and size apply only to its
        // last characters: a 20-character text with a 4-character rightNow is styled over 16 to
        // 20.
        int beginIndex = len - rightNow.length();
        ForegroundColorSpan fc = new ForegroundColorSpan(getResources().getColor(R.color.oragne));
        spannableString.setSpan(fc, beginIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true argument makes the size count in density-independent pixels.
        AbsoluteSizeSpan abs = new AbsoluteSizeSpan(getResources().getInteger(R.integer.main_tab_font_size_12), true);
        spannableString.setSpan(abs, beginIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotice.setText(spannableString);
    }

    private void initView() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mTitleBar = (TitleTopView) findViewById(R.id.id_title_bar);
        mEditText = (EditText) findViewById(R.id.et_input);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        mNotice = (TextView) findViewById(R.id.tv_notice);
        mBtnSave.setOnClickListener(new ViewClickListener());
        mBtnBack.setOnClickListener(new ViewClickListener());
        mTitleBar.setTitle(R.string.edit_connect_phone);
        mShopInfoDetailManager = ShopInfoDetailManager.getInstance();
    }

    class ViewClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.btn_save:
                    inputText = mEditText.getText().toString();
                    if (TextUtils.isEmpty(inputText)) {
                        AlertMessage.show(R.string.input_connect_phone);
                    } else if (inputText.equals(mShopPhone)) {
                        AlertMessage.show(R.string.had_same_phone);
                    } else {
                        updatePhoneRequest(inputText);
                        StatService.onEvent(ShopBusinessEditPhoneActivity.this, "shop_business", "保存按钮（改联系电话）");
                    }
                    break;
            }
        }
    }

    final void updatePhoneRequest(String phone) {
        // Empty numbers are also skipped here, so any caller of this method, not just the save
        // button, is kept from sending a blank phone.
        if (!TextUtils.isEmpty(phone)) {
            NetInterface.updateShopBusinessPhoneTime(phone, mNetCallback);
        }
    }

    final void updateShopInfoNet() {
        if (mShopInfoDetailManager != null) {
            mShopInfoDetailManager.getShopInfoDetailNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
