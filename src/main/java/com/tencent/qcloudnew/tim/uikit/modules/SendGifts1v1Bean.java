/*
 * Mutable holder of seven String properties with plain getters and setters; every property is a
 * String, giftsNum included. It extends the bean of the same simple name in another package, so it
 * can be passed wherever that type is expected. TRTCSendGifts1v1SenderWrapperBean relies on this
 * when it hands an instance to its parent's constructor.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

/**
 * 1v1 礼物消息的内容（type 为 "@@@@@***"），以 JSON 发出。
 */
public class SendGifts1v1Bean extends com.torteren.secondmoveliveproject.bean.SendGifts1v1Bean {
    /**
     * Null until setType is called, like the other properties.
     */
    private String type;
    private String img;
    private String text;
    private String giftsNum;
    private String uuid;
    private String giftsName;
    private String svgaUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}
