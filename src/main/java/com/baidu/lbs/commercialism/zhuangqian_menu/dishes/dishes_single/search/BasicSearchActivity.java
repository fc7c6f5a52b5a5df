/*
 * Builds an abstract search screen with a title-bar input, a suggestion list and a result list,
 * and leaves the actual requests to subclasses through doSug and doSearch. Typing non-empty text
 * calls doSug, and sugCallBack turns a SugInfo reply into showSug; emptying the text calls
 * clearSearch. A search click, a suggestion tap or the error view's retry button each call
 * showLoading and then doSearch, and subclasses report back through showResult, appendResult,
 * showEmpty, showError or hideLoading, which swap which list is visible and set the result list's
 * net state. Every method first asks Robust's PatchProxy whether a patch replaces it and, if so,
 * forwards the call and skips its own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.data.SugInfo;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view.SearchTitleBar;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view.SearchTitleBar.OnSearchClick;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.view.SearchTitleBar.OnTextChangeListener;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.netstateview.BasicNetView;
import com.baidu.lbs.widget.netstateview.BasicNetView.Builder;
import com.baidu.lbs.widget.recyclerview.ComRecyclerViewAdapter;
import com.baidu.lbs.widget.recyclerview.ComViewHolder;
import com.baidu.lbs.widget.recyclerview.PullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * des: 基础搜索界面
 */
public abstract class BasicSearchActivity<D, E, V extends View> extends BaseActivity {
    /**
     * Hook passed to every PatchProxy.isSupport check in this class and its anonymous callbacks;
     * PatchProxy uses it to decide whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected SearchTitleBar searchTitleBar;
    protected RecyclerView sugRecyclerView;
    /**
     * Pull-to-refresh list for results; initResultRecycler turns off both refresh and load-more,
     * so more items can only arrive through appendResult.
     */
    public PullToRefreshRecyclerView resultRecyclerView;

    /**
     * Built on first use by getEmptyView and getErrorView, so code should read them through those
     * getters rather than these fields, which stay null until then.
     */
    protected BasicNetView emptyView;
    protected BasicNetView errorView;

    protected ComRecyclerViewAdapter<E> resultAdatper;
    protected ComRecyclerViewAdapter<String> sugAdapter;

