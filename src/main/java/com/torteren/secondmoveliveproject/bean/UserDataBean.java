/*
 * Gson target for the logged-in user that BaseActivity.saveUser parses and getUser shares across
 * screens.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 登录用户的数据，登录时存入 "Activity_config"。
 */
public class UserDataBean {
    private int userId;
    private String nick;
    private String pic;
    private int sex;
    private String phone;
    /**
     * Read from the stored JSON; saveUser also writes a token separately under
     * BaseRequest.KEY_TOKEN, and nothing here keeps the two in step.
     */
    private String token;
    private String lon;
    private String lat;
    /**
     * The setters for nearfunction and giftfunction change only the shared in-memory object, not
     * the JSON that saveUser stored.
     */
    private String nearfunction;
    private String giftfunction;
    private int roomid;

    public int getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getGiftfunction() {
        return giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }
}
