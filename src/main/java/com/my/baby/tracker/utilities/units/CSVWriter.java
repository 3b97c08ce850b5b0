package com.my.baby.tracker.utilities.units;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of comma separated values. Each cell is quoted, with quotes inside doubled; a null
 * cell is written empty.
 */
public class CSVWriter {

    private final Writer mWriter;

    public CSVWriter(Writer writer) {
        mWriter = writer;
    }

    public void writeNext(String[] row) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            if (row[i] != null) {
                line.append('"').append(row[i].replace("\"", "\"\"")).append('"');
            }
        }
        mWriter.write(line.append('\n').toString());
    }

    public void close() throws IOException {
        mWriter.close();
    }
}
