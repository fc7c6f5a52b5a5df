/*
 * Lets the user search for a brand by typing and returns the chosen Brand to the calling screen.
 * Each edit in mBrandEt goes to getSugBrand, which either clears the list locally or asks
 * NetInterface for suggestions. A reply is applied only if the field still holds the text it was
 * requested for; it then lands in mBrandList, and refresh() hands that list to the adapter.
 * Tapping a row passes its Brand to onDoneClick, which sets it as the RESULT_OK extra and
 * finishes. mBrandList is the state shared between the reply callbacks and refresh().
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Brand;
import com.baidu.lbs.net.type.BrandList;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComListView;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class EditBrandActivity extends BaseActivity {
    /**
     * Static patch hook read by every method's guard; while it is unset, each method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleTopView mTitleTopView;

    /**
     * Package-private so the anonymous callbacks can read it, both to hide the keyboard and to
     * compare a reply's query with the current text.
     */
    EditText mBrandEt;

    private View mHintBrandList;
    private ComListView mListView;

    /**
     * Latest applied suggestions; set to null when the field is emptied, so readers must handle
     * null as well as an empty list.
     */
    List<Brand> mBrandList;
    private BrandAdapter mAdapter;

    private View.OnClickListener mOnLeftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When PatchProxy reports a replacement for this method, the call is dispatched to it
            // and the body below is skipped; the same guard opens every method in this class.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2744, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2744, new Class[]{View.class}, Void.TYPE);
                return;
            }

            // Hides the keyboard before leaving; no result is set here, so the caller receives
            // Android's default RESULT_CANCELED.
            Util.dismissInputMethod(mBrandEt);
            finish();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2745, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2745, new Class[]{Editable.class}, Void.TYPE);
                return;
            }

            // Every edit, deletions included, leads to its own getSugBrand call.
            String en = s.toString();
            getSugBrand(en);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2746, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2746, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }

            // The item comes from the list's adapter; anything that is not a Brand, null included,
            // is ignored and the screen stays open.
            Object selectedItem = parent.getItemAtPosition(position);
            if (selectedItem instanceof Brand) {
                Brand brand = (Brand) selectedItem;
                onDoneClick(brand);
            }
        }
    };

    private NetCallback<BrandList> mBrandCallback = new NetCallback<BrandList>() {
        @Override
        public void onRequestSuccess(int code, String firstMsg, BrandList ret) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), firstMsg, ret}, this, changeQuickRedirect, false, 2747, new Class[]{Integer.TYPE, String.class, BrandList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), firstMsg, ret}, this, changeQuickRedirect, false, 2747, new Class[]{Integer.TYPE, String.class, BrandList.class}, Void.TYPE);
                return;
            }

            // A null reply leaves the previously shown suggestions in place.
            if (ret != null) {
                mBrandList = ret.brand_list;
                refresh();
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2748, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2748, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_brand);
        init();
    }

    final void getSugBrand(String en) {
        if (PatchProxy.isSupport(new Object[]{en}, this, changeQuickRedirect, false, 2749, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{en}, this, changeQuickRedirect, false, 2749, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Empty text clears the list without any network call, so deleting the last character
        // empties the suggestions at once.
        if (TextUtils.isEmpty(en)) {
            mBrandList = null;
            refresh();
        }
        else {
            // The text is captured so the reply can be matched against the field later; e.g.
            // typing "ab" then "abc" sends two requests, and a reply for "ab" arriving while the
            // field shows "abc" fails the check.
            final String query = en;
            NetInterface.getSugBrand(en, new NetCallback<BrandList>() {
                @Override
                public void onRequestSuccess(int code, String firstMsg, BrandList ret) {
                    // Replies for text that is no longer in the field are dropped.
                    if (query.equals(mBrandEt.getText().toString())) {
                        // Delegating to mBrandCallback keeps the null check and the list update in
                        // one place.
                        mBrandCallback.onRequestSuccess(code, firstMsg, ret);
                    }
                }
            });
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2750, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2750, new Class[0], Void.TYPE);
            return;
        }

        mTitleTopView = (TitleTopView) findViewById(R.id.title_top_view);
        mTitleTopView.setTitle(R.string.edit_brand_title);
        mTitleTopView.setLeftImageRes(R.drawable.store_title_back);
        mTitleTopView.setOnLeftClickListener(mOnLeftClickListener);

        mBrandEt = (EditText) findViewById(R.id.et_brand);
        mBrandEt.addTextChangedListener(mTextWatcher);

        mHintBrandList = findViewById(R.id.hint_brand_list);
        mListView = (ComListView) findViewById(R.id.brand_list);
        mListView.setOnItemClickListener(mOnItemClickListener);

        // refresh() calls mAdapter, so it must exist before any suggestion reply is applied.
        mAdapter = new BrandAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    final void onDoneClick(Brand selectedBrand) {
        if (PatchProxy.isSupport(new Object[]{selectedBrand}, this, changeQuickRedirect, false, 2751, new Class[]{Brand.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedBrand}, this, changeQuickRedirect, false, 2751, new Class[]{Brand.class}, Void.TYPE);
            return;
        }

        Util.dismissInputMethod(mBrandEt);

        Intent data = new Intent();
        // Compiles only because Brand is Parcelable or Serializable, the types putExtra accepts;
        // the caller reads it back under Constant.KEY_BRAND.
        data.putExtra(Constant.KEY_BRAND, selectedBrand);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2752, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2752, new Class[0], Void.TYPE);
            return;
        }

        // The adapter receives null as well as real lists, since getSugBrand clears mBrandList to
        // null.
        mAdapter.setGroup(mBrandList);
        // The hint view is visible only when at least one brand is listed: 0 results hides it, 3
        // results shows it.
        if (mBrandList == null || mBrandList.size() == 0) {
            Util.hideView(mHintBrandList);
        }
        else {
            Util.showView(mHintBrandList);
        }
    }
}
