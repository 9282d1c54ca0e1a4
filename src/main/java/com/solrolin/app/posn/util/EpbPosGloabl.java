package com.solrolin.app.posn.util;

/**
 * The one point-of-sale logic of this station, shared by the POS screens and dialogs.
 */
public class EpbPosGloabl {

    /**
     * Null until it is set; every screen and dialog that reads it needs it set first.
     */
    public static EpbPosLogic epbPoslogic;
}
