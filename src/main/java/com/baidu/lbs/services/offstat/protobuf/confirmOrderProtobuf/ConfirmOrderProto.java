package com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf;

import com.google.protobuf.Descriptors$FileDescriptor;
import com.google.protobuf.cp;
import com.google.protobuf.de_2;
import com.google.protobuf.di;
import com.google.protobuf.ec;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmOrderProto {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final cp internal_static_ConfirmOrder_descriptor;
    static final ec internal_static_ConfirmOrder_fieldAccessorTable;
    static Descriptors$FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"", ""};
        ConfirmOrderProto$1 assigner = new ConfirmOrderProto$1();
        Descriptors$FileDescriptor.a(descriptorData, new Descriptors$FileDescriptor[0], assigner);
        internal_static_ConfirmOrder_descriptor = (cp)getDescriptor().g().get(0);
        internal_static_ConfirmOrder_fieldAccessorTable =
            new ec(internal_static_ConfirmOrder_descriptor, new String[]{"Logid", "Shopid", "Cuid", "Type", "Timestamp",
            "Network", "Frontback", "Url", "", "Callbackcode", "Callbacktime", "Callbackordernum", "Callbackring",
            "Lastordernum", "Lastring", "Curvolumn", "Excring", "Confirmtype", "Neworderlist", "Neworder",
            "Bluetooth"});
    }

    private ConfirmOrderProto() {
    }

    public static Descriptors$FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(de_2 registry) {
        if (PatchProxy.isSupport(
                new Object[]{registry}, null, changeQuickRedirect, true, 6459, new Class[] { de_2.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{registry}, null, changeQuickRedirect, true, 6459, new Class[] { de_2.class }, Void.TYPE);
            return;
        }
        registerAllExtensions((di)registry);
    }

    public static void registerAllExtensions(di registry) {
    }
}
