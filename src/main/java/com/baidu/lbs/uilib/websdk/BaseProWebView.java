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
  private static final String ACTION_BACK = "back";
  private static final String ACTION_CHANGE_PAGE_FOR_RESULT = "changePageForResult";
  private static final String ACTION_CLOSE = "close";
  private static final String ACTION_PAGEFOR_RESULT = "setPageForResult";
  private static final String ACTION_SHOW_LOADING = "loading";
  private static final String ACTION_SHOW_TOAST = "toast";
  public static final int JS_MESSAGE_FAIL = 0;
  public static final int JS_MESSAGE_SUCESS = 1;
  public static final int JS_NO_NETWORK = 2;
  public static final String NATIVE_SCHEME = "://native";
  public static final String PLUGIN_SCHEME = "://plugin";
  public static final String QATOOL_SCHEME = "://qatool";
  public static final String TEL_SCHEME = "tel:";
  public static final String WEBSDK_SCHEME = "://websdk";
  private static final String WEB_SDK_ACTION = "action";
  private static final String WEB_SDK_CALLBACK = "callback";
  private static final String WEB_SDK_PARAMS = "params";
  public static ChangeQuickRedirect changeQuickRedirect;
  private boolean isWebviewReady = false;
  private String mCallbackOnResult = "";

  public BaseProWebView(Context paramContext)
  {
    this(paramContext, null);
  }

  public BaseProWebView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public BaseProWebView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @SuppressWarnings("unchecked")
  private List<Header> getHeaderData(JSONObject paramJSONObject)
  {
    List<Header> localArrayList;
    if (PatchProxy.isSupport(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 599, new Class[] { JSONObject.class }, List.class))
    {
      localArrayList = (List<Header>)PatchProxy.accessDispatch(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 599, new Class[] { JSONObject.class }, List.class);
    }
    else
    {
      localArrayList = null;
      if (paramJSONObject != null)
      {
        localArrayList = new ArrayList<Header>();
        Iterator<String> localIterator = paramJSONObject.keys();
        String str = "";
        while (localIterator.hasNext())
        {
          String localKey = localIterator.next().toString();
          if (!TextUtils.isEmpty(localKey))
            str = paramJSONObject.optString(localKey);
          if ((!TextUtils.isEmpty(localKey)) && (!TextUtils.isEmpty(str)))
          {
            BasicHeader localBasicHeader = new BasicHeader(localKey, str);
            localArrayList.add(localBasicHeader);
          }
        }
      }
    }
    return localArrayList;
  }

  private JSONObject getResponseObject(String paramString, int paramInt, Headers paramHeaders)
  {
    JSONObject localJSONObject;
    if (PatchProxy.isSupport(new Object[] { paramString, Integer.valueOf(paramInt), paramHeaders }, this, changeQuickRedirect, false, 603, new Class[] { String.class, Integer.TYPE, Headers.class }, JSONObject.class))
    {
      localJSONObject = (JSONObject)PatchProxy.accessDispatch(new Object[] { paramString, Integer.valueOf(paramInt), paramHeaders }, this, changeQuickRedirect, false, 603, new Class[] { String.class, Integer.TYPE, Headers.class }, JSONObject.class);
    }
    else
    {
      localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("responseBody", URLEncoder.encode(paramString, "UTF-8").replace("+", "%20"));
        localJSONObject.put("statusCode", paramInt);
        if ((paramHeaders != null) && (paramHeaders.size() > 0))
        {
          JSONObject localJSONObject2 = new JSONObject();
          Iterator<String> localIterator = paramHeaders.names().iterator();
          while (localIterator.hasNext())
          {
            String str1 = localIterator.next();
            String str2 = paramHeaders.get(str1);
            if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2)))
              localJSONObject2.put(str1, str2);
          }
          localJSONObject.put("responseHeaders", URLEncoder.encode(localJSONObject2.toString(), "UTF-8"));
        }
      }
      catch (Exception localException)
      {
      }
    }
    return localJSONObject;
  }

  public void changePageForResult(Context paramContext, JSONObject paramJSONObject, String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramContext, paramJSONObject, paramString }, this, changeQuickRedirect, false, 595, new Class[] { Context.class, JSONObject.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramContext, paramJSONObject, paramString }, this, changeQuickRedirect, false, 595, new Class[] { Context.class, JSONObject.class, String.class }, Void.TYPE);
    }
    else if (paramJSONObject != null)
    {
      this.mCallbackOnResult = paramString;
      String str = WebViewUtils.getValue(paramJSONObject, "openUrl");
      try
      {
        Uri localUri = Uri.parse(str);
        dispatchWebViewUrl(localUri.buildUpon().appendQueryParameter("setResult", "1").build().toString());
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public void close(Context paramContext)
  {
    if (PatchProxy.isSupport(new Object[] { paramContext }, this, changeQuickRedirect, false, 592, new Class[] { Context.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramContext }, this, changeQuickRedirect, false, 592, new Class[] { Context.class }, Void.TYPE);
    }
    else if ((paramContext != null) && (paramContext instanceof Activity))
    {
      ((Activity)paramContext).finish();
    }
  }

  @Override
  public void dispatchBridgeReadyEvent()
  {
    this.isWebviewReady = true;
  }

  @Override
  public void dispatchConsoleMessage(ConsoleMessage paramConsoleMessage)
  {
    if (PatchProxy.isSupport(new Object[] { paramConsoleMessage }, this, changeQuickRedirect, false, 587, new Class[] { ConsoleMessage.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramConsoleMessage }, this, changeQuickRedirect, false, 587, new Class[] { ConsoleMessage.class }, Void.TYPE);
    }
    else if (TextUtils.isEmpty(paramConsoleMessage.message()))
    {
    }
  }

  @Override
  public void dispatchWebViewUrl(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 588, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 588, new Class[] { String.class }, Void.TYPE);
      return;
    }
    String str = this.mBridgeManager.getBridgeSettings().getBridgeScheme();
    if (paramString.startsWith(str + "://websdk"))
      handleWebSDKAction(paramString);
    else if (paramString.startsWith("tel:"))
      handleTelAction(this.mContext, paramString);
    else if (paramString.startsWith(str + "://qatool"))
      handleWebSDKAction(paramString);
    else if (paramString.startsWith(str + "://plugin"))
      receivePluginEvent(paramString);
    else if (paramString.startsWith(str + "://native"))
      receiveNativeEvent(paramString);
  }

  public void executeOnResult(Intent paramIntent)
  {
    if (PatchProxy.isSupport(new Object[] { paramIntent }, this, changeQuickRedirect, false, 596, new Class[] { Intent.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramIntent }, this, changeQuickRedirect, false, 596, new Class[] { Intent.class }, Void.TYPE);
      return;
    }
    try
    {
      if ((paramIntent != null) && (paramIntent.getExtras() != null))
      {
        String str = paramIntent.getExtras().getString("result");
        if (str != null)
        {
          JSONObject localJSONObject = new JSONObject(str);
          this.mBridgeManager.sendMessage(this.mCallbackOnResult, 1, localJSONObject);
          this.mCallbackOnResult = "";
          return;
        }
      }
      this.mBridgeManager.sendMessage(this.mCallbackOnResult, 1, new JSONObject());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.mCallbackOnResult = "";
  }

  public Request.Builder getNetRequestBuilder(JSONObject paramJSONObject)
  {
    Request.Builder localBuilder;
    if (PatchProxy.isSupport(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 598, new Class[] { JSONObject.class }, Request.Builder.class))
    {
      localBuilder = (Request.Builder)PatchProxy.accessDispatch(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 598, new Class[] { JSONObject.class }, Request.Builder.class);
    }
    else
    {
      localBuilder = null;
      if (paramJSONObject != null)
      {
        localBuilder = null;
        try
        {
          String str1 = WebViewUtils.getValue(paramJSONObject, "url");
          String str2 = WebViewUtils.getValue(paramJSONObject, "type");
          String str3 = WebViewUtils.getValue(paramJSONObject, "contentType");
          String str4 = WebViewUtils.getValue(paramJSONObject, "rawData");
          List<Header> localList = getHeaderData(paramJSONObject.optJSONObject("header"));
          if ("GET".equalsIgnoreCase(str2))
            localBuilder = new Request.Builder().get().url(str1);
          else
            localBuilder = new Request.Builder().url(str1);
          if ((localList != null) && (localList.size() > 0))
          {
            Iterator<Header> localIterator = localList.iterator();
            while (localIterator.hasNext())
            {
              Header localHeader = localIterator.next();
              localBuilder.addHeader(localHeader.getName(), localHeader.getValue());
            }
          }
          if ("POST".equalsIgnoreCase(str2))
          {
            if (!TextUtils.isEmpty(str3))
              localBuilder.addHeader("Content-Type", str3);
            if (!TextUtils.isEmpty(str4))
              localBuilder.post(RequestBody.create(TextUtils.isEmpty(str3)
                  ? MediaType.parse("text/plain; charset=utf-8") : null, str4));
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    return localBuilder;
  }

  public void handleTelAction(Context paramContext, String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramContext, paramString }, this, changeQuickRedirect, false, 589, new Class[] { Context.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramContext, paramString }, this, changeQuickRedirect, false, 589, new Class[] { Context.class, String.class }, Void.TYPE);
      return;
    }
    String str = paramString.substring("tel:".length());
    if (PhoneNumberUtils.isGlobalPhoneNumber(str))
    {
      Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + str));
      localIntent.setFlags(268435456);
      if (WebViewUtils.isIntentAvailable(paramContext, localIntent))
        paramContext.startActivity(localIntent);
    }
  }

  public void handleWebSDKAction(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 590, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 590, new Class[] { String.class }, Void.TYPE);
      return;
    }
    Uri localUri = Uri.parse(paramString);
    String str1 = localUri.getQueryParameter("action");
    String str2 = localUri.getQueryParameter("params");
    String str3 = localUri.getQueryParameter("callback");
    JSONObject localJSONObject = null;
    try
    {
      localJSONObject = new JSONObject(str2);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localJSONObject = null;
    }
    receiveWebviewAction(str1, localJSONObject, str3);
  }

  public boolean isWebviewReady()
  {
    return this.isWebviewReady;
  }

  public void onNoNetworkRequest(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 600, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 600, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(paramString, 2, null);
  }

  public void onRequestFail(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 602, new Class[] { String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 602, new Class[] { String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(paramString, 0, null);
  }

  public void onRequestSucess(String paramString1, Response paramResponse, String paramString2)
  {
    if (PatchProxy.isSupport(new Object[] { paramString1, paramResponse, paramString2 }, this, changeQuickRedirect, false, 601, new Class[] { String.class, Response.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString1, paramResponse, paramString2 }, this, changeQuickRedirect, false, 601, new Class[] { String.class, Response.class, String.class }, Void.TYPE);
      return;
    }
    this.mBridgeManager.sendMessage(paramString1, 1, getResponseObject(paramString2, paramResponse.code(), paramResponse.headers()));
  }

  public abstract void receiveNativeEvent(String paramString);

  public abstract void receivePluginEvent(String paramString);

  public void receiveWebviewAction(String paramString1, JSONObject paramJSONObject, String paramString2)
  {
    if (PatchProxy.isSupport(new Object[] { paramString1, paramJSONObject, paramString2 }, this, changeQuickRedirect, false, 591, new Class[] { String.class, JSONObject.class, String.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramString1, paramJSONObject, paramString2 }, this, changeQuickRedirect, false, 591, new Class[] { String.class, JSONObject.class, String.class }, Void.TYPE);
      return;
    }
    if (!TextUtils.isEmpty(paramString1))
    {
      if (TextUtils.equals(paramString1, "close"))
        close(this.mContext);
      else if (TextUtils.equals(paramString1, "back"))
        close(this.mContext);
      else if (TextUtils.equals(paramString1, "changePageForResult"))
        changePageForResult(this.mContext, paramJSONObject, paramString2);
      else if (TextUtils.equals(paramString1, "setPageForResult"))
        setPageResult(this.mContext, paramJSONObject);
      else if (TextUtils.equals(paramString1, "loading"))
        showLoading(paramJSONObject);
      else if (TextUtils.equals(paramString1, "toast"))
        showToastView(this.mContext, paramJSONObject);
    }
  }

  public void setPageResult(Context paramContext, JSONObject paramJSONObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramContext, paramJSONObject }, this, changeQuickRedirect, false, 597, new Class[] { Context.class, JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramContext, paramJSONObject }, this, changeQuickRedirect, false, 597, new Class[] { Context.class, JSONObject.class }, Void.TYPE);
      return;
    }
    if ((paramContext == null) || (!(paramContext instanceof Activity)))
      return;
    Intent localIntent = new Intent();
    if (paramJSONObject != null)
      localIntent.putExtra("result", paramJSONObject.toString());
    ((Activity)paramContext).setResult(-1, localIntent);
    ((Activity)paramContext).finish();
  }

  public void showLoading(JSONObject paramJSONObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 594, new Class[] { JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramJSONObject }, this, changeQuickRedirect, false, 594, new Class[] { JSONObject.class }, Void.TYPE);
      return;
    }
    try
    {
      if (TextUtils.equals(WebViewUtils.getValue(paramJSONObject, "show"), "1"))
        showLoadingView();
      else
        hideLoadingView();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public void showToastView(Context paramContext, JSONObject paramJSONObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramContext, paramJSONObject }, this, changeQuickRedirect, false, 593, new Class[] { Context.class, JSONObject.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { paramContext, paramJSONObject }, this, changeQuickRedirect, false, 593, new Class[] { Context.class, JSONObject.class }, Void.TYPE);
      return;
    }
    try
    {
      String str1 = WebViewUtils.getValue(paramJSONObject, "text");
      String str2 = WebViewUtils.getValue(paramJSONObject, "duration");
      if ((str1 == null) || (str1.trim().length() <= 0))
        return;
      if (TextUtils.equals(str2, "short"))
        Toast.makeText(paramContext, str1, 0).show();
      else
        Toast.makeText(paramContext, str1, 1).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
