/*
 * Pulls lines from the reader until the parser closes a record.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads a messages backup file record by record through its parser. */
public final class SmsRecordReader {

    public BufferedReader reader;
    public SmsRecordParser parser;
    /**
     * Must be set true before the first read; it turns false at the end of the file and stays
     * false.
     */
    public boolean hasNext;

    /** The next record, or null at the end of the file (a record still open there is dropped). */
    public String[] readNext() throws IOException {
        while (hasNext) {
            String line = reader.readLine();
            if (line == null) {
                hasNext = false;
                return null;
            }
            // A null here means a quoted field is still open, so the loop reads the next line into
            // the same record.
            String[] record = parser.parseLine(line);
            if (record != null) {
                return record;
            }
        }
        return null;
    }
}
