/*
 * Mutable bean for one scheduled message, with public fields mirrored by getters and setters; id,
 * thread_id and time are kept as text, while type is an int that starts at 0.
 */
package com.lanmetor.messages.smstexting.model;

/** A row of the Schedule table: a message to send at time (epoch milliseconds as text). */
public class AGMG_TextScheduleModel {

    public String id;
    public String thread_id;
    public String name;
    public String number;
    public String message;
    /**
     * As a string, the time must be parsed with Long.parseLong before comparing times, because
     * text order goes wrong once the lengths differ.
     */
    public String time;
    public String photo;
    public int type;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThread_id() {
        return this.thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
