package com.torteren.secondmoveliveproject.bean;

/**
 * Pairs a type string with a SendGifts1v1Bean; the constructor needs both, and the setters can
 * replace either one later.
 */
public class SendGifts1v1SenderWrapperBean {
    private String type;
    private SendGifts1v1Bean sendBean;
    public SendGifts1v1SenderWrapperBean(String type,SendGifts1v1Bean sendBean){
        this.type = type;
        this.sendBean = sendBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SendGifts1v1Bean getSendBean() {
        return sendBean;
    }

    public void setSendBean(SendGifts1v1Bean sendBean) {
        this.sendBean = sendBean;
    }
}
