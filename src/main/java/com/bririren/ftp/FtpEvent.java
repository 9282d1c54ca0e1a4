package com.bririren.ftp;

import java.util.EventObject;

/**
 * Progress of a transfer of EpbFtpClient: the bytes sent or received so far, as text.
 */
public class FtpEvent extends EventObject {

    /**
     * Each value is null until its setter is called, so a listener reads only the value of the
     * kind of transfer it was told of.
     */
    private String uploadProgressValue;
    private String downloadProgressValue;

    public FtpEvent(Object source) {
        super(source);
    }

    public String getUploadProgressValue() {
        return uploadProgressValue;
    }

    public void setUploadProgressValue(String uploadProgressValue) {
        this.uploadProgressValue = uploadProgressValue;
    }

    public String getDownloadProgressValue() {
        return downloadProgressValue;
    }

    public void setDownloadProgressValue(String downloadProgressValue) {
        this.downloadProgressValue = downloadProgressValue;
    }
}
