/*
 * Has no body, so all of its behavior comes from the payment library's WXPayEntryActivity.
 */
package com.torteren.sanyan.wxapi;

public class WXPayEntryActivity extends com.fuiou.pay.lib.bank.activity.payresult.WXPayEntryActivity {
}
