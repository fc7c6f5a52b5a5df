/*
 * Screen that lists mock entries from the server, each with an on/off switch. createContentView
 * builds a recycler view with MockSettingAdapter and calls loadList, which requests the list with
 * a MockListCallback. A switch click sends an enable or disable request whose callback calls
 * loadList again, so the rows always come back from the server. MockDataCallback is the shared
 * base for these callbacks: it binds the body to the subclass's type argument and hands the
 * result, or null when binding fails, to handleResponseData.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MockList;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MockSettingActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so MockListCallback can put the fetched rows into it.
     */
    ComRecyclerViewAdapter<MockList.MockData> adapter;
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Subclasses must extend this class directly with a concrete class as T, as MockListCallback
     * does with MockList, because getGenericClass reads that argument at runtime.
     */
    public static abstract class MockDataCallback<T> extends JsonCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MockSettingActivity activity;

        MockDataCallback(MockSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCallSuccess(Call call, Response response, String responseStr) {
            if (PatchProxy.isSupport(new Object[]{call, response, responseStr}, this, changeQuickRedirect, false, 7550, new Class[]{Call.class, Response.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, response, responseStr}, this, changeQuickRedirect, false, 7550, new Class[]{Call.class, Response.class, String.class}, Void.TYPE);
                return;
            }

            T t = null;
            try {
                // JSONObject rejects any body that is not a JSON object before Gson sees it.
                JSONObject obj = new JSONObject(responseStr);
                t = new Gson().fromJson(obj.toString(), getGenericClass());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Called even with null, so every handleResponseData must accept null.
            handleResponseData(t);
        }

        @Override
        public void onCallCancel(Call call) {
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        // Resolves the response type from the type argument of the concrete subclass.
        public Class<T> getGenericClass() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7551, new Class[0], Class.class)) {
                return (Class<T>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7551, new Class[0], Class.class);
            }
            // getGenericSuperclass gives only the direct superclass, e.g. MockListCallback yields
            // MockList.class; a subclass of a subclass returns a plain Class and the cast throws.
            return (Class<T>) (((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }

        /**
         * Receives the bound body, or null when binding failed.
         */
        public abstract void handleResponseData(T data);
    }

    final void loadList() {
        // When PatchProxy reports a patch for this method, the patch runs instead and the request
        // is not sent here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7553, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7553, new Class[0], Void.TYPE);
        } else {
            // Each call sends a new request; replies are applied by MockListCallback.
            NetInterface.getMockList(new MockListCallback(this));
        }
    }

    @Override
    public View createContentView() {
        View view;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7552, new Class[0], View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7552, new Class[0], View.class);
        } else {
            view = View.inflate(this, R.layout.activity_mock_setting, null);
            this.recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.listView);
            this.adapter = new MockSettingAdapter(this, this, R.layout.item_mock_manage);
            // Pull-to-refresh and load-more are both off, so the rows change only through
            // loadList.
            this.recyclerView.setAllowLoad(false);
            this.recyclerView.setAllowRefresh(false);
            this.recyclerView.setAdapter(this.adapter);
            // Started after the adapter is attached, because the list callback writes into
            // this.adapter.
            loadList();
        }
        return view;
    }

    @Override
    public String getMidText() {
        return "Mock Setting";
    }
}
