package com.baidu.lbs.waimai.woodylibrary.net;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 
 * 客户端网络请求数据封装，在这里维护所有的URI信息和请求方式
 * 
 */
public class NetRequest$Builder {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Host and path are fixed at construction. Until method() or protocol() change them, requests
	 * default to GET over http on port 80.
	 */
	final String host;
	String method = "GET";
	String protocol = "http";
	int port = 80;
	final String path;

	/**
	 * The lists keep insertion order and allow repeated names, so adding a name twice sends it
	 * twice.
	 */
	List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();
	List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

	public NetRequest$Builder(String host, String path) {
		this.host = host;
		this.path = path;
	}

	public NetRequest$Builder addBodyParameter(String name, String value) {
		if (PatchProxy.isSupport(new Object[]{name, value},this,changeQuickRedirect,false,211,new Class[]{String.class,String.class},NetRequest$Builder.class)){
			return (NetRequest$Builder)PatchProxy.accessDispatch(new Object[]{name, value},this,changeQuickRedirect,false,211,new Class[]{String.class,String.class},NetRequest$Builder.class);
		}
		Pair<String, String> pair = new Pair<String, String>(name, value);
		bodyParams.add(pair);
		return this;
	}

	public NetRequest$Builder addQueryParameter(String name, String value) {
		if (PatchProxy.isSupport(new Object[]{name, value},this,changeQuickRedirect,false,210,new Class[]{String.class,String.class},NetRequest$Builder.class)){
			return (NetRequest$Builder)PatchProxy.accessDispatch(new Object[]{name, value},this,changeQuickRedirect,false,210,new Class[]{String.class,String.class},NetRequest$Builder.class);
		}
		Pair<String, String> pair = new Pair<String, String>(name, value);
		queryParams.add(pair);
		return this;
	}

	public NetRequest build() {
		if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,212,new Class[]{},NetRequest.class)){
			return (NetRequest)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,212,new Class[]{},NetRequest.class);
		}
		// Non-upload request: body params become a form string and no entity is attached.
		return new NetRequest(this, false, null);
	}

	public NetRequest build(boolean isUpload, MultipartEntity entity) {
		// The boolean goes to the patch dispatcher boxed as Byte 1 or 0.
		if(PatchProxy.isSupport(new Object[]{new Byte(isUpload ? (byte) 1 : (byte) 0),entity},this,changeQuickRedirect,false,213,new Class[]{Boolean.TYPE, MultipartEntity.class},NetRequest.class)){
			return (NetRequest)PatchProxy.accessDispatch(new Object[]{new Byte(isUpload ? (byte) 1 : (byte) 0),entity},this,changeQuickRedirect,false,213,new Class[]{Boolean.TYPE, MultipartEntity.class},NetRequest.class);
		}
		return new NetRequest(this, isUpload,entity);
	}

	public NetRequest$Builder method(String aMethod) {
		method = aMethod;
		return this;
	}

	/**
	 * The port is always written into the URL authority, so pass the real port even when it is the
	 * default.
	 */
	public NetRequest$Builder protocol(String aProtocol, int aPort) {
		protocol = aProtocol;
		port = aPort;
		return this;
	}
}
