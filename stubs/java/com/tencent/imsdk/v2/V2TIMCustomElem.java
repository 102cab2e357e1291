// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. A custom-data element.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
