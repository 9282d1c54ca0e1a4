/*
 * Maps rows of the POSDEPOSITLINE table through JPA as line records. Each has amounts after
 * discount, net, deposit and tax, a document id, a one-character transaction flag, and collection
 * and stock quantities. All amounts and quantities are separate BigDecimal columns. The class
 * derives none from another, so a total such as net plus tax is never computed or checked here.
 * Identity and hashing use recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POSDEPOSITLINE")
@NamedQueries({
    @NamedQuery(name = "Posdepositline.findAll", query = "SELECT p FROM Posdepositline p")})
public class Posdepositline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Adding two of these amounts with add, say 100.00 and 5.00, gives exactly 105.00 with scale 2
    // and no binary rounding. A null field used this way throws NullPointerException.
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "DEPOSIT")
    private BigDecimal deposit;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "DOC_ID")
    private String docId;
    // Single-character flag, null when the column is NULL; the class checks no set of allowed
    // values.
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    // collectionQty and stkQty are stored side by side, and nothing here links them, such as one
    // not exceeding the other.
    @Column(name = "COLLECTION_QTY")
    private BigDecimal collectionQty;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    public Posdepositline() {
    }

    public Posdepositline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public BigDecimal getCollectionQty() {
        return collectionQty;
    }

    public void setCollectionQty(BigDecimal collectionQty) {
        this.collectionQty = collectionQty;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Keys that compareTo treats as equal but that differ in scale, like 7 and 7.0, generally
        // give different hashes, in line with equals below.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Posdepositline)) {
            return false;
        }
        Posdepositline other = (Posdepositline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Posdepositline[ recKey=" + recKey + " ]";
    }

}
