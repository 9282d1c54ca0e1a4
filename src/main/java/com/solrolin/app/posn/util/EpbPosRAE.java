package com.solrolin.app.posn.util;

import com.bririren.epb_gsx.EpbGsx;

/**
 * The station's port of the outside repair order service, made once from the POSN settings
 * (RAE_JSON_CREATEURL, RAE_USER, RAE_PASSWORD, RAE_ACCOUNT) and kept for later orders.
 */
public class EpbPosRAE {

    public static EpbGsx epbGsx;

    /**
     * Each call makes a new port and replaces the one kept. It reads the settings, so run it after
     * they are loaded.
     */
    public static void epbGsxInit() {
        epbGsx = new EpbGsx(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeJsonCreateurl,
                EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserID,
                EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxPassword,
                EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo);
    }
}
