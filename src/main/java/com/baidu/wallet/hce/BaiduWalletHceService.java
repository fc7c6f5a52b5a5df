/*
 * Answers contactless payment commands from an NFC reader. A command APDU that arrives in two
 * pieces is joined first, then handed to the current payment transaction, whose reply goes back to
 * the reader. The card and the transaction sit in static fields, so they last across calls and
 * instances until onDeactivated aborts a started transaction and clears both. Failures return null
 * and become state codes or a card number sent through HceManager. Commands that start with 0x80
 * 0xA8 also have an amount read out and stored in HceManager.
 */
package com.baidu.wallet.hce;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.StringUtils;
import com.baidu.wallet.hce.datamodel.QueryAndOpenResponse;
import com.baidu.wallet.hce.session.HceCardSession;
import com.gieseckedevrient.android.hceclient.CPSClient;
import com.gieseckedevrient.android.hceclient.CPSPaymentCard;
import com.gieseckedevrient.android.hceclient.CPSPaymentCard.CardState;
import com.gieseckedevrient.android.hceclient.CPSPaymentCard.PaymentMode;
import com.gieseckedevrient.android.hceclient.CPSPaymentTransaction;
import com.gieseckedevrient.android.hceclient.CPSPaymentTransaction.AbortReason;
import com.gieseckedevrient.android.hceclient.CPSPaymentTransaction.TransactionState;

import java.util.List;

/**
 * 处理NFC刷卡交易的HCE服务。
 */
@TargetApi(19)
public class BaiduWalletHceService extends HostApduService {

    /**
     * Codes passed to reportError. NO_CARD, CARD_INACTIVATED and NO_TOKEN get their own handling,
     * and every other code is reported as state 10.
     */
    public final int ERROR_NOT_INITIALIZED = 0;
    public final int ERROR_NO_CARD = 1;
    public final int ERROR_NO_TRANSACTION = 2;
    public final int ERROR_NO_TOKEN = 3;
    public final int ERROR_CARD_INACTIVATED = 4;
    public final int ERROR_RUNTIME_EXCEPTION = 5;
    
    // 分段收到的不完整APDU
    private byte[] pendingApdu = null;

    /**
     * Static, so the chosen card lasts across the commands of one tap. clearPaymentCard resets it,
     * and the next transaction start picks a card again.
     */
    public static CPSPaymentCard paymentCardToUse;
    /**
     * Also the lock object. processApdu and clearPayState both synchronize on it, so an abort
     * cannot run in the middle of a command.
     */
    public static CPSPaymentTransaction currentTransaction;

    public BaiduWalletHceService() {
        LogUtil.i("BaiduWalletHceService", "BaiduWalletHceService is created");
    }

    private CPSClient cpsClient = null;

    private void reportError(final int errorState) {
        // Sends the card number from the last query response when one exists, otherwise state 9.
        // An inactive card still sends response.acquirer_card_no even when it is empty, or an
        // empty string when there is no response.
        if (errorState == ERROR_NO_CARD) {
            QueryAndOpenResponse resp = HceCardSession.getInstance().getQueryResponse();
            if (resp != null && !TextUtils.isEmpty(resp.acquirer_card_no)) {
                HceManager.getInstance(this).notifyCardNumber(resp.acquirer_card_no);
            } else {
                HceManager.getInstance(this).notifyState(9);
            }
        } else if (errorState == ERROR_CARD_INACTIVATED) {
            // 卡未激活
            QueryAndOpenResponse response = HceCardSession.getInstance().getQueryResponse();
            if (response != null) {
                HceManager.getInstance(this).notifyCardNumber(response.acquirer_card_no);
            } else {
                HceManager.getInstance(this).notifyCardNumber("");
            }
        } else if (errorState == ERROR_NO_TOKEN) {
            HceManager.getInstance(getApplicationContext()).notifyState(11);
        } else {
            HceManager.getInstance(getApplicationContext()).notifyState(10);
        }
    }

    private boolean isApduComplete(byte[] apdu){
        // An APDU counts as whole when its length is 5 plus the byte at index 4, with or without
        // one more trailing byte. For example, 0x05 at index 4 makes 10 or 11 bytes whole.
        // Anything under 5 bytes is never whole.
        return apdu != null && apdu.length >= 5 && (apdu.length == (apdu[4] & 0xFF) + 5 || apdu.length == (apdu[4] & 0xFF) + 6);
    }
    
