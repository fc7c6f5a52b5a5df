/*
 * Full-screen popup for editing a dish's text description, with a live counter of characters left
 * out of 300. show places it under the status bar and fills the editor; saving non-empty text
 * passes it to the presenter's modifyDesc and closes at once. The back button instead goes through
 * a confirmation dialog warning that the entered text will not be kept.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;

public class DishDescPopWindow {

    PopupWindow mPopwindow;


    Button mBtnSave;
    Button mBtnBack;

    EditText mEtDesc;
    TextView mTvWordsLeft;

    View mAnchor;
    Context mContext;


    /**
     * Looks up the platform status bar height resource by name; if no id is found (0), it returns
     * 0, and the popup then starts at the very top.
     */
    public static int getStatusHeight() {
        int result = 0;
        int resourceId = DuApp.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = DuApp.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    DishEnterPresenter mPresenter;

    DishDescPopWindow(Context context, View anchor, DishEnterPresenter presenter) {
        mContext = context;
        mAnchor = anchor;
        mPresenter = presenter;

        init();
    }

    private void init() {
        mPopwindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the full-size window may extend past the screen edge when show
        // offsets it by the status bar height.
        mPopwindow.setClippingEnabled(false);
        mPopwindow.setOutsideTouchable(true);
        // Focusable is needed for the EditText inside the popup to take keyboard input.
        mPopwindow.setFocusable(true);

        View view = View.inflate(mContext, R.layout.layout_dish_desc, null);
        mPopwindow.setContentView(view);

        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mBtnSave = (Button) view.findViewById(R.id.btn_save);

        mEtDesc = (EditText) view.findViewById(R.id.et_desc);
        mTvWordsLeft = (TextView) view.findViewById(R.id.tv_words_left);
        // Matches 300 minus the length of an empty field.
        mTvWordsLeft.setText("300");

        mBtnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blank text is refused with a toast and the popup stays open; on success the
                // popup closes directly, bypassing the confirmation in dismiss.
                if (!TextUtils.isEmpty(mEtDesc.getText())) {
                    mPresenter.modifyDesc(mEtDesc.getText().toString());
                    mPopwindow.dismiss();
                }
                else {
                    AlertMessage.show("请输入菜品描述");
                }
            }
        });
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 300 minus the length; for example 120 characters shows 180.
                mTvWordsLeft.setText("" + (300 - s.length()));
                // 限制输入内容--满300字后 自动弹土司
                if (300 - s.length() == 0) {
                    AlertMessage.show("最多300字");
                }
            }
        });
    }

    /**
     * Does not close right away: it opens a confirmation dialog, and only its OK button closes
     * both the dialog and the popup, discarding the text.
     */
    public void dismiss() {
        final ComDialog dialog = new ComDialog(mContext);
        ((TextView) dialog.getContentView()).setText("您确定要退出菜品描述？\n 已录入的内容将不会保存");
        dialog.setOkClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog.dismiss();
                mPopwindow.dismiss();
            }
        });
        dialog.show();
    }

    public boolean isShowing() {
        return mPopwindow.isShowing();
    }

    public void show(String desc) {
        // The y offset of the status bar height keeps the content below the status bar; setting
        // the text afterwards also fires afterTextChanged, so the counter reflects the loaded
        // description.
        mPopwindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, 0, getStatusHeight());
        mEtDesc.setText(desc);
    }
}
