/*
 * Edits the three dimensions of a goods volume as free text. initReceivedData reads the length,
 * width and height strings from the Intent into fields, and createContentView later writes them
 * into the three edit texts. Because of that, initReceivedData must run before createContentView,
 * or the fields would still be null. Finish returns the current texts under the same keys with
 * RESULT_OK, while back just finishes.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterVolumeEditActivity extends BaseTitleActivity
{

    private EditText mEtLength;
    private EditText mEtWidth;
    private EditText mEtHeight;

    /**
     * Values received from the Intent; a missing extra leaves the field null, and the matching
     * edit text then starts empty.
     */
    private String   mLength;
    private String   mWidth;
    private String   mHeight;

    @Override
    public View createContentView()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0], View.class);
        }
        View contentView = View.inflate(this, R.layout.activity_enter_volume_edit, null);
        mEtLength = (EditText) contentView.findViewById(R.id.et_goods_volume_length);
        mEtWidth = (EditText) contentView.findViewById(R.id.et_goods_volume_width);
        mEtHeight = (EditText) contentView.findViewById(R.id.et_goods_volume_height);
        mEtLength.setText(mLength);
        mEtWidth.setText(mWidth);
        mEtHeight.setText(mHeight);
        return contentView;
    }

    @Override
    public void completeTitleView()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2828, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2828, new Class[0], Void.TYPE);
            return;
        }
        super.completeTitleView();
        // Adds the finish label to the title bar built by the base class, whose right click lands
        // in onRightClick.
        mTitle.setRightText(R.string.phrase_finish);
    }

    @Override
    public String getMidText()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2827, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2827, new Class[0], String.class);
        }
        return getResources().getString(R.string.volume);
    }

    @Override
    public void initReceivedData()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2829, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2829, new Class[0], Void.TYPE);
            return;
        }
        Intent i = getIntent();
        mLength = i.getStringExtra("key_volume_length");
        mHeight = i.getStringExtra("key_volume_height");
        mWidth = i.getStringExtra("key_volume_width");
    }

    @Override
    public void onLeftClick()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2830, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2830, new Class[0], Void.TYPE);
            return;
        }
        // Each field may hold focus, so the keyboard is dismissed through all three before
        // closing.
        Util.dismissInputMethod(mEtHeight);
        Util.dismissInputMethod(mEtWidth);
        Util.dismissInputMethod(mEtLength);
        finish();
    }

    @Override
    public void onRightClick()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2831, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2831, new Class[0], Void.TYPE);
            return;
        }
        Util.dismissInputMethod(mEtHeight);
        Util.dismissInputMethod(mEtWidth);
        Util.dismissInputMethod(mEtLength);
        // The texts are returned exactly as typed, with no trimming or numeric check; an empty
        // field comes back as "" rather than null.
        String mLeng = mEtLength.getEditableText().toString();
        String mWid = mEtWidth.getEditableText().toString();
        String mHei = mEtHeight.getEditableText().toString();
        Intent i = new Intent();
        // The keys match those read in initReceivedData, so a caller can pass the result straight
        // into a later launch.
        i.putExtra("key_volume_width", mWid);
        i.putExtra("key_volume_height", mHei);
        i.putExtra("key_volume_length", mLeng);
        setResult(RESULT_OK, i);
        finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
