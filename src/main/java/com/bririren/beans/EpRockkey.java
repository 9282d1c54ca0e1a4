/*
 * Carries a BigInteger record key, a String column named ROCKEY and a one-character status, each
 * tied by @Column to its column and exposed through getters and setters that store and return
 * values unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpRockkey implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ROCKEY")
    private String rockey;
    /**
     * A boxed Character that may be null; unboxing it to char then throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public EpRockkey() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getRockey() {
        return rockey;
    }

    public void setRockey(String rockey) {
        this.rockey = rockey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

}
