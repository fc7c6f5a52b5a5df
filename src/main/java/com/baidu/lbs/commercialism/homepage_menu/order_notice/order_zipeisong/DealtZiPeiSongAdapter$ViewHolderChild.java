package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;

/**
 * Caches a child row's card so rebinding skips findViewById.
 */
public class DealtZiPeiSongAdapter$ViewHolderChild {
    final DealtZiPeiSongAdapter adapter;
    OrderViewSimpleCard orderViewSimpleCard;

    DealtZiPeiSongAdapter$ViewHolderChild(DealtZiPeiSongAdapter dealtZiPeiSongAdapter) {
        this.adapter = dealtZiPeiSongAdapter;
    }
}
