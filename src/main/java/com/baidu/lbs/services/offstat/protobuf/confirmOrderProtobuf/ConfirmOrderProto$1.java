package com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf;

import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.cu;
import com.google.protobuf.de_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmOrderProto$1 implements cu {
    public static ChangeQuickRedirect changeQuickRedirect;

    ConfirmOrderProto$1() {
    }

    public final de_2 assignDescriptors(Descriptors$FileDescriptor root) {
        de_2 result = null;
        if (PatchProxy.isSupport(
                new Object[]{root}, this, changeQuickRedirect, false, 6262, new Class[] { Descriptors$FileDescriptor.class }, de_2.class)) {
            return (de_2)PatchProxy.accessDispatch(
                    new Object[]{root}, this, changeQuickRedirect, false, 6262, new Class[] { Descriptors$FileDescriptor.class }, de_2.class);
        }
        ConfirmOrderProto.descriptor = root;
        return result;
    }
}
