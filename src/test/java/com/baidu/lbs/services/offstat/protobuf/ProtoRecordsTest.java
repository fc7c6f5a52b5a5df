/*
 * Checks the protobuf record format of the statistics files. Records written one after another
 * with writeDelimitedTo come back in order from successive parseDelimitedFrom calls on the same
 * stream. build() refuses a ConfirmOrder whose required fields are unset, while a NetTraffic
 * record without shopid builds and round-trips. The order helper supplies a fully set record for
 * these checks.
 */
package com.baidu.lbs.services.offstat.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf.ConfirmOrderProto;
import com.baidu.lbs.services.offstat.protobuf.netTrafficProtobuf.NetTrafficProto;
import com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The statistics files hold length-delimited records; the receiver splits them with
 * parseDelimitedFrom.
 */
public class ProtoRecordsTest {

    /**
     * Every field named in the required-field check is set here; only logid varies, so two calls
     * with the same argument give equal messages, which the equality assertion below relies on.
     */
    private static ConfirmOrderProto.ConfirmOrder order(String logid) {
        return ConfirmOrderProto.ConfirmOrder.newBuilder().setLogid(logid).setShopid("100").setCuid("cuid")
                .setType("3").setTimestamp("1700000000000").setFrontback("front")
                .addNeworderlist("o1").addNeworderlist("o2").setBluetooth("on").build();
    }

    @Test
    public void delimitedRecordsReadBackInOrder() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each call writes a varint length prefix before the message bytes, so both records share
        // one buffer with no separator.
        order("1").writeDelimitedTo(out);
        order("2").writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        // Each parseDelimitedFrom reads one length prefix and exactly that many bytes, leaving the
        // stream at the next record, so the second call gets logid 2.
        ConfirmOrderProto.ConfirmOrder first = ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(in);
        ConfirmOrderProto.ConfirmOrder second = ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(in);
        assertEquals(order("1"), first);
        assertEquals("2", second.getLogid());
        assertEquals(Arrays.asList("o1", "o2"), second.getNeworderlistList());
        // The helper never sets url, so it is still reported unset after the round trip.
        assertFalse(second.hasUrl());
    }

    @Test
    public void requiredFieldsMustBeSet() throws Exception {
        try {
            // Only logid is set, so build() must throw; reaching fail() means a required field was
            // treated as optional.
            ConfirmOrderProto.ConfirmOrder.newBuilder().setLogid("1").build();
            fail();
        } catch (UninitializedMessageException e) {
            // Exactly these five names must be missing; bluetooth and neworderlist are absent from
            // the list, so neither is required.
            assertEquals(Arrays.asList("shopid", "cuid", "type", "timestamp", "frontback"), e.getMissingFields());
        }
        // shopid is the only optional field of a traffic record
        NetTrafficProto.NetTraffic traffic = NetTrafficProto.NetTraffic.newBuilder().setIp("/127.0.0.1:80")
                .setUrl("http://127.0.0.1/x").setNetwork("wifi").setReqlen(10).setRsplen(20).setTimestamp("1").build();
        // A record built without shopid survives toByteArray and parseFrom unchanged.
        assertEquals(traffic, NetTrafficProto.NetTraffic.parseFrom(traffic.toByteArray()));
    }
}
