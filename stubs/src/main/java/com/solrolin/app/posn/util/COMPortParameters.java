package com.solrolin.app.posn.util;

/**
 * Stands in for the serial (COM) port parameters of the card reader's and customer display's
 * driver: baud rate, data bits, stop bits, parity and flow control as their codes.
 */
public class COMPortParameters {

    private int baudRates;
    private int dataBits;
    private int stopBits;
    private int paritySchema;
    private int flowControl;

    public int getBaudRates() {
        return baudRates;
    }

    public void setBaudRates(int baudRates) {
        this.baudRates = baudRates;
    }

    public int getDataBits() {
        return dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public int getStopBits() {
        return stopBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public int getParitySchema() {
        return paritySchema;
    }

    public void setParitySchema(int paritySchema) {
        this.paritySchema = paritySchema;
    }

    public int getFlowControl() {
        return flowControl;
    }

    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }
}
