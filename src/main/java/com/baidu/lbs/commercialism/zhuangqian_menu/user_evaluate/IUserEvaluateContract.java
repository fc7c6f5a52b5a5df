package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate;

/**
 * Codes for the comment filter buttons. Each value must stay distinct.
 */
public interface IUserEvaluateContract {

    int BUTTON_ALL_COMMENT = 1;
    int BUTTON_POSITIVE_COMMENT = 2;
    int BUTTON_NEUTRAL_COMMENT = 3;
    int BUTTON_NEGATIVE_COMMENT = 4;
    int BUTTON_STICKABLE_COMMENT = 5;
    int BUTTON_UNREPLIED_NEGATIVE_COMMENT = 6;
    int BUTTON_UNREPLIED_COMMENT = 7;
    int BUTTON_REPLIED_COMMENT = 8;
}
