/*
 * Edits the length, width and height of a commodity's volume as three text fields.
 * initReceivedData reads the prefilled strings from the intent, and createContentView relies on
 * that having run so it can put them into the fields. Finish returns the three texts with
 * RESULT_OK under the same keys, while cancel closes without a result.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;

public class EnterVolumeEditActivity extends BaseTitleActivity {
	private String mLength, mWidth, mHeight;
	private EditText mEtLength, mEtWidth, mEtHeight;

	@Override
	public void initReceivedData() {
		Intent intent = this.getIntent();
		mLength = intent.getStringExtra("key_volume_length");
		mHeight = intent.getStringExtra("key_volume_height");
		mWidth = intent.getStringExtra("key_volume_width");
	}

	@Override
	public void completeTitleView() {
		super.completeTitleView();
		mTitle.setRightText(R.string.label_finish);
	}

	@Override
	public String getMidText() {
		return getResources().getString(R.string.commodity_volume);
	}

	@Override
	public View createContentView() {
		View v = View.inflate(this, R.layout.enter_volume_edit_activity, null);
		mEtLength = (EditText) v.findViewById(R.id.et_enter_length);
		mEtWidth = (EditText) v.findViewById(R.id.et_enter_width);
		mEtHeight = (EditText) v.findViewById(R.id.et_enter_height);
		mEtLength.setText(mLength);
		mEtWidth.setText(mWidth);
		mEtHeight.setText(mHeight);
		return v;
	}

	@Override
	public void onRightClick() {
		// The keyboard is dismissed through each field because any of them may hold focus.
		Util.dismissInputMethod(mEtHeight);
		Util.dismissInputMethod(mEtWidth);
		Util.dismissInputMethod(mEtLength);
		// The text is neither validated nor trimmed, so an empty field comes back as an empty
		// string rather than a number.
		String length = mEtLength.getEditableText().toString();
		String width = mEtWidth.getEditableText().toString();
		String height = mEtHeight.getEditableText().toString();
		Intent intent = new Intent();
		intent.putExtra("key_volume_width", width);
		intent.putExtra("key_volume_height", height);
		intent.putExtra("key_volume_length", length);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onLeftClick() {
		Util.dismissInputMethod(mEtHeight);
		Util.dismissInputMethod(mEtWidth);
		Util.dismissInputMethod(mEtLength);
		finish();
	}

}
