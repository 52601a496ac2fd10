/*
 * Serializable holder for one message or conversation row, with a public field plus a getter and
 * setter for each value, so callers can use either. The notification service passes an instance as
 * the "data" extra of its copy and mark-read intents, and that depends on the Serializable form.
 */
package com.lanmetor.messages.smstexting.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AGMG_MessageModel implements Serializable {

    public String address;
    public String body;
    public int filter;
    public int status;
    /**
     * The notification service posts no notification when this value is 1.
     */
    public int alert;
    public int read;
    public String email;
    public String readStatus;
    public int pin;
    public String date;
    public String type;
    /**
     * Boxed, so it can be null. The notification service uses its intValue() as the notification
     * id, which throws on null.
     */
    public Long threadId;
    public String name;
    public String photo;
    /**
     * Held as text, but the notification service runs it through Integer.parseInt to get
     * PendingIntent request codes, so a non-numeric value such as "a1" makes that step throw.
     */
    public String id;
    public Long sorted;
    public String itemType;
    /**
     * Transient, so serialization skips it and it is null in any copy read back from an intent
     * extra. Set it again after such a round trip.
     */
    public transient Bitmap bitmap;

    public String getAddress() {
        return this.address;
    }

    public int getAlert() {
        return this.alert;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getBody() {
        return this.body;
    }

    public String getDate() {
        return this.date;
    }

    public String getEmail() {
        return this.email;
    }

    public int getFilter() {
        return this.filter;
    }

    public String getId() {
        return this.id;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public int getPin() {
        return this.pin;
    }

    public int getRead() {
        return this.read;
    }

    public String getReadStatus() {
        return this.readStatus;
    }

    public Long getSorted() {
        return this.sorted;
    }

    public int getStatus() {
        return this.status;
    }

    public Long getThreadId() {
        return this.threadId;
    }

    public String getType() {
        return this.type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setSorted(Long sorted) {
        this.sorted = sorted;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
