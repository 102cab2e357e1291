// Stand-in for the beauty SDK (a renderer that can't be had here). Base of the panel's item beans.
package com.tormeria.beautylibrary.bean;

public class MHCommonBean {
}
