package com.bririren.ftp;

import com.bririren.start.ApplicationTestSupport;

import java.io.File;

/**
 * Runs a real FTP server (Apache FtpServer) on this machine for the runs of the FTP dialogs and
 * MALLFTPFILE: LoopbackFtpServer [home [user [password [port]]]], by default ./ftp-home, the user
 * and password "shell" of the seed's settings, and port 2121. Stopped with Ctrl-C.
 */
public final class LoopbackFtpServer {

    private LoopbackFtpServer() {
    }

    public static void main(String[] args) throws Exception {
        // Relative to the working folder, and made if missing.
        final File home = new File(args.length > 0 ? args[0] : "ftp-home");
        home.mkdirs();
        final String user = args.length > 1 ? args[1] : "shell";
        final String password = args.length > 2 ? args[2] : "shell";
        // A port that is not a number ends the run with NumberFormatException.
        final int port = args.length > 3 ? Integer.parseInt(args[3]) : 2121;
        ApplicationTestSupport.startFtpServer(home, user, password, port);
        System.out.println("FTP server at 127.0.0.1:" + port + ", user " + user + ", home " + home.getAbsolutePath());
    }
}
