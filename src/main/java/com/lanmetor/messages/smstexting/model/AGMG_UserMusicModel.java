/*
 * Mutable bean for one audio track with public string fields. id, display_name and duration have
 * setters only, so callers read them through the fields, while artist, title, data and photo also
 * have getters.
 */
package com.lanmetor.messages.smstexting.model;

/** One MediaStore audio row for the music picker; photo holds the album id as text. */
public class AGMG_UserMusicModel {

    public String id;
    public String artist;
    public String title;
    public String data;
    public String display_name;
    /**
     * The duration is stored as text; a caller that needs a number must parse it.
     */
    public String duration;
    public String photo;

    public void setId(String id) {
        this.id = id;
    }

    public String getArtist() {
        return this.artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
