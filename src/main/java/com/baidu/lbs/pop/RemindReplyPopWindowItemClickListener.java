/*
 * Handles a pick in the reminder reply list by closing the window first. An item whose status is
 * "99" then opens the custom reply editor. Any other item is sent as a reply, with its status as
 * the reply id and its text as the content.
 */
package com.baidu.lbs.pop;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.OrderOptionElementItem;

class RemindReplyPopWindowItemClickListener implements AdapterView.OnItemClickListener {
    final RemindReplyPopWindow owner;

    RemindReplyPopWindowItemClickListener(RemindReplyPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.dismiss();
        OrderOptionElementItem element = (OrderOptionElementItem)parent.getItemAtPosition(position);
        // A null item only closes the window.
        if(element != null){
            if("99".equals(element.status)){
                owner.showEditPopWindow();
            } else {
                owner.replyRemind(element.status,  element.text);
            }
        }
    }
}
