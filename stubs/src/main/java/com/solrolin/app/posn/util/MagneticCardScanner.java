package com.solrolin.app.posn.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the magnetic card reader on a serial port: it keeps its port settings and its
 * listeners, opens no port and reads no card (a test hands a card to the listener itself).
 */
public class MagneticCardScanner {

    private String comPortName;
    private int baudRate;
    private int dataBits;
    private int stopBits;
    private int paritySchema;
    private int flowControl;
    private final List<MagneticCardScannerListener> listeners = new ArrayList<MagneticCardScannerListener>();

    public void setComPortName(String comPortName) {
        this.comPortName = comPortName;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParitySchema(int paritySchema) {
        this.paritySchema = paritySchema;
    }

    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }

    /**
     * The device would open its port here; there is none.
     */
    public void lauch() {
    }

    public void registerMagneticCardScannerListener(MagneticCardScannerListener listener) {
        listeners.add(listener);
    }
}
