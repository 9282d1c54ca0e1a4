/*
 * Stand-in for the old JDK's sun.net.TelnetInputStream, the stream the old FTP client handed back
 * for a listing or a download (see stubs.ftp.FtpClient). Closing it ends the transfer on the
 * Apache Commons Net client it came from.
 */
package stubs.ftp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTPClient;

public class TelnetInputStream extends FilterInputStream {

    private final FTPClient ftp;

    /**
     * ftp is the client whose transfer this stream is, or null when the stream holds data already
     * read.
     */
    TelnetInputStream(InputStream inputStream, FTPClient ftp) {
        super(inputStream);
        this.ftp = ftp;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Unlike the old stream, closing also reads the transfer's final reply and throws if it is
        // not a success.
        if (ftp != null && !ftp.completePendingCommand()) {
            throw new IOException("transfer: " + ftp.getReplyString());
        }
    }
}
