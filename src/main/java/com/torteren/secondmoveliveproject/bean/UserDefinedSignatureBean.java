package com.torteren.secondmoveliveproject.bean;

/**
 * Holds six values, each with a getter and setter and no checks. Int fields read 0 and strings
 * read null until they are set.
 */
public class UserDefinedSignatureBean {
    private int id;
    private int status;
    private int nobleid;
    /**
     * Kept as a String, unlike the numeric fields beside it, so callers must parse it before doing
     * arithmetic.
     */
    private String charmNum;
    private int headHalo;
    private String headWear;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    public String getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public int getHeadHalo() {
        return headHalo;
    }

    public void setHeadHalo(int headHalo) {
        this.headHalo = headHalo;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }
}
