/*
 * Holds a row's REC_KEY and OPP_REC_KEY as BigIntegers. The oppRecKey field is exposed under two
 * JavaBeans property names, oppRecKey and masRecKey, so either setter overwrites the value that
 * both getters return.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Crmoppmsg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "OPP_REC_KEY")
    private BigInteger oppRecKey;

    public Crmoppmsg() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getOppRecKey() {
        return oppRecKey;
    }

    public void setOppRecKey(BigInteger oppRecKey) {
        this.oppRecKey = oppRecKey;
    }

    /**
     * The key the document's head gives its lines: the opportunity's, kept as OPP_REC_KEY.
     */
    public BigInteger getMasRecKey() {
        return oppRecKey;
    }

    /**
     * Writes the same field as setOppRecKey, and no column named MAS_REC_KEY is declared.
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.oppRecKey = masRecKey;
    }

}
