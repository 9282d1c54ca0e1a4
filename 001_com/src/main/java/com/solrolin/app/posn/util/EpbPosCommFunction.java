package com.solrolin.app.posn.util;

import java.io.IOException;

/**
 * Functions of the station itself: its POS number, its operating system, starting a program.
 */
public class EpbPosCommFunction {

    /**
     * The setting naming this station's POS number (the register row POS_REG_MAS.POS_NO).
     */
    public static final String SETTING_POS_NO = "pos.no";

    public static String getPosNo() {
        return System.getProperty(SETTING_POS_NO, "");
    }

    /**
     * 0 on Windows, 1 on Mac OS, 2 on any other system.
     */
    public static int getOsType() {
        final String osName = System.getProperty("os.name", "").toLowerCase();
        if (osName.startsWith("windows")) {
            return 0;
        } else if (osName.startsWith("mac")) {
            return 1;
        } else {
            return 2;
        }
    }

    public static void runAppNoWait(String command) throws IOException {
        Runtime.getRuntime().exec(command);
    }
}
