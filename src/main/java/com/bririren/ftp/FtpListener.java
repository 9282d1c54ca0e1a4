package com.bririren.ftp;

import java.util.EventListener;

/**
 * Told by EpbFtpClient of the progress of its uploads and downloads.
 */
public interface FtpListener extends EventListener {

    /**
     * The event's upload value holds the bytes sent so far, as text.
     */
    void uploadProgressValueChanged(FtpEvent ftpe);

    void downloadProgressValueChanged(FtpEvent ftpe);
}
