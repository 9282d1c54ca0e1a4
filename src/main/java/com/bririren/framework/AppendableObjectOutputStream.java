package com.bririren.framework;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An object stream that appends to a stream which already has its header: it writes no second
 * header, so one ObjectInputStream reads the whole file.
 */
class AppendableObjectOutputStream extends ObjectOutputStream {

    AppendableObjectOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    /**
     * Use only on a stream that already holds a header; an empty file written this way has none to
     * read.
     */
    @Override
    protected void writeStreamHeader() throws IOException {
        // no header when appending
    }
}
