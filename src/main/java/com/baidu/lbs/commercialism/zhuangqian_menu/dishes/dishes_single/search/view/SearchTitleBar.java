/*
 * A search bar view that inflates an input field, a clear button and a cancel label, then wires
 * listeners that report typing and search submits to callers. Typed text passes through
 * afterTextChanged to OnTextChangeListener unless sugTrigger was cleared; in that case one change
 * is dropped and the flag is set back to true. The IME search action hides the keyboard and hands
 * the text to OnSearchClick. Keyboard focus is requested during construction and again one second
 * after a window focus change, until the handler marks the bar as inited. Methods guarded by
 * PatchProxy.isSupport pass the call to a registered patch and skip their own body when one is
 * present.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchTitleBar extends LinearLayout {

    /**
     * Static and shared by all instances, including the anonymous listeners and the handler, which
     * all pass it to their PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText mSearchEt;
    public View mSearchEtDel;
    public TextView cancelTv;
    public OnSearchClick onSearchClick;
    /**
     * Maximum input length, 20 by default. setSugMaxLenth applies it as a LengthFilter, and
     * initInputBoard calls that setter with this stored value each time the keyboard is set up.
     */
    public int sugMaxLenth = 20;
    private Context context;
    /**
     * A main-looper handler created in initHandler. Its message repeats the keyboard setup and
     * sets inited.
     */
    private Handler handler;
    /**
     * Stays false until the delayed handler message has run, so each window focus change before
     * then queues another setup one second later.
     */
    boolean inited = false;
    public OnTextChangeListener onTextChangeListener;
    /**
     * When false, the next afterTextChanged skips the suggestion callback and sets this back to
     * true. This only happens while a text listener is set, so a programmatic setText such as the
     * one in setSelectSearchKey does not request suggestions.
     */
    boolean sugTrigger = true;

    /**
     * All three constructors end in init, so the child views and listeners exist before any other
     * method runs.
     */
    public SearchTitleBar(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchTitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Looks up mSearchEt and mSearchEtDel before initListener and initInputBoard, which
     * dereference them. initHandler runs last, so handler stays null until init finishes.
     */
    private void init(Context context) {
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped. The same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3301, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3301, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // Passing this as the root attaches the layout to the bar, so the returned view is the bar
        // itself and the lookups search its new children.
        View topTab = inflate(context, R.layout.dish_manage_search_args_top_title, this);
        mSearchEt = (EditText) topTab.findViewById(R.id.et_search);
        mSearchEtDel = topTab.findViewById(R.id.et_search_del);
        cancelTv = (TextView) topTab.findViewById(R.id.dishes_search_cancel);
        initListener();
        initInputBoard();
        initHandler();
    }

    private void initHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3303, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3303, new Class[0], Void.TYPE);
        } else {
            // Delayed re-init of the soft keyboard once the window has focus
            this.handler = new Handler(getContext().getMainLooper()) {
                @Override // android.os.Handler
                public void handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3297, new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 3297, new Class[]{Message.class}, Void.TYPE);
                        return;
                    }
                    super.handleMessage(msg);
                    // Repeats the focus request and keyboard show now that the window has focus,
                    // then sets inited so onWindowFocusChanged stops scheduling.
                    SearchTitleBar.this.initInputBoard();
                    SearchTitleBar.this.inited = true;
                }
            };
        }
    }

    /**
     * Makes the field focusable, focuses it, reapplies the length limit from sugMaxLenth and asks
     * the input method to show the keyboard. It runs once from init and again from the handler
     * message.
     */
    final void initInputBoard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3302, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3302, new Class[0], Void.TYPE);
            return;
        }
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        setSugMaxLenth(this.sugMaxLenth);
        ((InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mSearchEt, 0);
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3305, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3305, new Class[0], Void.TYPE);
            return;
        }
        // The clear button empties the field. The resulting text change then hides the button
        // through refreshBtnDel.
        this.mSearchEtDel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3298, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3298, new Class[]{View.class}, Void.TYPE);
                } else {
                    SearchTitleBar.this.resetEditText();
                }
            }
        });
        this.mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3299, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3299, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Without a text listener, sugTrigger is left untouched, so a false value lasts
                // until a listener is present and a change arrives.
                if (SearchTitleBar.this.onTextChangeListener != null) {
                    // A true flag forwards the whole current text, so typing b after a reports ab.
                    // A false flag drops this one change and rearms the flag for the next one.
                    if (SearchTitleBar.this.sugTrigger) {
                        Log.i("lkk", ((Object) s) + "--trigger--" + SearchTitleBar.this.sugTrigger);
                        SearchTitleBar.this.onTextChangeListener.onTextChange(s.toString());
                    } else {
                        Log.i("lkk", ((Object) s) + "--trigger--" + SearchTitleBar.this.sugTrigger);
                        SearchTitleBar.this.sugTrigger = true;
                    }
                }
                // Runs after every change, with or without a listener, so the clear button always
                // tracks whether the field is empty.
                SearchTitleBar.this.refreshBtnDel();
            }
        });
        this.mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 3300, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 3300, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // 3 == EditorInfo.IME_ACTION_SEARCH
                if (actionId == 3) {
                    // The keyboard is hidden before the callback runs. True is returned even with
                    // no callback set, so the search action is always consumed.
                    SearchTitleBar.this.dismissInputMethod();
                    if (SearchTitleBar.this.onSearchClick != null) {
                        SearchTitleBar.this.onSearchClick.onSearchClick(SearchTitleBar.this.mSearchEt.getText().toString());
                        return true;
                    }
                    return true;
                }
                // Other editor actions return false and fall through to the default handling.
                return false;
            }
        });
    }

    /**
     * Shows the clear button only when the field holds text.
     */
    final void refreshBtnDel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3306, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3306, new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.mSearchEt.getEditableText().toString())) {
            // The button keeps its layout space.
            this.mSearchEtDel.setVisibility(View.INVISIBLE);
        } else {
            this.mSearchEtDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setText here fires afterTextChanged. The listener then gets an empty query if sugTrigger is
     * true, and the clear button is hidden.
     */
    final void resetEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3307, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3307, new Class[0], Void.TYPE);
        } else {
            this.mSearchEt.setText("");
        }
    }

    public void dismissInputMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3308, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3308, new Class[0], Void.TYPE);
            return;
        }
        // Uses the context stored in init. If the input method manager is null, nothing is hidden.
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.mSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Returns the field text exactly as it stands, untrimmed and possibly empty.
     */
    public String getSearchKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3309, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3309, new Class[0], String.class);
        }
        return this.mSearchEt.getText().toString();
    }

    public int getSugMaxLenth() {
        return this.sugMaxLenth;
    }

    public boolean isSugTrigger() {
        return this.sugTrigger;
    }

    @Override // android.view.View
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3304, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3304, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);
        // This runs on focus gain and loss alike. Each call made before the handler message has
        // run queues another message that redoes the keyboard setup after 1000 ms.
        if (!this.inited) {
            this.handler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    public void setOnSearchClick(OnSearchClick onSearchClick) {
        this.onSearchClick = onSearchClick;
    }

    /**
     * Clears sugTrigger before setText, so the resulting afterTextChanged does not request
     * suggestions for a chosen key. For a null or empty key the text is unchanged but the flag
     * stays false, so the next change that reaches a listener is dropped.
     */
    public void setSelectSearchKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3311, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3311, new Class[]{String.class}, Void.TYPE);
            return;
        }
        setSugTrigger(false);
        if (!TextUtils.isEmpty(key)) {
            this.mSearchEt.setText(key);
            // Uses the text length after filtering rather than key.length(). With a limit of 20, a
            // 25-character key is cut to 20 and the caret lands at 20, not past the end.
            this.mSearchEt.setSelection(this.mSearchEt.getText().length());
        }
    }

    /**
     * Replaces every filter on the field with this single LengthFilter and stores the value for
     * later keyboard setups. With a limit of 20, a 21st character is refused.
     */
    public void setSugMaxLenth(int sugMaxLenth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sugMaxLenth)}, this, changeQuickRedirect, false, 3310, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sugMaxLenth)}, this, changeQuickRedirect, false, 3310, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.sugMaxLenth = sugMaxLenth;
        this.mSearchEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(sugMaxLenth)});
    }

    /**
     * Setting false suppresses only the next text change that reaches a listener.
     */
    public void setSugTrigger(boolean sugTrigger) {
        this.sugTrigger = sugTrigger;
    }

    public void setTextChangeListener(OnTextChangeListener l) {
        this.onTextChangeListener = l;
    }

    /**
     * Receives the field text when the IME search action fires.
     */
    public interface OnSearchClick {
        void onSearchClick(String str);
    }

    /**
     * Receives the whole field text after each change while sugTrigger is true.
     */
    public interface OnTextChangeListener {
        void onTextChange(String str);
    }
}
