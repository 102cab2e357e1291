/*
 * Checks the WeChat pay helper on a Robolectric device with no WeChat installed: it must report no
 * install and refuse a pay request. Both WeChat callback screens must finish during setup.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torteren.sanyan.wxapi.WXEntryActivity;
import com.torteren.sanyan.wxapi.WXPayEntryActivity;
import com.torteren.secondmoveliveproject.utils.WXPayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat pay request and WeChat's callback screens. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void payRequestIsRefusedWithoutWeChatAndCallbackScreensClose() {
        WXPayUtils pay = new WXPayUtils(RuntimeEnvironment.getApplication());
        assertFalse(pay.isInstall());
        // A full set of pay fields still gives false, because WeChat is absent.
        assertFalse(pay.toWXPayNotSign(RuntimeEnvironment.getApplication(), "p", "prepay", "Sign=WXPay", "n", "1", "s"));
        // setup() runs create, start and resume, so the screen must already be finishing by then.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
