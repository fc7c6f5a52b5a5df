/*
 * Lets the user type one stock number and apply it to a list of dish ids handed in by the caller,
 * then returns the outcome to the calling activity. startChangeInventoryActivityForresult puts the
 * ids and request code into the Intent, and createContentView builds the screen, wires the save
 * button and copies the ids into dishes. onResume attaches mTextWatcher, which parses and caps the
 * field into the shared number string. On save, dishes and number go to
 * NetInterface.batchsetStock; on success the activity returns RESULT_OK with the ids and new
 * stock, then finishes. Most methods first let PatchProxy run a registered hot patch in place of
 * their own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.dishmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangeInventoryActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    Button mBtnSave;
    EditText mEtInventory;
    /**
     * Stock value as a decimal string, written only by mTextWatcher; it stays null until the
     * watcher first runs, which the save handler checks for.
     */
    String number;
    /**
     * Dish ids to update, filled in createContentView from the "dishes" extra; left empty when
     * that extra is missing.
     */
    List<String> dishes;
    /**
     * Request code read from the launching Intent, or -1 when it was not supplied.
     */
    int mRequestCode;

    /**
     * The same requestCode is stored as an extra and passed to startActivityForResult, so the
     * caller's onActivityResult can match the RESULT_OK intent this screen sets on success.
     */
    public static void startChangeInventoryActivityForresult(Activity activity,
                                                             String[] dishes,int requestCode) {
        // When PatchProxy reports a patch for this method, the patch runs and the original body is
        // skipped; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(new Object[]{activity, dishes, new Integer(requestCode)}, null, changeQuickRedirect, true, 3087, new Class[]{Activity.class, String[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, dishes, new Integer(requestCode)}, null, changeQuickRedirect, true, 3087, new Class[]{Activity.class, String[].class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Intent intent = new Intent(activity,ChangeInventoryActivity.class);
        intent.putExtra("dishes", dishes);
        intent.putExtra("requestCode",requestCode);
        activity.startActivityForResult(intent,
                requestCode);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3086, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3086, new Class[0], View.class);
        } else {
            View view = View.inflate(this, R.layout.activity_change_inventory, null);
            mEtInventory = (EditText) view.findViewById(R.id.et_inventory);
            mBtnSave = (Button) view.findViewById(R.id.btn_save);
            mBtnSave.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3083, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3083, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // number holds whatever mTextWatcher last stored. If the field has not
                        // been edited yet, it is read from the field now.
                        if (number == null) {
                            mTextWatcher.afterTextChanged(mEtInventory.getText());
                        }
                        // The ids and number are read when the button is clicked, so the request
                        // carries the field's value at that moment.
                        NetInterface.batchsetStock(dishes, number, new NetCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCallFailure(Call call, IOException e) {
                                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 3082, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 3082, new Class[]{Call.class, IOException.class}, Void.TYPE);
                                } else {
                                    // Network-level failures get only the NetCallback base
                                    // handling; no alert is shown here.
                                    super.onCallFailure(call, e);
                                }
                            }

                            /**
                             * 请求失败回调。
                             *
                             * @param code    错误码。
                             * @param message 错误文本。
                             */
                            @Override
                            public void onRequestFailure(int code, String message, Object data) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 3081, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 3081, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                } else {
                                    super.onRequestFailure(code, message, data);
                                    // Only an empty message triggers this fallback alert; a
                                    // non-empty message gets no alert from this method.
                                    if (TextUtils.isEmpty(message)) {
                                        AlertMessage.show("设置失败,请稍后再试");
                                    }
                                }
                            }

                            /**
                             * 请求成功回调。
                             *
                             * @param code    错误码。
                             * @param message 错误文本。
                             * @param data    返回数据。
                             */
                            @Override
                            public void onRequestSuccess(int code, String message, Object data) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 3080, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 3080, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
                                } else {
                                    AlertMessage.show("批量设置成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("change_success", true);
                                    // The list is copied into a String[] sized to dishes.size(),
                                    // so the ids go back under "change_inventory_ids" in the same
                                    // array form they arrived in.
                                    String[] dishids = new String[dishes.size()];
                                    dishes.toArray(dishids);
                                    intent.putExtra("change_inventory_ids", dishids);
                                    // The stock actually sent is returned, so after a cap or parse
                                    // failure the caller gets "99999" or "0" rather than the typed
                                    // text.
                                    intent.putExtra("changed_inventory", number);
                                    ChangeInventoryActivity.this.setResult(RESULT_OK, intent);
                                    ChangeInventoryActivity.this.finish();
                                }
                            }
                        });
                    }
                }
            });
            dishes = new ArrayList<>();
            String[] dishids = getIntent().getStringArrayExtra("dishes");
            // Defaults to -1 if the launcher did not set "requestCode".
            mRequestCode = getIntent().getIntExtra("requestCode",-1);
            if (dishids != null) {
                for (String ids : dishids) {
                    dishes.add(ids);
                }
            }
            return view;
        }
    }

    @Override
    public String getMidText() {
        return "批量修改库存";
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3088, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3088, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            mEtInventory.requestFocus();
            // Removing before adding keeps repeated onResume calls from stacking duplicate
            // watchers on the field.
            mEtInventory.removeTextChangedListener(mTextWatcher);
            mEtInventory.addTextChangedListener(mTextWatcher);
            // The keyboard request runs once on the Timer's thread after 500 ms; the task cancels
            // its own timer, which ends that thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3084, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3084, new Class[0], Void.TYPE);
                    } else {
                        InputMethodManager inputManager = (InputMethodManager) mEtInventory.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEtInventory, 0);
                        timer.cancel();
                    }
                }
            }, 500);
        }
    }

    /**
     * Only afterTextChanged does work; it keeps number in step with the field after every edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 3085, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 3085, new Class[]{Editable.class}, Void.TYPE);
            } else {
                try {
                    int inventory = Integer.parseInt(s.toString());
                    // Example: typing 123456 parses above 99999, so the field is rewritten to
                    // "99999", the cursor moves past its five digits, and number becomes "99999".
                    if (inventory > 99999) {
                        inventory = 99999;
                        // The watcher is detached during setText so the rewrite does not call back
                        // into this method, then reattached.
                        mEtInventory.removeTextChangedListener(mTextWatcher);
                        mEtInventory.setText("99999");
                        mEtInventory.requestFocus();
                        mEtInventory.setSelection(5);
                        mEtInventory.addTextChangedListener(mTextWatcher);
                    }
                    number = String.valueOf(inventory);
                } catch (Exception e) {
                    e.printStackTrace();
                    number = "0";
                }
            }
        }
    };

}
