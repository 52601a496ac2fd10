package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads one CSV record per call (a quoted field may span lines); null once the input ends. */
public final class SmsRecordReader {
    public boolean hasNext;
    public BufferedReader reader;
    public SmsRecordParser parser;

    public String[] readNext() throws IOException {
        if (!hasNext) {
            return null;
        }
        String record = reader.readLine();
        if (record == null) {
            hasNext = false;
            return null;
        }
        String more;
        while (SmsRecordParser.isPending(record) && (more = reader.readLine()) != null) {
            record = record + "\n" + more;
        }
        return parser.parseLine(record);
    }
}
