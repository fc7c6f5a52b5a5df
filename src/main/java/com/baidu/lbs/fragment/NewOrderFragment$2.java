/*
 * Stores the checked tab index on the fragment, then calls refreshPage, which reads that index, so
 * the assignment must come first.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.widget.TitleTabView;

class NewOrderFragment$2 implements TitleTabView.OnTabCheckListener {

    NewOrderFragment$2(NewOrderFragment newOrderFragment) {
        fragment = newOrderFragment;
    }

    @Override
    public void onCheck(int position) {
        fragment.mCurPage = position;
        fragment.refreshPage();
    }

    final NewOrderFragment fragment;
}
