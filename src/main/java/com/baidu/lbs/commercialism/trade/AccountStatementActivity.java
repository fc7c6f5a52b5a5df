/*
 * Shows the merchant's account summary with two entries that open the trade history and trade
 * statement screens. onCreate requests the account info once, and each callback outcome calls
 * refresh, which hands mAccountInfos to the AccountInfoView. The array stays null until a
 * successful response carries a non-null list, and a later response with a null list keeps the
 * previous array. Clicks on either entry start the matching activity and record a statistics event
 * labelled with that entry.
 */
package com.baidu.lbs.commercialism.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.AccountInfo;
import com.baidu.lbs.net.type.AccountInfoList;
import com.baidu.lbs.widget.statement.AccountInfoView;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class AccountStatementActivity
  extends BaseTitleActivity
{
  private AccountInfoView mAccountInfoView;
  /**
   * Holds the last account info received; refresh passes it to the view even when it is still
   * null.
   */
  AccountInfo[] mAccountInfos;
  /**
   * Each outcome redraws the view, so a failure shows whatever was loaded before, or nothing.
   */
  private NetCallback<AccountInfoList> mAccountInfoCallback = new NetCallback<AccountInfoList>()
  {
    public void onCallFailure(Call call, IOException e)
    {
      super.onCallFailure(call, e);
      refresh();
    }
    
    public void onRequestFailure(int code, String msg, AccountInfoList accountInfoList)
    {
      super.onRequestFailure(code, msg, accountInfoList);
      refresh();
    }
    
    public void onRequestSuccess(int code, String msg, AccountInfoList accountInfoList)
    {
      if (accountInfoList != null) {
        mAccountInfos = accountInfoList.account_info;
      }
      refresh();
    }
  };
  private View.OnClickListener mOnClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      // One listener serves both entries, so the clicked view is matched by identity against the
      // stored views.
      if (view == mTradeHis)
      {
        startTradeHisActivity();
        StatService.onEvent(AccountStatementActivity.this, "account_statement", "交易记录");
      }
      // For any view other than the statement entry the method returns here; only that entry gets
      // past this check.
      while (view != mTradeStatement) {
        return;
      }
      startTradeStatementActivity();
      StatService.onEvent(AccountStatementActivity.this, "account_statement", "对账单");
    }
  };
  View mTradeHis;
  View mTradeStatement;
  
  private void getAccountInfo()
  {
    NetInterface.getAccountInfo(mAccountInfoCallback);
  }
  
  private void initData()
  {
    getAccountInfo();
  }
  
  final void refresh()
  {
    mAccountInfoView.setAccountInfo(mAccountInfos);
  }
  
  final void startTradeHisActivity()
  {
    Intent intent = new Intent();
    intent.setClass(this, TradeHisActivity.class);
    startActivity(intent);
  }
  
  final void startTradeStatementActivity()
  {
    Intent intent = new Intent();
    intent.setClass(this, TradeStatementActivity.class);
    startActivity(intent);
  }
  
  public View createContentView()
  {
    // The click listeners below need mTradeHis and mTradeStatement, so the lookups must come
    // first.
    View view = View.inflate(this, 2130903040, null);
    mTradeHis = view.findViewById(2131624065);
    mTradeStatement = view.findViewById(2131624066);
    mAccountInfoView = ((AccountInfoView)view.findViewById(2131624067));
    mTradeHis.setOnClickListener(mOnClickListener);
    mTradeStatement.setOnClickListener(mOnClickListener);
    return view;
  }
  
  public String getMidText()
  {
    return getResources().getString(2131361859);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The account info is requested once per creation and is not reloaded when the screen resumes.
    initData();
  }
}
