/*
 * Three-field bean pairing a BigInteger REC_KEY with SALETYPE_ID and NAME strings, each mapped to
 * its column by @Column and moved in and out only through unchecked getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Picktype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "NAME")
    private String name;

    /**
     * Fields start null, and a getter called before its setter returns null rather than failing.
     */
    public Picktype() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
