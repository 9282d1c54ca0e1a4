/*
 * Holds one row of three values, a BigInteger key, a store id and a name. Each is tagged with the
 * column it maps to and is read and written only through plain getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class StoremasLocView implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Every field is a reference type, so each stays null until its setter runs.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "NAME")
    private String name;

    public StoremasLocView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
