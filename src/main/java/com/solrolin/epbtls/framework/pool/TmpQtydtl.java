/*
 * Holds one row of TMP_QTYDTL as a plain bean. TmpQtydtlDBT builds its query from this class. The
 * pool defined in TransformSupportPoolBeanMarks matches each row's lineRecKey to a source row's
 * recKey and exposes the other properties as extra line columns. Every property is a private field
 * with a public getter and setter, and the pool reaches them by name, so the property names must
 * stay the same as the strings listed there.
 */
package com.solrolin.epbtls.framework.pool;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * Quantity details of a document line (table TMP_QTYDTL), looked up by the line's recKey for the
 * pool columns of line blocks.
 */
@Table(name = "TMP_QTYDTL")
public class TmpQtydtl implements Serializable {

    /**
     * Kept fixed so serialized instances stay compatible while the set of fields is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key the pool joins on: it is compared with the source block's recKey, and it is the only
     * field here with an explicit column name.
     */
    @Column(name = "LINE_REC_KEY")
    private BigDecimal lineRecKey;
    /**
     * The quantities are BigDecimal objects, so a missing value stays null rather than becoming
     * zero, and decimal quantities keep their scale.
     */
    private BigDecimal atpQty;
    private BigDecimal atdQty;
    private BigDecimal onhandQty;
    private BigDecimal incomingQty;
    private BigDecimal docReservedQty;
    private BigDecimal docLocatedQty;
    private BigDecimal docBackorderQty;
    private BigDecimal inqcQty;
    private BigDecimal packQty;
    private BigDecimal balQty;
    private BigDecimal leadTime;
    private BigDecimal minOrderQty;
    /**
     * minTrigerQty is spelled the same way in the pool's field list, so renaming only one of them
     * breaks the lookup by name.
     */
    private BigDecimal minTrigerQty;
    /**
     * lineMsg and colorMap are text carried through as they are; nothing in this class parses
     * them.
     */
    private String lineMsg;
    private String colorMap;

    /**
     * The getter and setter pairs follow JavaBeans naming, which PropertyUtils and the pool rely
     * on to read and write each property by name.
     */
    public BigDecimal getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigDecimal lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    public BigDecimal getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }

    public BigDecimal getIncomingQty() {
        return incomingQty;
    }

    public void setIncomingQty(BigDecimal incomingQty) {
        this.incomingQty = incomingQty;
    }

    public BigDecimal getDocReservedQty() {
        return docReservedQty;
    }

    public void setDocReservedQty(BigDecimal docReservedQty) {
        this.docReservedQty = docReservedQty;
    }

    public BigDecimal getDocLocatedQty() {
        return docLocatedQty;
    }

    public void setDocLocatedQty(BigDecimal docLocatedQty) {
        this.docLocatedQty = docLocatedQty;
    }

    public BigDecimal getDocBackorderQty() {
        return docBackorderQty;
    }

    public void setDocBackorderQty(BigDecimal docBackorderQty) {
        this.docBackorderQty = docBackorderQty;
    }

    public BigDecimal getInqcQty() {
        return inqcQty;
    }

    public void setInqcQty(BigDecimal inqcQty) {
        this.inqcQty = inqcQty;
    }

    public BigDecimal getPackQty() {
        return packQty;
    }

    public void setPackQty(BigDecimal packQty) {
        this.packQty = packQty;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public BigDecimal getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigDecimal leadTime) {
        this.leadTime = leadTime;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }

    public String getLineMsg() {
        return lineMsg;
    }

    public void setLineMsg(String lineMsg) {
        this.lineMsg = lineMsg;
    }

    public String getColorMap() {
        return colorMap;
    }

    public void setColorMap(String colorMap) {
        this.colorMap = colorMap;
    }
}
