/*
 * Mutable contact bean with public string fields mirrored by getters and setters, all starting
 * null; being Serializable, it can be put into an Intent as an extra and read back on the other
 * side.
 */
package com.lanmetor.messages.smstexting.model;

import java.io.Serializable;

/** A contact row of the app's Contact table (TextMessageDatabase), passed as the "Data" extra. */
public class AGMG_UserContactModel implements Serializable {

    public String id;
    public String name;
    public String email;
    public String number;
    public String photo;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
