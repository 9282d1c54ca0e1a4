package com.bririren.framework;

/**
 * Who and where an application runs: its code, the charset of its texts, and the location,
 * organization and user it works for. It is also a value context, so the parts of the
 * application find it among the value contexts.
 */
public class ApplicationHome implements ValueContext {

    /**
     * The full class name, so the context is found by that name among the others.
     */
    public static final String CONTEXT_NAME_APPLICATION_HOME = ApplicationHome.class.getName();

    public static final String VALUE_ID_APP_CODE = "appCode";

    public static final String VALUE_ID_CHARSET = "charset";

    public static final String VALUE_ID_LOC_ID = "locId";

    public static final String VALUE_ID_ORG_ID = "orgId";

    public static final String VALUE_ID_USER_ID = "userId";

    /**
     * Nothing is checked here; any value may be null and is then answered as null.
     */
    public ApplicationHome(String appCode, String charset, String locId, String orgId, String userId) {
        this.appCode = appCode;
        this.charset = charset;
        this.locId = locId;
        this.orgId = orgId;
        this.userId = userId;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_APPLICATION_HOME;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Each id is compared from the constant side, so a null valueId falls through to null.
        if (VALUE_ID_APP_CODE.equals(valueId)) {
            return appCode;
        } else if (VALUE_ID_CHARSET.equals(valueId)) {
            return charset;
        } else if (VALUE_ID_LOC_ID.equals(valueId)) {
            return locId;
        } else if (VALUE_ID_ORG_ID.equals(valueId)) {
            return orgId;
        } else if (VALUE_ID_USER_ID.equals(valueId)) {
            return userId;
        } else {
            // An unknown id and a null value both give null; callers can't tell them apart.
            return null;
        }
    }

    public String getAppCode() {
        return appCode;
    }

    public String getCharset() {
        return charset;
    }

    public String getLocId() {
        return locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserId() {
        return userId;
    }

    private final String appCode;
    private final String charset;
    private final String locId;
    private final String orgId;
    private final String userId;
}
