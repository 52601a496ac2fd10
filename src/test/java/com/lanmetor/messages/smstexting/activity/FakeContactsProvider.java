package com.lanmetor.messages.smstexting.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test double of the contacts provider: phone rows keyed by lookup key, each served as a vCard; a phone lookup gives the rows of that number. */
public class FakeContactsProvider extends ContentProvider {
    /**
     * Each entry is {display_name, data1}. The list belongs to the instance, so each newly
     * registered provider starts empty.
     */
    final List<String[]> contacts = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        contacts.add(new String[]{values.getAsString("display_name"), values.getAsString("data1")});
        // The first insert returns an id of 0, the index that query later gives as LOOKUP_KEY and
        // that openAssetFile parses back.
        return Uri.withAppendedPath(uri, String.valueOf(contacts.size() - 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The projection, selection and sort are ignored; every row comes back with these three
        // columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.LOOKUP_KEY, "display_name", "data1"});
        boolean lookup = uri.getPathSegments().contains("phone_lookup");
        for (int i = 0; i < contacts.size(); i++) {
            // Numbers are matched with PhoneNumberUtils.compare, so two formats of the same number
            // can match. Any URI without "phone_lookup" returns all rows.
            if (lookup && !android.telephony.PhoneNumberUtils.compare(contacts.get(i)[1], uri.getLastPathSegment())) continue;
            cursor.addRow(new Object[]{String.valueOf(i), contacts.get(i)[0], contacts.get(i)[1]});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        // The last path segment must be the decimal index of an inserted row; anything else throws
        // from parseInt or from the list.
        String[] contact = contacts.get(Integer.parseInt(uri.getLastPathSegment()));
        try {
            File card = File.createTempFile("card", ".vcf");
            try (FileWriter writer = new FileWriter(card)) {
                // The card is written with "\n" line ends and carries only FN and TEL lines.
                writer.write("BEGIN:VCARD\nVERSION:3.0\nFN:" + contact[0] + "\nTEL:" + contact[1] + "\nEND:VCARD\n");
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(card, ParcelFileDescriptor.MODE_READ_ONLY), 0, card.length());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
