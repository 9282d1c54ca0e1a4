package com.solrolin.epbglb;

import java.util.logging.Level;

/**
 * Settings shared by the whole shell.
 */
public class EpbGlobalSetting {

    /**
     * The level at which caught errors are logged through java.util.logging.
     */
    public static Level getLoggingLevel() {
        // Always SEVERE; no setting is read.
        return Level.SEVERE;
    }
}
