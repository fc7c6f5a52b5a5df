package com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.fi;

import java.util.List;

public interface ConfirmOrderProto$ConfirmOrderOrBuilder extends fi {
    String getBluetooth();

    ByteString getBluetoothBytes();

    String getCallbackcode();

    ByteString getCallbackcodeBytes();

    String getCallbackordernum();

    ByteString getCallbackordernumBytes();

    String getCallbackring();

    ByteString getCallbackringBytes();

    String getCallbacktime();

    ByteString getCallbacktimeBytes();

    String getConfirmtype();

    ByteString getConfirmtypeBytes();

    String getCuid();

    ByteString getCuidBytes();

    String getCurvolumn();

    ByteString getCurvolumnBytes();

    String getExcring();

    ByteString getExcringBytes();

    String getFrontback();

    ByteString getFrontbackBytes();

    String getIp();

    ByteString getIpBytes();

    String getLastordernum();

    ByteString getLastordernumBytes();

    String getLastring();

    ByteString getLastringBytes();

    String getLogid();

    ByteString getLogidBytes();

    String getNetwork();

    ByteString getNetworkBytes();

    String getNeworder();

    ByteString getNeworderBytes();

    String getNeworderlist(int i);

    ByteString getNeworderlistBytes(int i);

    int getNeworderlistCount();

    List<String> getNeworderlistList();

    String getShopid();

    ByteString getShopidBytes();

    String getTimestamp();

    ByteString getTimestampBytes();

    String getType();

    ByteString getTypeBytes();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasBluetooth();

    boolean hasCallbackcode();

    boolean hasCallbackordernum();

    boolean hasCallbackring();

    boolean hasCallbacktime();

    boolean hasConfirmtype();

    boolean hasCuid();

    boolean hasCurvolumn();

    boolean hasExcring();

    boolean hasFrontback();

    boolean hasIp();

    boolean hasLastordernum();

    boolean hasLastring();

    boolean hasLogid();

    boolean hasNetwork();

    boolean hasNeworder();

    boolean hasShopid();

    boolean hasTimestamp();

    boolean hasType();

    boolean hasUrl();
}
