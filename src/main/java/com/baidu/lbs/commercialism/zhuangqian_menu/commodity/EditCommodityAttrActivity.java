/*
 * Lets the user edit one commodity attribute, made of a name and a list of values, and hand it
 * back to the caller. init reads three things from the launching Intent: the attribute to edit,
 * the list of attributes the user can choose from, and a position. refresh then copies the
 * attribute into the name and value views. Tapping the name opens a pop-up of the choosable
 * attributes, and confirming a choice replaces mAttr and refreshes the views. The finish button
 * validates the name and values, writes them into mAttr and returns it with the same position,
 * while cancel finishes without a result.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.type.CommodityAttr;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.lbs.widget.commodity.CommodityAttrValueView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class EditCommodityAttrActivity extends BaseActivity
{
    /**
     * Kept in a field so that any open pop-up can be dismissed before a new one is shown, and so
     * its selection can still be read after OK is tapped.
     */
    CommodityAttrPopWindow mAttrPopWindow;

    /**
     * Attribute being edited; init creates a new empty CommodityAttr when the Intent carries none,
     * so later code can dereference it without a null check.
     */
    CommodityAttr mAttr;

    TitleTopView mTitleTopView;

    TextView     mAttrNameView;

    private CommodityAttrValueView mAttrValueView;

    /**
     * Attributes offered in the pop-up; null when the extra is absent, in which case tapping the
     * name opens nothing.
     */
    private List<CommodityAttr>    mAttrList;

    /**
     * Passed back unchanged in the result so the caller can tell which of its entries was edited;
     * -1 when the Intent lacks the extra.
     */
    private int                    mPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // When a hot patch is registered for this method, PatchProxy runs it in place of the body
        // below and the method returns; the same guard opens every method and listener in these
        // files.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2757, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2757, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_editattr);
        init();
    }

    private void init()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2758, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2758, new Class[0], Void.TYPE);
            return;
        }
        Intent i = getIntent();
        mAttrList = (List<CommodityAttr>) i.getSerializableExtra(Constant.KEY_COMMODITY_ATTR_LIST);
        mPosition = i.getIntExtra("key_position", -1);
        Serializable obj = i.getSerializableExtra(Constant.KEY_COMMODITY_ATTR);
        // The instanceof test also rejects a missing extra, since null is never an instance.
        if (obj instanceof CommodityAttr)
        {
            mAttr = (CommodityAttr) obj;
        }
        if (mAttr == null)
        {
            mAttr = new CommodityAttr();
        }

        mTitleTopView = (TitleTopView) findViewById(R.id.title_top);
        mTitleTopView.setTitle(R.string.commodity_attr);
        mTitleTopView.setLeftText(R.string.cancel);
        mTitleTopView.setRightText(R.string.phrase_finish);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);
        mTitleTopView.setOnRightClickListener(mOnRightClickListener);

        mAttrNameView = (TextView) findViewById(R.id.attr_value);
        mAttrNameView.setOnClickListener(mOnClickListener);

        mAttrValueView = (CommodityAttrValueView) findViewById(R.id.attrsvalues);

        // Runs last because it needs both the views found above and a non-null mAttr.
        refresh();
    }

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2753, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2753, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Util.dismissInputMethod(mTitleTopView);
            finish();
        }
    };

    private View.OnClickListener mOnRightClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2754, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2754, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Util.dismissInputMethod(mTitleTopView);
            onRightClick();
        }
    };

    /**
     * Checks the name before the values, so when both are empty only the missing-name message
     * appears. For example, a name of "   " trims to "" and shows attr_title_null. Only when both
     * pass is mAttr updated in place and returned with RESULT_OK.
     */
    final void onRightClick()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2759, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2759, new Class[0], Void.TYPE);
            return;
        }
        String attrName = mAttrNameView.getText().toString().trim();
        List<String> attrValue = mAttrValueView.getValues();
        if (TextUtils.isEmpty(attrName))
        {
            AlertMessage.show(R.string.attr_title_null);
        }
        else if (attrValue == null || attrValue.size() == 0)
        {
            AlertMessage.show(R.string.attr_content_null);
        }
        else
        {
            mAttr.property_name = attrName;
            mAttr.reference = attrValue;

            Intent i = new Intent();
            i.putExtra(Constant.KEY_COMMODITY_ATTR, mAttr);
            // Echoes the position received in init so the caller can put the attribute back in the
            // same slot.
            i.putExtra("key_position", mPosition);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2755, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2755, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The shared listener reacts only to the name view; clicks from any other view are
            // ignored.
            if (v == mAttrNameView)
            {
                Util.dismissInputMethod(mTitleTopView);
                // 显示属性选择
                showAttrPopWindow();
            }
        }
    };

    /**
     * Pushes mAttr into the views; called once from init and again after each pop-up choice.
     * Values typed into the value view are overwritten here.
     */
    final void refresh()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2760, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2760, new Class[0], Void.TYPE);
            return;
        }
        mAttrNameView.setText(mAttr.property_name);
        mAttrValueView.setValues(mAttr.reference);
    }

    /**
     * Closes any open pop-up first, so at most one is shown. With a null or empty list nothing
     * opens. Otherwise the list is copied into an array of equal length for setAttrs; for example,
     * three attributes give indices 0 to 2.
     */
    final void showAttrPopWindow()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2761, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2761, new Class[0], Void.TYPE);
            return;
        }
        dismissAttrPopWindow();
        if (mAttrList != null && mAttrList.size() > 0)
        {
            CommodityAttr[] list = new CommodityAttr[mAttrList.size()];
            for(int i = 0; i < mAttrList.size(); i++)
            {
                list[i] = mAttrList.get(i);
            }
            // The root view of the title bar serves as the window the pop-up attaches to.
            mAttrPopWindow = new CommodityAttrPopWindow(EditCommodityAttrActivity.this, mTitleTopView.getRootView());
            mAttrPopWindow.setAttrs(list);
            mAttrPopWindow.setOnOkClickListener(mAttrOkClickListener);
            mAttrPopWindow.show();
        }
    }

    final void dismissAttrPopWindow()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2762, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2762, new Class[0], Void.TYPE);
            return;
        }
        if (mAttrPopWindow != null)
        {
            mAttrPopWindow.dismiss();
        }
    }

    /**
     * Dismissing does not clear mAttrPopWindow, so the selection can still be read after it
     * closes. A non-null selection replaces mAttr entirely, so a name or values entered but not
     * yet confirmed are lost.
     */
    private View.OnClickListener mAttrOkClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2756, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2756, new Class[]{View.class}, Void.TYPE);
                return;
            }
            dismissAttrPopWindow();
            if (mAttrPopWindow != null)
            {
                CommodityAttr attr = mAttrPopWindow.getSelectedAttr();
                if (attr != null)
                {
                    mAttr = attr;
                    refresh();
                }
            }
        }
    };

    /**
     * Consulted by each PatchProxy guard in this class to find a registered patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
