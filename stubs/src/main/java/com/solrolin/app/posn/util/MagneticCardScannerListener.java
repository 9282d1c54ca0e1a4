package com.solrolin.app.posn.util;

/**
 * Stands in for the listener interface of the magnetic card reader's driver: told the string of
 * each card swiped.
 */
public interface MagneticCardScannerListener {

    void handleMagneticCardString(String magneticCardString);
}
