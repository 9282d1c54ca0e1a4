/*
 * Refills the tax rate, currency rate, delivery date and fiscal period on a bean whenever its
 * document date is set, reading and writing properties by name through PropertyUtils. action reads
 * orgId, docDate and locId from the target and the CURRRATE setting, then sets taxRate, currRate,
 * dlyDate and fyear/fperiod in that order, each only when the bean has the property. The
 * application's app code picks the rate type and the due-date rule. Any exception is logged and
 * swallowed, so steps after the failing one are skipped while earlier writes stay on the bean.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocDateAutomator implements Automator {

    /**
     * Bean property names handed to PropertyUtils; they must match the getter/setter names on the
     * target beans.
     */
    private final String docDateFieldName = "docDate";
    private final String taxRateFieldName = "taxRate";
    private final String currRateFieldName = "currRate";
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    private final String termIdFieldName = "termId";
    private final String fyearFieldName = "fyear";
    private final String fperiodFieldName = "fperiod";
    private static final Log LOG = LogFactory.getLog(DocDateAutomator.class);

    @Override
    public String getSourceFieldName() {
        return docDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists every property action can write; dlyDate is only written for the app codes matched
        // further down.
        return new String[]{taxRateFieldName, currRateFieldName, dlyDateFieldName
        , fyearFieldName, fperiodFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // Starts as "N" so the plain-rate override stays off unless the CURRRATE setting is
            // exactly "Y".
            String currRateString="N";
            // describe yields the bean's readable property names; the containsKey checks below use
            // it to skip properties the bean lacks instead of failing on them.
            Map props = PropertyUtils.describe(target);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String appCode = applicationHome.getAppCode();
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            String locId = null;
            // A bean with a locId property always uses its value, even when null; only beans
            // without the property fall back to the application home's location.
            if (props.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(target, locIdFieldName);
            } else {
                locId = applicationHome.getLocId();
            }

            if (applicationHome != null) {
                    // CURRRATE is looked up per app code, location and org; null or empty is
                    // treated as "N".
                    currRateString = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "CURRRATE");     
                if (currRateString == null || currRateString.isEmpty()) {
                    currRateString = "N";
                }
            }
            if (props.containsKey(taxRateFieldName)) {
                // If the bean has taxRate but no taxId, getProperty throws and the catch ends the
                // whole action, so currRate, dlyDate and the period are not refreshed.
                String taxId = (String) PropertyUtils.getProperty(target, taxIdFieldName);
                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
            }
            if (props.containsKey(currRateFieldName)) {
                String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);

                // CURRRATE = Y always takes the plain currency rate, otherwise the rate type depends on the app code
                BigDecimal currRate = null;
                if("Y".equals(currRateString)){
                 currRate = BusinessUtility.getCurrRate(orgId, currId);
                }else if ("PON".equals(appCode) || "POCHGN".equals(appCode) || "RFQN".equals(appCode) || "SPN".equals(appCode)
                        || "GRN".equals(appCode) || "RNSRN".equals(appCode) || "RNSN".equals(appCode)
                        || "SCRNRN".equals(appCode) || "SDRNRN".equals(appCode)
                        || "SINVN".equals(appCode) || "SCRNN".equals(appCode) || "SDRNN".equals(appCode)) {
                    // Purchase-side app codes take the 'P' rate as of docDate, or as of now when
                    // docDate is null; e.g. app code GRN with CURRRATE "N" lands here.
                    currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                } else if ("SON".equals(appCode) || "SOCHGN".equals(appCode) || "QUOTN".equals(appCode) || "SAN".equals(appCode) || "SACHGN".equals(appCode) || "DPN".equals(appCode) || "RNCN".equals(appCode)
                        || "DNN".equals(appCode) || "RNCRN".equals(appCode) || "CINVN".equals(appCode) || "CRNRN".equals(appCode) || "CRNN".equals(appCode)
                        || "SAMPLERN".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLETN".equals(appCode)
                        || "DRNRN".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEIN".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACETN".equals(appCode)
                        || "RFPN".equals(appCode) || "INVN".equals(appCode) || "DRNN".equals(appCode)) {
                    // Sales-side app codes take the 'S' rate on the same date rule.
                    currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('S'));
                } else {
                    // Any other app code, e.g. "PO" or "SO" without the trailing N, gets the
                    // two-argument lookup with no date or rate type.
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                }
                PropertyUtils.setProperty(target, currRateFieldName, currRate);
            }
            // Supplier-side app codes derive dlyDate from the supplier's payment terms, using
            // party type "S".
            if ("GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode)
                    || "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode) || "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode)) {
                // BASELINEDATE is read even when the bean has no dlyDate or termId and it is then
                // unused.
                String baselinedateSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "BASELINEDATE");
                if (props.containsKey(dlyDateFieldName) && props.containsKey("termId")) {
                    String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
                    Date refDate = null;
                    if (props.containsKey(refDateFieldName)) {
                        refDate = (Date) PropertyUtils.getProperty(target, refDateFieldName);
                    }
                    // A null or empty termId leaves dlyDate untouched.
                    if (termId != null && !termId.isEmpty()) {
                        // a BASELINEDATE other than empty or A uses the doc date, otherwise the ref date when present
                        TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, (baselinedateSetting == null || baselinedateSetting.isEmpty() || "A".equals(baselinedateSetting)) ? (refDate == null ? docDate : refDate) : docDate);
                        // Example: BASELINEDATE "A" with a refDate set bases the due date on
                        // refDate; any other non-empty value such as "B" ignores refDate and uses
                        // docDate.
                        PropertyUtils.setProperty(target, dlyDateFieldName, termsInfoBean.getDueDate());
                    }
                }
            } else if ("DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode)
                    || "INV".equals(appCode) || "INVN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode)
                    || "DRN".equals(appCode) || "DRNN".equals(appCode)) {
                if (props.containsKey(dlyDateFieldName) && props.containsKey("termId")) {
                    String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
                    String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
                    if (termId != null && !termId.isEmpty()) {
                        // Customer-side codes use party type "C" and always base the due date on
                        // docDate, with no baseline setting.
                        TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                        PropertyUtils.setProperty(target, dlyDateFieldName, termsInfoBean.getDueDate());
                    }
                }
            } else if ("SO".equals(appCode) || "SON".equals(appCode)) {
                // DLYDATE holds the number of days added to the doc date
                String dlydateSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "DLYDATE");
                // A blank setting leaves dlyDate unchanged; a non-numeric value makes
                // Integer.valueOf throw, which the catch logs, skipping the period step.
                if (dlydateSetting != null && dlydateSetting.trim().length() != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(docDate);
                    // Calendar.add rolls over month ends: day 28 of a 30-day month plus "7" gives
                    // day 5 of the next month.
                    calendar.add(Calendar.DATE, Integer.valueOf(dlydateSetting));
                    Date dlyDate = calendar.getTime();
                    PropertyUtils.setProperty(target, dlyDateFieldName, dlyDate);
                }
            }
            // Both fields must exist; when no fiscal period covers docDate, fyear and fperiod keep
            // their old values.
            if (props.containsKey(fyearFieldName) && props.containsKey(fperiodFieldName)) {
                Fperiod fperiod = BusinessUtility.getFperiod(orgId, docDate);
                if (fperiod != null) {
                    PropertyUtils.setProperty(target, fyearFieldName, fperiod.getFyear());
                    PropertyUtils.setProperty(target, fperiodFieldName, fperiod.getFperiod());
                }
            }

        } catch (Exception ex) {
            // Properties set before the failure stay set; the caller gets no signal that the
            // action stopped.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
