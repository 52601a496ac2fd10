/*
 * Parses CSV-like text one line per call, keeping fields, field and the quote state between calls
 * so a quoted field can run across lines.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Splits the records of a messages backup file: comma-separated fields, where a field in double
 * quotes may hold commas, line breaks and doubled quotes.
 */
public final class SmsRecordParser {

    private ArrayList<String> fields;
    private StringBuilder field;
    private boolean inQuotes;

    /** The record the line ends, or null while a quoted field goes on in the next line. */
    public String[] parseLine(String line) {
        if (inQuotes) {
            // readLine drops line breaks, so one is restored inside the still-open field.
            field.append('\n');
        } else {
            fields = new ArrayList<>();
            field = new StringBuilder();
        }
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (inQuotes) {
                if (c != '"') {
                    field.append(c);
                } else if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    inQuotes = false;
                }
            } else if (c == '"') {
                // A quote opens quoting anywhere in a field, so ab"c,d" reads as the single field
                // abc,d.
                inQuotes = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field = new StringBuilder();
            } else {
                field.append(c);
            }
        }
        if (inQuotes) {
            return null;
        }
        // The last field is always added, so an empty line gives one empty field and a trailing
        // comma gives an empty last field.
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }
}
