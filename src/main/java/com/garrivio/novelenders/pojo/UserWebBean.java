/*
 * Holds a user's profile and balances as a Serializable bean with plain getters and setters.
 * Unlike the other beans here, its fields carry no JsonField keys, so it declares no JSON key
 * names of its own.
 */
package com.garrivio.novelenders.pojo;

import java.io.Serializable;

public class UserWebBean implements Serializable {

    /**
     * Pinned so stored or passed copies stay readable across edits that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 7455582156553727766L;
    private int id;
    private String nickname;
    private String avatar;
    /**
     * Kept with the rest of the profile and returned as is by getToken.
     */
    private String token;
    private int balance;
    private int voucher;
    private String loginStyle;

    public String getAvatar() {
        return avatar;
    }

    public int getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public String getLoginStyle() {
        return loginStyle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginStyle(String loginStyle) {
        this.loginStyle = loginStyle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }
}
