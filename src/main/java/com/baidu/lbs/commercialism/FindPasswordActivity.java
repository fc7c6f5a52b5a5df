/*
 * Runs the first step of password recovery: the user enters a phone number, asks for a
 * verification code, types the code and submits both. Text watchers and click handlers call
 * updateViewState, which sets every button and clear icon from the current field contents. Both
 * network requests share one callback, which tells them apart by comparing the returned request
 * with the vcodeRequest and verifyRequest fields. A successful code request starts a 60-step
 * countdown driven by a static Handler. A successful verification opens ResetPasswordActivity with
 * the submitted phone and code, then closes this screen.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.popup.MessagePopup;
import com.baidu.lbs.util.StringUtils;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class FindPasswordActivity extends BaseActivity {

    private TitleTopView titleView;
	
    EditText phoneInput;

    View phoneClearButton;

    TextView vcodeButton;

    EditText vcodeInput;

    View vcodeClearButton;

    TextView nextButton;

    View phoneLayout;

    /**
     * Filled from the inputs in verifyPhone; openResetPassword forwards these copies, so edits
     * made after pressing next do not change what the reset screen receives.
     */
    String phone;

    String vcode;
    
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running and the
     * button shows its normal label.
     */
    int countdown = 0;
    
    MessagePopup noticeView;

    /**
     * Recomputes all control states from the two inputs plus countdown, so it is safe to call
     * after any change. The next button needs both fields non-empty: a filled phone with an empty
     * code keeps it disabled with black text. Clear icons use INVISIBLE rather than GONE, so the
     * layout keeps their space.
     */
    final void updateViewState() {
    	updateVCodeButton();
    	String phone = phoneInput.getText().toString();
        if (!StringUtils.isEmpty(vcodeInput.getText().toString())
                && !StringUtils.isEmpty(phone)) {
            nextButton.setEnabled(true);
            nextButton.setTextColor(getResources().getColor(R.color.login_text_white));
        } else {
            nextButton.setEnabled(false);
            nextButton.setTextColor(getResources().getColor(R.color.login_text_black));
        }
        
        String phoneText = phoneInput.getText().toString();
        String vcodeText = vcodeInput.getText().toString();

        if (StringUtils.isEmpty(phoneText)) {
        	phoneClearButton.setVisibility(View.INVISIBLE);
        } else {
        	phoneClearButton.setVisibility(View.VISIBLE);
        }
        
        if (StringUtils.isEmpty(vcodeText)) {
        	vcodeClearButton.setVisibility(View.INVISIBLE);
        } else {
        	vcodeClearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The phone check runs first and the countdown check second, so a running countdown wins. With
     * countdown 42 the button stays disabled and shows retry_get_vcode formatted with 42, even if
     * a phone is entered. At 0 it shows get_vcode again and is enabled only if the phone field has
     * text.
     */
    final void updateVCodeButton() {
        String phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            vcodeButton.setEnabled(false);
            vcodeButton.setTextColor(getResources().getColor(R.color.login_text_black));
        } else {
            vcodeButton.setEnabled(true);
            vcodeButton.setTextColor(getResources().getColor(R.color.login_text_blue));
        }

        if (countdown > 0) {
            vcodeButton.setEnabled(false);
            vcodeButton.setTextColor(getResources().getColor(R.color.login_text_black));
            String text = String.format(getResources().getString(R.string.retry_get_vcode), countdown);
            vcodeButton.setText(text);
        } else {
        	vcodeButton.setText(R.string.get_vcode);
        }
    }
    
    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    
    // 初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        titleView = (TitleTopView) findViewById(R.id.title_top);
    	titleView.setTitle(R.string.find_password);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(backListener);
        phoneInput = (EditText) findViewById(R.id.find_pw_input_phone);
        phoneClearButton = findViewById(R.id.find_pw_input_phone_del);
        vcodeButton = (TextView) findViewById(R.id.find_pw_get_vcode);
        vcodeInput = (EditText) findViewById(R.id.find_pw_input_vcode);
        vcodeClearButton = findViewById(R.id.find_pw_input_vcode_del);
        nextButton = (TextView) findViewById(R.id.next_step);
        phoneLayout = findViewById(R.id.find_pw_phone);
    	
        vcodeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        phoneClearButton.setOnClickListener(clickListener);
        vcodeClearButton.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);

        phoneInput.addTextChangedListener(textWatcher);
        vcodeInput.addTextChangedListener(textWatcher);
        vcodeInput.setOnEditorActionListener(editorActionListener);

        // One popup, anchored to the root view, serves both the phone hint and server error
        // messages.
        noticeView = new MessagePopup(this, titleView.getRootView());
        // Sets the initial state before any typing, so next and get-code start disabled while the
        // fields are empty.
        updateViewState();
    }	

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Each tick reposts itself on the static handler, so removing it here ends the chain;
        // otherwise ticks would keep updating this activity's views after it is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    // 获取验证码
    private void requestVCode() {
        // Cancelling the previous request keeps only one code request current, and the callback
        // acts only on the one stored in vcodeRequest.
        if (vcodeRequest != null) {
            vcodeRequest.cancelRequest();
        }
        vcodeRequest = DuApi.getPhoneVCode(phoneInput.getText().toString(), requestCallback);
    }

    private void hideSoftInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(phoneInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Copies the inputs into phone and vcode before sending, and stores the request so the shared
     * callback can recognise its response.
     */
    private void verifyPhone() {
        if (verifyRequest != null) {
            verifyRequest.cancelRequest();
        }
        phone = phoneInput.getText().toString();
        vcode = vcodeInput.getText().toString();
        verifyRequest = DuApi.phoneLogin(phone, vcode, requestCallback);
    }

    private void showPhoneNote() {
        String note = getResources().getString(R.string.note_login_phone);
        noticeView.setMessage(note);
        noticeView.show();
    }

    private void startCountdown() {
        // Trace: the first tick shows 60 and decrements to 59, reposting one second later. The
        // tick that sees 1 shows 1 and decrements to 0, and the next tick restores the normal
        // label and stops, so the button is locked for about 60 seconds. Removing pending ticks
        // first stops a second success from starting a parallel chain that would count down twice
        // per second.
        countdown = 60;
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
    }

    private void openResetPassword() {
        Intent intent = new Intent();
        intent.putExtra(ResetPasswordActivity.EXTRA_PHONE, phone);
        intent.putExtra(ResetPasswordActivity.EXTRA_VCODE, vcode);
        intent.setClass(this, ResetPasswordActivity.class);
        // Finishing after the start removes this screen, so going back from the reset screen does
        // not return here.
        startActivity(intent);
        finish();
    }

    class FindPasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.find_pw_input_phone_del:
				phoneInput.setText("");
                updateViewState();
				break;
			case R.id.find_pw_input_vcode_del:
				vcodeInput.setText("");
                updateViewState();
				break;
			case R.id.find_pw_phone:
                showPhoneNote();
				break;
			case R.id.find_pw_get_vcode:
                requestVCode();
                // Focus moves to the code field right away, before the request has answered.
                vcodeInput.requestFocus();
				break;
			case R.id.next_step:
                // Hides the keyboard before sending; the same two steps run for the Done key on
                // the code field.
                hideSoftInput();
                verifyPhone();
				break;
			default:
				break;
			}
		}
    	
    }
    
    private View.OnClickListener clickListener = new FindPasswordClickListener();

    class FindPasswordTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			updateViewState();
		}
    	
    }
    
    private TextWatcher textWatcher = new FindPasswordTextWatcher();

    class FindPasswordEditorListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				hideSoftInput();
				verifyPhone();
				return true;
			}
			return false;
		}
    	
    }
    
    private TextView.OnEditorActionListener editorActionListener = new FindPasswordEditorListener();
	
    LoginFailRequest vcodeRequest;

    LoginFailRequest verifyRequest;

    // 请求返回处理
    class FindPasswordRequestCallback implements LoginFailListener {

		@Override
		public void onResponseError(int errCode, String errMsg, LoginFailRequest request) {
            // Errors from either request use the same popup and show the server's message text.
            noticeView.setMessage(errMsg);
            noticeView.show();
		}

        @Override
		public void onResponse(JSONObject response, LoginFailRequest request) {
            // Matching is by identity: a response from a request that has since been replaced
            // matches neither field and is ignored.
            if (request == vcodeRequest) {
                startCountdown();
            } else if (request == verifyRequest) {
                openResetPassword();
            }
		}
    	
    }
    
    LoginFailListener requestCallback = new FindPasswordRequestCallback();

    // 获取验证码倒计时
    class FindPasswordCountdown implements Runnable {

		@Override
		public void run() {
            // The label is updated before the decrement, so it shows the value at the start of
            // this tick; at countdown 0 the chain ends without reposting.
            updateVCodeButton();

            if (countdown > 0) {
                countdown--;
                handler.postDelayed(countdownRunnable, 1000);
            }
		}
    	
    }
    
    Runnable countdownRunnable = new FindPasswordCountdown();
	
    /**
     * One static Handler shared by every instance of this class, bound to the Looper of the thread
     * that initialises the class.
     */
    static Handler handler = new Handler();
}
