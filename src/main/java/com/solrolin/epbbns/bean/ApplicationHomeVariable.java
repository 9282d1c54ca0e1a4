package com.solrolin.epbbns.bean;

import com.bririren.framework.ApplicationHome;

/**
 * The "home" values an application runs under: organisation, location, user, charset, application
 * code, and the user's employee and department. Copied from an ApplicationHome and then adjusted
 * by callers (for example a different home app code to read another application's settings). It
 * serves as an ApplicationHome too, with the values as adjusted.
 */
public class ApplicationHomeVariable extends ApplicationHome {

    private String homeOrgId;
    private String homeLocId;
    private String homeUserId;
    private String homeCharset;
    private String homeAppCode;
    private String homeEmpId;
    private String homeDeptId;

    public ApplicationHomeVariable() {
        // The superclass receives only nulls. The five getters below are overridden to return the
        // home fields instead.
        super(null, null, null, null, null);
    }

    /**
     * Takes org, loc, user, charset and app code from the application home. Employee and department
     * are left for EpbApplicationUtility.initializeApplicationHomeVariable.
     */
    public ApplicationHomeVariable(ApplicationHome applicationHome) {
        super(null, null, null, null, null);
        // A null home leaves every field null.
        if (applicationHome == null) {
            return;
        }
        // Values are taken once, so later changes to the source home are not seen here.
        this.homeOrgId = applicationHome.getOrgId();
        this.homeLocId = applicationHome.getLocId();
        this.homeUserId = applicationHome.getUserId();
        this.homeCharset = applicationHome.getCharset();
        this.homeAppCode = applicationHome.getAppCode();
    }

    public String getHomeOrgId() {
        return homeOrgId;
    }

    public void setHomeOrgId(String homeOrgId) {
        this.homeOrgId = homeOrgId;
    }

    public String getHomeLocId() {
        return homeLocId;
    }

    public void setHomeLocId(String homeLocId) {
        this.homeLocId = homeLocId;
    }

    public String getHomeUserId() {
        return homeUserId;
    }

    public void setHomeUserId(String homeUserId) {
        this.homeUserId = homeUserId;
    }

    public String getHomeCharset() {
        return homeCharset;
    }

    public void setHomeCharset(String homeCharset) {
        this.homeCharset = homeCharset;
    }

    public String getHomeAppCode() {
        return homeAppCode;
    }

    public void setHomeAppCode(String homeAppCode) {
        this.homeAppCode = homeAppCode;
    }

    /**
     * Employee and department are not answered by getContextValue.
     */
    public String getHomeEmpId() {
        return homeEmpId;
    }

    public void setHomeEmpId(String homeEmpId) {
        this.homeEmpId = homeEmpId;
    }

    public String getHomeDeptId() {
        return homeDeptId;
    }

    public void setHomeDeptId(String homeDeptId) {
        this.homeDeptId = homeDeptId;
    }

    @Override
    public String getAppCode() {
        return homeAppCode;
    }

    @Override
    public String getCharset() {
        return homeCharset;
    }

    @Override
    public String getLocId() {
        return homeLocId;
    }

    @Override
    public String getOrgId() {
        return homeOrgId;
    }

    @Override
    public String getUserId() {
        return homeUserId;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Answers come from the home fields, so adjusted values reach consumers. Any other id
        // returns null without asking the superclass.
        if (VALUE_ID_APP_CODE.equals(valueId)) {
            return homeAppCode;
        } else if (VALUE_ID_CHARSET.equals(valueId)) {
            return homeCharset;
        } else if (VALUE_ID_LOC_ID.equals(valueId)) {
            return homeLocId;
        } else if (VALUE_ID_ORG_ID.equals(valueId)) {
            return homeOrgId;
        } else if (VALUE_ID_USER_ID.equals(valueId)) {
            return homeUserId;
        } else {
            return null;
        }
    }
}