    /**
     * Handles suggestion replies by passing SugInfo.name to showSug, or null when the reply
     * carries no object; showSug then hides the suggestion list for an empty result.
     */
    protected NetCallback<SugInfo> sugCallBack = new NetCallback<SugInfo>() {
        @Override
        public void onRequestSuccess(int code, String msg, SugInfo info) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, info}, this, changeQuickRedirect, false, 3243, new Class[]{Integer.TYPE, String.class, SugInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, info}, this, changeQuickRedirect, false, 3243, new Class[]{Integer.TYPE, String.class, SugInfo.class}, Void.TYPE);
            } else {
                showSug(info != null ? info.name : null);
            }
        }
    };

    /**
     * Called only right after showLoading has shown the result list in its loading state, so the
     * subclass's reply handling has to move it out of that state, for example through showResult,
     * showEmpty or showError.
     */
    public abstract void doSearch(String keyWord);

    /**
     * Called on every non-empty text change in the title bar, so each keystroke can start a new
     * suggestion request.
     */
    public abstract void doSug(String keyWord);

    public abstract NetCallback getSearchCallBack();

    public void initCallBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3262, new Class[0], Void.TYPE);
        } else {
            new JsonFullCallback<D>() {
                @Override
                public void onCallCancel(Call call) {
                }

                @Override
                public void onCallFailure(Call call, IOException e) {
                }

                @Override
                public void onRequestComplete(D d) {
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3244, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3244, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because init looks up its views with findViewById.
        setContentView(R.layout.activity_basic_search);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3245, new Class[0], Void.TYPE);
            return;
        }
        // The three views are looked up first because every init method below dereferences these
        // fields.
        this.searchTitleBar = (SearchTitleBar) findViewById(R.id.search_title_bar);
        this.sugRecyclerView = (RecyclerView) findViewById(R.id.sug_recycler_view);
        this.resultRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.search_recycler_view);
        // The title bar listeners registered here call clearSearch, which uses both adapters;
        // those adapters are created by the next two calls, so the three calls run in one go
        // during onCreate.
        initSearchTitleBar();
        initSugRecycler();
        initResultRecycler();
    }

    private void initSugRecycler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3257, new Class[0], Void.TYPE);
            return;
        }
        this.sugAdapter = new ComRecyclerViewAdapter<String>(this, R.layout.layout_hightlight_textview_item) {
            @Override
            public void convert(ComViewHolder holder, String s, int position, int viewType) {
                if (PatchProxy.isSupport(new Object[]{holder, s, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 3237, new Class[]{ComViewHolder.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, s, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 3237, new Class[]{ComViewHolder.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                TextView textView = (TextView) holder.getView(R.id.hightlight_textview_id);
                // Colours the part of the suggestion that matches the title bar's current key with
                // red_text and the rest with min_font, so the highlight follows whatever is typed
                // when the row is bound.
                Utils.setHightLightText(mContext, textView, s, searchTitleBar.getSearchKey(), R.color.min_font, R.color.red_text);
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3236, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3236, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // A tapped suggestion becomes the title bar's key first, so a later
                        // reSearch repeats this same word, then it follows the same
                        // loading-then-search path as a search click.
                        searchTitleBar.setSelectSearchKey(s);
                        showLoading();
                        doSearch(s);
                    }
                });
            }
        };
        sugRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sugRecyclerView.setAdapter(sugAdapter);
    }

    private void initSearchTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3259, new Class[0], Void.TYPE);
            return;
        }
        searchTitleBar.setOnSearchClick(new OnSearchClick() {
            @Override
            public void onSearchClick(String keyWord) {
                if (PatchProxy.isSupport(new Object[]{keyWord}, this, changeQuickRedirect, false, 3240, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{keyWord}, this, changeQuickRedirect, false, 3240, new Class[]{String.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(keyWord)) {
                } else {
                    // An empty keyword is ignored; otherwise the result list switches to loading
                    // before the request is sent.
                    showLoading();
                    doSearch(keyWord);
                }
            }
        });
        searchTitleBar.setTextChangeListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String key) {
                if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 3241, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 3241, new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(key)) {
                    // Non-empty text asks for suggestions; empty text goes to clearSearch, which
                    // hides both lists and drops their data.
                    doSug(key);
                } else {
                    clearSearch();
                }
            }
        });
        searchTitleBar.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3242, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3242, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The cancel text closes the whole screen rather than just clearing the input.
                    finish();
                }
            }
        });
    }


    private void initResultRecycler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3258, new Class[0], Void.TYPE);
            return;
        }
        // With refresh and load-more disabled, pulling the list starts no request; paging, if any,
        // must be driven by the subclass.
        resultRecyclerView.setAllowRefresh(false);
        resultRecyclerView.setAllowLoad(false);
        // getErrorView returns the cached instance, so the retry listener set just below lands on
        // the same view installed here.
        resultRecyclerView.customizeEmptyView(getEmptyView());
        resultRecyclerView.customizeErrorView(getErrorView());
        getErrorView().setRetryOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3238, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3238, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Retry repeats the search for the title bar's current key and clears the old
                    // results first.
                    reSearch();
                }
            }
        });
        // The item view comes from getConverView; a row is only filled when its view implements
        // ISetViewData, which receives the E item, otherwise the row is left as is.
        resultAdatper = new ComRecyclerViewAdapter<E>(this, getConverView()) {
            @Override
            public void convert(ComViewHolder holder, E e, int position, int viewType) {
                if (PatchProxy.isSupport(new Object[]{holder, e, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 3239, new Class[]{ComViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, e, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 3239, new Class[]{ComViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (holder.getmConvertView() instanceof ISetViewData) {
                    ((ISetViewData) holder.getmConvertView()).setData(e);
                }
            }
        };
        resultRecyclerView.setAdapter(resultAdatper);
    }

    /**
     * Creates a V by calling its public one-argument Context constructor with this activity. Any
     * failure, including a null class from getConverViewClass, is caught and printed, and null is
     * returned.
     */
    private V getConverView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3261, new Class[0], View.class)) {
            return (V) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3261, new Class[0], View.class);
        }
        V converView = null;
        try {
            converView = (V) getConverViewClass(2).getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converView;
    }

    /**
     * Reads a type argument of the runtime class's direct generic superclass, so it only works
     * when a subclass directly extends BasicSearchActivity with concrete types. Example: for a
     * subclass declared as extending BasicSearchActivity<Resp, Dish, DishItemView>, index 2 gives
     * DishItemView.class. A raw or indirect superclass makes the cast or lookup throw, which is
     * caught and yields null.
     */
    private Class getConverViewClass(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3260, new Class[]{Integer.TYPE}, Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3260, new Class[]{Integer.TYPE}, Class.class);
        }
        Class c = null;
        try {
            c = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }


    //*******************************对外暴露的结果搜索接口*********************************************

    /**
     * 清理搜索结果
     */
    public void clearSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3254, new Class[0], Void.TYPE);
            return;
        }
        // Both lists are hidden and both adapters emptied, so stale suggestions or results cannot
        // reappear when either list is shown again.
        Util.hideView(resultRecyclerView);
        Util.hideView(sugRecyclerView);
        sugAdapter.setGroup(new ArrayList<String>());
        resultAdatper.setGroup(new ArrayList<E>());
    }

    /**
     * 显示搜索Loading
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3249, new Class[0], Void.TYPE);
        } else {
            // The no-argument form always clears existing results before loading.
            showLoading(true);
        }
    }

    /**
     * 显示搜索Loading
     *
     * @param clearCache 是否先清理缓存数据
     */
    public void showLoading(boolean clearCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(clearCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3250, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(clearCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3250, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // 如果搜索的时候清除缓存的话
        if (clearCache) {
            // When clearCache is false the current items stay in the adapter while the list shows
            // the loading state; reSearchNotClearCache relies on this.
            resultAdatper.setGroup(new ArrayList<E>());
        }
        Util.showView(resultRecyclerView);
        Util.hideView(sugRecyclerView);
        // -1 is the state value this class passes only when entering loading; the suggestion list
        // is hidden so a late tap cannot start a second search.
        resultRecyclerView.getPullableRecyclerView().notifyNetState(-1);
    }

    /**
     * 显示搜索联想
     */
    public void showSug(List<String> sugList) {
        if (PatchProxy.isSupport(new Object[]{sugList}, this, changeQuickRedirect, false, 3246, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sugList}, this, changeQuickRedirect, false, 3246, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The suggestion list is shown and then hidden again if the list is empty, while the
        // result list is hidden in both cases; on an empty list the adapter keeps its old
        // suggestions, unseen.
        Util.showView(sugRecyclerView);
        Util.hideView(resultRecyclerView);
        if (Utils.isListEmpty(sugList)) {
            Util.hideView(sugRecyclerView);
            return;
        }
        sugAdapter.setGroup(sugList);
    }

    /**
     * 显示搜索结果
     */
    public void showResult(List<E> resultList) {
        if (PatchProxy.isSupport(new Object[]{resultList}, this, changeQuickRedirect, false, 3247, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resultList}, this, changeQuickRedirect, false, 3247, new Class[]{List.class}, Void.TYPE);
            return;
        }
        Util.showView(resultRecyclerView);
        Util.hideView(sugRecyclerView);
        // An empty or missing list goes to showEmpty, which also clears the adapter, so earlier
        // results are not left behind.
        if (Utils.isListEmpty(resultList)) {
            showEmpty();
            return;
        }
        resultAdatper.setGroup(resultList);
        // State 1 is the same value hideLoading sets once data is in place.
        resultRecyclerView.getPullableRecyclerView().notifyNetState(1);
    }

    /**
     * 显示搜索结果为空
     */
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3253, new Class[0], Void.TYPE);
            return;
        }
        // Unlike showResult, this leaves the suggestion list's visibility as it is and only clears
        // the results before reporting state 0.
        Util.showView(resultRecyclerView);
        resultAdatper.setGroup(new ArrayList<E>());
        resultRecyclerView.getPullableRecyclerView().notifyNetState(0);
    }

    /**
     * 显示搜索结果失败
     */
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3252, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3252, new Class[0], Void.TYPE);
            return;
        }
        // The adapter keeps its items and the suggestion list is untouched; only the net state
        // changes to 2. The retry button of the error view installed in initResultRecycler calls
        // reSearch.
        Util.showView(resultRecyclerView);
        resultRecyclerView.getPullableRecyclerView().notifyNetState(2);
    }

    /**
     * 显示额外搜索结果
     */
    public void appendResult(List<E> resultList) {
        if (PatchProxy.isSupport(new Object[]{resultList}, this, changeQuickRedirect, false, 3248, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resultList}, this, changeQuickRedirect, false, 3248, new Class[]{List.class}, Void.TYPE);
            return;
        }
        Util.showView(resultRecyclerView);
        Util.hideView(sugRecyclerView);
        // An empty batch returns without calling notifyNetState, so whatever state the list
        // already had stays; a non-empty one is added after the current items.
        if (Utils.isListEmpty(resultList)) {
            return;
        }
        resultAdatper.appendGroup(resultList);
    }

    public BasicNetView getEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3264, new Class[0], BasicNetView.class)) {
            return (BasicNetView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3264, new Class[0], BasicNetView.class);
        }
        if (emptyView == null) {
            // Built once with a fixed no-dish tip and image and sized to fill the list.
            emptyView = new Builder().setTipText("抱歉，无此菜品").setDrawable(ContextCompat.getDrawable(this, R.mipmap.img_empty)).build(this);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    public BasicNetView getErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3263, new Class[0], BasicNetView.class)) {
            return (BasicNetView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3263, new Class[0], BasicNetView.class);
        }
        if (errorView == null) {
            // Built once with a reload tip and button; the button's click listener is set in
            // initResultRecycler.
            errorView = new Builder().setTipText("网络不给力，请点击按钮重新加载")
                    .setDrawable(ContextCompat.getDrawable(this, R.mipmap.img_empty))
                    .setButtonText("重新加载").build(this);
            errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3251, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3251, new Class[0], Void.TYPE);
        } else {
            // Only sets state 1; the adapter's data and the lists' visibility are left unchanged.
            resultRecyclerView.getPullableRecyclerView().notifyNetState(1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 3265, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 3265, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // A press anywhere outside the title bar hides the keyboard, and the event is still passed
        // on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!Utils.isViewTouched(this.searchTitleBar, event)) {
                this.searchTitleBar.dismissInputMethod();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void reSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3255, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3255, new Class[0], Void.TYPE);
            return;
        }
        // Searches the key currently in the title bar and clears the shown results first.
        showLoading();
        doSearch(searchTitleBar.getSearchKey());
    }

    public void reSearchNotClearCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3256, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3256, new Class[0], Void.TYPE);
            return;
        }
        // Same as reSearch but keeps the current results visible while the new request runs.
        showLoading(false);
        doSearch(searchTitleBar.getSearchKey());
    }
}
