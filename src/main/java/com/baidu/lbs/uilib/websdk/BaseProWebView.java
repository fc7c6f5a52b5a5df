/*
 * Routes URLs loaded in a bridge-enabled web view to handlers by prefix. The bridge scheme
 * followed by //websdk or //qatool is parsed into an action, a params JSON and a callback name and
 * handled by receiveWebviewAction. A valid tel: link opens the dialer, and //plugin and //native
 * URLs go to the subclass's abstract receivers. Actions finish the hosting Activity, show toasts
 * or a loading view, or run a page-for-result round trip: changePageForResult stores the callback
 * and reopens a URL marked setResult=1, setPageResult returns JSON to the opener, and
 * executeOnResult delivers it to the stored callback. It also builds OkHttp requests from JSON
 * params and reports their outcomes back through the bridge with status codes 0, 1 or 2, and most
 * methods first hand the whole call to PatchProxy when it reports support.
 */
package com.baidu.lbs.uilib.websdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public abstract class BaseProWebView extends BaseComWebView
{
  /**
   * Action names below are matched exactly and case-sensitively by receiveWebviewAction; "back"
   * and "close" both finish the Activity.
   */
  private static final String ACTION_BACK = "back";
  private static final String ACTION_CHANGE_PAGE_FOR_RESULT = "changePageForResult";
  private static final String ACTION_CLOSE = "close";
  private static final String ACTION_PAGEFOR_RESULT = "setPageForResult";
  private static final String ACTION_SHOW_LOADING = "loading";
  private static final String ACTION_SHOW_TOAST = "toast";
  /**
   * Status codes passed to the bridge's sendMessage: 0 for a failed request, 1 for success and
   * page results, 2 when there is no network.
   */
  public static final int JS_MESSAGE_FAIL = 0;
  public static final int JS_MESSAGE_SUCESS = 1;
  public static final int JS_NO_NETWORK = 2;
  /**
   * Suffixes appended to the bridge scheme by dispatchWebViewUrl; "tel:" is matched on its own,
   * without a scheme in front.
   */
  public static final String NATIVE_SCHEME = "://native";
  public static final String PLUGIN_SCHEME = "://plugin";
  public static final String QATOOL_SCHEME = "://qatool";
  public static final String TEL_SCHEME = "tel:";
  public static final String WEBSDK_SCHEME = "://websdk";
  /**
   * Query parameter names read from websdk URLs by handleWebSDKAction.
   */
  private static final String WEB_SDK_ACTION = "action";
  private static final String WEB_SDK_CALLBACK = "callback";
  private static final String WEB_SDK_PARAMS = "params";
  /**
   * Hot-patch redirect checked by PatchProxy.isSupport at the start of each patched method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set to true by dispatchBridgeReadyEvent; nothing in this class sets it back to false.
   */
  private boolean isWebviewReady = false;
  /**
   * Callback name saved by changePageForResult and consumed by executeOnResult, which resets it to
   * empty after each attempt.
   */
  private String mCallbackOnResult = "";

  public BaseProWebView(Context context)
  {
    this(context, null);
  }

  public BaseProWebView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public BaseProWebView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Converts a JSON object of header names to values into Apache headers, skipping any pair whose
   * key or value is empty. Returns null for a null object and an empty list when no pair
   * qualifies; for example {"X-A":"1","X-B":""} yields only the header X-A: 1.
   */
  @SuppressWarnings("unchecked")
  private List<Header> getHeaderData(JSONObject headerJson)
  {
    List<Header> headers;
    // When PatchProxy reports a redirect for this method, the dispatched result replaces the local
    // logic.
    if (PatchProxy.isSupport(new Object[] { headerJson }, this, changeQuickRedirect, false, 599, new Class[] { JSONObject.class }, List.class))
    {
      headers = (List<Header>)PatchProxy.accessDispatch(new Object[] { headerJson }, this, changeQuickRedirect, false, 599, new Class[] { JSONObject.class }, List.class);
    }
    else
    {
      headers = null;
      if (headerJson != null)
      {
        headers = new ArrayList<Header>();
        Iterator<String> keys = headerJson.keys();
        String value = "";
        while (keys.hasNext())
        {
          String key = keys.next().toString();
          if (!TextUtils.isEmpty(key))
            value = headerJson.optString(key);
          if ((!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(value)))
          {
            BasicHeader header = new BasicHeader(key, value);
            headers.add(header);
          }
        }
      }
    }
    return headers;
  }

  /**
   * Packs an HTTP response into the JSON sent to the page: responseBody holds the URL-encoded
   * body, statusCode the code, and responseHeaders the URL-encoded JSON of non-empty header pairs,
   * present only when the response has headers.
   */
  private JSONObject getResponseObject(String body, int statusCode, Headers headers)
  {
    JSONObject response;
    if (PatchProxy.isSupport(new Object[] { body, Integer.valueOf(statusCode), headers }, this, changeQuickRedirect, false, 603, new Class[] { String.class, Integer.TYPE, Headers.class }, JSONObject.class))
    {
      response = (JSONObject)PatchProxy.accessDispatch(new Object[] { body, Integer.valueOf(statusCode), headers }, this, changeQuickRedirect, false, 603, new Class[] { String.class, Integer.TYPE, Headers.class }, JSONObject.class);
    }
    else
    {
      response = new JSONObject();
      // Any encoding or JSON failure is swallowed, leaving only the fields already put.
      try
      {
        // URLEncoder turns spaces into "+", so they are rewritten as %20: body "a b+c" encodes to
        // "a+b%2Bc" and becomes "a%20b%2Bc". The header JSON below is encoded without this
        // rewrite.
        response.put("responseBody", URLEncoder.encode(body, "UTF-8").replace("+", "%20"));
        response.put("statusCode", statusCode);
        if ((headers != null) && (headers.size() > 0))
        {
          JSONObject headersJson = new JSONObject();
          Iterator<String> names = headers.names().iterator();
          while (names.hasNext())
          {
            String name = names.next();
            // Headers.get returns the last value for a name, so repeated headers collapse to one
            // entry.
            String value = headers.get(name);
            if ((!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(value)))
              headersJson.put(name, value);
          }
          response.put("responseHeaders", URLEncoder.encode(headersJson.toString(), "UTF-8"));
        }
      }
      catch (Exception e)
      {
      }
    }
    return response;
  }

  /**
   * Starts a page-for-result round trip: saves callback so executeOnResult can answer it later,
   * then reloads params.openUrl with setResult=1 appended, e.g. "page.html?a=1" becomes
   * "page.html?a=1&setResult=1". Null params do nothing and leave the saved callback unchanged.
   */
  public void changePageForResult(Context context, JSONObject params, String callback)
  {
    if (PatchProxy.isSupport(new Object[] { context, params, callback }, this, changeQuickRedirect, false, 595, new Class[] { Context.class, JSONObject.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { context, params, callback }, this, changeQuickRedirect, false, 595, new Class[] { Context.class, JSONObject.class, String.class }, Void.TYPE);
    }
    else if (params != null)
    {
      this.mCallbackOnResult = callback;
      String openUrl = WebViewUtils.getValue(params, "openUrl");
      try
      {
        Uri uri = Uri.parse(openUrl);
        // The rebuilt URL goes through dispatchWebViewUrl, so it is acted on only if it starts
        // with a bridge prefix or tel:; a parse failure is logged and nothing is dispatched.
        dispatchWebViewUrl(uri.buildUpon().appendQueryParameter("setResult", "1").build().toString());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Finishes the context only when it is an Activity; null and other contexts are ignored.
   */
  public void close(Context context)
  {
    if (PatchProxy.isSupport(new Object[] { context }, this, changeQuickRedirect, false, 592, new Class[] { Context.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { context }, this, changeQuickRedirect, false, 592, new Class[] { Context.class }, Void.TYPE);
    }
    else if ((context != null) && (context instanceof Activity))
    {
      ((Activity)context).finish();
    }
  }

  @Override
  public void dispatchBridgeReadyEvent()
  {
    // Called when the JavaScript bridge signals readiness; isWebviewReady() reports this flag.
    this.isWebviewReady = true;
  }

  @Override
  public void dispatchConsoleMessage(ConsoleMessage consoleMessage)
  {
    if (PatchProxy.isSupport(new Object[] { consoleMessage }, this, changeQuickRedirect, false, 587, new Class[] { ConsoleMessage.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { consoleMessage }, this, changeQuickRedirect, false, 587, new Class[] { ConsoleMessage.class }, Void.TYPE);
    }
    else if (TextUtils.isEmpty(consoleMessage.message()))
    {
    }
  }

  @Override
  public void dispatchWebViewUrl(String url)
  {
    if (PatchProxy.isSupport(new Object[] { url }, this, changeQuickRedirect, false, 588, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { url }, this, changeQuickRedirect, false, 588, new Class[] { String.class }, Void.TYPE);
      return;
    }
    // The scheme is read from the bridge settings on every call.
    String scheme = this.mBridgeManager.getBridgeSettings().getBridgeScheme();
    if (url.startsWith(scheme + "://websdk"))
      handleWebSDKAction(url);
    else if (url.startsWith("tel:"))
      handleTelAction(this.mContext, url);
    else if (url.startsWith(scheme + "://qatool"))
      handleWebSDKAction(url);
    else if (url.startsWith(scheme + "://plugin"))
      receivePluginEvent(url);
    else if (url.startsWith(scheme + "://native"))
      receiveNativeEvent(url);
  }

  /**
   * Finishes the round trip begun by changePageForResult by sending the JSON in the intent's
   * "result" extra, as written by setPageResult, to the saved callback with status 1, or an empty
   * object when there is no intent, no extras or no result. If the extra is not valid JSON the
   * exception is logged and no message is sent. Every path clears mCallbackOnResult, so a later
   * result cannot reach a stale callback.
   */
  public void executeOnResult(Intent data)
  {
    if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, false, 596, new Class[] { Intent.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, false, 596, new Class[] { Intent.class }, Void.TYPE);
      return;
    }
    try
    {
      if ((data != null) && (data.getExtras() != null))
      {
        String result = data.getExtras().getString("result");
        if (result != null)
        {
          JSONObject resultJson = new JSONObject(result);
          this.mBridgeManager.sendMessage(this.mCallbackOnResult, 1, resultJson);
          // Cleared here because the early return skips the reset at the end.
          this.mCallbackOnResult = "";
          return;
        }
      }
      this.mBridgeManager.sendMessage(this.mCallbackOnResult, 1, new JSONObject());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.mCallbackOnResult = "";
  }

  /**
   * Builds an OkHttp request from the params fields url, type, contentType, rawData and header.
   * Returns null for null params or when url() rejects the URL, since the exception comes before
   * builder is assigned; callers must check for null.
   */
  public Request.Builder getNetRequestBuilder(JSONObject params)
  {
    Request.Builder builder;
    if (PatchProxy.isSupport(new Object[] { params }, this, changeQuickRedirect, false, 598, new Class[] { JSONObject.class }, Request.Builder.class))
    {
      builder = (Request.Builder)PatchProxy.accessDispatch(new Object[] { params }, this, changeQuickRedirect, false, 598, new Class[] { JSONObject.class }, Request.Builder.class);
    }
    else
    {
      builder = null;
      if (params != null)
      {
        builder = null;
        try
        {
          String url = WebViewUtils.getValue(params, "url");
          String type = WebViewUtils.getValue(params, "type");
          String contentType = WebViewUtils.getValue(params, "contentType");
          String rawData = WebViewUtils.getValue(params, "rawData");
          List<Header> headers = getHeaderData(params.optJSONObject("header"));
          // Only GET sets the method explicitly; any other type keeps OkHttp's default unless the
          // POST branch below adds a body.
          if ("GET".equalsIgnoreCase(type))
            builder = new Request.Builder().get().url(url);
          else
            builder = new Request.Builder().url(url);
          if ((headers != null) && (headers.size() > 0))
          {
            Iterator<Header> iterator = headers.iterator();
            while (iterator.hasNext())
            {
              Header header = iterator.next();
              builder.addHeader(header.getName(), header.getValue());
            }
          }
          // For POST, a non-empty contentType becomes a Content-Type header and a non-empty
          // rawData becomes the body. The body is typed text/plain UTF-8 only when contentType is
          // empty; otherwise it gets a null media type and the explicit header supplies the type.
          if ("POST".equalsIgnoreCase(type))
          {
            if (!TextUtils.isEmpty(contentType))
              builder.addHeader("Content-Type", contentType);
            if (!TextUtils.isEmpty(rawData))
              builder.post(RequestBody.create(TextUtils.isEmpty(contentType)
                  ? MediaType.parse("text/plain; charset=utf-8") : null, rawData));
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    return builder;
  }

  /**
   * Strips "tel:" and, if the remainder passes isGlobalPhoneNumber, opens the dialer with it
   * prefilled; "tel:5551234" dials 5551234, while a remainder that fails the check is dropped
   * silently. ACTION_DIAL shows the number without placing a call.
   */
  public void handleTelAction(Context context, String url)
  {
    if (PatchProxy.isSupport(new Object[] { context, url }, this, changeQuickRedirect, false, 589, new Class[] { Context.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { context, url }, this, changeQuickRedirect, false, 589, new Class[] { Context.class, String.class }, Void.TYPE);
      return;
    }
    String number = url.substring("tel:".length());
    if (PhoneNumberUtils.isGlobalPhoneNumber(number))
    {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
      // NEW_TASK lets startActivity succeed when the context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Starting only a resolvable intent avoids ActivityNotFoundException.
      if (WebViewUtils.isIntentAvailable(context, intent))
        context.startActivity(intent);
    }
  }

  /**
   * Reads action, params and callback from the URL query, so
   * "?action=toast&params={...}&callback=cb1" calls receiveWebviewAction("toast", {...}, "cb1").
   * When params is missing or not valid JSON, the parse exception is logged and the action still
   * runs with null params.
   */
  public void handleWebSDKAction(String url)
  {
    if (PatchProxy.isSupport(new Object[] { url }, this, changeQuickRedirect, false, 590, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { url }, this, changeQuickRedirect, false, 590, new Class[] { String.class }, Void.TYPE);
      return;
    }
    Uri uri = Uri.parse(url);
    String action = uri.getQueryParameter("action");
    String params = uri.getQueryParameter("params");
    String callback = uri.getQueryParameter("callback");
    JSONObject paramsJson = null;
    try
    {
      paramsJson = new JSONObject(params);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      paramsJson = null;
    }
    receiveWebviewAction(action, paramsJson, callback);
  }

  public boolean isWebviewReady()
  {
    return this.isWebviewReady;
  }

  /**
   * Tells the page's callback there is no network: status 2 with no data.
   */
  public void onNoNetworkRequest(String callback)
  {
    if (PatchProxy.isSupport(new Object[] { callback }, this, changeQuickRedirect, false, 600, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { callback }, this, changeQuickRedirect, false, 600, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(callback, 2, null);
  }

  /**
   * Reports a failed request to the page's callback: status 0 with no data.
   */
  public void onRequestFail(String callback)
  {
    if (PatchProxy.isSupport(new Object[] { callback }, this, changeQuickRedirect, false, 602, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { callback }, this, changeQuickRedirect, false, 602, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(callback, 0, null);
  }

  /**
   * Sends status 1 with the JSON from getResponseObject, built from the response's code and
   * headers and the body string passed in separately.
   */
  public void onRequestSucess(String callback, Response response, String body)
  {
    if (PatchProxy.isSupport(new Object[] { callback, response, body }, this, changeQuickRedirect, false, 601, new Class[] { String.class, Response.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { callback, response, body }, this, changeQuickRedirect, false, 601, new Class[] { String.class, Response.class, String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(callback, 1, getResponseObject(body, response.code(), response.headers()));
  }

  /**
   * Subclasses handle //native and //plugin URLs routed here by dispatchWebViewUrl.
   */
  public abstract void receiveNativeEvent(String url);

  public abstract void receivePluginEvent(String url);

  /**
   * Runs one websdk action; an empty or unknown action is ignored, and only changePageForResult
   * uses the callback.
   */
  public void receiveWebviewAction(String action, JSONObject params, String callback)
  {
    if (PatchProxy.isSupport(new Object[] { action, params, callback }, this, changeQuickRedirect, false, 591, new Class[] { String.class, JSONObject.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { action, params, callback }, this, changeQuickRedirect, false, 591, new Class[] { String.class, JSONObject.class, String.class }, Void.TYPE);
      return;
    }
    if (!TextUtils.isEmpty(action))
    {
      if (TextUtils.equals(action, "close"))
        close(this.mContext);
      else if (TextUtils.equals(action, "back"))
        close(this.mContext);
      else if (TextUtils.equals(action, "changePageForResult"))
        changePageForResult(this.mContext, params, callback);
      else if (TextUtils.equals(action, "setPageForResult"))
        setPageResult(this.mContext, params);
      else if (TextUtils.equals(action, "loading"))
        showLoading(params);
      else if (TextUtils.equals(action, "toast"))
        showToastView(this.mContext, params);
    }
  }

  /**
   * Returns data to the Activity that opened this page: a RESULT_OK intent carrying the JSON
   * string in the "result" extra, then finishes the Activity. A null result sends RESULT_OK with
   * no extra, which executeOnResult answers with an empty object; a non-Activity context does
   * nothing.
   */
  public void setPageResult(Context context, JSONObject result)
  {
    if (PatchProxy.isSupport(new Object[] { context, result }, this, changeQuickRedirect, false, 597, new Class[] { Context.class, JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { context, result }, this, changeQuickRedirect, false, 597, new Class[] { Context.class, JSONObject.class }, Void.TYPE);
      return;
    }
    if ((context == null) || (!(context instanceof Activity)))
      return;
    Intent intent = new Intent();
    if (result != null)
      intent.putExtra("result", result.toString());
    ((Activity)context).setResult(Activity.RESULT_OK, intent);
    ((Activity)context).finish();
  }

  /**
   * Shows the loading view only when params.show reads as the string "1" (a numeric 1 also does,
   * through optString); any other value, a missing key or null params hides it.
   */
  public void showLoading(JSONObject params)
  {
    if (PatchProxy.isSupport(new Object[] { params }, this, changeQuickRedirect, false, 594, new Class[] { JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { params }, this, changeQuickRedirect, false, 594, new Class[] { JSONObject.class }, Void.TYPE);
      return;
    }
    try
    {
      if (TextUtils.equals(WebViewUtils.getValue(params, "show"), "1"))
        showLoadingView();
      else
        hideLoadingView();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Shows a toast of params.text, short when duration is "short" and long for any other value;
   * blank, missing or null text shows nothing.
   */
  public void showToastView(Context context, JSONObject params)
  {
    if (PatchProxy.isSupport(new Object[] { context, params }, this, changeQuickRedirect, false, 593, new Class[] { Context.class, JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { context, params }, this, changeQuickRedirect, false, 593, new Class[] { Context.class, JSONObject.class }, Void.TYPE);
      return;
    }
    try
    {
      String text = WebViewUtils.getValue(params, "text");
      String duration = WebViewUtils.getValue(params, "duration");
      if ((text == null) || (text.trim().length() <= 0))
        return;
      if (TextUtils.equals(duration, "short"))
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
