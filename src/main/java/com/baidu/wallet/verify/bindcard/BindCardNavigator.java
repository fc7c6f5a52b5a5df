/*
 * Starts the screens of the bind-card flow used during verification. Each entry point prepares a
 * BindFastRequest, sets its mBindFrom and stores it in BeanRequestCache under the request's own
 * id. It then starts one of three screens: the verify card list, the bind-card screen with the
 * caller's extras, or the bind-card screen prefilled from a chosen bound card.
 */
package com.baidu.wallet.verify.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallet.base.datamodel.CardData$BondCard;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse$Algorithm;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse$CardInfo;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse$ChannelInfo;
import com.baidu.wallet.paysdk.ui.BindCardImplActivity;
import com.baidu.wallet.verify.activity.WalletVerifyCardListActivity;

public class BindCardNavigator {

    private static final String TAG = BindCardNavigator.class.getSimpleName();

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static BindCardNavigator INSTANCE;

    public static BindCardNavigator getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new BindCardNavigator();
        }
        return INSTANCE;
    }

    public void goToVerifyCardList(Context context, Intent intent) {
        // A null context or intent makes this a silent no-op.
        if (null == context || null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // bind_is_first is always true here, unlike goToBindCard, where the caller chooses it.
        bundle.putBoolean("bind_is_first", true);
        // A request cached under key_bind_card_request is reused if present; otherwise a new one
        // is made.
        BindFastRequest request = (BindFastRequest) BeanRequestCache.getInstance()
                .getBeanRequestFromCache("key_bind_card_request");
        if (null == request) {
            request = new BindFastRequest();
        }
        // bindCard also sets 10, while goToBindCard sets 9.
        request.mBindFrom = 10;
        BeanRequestCache.getInstance().addBeanRequestToCache(request.getRequestId(), request);
        launchActivity(context, bundle, WalletVerifyCardListActivity.class);
        // The calling screen closes without animation only when it is a BaseActivity.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.finishWithoutAnim();
        }
    }

    public void goToBindCard(Context context, Intent intent, boolean isFirst) {
        Bundle bundle = null;
        // Extras come from the intent when both the intent and its extras exist; otherwise an
        // empty bundle is used.
        if (null != intent) {
            bundle = intent.getExtras();
        } else {
            bundle = new Bundle();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("bind_is_first", isFirst);
        BindFastRequest request = (BindFastRequest) BeanRequestCache.getInstance()
                .getBeanRequestFromCache("key_bind_card_request");
        if (null == request) {
            request = new BindFastRequest();
        }
        request.mBindFrom = 9;
        BeanRequestCache.getInstance().addBeanRequestToCache(request.getRequestId(), request);
        launchActivity(context, bundle, BindCardImplActivity.class);
        // Only a first-step launch closes the caller; AddCardClickListener passes false, so the
        // card list stays.
        if (isFirst && context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.finishWithoutAnim();
        }
    }

    /**
     * 绑定银行卡
     */
    public void bindCard(Context context, CardData$BondCard bondCard) {
        // Builds a fresh request instead of reusing the cached one and passes the chosen card's
        // details as a serializable response under cardinforesponse. bondCard must be non-null,
        // which CardItemClickListener checks.
        BindFastRequest request = new BindFastRequest();
        request.mBindFrom = 10;
        request.mBondCard = bondCard;
        GetCardInfoResponse cardInfoResponse = buildCardInfoResponse(bondCard);
        BeanRequestCache.getInstance().addBeanRequestToCache(request.getRequestId(), request);
        Intent intent = new Intent(context, BindCardImplActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardinforesponse", cardInfoResponse);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    private void launchActivity(Context context, Bundle bundle, Class jumpActivityClass) {
        Intent intent = new Intent(context, jumpActivityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Copies the bank, card type, logo and required-item fields from the bound card, and presets
     * the algorithm check to code 0 with message ok.
     */
    private GetCardInfoResponse buildCardInfoResponse(CardData$BondCard bondCard) {
        GetCardInfoResponse cardInfoResponse = new GetCardInfoResponse();

        GetCardInfoResponse$CardInfo cardInfo = new GetCardInfoResponse$CardInfo();
        cardInfo.bank_no = bondCard.bank_code;
        cardInfo.card_type = bondCard.card_type;
        cardInfo.bank_name = bondCard.bank_name;
        cardInfo.bank_logourl = bondCard.bank_url;
        cardInfoResponse.card_info = cardInfo;

        GetCardInfoResponse$ChannelInfo channelInfo = new GetCardInfoResponse$ChannelInfo();
        channelInfo.card_item_required = bondCard.required_card_items;
        channelInfo.certificate_type_info = bondCard.certificate_type_info;
        cardInfoResponse.channel_info = channelInfo;

        GetCardInfoResponse$Algorithm algorithm = new GetCardInfoResponse$Algorithm();
        algorithm.code = 0;
        algorithm.msg = "ok";
        cardInfoResponse.algorithm_check_info = algorithm;
        return cardInfoResponse;
    }
}
