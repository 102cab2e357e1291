// Stand-in for the beauty SDK (a renderer that can't be had here). The item lists a licence would trim are
// handed back whole.
package com.tormeria.beautylibrary;

import com.tormeria.beautylibrary.bean.MHCommonBean;

import java.util.List;

public final class MHSDK {
    private MHSDK() {
    }

    public static List<MHCommonBean> getFunctionItems(List<MHCommonBean> items, String category, String function) {
        return items;
    }
}
