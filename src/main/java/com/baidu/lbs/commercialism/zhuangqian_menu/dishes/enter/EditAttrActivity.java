/*
 * Lets a user edit one dish attribute group, meaning its name and list of values, and hand it back
 * to the calling screen. startDishAttributesActivity puts the starting Attr, the mode and that
 * Attr's name into the intent. init reads the Attr back, or makes an empty one, and refresh copies
 * it into the name field and value view. Cancel closes with no data. Save runs onRightClick, which
 * checks the inputs, writes them into the same Attr and returns it with the position, mode and
 * original name taken from the launching intent.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.Attr;
import com.baidu.lbs.net.type.AttrValue;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.enter.EditAttrValueView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class EditAttrActivity extends BaseActivity {
    /**
     * Every method in this class checks it first: when PatchProxy.isSupport accepts it for that
     * method's index, the arguments go to PatchProxy.accessDispatch and the method returns without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Modes of the dish entry screen's request: add a new entry (started on a template) or edit
     * the one the screen names by its name. Both come back with the result, with the name the
     * entry had before, so the caller can find it again.
     */
    public static final int EDIT_STATUS_ADD = 0;
    public static final int EDIT_STATUS_EDIT = 1;
    /**
     * The spec editor uses 100, so a caller that starts both editors can tell their results apart
     * by this code.
     */
    public static final int REQUEST_CODE_DISH_ATTR = 101;
    /**
     * Written by the starter and copied unchanged into the result by onRightClick; if the start
     * intent lacks them, the result carries EDIT_STATUS_ADD and a null name.
     */
    public static final String KEY_EDIT_STATUS = "key_edit_status";
    public static final String KEY_ORIGIN_NAME = "key_origin_name";

    /**
     * Opens the editor from the dish entry screen: on the entry to edit in EDIT_STATUS_EDIT, on
     * the template in EDIT_STATUS_ADD. The result comes to activity.onActivityResult under
     * REQUEST_CODE_DISH_ATTR.
     */
    public static void startDishAttributesActivity(Activity activity, Attr edited, Attr template, int editStatus) {
        // Any mode other than EDIT_STATUS_EDIT picks the template. Either argument may be null,
        // and then init falls back to an empty Attr and no original name is sent.
        Attr start = editStatus == EDIT_STATUS_EDIT ? edited : template;
        Intent intent = new Intent(activity, EditAttrActivity.class);
        intent.putExtra("key_attr", start);
        intent.putExtra(KEY_EDIT_STATUS, editStatus);
        intent.putExtra(KEY_ORIGIN_NAME, start == null ? null : start.name);
        activity.startActivityForResult(intent, REQUEST_CODE_DISH_ATTR);
    }
    /**
     * Stays -1 unless the start intent carries key_position, and is passed back unchanged in the
     * result.
     */
    private int mPosition = -1;
    /**
     * Never null after init. onRightClick sets name and value on this same object before returning
     * it.
     */
    private Attr mAttr;

    private TitleTopView mTitleTopView;
    private EditText mAttrNameView;
    private EditAttrValueView mAttrValueView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3448, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3448, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before init, because init looks up its views with
        // findViewById.
        setContentView(R.layout.activity_dishes_edit_attr);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3449, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3449, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("key_position", -1);
        // The instanceof test turns away both a missing extra and an extra of another type, so
        // either case ends in a new Attr.
        Serializable serializable = intent.getSerializableExtra("key_attr");
        if (serializable instanceof Attr) {
            mAttr = (Attr) serializable;
        }
        if (mAttr == null) {
            mAttr = new Attr();
        }
        mTitleTopView = findViewById(R.id.header_title_bar);
        mTitleTopView.setTitle(R.string.dishes_edit_attr_title);
        mTitleTopView.setLeftText(R.string.common_cancel);
        mTitleTopView.setRightText(R.string.common_save);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);
        mAttrNameView = findViewById(R.id.name_text_view);
        mAttrValueView = findViewById(R.id.value_text_view);
        // Runs last, because it writes into the views found just above.
        refresh();
    }

    /**
     * Built when the object is created, before onCreate, but they only call back into the activity
     * when clicked, and by then init has set up the views.
     */
    private View.OnClickListener mOnLeftClickListener = new CancelClickListener(this);

    private View.OnClickListener mOnRightClickListener = new SaveClickListener(this);

    final void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3450, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3450, new Class[0], Void.TYPE);
            return;
        }
        // The name is trimmed, so a name of only spaces counts as empty. The name is checked
        // first, then the values; only the first failure shows a message, and the screen stays
        // open.
        String attrName = mAttrNameView.getText().toString().trim();
        List<AttrValue> attrValues = mAttrValueView.getValues();
        if (TextUtils.isEmpty(attrName)) {
            AlertMessage.show(R.string.dishes_edit_attr_group_no_name);
        } else if (attrValues == null || attrValues.size() == 0) {
            AlertMessage.show(R.string.dishes_edit_attr_no_value);
        } else {
            mAttr.name = attrName;
            mAttr.value = attrValues;
            // 保存属性
            Intent intent = new Intent();
            intent.putExtra("key_attr", mAttr);
            intent.putExtra("key_position", mPosition);
            // Mode and original name are read again from the launching intent, not from fields,
            // with EDIT_STATUS_ADD and null as defaults.
            intent.putExtra(KEY_EDIT_STATUS, getIntent().getIntExtra(KEY_EDIT_STATUS, EDIT_STATUS_ADD));
            intent.putExtra(KEY_ORIGIN_NAME, getIntent().getStringExtra(KEY_ORIGIN_NAME));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3451, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3451, new Class[0], Void.TYPE);
            return;
        }
        mAttrNameView.setText(mAttr.name);
        mAttrValueView.setValues(mAttr.value);
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no data.
     */
    public static class CancelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final EditAttrActivity activity;

        CancelClickListener(EditAttrActivity editAttrActivity) {
            this.activity = editAttrActivity;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3446, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3446, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.activity.finish();
        }
    }

    /**
     * Only forwards to onRightClick, which alone decides whether the screen finishes.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final EditAttrActivity activity;

        SaveClickListener(EditAttrActivity editAttrActivity) {
            this.activity = editAttrActivity;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3447, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3447, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.activity.onRightClick();
        }
    }
}
