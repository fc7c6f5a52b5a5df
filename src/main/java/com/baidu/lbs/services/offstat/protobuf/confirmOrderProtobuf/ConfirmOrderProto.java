/*
 * Holds the ConfirmOrder protobuf message type: a message class with twenty-one string fields, its
 * Builder, its parser, and the descriptor that reflection and the library's generic code use. To
 * write a record, Builder setters set presence bits in the builder's bitField0_. build then copies
 * the values, remaps those bits into the message and refuses a record missing a required field,
 * and writeTo or getSerializedSize serialize it. To read a record, PARSER runs the private stream
 * constructor, which stores raw ByteStrings that the getters turn into Strings only when first
 * asked. The outer static block must build the descriptor before any descriptor or reflection
 * call, and newBuilder starts from the shared DEFAULT_INSTANCE.
 */
package com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf;

/**
 * Record of one order confirmation step (ProtobufStatUtils), written length-delimited to the order
 * stat file and uploaded by the offline statistics. Message ConfirmOrder in ConfirmOrder.proto
 * (proto2), all strings numbered 1 to 21 in this order: logid, shopid, cuid, type, timestamp,
 * network, frontback, url, ip, callbackcode, callbacktime, callbackordernum, callbackring,
 * lastordernum, lastring, curvolumn, excring, confirmtype, neworderlist (repeated), neworder,
 * bluetooth. logid, shopid, cuid, type, timestamp and frontback are required.
 */
