package com.solrolin.app.shopsodo.internal;

/**
 * One row pasted into the import dialog: the PLU or stock item with its attributes and the
 * quantity, all as the text typed or pasted (the quantity is read as a number when imported).
 */
public class StkScanAdapterBean {

    /**
     * The setters store values as given, with no check or trimming. A field that is never set
     * stays null.
     */
    private String pluId;
    private String stkId;
    private String name;
    /**
     * The quantity is kept as text here, so a value that is not a number is only found when it is
     * read.
     */
    private String uomQty;
    /**
     * stkattr1 to stkattr5 are five separate attribute columns of the pasted row.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomQty() {
        return uomQty;
    }

    public void setUomQty(String uomQty) {
        this.uomQty = uomQty;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}
