/*
 * Stepper widget that wraps an AutoEditText with minus and plus buttons and a unit label, taking
 * its range, default value, editability and unit from XML attributes. The buttons change the text
 * by one and leave range handling to the AutoEditText watcher. The watcher's callbacks here show
 * an alert for out-of-range values and enable the minus button only while the value is above the
 * minimum. Tapping the layout opens the keyboard when editing is allowed.
 */
package com.baidu.lbs.widget.autoedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.util.AlertMessage;

public class NumberEditView extends RelativeLayout {
	Button deleteBtn;
	private Button addBtn;
	AutoEditText autoEditText;
	private TextView unitTv;
	private int min = 0;
	private int max = Integer.MAX_VALUE;
	private int defaultNum = 0;
	private String uint = "";
	private boolean canEdit = false;
	private Context context;

	public NumberEditView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public NumberEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public NumberEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
		View view = inflate(context, R.layout.item_number_edit, this);
		deleteBtn = (Button) view.findViewById(R.id.btn_delete);
		addBtn = (Button) view.findViewById(R.id.btn_add);
		unitTv = (TextView) view.findViewById(R.id.tv_unit);
		autoEditText = (AutoEditText) view.findViewById(R.id.et_number);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.NumberEditView, defStyle, 0);

			// Attributes are read by position in the styleable, so indices 0 to 4 must follow its
			// declared order. Absent int and boolean attributes fall back to the defaults given
			// here.
			min = a.getInt(0, 0);
			max = a.getInt(1, Integer.MAX_VALUE);
			defaultNum = a.getInt(2, 0);
			canEdit = a.getBoolean(3, false);
			uint = a.getString(4);

			a.recycle();
		}

		deleteBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onDeleteClick();
			}
		});
		addBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onAddClick();
			}
		});
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				openInput(autoEditText);

			}

		});
		autoEditText.setiAutoEditTextChange(new AutoEditText.IAutoEditTextChange() {

			@Override
			public void onTooBig(int value, int max) {
				AlertMessage.show("超出最大值" + max);
			}

			@Override
			public void onTooSmall(int value, int min) {
				AlertMessage.show("不能为" + value);
				// Example with min 0: pressing minus at 0 writes -1, and the watcher first clamps
				// the text back to 0. Its nested onOk disables this button, and then this alert
				// shows -1.
				deleteBtn.setEnabled(false);
			}

			@Override
			public void onEmpty() {

			}

			@Override
			public void onOk(int value, int suggest) {
				// Compares against the AutoEditText's own minimum, which this view's setMin keeps
				// equal to min.
				if(value==autoEditText.getMin()){
					deleteBtn.setEnabled(false);
				}else{
					deleteBtn.setEnabled(true);
				}
			}
		});
		// Runs after the callback is attached, so writing the default text already sets the minus
		// button's state.
		setEditText();
		unitTv.setText(uint);
	}

	final void onAddClick() {
		try {
			String num_str = autoEditText.getText().toString();
			// An empty field counts as 0, so pressing plus on an empty field gives 1.
			if (TextUtils.isEmpty(num_str)) {
				num_str = "0";
			}

			// Text outside the int range makes parseInt throw. The exception is caught here and
			// the text stays unchanged.
			int value = Integer.parseInt(num_str);
			// No bound check here; the AutoEditText watcher clamps a value above max and shows the
			// alert.
			autoEditText.setText(String.valueOf(value + 1));
			autoEditText.setEndSelection();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	final void onDeleteClick() {
		try {
			String num_str = autoEditText.getText().toString();
			if (TextUtils.isEmpty(num_str)) {
				num_str = "0";
			}
			int value = Integer.parseInt(num_str);
			autoEditText.setText(String.valueOf(value - 1));
			autoEditText.setEndSelection();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	final void openInput(EditText editText) {
		// Without canEdit the click does nothing, and the field is disabled as well.
		if (canEdit) {
			editText.requestFocus();
			editText.setSelection(editText.getText().length());
			InputMethodManager inputManager = (InputMethodManager) editText
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(editText, 0);
		}
	}

	private void setEditText() {
		// Min and max are set before the default so that the default text is checked against the
		// configured range.
		autoEditText.setEnabled(canEdit);
		autoEditText.setMin(min);
		autoEditText.setMax(max);
		autoEditText.setSuggest(defaultNum);
	}

	public Button getAddBtn() {
		return addBtn;
	}

	public AutoEditText getAutoEditText() {
		return autoEditText;
	}

	public int getDefaultNum() {
		return defaultNum;
	}

	public Button getDeleteBtn() {
		return deleteBtn;
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public String getUint() {
		return uint;
	}

	public TextView getUnitTv() {
		return unitTv;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
		// Keeps the field's enabled state in step with the flag that openInput checks.
		autoEditText.setEnabled(canEdit);
	}

	public void setDefaultNum(int defaultNum) {
		this.defaultNum = defaultNum;
		// Also rewrites the text, so the shown value resets to the default, clamped to the current
		// range.
		autoEditText.setSuggest(defaultNum);
	}

	public void setMax(int max) {
		this.max = max;
		// Only updates the bound; the current text is not rechecked until the next edit.
		autoEditText.setMax(max);
	}

	public void setMin(int min) {
		this.min = min;
		autoEditText.setMin(min);
	}

	public void setUint(String uint) {
		this.uint = uint;
		unitTv.setText(uint);
	}

	public int getValue() {
		return autoEditText.getValue();
	}

}
