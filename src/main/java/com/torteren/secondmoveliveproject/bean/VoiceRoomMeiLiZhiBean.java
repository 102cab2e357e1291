package com.torteren.secondmoveliveproject.bean;

/**
 * Holds a first-entry flag together with a string value. The no-argument constructor leaves the
 * flag false and the string null.
 */
public class VoiceRoomMeiLiZhiBean {
    private boolean isFirstInRoom;
    private String meilizhi;

    public VoiceRoomMeiLiZhiBean(){}
    public VoiceRoomMeiLiZhiBean(boolean isFirstInRoom,String meilizhi){
        this.isFirstInRoom  = isFirstInRoom;
        this.meilizhi= meilizhi;
    }

    public boolean isFirstInRoom() {
        return isFirstInRoom;
    }

    public void setFirstInRoom(boolean firstInRoom) {
        isFirstInRoom = firstInRoom;
    }

    public String getMeilizhi() {
        return meilizhi;
    }

    public void setMeilizhi(String meilizhi) {
        this.meilizhi = meilizhi;
    }
}