    private byte[] processApdu(byte[] apdu) {
        // A result of -1 (STATE_EMPTY) stops here with null. Under HostApduService, null means no
        // response is sent for now.
        if (HceManager.getInstance(getApplicationContext()).queryState(3) == -1) {
            return null;
        }
        
        if (cpsClient == null) {
            cpsClient = HceManager.getInstance(this).getCpsClient();
        }

        // With no client, or when its a() returns false, the command cannot be processed and state
        // 10 is reported.
        if (cpsClient == null || !cpsClient.a()) {
            LogUtil.i("BaiduWalletHceService", "cpsClient is uninitialized");
            reportError(ERROR_NOT_INITIALIZED);
            return null;
        }
        
        // A card and a transaction are set up only on the first command of a tap. Later commands
        // reuse currentTransaction until it is cleared.
        if (currentTransaction == null) {
            if (paymentCardToUse == null) {
                paymentCardToUse = cpsClient.e();
                if (paymentCardToUse == null) {
                    // With no default card, the first listed card is made the default and read
                    // back. An empty list leaves paymentCardToUse null, which ends below with
                    // ERROR_NO_CARD.
                    List<CPSPaymentCard> list = cpsClient.c();
                    if (list.size() > 0) {
                        LogUtil.i("BaiduWalletHceService",
                                "no default card, use index of 0 instead");
                        cpsClient.a(list.get(0));
                        paymentCardToUse = cpsClient.e();
                        if (paymentCardToUse == null) {
                            // 设为默认卡后仍取不到时直接使用第一张卡
                            paymentCardToUse = list.get(0);
                        }
                    }
                }
            }

            if (paymentCardToUse == null) {
                LogUtil.i("BaiduWalletHceService", "no card can use to pay");
                reportError(ERROR_NO_CARD);
                return null;
            }

            // Any throwable from the card check or from starting the transaction is caught, so a
            // library failure reports state 10 instead of ending the service.
            try {
                CardState state = paymentCardToUse.a();
                if (state != CardState.READY) {
                    LogUtil.i("BaiduWalletHceService", "card inactived");
                    reportError(ERROR_CARD_INACTIVATED);
                    return null;
                }
                currentTransaction = paymentCardToUse
                        .a(PaymentMode.CONTACTLESS_PAYMENT);
            } catch (final Throwable e) {
                LogUtil.i("BaiduWalletHceService", "catch Throwable:"
                        + e.getStackTrace());
                reportError(ERROR_RUNTIME_EXCEPTION);
                return null;
            }
        }
        
        byte[] ret = null;
        if (currentTransaction != null) {
            synchronized (currentTransaction) {
                ret = currentTransaction.a(apdu);
                recordTransactionAmount(apdu);
            }
        } else {
            LogUtil.i("BaiduWalletHceService", "currentTransaction is null");
            reportError(ERROR_NO_TRANSACTION);
        }
        return ret;
    }
    
    
    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        
        LogUtil.i("BaiduWalletHceService",
                "commandApdu = " + ByteUtils.toHexString(commandApdu));
        byte[] ret = new byte[0];
        if (isApduComplete(commandApdu)) {
            ret = processApdu(commandApdu);
        } else {
            // Only two pieces are ever joined. The first incomplete command is held and the next
            // one is appended. pending is cleared whether or not the pair is whole, so a pair that
            // is still incomplete is dropped and the reply is the empty array.
            if (pendingApdu == null) {
                pendingApdu = commandApdu;
            } else {
                byte[] newApdu = ByteUtils.concat(pendingApdu, commandApdu);
                if (isApduComplete(newApdu)) {
                    ret = processApdu(newApdu);
                }
                pendingApdu = null;
            }
        }
        if (ret != null) {
            // 响应中含有卡片数据，只记录长度
            LogUtil.i("BaiduWalletHceService",
                    "ret length = " + ret.length);
        }
        return ret;
    }

    private void recordTransactionAmount(byte[] apdu) {
        if (apdu == null || apdu.length < 2) {
            return;
        }

        Byte[] bytes = new Byte[apdu.length];
        for (int i = 0; i < apdu.length; i++) {
            bytes[i] = apdu[i];
        }
        // Needs at least 17 bytes, since the six bytes at indexes 11 to 16 are taken. In a 20-byte
        // command the last three bytes are ignored. The six bytes go through ByteUtils.toHexString
        // and then fen2Yuan.
        if (apdu.length >= 17 && bytes[0].equals(new Byte((byte) 0x80)) && (bytes[1].compareTo(new Byte((byte) 0xA8))) == 0) {
            byte[] amount = new byte[6];
            System.arraycopy(apdu, 11, amount, 0, 6);
            HceManager.getInstance(this).updateAmount(
                    StringUtils.fen2Yuan(ByteUtils.toHexString(amount)));
        }
    }

    /**
     * Does nothing when there is no transaction. A transaction still in the STARTED state is
     * aborted as an application abort before the field is cleared.
     */
    public static void clearPayState() {
        if (currentTransaction != null) {
            synchronized (currentTransaction) {
                if (currentTransaction.a() == TransactionState.STARTED) {
                    currentTransaction
                            .a(AbortReason.APPLICATION_ABORT);
                    LogUtil.i("BaiduWalletHceService", "abortPaymentTransaction");
                }
                currentTransaction = null;
                LogUtil.i("BaiduWalletHceService", "clearPayState");
            }
        }
    }

    public static void clearPaymentCard() {
        paymentCardToUse = null;
        LogUtil.i("BaiduWalletHceService", "clearPaymentCard");
    }

    @Override
    public void onDeactivated(int reason) {
        // Our card has left the NFC field, so we should no longer do anything
        clearPayState();
        // After both fields are cleared, state 12 is sent. The next command then starts over with
        // a fresh card lookup.
        clearPaymentCard();
        HceManager.getInstance(this).notifyState(12);
    }

}
