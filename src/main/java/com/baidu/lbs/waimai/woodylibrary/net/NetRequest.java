/*
 * Describes one HTTP call: the method, the full URI with its encoded query, a body string, an
 * upload flag and an optional multipart entity. Builder collects host, path, scheme, port, method
 * and the query and body pairs; build() makes a plain request and build(true, entity) makes an
 * upload. The constructor fixes the URI and body once, and the getters read host, port and path
 * back out of that URI. BaseTask reads getIsUpload, getMethod, getUrl and getBody to choose and
 * run the transfer.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 客户端网络请求数据封装，在这里维护所有的URI信息和请求方式
 * 
 */
public final class NetRequest implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final long serialVersionUID = -8197794376125521692L;
	private final String mMethod;
	private final String mBody;
	private final Uri mUri;
	/**
	 * 0 means multipart upload and 1 means a plain request, the reverse of the boolean passed to
	 * build.
	 */
	private final int mIsUpload;   //mIsUpload==0 表示使用文件上传的方式
	/**
	 * On the Builder path it is set only in upload mode and stays null otherwise.
	 */
	private MultipartEntity mEntity;

	NetRequest(Builder builder, boolean isUpload, MultipartEntity entity) {
		mMethod = builder.method;
		// Pairs added more than once are not merged here; every pair goes to parameters2String.
		String paramsStr = NetworkUtil.parameters2String(builder.queryParams);
		mUri = new Uri.Builder().scheme(builder.protocol).encodedAuthority(builder.host + ":" + builder.port)
				.encodedPath(builder.path).encodedQuery(paramsStr).build();
		mBody = NetworkUtil.parameters2String(builder.bodyParams);
		// The entity is kept only when isUpload is true; a plain build drops it even if one was
		// passed.
		if (isUpload) {
			mIsUpload = 0;		//mIsUpload==0 表示使用文件上传模式
			mEntity = entity;
		} else{
			mIsUpload = 1;		//mIsUpload==1 表示非文件上传模式
		}	
	}

	/**
	 * Sets every field directly from values that are already built, instead of deriving the URI
	 * and body from a Builder.
	 */
	private NetRequest(String method, Uri uri, String body, int isUpload, MultipartEntity entity) {
		mMethod = method;
		mBody = body;
		mUri = uri;
		mIsUpload = isUpload;
		mEntity = entity;
	}

	/**
	 * Builds a POST to getUrl() whatever mMethod holds, and attaches the multipart entity when
	 * there is one. Any exception on the way gives null.
	 */
	public final HttpUriRequest buildRequest() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,214,new Class[]{},HttpUriRequest.class)){
			return (HttpUriRequest)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,214,new Class[]{},HttpUriRequest.class);
		}
		HttpUriRequest result = null;
		try {
			String url = getUrl();
			HttpPost request = new HttpPost(url);
			if (mEntity != null) {
				request.setEntity(mEntity);
			}
			result = request;
		} catch (Exception e) {
		}
		return result;
	}

	public final String getBody() {
		return mBody;
	}

	public final String getHost() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,215,new Class[]{},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,215,new Class[]{},String.class);
		}
		return mUri.getHost();
	}

	public final int getIsUpload() {
		return mIsUpload;
	}

	public final String getMethod() {
		return mMethod;
	}

	public final String getPath() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,217,new Class[]{},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,217,new Class[]{},String.class);
		}
		return mUri.getPath();
	}

	public final int getPort() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,216,new Class[]{},Integer.TYPE)){
			return ((Integer)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,216,new Class[]{},Integer.TYPE)).intValue();
		}
		// Read back from the URI authority, so it is the port given to protocol(), or 80 when
		// protocol() was never called.
		return mUri.getPort();
	}

	public final String getUrl() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,218,new Class[]{},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,218,new Class[]{},String.class);
		}
		return mUri.toString();
	}

	public final String toString() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,219,new Class[]{},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,219,new Class[]{},String.class);
		}
		// Multi-line summary of method, URL and body; the entity is left out.
		StringBuilder sb = new StringBuilder();
		sb.append("method: ").append(getMethod()).append("\n");
		sb.append("url: ").append(getUrl()).append("\n");
		sb.append("body: ").append(getBody());
		return sb.toString();
	}

    /**
     * 
     * 客户端网络请求数据封装，在这里维护所有的URI信息和请求方式
     * 
     */
    public static class Builder {
    	public static ChangeQuickRedirect changeQuickRedirect;

    	final String host;
    	/**
    	 * Defaults to GET, http and port 80 until method() or protocol() changes them.
    	 */
    	String method = "GET";
    	String protocol = "http";
    	int port = 80;
    	final String path;

    	/**
    	 * Ordered lists of name and value pairs, so repeated names are all kept.
    	 */
    	List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();
    	List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

    	public Builder(String host, String path) {
    		this.host = host;
    		this.path = path;
    	}

    	public Builder addBodyParameter(String name, String value) {
    		if (PatchProxy.isSupport(new Object[]{name, value},this,changeQuickRedirect,false,211,new Class[]{String.class,String.class},Builder.class)){
    			return (Builder)PatchProxy.accessDispatch(new Object[]{name, value},this,changeQuickRedirect,false,211,new Class[]{String.class,String.class},Builder.class);
    		}
    		Pair<String, String> pair = new Pair<String, String>(name, value);
    		bodyParams.add(pair);
    		return this;
    	}

    	public Builder addQueryParameter(String name, String value) {
    		if (PatchProxy.isSupport(new Object[]{name, value},this,changeQuickRedirect,false,210,new Class[]{String.class,String.class},Builder.class)){
    			return (Builder)PatchProxy.accessDispatch(new Object[]{name, value},this,changeQuickRedirect,false,210,new Class[]{String.class,String.class},Builder.class);
    		}
    		Pair<String, String> pair = new Pair<String, String>(name, value);
    		queryParams.add(pair);
    		return this;
    	}

    	public NetRequest build() {
    		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,212,new Class[]{},NetRequest.class)){
    			return (NetRequest)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,212,new Class[]{},NetRequest.class);
    		}
    		// Plain request: the flag becomes 1 and there is no entity.
    		return new NetRequest(this, false, null);
    	}

    	public NetRequest build(boolean isUpload, MultipartEntity entity) {
    		// The boolean is boxed as a Byte, 1 or 0, for the patch dispatch.
    		if(PatchProxy.isSupport(new Object[]{new Byte(isUpload ? (byte) 1 : (byte) 0),entity},this,changeQuickRedirect,false,213,new Class[]{Boolean.TYPE, MultipartEntity.class},NetRequest.class)){
    			return (NetRequest)PatchProxy.accessDispatch(new Object[]{new Byte(isUpload ? (byte) 1 : (byte) 0),entity},this,changeQuickRedirect,false,213,new Class[]{Boolean.TYPE, MultipartEntity.class},NetRequest.class);
    		}
    		return new NetRequest(this, isUpload,entity);
    	}

    	public Builder method(String aMethod) {
    		method = aMethod;
    		return this;
    	}

    	public Builder protocol(String aProtocol, int aPort) {
    		// Scheme and port are set together; no setter changes one alone.
    		protocol = aProtocol;
    		port = aPort;
    		return this;
    	}
    }
}
