/*
 * Drives a name-and-password login screen with a captcha field and an agreement checkbox.
 * onActivityCreated binds views from rootView, so it needs onCreateView to have run, and it
 * attaches one click listener, one text watcher and other listener objects defined elsewhere.
 * Those listeners call the static helpers here, such as login, canLogin and refreshCaptcha.
 * onResume registers the keyboard, captcha and account listeners, clears every field, disables the
 * login button and refreshes the captcha; onPause removes those listeners. requestLoginFailCount
 * fetches the fail count for the typed name and keeps only the latest request.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.lbs.app.DuApi;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.FindPasswordActivity;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.login.ModifyPasswordActivity;
import com.baidu.lbs.commercialism.login.NoteLoginActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.WebActivity;
import com.baidu.lbs.login.AccountListener;
import com.baidu.lbs.login.AccountManager;
import com.baidu.lbs.login.CaptchaListener;
import com.baidu.lbs.login.CaptchaManager;
import com.baidu.lbs.net.request.LoginFailListener;
import com.baidu.lbs.net.request.LoginFailRequest;
import com.baidu.lbs.util.StringUtils;
import com.baidu.lbs.widget.KeyBoardStatusView;
import com.baidu.mobstat.StatService;

public class ManualLoginFragment extends BaseFragment {

	/**
	 * Static, so one handler serves every instance.
	 */
	static final Handler mainHandler = new Handler();
	Context context;
	EditText userNameEdit;
	EditText passwordEdit;
	View vcodeView;
	EditText vcodeEdit;
	ImageView vcodeImage;
	View userNameClear;
	View passwordClear;
	View vcodeClear;
	TextView loginButton;
	TextView noteButton;
	TextView forgetPasswordText;
	CheckBox agreeCheckBox;
	TextView agreeText;
	private View rootView;
	ScrollView scrollView;
	private KeyBoardStatusView keyBoardStatusView;
	View bottomHintView;
	CaptchaManager captchaManager;
	AccountManager loginManager;
	LoginFailRequest loginFailRequest;
	int loginFailCount = 0;
	/**
	 * Display height in pixels, set in onActivityCreated.
	 */
	int screenHeight = 0;

	/**
	 * One listener serves every clickable view, so it has to tell them apart by view.
	 */
	private View.OnClickListener clickListener = new ManualLoginClickListener(this);

	/**
	 * One watcher is attached to all three input fields.
	 */
	private TextWatcher textWatcher = new ManualLoginTextWatcher(this);

	private TextView.OnEditorActionListener editorActionListener = new ManualLoginEditorActionListener(this);

	private View.OnFocusChangeListener focusChangeListener = new ManualLoginFocusListener(this);

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new ManualLoginCheckedListener(this);

	private KeyBoardStatusView.KeyBoardStatusListener keyBoardListener = new ManualLoginKeyBoardListener(this);

	Runnable scrollRunnable = new ManualLoginScrollRunnable(this);

	private CaptchaListener captchaListener = new ManualLoginCaptchaListener(this);

	final void disableLoginButton() {
		loginButton.setEnabled(false);
	}

	/**
	 * Each clear button shows only while its field has text; INVISIBLE keeps the button's space,
	 * so the fields do not shift when it appears.
	 */
	final void updateClearButtons() {
		String userName = userNameEdit.getEditableText().toString();
		String password = passwordEdit.getEditableText().toString();
		String vcode = vcodeEdit.getEditableText().toString();

		if (StringUtils.isEmpty(userName)) {
			userNameClear.setVisibility(View.INVISIBLE);
		} else {
			userNameClear.setVisibility(View.VISIBLE);
		}

		if (StringUtils.isEmpty(password)) {
			passwordClear.setVisibility(View.INVISIBLE);
		} else {
			passwordClear.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isEmpty(vcode)) {
			vcodeClear.setVisibility(View.INVISIBLE);
		} else {
			vcodeClear.setVisibility(View.VISIBLE);
		}
	}

	private AccountListener loginListener = new ManualLoginAccountListener(this);

	/**
	 * The static helpers take the fragment so listener classes defined elsewhere can act on its
	 * views and start screens.
	 */
	static void enableLoginButton(ManualLoginFragment fragment) {
		fragment.loginButton.setEnabled(true);
	}

	LoginFailListener loginFailListener = new ManualLoginFailCountListener(this);

	static void startHomeActivity(ManualLoginFragment fragment) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, HomeActivity.class);
		fragment.startActivity(intent);
	}

	static void startModifyPasswordActivity(ManualLoginFragment fragment) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, ModifyPasswordActivity.class);
		fragment.startActivity(intent);
	}

	/**
	 * Hides the keyboard using the window token of the name field; skipped if the input service is
	 * unavailable.
	 */
	static void hideSoftInput(ManualLoginFragment fragment) {
		InputMethodManager imm = (InputMethodManager) fragment.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(fragment.userNameEdit.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Sends the three field values as typed, with no trimming; the captcha value is sent even when
	 * empty.
	 */
	static void login(ManualLoginFragment fragment) {
		String userName = fragment.userNameEdit.getEditableText().toString();
		String password = fragment.passwordEdit.getEditableText().toString();
		String vcode = fragment.vcodeEdit.getEditableText().toString();
		fragment.loginManager.login(userName, password, vcode);
	}

	static void refreshCaptcha(ManualLoginFragment fragment) {
		fragment.captchaManager.refresh();
	}

	static void startNoteLoginActivity(ManualLoginFragment fragment) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, NoteLoginActivity.class);
		fragment.startActivity(intent);
	}

	static void startFindPasswordActivity(ManualLoginFragment fragment) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, FindPasswordActivity.class);
		fragment.startActivity(intent);
	}

	static void startProtocolActivity(ManualLoginFragment fragment) {
		String title = fragment.getResources().getString(R.string.web_protocol_title);
		Intent intent = new Intent();
		// The title and the page address travel as the string extras key_title and key_url.
		intent.putExtra("key_title", title);
		intent.putExtra("key_url", "http://portal.example/static/html/responsibility.html");
		intent.setClass(fragment.context, WebActivity.class);
		fragment.startActivity(intent);
	}

	// name and password filled in and the agreement accepted
	static boolean canLogin(ManualLoginFragment fragment) {
		// Example: a filled name with an empty password gives false without reading the checkbox;
		// when both are filled the result is whatever the checkbox holds.
		String userName = fragment.userNameEdit.getEditableText().toString();
		String password = fragment.passwordEdit.getEditableText().toString();
		return !StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password) ? fragment.agreeCheckBox.isChecked() : false;
	}

	/**
	 * Does nothing for an empty name. Otherwise it cancels any earlier request and stores the new
	 * one, so the next call can cancel it in turn.
	 */
	static void requestLoginFailCount(ManualLoginFragment fragment) {
		String userName = fragment.userNameEdit.getEditableText().toString();
		if (!StringUtils.isEmpty(userName)) {
			if (fragment.loginFailRequest != null) {
				fragment.loginFailRequest.cancelRequest();
			}
			fragment.loginFailRequest = DuApi.getLoginFailCount(userName, fragment.loginFailListener);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = DuApp.getAppContext();
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		userNameEdit = (EditText) rootView.findViewById(R.id.login_user_name);
		passwordEdit = (EditText) rootView.findViewById(R.id.login_password);
		vcodeView = rootView.findViewById(R.id.login_vcode);
		vcodeEdit = (EditText) rootView.findViewById(R.id.login_vcode_et);
		vcodeImage = (ImageView) rootView.findViewById(R.id.login_vcode_iv);
		userNameClear = rootView.findViewById(R.id.login_user_name_del);
		passwordClear = rootView.findViewById(R.id.login_password_del);
		vcodeClear = rootView.findViewById(R.id.login_vcode_del);
		agreeCheckBox = (CheckBox) rootView.findViewById(R.id.login_checkbox);
		loginButton = (TextView) rootView.findViewById(R.id.login_btn);
		noteButton = (TextView) rootView.findViewById(R.id.login_note);
		forgetPasswordText = (TextView) rootView
				.findViewById(R.id.forget_password);
		// All clickable views, including the three clear buttons and the captcha image, share
		// clickListener.
		loginButton.setOnClickListener(clickListener);
		noteButton.setOnClickListener(clickListener);
		forgetPasswordText.setOnClickListener(clickListener);
		vcodeImage.setOnClickListener(clickListener);
		userNameClear.setOnClickListener(clickListener);
		passwordClear.setOnClickListener(clickListener);
		vcodeClear.setOnClickListener(clickListener);
		keyBoardStatusView = (KeyBoardStatusView) rootView
				.findViewById(R.id.login_keyboard_status);
		bottomHintView = rootView.findViewById(R.id.login_bottom_hint);
		scrollView = (ScrollView) rootView.findViewById(R.id.login_scroll_view);

		userNameEdit.addTextChangedListener(textWatcher);
		passwordEdit.addTextChangedListener(textWatcher);
		vcodeEdit.addTextChangedListener(textWatcher);
		agreeCheckBox.setOnCheckedChangeListener(checkedChangeListener);
		// Focus changes are watched only on the password field; the editor action key is handled
		// on the password and captcha fields.
		passwordEdit.setOnFocusChangeListener(focusChangeListener);
		passwordEdit.setOnEditorActionListener(editorActionListener);
		vcodeEdit.setOnEditorActionListener(editorActionListener);

		agreeText = (TextView) rootView.findViewById(R.id.login_agree);
		agreeText.setOnClickListener(clickListener);
		String agrreStrPre = getResources().getString(R.string.login_agree_pre);
		String agrreStrSuf = getResources().getString(R.string.login_agree_suf);
		StringBuffer sb = new StringBuffer();
		// The suffix is wrapped in HTML underline tags so it reads as a link; a tap on agreeText
		// goes to clickListener.
		sb.append(agrreStrPre).append("<u>").append(agrreStrSuf).append("</u>");
		agreeText.setText(Html.fromHtml(sb.toString()));

		// Each fragment gets a new captcha manager, while the account manager is a shared
		// instance.
		captchaManager = new CaptchaManager();
		loginManager = AccountManager.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_login_manual, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes exactly the listeners onResume added, so each add stays paired with a remove.
		keyBoardStatusView.removeListener(keyBoardListener);
		captchaManager.removeListener(captchaListener);
		loginManager.removeListener(loginListener);
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Listeners are registered on each resume and removed in onPause, so callbacks arrive only
		// while the screen is resumed.
		keyBoardStatusView.addListener(keyBoardListener);
		captchaManager.addListener(captchaListener);
		loginManager.addListener(loginListener);
		StatService.onResume(this);
		// Clearing the fields fires the text watcher, which is already attached. The button is
		// then disabled and the clear buttons hidden so the screen starts empty, and a fresh
		// captcha is requested.
		userNameEdit.setText("");
		passwordEdit.setText("");
		vcodeEdit.setText("");
		disableLoginButton();
		updateClearButtons();
		captchaManager.refresh();
	}
}
