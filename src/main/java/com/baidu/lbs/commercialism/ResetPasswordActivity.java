/*
 * Last step of password recovery: reads the phone and verification code passed in the starting
 * intent and lets the user enter a new password twice. When the two match, it sends them together
 * with the phone and code. updateViewState enables OK only when both fields are filled and shows
 * each clear icon only when its field has text. The OK button and the Done key on the confirmation
 * field both lead to resetPassword. A success response closes the screen, and an error is shown as
 * a toast.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.TextView;

import org.json.JSONObject;

import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.util.StringUtils;
import com.baidu.lbs.util.ToastUtil;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

public class ResetPasswordActivity extends BaseActivity {

	private TitleTopView titleView;
	
    /**
     * Intent extra keys that FindPasswordActivity fills before starting this screen.
     */
    public static String EXTRA_PHONE = "key_phone";
    public static String EXTRA_VCODE = "key_vcode";

    EditText newPasswordInput;

    EditText confirmPasswordInput;

    TextView okButton;

    View newPasswordClearButton;

    View confirmPasswordClearButton;

    String phone;

    String vcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);
        
        // The extras are read once here; getStringExtra returns null for a key missing from the
        // intent.
        Intent intent = getIntent();
        phone = intent.getStringExtra(EXTRA_PHONE);
        vcode = intent.getStringExtra(EXTRA_VCODE);

        titleView = (TitleTopView) findViewById(R.id.title_top);
        titleView.setTitle(R.string.reset_password);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(backListener);
        newPasswordInput = (EditText) findViewById(R.id.password);
        newPasswordClearButton = findViewById(R.id.password_del);
        confirmPasswordInput = (EditText) findViewById(R.id.password_confirm);
        confirmPasswordClearButton = findViewById(R.id.password_confirm_del);
        okButton = (TextView) findViewById(R.id.ok);

        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);

        newPasswordClearButton.setOnClickListener(clickListener);
        confirmPasswordClearButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        confirmPasswordInput.setOnEditorActionListener(editorActionListener);

        // Sets the initial state, so OK starts disabled while both fields are empty.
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

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * OK needs both fields non-empty: new "abc" with an empty confirmation leaves it disabled with
     * black text. Whether the two match is not checked here; resetPassword does that.
     */
    final void updateViewState() {
        String newPassword = newPasswordInput.getText().toString();

        if (StringUtils.isEmpty(confirmPasswordInput.getText().toString())
                || StringUtils.isEmpty(newPassword)) {
        	okButton.setEnabled(false);
        	okButton.setTextColor(getResources().getColor(R.color.login_text_black));
        } else {
        	okButton.setEnabled(true);
        	okButton.setTextColor(getResources().getColor(R.color.login_text_white));
        }
        
        String passwordText = newPasswordInput.getText().toString();
        String confirmPwText = confirmPasswordInput.getText().toString();

        if (StringUtils.isEmpty(passwordText)) {
        	newPasswordClearButton.setVisibility(View.INVISIBLE);
        } else {
        	newPasswordClearButton.setVisibility(View.VISIBLE);
        }
        
        if (StringUtils.isEmpty(confirmPwText)) {
        	confirmPasswordClearButton.setVisibility(View.INVISIBLE);
        } else {
        	confirmPasswordClearButton.setVisibility(View.VISIBLE);
        }

    }

    private void hideSoftInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(newPasswordInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * The pending request is cancelled before the comparison, so a mismatch also drops any earlier
     * request still current. The match test is exact: "abc" against "abC" shows the same_pw_hint
     * toast and sends nothing.
     */
    private void resetPassword() {
        if (resetRequest != null) {
            resetRequest.cancelRequest();
        }
        String password = newPasswordInput.getText().toString();
        String passwordConfirm = confirmPasswordInput.getEditableText().toString();
        if (password != null && password.equals(passwordConfirm)) {
            // Sends both passwords with the phone and code from the intent; resetCallback handles
            // the result.
            resetRequest = DuApi.resetPassword(phone, vcode, password, passwordConfirm, resetCallback);
        } else {
            ToastUtil.showToast(R.string.same_pw_hint);
        }
    }

    class ResetPasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.password_del:
				newPasswordInput.setText("");
                updateViewState();
				break;
			case R.id.password_confirm_del:
				confirmPasswordInput.setText("");
                updateViewState();
				break;
			// OK is disabled while either field is empty, and disabled views deliver no clicks, so
			// this path runs only when both fields have text.
			case R.id.ok:
                hideSoftInput();
                resetPassword();
				break;
			default:
				break;
			}
		}
    	
    }
    
    private View.OnClickListener clickListener = new ResetPasswordClickListener();

    class ResetPasswordTextWatcher implements TextWatcher {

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
    
    private TextWatcher textWatcher = new ResetPasswordTextWatcher();

    class ResetPasswordEditorListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Done reaches resetPassword only while okButton is enabled.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				hideSoftInput();
				if (okButton.isEnabled()) {
					resetPassword();
				}
				return true;
			}
			return false;
		}
    	
    }
    
    private TextView.OnEditorActionListener editorActionListener 
    		= new ResetPasswordEditorListener();

    LoginFailRequest resetRequest;

    class ResetPasswordResetCallback implements LoginFailListener {

		@Override
		public void onResponse(JSONObject response, LoginFailRequest request) {
			// Success closes the screen; on error it stays open and shows the error message.
			finish();
		}

		@Override
		public void onResponseError(int errCode, String errMsg, LoginFailRequest request) {
			// The server's message appears briefly as a toast and both fields keep their text for
			// another attempt.
			Toast.makeText(ResetPasswordActivity.this, errMsg, Toast.LENGTH_SHORT).show();
		}
    	
    }
    
    LoginFailListener resetCallback = new ResetPasswordResetCallback();
}
