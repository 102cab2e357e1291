// Stand-in for the beauty SDK (a renderer that can't be had here). It keeps the face-effect flags it is set.
package com.tormeria.beautylibrary.manager;

public class MHBeautyManager {
    private int[] useFaces = new int[8];

    public int[] getUseFaces() {
        return useFaces;
    }

    public void setUseFaces(int[] useFaces) {
        this.useFaces = useFaces;
    }
}
