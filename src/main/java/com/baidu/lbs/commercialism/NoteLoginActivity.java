/*
 * Logs in with a phone number and a one-time code. The user enters a phone number, asks for a
 * dynamic code, types it and logs in. The code request goes through DuApi with its own callback,
 * which on success starts a 60-step countdown that locks the code button. The login itself is
 * handed to AccountManager, and its result returns through an AccountListener registered only
 * between onResume and onPause. Success opens HomeActivity and closes this screen; failures from
 * either step appear in a MessagePopup.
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

import com.baidu.lbs.account.AccountListener;
import com.baidu.lbs.account.AccountManager;
import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.popup.MessagePopup;
import com.baidu.lbs.util.StringUtils;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class NoteLoginActivity extends BaseActivity {

    /**
     * Taken from the shared instance in onCreate; it performs the login and reports the result to
     * registered listeners.
     */
    AccountManager accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_note);

        // Must be set before onResume, which registers the account listener on it.
        accountManager = AccountManager.getInstance();
        titleView = (TitleTopView) findViewById(R.id.title_top);
        titleView.setTitle(R.string.phone_note_login);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(backListener);
        phoneInput = (EditText) findViewById(R.id.login_input_phone);
        phoneClearButton = findViewById(R.id.login_input_phone_del);
        vcodeButton = (TextView) findViewById(R.id.login_dynamic_pw);
        vcodeInput = (EditText) findViewById(R.id.login_input_vcode);
        vcodeClearButton = findViewById(R.id.login_input_vcode_del);
        nextButton = (TextView) findViewById(R.id.login_btn);
        phoneLayout = findViewById(R.id.login_phone);

        vcodeButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        phoneClearButton.setOnClickListener(clickListener);
        vcodeClearButton.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);

        phoneInput.addTextChangedListener(textWatcher);
        vcodeInput.addTextChangedListener(textWatcher);
        vcodeInput.setOnEditorActionListener(editorActionListener);

        noticeView = new MessagePopup(this, titleView.getRootView());
        updateViewState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    	// While the screen is paused the listener is not registered, so a login result arriving
    	// then is not handled here.
    	accountManager.removeListener(accountListener);
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    	// Added on each resume and paired with the removal in onPause, so it is registered once
    	// for each visible period.
    	accountManager.addListener(accountListener);
        StatService.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Ends the self-reposting tick chain on the static handler so ticks stop touching this
        // activity's views after destruction.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    private TitleTopView titleView;

    EditText phoneInput; // 手机号码输入框

    TextView vcodeButton; // 获取验证码按钮

    EditText vcodeInput; // 验证码输入框

    TextView nextButton; // 登录按钮

    View phoneLayout;

    View phoneClearButton; // 手机号清除按钮

    View vcodeClearButton; // 验证码清除按钮

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    
    // 获取验证码倒计数
    int countdown = 0;

    /**
     * The login button needs both the phone and the code to be non-empty; each clear icon is
     * INVISIBLE while its field is empty, keeping its layout space.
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
     * The countdown check runs after the phone check and overrides it. At countdown 15 the button
     * is disabled and shows retry_get_vcode with 15. At 0 it shows get_dynamic_pw and is enabled
     * only if a phone is entered.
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
        	vcodeButton.setText(R.string.get_dynamic_pw);
        }
    }

    /**
     * Cancels any pending code request, so only the latest one is kept in vcodeRequest.
     */
    private void requestVCode() {
        if (vcodeRequest != null) {
            vcodeRequest.cancelRequest();
        }
        vcodeRequest = DuApi.getPhoneVCode(phoneInput.getText().toString(), vcodeCallback);
    }

    private void hideSoftInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(phoneInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Reads both inputs at the moment of the tap and passes them on; the result arrives later
     * through accountListener, not as a return value.
     */
    private void doNoteLogin() {
        String phone = phoneInput.getEditableText().toString();
        String vcode = vcodeInput.getEditableText().toString();
        accountManager.doNoteLogin(phone, vcode);
    }

    private void showPhoneNote() {
        String note = getResources().getString(R.string.note_login_phone);
        noticeView.setMessage(note);
        noticeView.show();
    }

    private void startCountdown() {
        // Trace: ticks show 60, 59 and so on, one second apart. The tick that sees 1 decrements to
        // 0, and the next tick restores the label and stops. Removing pending ticks first keeps a
        // second success from running two chains at once.
        countdown = 60;
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
    }

    private void openHome() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so going back from the home screen does not return
        // to it.
        finish();
    }

    class NoteLoginClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_dynamic_pw:
	            requestVCode();
	            // Focus moves to the code field immediately, before the request answers.
	            vcodeInput.requestFocus();
				break;
			case R.id.login_input_phone_del:
				phoneInput.setText("");
                updateViewState();
				break;
			case R.id.login_input_vcode_del:
				vcodeInput.setText("");
                updateViewState();
				break;
			case R.id.login_phone:
                showPhoneNote();
				break;
			case R.id.login_btn:
                hideSoftInput();
				doNoteLogin();
				break;
			default:
				break;
			}
		}
    	
    }
    
    private View.OnClickListener clickListener = new NoteLoginClickListener();
    
    class NoteLoginTextWatcher implements TextWatcher {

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

    private TextWatcher textWatcher = new NoteLoginTextWatcher();

    class NoteLoginEditorListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				hideSoftInput();
				doNoteLogin();
				return true;
			}
			return false;
		}
    	
    }
    
    private TextView.OnEditorActionListener editorActionListener 
    		= new NoteLoginEditorListener();

    LoginFailRequest vcodeRequest; 
    
    MessagePopup noticeView;

    class NoteLoginVCodeCallback implements LoginFailListener {

		@Override
		public void onResponseError(int errCode, String errMsg,
				LoginFailRequest request) {
            // A failed code request shows the server message and starts no countdown, so the
            // button stays usable.
            noticeView.setMessage(errMsg);
            noticeView.show();
		}

        @Override
		public void onResponse(JSONObject response, LoginFailRequest request) {
            // This callback serves only code requests, so any success starts the countdown without
            // checking which request answered.
            startCountdown();
		}
    	
    }

    LoginFailListener vcodeCallback = new NoteLoginVCodeCallback();

    private AccountListener accountListener = new AccountListener() {

		@Override
		public void handleNoteLogin(boolean success, String message) {
			// A failed login shows the message supplied by AccountManager in the same popup, and
			// the screen stays open.
			if (success) {
                openHome();
			} else {
                noticeView.setMessage(message);
                noticeView.show();
			}
			
		}
    };

    class NoteLoginCountdown implements Runnable {

		@Override
		public void run() {
            // The label is updated before the decrement; at countdown 0 the chain ends without
            // reposting.
            updateVCodeButton();

            if (countdown > 0) {
                countdown--;
                handler.postDelayed(countdownRunnable, 1000);
            }
		}
    	
    }
    
    Runnable countdownRunnable = new NoteLoginCountdown();

    /**
     * One static Handler shared by every instance of this class, bound to the Looper of the thread
     * that initialises the class.
     */
    static Handler handler = new Handler();
}
