/*
 * Stand-in for the old JDK FTP client (sun.net.ftp.FtpClient), which JDK 17 no longer has in the
 * form com.bririren.ftp.EpbFtpClient calls and whose package can't be supplied again on the class
 * path. It keeps the members EpbFtpClient calls and hands each on to Apache Commons Net. The host
 * may carry a port ("127.0.0.1:2121"); without one the FTP port 21 is used.
 */
package stubs.ftp;

import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpClient {

    private static final int DEFAULT_PORT = 21;

    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();

    /**
     * Opens the connection at once, as the old client did.
     */
    public FtpClient(String host) throws IOException {
        int index = host.lastIndexOf(':');
        if (index > 0) {
            ftp.connect(host.substring(0, index), Integer.parseInt(host.substring(index + 1)));
        } else {
            ftp.connect(host, DEFAULT_PORT);
        }
        check("connect");
    }

    public void setReadTimeout(int timeout) throws IOException {
        ftp.setSoTimeout(timeout);
    }

    public void setConnectTimeout(int timeout) {
        ftp.setConnectTimeout(timeout);
    }

    /**
     * A refused login throws, as the old client's login exception did.
     */
    public void login(String user, String password) throws IOException {
        if (!ftp.login(user, password)) {
            throw new IOException("Login failed: " + ftp.getReplyString());
        }
    }

    public void cd(String remoteDirectory) throws IOException {
        if (!ftp.changeWorkingDirectory(remoteDirectory)) {
            throw new IOException("cd " + remoteDirectory + ": " + ftp.getReplyString());
        }
    }

    public void binary() throws IOException {
        if (!ftp.setFileType(FTP.BINARY_FILE_TYPE)) {
            throw new IOException("binary: " + ftp.getReplyString());
        }
    }

    /**
     * Sends a command over the control connection. "PASV" makes the transfers that follow passive;
     * "QUIT" also closes the connection.
     */
    public void sendServer(String command) throws IOException {
        String trimmed = command.trim();
        if ("PASV".equalsIgnoreCase(trimmed)) {
            ftp.enterLocalPassiveMode();
            return;
        }
        ftp.sendCommand(trimmed);
        if ("QUIT".equalsIgnoreCase(trimmed)) {
            ftp.disconnect();
        }
    }

    /**
     * The reply code of the last command.
     */
    public int readServerResponse() {
        return ftp.getReplyCode();
    }

    /**
     * The text of the last reply, code included ("213 1024").
     */
    public String getResponseString() {
        return ftp.getReplyString();
    }

    public TelnetInputStream get(String remoteFileName) throws IOException {
        InputStream inputStream = ftp.retrieveFileStream(remoteFileName);
        if (inputStream == null) {
            throw new IOException("get " + remoteFileName + ": " + ftp.getReplyString());
        }
        return new TelnetInputStream(inputStream, ftp);
    }

    public TelnetInputStream list() throws IOException {
        StringBuilder listing = new StringBuilder();
        for (FTPFile ftpFile : ftp.listFiles()) {
            listing.append(ftpFile.getRawListing()).append('\n');
        }
        return new TelnetInputStream(new ByteArrayInputStream(listing.toString().getBytes(StandardCharsets.ISO_8859_1)), null);
    }

    public OutputStream put(String remoteFileName) throws IOException {
        final OutputStream outputStream = ftp.storeFileStream(remoteFileName);
        if (outputStream == null) {
            throw new IOException("put " + remoteFileName + ": " + ftp.getReplyString());
        }
        return new FilterOutputStream(outputStream) {

            @Override
            public void write(byte[] buffer, int offset, int length) throws IOException {
                out.write(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                super.close();
                if (!ftp.completePendingCommand()) {
                    throw new IOException("put " + remoteFileName + ": " + ftp.getReplyString());
                }
            }
        };
    }

    private void check(String what) throws IOException {
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
            ftp.disconnect();
            throw new IOException(what + ": " + ftp.getReplyString());
        }
    }
}
