/*
 * Numeric text field that checks each edit against an inclusive [min, max] range and reports the
 * result through an optional callback. When the text is outside the range, it is replaced with the
 * nearer bound. The watcher added at construction does all of the checking. setMin and setMax only
 * change the bounds used for the next edit, while setSuggest writes text and so runs the check at
 * once.
 */
package com.baidu.lbs.widget.autoedit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.baidu.lbs.util.TypeUtil;

public class AutoEditText extends EditText {
	int min = 0;
	int max = Integer.MAX_VALUE;
	/**
	 * Only passed back through onOk; the range check never reads it.
	 */
	int suggest;
	IAutoEditTextChange iAutoEditTextChange;
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Called before the empty and range checks, so every edit is reported here first,
			// including a rewrite to a bound.
			if (iAutoEditTextChange != null) {
				iAutoEditTextChange.onEditTextChangeListener(s);
			}
			String text = s.toString();
			if (TextUtils.isEmpty(text)) {
				if (iAutoEditTextChange != null) {
					iAutoEditTextChange.onEmpty();
				}

			} else {
				// Clamp the entered value to [min, max] and notify the listener
				int value = TypeUtil.parseInt(text);
				// Example with max 10: typing 15 sets the text to 10, and the watcher re-enters
				// and calls onOk(10, suggest). This outer call then finishes with onTooBig(15,
				// 10).
				if (value > max) {

					setCorrectText(max);
					if (iAutoEditTextChange != null) {
						iAutoEditTextChange.onTooBig(value, max);
					}
				} else if (value < min) {

					setCorrectText(min);
					if (iAutoEditTextChange != null) {
						iAutoEditTextChange.onTooSmall(value, min);
					}

				} else {
					if (iAutoEditTextChange != null) {
						iAutoEditTextChange.onOk(value,suggest);
					}
				}

			}
		}

	};

	public AutoEditText(Context context) {
		super(context);
		init();
	}

	public AutoEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addTextChangedListener(textWatcher);
		// Number-class input limits the keyboard to digits. Text set from code, such as a negative
		// value, still reaches the watcher and gets clamped.
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	private void setCorrectText(String text) {
		setText(text);
		setSelection(getText().length());

	}

	private void setCorrectText(int text) {
		setText(String.valueOf(text));
		// Moves the cursor to the end after replacing the text.
		setSelection(getText().length());

	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public int getSuggest() {
		return suggest;
	}

	public TextWatcher getTextWatcher() {
		return textWatcher;
	}

	public int getValue() {
		int value=0;
		try{
			// Empty or non-numeric text, or text outside the int range, makes parseInt throw, and
			// the method returns 0.
			value = Integer.parseInt(getText().toString());
		}catch(Exception e){
		}
		return value;
	}

	public IAutoEditTextChange getiAutoEditTextChange() {
		return iAutoEditTextChange;
	}

	public void setEndSelection(){
		if(getText()!=null){
			setSelection(getText().length());
		}
		
	}
	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setSuggest(int suggest) {
		this.suggest = suggest;
		// Writing the text runs the watcher, so a suggestion outside [min, max] becomes the nearer
		// bound. Set the bounds before calling this.
		setCorrectText(suggest);
	}

	public void setTextWatcher(TextWatcher textWatcher) {
		this.textWatcher = textWatcher;
	}

	public void setiAutoEditTextChange(IAutoEditTextChange iAutoEditTextChange) {
		this.iAutoEditTextChange = iAutoEditTextChange;
	}
	/**
	 * Each screen implements the calls it needs: the checked value (too big / too small / empty /
	 * ok), or every text change as typed.
	 */
	public interface IAutoEditTextChange {
		default void onTooBig(int value, int max) {
		}

		default void onTooSmall(int value, int suggest) {
		}

		default void onEmpty() {
		}

		default void onOk(int value, int suggest) {
		}

		/**
		 * Every change of the text. A clamped value arrives again as the corrected text, so the
		 * last call carries what the field shows.
		 */
		default void onEditTextChangeListener(CharSequence s) {
		}
	}

}
