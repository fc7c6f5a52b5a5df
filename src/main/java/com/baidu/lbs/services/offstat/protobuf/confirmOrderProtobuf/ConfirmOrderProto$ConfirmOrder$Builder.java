package com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf;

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
import com.google.protobuf.ev;
import com.google.protobuf.ew;
import com.google.protobuf.fc;
import com.google.protobuf.fd;
import com.google.protobuf.fe;
import com.google.protobuf.ff;
import com.google.protobuf.fq;
import com.google.protobuf.go;
import com.google.protobuf.p;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Mutable builder for ConfirmOrderProto$ConfirmOrder. It holds 20 string fields and the repeated
 * neworderlist_. build() refuses a message missing any of the six fields isInitialized checks;
 * buildPartial() does not check.
 */
public final class ConfirmOrderProto$ConfirmOrder$Builder extends dw implements ConfirmOrderProto$ConfirmOrderOrBuilder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: bit 0 (0x1) logid up to bit 17 (0x20000) confirmtype, in the order clear()
   * resets them. Bit 18 (0x40000) marks neworderlist_ as a private copy, bit 19 (0x80000)
   * neworder, bit 20 (0x100000) bluetooth. Setters and mergeFrom set these bits; clear() and the
   * clear methods clear them.
   */
  private int bitField0_;
  /**
   * Each string field holds either a String or a ByteString; the getters convert between the two
   * and store the result. Setters reject null, so they never store a null.
   */
  private Object bluetooth_ = "";
  private Object callbackcode_ = "";
  private Object callbackordernum_ = "";
  private Object callbackring_ = "";
  private Object callbacktime_ = "";
  private Object confirmtype_ = "";
  private Object cuid_ = "";
  private Object curvolumn_ = "";
  private Object excring_ = "";
  private Object frontback_ = "";
  private Object ip_ = "";
  private Object lastordernum_ = "";
  private Object lastring_ = "";
  private Object logid_ = "";
  /**
   * Starts as the static ev.a and stays shared until ensureNeworderlistIsMutable copies it. Bit
   * 0x40000 records that the copy was made.
   */
  private ew neworderlist_ = ev.a;
  private Object neworder_ = "";
  private Object network_ = "";
  private Object shopid_ = "";
  private Object timestamp_ = "";
  private Object type_ = "";
  private Object url_ = "";

  ConfirmOrderProto$ConfirmOrder$Builder()
  {
    maybeForceBuilderInitialization();
  }

  private ConfirmOrderProto$ConfirmOrder$Builder(dy paramdy)
  {
    super(paramdy);
    maybeForceBuilderInitialization();
  }

  private void ensureNeworderlistIsMutable()
  {
    // When PatchProxy reports a replacement for this method, the call goes to accessDispatch with
    // the same arguments and id, and the body below is skipped. Every method that does real work
    // here starts this way.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6372, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6372, new Class[0], Void.TYPE);
      return;
    }
    // Bit 0x40000 (bit 18) means neworderlist_ is this builder's own copy. When the bit is clear,
    // the list is either the static ev.a or a list shared with a built or merged message, so it is
    // copied into a new ev before any write.
    if ((0x40000 & this.bitField0_) != 262144)
    {
      this.neworderlist_ = new ev(this.neworderlist_);
      this.bitField0_ |= 262144;
    }
  }

  public static final cp getDescriptor()
  {
    // Static method, so the receiver passed is null and the flag is true, where instance methods
    // pass this and false.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6264, new Class[0], cp.class))
      return (cp)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6264, new Class[0], cp.class);
    return ConfirmOrderProto.internal_static_ConfirmOrder_descriptor;
  }

  private void maybeForceBuilderInitialization()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6266, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6266, new Class[0], Void.TYPE);
      return;
    }
    boolean bool = ConfirmOrderProto$ConfirmOrder.alwaysUseFieldBuilders;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder addAllNeworderlist(Iterable<String> paramIterable)
  {
    if (PatchProxy.isSupport(new Object[] { paramIterable }, this, changeQuickRedirect, false, 6379, new Class[] { Iterable.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramIterable }, this, changeQuickRedirect, false, 6379, new Class[] { Iterable.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Copy before writing: the current list may be shared with a built message or with the source
    // of a merge.
    ensureNeworderlistIsMutable();
    e.addAll(paramIterable, this.neworderlist_);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder addNeworderlist(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6378, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6378, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Null is rejected before the copy is made, so a rejected call leaves the list unchanged.
    if (paramString == null)
      throw new NullPointerException();
    ensureNeworderlistIsMutable();
    this.neworderlist_.add(paramString);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder addNeworderlistBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6381, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6381, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Null is rejected before the copy is made, so a rejected call leaves the list unchanged.
    if (paramByteString == null)
      throw new NullPointerException();
    ensureNeworderlistIsMutable();
    this.neworderlist_.a(paramByteString);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder addRepeatedField_2(Descriptors$FieldDescriptor paramFieldDescriptor, Object paramObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramFieldDescriptor, paramObject }, this, changeQuickRedirect, false, 6277, new Class[] { Descriptors$FieldDescriptor.class, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramFieldDescriptor, paramObject }, this, changeQuickRedirect, false, 6277, new Class[] { Descriptors$FieldDescriptor.class, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.addRepeatedField_2(paramFieldDescriptor, paramObject);
  }

  /**
   * Forwards to the typed method so calls through the superclass or interface types get this
   * builder back; it adds no behavior of its own. The other one-line forwarders here work the same
   * way.
   */
  public final fd addRepeatedField(Descriptors$FieldDescriptor paramFieldDescriptor, Object paramObject)
  {
    return addRepeatedField_2(paramFieldDescriptor, paramObject);
  }

  public final ConfirmOrderProto$ConfirmOrder build()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6270, new Class[0], ConfirmOrderProto$ConfirmOrder.class))
      return (ConfirmOrderProto$ConfirmOrder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6270, new Class[0], ConfirmOrderProto$ConfirmOrder.class);
    ConfirmOrderProto$ConfirmOrder localConfirmOrder = buildPartial();
    // The check runs on the already built message. When it throws, buildPartial has already frozen
    // and shared the list and cleared its copy bit.
    if (!localConfirmOrder.isInitialized())
      throw newUninitializedMessageException(localConfirmOrder);
    return localConfirmOrder;
  }

  public final fe build_2()
  {
    return build();
  }

  public final ConfirmOrderProto$ConfirmOrder buildPartial()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6271, new Class[0], ConfirmOrderProto$ConfirmOrder.class))
      return (ConfirmOrderProto$ConfirmOrder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6271, new Class[0], ConfirmOrderProto$ConfirmOrder.class);
    // No required-field check happens here, so this can return a message that isInitialized would
    // reject.
    ConfirmOrderProto$ConfirmOrder localConfirmOrder = new ConfirmOrderProto$ConfirmOrder(this);
    // i is a snapshot of the bits taken before bit 0x40000 is cleared below. The list step reads
    // that bit from the field itself, not from i.
    int i = this.bitField0_;
    int j = 0;
    // Every value is copied whether or not its bit is set; only the presence bits in j depend on
    // i. An unset field carries whatever the builder holds, which clear() and the clear methods
    // reset to the default.
    if ((i & 0x1) == 1)
      j = 1;
    localConfirmOrder.logid_ = this.logid_;
    if ((i & 0x2) == 2)
      j |= 2;
    localConfirmOrder.shopid_ = this.shopid_;
    if ((i & 0x4) == 4)
      j |= 4;
    localConfirmOrder.cuid_ = this.cuid_;
    if ((i & 0x8) == 8)
      j |= 8;
    localConfirmOrder.type_ = this.type_;
    if ((i & 0x10) == 16)
      j |= 16;
    localConfirmOrder.timestamp_ = this.timestamp_;
    if ((i & 0x20) == 32)
      j |= 32;
    localConfirmOrder.network_ = this.network_;
    if ((i & 0x40) == 64)
      j |= 64;
    localConfirmOrder.frontback_ = this.frontback_;
    if ((i & 0x80) == 128)
      j |= 128;
    localConfirmOrder.url_ = this.url_;
    if ((i & 0x100) == 256)
      j |= 256;
    localConfirmOrder.ip_ = this.ip_;
    if ((i & 0x200) == 512)
      j |= 512;
    localConfirmOrder.callbackcode_ = this.callbackcode_;
    if ((i & 0x400) == 1024)
      j |= 1024;
    localConfirmOrder.callbacktime_ = this.callbacktime_;
    if ((i & 0x800) == 2048)
      j |= 2048;
    localConfirmOrder.callbackordernum_ = this.callbackordernum_;
    if ((i & 0x1000) == 4096)
      j |= 4096;
    localConfirmOrder.callbackring_ = this.callbackring_;
    if ((i & 0x2000) == 8192)
      j |= 8192;
    localConfirmOrder.lastordernum_ = this.lastordernum_;
    if ((i & 0x4000) == 16384)
      j |= 16384;
    localConfirmOrder.lastring_ = this.lastring_;
    if ((i & 0x8000) == 32768)
      j |= 32768;
    localConfirmOrder.curvolumn_ = this.curvolumn_;
    if ((i & 0x10000) == 65536)
      j |= 65536;
    localConfirmOrder.excring_ = this.excring_;
    if ((i & 0x20000) == 131072)
      j |= 131072;
    localConfirmOrder.confirmtype_ = this.confirmtype_;
    // The list is frozen and bit 0x40000 cleared before the message gets it. The built message and
    // this builder then hold the same list, and the cleared bit makes the builder's next add or
    // set copy it first, so later builder writes never reach the message.
    if ((0x40000 & this.bitField0_) == 262144)
    {
      this.neworderlist_ = this.neworderlist_.e();
      this.bitField0_ = (0xFFFBFFFF & this.bitField0_);
    }
    localConfirmOrder.neworderlist_ = this.neworderlist_;
    // From here on, the message's presence bits sit one place lower than the builder's. The list
    // uses bit 18 in the builder but has no bit in the message, so neworder moves from 0x80000 to
    // 0x40000 and bluetooth from 0x100000 to 0x80000. Example: builder bits 0x180001 (logid,
    // neworder, bluetooth) become message bits 0xC0001.
    if ((i & 0x80000) == 524288)
      j |= 262144;
    localConfirmOrder.neworder_ = this.neworder_;
    if ((i & 0x100000) == 1048576)
      j |= 524288;
    localConfirmOrder.bluetooth_ = this.bluetooth_;
    // j replaces the message's bits as a whole. The message keeps no list bit, so bit 18 of j is
    // neworder, not the list.
    localConfirmOrder.bitField0_ = j;
    onBuilt();
    return localConfirmOrder;
  }

  public final fe buildPartial_2()
  {
    return buildPartial();
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder clear()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6267, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6267, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Resets every field to "" and clears all its bits. This includes bit 0x40000, so the next
    // list write copies ev.a instead of writing into it.
    super.clear_2();
    this.logid_ = "";
    this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
    this.shopid_ = "";
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    this.cuid_ = "";
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    this.type_ = "";
    this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
    this.timestamp_ = "";
    this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
    this.network_ = "";
    this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
    this.frontback_ = "";
    this.bitField0_ = (0xFFFFFFBF & this.bitField0_);
    this.url_ = "";
    this.bitField0_ = (0xFFFFFF7F & this.bitField0_);
    this.ip_ = "";
    this.bitField0_ = (0xFFFFFEFF & this.bitField0_);
    this.callbackcode_ = "";
    this.bitField0_ = (0xFFFFFDFF & this.bitField0_);
    this.callbacktime_ = "";
    this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
    this.callbackordernum_ = "";
    this.bitField0_ = (0xFFFFF7FF & this.bitField0_);
    this.callbackring_ = "";
    this.bitField0_ = (0xFFFFEFFF & this.bitField0_);
    this.lastordernum_ = "";
    this.bitField0_ = (0xFFFFDFFF & this.bitField0_);
    this.lastring_ = "";
    this.bitField0_ = (0xFFFFBFFF & this.bitField0_);
    this.curvolumn_ = "";
    this.bitField0_ = (0xFFFF7FFF & this.bitField0_);
    this.excring_ = "";
    this.bitField0_ = (0xFFFEFFFF & this.bitField0_);
    this.confirmtype_ = "";
    this.bitField0_ = (0xFFFDFFFF & this.bitField0_);
    // Back to the shared static list; the cleared bit on the next line keeps it from being written
    // in place.
    this.neworderlist_ = ev.a;
    this.bitField0_ = (0xFFFBFFFF & this.bitField0_);
    this.neworder_ = "";
    this.bitField0_ = (0xFFF7FFFF & this.bitField0_);
    this.bluetooth_ = "";
    this.bitField0_ = (0xFFEFFFFF & this.bitField0_);
    return this;
  }

  public final dw clear_2()
  {
    return clear();
  }

  public final fd clear_3()
  {
    return clear();
  }

  public final ff clear_4()
  {
    return clear();
  }

  /**
   * Clears bit 0x100000 and restores the default instance's value, so hasBluetooth returns false.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearBluetooth()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6390, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6390, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFEFFFFF & this.bitField0_);
    this.bluetooth_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getBluetooth();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x200 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCallbackcode()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6330, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6330, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFDFF & this.bitField0_);
    this.callbackcode_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCallbackcode();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x800 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCallbackordernum()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6340, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6340, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFF7FF & this.bitField0_);
    this.callbackordernum_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCallbackordernum();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x1000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCallbackring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6345, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6345, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFEFFF & this.bitField0_);
    this.callbackring_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCallbackring();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x400 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCallbacktime()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6335, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6335, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
    this.callbacktime_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCallbacktime();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x20000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearConfirmtype()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6370, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6370, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFDFFFF & this.bitField0_);
    this.confirmtype_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getConfirmtype();
    onChanged();
    return this;
  }

  /**
   * Clears required bit 0x4, so build() throws until cuid is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCuid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6295, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6295, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    this.cuid_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCuid();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x8000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearCurvolumn()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6360, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6360, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFF7FFF & this.bitField0_);
    this.curvolumn_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getCurvolumn();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x10000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearExcring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6365, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6365, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFEFFFF & this.bitField0_);
    this.excring_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getExcring();
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder clearField_2(Descriptors$FieldDescriptor paramFieldDescriptor)
  {
    if (PatchProxy.isSupport(new Object[] { paramFieldDescriptor }, this, changeQuickRedirect, false, 6274, new Class[] { Descriptors$FieldDescriptor.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramFieldDescriptor }, this, changeQuickRedirect, false, 6274, new Class[] { Descriptors$FieldDescriptor.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.clearField_2(paramFieldDescriptor);
  }

  public final fd clearField(Descriptors$FieldDescriptor paramFieldDescriptor)
  {
    return clearField_2(paramFieldDescriptor);
  }

  /**
   * Clears required bit 0x40, so build() throws until frontback is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearFrontback()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6315, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6315, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFBF & this.bitField0_);
    this.frontback_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getFrontback();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x100 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearIp()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6325, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6325, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFEFF & this.bitField0_);
    this.ip_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getIp();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x2000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearLastordernum()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6350, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6350, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFDFFF & this.bitField0_);
    this.lastordernum_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getLastordernum();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x4000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearLastring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6355, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6355, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFBFFF & this.bitField0_);
    this.lastring_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getLastring();
    onChanged();
    return this;
  }

  /**
   * Clears required bit 0x1, so build() throws until logid is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearLogid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6285, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6285, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
    this.logid_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getLogid();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x20 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearNetwork()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6310, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6310, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
    this.network_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getNetwork();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x80000 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearNeworder()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6385, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6385, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFF7FFFF & this.bitField0_);
    this.neworder_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getNeworder();
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder clearNeworderlist()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6380, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6380, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    // The builder's list is replaced, not emptied in place, so a list shared with a built message
    // keeps its entries.
    this.neworderlist_ = ev.a;
    this.bitField0_ = (0xFFFBFFFF & this.bitField0_);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder clearOneof(cx paramcx)
  {
    if (PatchProxy.isSupport(new Object[] { paramcx }, this, changeQuickRedirect, false, 6275, new Class[] { cx.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramcx }, this, changeQuickRedirect, false, 6275, new Class[] { cx.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.clearOneof_2(paramcx);
  }

  public final dw clearOneof_2(cx paramcx)
  {
    return clearOneof(paramcx);
  }

  public final fd clearOneof_3(cx paramcx)
  {
    return clearOneof(paramcx);
  }

  /**
   * Clears required bit 0x2, so build() throws until shopid is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearShopid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6290, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6290, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    this.shopid_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getShopid();
    onChanged();
    return this;
  }

  /**
   * Clears required bit 0x10, so build() throws until timestamp is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearTimestamp()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6305, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6305, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
    this.timestamp_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getTimestamp();
    onChanged();
    return this;
  }

  /**
   * Clears required bit 0x8, so build() throws until type is set again.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearType()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6300, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6300, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
    this.type_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getType();
    onChanged();
    return this;
  }

  /**
   * Clears bit 0x80 and restores the default value.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder clearUrl()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6320, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6320, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    this.bitField0_ = (0xFFFFFF7F & this.bitField0_);
    this.url_ = ConfirmOrderProto$ConfirmOrder.getDefaultInstance().getUrl();
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder clone_5()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6272, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6272, new Class[0], ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.clone_6();
  }

  public final dw clone_6()
  {
    return clone_5();
  }

  public final e clone_3()
  {
    return clone_5();
  }

  public final fd clone_2()
  {
    return clone_5();
  }

  public final ff clone_4()
  {
    return clone_5();
  }

  public final Object clone()
  {
    return clone_5();
  }

  public final String getBluetooth()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6387, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6387, new Class[0], String.class);
    // When bytes are stored, the String comes from d() on each call. It replaces the bytes only
    // when e() returns true; otherwise the bytes stay and every call converts again.
    Object localObject = this.bluetooth_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.bluetooth_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  public final ByteString getBluetoothBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0], ByteString.class);
    // A stored String is converted once and the ByteString replaces it, so a later getBluetooth
    // converts back. Alternating calls keep switching the stored form.
    Object localObject = this.bluetooth_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.bluetooth_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on callbackcode_.
   */
  public final String getCallbackcode()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6327, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6327, new Class[0], String.class);
    Object localObject = this.callbackcode_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.callbackcode_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on callbackcode_.
   */
  public final ByteString getCallbackcodeBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6328, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6328, new Class[0], ByteString.class);
    Object localObject = this.callbackcode_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.callbackcode_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on callbackordernum_.
   */
  public final String getCallbackordernum()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6337, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6337, new Class[0], String.class);
    Object localObject = this.callbackordernum_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.callbackordernum_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on callbackordernum_.
   */
  public final ByteString getCallbackordernumBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], ByteString.class);
    Object localObject = this.callbackordernum_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.callbackordernum_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on callbackring_.
   */
  public final String getCallbackring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6342, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6342, new Class[0], String.class);
    Object localObject = this.callbackring_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.callbackring_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on callbackring_.
   */
  public final ByteString getCallbackringBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], ByteString.class);
    Object localObject = this.callbackring_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.callbackring_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on callbacktime_.
   */
  public final String getCallbacktime()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6332, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6332, new Class[0], String.class);
    Object localObject = this.callbacktime_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.callbacktime_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on callbacktime_.
   */
  public final ByteString getCallbacktimeBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6333, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6333, new Class[0], ByteString.class);
    Object localObject = this.callbacktime_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.callbacktime_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on confirmtype_.
   */
  public final String getConfirmtype()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6367, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6367, new Class[0], String.class);
    Object localObject = this.confirmtype_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.confirmtype_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on confirmtype_.
   */
  public final ByteString getConfirmtypeBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6368, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6368, new Class[0], ByteString.class);
    Object localObject = this.confirmtype_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.confirmtype_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on cuid_.
   */
  public final String getCuid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6292, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6292, new Class[0], String.class);
    Object localObject = this.cuid_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.cuid_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on cuid_.
   */
  public final ByteString getCuidBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6293, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6293, new Class[0], ByteString.class);
    Object localObject = this.cuid_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.cuid_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on curvolumn_.
   */
  public final String getCurvolumn()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6357, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6357, new Class[0], String.class);
    Object localObject = this.curvolumn_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.curvolumn_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on curvolumn_.
   */
  public final ByteString getCurvolumnBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6358, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6358, new Class[0], ByteString.class);
    Object localObject = this.curvolumn_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.curvolumn_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  public final ConfirmOrderProto$ConfirmOrder getDefaultInstanceForType()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6269, new Class[0], ConfirmOrderProto$ConfirmOrder.class))
      return (ConfirmOrderProto$ConfirmOrder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6269, new Class[0], ConfirmOrderProto$ConfirmOrder.class);
    return ConfirmOrderProto$ConfirmOrder.getDefaultInstance();
  }

  public final fe getDefaultInstanceForType_2()
  {
    return getDefaultInstanceForType();
  }

  public final cp getDescriptorForType()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6268, new Class[0], cp.class))
      return (cp)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6268, new Class[0], cp.class);
    // Same descriptor the static getDescriptor returns.
    return ConfirmOrderProto.internal_static_ConfirmOrder_descriptor;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on excring_.
   */
  public final String getExcring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6362, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6362, new Class[0], String.class);
    Object localObject = this.excring_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.excring_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on excring_.
   */
  public final ByteString getExcringBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6363, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6363, new Class[0], ByteString.class);
    Object localObject = this.excring_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.excring_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on frontback_.
   */
  public final String getFrontback()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6312, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6312, new Class[0], String.class);
    Object localObject = this.frontback_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.frontback_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on frontback_.
   */
  public final ByteString getFrontbackBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6313, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6313, new Class[0], ByteString.class);
    Object localObject = this.frontback_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.frontback_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on ip_.
   */
  public final String getIp()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6322, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6322, new Class[0], String.class);
    Object localObject = this.ip_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.ip_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on ip_.
   */
  public final ByteString getIpBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6323, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6323, new Class[0], ByteString.class);
    Object localObject = this.ip_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.ip_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on lastordernum_.
   */
  public final String getLastordernum()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6347, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6347, new Class[0], String.class);
    Object localObject = this.lastordernum_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.lastordernum_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on lastordernum_.
   */
  public final ByteString getLastordernumBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6348, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6348, new Class[0], ByteString.class);
    Object localObject = this.lastordernum_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.lastordernum_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on lastring_.
   */
  public final String getLastring()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6352, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6352, new Class[0], String.class);
    Object localObject = this.lastring_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.lastring_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on lastring_.
   */
  public final ByteString getLastringBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6353, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6353, new Class[0], ByteString.class);
    Object localObject = this.lastring_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.lastring_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on logid_.
   */
  public final String getLogid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6282, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6282, new Class[0], String.class);
    Object localObject = this.logid_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.logid_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on logid_.
   */
  public final ByteString getLogidBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6283, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6283, new Class[0], ByteString.class);
    Object localObject = this.logid_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.logid_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on network_.
   */
  public final String getNetwork()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6307, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6307, new Class[0], String.class);
    Object localObject = this.network_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.network_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on network_.
   */
  public final ByteString getNetworkBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6308, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6308, new Class[0], ByteString.class);
    Object localObject = this.network_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.network_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on neworder_.
   */
  public final String getNeworder()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6382, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6382, new Class[0], String.class);
    Object localObject = this.neworder_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.neworder_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on neworder_.
   */
  public final ByteString getNeworderBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6383, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6383, new Class[0], ByteString.class);
    Object localObject = this.neworder_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.neworder_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  public final String getNeworderlist(int paramInt)
  {
    // The int argument is boxed for the dispatch array, and Integer.TYPE names the primitive
    // parameter type.
    if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 6375, new Class[] { Integer.TYPE }, String.class))
      return (String)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 6375, new Class[] { Integer.TYPE }, String.class);
    return (String)this.neworderlist_.get(paramInt);
  }

  public final ByteString getNeworderlistBytes(int paramInt)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 6376, new Class[] { Integer.TYPE }, ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 6376, new Class[] { Integer.TYPE }, ByteString.class);
    return this.neworderlist_.b(paramInt);
  }

  public final int getNeworderlistCount()
  {
    // The dispatch result comes back boxed and is unboxed with intValue().
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6374, new Class[0], Integer.TYPE))
      return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6374, new Class[0], Integer.TYPE)).intValue();
    return this.neworderlist_.size();
  }

  public final fq getNeworderlistList()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6373, new Class[0], fq.class))
      return (fq)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6373, new Class[0], fq.class);
    return this.neworderlist_.e();
  }

  /**
   * Same String/ByteString handling as getBluetooth, on shopid_.
   */
  public final String getShopid()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6287, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6287, new Class[0], String.class);
    Object localObject = this.shopid_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.shopid_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on shopid_.
   */
  public final ByteString getShopidBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6288, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6288, new Class[0], ByteString.class);
    Object localObject = this.shopid_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.shopid_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on timestamp_.
   */
  public final String getTimestamp()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6302, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6302, new Class[0], String.class);
    Object localObject = this.timestamp_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.timestamp_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on timestamp_.
   */
  public final ByteString getTimestampBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6303, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6303, new Class[0], ByteString.class);
    Object localObject = this.timestamp_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.timestamp_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on type_.
   */
  public final String getType()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6297, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6297, new Class[0], String.class);
    Object localObject = this.type_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.type_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on type_.
   */
  public final ByteString getTypeBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6298, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6298, new Class[0], ByteString.class);
    Object localObject = this.type_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.type_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Same String/ByteString handling as getBluetooth, on url_.
   */
  public final String getUrl()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6317, new Class[0], String.class))
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6317, new Class[0], String.class);
    Object localObject = this.url_;
    if (!(localObject instanceof String))
    {
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.d();
      if (localByteString.e())
        this.url_ = str;
      return (String)str;
    }
    String str = (String)localObject;
    return (String)str;
  }

  /**
   * Same conversion and storing as getBluetoothBytes, on url_.
   */
  public final ByteString getUrlBytes()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6318, new Class[0], ByteString.class))
      return (ByteString)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6318, new Class[0], ByteString.class);
    Object localObject = this.url_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.a((String)localObject);
      this.url_ = localByteString;
      return (ByteString)localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasBluetooth()
  {
    return (0x100000 & this.bitField0_) == 1048576;
  }

  public final boolean hasCallbackcode()
  {
    return (0x200 & this.bitField0_) == 512;
  }

  public final boolean hasCallbackordernum()
  {
    return (0x800 & this.bitField0_) == 2048;
  }

  public final boolean hasCallbackring()
  {
    return (0x1000 & this.bitField0_) == 4096;
  }

  public final boolean hasCallbacktime()
  {
    return (0x400 & this.bitField0_) == 1024;
  }

  public final boolean hasConfirmtype()
  {
    return (0x20000 & this.bitField0_) == 131072;
  }

  public final boolean hasCuid()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public final boolean hasCurvolumn()
  {
    return (0x8000 & this.bitField0_) == 32768;
  }

  public final boolean hasExcring()
  {
    return (0x10000 & this.bitField0_) == 65536;
  }

  public final boolean hasFrontback()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  public final boolean hasIp()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  public final boolean hasLastordernum()
  {
    return (0x2000 & this.bitField0_) == 8192;
  }

  public final boolean hasLastring()
  {
    return (0x4000 & this.bitField0_) == 16384;
  }

  public final boolean hasLogid()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public final boolean hasNetwork()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  public final boolean hasNeworder()
  {
    return (0x80000 & this.bitField0_) == 524288;
  }

  public final boolean hasShopid()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public final boolean hasTimestamp()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  public final boolean hasType()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  public final boolean hasUrl()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  public final ec internalGetFieldAccessorTable()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6265, new Class[0], ec.class))
      return (ec)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6265, new Class[0], ec.class);
    return ConfirmOrderProto.internal_static_ConfirmOrder_fieldAccessorTable.a(ConfirmOrderProto$ConfirmOrder.class, ConfirmOrderProto$ConfirmOrder$Builder.class);
  }

  public final boolean isInitialized()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6280, new Class[0], Boolean.TYPE))
      return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6280, new Class[0], Boolean.TYPE)).booleanValue();
    // Only logid, shopid, cuid, type, timestamp and frontback are required. Presence is the bit
    // alone, so a value set to "" still counts. The other fields and the list may be absent.
    return (hasLogid()) && (hasShopid()) && (hasCuid()) && (hasType()) && (hasTimestamp()) && (hasFrontback());
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder mergeFrom(ConfirmOrderProto$ConfirmOrder paramConfirmOrder)
  {
    if (PatchProxy.isSupport(new Object[] { paramConfirmOrder }, this, changeQuickRedirect, false, 6279, new Class[] { ConfirmOrderProto$ConfirmOrder.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramConfirmOrder }, this, changeQuickRedirect, false, 6279, new Class[] { ConfirmOrderProto$ConfirmOrder.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Merging the default instance returns at once and skips even the unknown-field merge and
    // onChanged.
    if (paramConfirmOrder == ConfirmOrderProto$ConfirmOrder.getDefaultInstance())
      return this;
    // A field set in the source overwrites the builder's value and sets its bit. A field unset in
    // the source leaves the builder's value and bit alone. The raw field is copied, so a
    // ByteString in the source stays a ByteString here.
    if (paramConfirmOrder.hasLogid())
    {
      this.bitField0_ |= 1;
      this.logid_ = paramConfirmOrder.logid_;
      onChanged();
    }
    if (paramConfirmOrder.hasShopid())
    {
      this.bitField0_ |= 2;
      this.shopid_ = paramConfirmOrder.shopid_;
      onChanged();
    }
    if (paramConfirmOrder.hasCuid())
    {
      this.bitField0_ |= 4;
      this.cuid_ = paramConfirmOrder.cuid_;
      onChanged();
    }
    if (paramConfirmOrder.hasType())
    {
      this.bitField0_ |= 8;
      this.type_ = paramConfirmOrder.type_;
      onChanged();
    }
    if (paramConfirmOrder.hasTimestamp())
    {
      this.bitField0_ |= 16;
      this.timestamp_ = paramConfirmOrder.timestamp_;
      onChanged();
    }
    if (paramConfirmOrder.hasNetwork())
    {
      this.bitField0_ |= 32;
      this.network_ = paramConfirmOrder.network_;
      onChanged();
    }
    if (paramConfirmOrder.hasFrontback())
    {
      this.bitField0_ |= 64;
      this.frontback_ = paramConfirmOrder.frontback_;
      onChanged();
    }
    if (paramConfirmOrder.hasUrl())
    {
      this.bitField0_ |= 128;
      this.url_ = paramConfirmOrder.url_;
      onChanged();
    }
    if (paramConfirmOrder.hasIp())
    {
      this.bitField0_ |= 256;
      this.ip_ = paramConfirmOrder.ip_;
      onChanged();
    }
    if (paramConfirmOrder.hasCallbackcode())
    {
      this.bitField0_ |= 512;
      this.callbackcode_ = paramConfirmOrder.callbackcode_;
      onChanged();
    }
    if (paramConfirmOrder.hasCallbacktime())
    {
      this.bitField0_ |= 1024;
      this.callbacktime_ = paramConfirmOrder.callbacktime_;
      onChanged();
    }
    if (paramConfirmOrder.hasCallbackordernum())
    {
      this.bitField0_ |= 2048;
      this.callbackordernum_ = paramConfirmOrder.callbackordernum_;
      onChanged();
    }
    if (paramConfirmOrder.hasCallbackring())
    {
      this.bitField0_ |= 4096;
      this.callbackring_ = paramConfirmOrder.callbackring_;
      onChanged();
    }
    if (paramConfirmOrder.hasLastordernum())
    {
      this.bitField0_ |= 8192;
      this.lastordernum_ = paramConfirmOrder.lastordernum_;
      onChanged();
    }
    if (paramConfirmOrder.hasLastring())
    {
      this.bitField0_ |= 16384;
      this.lastring_ = paramConfirmOrder.lastring_;
      onChanged();
    }
    if (paramConfirmOrder.hasCurvolumn())
    {
      this.bitField0_ |= 32768;
      this.curvolumn_ = paramConfirmOrder.curvolumn_;
      onChanged();
    }
    if (paramConfirmOrder.hasExcring())
    {
      this.bitField0_ |= 65536;
      this.excring_ = paramConfirmOrder.excring_;
      onChanged();
    }
    if (paramConfirmOrder.hasConfirmtype())
    {
      this.bitField0_ |= 131072;
      this.confirmtype_ = paramConfirmOrder.confirmtype_;
      onChanged();
    }
    // An empty source list changes nothing. If the builder's list is empty, the source list is
    // taken by reference and the copy bit is cleared, so the next add or set copies it instead of
    // writing into the source message's list.
    if (!paramConfirmOrder.neworderlist_.isEmpty())
    {
      if (this.neworderlist_.isEmpty())
      {
        this.neworderlist_ = paramConfirmOrder.neworderlist_;
        this.bitField0_ = (0xFFFBFFFF & this.bitField0_);
      }
      else
      {
        // Both lists have entries: the builder takes its own copy first, then the source entries
        // are appended after its existing ones.
        ensureNeworderlistIsMutable();
        this.neworderlist_.addAll(paramConfirmOrder.neworderlist_);
      }
      onChanged();
    }
    if (paramConfirmOrder.hasNeworder())
    {
      this.bitField0_ |= 524288;
      this.neworder_ = paramConfirmOrder.neworder_;
      onChanged();
    }
    if (paramConfirmOrder.hasBluetooth())
    {
      this.bitField0_ |= 1048576;
      this.bluetooth_ = paramConfirmOrder.bluetooth_;
      onChanged();
    }
    // Unknown fields from the source are merged after all known fields.
    mergeUnknownFields(paramConfirmOrder.unknownFields);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder mergeFrom_14(fc paramfc)
  {
    if (PatchProxy.isSupport(new Object[] { paramfc }, this, changeQuickRedirect, false, 6278, new Class[] { fc.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramfc }, this, changeQuickRedirect, false, 6278, new Class[] { fc.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // A ConfirmOrder takes the typed field-by-field merge. Any other message goes to the
    // superclass merge.
    if ((paramfc instanceof ConfirmOrderProto$ConfirmOrder))
      return mergeFrom((ConfirmOrderProto$ConfirmOrder)paramfc);
    super.mergeFrom_14(paramfc);
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder mergeFrom_15(p paramp, di paramdi)
  {
    try
    {
      if (PatchProxy.isSupport(new Object[] { paramp, paramdi }, this, changeQuickRedirect, false, 6281, new Class[] { p.class, di.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
        return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramp, paramdi }, this, changeQuickRedirect, false, 6281, new Class[] { p.class, di.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
      // Stays null unless parsing failed and the exception handed back a partly read message.
      ConfirmOrderProto$ConfirmOrder localConfirmOrder = null;
      ConfirmOrderProto$ConfirmOrder localConfirmOrder1;
      try
      {
        try
        {
          if (false)
            throw (InvalidProtocolBufferException)null;
          // This parse does not check required fields, so after merging, the builder can still
          // lack logid or another required field until build() is called.
          localConfirmOrder1 = (ConfirmOrderProto$ConfirmOrder)ConfirmOrderProto$ConfirmOrder.PARSER.parsePartialFrom(paramp, paramdi);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          localConfirmOrder = (ConfirmOrderProto$ConfirmOrder)localInvalidProtocolBufferException.a();
          throw localInvalidProtocolBufferException.b();
        }
      }
      catch (Throwable localThrowable)
      {
        // keep whatever was parsed before the failure
        if (localConfirmOrder != null)
          mergeFrom(localConfirmOrder);
        throw localThrowable;
      }
      // Reached only when parsing finished. The parsed message is merged into the builder's
      // current values rather than replacing them.
      if (localConfirmOrder1 != null)
        mergeFrom(localConfirmOrder1);
      return this;
    }
    catch (Throwable localUndeclaredThrowable)
    {
      // Any throwable, checked ones included, leaves this method unchanged; rethrow$ only
      // satisfies the compiler.
      throw rethrow$(localUndeclaredThrowable);
    }
  }

  public final e mergeFrom_3(p paramp, di paramdi)
  {
    return mergeFrom_15(paramp, paramdi);
  }

  public final fd mergeFrom(fc paramfc)
  {
    return mergeFrom_14(paramfc);
  }

  public final fd mergeFrom(p paramp, di paramdi)
  {
    return mergeFrom_15(paramp, paramdi);
  }

  public final ff mergeFrom_4(p paramp, di paramdi)
  {
    return mergeFrom_15(paramp, paramdi);
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder mergeUnknownFields(go paramgo)
  {
    if (PatchProxy.isSupport(new Object[] { paramgo }, this, changeQuickRedirect, false, 6393, new Class[] { go.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramgo }, this, changeQuickRedirect, false, 6393, new Class[] { go.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.mergeUnknownFields_2(paramgo);
  }

  public final dw mergeUnknownFields_2(go paramgo)
  {
    return mergeUnknownFields(paramgo);
  }

  public final fd mergeUnknownFields_3(go paramgo)
  {
    return mergeUnknownFields(paramgo);
  }

  /**
   * Sets bit 0x100000. A null argument throws before the bit or the value changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setBluetooth(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6389, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6389, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1048576;
    this.bluetooth_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the ByteString as given; it is converted only when getBluetooth is called. Sets bit
   * 0x100000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setBluetoothBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6391, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6391, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1048576;
    this.bluetooth_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x200; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackcode(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6329, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6329, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 512;
    this.callbackcode_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x200; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackcodeBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6331, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6331, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 512;
    this.callbackcode_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x800; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackordernum(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6339, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6339, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 2048;
    this.callbackordernum_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x800; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackordernumBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6341, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6341, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 2048;
    this.callbackordernum_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x1000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackring(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6344, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6344, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 4096;
    this.callbackring_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x1000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbackringBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6346, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6346, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 4096;
    this.callbackring_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x400; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbacktime(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6334, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6334, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1024;
    this.callbacktime_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x400; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCallbacktimeBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6336, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6336, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1024;
    this.callbacktime_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x20000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setConfirmtype(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6369, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6369, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 131072;
    this.confirmtype_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x20000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setConfirmtypeBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6371, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6371, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 131072;
    this.confirmtype_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x4, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCuid(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6294, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6294, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 4;
    this.cuid_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x4; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCuidBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6296, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6296, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 4;
    this.cuid_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x8000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCurvolumn(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6359, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6359, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 32768;
    this.curvolumn_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x8000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setCurvolumnBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6361, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6361, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 32768;
    this.curvolumn_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x10000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setExcring(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6364, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6364, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 65536;
    this.excring_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x10000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setExcringBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6366, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6366, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 65536;
    this.excring_ = paramByteString;
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder setField_2(Descriptors$FieldDescriptor paramFieldDescriptor, Object paramObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramFieldDescriptor, paramObject }, this, changeQuickRedirect, false, 6273, new Class[] { Descriptors$FieldDescriptor.class, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramFieldDescriptor, paramObject }, this, changeQuickRedirect, false, 6273, new Class[] { Descriptors$FieldDescriptor.class, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.setField_2(paramFieldDescriptor, paramObject);
  }

  public final fd setField(Descriptors$FieldDescriptor paramFieldDescriptor, Object paramObject)
  {
    return setField_2(paramFieldDescriptor, paramObject);
  }

  /**
   * Sets bit 0x40, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setFrontback(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6314, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6314, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 64;
    this.frontback_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x40; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setFrontbackBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6316, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6316, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 64;
    this.frontback_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x100; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setIp(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6324, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6324, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 256;
    this.ip_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x100; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setIpBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6326, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6326, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 256;
    this.ip_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x2000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLastordernum(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6349, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6349, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 8192;
    this.lastordernum_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x2000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLastordernumBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6351, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6351, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 8192;
    this.lastordernum_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x4000; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLastring(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6354, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6354, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 16384;
    this.lastring_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x4000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLastringBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6356, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6356, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 16384;
    this.lastring_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x1, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLogid(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6284, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6284, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1;
    this.logid_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x1; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setLogidBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6286, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6286, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 1;
    this.logid_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x20; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setNetwork(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6309, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6309, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 32;
    this.network_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x20; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setNetworkBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6311, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6311, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 32;
    this.network_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets builder bit 0x80000, which buildPartial moves to 0x40000 in the message; null throws
   * before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setNeworder(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6384, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6384, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 524288;
    this.neworder_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x80000; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setNeworderBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6386, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6386, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 524288;
    this.neworder_ = paramByteString;
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder setNeworderlist(int paramInt, String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(paramInt), paramString }, this, changeQuickRedirect, false, 6377, new Class[] { Integer.TYPE, String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt), paramString }, this, changeQuickRedirect, false, 6377, new Class[] { Integer.TYPE, String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    // Null is rejected before the copy is made, so a rejected call leaves the list unchanged.
    if (paramString == null)
      throw new NullPointerException();
    // Copy first so the write cannot reach a list shared with a built message.
    ensureNeworderlistIsMutable();
    this.neworderlist_.set(paramInt, paramString);
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder setRepeatedField(Descriptors$FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramFieldDescriptor, new Integer(paramInt), paramObject }, this, changeQuickRedirect, false, 6276, new Class[] { Descriptors$FieldDescriptor.class, Integer.TYPE, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramFieldDescriptor, new Integer(paramInt), paramObject }, this, changeQuickRedirect, false, 6276, new Class[] { Descriptors$FieldDescriptor.class, Integer.TYPE, Object.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
  }

  public final fd setRepeatedField_2(Descriptors$FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
  {
    return setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
  }

  /**
   * Sets bit 0x2, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setShopid(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6289, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6289, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 2;
    this.shopid_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x2; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setShopidBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6291, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6291, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 2;
    this.shopid_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x10, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setTimestamp(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6304, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6304, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 16;
    this.timestamp_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x10; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setTimestampBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6306, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6306, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 16;
    this.timestamp_ = paramByteString;
    onChanged();
    return this;
  }

  /**
   * Sets bit 0x8, one of the six bits build() requires; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setType(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6299, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6299, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 8;
    this.type_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets required bit 0x8; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setTypeBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6301, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6301, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 8;
    this.type_ = paramByteString;
    onChanged();
    return this;
  }

  public final ConfirmOrderProto$ConfirmOrder$Builder setUnknownFields_2(go paramgo)
  {
    if (PatchProxy.isSupport(new Object[] { paramgo }, this, changeQuickRedirect, false, 6392, new Class[] { go.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramgo }, this, changeQuickRedirect, false, 6392, new Class[] { go.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    return (ConfirmOrderProto$ConfirmOrder$Builder)super.setUnknownFields_2(paramgo);
  }

  public final fd setUnknownFields(go paramgo)
  {
    return setUnknownFields_2(paramgo);
  }

  /**
   * Sets bit 0x80; null throws before anything changes.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setUrl(String paramString)
  {
    if (PatchProxy.isSupport(new Object[] { paramString }, this, changeQuickRedirect, false, 6319, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramString }, this, changeQuickRedirect, false, 6319, new Class[] { String.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramString == null)
      throw new NullPointerException();
    this.bitField0_ |= 128;
    this.url_ = paramString;
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given and sets bit 0x80; null throws first.
   */
  public final ConfirmOrderProto$ConfirmOrder$Builder setUrlBytes(ByteString paramByteString)
  {
    if (PatchProxy.isSupport(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6321, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class))
      return (ConfirmOrderProto$ConfirmOrder$Builder)PatchProxy.accessDispatch(new Object[] { paramByteString }, this, changeQuickRedirect, false, 6321, new Class[] { ByteString.class }, ConfirmOrderProto$ConfirmOrder$Builder.class);
    if (paramByteString == null)
      throw new NullPointerException();
    this.bitField0_ |= 128;
    this.url_ = paramByteString;
    onChanged();
    return this;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T
  {
    // The cast to T is erased at run time, so the original throwable propagates as it is. At the
    // call site T is inferred as RuntimeException, so no throws clause is needed there. The
    // declared return value is never produced; it only lets callers write throw rethrow$(...).
    throw (T)paramThrowable;
  }
}
