/*
 * Adds a receive quantity to the Soline entity, kept as a plain BigDecimal with a getter and
 * setter and no checks.
 */
package com.solrolin.app.shopsodo.internal;

import com.bririren.pst.entity.Soline;

import java.math.BigDecimal;

public class ExtendedSoline extends Soline {
    
    private BigDecimal receiveQuantity;

    public BigDecimal getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(BigDecimal receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    
}
