package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.view;

public interface UserEvaluateHeaderView$HeaderViewOnClickListener {
    public abstract void onCheckChanged (boolean isChecked);
    /**
     * type is one of the header's tab codes, 1 to 8.
     */
    public abstract void onTabClick (int type);
    public abstract void onUselessClick ();

}
