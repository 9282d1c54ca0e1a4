package com.bririren.framework;

import java.util.Locale;

/**
 * Maps between locales and the charset codes texts are kept under (ENG, CHS, CHT).
 */
public final class LocaleAdapter {

    /**
     * CHS for simplified Chinese, CHT for other Chinese, ENG for anything else.
     */
    public static String toCharset(Locale locale) {
        // A null locale gives ENG.
        if (locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            String country = locale.getCountry();
            String script = locale.getScript();
            // For example, zh_CN, zh_SG and zh-Hans give CHS, while zh_TW, zh_HK and bare zh give
            // CHT.
            if ("Hans".equals(script) || "CN".equals(country) || "SG".equals(country)) {
                return CHARSET_CHS;
            }
            return CHARSET_CHT;
        }
        return CHARSET_ENG;
    }

    private LocaleAdapter() {
    }

    public static final String CHARSET_ENG = "ENG";
    public static final String CHARSET_CHS = "CHS";
    public static final String CHARSET_CHT = "CHT";
}
