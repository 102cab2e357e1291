/*
 * Immutable contact record. Every field is fixed at construction and there are no setters. Being
 * Serializable, it can travel in an Intent or a Bundle.
 */
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import java.io.Serializable;

/**
 * 一个联系人：账号 id、备注、昵称。
 */
public class ContactItemBean implements Serializable {
    private final String id;
    private final String remark;
    private final String nickname;

    public ContactItemBean(String id, String remark, String nickname) {
        this.id = id;
        this.remark = remark;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }
}
