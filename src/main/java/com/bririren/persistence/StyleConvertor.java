package com.bririren.persistence;

/**
 * Converts between Java names (camel case) and database names (upper snake case), for example
 * recKey and REC_KEY, TempAcccloseCheck and TEMP_ACCCLOSE_CHECK.
 */
public final class StyleConvertor {

    /**
     * An underscore goes before each upper-case letter that follows a lower-case letter or a digit;
     * everything is then upper-cased. anaId1 gives ANA_ID1, stkattr1 gives STKATTR1.
     */
    public static String toDatabaseStyle(String javaStyle) {
        if (javaStyle == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(javaStyle.length() + 8);
        for (int i = 0; i < javaStyle.length(); i++) {
            final char c = javaStyle.charAt(i);
            // Upper-case runs get no inner underscores: XMLFile gives XMLFILE, which toJavaStyle
            // turns into xmlfile, not back into XMLFile.
            if (i > 0 && Character.isUpperCase(c)) {
                final char previous = javaStyle.charAt(i - 1);
                // A digit counts like a lower-case letter: id1Name gives ID1_NAME.
                if (Character.isLowerCase(previous) || Character.isDigit(previous)) {
                    sb.append('_');
                }
            }
            sb.append(Character.toUpperCase(c));
        }
        return sb.toString();
    }

    /**
     * The reverse of toDatabaseStyle for a column name: REC_KEY gives recKey, ANA_ID1 gives anaId1.
     */
    public static String toJavaStyle(String databaseStyle) {
        if (databaseStyle == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(databaseStyle.length());
        boolean upperNext = false;
        for (int i = 0; i < databaseStyle.length(); i++) {
            final char c = databaseStyle.charAt(i);
            if (c == '_') {
                // An underscore at the start is dropped, and repeated or trailing underscores act
                // as one: _REC__KEY_ gives recKey.
                upperNext = sb.length() > 0;
            } else if (upperNext) {
                sb.append(Character.toUpperCase(c));
                upperNext = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    private StyleConvertor() {
    }
}
