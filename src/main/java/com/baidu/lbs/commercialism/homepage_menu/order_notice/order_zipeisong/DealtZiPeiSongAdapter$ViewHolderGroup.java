package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.widget.TextView;

/**
 * Caches a group row's date label between binds.
 */
public class DealtZiPeiSongAdapter$ViewHolderGroup {
    final DealtZiPeiSongAdapter adapter;
    TextView dateView;

    DealtZiPeiSongAdapter$ViewHolderGroup(DealtZiPeiSongAdapter dealtZiPeiSongAdapter) {
        this.adapter = dealtZiPeiSongAdapter;
    }
}
