/*
 * Holds one HTTP-style request as a method, a full URI and a body string, and can cross process
 * boundaries as a Parcelable. The nested Builder collects the host, path, method, protocol, port
 * and ordered query and body pairs. build() hands the builder to the package-private constructor,
 * which flattens the pairs with NetworkUtil.parameters2String and assembles the URI once. After
 * that the object never changes, and the host, path, port and URL getters all read back from that
 * single URI.
 */
package com.baidu.waimai.pass.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.baidu.waimai.pass.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求
 */
public final class NetRequest implements Parcelable {

    public static final Parcelable.Creator<NetRequest> CREATOR = new Parcelable.Creator<NetRequest>() {
        @Override
        public final NetRequest createFromParcel(Parcel parcel) {
            // Reads the fields in the same order writeToParcel writes them (method, URI, body);
            // changing one side without the other misaligns every later read.
            return new NetRequest(
                // method
                parcel.readString(),
                // uri
                Uri.CREATOR.createFromParcel(parcel),
                // body
                parcel.readString());
        }

        @Override
        public final NetRequest[] newArray(int size) {
            return new NetRequest[size];
        }
    };

    private final String mMethod;

    private final Uri mUri;

    private final String mBody;

    NetRequest(Builder builder) {
        this.mMethod = builder.method;
        final String query = NetworkUtil.parameters2String(builder.queryParams);
        this.mUri = new Uri.Builder().scheme(builder.protocol)
                .encodedAuthority(builder.host + ":" + builder.port)
                .encodedPath(builder.path)
                .encodedQuery(query)
                .build();
        // The body uses the same flattening as the query but is kept as a plain string, apart from
        // the URI.
        this.mBody = NetworkUtil.parameters2String(builder.bodyParams);
    }

    NetRequest(final String method, final Uri uri, final String body) {
        this.mMethod = method;
        this.mUri = uri;
        this.mBody = body;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getBody() {
        return mBody;
    }

    public final String getHost() {
        return mUri.getHost();
    }

    public final String getMethod() {
        return mMethod;
    }

    public final String getPath() {
        return mUri.getPath();
    }

    public final int getPort() {
        return mUri.getPort();
    }

    public final String getUrl() {
        return mUri.toString();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("method: ").append(getMethod()).append("\n");
        builder.append("url: ").append(getUrl()).append("\n");
        builder.append("body: ").append(getBody());
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mMethod);
        Uri.writeToParcel(parcel, mUri);
        parcel.writeString(this.mBody);
    }

    /**
     * 网络请求建造者模式
     */
    public static class Builder {

        /**
         * Host and path are fixed at construction; every other field has a default and a chaining
         * setter.
         */
        final String host;

        final String path;

        String method = "GET";

        String protocol = "http";

        int port = 80;

        /**
         * Pairs keep their insertion order, and a repeated key is added as another entry, not
         * overwritten.
         */
        List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();

        List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

        public Builder(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public Builder addBodyParameter(String key, String value) {
            final Pair<String, String> pair = new Pair<String, String>(key, value);
            bodyParams.add(pair);
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            final Pair<String, String> pair = new Pair<String, String>(key, value);
            queryParams.add(pair);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /**
         * Scheme and port are set together because the authority always carries an explicit port,
         * e.g. protocol("https", 443).
         */
        public Builder protocol(String protocol, int port) {
            this.protocol = protocol;
            this.port = port;
            return this;
        }

    }

}
