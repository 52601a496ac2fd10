/*
 * Adapts a contact's id, avatar URI, name and phone number to the ChipContact interface, so a chip
 * shows the name as its label and the number as its info line.
 */
package com.lanmetor.messages.smstexting.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import unnamed.ChipContact;

public class AGMG_UserContactChipModel implements ChipContact {

    public Uri avatarUri;
    public String name;
    public String id;
    public String phoneNumber;

    public AGMG_UserContactChipModel(String contactId, Uri avatarUri, String name, String phoneNumber) {
        this.id = contactId;
        this.avatarUri = avatarUri;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * This always returns null, so a chip can get an avatar only from the URI.
     */
    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public String getInfo() {
        return phoneNumber;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