public final class ConfirmOrderProto {
  /**
   * Only static members are used; the private constructor keeps the outer holder class from being
   * instantiated.
   */
  private ConfirmOrderProto() {}
  /**
   * The message declares no extensions, so registering them adds nothing to the registry.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * A full ExtensionRegistry is also an ExtensionRegistryLite, so this overload just forwards to
   * the lite one.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by ConfirmOrder and its Builder, so code that only reads can accept
   * either. Each singular field has a has-method for its presence bit, a String getter and a
   * raw-bytes getter.
   */
  public interface ConfirmOrderOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasLogid();
    java.lang.String getLogid();
    com.google.protobuf.ByteString getLogidBytes();
    boolean hasShopid();
    java.lang.String getShopid();
    com.google.protobuf.ByteString getShopidBytes();
    boolean hasCuid();
    java.lang.String getCuid();
    com.google.protobuf.ByteString getCuidBytes();
    boolean hasType();
    java.lang.String getType();
    com.google.protobuf.ByteString getTypeBytes();
    boolean hasTimestamp();
    java.lang.String getTimestamp();
    com.google.protobuf.ByteString getTimestampBytes();
    boolean hasNetwork();
    java.lang.String getNetwork();
    com.google.protobuf.ByteString getNetworkBytes();
    boolean hasFrontback();
    java.lang.String getFrontback();
    com.google.protobuf.ByteString getFrontbackBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasIp();
    java.lang.String getIp();
    com.google.protobuf.ByteString getIpBytes();
    boolean hasCallbackcode();
    java.lang.String getCallbackcode();
    com.google.protobuf.ByteString getCallbackcodeBytes();
    boolean hasCallbacktime();
    java.lang.String getCallbacktime();
    com.google.protobuf.ByteString getCallbacktimeBytes();
    boolean hasCallbackordernum();
    java.lang.String getCallbackordernum();
    com.google.protobuf.ByteString getCallbackordernumBytes();
    boolean hasCallbackring();
    java.lang.String getCallbackring();
    com.google.protobuf.ByteString getCallbackringBytes();
    boolean hasLastordernum();
    java.lang.String getLastordernum();
    com.google.protobuf.ByteString getLastordernumBytes();
    boolean hasLastring();
    java.lang.String getLastring();
    com.google.protobuf.ByteString getLastringBytes();
    boolean hasCurvolumn();
    java.lang.String getCurvolumn();
    com.google.protobuf.ByteString getCurvolumnBytes();
    boolean hasExcring();
    java.lang.String getExcring();
    com.google.protobuf.ByteString getExcringBytes();
    boolean hasConfirmtype();
    java.lang.String getConfirmtype();
    com.google.protobuf.ByteString getConfirmtypeBytes();
    /**
     * The repeated field 19 has no has-method; it is read by index or as a whole list, and an
     * empty list stands for absence.
     */
    java.util.List<java.lang.String> getNeworderlistList();
    int getNeworderlistCount();
    java.lang.String getNeworderlist(int index);
    com.google.protobuf.ByteString getNeworderlistBytes(int index);
    boolean hasNeworder();
    java.lang.String getNeworder();
    com.google.protobuf.ByteString getNeworderBytes();
    boolean hasBluetooth();
    java.lang.String getBluetooth();
    com.google.protobuf.ByteString getBluetoothBytes();
  }

  /**
   * Message value: each singular field is an Object holding either a String or a ByteString, with
   * one presence bit per field in bitField0_. Instances come only from the parsing constructor,
   * buildPartial or the no-argument constructor. After that, the only things that change are the
   * two caches and the String/ByteString swaps made by the getters.
   */
  public static final class ConfirmOrder extends com.google.protobuf.GeneratedMessageV3 implements ConfirmOrderOrBuilder {
    /**
     * Fixed at zero so Java serialization of the message does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial: super takes the builder's unknown fields, and buildPartial assigns the
     * field values right after.
     */
    private ConfirmOrder(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Gives every singular field the empty string and the list the shared empty list, so getters
     * never return null when nothing was set. Used for DEFAULT_INSTANCE and as the first step of
     * parsing.
     */
    private ConfirmOrder() {
      logid_ = "";
      shopid_ = "";
      cuid_ = "";
      type_ = "";
      timestamp_ = "";
      network_ = "";
      frontback_ = "";
      url_ = "";
      ip_ = "";
      callbackcode_ = "";
      callbacktime_ = "";
      callbackordernum_ = "";
      callbackring_ = "";
      lastordernum_ = "";
      lastring_ = "";
      curvolumn_ = "";
      excring_ = "";
      confirmtype_ = "";
      neworderlist_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      neworder_ = "";
      bluetooth_ = "";
    }

    /**
     * Fields with numbers this class does not know, kept from parsing so writeTo can emit them
     * again after the known ones.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER: reads tags until the end of input and stores each string
     * field as its raw ByteString, leaving UTF-8 decoding to the getters. A null registry is
     * rejected up front even though no extensions exist.
     */
    private ConfirmOrder(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Local flags for this parse only. Bit 0x00040000 here means neworderlist_ has been replaced
      // by a private mutable list; it is unrelated to the same bit in bitField0_, which marks
      // neworder.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number times eight plus the wire type. Every field here uses
          // wire type 2 (length-delimited), so field 1 arrives as 10 and field 21 as 170.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop.
            case 0:
              done = true;
              break;
            // Any unlisted tag, such as a field number unknown here, is kept in unknownFields;
            // parseUnknownField returns false for an end-group tag, which also stops the loop.
            // Java matches switch labels by value, so placing default first does not hide the
            // numbered cases.
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, tag 1*8+2 = 10. If the same tag appears again, the later value overwrites
            // the earlier one and the presence bit stays set.
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              logid_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              shopid_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              cuid_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              type_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              timestamp_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              network_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              frontback_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              url_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              ip_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              callbackcode_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              callbacktime_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              callbackordernum_ = bs;
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              callbackring_ = bs;
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              lastordernum_ = bs;
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              lastring_ = bs;
              break;
            }
            // Field 16, tag 130: the first tag above 127, so from here on each tag takes two
            // varint bytes on the wire.
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              curvolumn_ = bs;
              break;
            }
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              excring_ = bs;
              break;
            }
            case 146: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00020000;
              confirmtype_ = bs;
              break;
            }
            // Field 19, tag 154: each occurrence adds one element, in wire order, duplicates
            // included.
            case 154: {
              com.google.protobuf.ByteString bs = input.readBytes();
              // The first element swaps the shared empty list for a fresh one, because the shared
              // empty list cannot be added to.
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                neworderlist_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00040000;
              }
              neworderlist_.add(bs);
              break;
            }
            // Field 20 takes presence bit 0x00040000, since the repeated field before it has no
            // presence bit.
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00040000;
              neworder_ = bs;
              break;
            }
            // Field 21, tag 170, presence bit 0x00080000, the highest bit the message uses.
            case 170: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00080000;
              bluetooth_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so Builder.mergeFrom can still
        // keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are wrapped so the constructor only throws
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message ends up with a read-only
        // list and built unknown fields.
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          neworderlist_ = neworderlist_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading this triggers the outer class's static block, which builds the descriptor, if it has
     * not run yet.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ConfirmOrderProto.internal_static_ConfirmOrder_descriptor;
    }

    /**
     * Reflection table binding descriptor fields to the accessor methods of this class and its
     * Builder. ensureFieldAccessorsInitialized resolves those methods on first use and returns the
     * same table afterwards.
     */
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ConfirmOrderProto.internal_static_ConfirmOrder_fieldAccessorTable
          .ensureFieldAccessorsInitialized(ConfirmOrder.class, ConfirmOrder.Builder.class);
    }

    /**
     * Presence bits in field-number order with the repeated field skipped: 0x00000001 for logid up
     * to 0x00080000 for bluetooth. They are set by parsing or buildPartial, and read by the
     * has-methods, writeTo and getSerializedSize.
     */
    private int bitField0_;
    public static final int LOGID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. It is volatile so that a representation swapped in by a
     * getter on one thread is seen whole by others.
     */
    private volatile java.lang.Object logid_;
    /**
     * True only if logid was parsed or set on the builder; a set empty string still counts as
     * present.
     */
    public boolean hasLogid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes a stored ByteString and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes are decoded again on every call, with replacement characters, and the original
     * bytes stay for getLogidBytes and writeTo.
     */
    public java.lang.String getLogid() {
      java.lang.Object ref = logid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          logid_ = s;
        }
        return s;
      }
    }
    /**
     * Inverse of getLogid: a cached String is encoded once and the ByteString replaces it in the
     * field, so later calls return the same object.
     */
    public com.google.protobuf.ByteString getLogidBytes() {
      java.lang.Object ref = logid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        logid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 2, required, tag 18, presence bit 0x00000002; isInitialized fails without it.
     */
    public static final int SHOPID_FIELD_NUMBER = 2;
    private volatile java.lang.Object shopid_;
    public boolean hasShopid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getShopid() {
      java.lang.Object ref = shopid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          shopid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getShopidBytes() {
      java.lang.Object ref = shopid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        shopid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 3, required, tag 26, presence bit 0x00000004.
     */
    public static final int CUID_FIELD_NUMBER = 3;
    private volatile java.lang.Object cuid_;
    public boolean hasCuid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding as getLogid: the String is cached only for valid UTF-8.
     */
    public java.lang.String getCuid() {
      java.lang.Object ref = cuid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cuid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCuidBytes() {
      java.lang.Object ref = cuid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        cuid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 4, required, tag 34, presence bit 0x00000008.
     */
    public static final int TYPE_FIELD_NUMBER = 4;
    private volatile java.lang.Object type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 5, required, tag 42, presence bit 0x00000010; carried as a string, so no numeric
     * format is enforced.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private volatile java.lang.Object timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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
     * Field 6, optional, tag 50, presence bit 0x00000020; absence does not affect isInitialized.
     */
    public static final int NETWORK_FIELD_NUMBER = 6;
    private volatile java.lang.Object network_;
    public boolean hasNetwork() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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

    /**
     * Field 7, required, tag 58, presence bit 0x00000040: the last required field, coming after
     * the optional field 6.
     */
    public static final int FRONTBACK_FIELD_NUMBER = 7;
    private volatile java.lang.Object frontback_;
    public boolean hasFrontback() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getFrontback() {
      java.lang.Object ref = frontback_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          frontback_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getFrontbackBytes() {
      java.lang.Object ref = frontback_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        frontback_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 8, optional, tag 66, presence bit 0x00000080.
     */
    public static final int URL_FIELD_NUMBER = 8;
    private volatile java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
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

    /**
     * Field 9, optional, tag 74, presence bit 0x00000100.
     */
    public static final int IP_FIELD_NUMBER = 9;
    private volatile java.lang.Object ip_;
    public boolean hasIp() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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

    /**
     * Field 10, optional, tag 82, presence bit 0x00000200.
     */
    public static final int CALLBACKCODE_FIELD_NUMBER = 10;
    private volatile java.lang.Object callbackcode_;
    public boolean hasCallbackcode() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getCallbackcode() {
      java.lang.Object ref = callbackcode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callbackcode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCallbackcodeBytes() {
      java.lang.Object ref = callbackcode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        callbackcode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 11, optional, tag 90, presence bit 0x00000400.
     */
    public static final int CALLBACKTIME_FIELD_NUMBER = 11;
    private volatile java.lang.Object callbacktime_;
    public boolean hasCallbacktime() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getCallbacktime() {
      java.lang.Object ref = callbacktime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callbacktime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCallbacktimeBytes() {
      java.lang.Object ref = callbacktime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        callbacktime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 12, optional, tag 98, presence bit 0x00000800.
     */
    public static final int CALLBACKORDERNUM_FIELD_NUMBER = 12;
    private volatile java.lang.Object callbackordernum_;
    public boolean hasCallbackordernum() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getCallbackordernum() {
      java.lang.Object ref = callbackordernum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callbackordernum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCallbackordernumBytes() {
      java.lang.Object ref = callbackordernum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        callbackordernum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 13, optional, tag 106, presence bit 0x00001000.
     */
    public static final int CALLBACKRING_FIELD_NUMBER = 13;
    private volatile java.lang.Object callbackring_;
    public boolean hasCallbackring() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getCallbackring() {
      java.lang.Object ref = callbackring_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          callbackring_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCallbackringBytes() {
      java.lang.Object ref = callbackring_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        callbackring_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 14, optional, tag 114, presence bit 0x00002000.
     */
    public static final int LASTORDERNUM_FIELD_NUMBER = 14;
    private volatile java.lang.Object lastordernum_;
    public boolean hasLastordernum() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getLastordernum() {
      java.lang.Object ref = lastordernum_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lastordernum_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getLastordernumBytes() {
      java.lang.Object ref = lastordernum_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        lastordernum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 15, optional, tag 122: the last field whose tag fits in one byte; presence bit
     * 0x00004000.
     */
    public static final int LASTRING_FIELD_NUMBER = 15;
    private volatile java.lang.Object lastring_;
    public boolean hasLastring() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getLastring() {
      java.lang.Object ref = lastring_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lastring_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getLastringBytes() {
      java.lang.Object ref = lastring_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        lastring_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 16, optional, tag 130 (two bytes), presence bit 0x00008000.
     */
    public static final int CURVOLUMN_FIELD_NUMBER = 16;
    private volatile java.lang.Object curvolumn_;
    public boolean hasCurvolumn() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getCurvolumn() {
      java.lang.Object ref = curvolumn_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          curvolumn_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getCurvolumnBytes() {
      java.lang.Object ref = curvolumn_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        curvolumn_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 17, optional, tag 138, presence bit 0x00010000.
     */
    public static final int EXCRING_FIELD_NUMBER = 17;
    private volatile java.lang.Object excring_;
    public boolean hasExcring() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getExcring() {
      java.lang.Object ref = excring_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          excring_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getExcringBytes() {
      java.lang.Object ref = excring_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        excring_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 18, optional, tag 146, presence bit 0x00020000: the last bit the message and the
     * builder share unchanged.
     */
    public static final int CONFIRMTYPE_FIELD_NUMBER = 18;
    private volatile java.lang.Object confirmtype_;
    public boolean hasConfirmtype() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getConfirmtype() {
      java.lang.Object ref = confirmtype_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          confirmtype_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getConfirmtypeBytes() {
      java.lang.Object ref = confirmtype_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        confirmtype_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 19, repeated, tag 154; it has no presence bit, and its element count stands in for
     * presence.
     */
    public static final int NEWORDERLIST_FIELD_NUMBER = 19;
    private com.google.protobuf.LazyStringList neworderlist_;
    /**
     * Returns the stored list itself. After parsing or buildPartial this is a read-only view or
     * the shared empty list, so callers cannot change the message through it.
     */
    public com.google.protobuf.ProtocolStringList getNeworderlistList() {
      return neworderlist_;
    }
    public int getNeworderlistCount() {
      return neworderlist_.size();
    }
    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    public java.lang.String getNeworderlist(int index) {
      return neworderlist_.get(index);
    }
    public com.google.protobuf.ByteString getNeworderlistBytes(int index) {
      return neworderlist_.getByteString(index);
    }

    /**
     * Field 20, optional, tag 162. Its presence bit is 0x00040000 here but 0x00080000 in the
     * builder, because the builder spends 0x00040000 on its list.
     */
    public static final int NEWORDER_FIELD_NUMBER = 20;
    private volatile java.lang.Object neworder_;
    public boolean hasNeworder() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getNeworder() {
      java.lang.Object ref = neworder_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          neworder_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getNeworderBytes() {
      java.lang.Object ref = neworder_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        neworder_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 21, optional, tag 170. Its presence bit is 0x00080000 here but 0x00100000 in the
     * builder.
     */
    public static final int BLUETOOTH_FIELD_NUMBER = 21;
    private volatile java.lang.Object bluetooth_;
    public boolean hasBluetooth() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getBluetooth() {
      java.lang.Object ref = bluetooth_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bluetooth_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString getBluetoothBytes() {
      java.lang.Object ref = bluetooth_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        bluetooth_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
     * means complete. This holds because the presence bits do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks only the six required fields, so a partially parsed message or a buildPartial result
     * can fail. Example: logid, shopid, cuid, type and timestamp set but frontback absent gives
     * false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasLogid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasShopid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCuid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFrontback()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then the list elements each under tag 19
     * between fields 18 and 20, then unknown fields. A field still holding its parsed ByteString
     * is written byte for byte.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 1, logid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, shopid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, cuid_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, type_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, timestamp_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, network_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, frontback_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, url_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, ip_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 10, callbackcode_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 11, callbacktime_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 12, callbackordernum_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 13, callbackring_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 14, lastordernum_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 15, lastring_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 16, curvolumn_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 17, excring_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 18, confirmtype_);
      }
      // Every element is written, empty strings included; getRaw hands over the String or
      // ByteString without converting it.
      for (int i = 0; i < neworderlist_.size(); i++) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 19, neworderlist_.getRaw(i));
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 20, neworder_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 21, bluetooth_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Byte count of what writeTo produces, computed once and kept in memoizedSize, where -1 means
     * not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, logid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, shopid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, cuid_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, type_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, timestamp_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, network_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, frontback_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, url_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, ip_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, callbackcode_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, callbacktime_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, callbackordernum_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(13, callbackring_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, lastordernum_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, lastring_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, curvolumn_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, excring_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(18, confirmtype_);
      }
      {
        // Elements are summed without tags, then two bytes per element are added, because tag 154
        // is above 127. Example: elements "ab" and "c" give (1+2) + (1+1) = 5 data bytes plus 2*2
        // = 4 tag bytes, 9 in all.
        int dataSize = 0;
        for (int i = 0; i < neworderlist_.size(); i++) {
          dataSize += computeStringSizeNoTag(neworderlist_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getNeworderlistList().size();
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, neworder_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(21, bluetooth_);
      }
      // Unknown fields are counted too, since writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * The ByteBuffer, ByteString and byte-array forms report any failure, including a missing
     * required field, as InvalidProtocolBufferException.
     */
    public static ConfirmOrder parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConfirmOrder parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfirmOrder parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConfirmOrder parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfirmOrder parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConfirmOrder parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms use parseWithIOException, so an IOException from the stream reaches the
     * caller as itself rather than wrapped.
     */
    public static ConfirmOrder parseFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ConfirmOrder parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one varint length prefix, then exactly that many bytes, matching records written with
     * writeDelimitedTo. It returns null when the stream is already at its end, which lets a reader
     * loop over a file of records.
     */
    public static ConfirmOrder parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ConfirmOrder parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position to its end or limit.
     */
    public static ConfirmOrder parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ConfirmOrder parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Library hook for a fresh builder of this type, the same as newBuilder().
     */
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * A fresh empty builder: on DEFAULT_INSTANCE, toBuilder skips the merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled with prototype's present fields, list and unknown fields.
     */
    public static Builder newBuilder(ConfirmOrder prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Builder for editing a copy of this message; the default instance has nothing to merge, so it
     * gets a plain new Builder.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited inside a parent builder, which is told of changes through
     * parent.
     */
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message. Setters mark presence bits in its own bitField0_, whose
     * layout differs from the message's above bit 0x00020000 because 0x00040000 here tracks
     * whether neworderlist_ is a private copy. build or buildPartial produces the message, and the
     * builder can be used again afterwards.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ConfirmOrderOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ConfirmOrderProto.internal_static_ConfirmOrder_descriptor;
      }

      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfirmOrderProto.internal_static_ConfirmOrder_fieldAccessorTable
            .ensureFieldAccessorsInitialized(ConfirmOrder.class, ConfirmOrder.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }
      private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The message has only string fields, so no nested field builders exist to create and the
       * check has no effect.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets every field to its default and clears every presence bit, and super.clear drops the
       * unknown fields. The list goes back to the shared empty list with its copy bit cleared, so
       * the next add starts a new list.
       */
      public Builder clear() {
        super.clear();
        logid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        shopid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        cuid_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        timestamp_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        network_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        frontback_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        ip_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        callbackcode_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        callbacktime_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        callbackordernum_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        callbackring_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        lastordernum_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        lastring_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        curvolumn_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        excring_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        confirmtype_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        neworderlist_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00040000);
        neworder_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        bluetooth_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return ConfirmOrderProto.internal_static_ConfirmOrder_descriptor;
      }

      public ConfirmOrder getDefaultInstanceForType() {
        return ConfirmOrder.getDefaultInstance();
      }

      /**
       * Like buildPartial, but throws UninitializedMessageException, carrying the partial result,
       * when any of the six required fields is unset.
       */
      public ConfirmOrder build() {
        ConfirmOrder result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the current values into a new message without checking required fields. Values are
       * shared rather than copied; Strings and ByteStrings cannot change, so this is enough.
       */
      public ConfirmOrder buildPartial() {
        ConfirmOrder result = new ConfirmOrder(this);
        // from_ holds the builder's bits and to_ collects the message's bits, which match one for
        // one up to 0x00020000.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.logid_ = logid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.shopid_ = shopid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.cuid_ = cuid_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.network_ = network_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.frontback_ = frontback_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.ip_ = ip_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.callbackcode_ = callbackcode_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.callbacktime_ = callbacktime_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.callbackordernum_ = callbackordernum_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.callbackring_ = callbackring_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.lastordernum_ = lastordernum_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.lastring_ = lastring_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.curvolumn_ = curvolumn_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.excring_ = excring_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.confirmtype_ = confirmtype_;
        // The list is frozen as a read-only view and the copy bit is cleared. The message keeps
        // this list, and any later edit on the builder first copies it, so the message's list
        // never changes.
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
          neworderlist_ = neworderlist_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00040000);
        }
        result.neworderlist_ = neworderlist_;
        // Builder bit 0x00080000 (neworder) becomes message bit 0x00040000, one position lower
        // because the message has no list bit.
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.neworder_ = neworder_;
        // Builder bit 0x00100000 (bluetooth) likewise becomes message bit 0x00080000.
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.bluetooth_ = bluetooth_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Any other Message type is merged field by field through reflection in the base class.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ConfirmOrder) {
          return mergeFrom((ConfirmOrder) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each field present in other over this builder's value, and appends other's list
       * elements. Merging the default instance changes nothing, so it returns early.
       */
      public Builder mergeFrom(ConfirmOrder other) {
        if (other == ConfirmOrder.getDefaultInstance()) return this;
        if (other.hasLogid()) {
          bitField0_ |= 0x00000001;
          logid_ = other.logid_;
          onChanged();
        }
        if (other.hasShopid()) {
          bitField0_ |= 0x00000002;
          shopid_ = other.shopid_;
          onChanged();
        }
        if (other.hasCuid()) {
          bitField0_ |= 0x00000004;
          cuid_ = other.cuid_;
          onChanged();
        }
        if (other.hasType()) {
          bitField0_ |= 0x00000008;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasTimestamp()) {
          bitField0_ |= 0x00000010;
          timestamp_ = other.timestamp_;
          onChanged();
        }
        if (other.hasNetwork()) {
          bitField0_ |= 0x00000020;
          network_ = other.network_;
          onChanged();
        }
        if (other.hasFrontback()) {
          bitField0_ |= 0x00000040;
          frontback_ = other.frontback_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000080;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00000100;
          ip_ = other.ip_;
          onChanged();
        }
        if (other.hasCallbackcode()) {
          bitField0_ |= 0x00000200;
          callbackcode_ = other.callbackcode_;
          onChanged();
        }
        if (other.hasCallbacktime()) {
          bitField0_ |= 0x00000400;
          callbacktime_ = other.callbacktime_;
          onChanged();
        }
        if (other.hasCallbackordernum()) {
          bitField0_ |= 0x00000800;
          callbackordernum_ = other.callbackordernum_;
          onChanged();
        }
        if (other.hasCallbackring()) {
          bitField0_ |= 0x00001000;
          callbackring_ = other.callbackring_;
          onChanged();
        }
        if (other.hasLastordernum()) {
          bitField0_ |= 0x00002000;
          lastordernum_ = other.lastordernum_;
          onChanged();
        }
        if (other.hasLastring()) {
          bitField0_ |= 0x00004000;
          lastring_ = other.lastring_;
          onChanged();
        }
        if (other.hasCurvolumn()) {
          bitField0_ |= 0x00008000;
          curvolumn_ = other.curvolumn_;
          onChanged();
        }
        if (other.hasExcring()) {
          bitField0_ |= 0x00010000;
          excring_ = other.excring_;
          onChanged();
        }
        if (other.hasConfirmtype()) {
          bitField0_ |= 0x00020000;
          confirmtype_ = other.confirmtype_;
          onChanged();
        }
        // An empty list here adopts other's list object as is, with the copy bit cleared so it is
        // copied before any change; otherwise other's elements are appended. Example: this holds
        // ["a"] and other holds ["b", "c"], giving ["a", "b", "c"].
        if (!other.neworderlist_.isEmpty()) {
          if (neworderlist_.isEmpty()) {
            neworderlist_ = other.neworderlist_;
            bitField0_ = (bitField0_ & ~0x00040000);
          } else {
            ensureNeworderlistIsMutable();
            neworderlist_.addAll(other.neworderlist_);
          }
          onChanged();
        }
        // Read through the message's bit 0x00040000 but recorded here as builder bit 0x00080000.
        if (other.hasNeworder()) {
          bitField0_ |= 0x00080000;
          neworder_ = other.neworder_;
          onChanged();
        }
        // Read through the message's bit 0x00080000 but recorded here as builder bit 0x00100000.
        if (other.hasBluetooth()) {
          bitField0_ |= 0x00100000;
          bluetooth_ = other.bluetooth_;
          onChanged();
        }
        // Unknown fields from other are merged in even when no known field was present.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same six checks as the message, but not cached, because a builder's fields keep changing.
       */
      public final boolean isInitialized() {
        if (!hasLogid()) {
          return false;
        }
        if (!hasShopid()) {
          return false;
        }
        if (!hasCuid()) {
          return false;
        }
        if (!hasType()) {
          return false;
        }
        if (!hasTimestamp()) {
          return false;
        }
        if (!hasFrontback()) {
          return false;
        }
        return true;
      }

      /**
       * Parses one message from input and merges it. On a parse error, the finally block still
       * merges the fields read before the error, and the exception is rethrown, unwrapped to the
       * underlying IOException if there is one.
       */
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ConfirmOrder parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check; build() applies it later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ConfirmOrder) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder presence bits: the same as the message's up to 0x00020000; 0x00040000 marks
       * neworderlist_ as this builder's own mutable copy, 0x00080000 is neworder and 0x00100000 is
       * bluetooth.
       */
      private int bitField0_;

      /**
       * Starts as the empty string, matching the default instance, so getters work before anything
       * is set.
       */
      private java.lang.Object logid_ = "";
      public boolean hasLogid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Same lazy decoding as the message getter: a valid UTF-8 ByteString is replaced by its
       * String.
       */
      public java.lang.String getLogid() {
        java.lang.Object ref = logid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            logid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getLogidBytes() {
        java.lang.Object ref = logid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          logid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException; any String, including "", is accepted and marks
       * logid present.
       */
      public Builder setLogid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        logid_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's empty string; a builder left this way
       * fails build(), since logid is required.
       */
      public Builder clearLogid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        logid_ = getDefaultInstance().getLogid();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given with no UTF-8 check; getLogid decodes them later and writeTo
       * emits them unchanged.
       */
      public Builder setLogidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        logid_ = value;
        onChanged();
        return this;
      }

      /**
       * Required field 2, builder bit 0x00000002.
       */
      private java.lang.Object shopid_ = "";
      public boolean hasShopid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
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
      public Builder setShopid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shopid_ = value;
        onChanged();
        return this;
      }
      /**
       * Leaves the builder unable to build() until shopid is set again.
       */
      public Builder clearShopid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        shopid_ = getDefaultInstance().getShopid();
        onChanged();
        return this;
      }
      public Builder setShopidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        shopid_ = value;
        onChanged();
        return this;
      }

      /**
       * Required field 3, builder bit 0x00000004.
       */
      private java.lang.Object cuid_ = "";
      public boolean hasCuid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getCuid() {
        java.lang.Object ref = cuid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cuid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCuidBytes() {
        java.lang.Object ref = cuid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          cuid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCuid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        cuid_ = value;
        onChanged();
        return this;
      }
      public Builder clearCuid() {
        bitField0_ = (bitField0_ & ~0x00000004);
        cuid_ = getDefaultInstance().getCuid();
        onChanged();
        return this;
      }
      public Builder setCuidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        cuid_ = value;
        onChanged();
        return this;
      }

      /**
       * Required field 4, builder bit 0x00000008.
       */
      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getTypeBytes() {
        java.lang.Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      public Builder setTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        type_ = value;
        onChanged();
        return this;
      }

      /**
       * Required field 5, builder bit 0x00000010.
       */
      private java.lang.Object timestamp_ = "";
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
      public Builder setTimestamp(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        timestamp_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000010);
        timestamp_ = getDefaultInstance().getTimestamp();
        onChanged();
        return this;
      }
      public Builder setTimestampBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        timestamp_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 6, builder bit 0x00000020; clearing it never blocks build().
       */
      private java.lang.Object network_ = "";
      public boolean hasNetwork() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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
        bitField0_ |= 0x00000020;
        network_ = value;
        onChanged();
        return this;
      }
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00000020);
        network_ = getDefaultInstance().getNetwork();
        onChanged();
        return this;
      }
      public Builder setNetworkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        network_ = value;
        onChanged();
        return this;
      }

      /**
       * Required field 7, builder bit 0x00000040.
       */
      private java.lang.Object frontback_ = "";
      public boolean hasFrontback() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getFrontback() {
        java.lang.Object ref = frontback_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            frontback_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getFrontbackBytes() {
        java.lang.Object ref = frontback_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          frontback_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFrontback(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        frontback_ = value;
        onChanged();
        return this;
      }
      public Builder clearFrontback() {
        bitField0_ = (bitField0_ & ~0x00000040);
        frontback_ = getDefaultInstance().getFrontback();
        onChanged();
        return this;
      }
      public Builder setFrontbackBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        frontback_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 8, builder bit 0x00000080.
       */
      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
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
        bitField0_ |= 0x00000080;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000080);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        url_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 9, builder bit 0x00000100.
       */
      private java.lang.Object ip_ = "";
      public boolean hasIp() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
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
        bitField0_ |= 0x00000100;
        ip_ = value;
        onChanged();
        return this;
      }
      public Builder clearIp() {
        bitField0_ = (bitField0_ & ~0x00000100);
        ip_ = getDefaultInstance().getIp();
        onChanged();
        return this;
      }
      public Builder setIpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        ip_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 10, builder bit 0x00000200.
       */
      private java.lang.Object callbackcode_ = "";
      public boolean hasCallbackcode() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getCallbackcode() {
        java.lang.Object ref = callbackcode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            callbackcode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCallbackcodeBytes() {
        java.lang.Object ref = callbackcode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          callbackcode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallbackcode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        callbackcode_ = value;
        onChanged();
        return this;
      }
      public Builder clearCallbackcode() {
        bitField0_ = (bitField0_ & ~0x00000200);
        callbackcode_ = getDefaultInstance().getCallbackcode();
        onChanged();
        return this;
      }
      public Builder setCallbackcodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        callbackcode_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 11, builder bit 0x00000400.
       */
      private java.lang.Object callbacktime_ = "";
      public boolean hasCallbacktime() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getCallbacktime() {
        java.lang.Object ref = callbacktime_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            callbacktime_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCallbacktimeBytes() {
        java.lang.Object ref = callbacktime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          callbacktime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallbacktime(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        callbacktime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCallbacktime() {
        bitField0_ = (bitField0_ & ~0x00000400);
        callbacktime_ = getDefaultInstance().getCallbacktime();
        onChanged();
        return this;
      }
      public Builder setCallbacktimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        callbacktime_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 12, builder bit 0x00000800.
       */
      private java.lang.Object callbackordernum_ = "";
      public boolean hasCallbackordernum() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getCallbackordernum() {
        java.lang.Object ref = callbackordernum_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            callbackordernum_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCallbackordernumBytes() {
        java.lang.Object ref = callbackordernum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          callbackordernum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallbackordernum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        callbackordernum_ = value;
        onChanged();
        return this;
      }
      public Builder clearCallbackordernum() {
        bitField0_ = (bitField0_ & ~0x00000800);
        callbackordernum_ = getDefaultInstance().getCallbackordernum();
        onChanged();
        return this;
      }
      public Builder setCallbackordernumBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        callbackordernum_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 13, builder bit 0x00001000.
       */
      private java.lang.Object callbackring_ = "";
      public boolean hasCallbackring() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getCallbackring() {
        java.lang.Object ref = callbackring_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            callbackring_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCallbackringBytes() {
        java.lang.Object ref = callbackring_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          callbackring_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCallbackring(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        callbackring_ = value;
        onChanged();
        return this;
      }
      public Builder clearCallbackring() {
        bitField0_ = (bitField0_ & ~0x00001000);
        callbackring_ = getDefaultInstance().getCallbackring();
        onChanged();
        return this;
      }
      public Builder setCallbackringBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        callbackring_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 14, builder bit 0x00002000.
       */
      private java.lang.Object lastordernum_ = "";
      public boolean hasLastordernum() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getLastordernum() {
        java.lang.Object ref = lastordernum_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            lastordernum_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getLastordernumBytes() {
        java.lang.Object ref = lastordernum_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          lastordernum_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLastordernum(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        lastordernum_ = value;
        onChanged();
        return this;
      }
      public Builder clearLastordernum() {
        bitField0_ = (bitField0_ & ~0x00002000);
        lastordernum_ = getDefaultInstance().getLastordernum();
        onChanged();
        return this;
      }
      public Builder setLastordernumBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        lastordernum_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 15, builder bit 0x00004000.
       */
      private java.lang.Object lastring_ = "";
      public boolean hasLastring() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getLastring() {
        java.lang.Object ref = lastring_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            lastring_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getLastringBytes() {
        java.lang.Object ref = lastring_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          lastring_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLastring(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        lastring_ = value;
        onChanged();
        return this;
      }
      public Builder clearLastring() {
        bitField0_ = (bitField0_ & ~0x00004000);
        lastring_ = getDefaultInstance().getLastring();
        onChanged();
        return this;
      }
      public Builder setLastringBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        lastring_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 16, builder bit 0x00008000.
       */
      private java.lang.Object curvolumn_ = "";
      public boolean hasCurvolumn() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getCurvolumn() {
        java.lang.Object ref = curvolumn_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            curvolumn_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getCurvolumnBytes() {
        java.lang.Object ref = curvolumn_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          curvolumn_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCurvolumn(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        curvolumn_ = value;
        onChanged();
        return this;
      }
      public Builder clearCurvolumn() {
        bitField0_ = (bitField0_ & ~0x00008000);
        curvolumn_ = getDefaultInstance().getCurvolumn();
        onChanged();
        return this;
      }
      public Builder setCurvolumnBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        curvolumn_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 17, builder bit 0x00010000.
       */
      private java.lang.Object excring_ = "";
      public boolean hasExcring() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getExcring() {
        java.lang.Object ref = excring_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            excring_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getExcringBytes() {
        java.lang.Object ref = excring_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          excring_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExcring(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        excring_ = value;
        onChanged();
        return this;
      }
      public Builder clearExcring() {
        bitField0_ = (bitField0_ & ~0x00010000);
        excring_ = getDefaultInstance().getExcring();
        onChanged();
        return this;
      }
      public Builder setExcringBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        excring_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 18, builder bit 0x00020000.
       */
      private java.lang.Object confirmtype_ = "";
      public boolean hasConfirmtype() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getConfirmtype() {
        java.lang.Object ref = confirmtype_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            confirmtype_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getConfirmtypeBytes() {
        java.lang.Object ref = confirmtype_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          confirmtype_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setConfirmtype(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        confirmtype_ = value;
        onChanged();
        return this;
      }
      public Builder clearConfirmtype() {
        bitField0_ = (bitField0_ & ~0x00020000);
        confirmtype_ = getDefaultInstance().getConfirmtype();
        onChanged();
        return this;
      }
      public Builder setConfirmtypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        confirmtype_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared read-only empty list; bit 0x00040000 says whether it has been
       * replaced by this builder's own copy.
       */
      private com.google.protobuf.LazyStringList neworderlist_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: before the first change, and again after buildPartial or after adopting
       * another message's list, the current elements are copied into a new list owned by this
       * builder.
       */
      private void ensureNeworderlistIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          neworderlist_ = new com.google.protobuf.LazyStringArrayList(neworderlist_);
          bitField0_ |= 0x00040000;
        }
      }
      /**
       * Read-only view, so the list can only be changed through this builder's methods and the
       * copy rule holds.
       */
      public com.google.protobuf.ProtocolStringList getNeworderlistList() {
        return neworderlist_.getUnmodifiableView();
      }
      public int getNeworderlistCount() {
        return neworderlist_.size();
      }
      public java.lang.String getNeworderlist(int index) {
        return neworderlist_.get(index);
      }
      public com.google.protobuf.ByteString getNeworderlistBytes(int index) {
        return neworderlist_.getByteString(index);
      }
      /**
       * Replaces the element at index; an index outside the current list throws
       * IndexOutOfBoundsException.
       */
      public Builder setNeworderlist(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNeworderlistIsMutable();
        neworderlist_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * Appends at the end; duplicates are kept.
       */
      public Builder addNeworderlist(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNeworderlistIsMutable();
        neworderlist_.add(value);
        onChanged();
        return this;
      }
      /**
       * Appends every value in iteration order after the existing elements.
       */
      public Builder addAllNeworderlist(java.lang.Iterable<java.lang.String> values) {
        ensureNeworderlistIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, neworderlist_);
        onChanged();
        return this;
      }
      /**
       * Drops every element by pointing back at the shared empty list; clearing the copy bit makes
       * the next add start a new list.
       */
      public Builder clearNeworderlist() {
        neworderlist_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      /**
       * Appends the bytes as given, with no UTF-8 check here.
       */
      public Builder addNeworderlistBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNeworderlistIsMutable();
        neworderlist_.add(value);
        onChanged();
        return this;
      }

      /**
       * Optional field 20: builder bit 0x00080000, moved to message bit 0x00040000 by
       * buildPartial.
       */
      private java.lang.Object neworder_ = "";
      public boolean hasNeworder() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getNeworder() {
        java.lang.Object ref = neworder_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            neworder_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getNeworderBytes() {
        java.lang.Object ref = neworder_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          neworder_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setNeworder(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00080000;
        neworder_ = value;
        onChanged();
        return this;
      }
      public Builder clearNeworder() {
        bitField0_ = (bitField0_ & ~0x00080000);
        neworder_ = getDefaultInstance().getNeworder();
        onChanged();
        return this;
      }
      public Builder setNeworderBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00080000;
        neworder_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 21: builder bit 0x00100000, moved to message bit 0x00080000 by
       * buildPartial.
       */
      private java.lang.Object bluetooth_ = "";
      public boolean hasBluetooth() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getBluetooth() {
        java.lang.Object ref = bluetooth_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            bluetooth_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString getBluetoothBytes() {
        java.lang.Object ref = bluetooth_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          bluetooth_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBluetooth(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        bluetooth_ = value;
        onChanged();
        return this;
      }
      public Builder clearBluetooth() {
        bitField0_ = (bitField0_ & ~0x00100000);
        bluetooth_ = getDefaultInstance().getBluetooth();
        onChanged();
        return this;
      }
      public Builder setBluetoothBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        bluetooth_ = value;
        onChanged();
        return this;
      }

      /**
       * Replaces the unknown fields that the built message's writeTo will emit after the known
       * ones.
       */
      public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Combines the given unknown fields with those already held.
       */
      public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message created once at class load. mergeFrom returns early on it, and the
     * clear methods read their defaults from it.
     */
    private static final ConfirmOrder DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConfirmOrder();
    }

    public static ConfirmOrder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Its parsePartialFrom runs the stream constructor, and the inherited parseFrom methods add
     * the required-field check. It is marked deprecated; parser() and getParserForType return the
     * same object.
     */
    @java.lang.Deprecated
    public static final com.google.protobuf.Parser<ConfirmOrder> PARSER = new com.google.protobuf.AbstractParser<ConfirmOrder>() {
      public ConfirmOrder parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ConfirmOrder(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<ConfirmOrder> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ConfirmOrder> getParserForType() {
      return PARSER;
    }

    public ConfirmOrder getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * The message descriptor and its reflection table, each assigned once in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_ConfirmOrder_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_ConfirmOrder_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  /**
   * File descriptor for ConfirmOrder.proto, assigned by the static block.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  /**
   * Builds one field entry for the descriptor: a non-null repeated label wins, otherwise required
   * picks LABEL_REQUIRED or LABEL_OPTIONAL. Example: ("neworderlist", 19, false, LABEL_REPEATED,
   * TYPE_STRING) yields a repeated string field 19.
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
    // Fields are added in number order, so the descriptor's field list lines up with the
    // accessor-name array below.
    com.google.protobuf.DescriptorProtos.DescriptorProto.Builder message = com.google.protobuf.DescriptorProtos.DescriptorProto.newBuilder().setName("ConfirmOrder");
    message.addField(field("logid", 1, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("shopid", 2, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("cuid", 3, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("type", 4, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("timestamp", 5, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("network", 6, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("frontback", 7, true, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("url", 8, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("ip", 9, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("callbackcode", 10, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("callbacktime", 11, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("callbackordernum", 12, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("callbackring", 13, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("lastordernum", 14, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("lastring", 15, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("curvolumn", 16, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("excring", 17, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("confirmtype", 18, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("neworderlist", 19, false, com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("neworder", 20, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    message.addField(field("bluetooth", 21, false, null,
        com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING));
    // No syntax is set, which the library reads as proto2, the syntax that allows the required
    // labels above. The Java options give this class's own package and name.
    com.google.protobuf.DescriptorProtos.FileDescriptorProto file = com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
        .setName("ConfirmOrder.proto").addMessageType(message)
        .setOptions(com.google.protobuf.DescriptorProtos.FileOptions.newBuilder()
            .setJavaPackage("com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf").setJavaOuterClassname("ConfirmOrderProto"))
        .build();
    try {
      // No dependencies are passed. A validation failure becomes ExceptionInInitializerError, and
      // the class stays unusable for the rest of the run.
      descriptor = com.google.protobuf.Descriptors.FileDescriptor.buildFrom(file, new com.google.protobuf.Descriptors.FileDescriptor[0]);
    } catch (com.google.protobuf.Descriptors.DescriptorValidationException e) {
      throw new ExceptionInInitializerError(e);
    }
    // Index 0 is the file's only message type.
    internal_static_ConfirmOrder_descriptor = getDescriptor().getMessageTypes().get(0);
    // The names are matched by position to the descriptor's fields and used to find getX, hasX,
    // setX and similar methods by reflection, so they must keep field-number order.
    internal_static_ConfirmOrder_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_ConfirmOrder_descriptor,
        new java.lang.String[]{"Logid", "Shopid", "Cuid", "Type", "Timestamp", "Network", "Frontback", "Url", "Ip", "Callbackcode", "Callbacktime", "Callbackordernum", "Callbackring", "Lastordernum", "Lastring", "Curvolumn", "Excring", "Confirmtype", "Neworderlist", "Neworder", "Bluetooth"});
  }
}
