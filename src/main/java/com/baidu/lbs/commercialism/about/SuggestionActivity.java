/*
 * Feedback form: a text of up to 300 counted characters, a phone number, one of four radio types
 * and an optional photo, sent through NetInterface.uploadSuggestion. Text watchers on both fields
 * and the radio listener call back into updateSubmitState and updateCountText, so the title bar's
 * right button is only enabled while the form is complete. The photo picker popup returns its
 * result through onActivityResult, which fills the shared photo object later read by
 * submitSuggestion.
 */
package com.baidu.lbs.commercialism.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.enter.PhotoSelectPopup;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Photo;
import com.baidu.lbs.util.ImageLoader;
import com.baidu.lbs.util.ToastUtils;
import com.baidu.lbs.util.ViewUtils;
import com.baidu.mobstat.StatService;

public class SuggestionActivity extends BaseTitleActivity {

    private EditText suggestionEdit;
    private EditText mobileEdit;
    private TextView countText;
    private RadioGroup radioGroup;
    private RadioButton errorRadio;
    private RadioButton suggestRadio;
    private RadioButton consultRadio;
    private RadioButton questionRadio;
    private ImageView uploadImage;
    /**
     * Upper bound used only by the remaining-character counter in this class.
     */
    private int maxLength = 300;
    /**
     * Filled by onActivityResult: url is sent with the submission and newurl is used for the
     * preview.
     */
    private Photo photo = new Photo();

    /**
     * 输入内容变化监听
     */
    private TextWatcher textWatcher = new SuggestionTextWatcher(this);

    /**
     * 意见反馈类型组件变化监听
     */
    private RadioGroup.OnCheckedChangeListener radioListener = new SuggestionTypeChangeListener(this);

    /**
     * 根据字段的填写情况来更新提交按钮的可用性
     */
    final void updateSubmitState() {
        // Example: errorRadio checked, text "abc" and an empty mobile field leave the button
        // disabled; filling the mobile field enables it. The format of the number is not checked
        // until submit.
        String suggestionText = suggestionEdit.getEditableText().toString();
        String mobile = mobileEdit.getEditableText().toString();
        boolean isError = errorRadio.isChecked();
        boolean isSuggest = suggestRadio.isChecked();
        boolean isConsult = consultRadio.isChecked();
        boolean isQuesion = questionRadio.isChecked();
        if ((isError || isSuggest || isConsult || isQuesion) && !TextUtils.isEmpty(suggestionText)
                && !TextUtils.isEmpty(mobile)) {
            titleBar.getmRightView().setEnabled(true);
        } else {
            titleBar.getmRightView().setEnabled(false);
        }
    }

    //更新意见文本框填写字数显示
    final void updateCountText() {
        String suggestionText = suggestionEdit.getEditableText().toString();
        // Shows remaining characters: 120 typed characters with maxLength 300 display 180.
        int processLength = maxLength - suggestionText.length();
        countText.setText(String.valueOf(processLength));
    }

    //关闭对话框
    final void dismissPhotoPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
    }

    //弹出照片选择框
    void showPhotoPopup() {
        // Any earlier popup is dismissed first, so a repeated tap does not stack popups. The new
        // one is anchored on the title bar's root view.
        dismissPhotoPopup();
        photoPopup = new PhotoSelectPopup(this, titleBar.getRootView());
        photoPopup.setOnItemClickListener(photoItemListener);
        photoPopup.show();
    }

    PhotoSelectPopup photoPopup;

    @Override
    public final View createContentView() {
        View view = View.inflate(this, R.layout.activity_suggestion, null);
        suggestionEdit = (EditText)view.findViewById(R.id.suggestion_et);
        suggestionEdit.addTextChangedListener(textWatcher);
        mobileEdit = (EditText)view.findViewById(R.id.mobile_et);
        mobileEdit.addTextChangedListener(textWatcher);
        countText = (TextView)view.findViewById(R.id.suggestion_count);
        radioGroup = (RadioGroup)view.findViewById(R.id.suggestion_radio_group);
        radioGroup.setOnCheckedChangeListener(radioListener);
        errorRadio = (RadioButton)view.findViewById(R.id.suggestion_btn_error);
        suggestRadio = (RadioButton)view.findViewById(R.id.suggestion_btn_suggest);
        consultRadio = (RadioButton)view.findViewById(R.id.suggestion_btn_consult);
        questionRadio = (RadioButton)view.findViewById(R.id.suggestion_btn_quesion);
        uploadImage = (ImageView)view.findViewById(R.id.upload);
        uploadImage.setOnClickListener(uploadClickListener);
        return view;
    }

    @Override
    protected final String getTitleText() {
        return getResources().getString(R.string.about_suggestion);
    }

    @Override
    protected final void initRightButton() {
        super.initRightButton();
        titleBar.setRightText(R.string.commit);
    }

    /**
     *点击提交按钮时调用，提交意见反馈
     */
    @Override
    protected final void submitSuggestion() {
        // The loading dialog appears before validation, so the invalid-mobile branch has to
        // dismiss it again. On the valid branch it stays up after this method returns.
        super.submitSuggestion();
        showLoadingDialog();
        String text = suggestionEdit.getEditableText().toString();
        String mobile = mobileEdit.getEditableText().toString();
        if (!ViewUtils.isValidMobile(mobile)) {
            dismissLoadingDialog();
            ToastUtils.showToast(R.string.suggestion_mobile_wrong);
        } else {
            // The radio choice maps to "0" to "3"; if none is checked, the default "1" is sent,
            // the same code as the suggest option.
            String contactType = "1";
            if (errorRadio.isChecked()) {
                contactType = "0";
            } else if (suggestRadio.isChecked()) {
                contactType = "1";
            } else if (consultRadio.isChecked()) {
                contactType = "2";
            } else if (questionRadio.isChecked()) {
                contactType = "3";
            }
            NetInterface.uploadSuggestion(contactType, text, photo.url, mobile, submitCallback);
        }
        //小流量
        if (SmallFlowManager.getInstance().isSmallFlow()) {
            StatService.onEvent(this, "small_flow", "意见反馈提交");
        } else {
            StatService.onEvent(this, "mine", "意见反馈提交");
        }
    }

    /**
     * 提交上传图片的点击事件
     */
    private View.OnClickListener uploadClickListener = new SuggestionUploadClickListener(this);

    /**
     * 网络回调
     */
    private NetCallback<Void> submitCallback = new SuggestionSubmitCallback(this);

    /**
     * 给照片选择提示框添加点击事件
     */
    AdapterView.OnItemClickListener photoItemListener = new SuggestionPhotoItemClickListener(this);

    /**
     * 获取拍照或在相册中选择返回的图片数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 with RESULT_OK is handled; the popup is closed even when no data
        // came back.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            dismissPhotoPopup();
            if (data != null) {
                photo.url = data.getStringExtra("key_photo_url");
                photo.newurl = data.getStringExtra("key_photo_newurl");
                // Both sizes read img_width_upload, so the preview is requested as a square of
                // that width.
                int width = getResources().getDimensionPixelSize(R.dimen.img_width_upload);
                int height = getResources().getDimensionPixelSize(R.dimen.img_width_upload);
                ImageLoader.displayImage(this, ViewUtils.getResizedImageUrl(photo.newurl, width, height), uploadImage);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the initial button state and counter once the views exist; with an empty text field
        // the counter starts at 300.
        updateSubmitState();
        updateCountText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be open from submitSuggestion when the screen
        // goes away.
        dismissLoadingDialog();
    }
}
