package com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.fi;

public interface NetTrafficProto$NetTrafficOrBuilder extends fi {
    String getIp();

    ByteString getIpBytes();

    String getNetwork();

    ByteString getNetworkBytes();

    long getReqlen();

    long getRsplen();

    String getShopid();

    ByteString getShopidBytes();

    String getTimestamp();

    ByteString getTimestampBytes();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasIp();

    boolean hasNetwork();

    boolean hasReqlen();

    boolean hasRsplen();

    boolean hasShopid();

    boolean hasTimestamp();

    boolean hasUrl();
}
