/*
 * Changes the password: the user enters the old password and the new one twice, and OK checks them
 * locally before sending an update request. Local check failures and server errors go to one error
 * text view, which any typing in the three fields clears. A successful response closes the screen.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.util.StringUtils;
import com.baidu.mobstat.StatService;

public class ModifyPasswordActivity extends BaseActivity {
	
	View cancelButton;
	
	View okButton;
	
	EditText oldPasswordInput;
	
	EditText newPasswordInput;
	
	EditText confirmPasswordInput;
	
	TextView errorView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; the platform rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modify_password);

        cancelButton = findViewById(R.id.modify_password_cancel);
        cancelButton.setOnClickListener(clickListener);
        okButton = findViewById(R.id.modify_password_ok);
        okButton.setOnClickListener(clickListener);
        oldPasswordInput = (EditText) findViewById(R.id.modify_password_old);
        newPasswordInput = (EditText) findViewById(R.id.modify_password_new);
        confirmPasswordInput = (EditText) findViewById(R.id.modify_password_new_confirm);
        errorView = (TextView) findViewById(R.id.modify_password_error_view);

        oldPasswordInput.addTextChangedListener(textWatcher);
        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);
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

    /**
     * Takes a string resource id and is used for the local check messages; server text goes
     * through showErrorMessage instead.
     */
    final void showError(int redId) {
        errorView.setText(redId);
    }

    private void showErrorMessage(String message) {
        errorView.setText(message);
    }

    private void hideSoftInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(oldPasswordInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Checks run in order and only the first failure is shown. Old "a", new "b", confirm "" stops
     * at empty_new_confirm_hint; new "b" with confirm "c" gives same_pw_hint. A request is sent
     * only when all four checks pass, and the match test is exact, case-sensitive equals.
     */
    private void submitPassword() {
        String oldPassword = oldPasswordInput.getEditableText().toString();
        String newPassword = newPasswordInput.getEditableText().toString();
        String confirmPassword = confirmPasswordInput.getEditableText().toString();

        if (StringUtils.isEmpty(oldPassword)) {
            showError(R.string.empty_old_hint);
        } else if (StringUtils.isEmpty(newPassword)) {
            showError(R.string.empty_new_hint);
        } else if (StringUtils.isEmpty(confirmPassword)) {
            showError(R.string.empty_new_confirm_hint);
        } else if (!newPassword.equals(confirmPassword)) {
            showError(R.string.same_pw_hint);
        } else {
            // Cancels any pending update first, so repeated OK taps keep just one request current.
            if (updateRequest != null) {
                updateRequest.cancelRequest();
            }
            // The confirmation is sent together with the new password, and updateCallback handles
            // the result.
            updateRequest = DuApi.updatePassword(oldPassword, newPassword, confirmPassword, updateCallback);
        }
    }
    
    class ModifyPasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
            // Taps on any other view id fall through the switch with no action.
            switch (v.getId()) {
                case R.id.modify_password_cancel:
                    finish();
                    break;
                case R.id.modify_password_ok:
                    hideSoftInput();
                    submitPassword();
				break;
			}
		}

    }

    private View.OnClickListener clickListener = new ModifyPasswordClickListener();

    class ModifyPasswordTextWatcher implements TextWatcher {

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
            // Any edit clears the message, so an old error does not stay after the user corrects
            // the input.
            showErrorMessage("");
		}
		
	}
    private TextWatcher textWatcher = new ModifyPasswordTextWatcher();
	
    LoginFailRequest updateRequest;

    class ModifyPasswordUpdateCallback implements LoginFailListener {

		@Override
		public void onResponse(JSONObject response, LoginFailRequest request) {
			// On success the screen closes with no further message.
			finish();
		}

		@Override
		public void onResponseError(int errCode, String errMsg, LoginFailRequest request) {
            // The server's message goes into the error view and the screen stays open for another
            // attempt.
            showErrorMessage(errMsg);
		}
    	
    }
    
    LoginFailListener updateCallback = new ModifyPasswordUpdateCallback();
}
