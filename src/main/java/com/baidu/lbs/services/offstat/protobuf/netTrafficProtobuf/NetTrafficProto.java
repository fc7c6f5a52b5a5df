/*
 * Defines the per-request traffic record (shop id, client ip, url, network type, request and
 * response lengths, timestamp string) as a protobuf message with an immutable NetTraffic and a
 * mutable Builder. Callers fill a Builder and call build(), which rejects a record missing any of
 * the six required fields; bytes come back through PARSER, whose parsing constructor reads one tag
 * at a time. Both classes keep a bit mask, bitField0_, of which fields were set, and that mask,
 * not the stored values, drives the has-methods, serialization and merging. String fields hold
 * either a String or a UTF-8 ByteString and switch form lazily on access. The static block at the
 * end builds the runtime descriptor that getDescriptor() and the reflective field accessors read.
 */
package com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf;

/**
 * Network traffic record of one request (NetTrafficLogInterceptor), written length-delimited to the
 * traffic stat file and uploaded by the offline statistics. Message NetTraffic in NetTraffic.proto
 * (proto2): shopid = 1 (optional); ip = 2, url = 3, network = 4, reqlen = 5, rsplen = 6,
 * timestamp = 7 (required).
 */
public final class NetTrafficProto {
  /**
   * Not instantiable; the class only holds the nested message types and the static descriptor
   * state.
   */
  private NetTrafficProto() {}
  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so this overload just reuses the lite
    // version.
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by NetTraffic and its Builder, so code that only reads fields can accept
   * either one.
   */
  public interface NetTrafficOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasShopid();
    java.lang.String getShopid();
    com.google.protobuf.ByteString getShopidBytes();
    boolean hasIp();
    java.lang.String getIp();
    com.google.protobuf.ByteString getIpBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasNetwork();
    java.lang.String getNetwork();
    com.google.protobuf.ByteString getNetworkBytes();
    boolean hasReqlen();
    long getReqlen();
    boolean hasRsplen();
    long getRsplen();
    boolean hasTimestamp();
    java.lang.String getTimestamp();
    com.google.protobuf.ByteString getTimestampBytes();
  }

  /**
   * Field values are fixed once constructed; only the internal String or ByteString form of a
   * string field can change, when an accessor caches a conversion.
   */
  public static final class NetTraffic extends com.google.protobuf.GeneratedMessageV3 implements NetTrafficOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by Builder.buildPartial, which assigns every field and the presence mask right
     * after this call.
     */
    private NetTraffic(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the defaults ("" and 0L) that unset fields report; bitField0_ stays 0, so every
     * has-method returns false.
     */
    private NetTraffic() {
      shopid_ = "";
      ip_ = "";
      url_ = "";
      network_ = "";
      reqlen_ = 0L;
      rsplen_ = 0L;
      timestamp_ = "";
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      // Holds tags this schema does not know, captured while parsing and written back out by
      // writeTo.
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER: it starts from the defaults and overwrites each field
     * whose tag appears, so a repeated tag leaves the last value read.
     */
    private NetTraffic(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // An absent registry is rejected up front rather than failing later inside
      // parseUnknownField.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (fieldNumber << 3) | wireType; readTag returns 0 at end of input, which
          // ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are kept in unknownFields; a false result, such as on an
              // end-group tag, stops parsing.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, field 1 with length-delimited wire type.
            case 10: {
              // Raw bytes are stored unchecked; UTF-8 is validated only when getShopid first
              // decodes them.
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              shopid_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              ip_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              url_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              network_ = bs;
              break;
            }
            // 40 = (5 << 3) | 0, field 5 as a varint; a negative int64 occupies ten bytes on the
            // wire.
            case 40: {
              bitField0_ |= 0x00000010;
              reqlen_ = input.readInt64();
              break;
            }
            // 48 = (6 << 3) | 0, the rsplen varint.
            case 48: {
              bitField0_ |= 0x00000020;
              rsplen_ = input.readInt64();
              break;
            }
            // 58 = (7 << 3) | 2; timestamp is a length-delimited string, not a number.
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              timestamp_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so Builder.mergeFrom can recover them through
        // getUnfinishedMessage.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped so callers of the parser only see
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the partial message handed to the exception already has its
        // unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return NetTrafficProto.internal_static_NetTraffic_descriptor;
    }

    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return NetTrafficProto.internal_static_NetTraffic_fieldAccessorTable
          .ensureFieldAccessorsInitialized(NetTraffic.class, NetTraffic.Builder.class);
    }

    /**
     * Presence bits: 0x01 shopid, 0x02 ip, 0x04 url, 0x08 network, 0x10 reqlen, 0x20 rsplen, 0x40
     * timestamp.
     */
    private int bitField0_;
    public static final int SHOPID_FIELD_NUMBER = 1;
    /**
     * Either a String or a ByteString; volatile so a form cached by one reader is visible to other
     * threads.
     */
    private volatile java.lang.Object shopid_;
    public boolean hasShopid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes on first call and caches the String, so later calls skip decoding.
     */
    public java.lang.String getShopid() {
      java.lang.Object ref = shopid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Bytes that are not valid UTF-8 are left uncached, so the original bytes are what writeTo
        // emits, while each call decodes them again with replacement characters.
        if (bs.isValidUtf8()) {
          shopid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getShopidBytes() {
      java.lang.Object ref = shopid_;
      if (ref instanceof java.lang.String) {
        // Encodes the String to UTF-8 and caches the ByteString, so serialization can reuse it
        // without re-encoding.
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        shopid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IP_FIELD_NUMBER = 2;
    private volatile java.lang.Object ip_;
    public boolean hasIp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getIp() {
      java.lang.Object ref = ip_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ip_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getIpBytes() {
      java.lang.Object ref = ip_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        ip_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int URL_FIELD_NUMBER = 3;
    private volatile java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NETWORK_FIELD_NUMBER = 4;
    private volatile java.lang.Object network_;
    public boolean hasNetwork() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getNetwork() {
      java.lang.Object ref = network_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          network_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getNetworkBytes() {
      java.lang.Object ref = network_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        network_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REQLEN_FIELD_NUMBER = 5;
    private long reqlen_;
    public boolean hasReqlen() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns 0 when the field was never set; only hasReqlen tells that apart from a real zero.
     */
    public long getReqlen() {
      return reqlen_;
    }

    public static final int RSPLEN_FIELD_NUMBER = 6;
    private long rsplen_;
    public boolean hasRsplen() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getRsplen() {
      return rsplen_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 7;
    private volatile java.lang.Object timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getTimestamp() {
      java.lang.Object ref = timestamp_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          timestamp_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getTimestampBytes() {
      java.lang.Object ref = timestamp_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        timestamp_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 0 a cached false, 1 a cached true; caching is sound because a
     * message's fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // shopid is optional and is not checked; the other six fields must all be present.
      if (!hasIp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNetwork()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasReqlen()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRsplen()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits only fields whose presence bit is set, in ascending field number, then any unknown
     * fields; unset fields cost no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeString accepts either stored form, writing a ByteString's bytes as they are or
        // encoding a String.
        com.google.protobuf.GeneratedMessageV3.writeString(output, 1, shopid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, ip_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, url_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, network_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, reqlen_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, rsplen_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, timestamp_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call, then holds the result; the sum must match exactly
     * what writeTo produces.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, shopid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, ip_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, url_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, network_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // For example reqlen 300 costs 1 tag byte + 2 varint bytes = 3.
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, reqlen_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, rsplen_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, timestamp_);
      }
      // Unknown fields count too, since writeTo writes them back.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * These parseFrom variants go through the parser's parseFrom, which rejects a message missing
     * a required field; the parsing constructor itself does not check.
     */
    public static NetTraffic parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NetTraffic parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NetTraffic parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NetTraffic parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NetTraffic parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NetTraffic parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NetTraffic parseFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static NetTraffic parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several records can share one
     * stream; at end of stream the library returns null instead of a message.
     */
    public static NetTraffic parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static NetTraffic parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NetTraffic parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static NetTraffic parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      // A fresh Builder starts from the empty defaults with no presence bits.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NetTraffic prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped for it.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // Builder tied to a parent builder; onChanged calls in the setters report edits to that
      // parent.
      return new Builder(parent);
    }

    /**
     * Mutable and not thread-confined by itself; it keeps its own presence mask and field values
     * that buildPartial copies into a new message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements NetTrafficOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return NetTrafficProto.internal_static_NetTraffic_descriptor;
      }

      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return NetTrafficProto.internal_static_NetTraffic_fieldAccessorTable
            .ensureFieldAccessorsInitialized(NetTraffic.class, NetTraffic.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }
      private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Each value is reset together with its presence bit; a value reset alone would still count
       * as set.
       */
      public Builder clear() {
        super.clear();
        shopid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        ip_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        network_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        reqlen_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        rsplen_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        timestamp_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return NetTrafficProto.internal_static_NetTraffic_descriptor;
      }

      public NetTraffic getDefaultInstanceForType() {
        return NetTraffic.getDefaultInstance();
      }

      /**
       * Throws when any of ip, url, network, reqlen, rsplen or timestamp is unset, listing what is
       * missing; buildPartial skips that check.
       */
      public NetTraffic build() {
        NetTraffic result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value and the presence bits into a new message; the builder keeps its state
       * and can be edited and built again.
       */
      public NetTraffic buildPartial() {
        NetTraffic result = new NetTraffic(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set; for an unset field this is the
        // default, and the copied mask keeps it reported as absent.
        result.shopid_ = shopid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ip_ = ip_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.network_ = network_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.reqlen_ = reqlen_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.rsplen_ = rsplen_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.timestamp_ = timestamp_;
        // Ends up equal to the builder's mask restricted to the seven field bits.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Another NetTraffic takes the typed path; any other message falls back to the superclass's
       * descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof NetTraffic) {
          return mergeFrom((NetTraffic) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields set in other overwrite this builder's values; fields unset in other leave existing
       * values alone, so merging never clears anything.
       */
      public Builder mergeFrom(NetTraffic other) {
        // Merging the empty default instance changes nothing, so it returns early without marking
        // the builder changed.
        if (other == NetTraffic.getDefaultInstance()) return this;
        if (other.hasShopid()) {
          bitField0_ |= 0x00000001;
          shopid_ = other.shopid_;
          onChanged();
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00000002;
          ip_ = other.ip_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000004;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasNetwork()) {
          bitField0_ |= 0x00000008;
          network_ = other.network_;
          onChanged();
        }
        if (other.hasReqlen()) {
          // The setters set the presence bit as well, matching what the string branches do by
          // hand.
          setReqlen(other.getReqlen());
        }
        if (other.hasRsplen()) {
          setRsplen(other.getRsplen());
        }
        if (other.hasTimestamp()) {
          bitField0_ |= 0x00000040;
          timestamp_ = other.timestamp_;
          onChanged();
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same required-field rule as the message, but recomputed each call because builder fields
       * can still change.
       */
      public final boolean isInitialized() {
        if (!hasIp()) {
          return false;
        }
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
        if (!hasTimestamp()) {
          return false;
        }
        return true;
      }

      /**
       * Parses without the required-field check, then merges what was read into this builder.
       */
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        NetTraffic parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error the fields read before the failure are still merged in the finally
          // block, and then the error is rethrown.
          parsedMessage = (NetTraffic) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the failure came from the stream rather than
          // from malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Presence bits in the same layout as the message's bitField0_.
       */
      private int bitField0_;

      /**
       * Starts as "" with its bit clear, matching the message default.
       */
      private java.lang.Object shopid_ = "";
      public boolean hasShopid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getShopid() {
        java.lang.Object ref = shopid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            shopid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getShopidBytes() {
        java.lang.Object ref = shopid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          shopid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * A null value is rejected with NullPointerException; an empty string is accepted and counts
       * as set.
       */
      public Builder setShopid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        shopid_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default value "" from the default instance and clears the presence bit.
       */
      public Builder clearShopid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        shopid_ = getDefaultInstance().getShopid();
        onChanged();
        return this;
      }
      /**
       * The bytes are stored without UTF-8 validation; getShopid later decodes them and caches a
       * String only when they are valid.
       */
      public Builder setShopidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        shopid_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object ip_ = "";
      public boolean hasIp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getIp() {
        java.lang.Object ref = ip_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ip_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getIpBytes() {
        java.lang.Object ref = ip_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          ip_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIp(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        ip_ = value;
        onChanged();
        return this;
      }
      public Builder clearIp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        ip_ = getDefaultInstance().getIp();
        onChanged();
        return this;
      }
      public Builder setIpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        ip_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getUrl() {
        java.lang.Object ref = url_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            url_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getUrlBytes() {
        java.lang.Object ref = url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object network_ = "";
      public boolean hasNetwork() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getNetwork() {
        java.lang.Object ref = network_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            network_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getNetworkBytes() {
        java.lang.Object ref = network_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          network_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setNetwork(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        network_ = value;
        onChanged();
        return this;
      }
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00000008);
        network_ = getDefaultInstance().getNetwork();
        onChanged();
        return this;
      }
      public Builder setNetworkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        network_ = value;
        onChanged();
        return this;
      }

      private long reqlen_;
      public boolean hasReqlen() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getReqlen() {
        return reqlen_;
      }
      /**
       * Any long is accepted, including zero and negatives, and sets the presence bit even for 0.
       */
      public Builder setReqlen(long value) {
        bitField0_ |= 0x00000010;
        reqlen_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the bit as well as the value, so a following build() fails until reqlen is set
       * again.
       */
      public Builder clearReqlen() {
        bitField0_ = (bitField0_ & ~0x00000010);
        reqlen_ = 0L;
        onChanged();
        return this;
      }

      private long rsplen_;
      public boolean hasRsplen() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public long getRsplen() {
        return rsplen_;
      }
      public Builder setRsplen(long value) {
        bitField0_ |= 0x00000020;
        rsplen_ = value;
        onChanged();
        return this;
      }
      public Builder clearRsplen() {
        bitField0_ = (bitField0_ & ~0x00000020);
        rsplen_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object timestamp_ = "";
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getTimestamp() {
        java.lang.Object ref = timestamp_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            timestamp_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getTimestampBytes() {
        java.lang.Object ref = timestamp_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          timestamp_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Stored as given; the builder applies no format check to the timestamp text.
       */
      public Builder setTimestamp(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        timestamp_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000040);
        timestamp_ = getDefaultInstance().getTimestamp();
        onChanged();
        return this;
      }
      public Builder setTimestampBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        timestamp_ = value;
        onChanged();
        return this;
      }

      /**
       * Delegates to the superclass; final so subclass code cannot change how unknown fields are
       * handled.
       */
      public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty instance returned by getDefaultInstance and used as the base by newBuilder and
     * the clear methods.
     */
    private static final NetTraffic DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NetTraffic();
    }

    public static NetTraffic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The same parser is also returned by parser() and getParserForType().
     */
    @java.lang.Deprecated
    public static final com.google.protobuf.Parser<NetTraffic> PARSER = new com.google.protobuf.AbstractParser<NetTraffic>() {
      // Returns whatever the parsing constructor read, without checking required fields.
      public NetTraffic parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NetTraffic(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<NetTraffic> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<NetTraffic> getParserForType() {
      return PARSER;
    }

    public NetTraffic getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Both are set once by the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable of NetTraffic and its Builder.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_NetTraffic_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_NetTraffic_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  /**
   * Builds one field definition; a non-null repeated label wins, otherwise required picks
   * LABEL_REQUIRED or LABEL_OPTIONAL, e.g. field("ip", 2, true, null, TYPE_STRING) gives a
   * required string field.
   */
  private static com.google.protobuf.DescriptorProtos.FieldDescriptorProto field(String name, int number, boolean required,
      com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label repeated, com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type type) {
    return com.google.protobuf.DescriptorProtos.FieldDescriptorProto.newBuilder()
        .setName(name).setNumber(number)
        .setLabel(repeated != null ? repeated : required
            ? com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_REQUIRED
            : com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
        .setType(type).build();
  }

  static {
    // Field numbers and types here have to match the tags the parsing constructor reads and the
    // writeTo calls.
    com.google.protobuf.DescriptorProtos.DescriptorProto.Builder message = com.google.protobuf.DescriptorProtos.DescriptorProto.newBuilder().setName("NetTraffic");
    // The only optional field, matching the missing shopid check in isInitialized.
    message.addField(field("shopid", 1, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("ip", 2, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("url", 3, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("network", 4, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("reqlen", 5, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64));
    message.addField(field("rsplen", 6, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64));
    message.addField(field("timestamp", 7, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    // The file descriptor carries the single message type and the Java package and outer class
    // names used to resolve these classes.
    com.google.protobuf.DescriptorProtos.FileDescriptorProto file = com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
        .setName("NetTraffic.proto").addMessageType(message)
        .setOptions(com.google.protobuf.DescriptorProtos.FileOptions.newBuilder()
            .setJavaPackage("com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf").setJavaOuterClassname("NetTrafficProto"))
        .build();
    try {
      // No dependency files are passed, since the schema uses only scalar types.
      descriptor = com.google.protobuf.Descriptors.FileDescriptor.buildFrom(file, new com.google.protobuf.Descriptors.FileDescriptor[0]);
    } catch (com.google.protobuf.Descriptors.DescriptorValidationException e) {
      // A schema that fails validation makes class initialization fail, so no NetTraffic can be
      // used afterwards.
      throw new ExceptionInInitializerError(e);
    }
    // Index 0 is valid because exactly one message type was added.
    internal_static_NetTraffic_descriptor = getDescriptor().getMessageTypes().get(0);
    // These names are camel-case field names in descriptor order; the accessor table finds methods
    // such as getShopid and setShopid through them, so renaming a method or reordering fields
    // breaks reflective access.
    internal_static_NetTraffic_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_NetTraffic_descriptor,
        new java.lang.String[]{"Shopid", "Ip", "Url", "Network", "Reqlen", "Rsplen", "Timestamp"});
  }
}
