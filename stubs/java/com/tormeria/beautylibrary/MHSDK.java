// Stand-in for the beauty SDK (a renderer that can't be had here): the panels' item lists are
// handed back as given.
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
