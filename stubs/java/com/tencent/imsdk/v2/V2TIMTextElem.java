// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. A text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
