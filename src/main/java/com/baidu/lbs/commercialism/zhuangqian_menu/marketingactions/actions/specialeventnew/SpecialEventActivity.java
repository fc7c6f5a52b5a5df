/*
 * Hosts the special-event flow as two stacked fragments, a create page and a select page, with
 * this activity acting as the view for a SpecialEventPresenter. The fragments are looked up by tag
 * first, so after the activity is recreated the existing instances are reused instead of being
 * added again. Switching pages is done by showing one fragment and hiding the other, and
 * currentFragment records which one is visible. Back presses don't close the activity directly:
 * they go to the presenter, which picks the page-specific handling.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.guidepop.GuidePopAnnotation;

/**
 * Description: 特色活动界面
 */
@GuidePopAnnotation(
        key = "SpecialEventActivity",
        drawableId = R.drawable.icon_guide_img_notice,
        version = "4.4.3"
)
public class SpecialEventActivity extends BaseActivity implements SpecialEventContract.ISpecialEventView {

    public static final String CREATE_FRAGMENT_TAG = "CREATE";
    public static final String SELECT_FRAGMENT_TAG = "SELECT";

    private SpecialEventPresenter specialEventPresenter;

    SpecialEventCreateFragment createFragment;
    SpecialEventSelectFragment selectFragment;
    FragmentManager fragmentManager;
    ComDialog createBackDialog;
    ComDialog selectBackDialog;
    /**
     * Set only by showCreateFragment and showSelectFragment, and read by onBackPressed to route
     * the back press.
     */
    private String currentFragment;

    private void hideInput() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public SpecialEventPresenter getPresenter() {
        return specialEventPresenter;
    }

    @Override
    public void onBackPressed() {
        // Any value other than the create tag, including one that is still unset, is treated as
        // the select page.
        if (CREATE_FRAGMENT_TAG.equals(currentFragment)) {
            specialEventPresenter.finishCreateFragment();
        } else {
            specialEventPresenter.finishSelectFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, and from this point on getPresenter
        // returns it to the fragments.
        specialEventPresenter = new SpecialEventPresenter(this);

        // 创建页与选择页两个 fragment 叠放，通过 show/hide 切换
        fragmentManager = getFragmentManager();
        createFragment = (SpecialEventCreateFragment) fragmentManager.findFragmentByTag(CREATE_FRAGMENT_TAG);
        selectFragment = (SpecialEventSelectFragment) fragmentManager.findFragmentByTag(SELECT_FRAGMENT_TAG);
        // If either tag is missing, both fragments are built and added together, so the show/hide
        // calls always have two fragments to work with.
        if (createFragment == null || selectFragment == null) {
            createFragment = new SpecialEventCreateFragment();
            selectFragment = new SpecialEventSelectFragment();
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, createFragment, CREATE_FRAGMENT_TAG)
                    .add(android.R.id.content, selectFragment, SELECT_FRAGMENT_TAG)
                    .commit();
        }

        // The create page is always the one shown first, even after the activity is recreated.
        showCreateFragment();
    }

    @Override
    public void onCreateSuccess() {
        finish();
    }

    @Override
    public void showCreateBackDialog() {
        // The confirmation dialog is built lazily on first use and then reused on every later back
        // press.
        if (createBackDialog == null) {
            createBackDialog = new ComDialog(this);
            createBackDialog.getContentView().setText("放弃创建此活动?");
            createBackDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming closes the whole activity and abandons the event being created.
                    finish();
                }
            });
        }
        createBackDialog.show();
    }

    @Override
    public void showCreateFragment() {
        // The soft keyboard is closed only when some view has focus, because the window token
        // comes from the focused view.
        hideInput();
        fragmentManager.beginTransaction().show(createFragment).hide(selectFragment).commit();
        currentFragment = CREATE_FRAGMENT_TAG;
    }

    @Override
    public void showSelectFragment() {
        fragmentManager.beginTransaction().show(selectFragment).hide(createFragment).commit();
        currentFragment = SELECT_FRAGMENT_TAG;
    }
}
