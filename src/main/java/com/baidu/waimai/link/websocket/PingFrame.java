/*
 * Minimal Framedata for an outgoing WebSocket ping: a single final, masked PING frame with an
 * empty payload, sent by LinkWsInterface.ping(). append ignores any continuation frame.
 */
package com.baidu.waimai.link.websocket;

import java.nio.ByteBuffer;

import org.java_websocket.framing.Framedata;

public class PingFrame implements Framedata {

    @Override
    public boolean isFin() {
        return true;
    }

    @Override
    public Opcode getOpcode() {
        return Opcode.PING;
    }

    @Override
    public boolean getTransfereMasked() {
        return true;
    }

    @Override
    public ByteBuffer getPayloadData() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public void append(Framedata nextframe) {

    }

}
