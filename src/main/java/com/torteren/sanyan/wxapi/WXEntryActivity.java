/*
 * Has no body, so it behaves exactly like the payment library's WXPayEntryActivity.
 */
package com.torteren.sanyan.wxapi;

public class WXEntryActivity extends com.fuiou.pay.lib.bank.activity.payresult.WXPayEntryActivity {
}
