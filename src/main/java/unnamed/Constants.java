/*
 * Holds static values shared by the whole process. The folder paths are fixed when the class
 * loads, and the aliases are the same strings under other names. The lists and ints are mutable
 * static state that any screen can read or replace.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared folders and keys. The folders lie in the app folder "Messages_SMS_App" under Downloads
 * (where AGMG_MasterClass.getAppFolderPath puts it on current API levels): camera shots and copied
 * MMS parts are kept there by kind, named with a prefix and the message id (p_, v_, a_, o_).
 */
public final class Constants {

    /**
     * Built once from the public Downloads directory when the class is first used; the other
     * folder paths are derived from this string.
     */
    public static final String appFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Messages_SMS_App";
    public static final String imageDir = appFolder + File.separator + "Images";
    public static final String videoDir = appFolder + File.separator + "Videos";
    public static final String audioDir = appFolder + File.separator + "Audios";
    public static final String documentDir = appFolder + File.separator + "Documents";
    public static final String cacheDir = appFolder + File.separator + ".Cache";

    // The same folders under the names other callers use.
    public static final String imagesDir = imageDir;
    public static final String imagesPath = imageDir;
    public static final String videosDir = videoDir;
    public static final String videosPath = videoDir;
    public static final String docDir = documentDir;
    public static final String documentsDir = documentDir;
    public static final String cachePath = cacheDir;

    /** Start of a shared-location message: the map link, followed by "latitude,longitude". */
    public static final String LOCATION_MARKER = "https://maps.google.com/maps?q=";
    /**
     * All three names refer to the same prefix string; a location message is the prefix followed
     * by the coordinates.
     */
    public static final String locationMarker = LOCATION_MARKER;
    public static final String locationUrlPrefix = LOCATION_MARKER;
    public static final String LOCATION_TAG = LOCATION_MARKER;

    /** The contact chips picked so far for a new message. */
    public static final ArrayList selectedChips = new ArrayList();
    /** The songs of the music picker (AGMG_UserMusicModel), filled by MainDataLoadTask. */
    public static final ArrayList musicItems = new ArrayList();

    /** Rows of the conversation list that an update replaces. */
    public static int messagePosition;
    /**
     * Plain static ints with no synchronisation, so they are meant to be written and read on the
     * main thread.
     */
    public static int pinPosition;

    /**
     * A process-wide flag; nothing in this class sets it.
     */
    public static boolean isAdLoading;

    private Constants() {
    }
}
