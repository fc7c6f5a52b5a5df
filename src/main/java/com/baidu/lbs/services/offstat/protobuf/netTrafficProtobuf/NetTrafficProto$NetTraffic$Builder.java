package com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors$FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.cp;
import com.google.protobuf.cx;
import com.google.protobuf.di;
import com.google.protobuf.dw;
import com.google.protobuf.dy;
import com.google.protobuf.e;
import com.google.protobuf.ec;
import com.google.protobuf.fc;
import com.google.protobuf.fd;
import com.google.protobuf.fe;
import com.google.protobuf.ff;
import com.google.protobuf.go;
import com.google.protobuf.p;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetTrafficProto$NetTraffic$Builder extends dw implements NetTrafficProto$NetTrafficOrBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private Object shopid_;
    private Object ip_;
    private Object url_;
    private Object network_;
    private long reqlen_;
    private long rsplen_;
    private Object timestamp_;

    public static final cp getDescriptor() {
        return PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, 6462, new Class[0], cp.class) ? (cp) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, 6462, new Class[0], cp.class) : NetTrafficProto.internal_static_NetTraffic_descriptor;
    }

    @Override
    public final ec internalGetFieldAccessorTable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6463, new Class[0], ec.class) ? (ec) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6463, new Class[0], ec.class) : NetTrafficProto.internal_static_NetTraffic_fieldAccessorTable.a(NetTrafficProto$NetTraffic.class, NetTrafficProto$NetTraffic$Builder.class);
    }

    NetTrafficProto$NetTraffic$Builder() {
        this.shopid_ = "";
        this.ip_ = "";
        this.url_ = "";
        this.network_ = "";
        this.timestamp_ = "";
        maybeForceBuilderInitialization();
    }

    private NetTrafficProto$NetTraffic$Builder(dy parent) {
        super(parent);
        this.shopid_ = "";
        this.ip_ = "";
        this.url_ = "";
        this.network_ = "";
        this.timestamp_ = "";
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6464, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6464, new Class[0], Void.TYPE);
        } else if (NetTrafficProto$NetTraffic.alwaysUseFieldBuilders) {
        }
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder addRepeatedField_2(Descriptors$FieldDescriptor field, Object value) {
        return PatchProxy.isSupport(new Object[]{field, value}, this, changeQuickRedirect, false, 6475, new Class[]{Descriptors$FieldDescriptor.class, Object.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{field, value}, this, changeQuickRedirect, false, 6475, new Class[]{Descriptors$FieldDescriptor.class, Object.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.addRepeatedField_2(field, value);
    }

    @Override
    public final fd addRepeatedField(Descriptors$FieldDescriptor field, Object value) {
        return addRepeatedField_2(field, value);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6465, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6465, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        super.clear_2();
        this.shopid_ = "";
        this.bitField0_ &= -2;
        this.ip_ = "";
        this.bitField0_ &= -3;
        this.url_ = "";
        this.bitField0_ &= -5;
        this.network_ = "";
        this.bitField0_ &= -9;
        this.reqlen_ = 0;
        this.bitField0_ &= -17;
        this.rsplen_ = 0;
        this.bitField0_ &= -33;
        this.timestamp_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    @Override
    public final dw clear_2() {
        return clear();
    }

    @Override
    public final fd clear_3() {
        return clear();
    }

    @Override
    public final ff clear_4() {
        return clear();
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder clearField_2(Descriptors$FieldDescriptor field) {
        return PatchProxy.isSupport(new Object[]{field}, this, changeQuickRedirect, false, 6472, new Class[]{Descriptors$FieldDescriptor.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{field}, this, changeQuickRedirect, false, 6472, new Class[]{Descriptors$FieldDescriptor.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.clearField_2(field);
    }

    @Override
    public final fd clearField(Descriptors$FieldDescriptor field) {
        return clearField_2(field);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder clearOneof(cx oneof) {
        return PatchProxy.isSupport(new Object[]{oneof}, this, changeQuickRedirect, false, 6473, new Class[]{cx.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{oneof}, this, changeQuickRedirect, false, 6473, new Class[]{cx.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.clearOneof_2(oneof);
    }

    @Override
    public final dw clearOneof_2(cx oneof) {
        return clearOneof(oneof);
    }

    @Override
    public final fd clearOneof_3(cx oneof) {
        return clearOneof(oneof);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder clone_5() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6470, new Class[0], NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6470, new Class[0], NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.clone_6();
    }

    @Override
    public final dw clone_6() {
        return clone_5();
    }

    @Override
    public final e clone_3() {
        return clone_5();
    }

    @Override
    public final fd clone_2() {
        return clone_5();
    }

    @Override
    public final ff clone_4() {
        return clone_5();
    }

    @Override
    public final Object clone() {
        return clone_5();
    }

    @Override
    public final cp getDescriptorForType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6466, new Class[0], cp.class) ? (cp) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6466, new Class[0], cp.class) : NetTrafficProto.internal_static_NetTraffic_descriptor;
    }

    @Override
    public final NetTrafficProto$NetTraffic getDefaultInstanceForType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6467, new Class[0], NetTrafficProto$NetTraffic.class) ? (NetTrafficProto$NetTraffic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6467, new Class[0], NetTrafficProto$NetTraffic.class) : NetTrafficProto$NetTraffic.getDefaultInstance();
    }

    @Override
    public final fe getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public final NetTrafficProto$NetTraffic build() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6468, new Class[0], NetTrafficProto$NetTraffic.class)) {
            return (NetTrafficProto$NetTraffic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6468, new Class[0], NetTrafficProto$NetTraffic.class);
        }
        NetTrafficProto$NetTraffic result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public final fe build_2() {
        return build();
    }

    @Override
    public final NetTrafficProto$NetTraffic buildPartial() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6469, new Class[0], NetTrafficProto$NetTraffic.class)) {
            return (NetTrafficProto$NetTraffic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6469, new Class[0], NetTrafficProto$NetTraffic.class);
        }
        NetTrafficProto$NetTraffic result = new NetTrafficProto$NetTraffic(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((this.bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        result.shopid_ = this.shopid_;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.ip_ = this.ip_;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.url_ = this.url_;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.network_ = this.network_;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }
        result.reqlen_ = this.reqlen_;
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
        }
        result.rsplen_ = this.rsplen_;
        if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 64;
        }
        result.timestamp_ = this.timestamp_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public final fe buildPartial_2() {
        return buildPartial();
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder mergeFrom_14(fc other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 6476, new Class[]{fc.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 6476, new Class[]{fc.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (other instanceof NetTrafficProto$NetTraffic) {
            return mergeFrom((NetTrafficProto$NetTraffic) other);
        } else {
            super.mergeFrom_14(other);
            return this;
        }
    }

    @Override
    public final fd mergeFrom(fc other) {
        return mergeFrom_14(other);
    }

    public final NetTrafficProto$NetTraffic$Builder mergeFrom(NetTrafficProto$NetTraffic other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 6477, new Class[]{NetTrafficProto$NetTraffic.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 6477, new Class[]{NetTrafficProto$NetTraffic.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (other == NetTrafficProto$NetTraffic.getDefaultInstance()) {
            return this;
        } else {
            if (other.hasShopid()) {
                this.bitField0_ |= 1;
                this.shopid_ = other.shopid_;
                onChanged();
            }
            if (other.hasIp()) {
                this.bitField0_ |= 2;
                this.ip_ = other.ip_;
                onChanged();
            }
            if (other.hasUrl()) {
                this.bitField0_ |= 4;
                this.url_ = other.url_;
                onChanged();
            }
            if (other.hasNetwork()) {
                this.bitField0_ |= 8;
                this.network_ = other.network_;
                onChanged();
            }
            if (other.hasReqlen()) {
                setReqlen(other.getReqlen());
            }
            if (other.hasRsplen()) {
                setRsplen(other.getRsplen());
            }
            if (other.hasTimestamp()) {
                this.bitField0_ |= 64;
                this.timestamp_ = other.timestamp_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
    }

    @Override
    public final boolean isInitialized() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6478, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6478, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!hasIp()) {
            return false;
        } else {
            if (!hasUrl()) {
                return false;
            }
            if (!hasNetwork()) {
                return false;
            }
            if (!hasReqlen()) {
                return false;
            }
            if (!hasRsplen()) {
                return false;
            }
            return hasTimestamp();
        }
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder mergeFrom_15(p input, di extensionRegistry) {
        if (PatchProxy.isSupport(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 6479, new Class[]{p.class, di.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{input, extensionRegistry}, this, changeQuickRedirect, false, 6479, new Class[]{p.class, di.class}, NetTrafficProto$NetTraffic$Builder.class);
        }
        NetTrafficProto$NetTraffic parsedMessage = null;
        try {
            parsedMessage = NetTrafficProto$NetTraffic.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // keep the partially parsed message so it is still merged below
            parsedMessage = (NetTrafficProto$NetTraffic) e.a();
            throw sneakyThrow(e.b());
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final e mergeFrom_3(p input, di extensionRegistry) {
        return mergeFrom_15(input, extensionRegistry);
    }

    @Override
    public final fd mergeFrom(p input, di extensionRegistry) {
        return mergeFrom_15(input, extensionRegistry);
    }

    @Override
    public final ff mergeFrom_4(p input, di extensionRegistry) {
        return mergeFrom_15(input, extensionRegistry);
    }

    @Override
    public final boolean hasShopid() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final String getShopid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6480, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6480, new Class[0], String.class);
        }
        Object ref = this.shopid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
            this.shopid_ = s;
        }
        return s;
    }

    @Override
    public final ByteString getShopidBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6481, new Class[0], ByteString.class)) {
            return (ByteString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6481, new Class[0], ByteString.class);
        }
        Object ref = this.shopid_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.a((String) ref);
        this.shopid_ = b;
        return b;
    }

    public final NetTrafficProto$NetTraffic$Builder setShopid(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6482, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6482, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 1;
            this.shopid_ = value;
            onChanged();
            return this;
        }
    }

    public final NetTrafficProto$NetTraffic$Builder clearShopid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6483, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6483, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -2;
        this.shopid_ = NetTrafficProto$NetTraffic.getDefaultInstance().getShopid();
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder setShopidBytes(ByteString value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6484, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6484, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 1;
            this.shopid_ = value;
            onChanged();
            return this;
        }
    }

    @Override
    public final boolean hasIp() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final String getIp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6485, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6485, new Class[0], String.class);
        }
        Object ref = this.ip_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
            this.ip_ = s;
        }
        return s;
    }

    @Override
    public final ByteString getIpBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6486, new Class[0], ByteString.class)) {
            return (ByteString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6486, new Class[0], ByteString.class);
        }
        Object ref = this.ip_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.a((String) ref);
        this.ip_ = b;
        return b;
    }

    public final NetTrafficProto$NetTraffic$Builder setIp(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6487, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6487, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 2;
            this.ip_ = value;
            onChanged();
            return this;
        }
    }

    public final NetTrafficProto$NetTraffic$Builder clearIp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6488, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6488, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -3;
        this.ip_ = NetTrafficProto$NetTraffic.getDefaultInstance().getIp();
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder setIpBytes(ByteString value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6489, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6489, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 2;
            this.ip_ = value;
            onChanged();
            return this;
        }
    }

    @Override
    public final boolean hasUrl() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6490, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6490, new Class[0], String.class);
        }
        Object ref = this.url_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
            this.url_ = s;
        }
        return s;
    }

    @Override
    public final ByteString getUrlBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6491, new Class[0], ByteString.class)) {
            return (ByteString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6491, new Class[0], ByteString.class);
        }
        Object ref = this.url_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.a((String) ref);
        this.url_ = b;
        return b;
    }

    public final NetTrafficProto$NetTraffic$Builder setUrl(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6492, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6492, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 4;
            this.url_ = value;
            onChanged();
            return this;
        }
    }

    public final NetTrafficProto$NetTraffic$Builder clearUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6493, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6493, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -5;
        this.url_ = NetTrafficProto$NetTraffic.getDefaultInstance().getUrl();
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder setUrlBytes(ByteString value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6494, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6494, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 4;
            this.url_ = value;
            onChanged();
            return this;
        }
    }

    @Override
    public final boolean hasNetwork() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final String getNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6495, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6495, new Class[0], String.class);
        }
        Object ref = this.network_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
            this.network_ = s;
        }
        return s;
    }

    @Override
    public final ByteString getNetworkBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6496, new Class[0], ByteString.class)) {
            return (ByteString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6496, new Class[0], ByteString.class);
        }
        Object ref = this.network_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.a((String) ref);
        this.network_ = b;
        return b;
    }

    public final NetTrafficProto$NetTraffic$Builder setNetwork(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6497, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6497, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 8;
            this.network_ = value;
            onChanged();
            return this;
        }
    }

    public final NetTrafficProto$NetTraffic$Builder clearNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6498, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6498, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -9;
        this.network_ = NetTrafficProto$NetTraffic.getDefaultInstance().getNetwork();
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder setNetworkBytes(ByteString value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6499, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6499, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 8;
            this.network_ = value;
            onChanged();
            return this;
        }
    }

    @Override
    public final boolean hasReqlen() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final long getReqlen() {
        return this.reqlen_;
    }

    public final NetTrafficProto$NetTraffic$Builder setReqlen(long value) {
        if (PatchProxy.isSupport(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 6500, new Class[]{Long.TYPE}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 6500, new Class[]{Long.TYPE}, NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ |= 16;
        this.reqlen_ = value;
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder clearReqlen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6501, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6501, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -17;
        this.reqlen_ = 0;
        onChanged();
        return this;
    }

    @Override
    public final boolean hasRsplen() {
        return (this.bitField0_ & 32) == 32;
    }

    @Override
    public final long getRsplen() {
        return this.rsplen_;
    }

    public final NetTrafficProto$NetTraffic$Builder setRsplen(long value) {
        if (PatchProxy.isSupport(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 6502, new Class[]{Long.TYPE}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 6502, new Class[]{Long.TYPE}, NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ |= 32;
        this.rsplen_ = value;
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder clearRsplen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6503, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6503, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -33;
        this.rsplen_ = 0;
        onChanged();
        return this;
    }

    @Override
    public final boolean hasTimestamp() {
        return (this.bitField0_ & 64) == 64;
    }

    @Override
    public final String getTimestamp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6504, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6504, new Class[0], String.class);
        }
        Object ref = this.timestamp_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
            this.timestamp_ = s;
        }
        return s;
    }

    @Override
    public final ByteString getTimestampBytes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6505, new Class[0], ByteString.class)) {
            return (ByteString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6505, new Class[0], ByteString.class);
        }
        Object ref = this.timestamp_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.a((String) ref);
        this.timestamp_ = b;
        return b;
    }

    public final NetTrafficProto$NetTraffic$Builder setTimestamp(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6506, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6506, new Class[]{String.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 64;
            this.timestamp_ = value;
            onChanged();
            return this;
        }
    }

    public final NetTrafficProto$NetTraffic$Builder clearTimestamp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6507, new Class[0], NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6507, new Class[0], NetTrafficProto$NetTraffic$Builder.class);
        }
        this.bitField0_ &= -65;
        this.timestamp_ = NetTrafficProto$NetTraffic.getDefaultInstance().getTimestamp();
        onChanged();
        return this;
    }

    public final NetTrafficProto$NetTraffic$Builder setTimestampBytes(ByteString value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 6508, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class)) {
            return (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 6508, new Class[]{ByteString.class}, NetTrafficProto$NetTraffic$Builder.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 64;
            this.timestamp_ = value;
            onChanged();
            return this;
        }
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder setField_2(Descriptors$FieldDescriptor field, Object value) {
        return PatchProxy.isSupport(new Object[]{field, value}, this, changeQuickRedirect, false, 6471, new Class[]{Descriptors$FieldDescriptor.class, Object.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{field, value}, this, changeQuickRedirect, false, 6471, new Class[]{Descriptors$FieldDescriptor.class, Object.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.setField_2(field, value);
    }

    @Override
    public final fd setField(Descriptors$FieldDescriptor field, Object value) {
        return setField_2(field, value);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder setRepeatedField(Descriptors$FieldDescriptor field, int index, Object value) {
        return PatchProxy.isSupport(new Object[]{field, new Integer(index), value}, this, changeQuickRedirect, false, 6474, new Class[]{Descriptors$FieldDescriptor.class, Integer.TYPE, Object.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{field, new Integer(index), value}, this, changeQuickRedirect, false, 6474, new Class[]{Descriptors$FieldDescriptor.class, Integer.TYPE, Object.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.setRepeatedField(field, index, value);
    }

    @Override
    public final fd setRepeatedField_2(Descriptors$FieldDescriptor field, int index, Object value) {
        return setRepeatedField(field, index, value);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder setUnknownFields_2(go unknownFields) {
        return PatchProxy.isSupport(new Object[]{unknownFields}, this, changeQuickRedirect, false, 6509, new Class[]{go.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{unknownFields}, this, changeQuickRedirect, false, 6509, new Class[]{go.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.setUnknownFields_2(unknownFields);
    }

    @Override
    public final fd setUnknownFields(go unknownFields) {
        return setUnknownFields_2(unknownFields);
    }

    @Override
    public final NetTrafficProto$NetTraffic$Builder mergeUnknownFields(go unknownFields) {
        return PatchProxy.isSupport(new Object[]{unknownFields}, this, changeQuickRedirect, false, 6510, new Class[]{go.class}, NetTrafficProto$NetTraffic$Builder.class) ? (NetTrafficProto$NetTraffic$Builder) PatchProxy.accessDispatch(new Object[]{unknownFields}, this, changeQuickRedirect, false, 6510, new Class[]{go.class}, NetTrafficProto$NetTraffic$Builder.class) : (NetTrafficProto$NetTraffic$Builder) super.mergeUnknownFields_2(unknownFields);
    }

    @Override
    public final dw mergeUnknownFields_2(go unknownFields) {
        return mergeUnknownFields(unknownFields);
    }

    @Override
    public final fd mergeUnknownFields_3(go unknownFields) {
        return mergeUnknownFields(unknownFields);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
