package com.solrolin.epbfrw;

/**
 * A window whose texts and messages are looked up under an application code.
 */
public interface Translatable {

    /**
     * Every EpbApplication names its code through this.
     */
    String getAppCode();
}
