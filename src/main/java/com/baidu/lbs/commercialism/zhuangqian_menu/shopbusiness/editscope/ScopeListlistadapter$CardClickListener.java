package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.editscope;

import com.baidu.lbs.net.type.DeliveryRegion$Distribution;

public interface ScopeListlistadapter$CardClickListener {

        /**
         * Called only after the user confirms the delete dialog.
         */
        void onDeleteClick(DeliveryRegion$Distribution model);

        /**
         * Called when a range row is tapped.
         */
        void onCardClick(DeliveryRegion$Distribution model);
    }
