/*
 * Positive action of the exit dialog. It closes the dialog, sets result code 1 and finishes, the
 * same code a successful publish sets.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

class CreateSpecialEventActivity$7 implements DialogInterface.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$7(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$0.dismissExitDialog();
        this.this$0.setResult(1);
        this.this$0.finish();
    }
}
