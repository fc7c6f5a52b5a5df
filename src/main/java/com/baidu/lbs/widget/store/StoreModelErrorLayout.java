/*
 * Full-size white error panel with a retry button, shown when a load fails. Construction inflates
 * the failure layout and registers the panel itself as the button's click handler. A click on the
 * button is forwarded to refreshNetData of whatever StoreShowErrorListener has been set; without a
 * listener the click does nothing.
 */
package com.baidu.lbs.widget.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StoreModelErrorLayout extends RelativeLayout implements View.OnClickListener {

    private Button retryBtn;
    private Context context;
    private StoreShowErrorListener storeShowErrorListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    public StoreModelErrorLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StoreModelErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7923, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7923, new Class[0], Void.TYPE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
            // The panel asks to fill its parent in both directions, using LinearLayout params.
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            View rootView = inflate(context, R.layout.store_model_load_fail_layout, this);
            retryBtn = (Button)rootView.findViewById(R.id.reload_btn);
            retryBtn.setOnClickListener(this);
        }

    }

    private void refreshData(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0], Void.TYPE);
        } else if (storeShowErrorListener != null) {
            storeShowErrorListener.refreshNetData();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7924, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7924, new Class[]{View.class}, Void.TYPE);
        } else {
            // Only the reload button is handled; clicks from any other view fall through the
            // switch with no effect.
            switch (v.getId()) {
                case R.id.reload_btn:
                    refreshData();
                    break;
            }
        }
    }

    /**
     * May be called at any time; the latest listener replaces the earlier one, and passing null
     * turns retry off.
     */
    public void setStoreShowErrorListener(StoreShowErrorListener storeShowErrorListener) {
        this.storeShowErrorListener = storeShowErrorListener;
    }

    /**
     * Callback the panel uses to ask its owner to fetch the data again.
     */
    public interface StoreShowErrorListener {
        void refreshNetData();
    }
}
