/*
 * Fills a quotation or sales-order line from the stock master when its stock id is entered, and
 * prices it. initialize copies header values (customer, currency, rate, date, employee, sale type)
 * from the value contexts into instance fields, which action later passes to the selling-price
 * lookup, so initialize has to run first for prices to reflect the current header. action does
 * nothing for app codes outside the listed quotation and sales-order codes. A blank or unknown
 * stock id marks the line as type M unless it is already T; a found record copies line type,
 * model, name and UOM and sets the net price. Exceptions are logged and dropped.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkIdMatAutomatorForDocument implements Automator {

    private final String stkIdMatFieldName = "stkIdMat";
    private final String descriptionFieldName = "description";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String qtyFieldName = "qty";
    private final String lineTypeFieldName = "lineType";
    private final String priceFieldName = "price";
    private final String custIdFieldName = "custId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String emptyString = "";
    /**
     * Compared with equals, so any Character holding the same letter matches.
     */
    private final Character lineTypeM = new Character('M');
    private final Character lineTypeT = new Character('T');
    private final BigDecimal bigDecimalOne = BigDecimal.ONE;
    private static final Log LOG = LogFactory.getLog(StkIdMatAutomatorForDocument.class);
    /**
     * Header values written only by initialize and shared by every following action call; they
     * stay null until initialize runs.
     */
    private String custId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    @Override
    public String getSourceFieldName() {
        return stkIdMatFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{descriptionFieldName, modelFieldName, lineTypeFieldName, priceFieldName, qtyFieldName, uomIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);

    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdMatFieldName);
            // Property names of the bean, used to skip fields it does not have.
            Map props = PropertyUtils.describe(target);

            String appCode = applicationHome.getAppCode();
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) || "SO".equals(appCode) || "SON".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)) {

                Stkmas stkmas = null;
                // A null or empty stkId skips the query, leaving stkmas null so the line is
                // handled as not found.
                if (stkId != null && stkId.length() != 0) {
                    // The stock id is bound as a query parameter, not spliced into the SQL text.
                    stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
                }

                if (stkmas == null || stkmas.getStkId() == null || stkmas.getStkId().length() == 0) {
                    // no stock master record: the line becomes type M unless it is type T
                    Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                    // A null lineType also becomes M, since lineTypeT.equals(null) is false.
                    if (!lineTypeT.equals(lineType)) {
                        PropertyUtils.setProperty(target, lineTypeFieldName, lineTypeM);
                    }
                } else {
                    if (props.containsKey(lineTypeFieldName)) {
                        PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
                    }
                    // description, uomId and price are only filled when the bean also has model; a
                    // bean without model gets just the line type.
                    if (props.containsKey(modelFieldName)) {
                        PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
                        if (props.containsKey(descriptionFieldName)) {
                            PropertyUtils.setProperty(target, descriptionFieldName, stkmas.getName());
                        }
                        if (props.containsKey(uomIdFieldName)) {
                            PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
                        }

                        // qty is read without a containsKey check, so a bean lacking qty makes
                        // getProperty throw and the price is not set.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, qtyFieldName);
                        // Ratio fixed at one, so stock quantity equals the entered quantity: qty 5
                        // is passed as both uomQty 5 and stkQty 5.
                        BigDecimal uomRatio = bigDecimalOne;
                        BigDecimal stkQty = uomQty;
                        // The line type Character is turned into a String by concatenating it with
                        // an empty string, e.g. 'S' becomes "S".
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, stkmas.getLineType() + emptyString, stkmas.getStkId(), uomQty, null, uomRatio, stkQty, true);
                        if (props.containsKey(priceFieldName)) {
                            // The price lookup runs even when the bean has no price property; its
                            // result is then discarded.
                            PropertyUtils.setProperty(target, priceFieldName, sellingPriceBean.getNetPrice());
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Fields already copied from the stock master stay set when a later step fails.
            LOG.error("error in action", ex);
        }

    }

    @Override
    public void cleanup() {
    }
}
