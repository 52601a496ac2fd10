/*
 * Immutable record for one chooser row: the constructor fixes its five strings and getters read
 * them. compareTo lets a list of rows be sorted alphabetically regardless of letter case.
 */
package com.lanmetor.messages.smstexting.model;

/**
 * One entry of the backup file chooser: data is the item count or size text, image the drawable
 * name ("directory_icon", "directory_up", ...). Ordered by name, ignoring case.
 */
public class AGMG_FileItemBackupModel implements Comparable<AGMG_FileItemBackupModel> {

    private final String name;
    private final String data;
    private final String date;
    private final String path;
    private final String image;

    public AGMG_FileItemBackupModel(String name, String data, String date, String path, String image) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.path = path;
        this.image = image;
    }

    public String getName() {
        return this.name;
    }

    public String getData() {
        return this.data;
    }

    public String getDate() {
        return this.date;
    }

    public String getPath() {
        return this.path;
    }

    public String getImage() {
        return this.image;
    }

    @Override
    public int compareTo(AGMG_FileItemBackupModel other) {
        // Both names are lowercased before comparing, so "apps" sorts before "Backup" although 'B'
        // precedes 'a' in plain string order; lowercasing follows the default locale, and a null
        // name on either side throws.
        return this.name.toLowerCase().compareTo(other.getName().toLowerCase());
    }
}
