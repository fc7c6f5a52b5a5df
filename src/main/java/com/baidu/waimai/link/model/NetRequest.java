/*
 * Immutable description of one HTTP call, assembled through the nested Builder. The Builder
 * collects host, path, method, protocol, port and ordered query and body pairs, and build() passes
 * it to the constructor. The constructor builds the URL with Uri.Builder and flattens both pair
 * lists with NetworkUtil.parameters2String, so everything is fixed at build time and later Builder
 * changes do not reach a built request. An upload request also keeps a MultipartEntity.
 */
package com.baidu.waimai.link.model;

import android.net.Uri;
import android.util.Pair;

import com.baidu.waimai.link.http.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 客户端网络请求数据封装，在这里维护所有的URI信息和请求方式
 */
public final class NetRequest {

    private final String mMethod;
    private final String mBody;
    private final Uri mUri;
    /**
     * 0 表示文件上传（body 为 mEntity），1 表示普通请求
     */
    private final int mIsUpload;
    private final MultipartEntity mEntity;

    NetRequest(Builder builder, boolean isUpload, MultipartEntity entity) {
        mMethod = builder.method;
        mUri = new Uri.Builder().scheme(builder.protocol).encodedAuthority(builder.host + ":" + builder.port)
                .encodedPath(builder.path).encodedQuery(NetworkUtil.parameters2String(builder.queryParams)).build();
        mBody = NetworkUtil.parameters2String(builder.bodyParams);
        // The flag is inverted: isUpload true stores 0 and false stores 1, so callers must test
        // getIsUpload() == 0 to detect an upload.
        mIsUpload = isUpload ? 0 : 1;
        // An entity passed with isUpload false is dropped, so getEntity returns null for every
        // non-upload request.
        mEntity = isUpload ? entity : null;
    }

    public String getBody() {
        return mBody;
    }

    public MultipartEntity getEntity() {
        return mEntity;
    }

    public int getIsUpload() {
        return mIsUpload;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUri.toString();
    }

    @Override
    public String toString() {
        // Debug text only; for uploads it shows the flattened body params, not the multipart
        // entity.
        return "method: " + getMethod() + "\nurl: " + getUrl() + "\nbody: " + getBody();
    }

    /**
     * 默认 GET、http、80 端口；同名参数可重复添加
     */
    public static class Builder {
        final String host;
        final String path;
        String method = "GET";
        String protocol = "http";
        int port = 80;
        /**
         * Pairs keep insertion order and duplicates, and are handed to parameters2String in that
         * order.
         */
        final List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();
        final List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

        public Builder(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public Builder addBodyParameter(String name, String value) {
            bodyParams.add(new Pair<String, String>(name, value));
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            queryParams.add(new Pair<String, String>(name, value));
            return this;
        }

        public Builder method(String aMethod) {
            method = aMethod;
            return this;
        }

        /**
         * Protocol and port are always set together, e.g. protocol("https", 443); there is no way
         * to change one alone.
         */
        public Builder protocol(String aProtocol, int aPort) {
            protocol = aProtocol;
            port = aPort;
            return this;
        }

        /**
         * Same as build(false, null): a plain request with no entity.
         */
        public NetRequest build() {
            return new NetRequest(this, false, null);
        }

        public NetRequest build(boolean isUpload, MultipartEntity entity) {
            return new NetRequest(this, isUpload, entity);
        }
    }
}
