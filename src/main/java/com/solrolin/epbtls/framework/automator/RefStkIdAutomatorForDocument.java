/*
 * Fills one document line when its refStkId property holds a customer or supplier item code. The
 * code is mapped to a stock id, and the item master row is read under an optional status filter.
 * Item, uom, quantity, account, tax, price, purchase-side and PLU properties are then copied onto
 * the line bean through PropertyUtils, mostly only where the bean's described property map shows
 * the property exists. initialize must run first, because action reads the header party, currency,
 * date, employee and sale type captured there, and may fill blank ones from the line and keep them
 * for later calls. The application code picks the document family, and the family picks the
 * cross-reference table, the status filter, the uom source and the price source.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class fills a document line from a typed customer or supplier reference code. It sets the
 * stock id, descriptive fields, uom and quantities, account and tax, prices, purchase-side prices
 * for sales documents, and the PLU. Only the properties the target actually has are written.
 */
class RefStkIdAutomatorForDocument implements Automator{
    /**
     * Receives the exception logged when action fails; that catch is the only place the class logs
     * anything.
     */
    private static final Log LOG = LogFactory.getLog(RefStkIdAutomatorForDocument.class);
    /**
     * Property names used both with PropertyUtils on the line bean and as keys into the map from
     * PropertyUtils.describe, so each must match a getter and setter name on the line beans
     * exactly.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String modelFieldName = "model";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String pluIdFieldName = "pluId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String retailNetPriceFieldName = "retailNetPrice";
    private static final String refStkIdFieldName = "refStkId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String storeIdFieldName = "storeId";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    private static final String purUomFieldName = "purUom";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomIdFieldName = "purUomId";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    private static final String purPriceFieldName = "purPrice";
    private static final String purNetPriceFieldName = "purNetPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    /**
     * The header names from custId to saletypeId serve twice: as ValueContext keys in initialize
     * and as line property names when action falls back to the line's own values.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    /**
     * Written into the five attribute value properties so they are blanked rather than left
     * holding values from a previously chosen item.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String stringY = "Y";
    /**
     * characterP is the rate type passed when converting a supplier currency, and characterN is
     * the b2b flag written when the item row has none.
     */
    private static final Character characterM = new Character('M');
    private static final Character characterP = new Character('P');
    private static final Character characterS = new Character('S');
    private static final Character characterT = new Character('T');
    private static final Character characterN = new Character('N');
    /**
     * ZERO fills missing weights, volumes and prices; ONE is the default uom ratio, the default
     * currency rate and the one-unit quantity for purchase-side lookups.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Document family labels, always compared with equals; OTHERS is the fallback for any
     * application code not listed.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * Header values set by initialize and read by action; action may overwrite some of them, and
     * the new values then persist on this instance until initialize runs again.
     */
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * action reads this same refStkId property from the line as its input code.
     */
    @Override
    public String getSourceFieldName() {
        return refStkIdFieldName;
    }

    /**
     * These are the properties the automator declares as its outputs; action writes a property
     * only when the line bean actually exposes it.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkIdFieldName, pluIdFieldName, nameFieldName, modelFieldName, 
                            lineTypeFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, retailNetPriceFieldName,
                            uomQtyFieldName, uomFieldName, uomRatioFieldName, stkQtyFieldName, 
                            uomIdFieldName, stkattr1FieldName, stkattr1IdFieldName, stkattr2FieldName,
                            stkattr2IdFieldName, stkattr3FieldName, stkattr3IdFieldName,
                            stkattr4FieldName, stkattr4IdFieldName, stkattr5FieldName,
                            stkattr5IdFieldName, unitWeightFieldName, unitWeightUomFieldName,
                            volumnFieldName, accIdFieldName, taxIdFieldName, 
                            taxRateFieldName, remarkFieldName, pbCodeFieldName, pbPriceFieldName,
                            pbRemarkFieldName, purUomFieldName, purUomIdFieldName, purAccIdFieldName, purCurrIdFieldName,
                            purCurrRateFieldName, purPriceFieldName, purNetPriceFieldName, purDiscChrFieldName, 
                            purDiscNumFieldName, hsIdFieldName, hsNameFieldName, suppIdFieldName, suppNameFieldName, currIdFieldName, currRateFieldName, b2bFlgFieldName};
    }

    /**
     * Each context value is cast to the type action later uses, so a context value of another type
     * fails here with a ClassCastException.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // These header values are captured once per initialize. The action method may later
        // replace blank values with the line's own values and keep them.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Work runs in a fixed order: resolve the code, read the item, copy master data, set uom and
     * quantities, account and tax, backfill header values, price, purchase-side price, rewrite the
     * reference code, remark, PLU and retail price. Later steps read back what earlier ones wrote,
     * so reordering changes the results.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {

        // The three JDBC handles live outside the try so the finally block can close them; they
        // stay null unless one of the direct queries further down runs.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {

            // Only the ApplicationHome is taken from these contexts; its org, location and
            // application code drive every lookup that follows.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String refStkId = (String) PropertyUtils.getProperty(target, refStkIdFieldName);
            // describe returns a map keyed by every readable property name of the bean;
            // containsKey on it is the existence check in front of most writes.
            Map targetFieldMetaMap = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            
            // Wraps the application home for the query and account utilities; the inventory
            // branches build a second copy with the application code overridden.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            
            // The application code picks the document family. "N" suffixes are listed next to
            // their base codes, and unknown codes fall into OTHERS, which gets zero pricing.
            String docType;
            if ("SA".equals(appCode) || "SAN".equals(appCode) ||
                "QUOT".equals(appCode) || "QUOTN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) || 
                "SO".equals(appCode) || "SON".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) || 
                "DP".equals(appCode) || "DPN".equals(appCode) ||
                "DN".equals(appCode) || "DNN".equals(appCode) ||
                "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) ||
                "INV".equals(appCode) || "INVN".equals(appCode) ||
                "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) ||
                "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) ||
                "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) ||
                "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) ||
                "CINV".equals(appCode) || "CINVN".equals(appCode) ||
                "CRN".equals(appCode) || "CRNN".equals(appCode) ||
                "CRNR".equals(appCode) || "CRNRN".equals(appCode) ||
                "DRN".equals(appCode) || "DRNN".equals(appCode) ||
                "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) ||
                "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) ||
                "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) ||
                "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) ||
                "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                // For example, SON and OJOBN land here, and their cross-reference lookup uses the
                // customer table.
                docType = SALES;
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode) ||
                "PO".equals(appCode) || "PON".equals(appCode) || "POCHG".equals(appCode) || "POCHGN".equals(appCode) ||
                "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) ||
                "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) ||
                "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode) ||
                "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) ||
                "SDRN".equals(appCode) || "SDRNN".equals(appCode) ||
                "SDRNR".equals(appCode) || "SDRNRN".equals(appCode) ||
                "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                // PR and PRNN land here too, but their pricing later goes through a supplier
                // lookup rather than the header supplier; POIMP and RNSIMP have no N variant in
                // this list.
                docType = PURCHASE;
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || 
                    "INVIN".equals(appCode) || "INVINN".equals(appCode) || 
                    "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || 
                    "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || 
                    "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) ||  
                    "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || 
                    "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || 
                    "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) || 
                    "INVTRN".equals(appCode)  || "INVTRNN".equals(appCode) ) {
                docType = INVENTORY;
            } else {
                // A null appCode also ends up here, since every comparison above puts the literal
                // first and so never dereferences appCode.
                docType = OTHERS;
                }
            String stkId;
            // The reference code is resolved through the customer cross-reference for sales and
            // through the supplier cross-reference for purchase. It is only resolved when the
            // header party and the typed code are both non-blank. Inventory and other documents
            // always resolve to null, so the method returns early for them.
            if (SALES.equals(docType) && (custId != null && custId.trim().length() != 0) && (refStkId != null && refStkId.trim().length() != 0)) {
                // The emptiness check trims, but the untrimmed code is bound as a parameter. For
                // example, customer C1 typing ABC-1 matches the row whose STK_ID_CUST is ABC-1 for
                // the home org and C1, and that row's STK_ID becomes the stock id.
                StkmasCust stkmasCust = EpbApplicationUtility.getSingleEntityBeanResult(StkmasCust.class, "SELECT * FROM STKMAS_CUST WHERE STK_ID_CUST = ? AND ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{refStkId, orgId, custId}));
                stkId = stkmasCust == null ? null : stkmasCust.getStkId();
            } else if (PURCHASE.equals(docType) && (suppId != null && suppId.trim().length() != 0) && (refStkId != null && refStkId.trim().length() != 0)) {
                // The same lookup against the supplier cross-reference, keyed by the supplier's
                // own code, the org and the header suppId.
                StkmasSupp stkmasSupp = EpbApplicationUtility.getSingleEntityBeanResult(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID_SUPP = ? AND ORG_ID = ? AND SUPP_ID = ?", Arrays.asList(new Object[]{refStkId, orgId, suppId}));
                stkId = stkmasSupp == null ? null : stkmasSupp.getStkId();
            } else {
                // This also covers a sales or purchase document whose header party or typed code
                // is blank.
                stkId = null;
            }

            // An unknown reference code leaves the target untouched. Nothing below runs.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            String sql;
            if (SALES.equals(docType)) {

                // The status clause is concatenated into the SQL text, not bound as a parameter.
                // It must therefore already be a valid comma-separated list of quoted literals. A
                // null or empty clause means the item status is not filtered.
                String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);

                if (statusClause == null || statusClause.isEmpty()) {
                    // With no status clause, any status returns the row, so only the stock id
                    // decides the match.
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + statusClause + ") ";
                }
            } else if (PURCHASE.equals(docType)) {
                
                String statusClause = BusinessUtility.getPurItemStatus(applicationHome);

                // When the application bypasses purchase status control, only items with status
                // 'I' are excluded. This happens even when a purchase status list is configured.
                if (BusinessUtility.isByPassPurStockStatusControl(appCode)) {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG != 'I' ";
                } else if (statusClause == null || statusClause.isEmpty()) {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + statusClause + ") ";
                }
            } else if (INVENTORY.equals(docType)) {
                // Inventory documents use their own status list, read the same way as for sales
                // and purchase.
                String statusClause = BusinessUtility.getInvItemStatus(applicationHome);

                if (statusClause == null || statusClause.isEmpty()) {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + statusClause + ") ";
                }
            } else {
                // OTHERS applies no status filter at all.
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
            }

            // This returns null when the item exists but its status is outside the allowed list.
            // The method then returns below without filling anything.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId}));

            // The early return also covers a row that comes back without a stock id. This keeps
            // the setters below from writing a partial item.
            if (stkmas == null || stkmas.getStkId() == null || stkmas.getStkId().length() == 0) {
                return;
            }

            // The stock id is taken from the returned row, not from the resolved local value.
            if (targetFieldMetaMap.containsKey(stkIdFieldName)) {
                PropertyUtils.setProperty(target, stkIdFieldName, stkmas.getStkId());
            }
            if (targetFieldMetaMap.containsKey(lineTypeFieldName)) {
                // The line type is copied as it stands; later price lookups pass it on as a
                // one-character string.
                PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
            }
            if (targetFieldMetaMap.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
            }
            if (targetFieldMetaMap.containsKey(stkattr1IdFieldName)) {
                // The attribute ids come straight from the item master, with a null id copied as
                // null.
                PropertyUtils.setProperty(target, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (targetFieldMetaMap.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (targetFieldMetaMap.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (targetFieldMetaMap.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (targetFieldMetaMap.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            // The five attribute value fields are blanked rather than looked up. Only the
            // attribute ids are copied from the item master.
            if (targetFieldMetaMap.containsKey(stkattr1FieldName)) {
                PropertyUtils.setProperty(target, stkattr1FieldName, stringEMPTY);
            }
            if (targetFieldMetaMap.containsKey(stkattr2FieldName)) {
                PropertyUtils.setProperty(target, stkattr2FieldName, stringEMPTY);
            }
            if (targetFieldMetaMap.containsKey(stkattr3FieldName)) {
                PropertyUtils.setProperty(target, stkattr3FieldName, stringEMPTY);
            }
            if (targetFieldMetaMap.containsKey(stkattr4FieldName)) {
                PropertyUtils.setProperty(target, stkattr4FieldName, stringEMPTY);
            }
            if (targetFieldMetaMap.containsKey(stkattr5FieldName)) {
                PropertyUtils.setProperty(target, stkattr5FieldName, stringEMPTY);
            }
            if (targetFieldMetaMap.containsKey(nameFieldName)) {
                // The item name overwrites whatever description the line held before.
                PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
            }
            if (targetFieldMetaMap.containsKey(uomIdFieldName)) {
                // uomId always holds the stock uom, while uom may later change to the sales or
                // purchase uom; quantities are converted between the two.
                PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
            }
            // This first sets the document uom to the stock uom. For documents that carry a uom
            // field, the block further down overwrites it with the sales or purchase uom.
            if (targetFieldMetaMap.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
            }
            if (targetFieldMetaMap.containsKey(storeIdFieldName)) {
                // For sales, the customer is passed so that the default store can depend on the
                // customer. Other document types use the item-only lookup. An empty result leaves
                // the existing store unchanged.
                String defStoreId;
                if (SALES.equals(docType)) {
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId(), custId);
                } else {
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId());
                }
                if (defStoreId != null && defStoreId.length() != 0) {
                    PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);
                }
            }
            if (targetFieldMetaMap.containsKey(unitWeightFieldName)) {
                // A missing unit weight becomes zero, so the line never holds null here.
                PropertyUtils.setProperty(target, unitWeightFieldName, stkmas.getUnitWeight() == null ? bigDecimalZERO : stkmas.getUnitWeight());
            }
            if (targetFieldMetaMap.containsKey(unitWeightUomFieldName)) {
                PropertyUtils.setProperty(target, unitWeightUomFieldName, stkmas.getUnitWeightUom());
            }
            if (targetFieldMetaMap.containsKey(volumnFieldName)) {
                // Volume follows the same rule: null in the item row becomes zero on the line.
                PropertyUtils.setProperty(target, volumnFieldName, stkmas.getVolumn() == null ? bigDecimalZERO : stkmas.getVolumn());
            }  
            if (targetFieldMetaMap.containsKey(b2bFlgFieldName)) {
                // A missing b2b flag defaults to N.
                PropertyUtils.setProperty(target, b2bFlgFieldName, stkmas.getB2bFlg() == null ? characterN : stkmas.getB2bFlg());
            }

            if (targetFieldMetaMap.containsKey(hsIdFieldName)) {
                // The tariff id and name are copied without defaults, so nulls pass through to the
                // line.
                PropertyUtils.setProperty(target, hsIdFieldName, stkmas.getHsId());
            }

            if (targetFieldMetaMap.containsKey(hsNameFieldName)) {
                PropertyUtils.setProperty(target, hsNameFieldName, stkmas.getHsName());
            }
            
            // This block only runs when the target has a uom field. It reads and writes uomQty,
            // uomRatio and stkQty without checking for those fields, so a target with uom must
            // also have those three properties.
            if (targetFieldMetaMap.containsKey(uomFieldName)) {
                if (docType.equals(SALES)) {
                    if (stkmas.getSuomId() != null && !stkmas.getSuomId().equals("")) {
                        // The sales uom replaces the stock uom written earlier on the line.
                        PropertyUtils.setProperty(target, uomFieldName, stkmas.getSuomId());
                        // The ratio converts the sales uom back to the stock uom. For example,
                        // with a ratio of 12 and a uomQty of 2, Calculator is expected to produce
                        // a stkQty of 24.
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                        PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                        // uomQty is read back as the user entered it and is never changed here;
                        // only stkQty is recomputed from it.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                        PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                    } else {
                        // With no sales uom, the stock uom is used with a ratio of one, so stkQty
                        // equals uomQty.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        // The uom is written again with the stock uom, which undoes nothing since
                        // it already holds that value.
                        PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                        PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                        // stkQty receives the very same value as uomQty, so a null uomQty gives a
                        // null stkQty.
                        PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                    }
                } else if (docType.equals(PURCHASE)) {
                    // purchase documents use the purchase UOM instead of the sales UOM
                    if (stkmas.getPuomId() != null && !stkmas.getPuomId().equals("")) {
                        PropertyUtils.setProperty(target, uomFieldName, stkmas.getPuomId());
                        // This mirrors the sales branch, but converts from the purchase uom.
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getPuomId());
                        PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                        // For example, a purchase uom with ratio 6 and a uomQty of 3 is passed to
                        // Calculator.getStkQty with the stock id to produce the stkQty, expected
                        // to be 18.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                        PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                    } else {
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                        PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                        PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                    }
                } else {
                    // Inventory and other documents keep the stock uom set above and force a ratio
                    // of one, so stkQty copies uomQty.
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                    // No conversion lookup runs for these families, so the item's sales and
                    // purchase uoms are ignored.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                }
            }

            // The account info is fetched only when the target has accId. Tax id and rate are
            // nested inside that check, so a target with taxId but no accId gets neither.
            if (targetFieldMetaMap.containsKey(accIdFieldName)) {
                // docDate here is still the header value from initialize, because the fallback to
                // the line's date happens further down; a call with no header date passes null to
                // this lookup.
                StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDate);
                // A missing account bean writes null, clearing any account already on the line.
                PropertyUtils.setProperty(target, accIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());

                if (targetFieldMetaMap.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(target, taxIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                }

                if (targetFieldMetaMap.containsKey(taxRateFieldName)) {
                    PropertyUtils.setProperty(target, taxRateFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                }

            }

            // These fields are instance state, so a value taken from the line here stays in place
            // for every later action call until initialize runs again. A header value that is
            // already non-empty always wins over the line's own value.
            custId = custId != null && custId.length() != 0 ? custId : (targetFieldMetaMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
            // suppId on a purchase line and custId on a sales line are already non-blank here,
            // because resolving the code needed them, so the line can only supply the other party.
            suppId = suppId != null && suppId.length() != 0 ? suppId : (targetFieldMetaMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
            currId = currId != null && currId.length() != 0 ? currId : (targetFieldMetaMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
            empId = empId != null && empId.length() != 0 ? empId : (targetFieldMetaMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
            saletypeId = saletypeId != null && saletypeId.length() != 0 ? saletypeId : (targetFieldMetaMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
            // From here on, pricing uses this date and rate, which may differ from what the
            // account lookup above received.
            docDate = docDate == null ? (targetFieldMetaMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
            currRate = currRate == null ? (targetFieldMetaMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;


            // Pricing reads uomQty, uom, uomRatio and stkQty back from the target. It must
            // therefore run after the uom block above has written them.
            if (SALES.equals(docType)) {
                // These four reads have no existence check, so a sales line without them throws
                // and the catch ends the action.
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                
                // The line type character is turned into a String by concatenating it with an
                // empty string. The result bean is used without a null check.
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);

                if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                    // Each price field is copied only if the line has it; the bean's values for
                    // missing fields are simply dropped.
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                }
                
                if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                }

                if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                }
                
                if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                }

                if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                }

                if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                }

                if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                }
                if (targetFieldMetaMap.containsKey(pbRemarkFieldName)) {
                    // The price-book remark goes into pbRemark; purchase branches never write this
                    // property.
                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                }
            } else if (PURCHASE.equals(docType)) {
                // The same four values are read back for purchase pricing, again without existence
                // checks.
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                
                // On requisitions, pricing depends on the PBSUPPID or SUPPID settings. If neither
                // is "Y", no price fields are written, and the values already on the line stay.
                if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                    
                    // Both settings are read for the current application; only an exact "Y" in
                    // either turns on the supplier lookup, while null or any other text counts as
                    // off.
                    String pbSuppIdSetting = BusinessUtility.getAppSetting(applicationHome, "PBSUPPID");
                    String suppIdSetting = BusinessUtility.getAppSetting(applicationHome, "SUPPID");
                    if ("Y".equals(pbSuppIdSetting) || "Y".equals(suppIdSetting)) {
                        // Only the item and quantities are passed, so the supplier is chosen by
                        // the lookup rather than taken from the header.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, orgId, locId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                        
                        // When no supplier is found, prices are zeroed, discount defaults are
                        // applied, and the supplier is cleared. The currency falls back to the
                        // home currency at rate one.
                        if (suppInfoBean == null) {
                            if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }

                            if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }

                            if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }

                            if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (targetFieldMetaMap.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (targetFieldMetaMap.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            if (targetFieldMetaMap.containsKey(currIdFieldName)) {
                                // The currency rate is written inside the currId check, so a line
                                // with currRate but no currId keeps its old rate.
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        } else {
                            if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                                // With a supplier found, all price fields come from that
                                // supplier's lookup result.
                                PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                            }

                            if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                            }

                            if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                            }

                            if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            if (targetFieldMetaMap.containsKey(suppIdFieldName)) {
                                // Only the line's suppId property changes; the header suppId field
                                // keeps its value for later calls.
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);

                                if (targetFieldMetaMap.containsKey(suppNameFieldName)) {
                                    // The supplier name is looked up directly. A supplier id with
                                    // no matching row yields an empty name rather than null.
                                    if (lineSuppId != null && lineSuppId.length() != 0) {

                                        // A direct JDBC query is used for the name instead of an
                                        // entity lookup.
                                        connection = LocalPersistence.getSharedConnection();

                                        // Any statement or result set left from an earlier query
                                        // is closed before the variables are reassigned. Without
                                        // this, the earlier handles would be lost and never
                                        // closed.
                                        LocalPersistence.closeResultSet(resultSet);
                                        LocalPersistence.closeStatement(preparedStatement);

                                        // A forward-only, read-only cursor is enough because at
                                        // most the first row is read.
                                        preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        preparedStatement.setObject(1, lineSuppId);
                                        preparedStatement.setObject(2, orgId);

                                        resultSet = preparedStatement.executeQuery();

                                        String lineSuppName ="";
                                        if (resultSet.next()) {
                                            // getString returns null for a NULL NAME column, so
                                            // that case writes null rather than the empty default.
                                            lineSuppName = resultSet.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);

                                    } else {
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                }
                            }
                            if (targetFieldMetaMap.containsKey(currIdFieldName)) {
                                String lineCurrId = suppInfoBean.getCurrId();
                                // The supplier's currency is written first and then overwritten by
                                // one of the two branches below.
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
            
                                // A supplier currency is converted with the purchase rate type 'P'
                                // as of the document date. A blank currency falls back to home
                                // currency at rate one.
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                            
                        }
                    }                    
                } else {
                    // Other purchase documents price against the header supplier and currency. The
                    // result is used without a null check.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);

                    if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                        // Unlike the supplier-lookup path, this branch also writes minPrice and
                        // leaves the line's supplier and currency untouched.
                        PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                    }

                    if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                    }

                    if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                    }

                    if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                    }

                    if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                    }

                    if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                    }

                    if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }
                }
            } else if (INVENTORY.equals(docType)) {
                // Only the "N" variants of stock-in and stock-out are priced here. The other
                // inventory codes fall through to the transfer check or to zero pricing.
                if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) ||
                    "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode) ) {
                    
                    // The copy carries the current application code, so that settings and
                    // inventory price lookups resolve for this document type and not for the home
                    // application.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                    
                    boolean isGetSalePb = false;
                    
                    // Stock-out documents use customer selling prices only when CHGCUSTPRICE is
                    // "Y" and the header customer exists. A missing setting counts as "N".
                    if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && (custId != null && custId.length() != 0)) {
                        String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                        
                        chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                        
                        if ("Y".equals(chgCustPriceAppSetting)) {
                            // The customer must exist in the current org; a header customer id
                            // alone is not enough to switch to customer prices.
                            Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, 
                                                                                                           "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", 
                                                                                                           Arrays.asList(new Object[] {custId, orgId}));
                            
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                            
                        }
                    }
                    
                    // Stock-in with a supplier is priced as a purchase. A blank currency defaults
                    // to the home currency. The currency rate is not passed here.
                    if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && (suppId != null && suppId.length() != 0)) {
                        currId = currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId);
                        
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        
                        // The currency defaulted above is stored in the currId field, so later
                        // calls on this instance keep using it.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);
                        
                        if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }

                        if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }

                        if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }

                        if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }

                        if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }

                        if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }

                        if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    
                    } else {
                    
                        if (isGetSalePb) {
                            // Only null is replaced here, not an empty string. This differs from
                            // the stock-in branch above.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            
                            // Employee and sale type are passed as null, unlike the sales path,
                            // which passes the header values.
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);
                            
                            if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }

                            if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }

                            if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }

                            if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }

                            if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }

                            if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        } else {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            
                            // Without a customer price, the inventory price book is used with no
                            // reference location.
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);

                            if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }

                            if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }

                            if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }

                            if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }

                            if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }

                            if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        }
                    }
                } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    // Transfers read the same four quantity values back before choosing a price
                    // source.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                    /*
                    The appCode of the ApplicationHomeVariable is used to identify the type of the INVENTORY document type/ Location.
                     */
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                    // Transfers fill a missing currency and rate up front, because the customer
                    // price lookup needs both.
                    currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId): currId;
                    currRate = currRate == null ? bigDecimalONE : currRate;

                    boolean isGetSalePb = false;
                    // A transfer with an existing customer is priced from that customer's selling
                    // price book. Otherwise the inventory price book is used with the two stores.
                    if (custId != null && custId.length() != 0) {
                        // As with stock-out, the customer must exist in the current org before its
                        // selling prices are used.
                        Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, 
                                                                                                       "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                                                                                       Arrays.asList(new Object[] {custId, orgId}));
                        
                        if (customer != null) {
                            isGetSalePb = true;
                        }
                    }
                    
                    SellingPriceBean sellingPriceBean;
                    if (isGetSalePb) {
                        // The currency and rate defaulted just above feed this lookup; employee
                        // and sale type are null.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, stkmas.getLineType() +"", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);
                    } else {
                        // Plain transfers pass a null reference location. The other transfer
                        // variants pass the header location.
                        sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, stkmas.getLineType() +"", stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                    }
                    
                    // Both price sources return a SellingPriceBean, so the copy below is shared
                    // and runs without a null check.
                    if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }

                    if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }

                    if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }

                    if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    
                    if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }

                    if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }

                    if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }                    
                } else {
                        // Inventory codes with no price source get zero prices and the default
                        // discount.
                        if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }

                        if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }

                        if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }

                        if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }

                        if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }

                        if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }

                        if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                }
            } else {
                // Documents outside sales, purchase and inventory always get zero prices.
                if (targetFieldMetaMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                }

                if (targetFieldMetaMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }

                if (targetFieldMetaMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }

                if (targetFieldMetaMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                }

                if (targetFieldMetaMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                }

                if (targetFieldMetaMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                }

                if (targetFieldMetaMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                }


            }

            //update purchase price for sales
            if (appCode.equals("QUOT") || appCode.equals("QUOTN") || appCode.equals("QUOTCHG") || appCode.equals("QUOTCHGN") || appCode.equals("SO") || appCode.equals("SON") || appCode.equals("SOCHG") || appCode.equals("SOCHGN") || appCode.equals("SA") || appCode.equals("SAN") || appCode.equals("SACHG") || appCode.equals("SACHGN")) {
                
                // Only quotations, sales orders and the SA codes get purchase-side values.
                // Reaching this point needs a sales or purchase family, so appCode is never null
                // here.
                String altAppCode;
                // Change documents read their settings from the matching new-document code. For
                // example, SOCHG reads the settings of SON.
                if (appCode.equals("QUOTCHG") || appCode.equals("QUOTCHGN")) {
                    altAppCode = "QUOTN";
                }
                else if (appCode.equals("SOCHG") || appCode.equals("SOCHGN")) {
                    altAppCode = "SON";
                }
                else if (appCode.equals("SACHG") || appCode.equals("SACHGN")) {
                    altAppCode = "SAN";
                }
                else {
                    altAppCode = appCode;
                }

                // Unlike the requisition path, these settings are read by explicit code, location
                // and org, so a change document uses its new-document code's settings.
                String pbSuppIdSetting = BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                String suppIdSetting = BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                if ("Y".equals(pbSuppIdSetting) || "Y".equals(suppIdSetting)) {

                    //purUom
                    String puomId = stkmas.getPuomId()!=null&& stkmas.getPuomId().length()!=0 ? stkmas.getPuomId() : stkmas.getUomId();

                    //purUomRatio
                    BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), puomId);
                    //purStkQty
                    BigDecimal puomQty = (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);
                    // For example, a purUomQty of 2 with a ratio of 12 is passed to
                    // Calculator.getStkQty, expected to give a purchase stock quantity of 24.
                    BigDecimal pstkQty = Calculator.getStkQty(puomQty, puomRatio, stkmas.getStkId());

                    // AUTOPURPRICE is only consulted when no supplier is found. Any value other
                    // than "N", including null, prices the line at standard cost.
                    String autoPurPriceSetting = BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");

                    if (targetFieldMetaMap.containsKey(purUomFieldName)) {
                        PropertyUtils.setProperty(target, purUomFieldName, puomId);
                    }
                    
                    if (targetFieldMetaMap.containsKey(purUomIdFieldName)) {
                        PropertyUtils.setProperty(target, purUomIdFieldName, stkmas.getUomId());
                    }
                    
                    // The purchase supplier, currency and prices are filled only for targets that
                    // carry purAccId. The stored supplier id goes into purAccId.
                    if (targetFieldMetaMap.containsKey(purAccIdFieldName)) {
                        // The lookup prices one purchase unit: uomQty is one and the stock
                        // quantity argument is the ratio itself, so with a ratio of 12 it asks for
                        // 12 stock units.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(altAppCode, orgId, locId, docDate, stkmas.getStkId(), null, null, null, null, null, bigDecimalONE, puomId, puomRatio, puomRatio, true);
                        if (suppInfoBean != null) {
                            // The supplier id goes into purAccId, not into suppId.
                            PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());
                            
                            if (targetFieldMetaMap.containsKey(purCurrIdFieldName)) {
                                PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                            }

                            if (targetFieldMetaMap.containsKey(purCurrRateFieldName)) {
                                // The purchase currency rate follows the supplier currency as of
                                // the document date.
                                BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                                PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                            }

                            if (targetFieldMetaMap.containsKey(purPriceFieldName)) {
                                // The supplier's list price becomes purPrice, while its net price
                                // goes to purNetPrice below.
                                PropertyUtils.setProperty(target, purPriceFieldName, suppInfoBean.getListPrice());
                            }

                            if (targetFieldMetaMap.containsKey(purDiscChrFieldName)) {
                                PropertyUtils.setProperty(target, purDiscChrFieldName, suppInfoBean.getDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(purDiscNumFieldName)) {
                                PropertyUtils.setProperty(target, purDiscNumFieldName, suppInfoBean.getDiscNum());
                            }

                            if (targetFieldMetaMap.containsKey(purNetPriceFieldName)) {
                                PropertyUtils.setProperty(target, purNetPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            
                            if (targetFieldMetaMap.containsKey(purUomQtyFieldName)) {
                                PropertyUtils.setProperty(target, purUomQtyFieldName, puomQty);
                            }
                            
                            if (targetFieldMetaMap.containsKey(purUomRatioFieldName)) {
                                PropertyUtils.setProperty(target, purUomRatioFieldName, puomRatio);
                            }
                            
                            if (targetFieldMetaMap.containsKey(purStkQtyFieldName)) {
                                PropertyUtils.setProperty(target, purStkQtyFieldName, pstkQty);
                            }
                        } else {
                            // With no supplier, purAccId is set to an empty string rather than
                            // null.
                            PropertyUtils.setProperty(target, purAccIdFieldName, "");
                            
                            if (targetFieldMetaMap.containsKey(purCurrIdFieldName)) {
                                // No supplier means home currency at rate one, mirroring the
                                // requisition fallback.
                                PropertyUtils.setProperty(target, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                            }
                            
                            if (targetFieldMetaMap.containsKey(purCurrRateFieldName)) {
                                PropertyUtils.setProperty(target, purCurrRateFieldName, bigDecimalONE);
                            }

                            if (targetFieldMetaMap.containsKey(purDiscChrFieldName)) {
                                PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }

                            if (targetFieldMetaMap.containsKey(purDiscNumFieldName)) {
                                PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }

                            if ("N".equals(autoPurPriceSetting)) {
                                if (targetFieldMetaMap.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purPriceFieldName, bigDecimalZERO);
                                }

                                if (targetFieldMetaMap.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, bigDecimalZERO);
                                }
                            } else {
                                // Standard cost fills both the purchase price and the net purchase
                                // price, so no discount applies.
                                BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(orgId, locId, stkmas.getStkId());
                                
                                if (targetFieldMetaMap.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purPriceFieldName, stdCost);
                                }

                                if (targetFieldMetaMap.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, stdCost);
                                }
                            }

                            // Both branches write the same three purchase quantity values, so they
                            // do not depend on whether a supplier was found.
                            if (targetFieldMetaMap.containsKey(purUomQtyFieldName)) {
                                PropertyUtils.setProperty(target, purUomQtyFieldName, puomQty);
                            }

                            if (targetFieldMetaMap.containsKey(purUomRatioFieldName)) {
                                PropertyUtils.setProperty(target, purUomRatioFieldName, puomRatio);
                            }

                            if (targetFieldMetaMap.containsKey(purStkQtyFieldName)) {
                                PropertyUtils.setProperty(target, purStkQtyFieldName, pstkQty);
                            }
                        }
                    }                    
                }   
            }

            // After the item is resolved, the reference code is rewritten with the stored
            // cross-reference code for that item and party. With no match, the typed code is kept.
            if (docType.equals(SALES)) {
                //sales can have customer stock id
                if (targetFieldMetaMap.containsKey(refStkIdFieldName) && (custId != null && custId.length() != 0)) {

                    // A direct query finds the party's own code for the resolved stock id; this is
                    // the reverse of the lookup that resolved the code.
                    connection = LocalPersistence.getSharedConnection();

                    // The earlier statement and result set are closed here for the same reason as
                    // the supplier-name lookup: the variables are about to be reused.
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);

                    // The custId field may have been filled from the line earlier in this call.
                    preparedStatement = connection.prepareStatement("SELECT STK_ID_CUST FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, stkmas.getStkId());
                    preparedStatement.setObject(2, orgId);
                    preparedStatement.setObject(3, custId);
                    
                    resultSet = preparedStatement.executeQuery();

                    if (resultSet.next()) {
                        // Only the first matching row is used; with several codes for one item and
                        // customer, which one comes first is left to the database.
                        PropertyUtils.setProperty(target, refStkIdFieldName, resultSet.getString(1));
                    }

                }
            } else if (docType.equals(PURCHASE)) {
                //purchase can have supplier stock id
                if (targetFieldMetaMap.containsKey(refStkIdFieldName) && (suppId != null && suppId.length() != 0)) {
                    
                    connection = LocalPersistence.getSharedConnection();

                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);

                    // The supplier side works the same way, using the header suppId, which the
                    // requisition supplier lookup does not change.
                    preparedStatement = connection.prepareStatement("SELECT STK_ID_SUPP FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, stkmas.getStkId());
                    preparedStatement.setObject(2, orgId);
                    preparedStatement.setObject(3, suppId);
                    
                    resultSet = preparedStatement.executeQuery();

                    if (resultSet.next()) {
                        // With no row, the typed code stays on the line.
                        PropertyUtils.setProperty(target, refStkIdFieldName, resultSet.getString(1));
                    }

                }
            }

            // A quotation line takes its remark from the first matching SBOMMAS row for the item.
            // A row with no organisation, the current organisation, or its master organisation all
            // match. A blank remark leaves the existing remark untouched.
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)) {
                // This query runs whether or not the target has a remark property.
                connection = LocalPersistence.getSharedConnection();

                // The earlier statement and result set are closed before reuse, so that only one
                // pair is open at a time.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);

                preparedStatement = connection.prepareStatement("SELECT REMARK FROM SBOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkmas.getStkId());
                preparedStatement.setObject(2, orgId);
                preparedStatement.setObject(3, orgId);

                resultSet = preparedStatement.executeQuery();

                // Starting from an empty string means no matching row leaves the remark unchanged.
                String sbomRemark = "";
                if (resultSet.next()) {
                    sbomRemark = resultSet.getString(1);
                }
                
                if(sbomRemark != null && sbomRemark.length() > 0) {
                    // remark is written without an existence check, so a quotation line needs that
                    // property whenever a non-blank remark is found.
                    PropertyUtils.setProperty(target, remarkFieldName, sbomRemark);
                }

                // Closing here as well as in finally is harmless, because the finally block then
                // closes handles that are already closed.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
            }

            if (targetFieldMetaMap.containsKey(pluIdFieldName)) {
                // The PLU is derived from the stock id with all attribute values empty, which
                // matches the blanked attributes set above.
                String newPluId = EpPluUtility.getPluId(orgId, stkId, "", "", "","","","");
                // The PLU always replaces any value already on the line.
                PropertyUtils.setProperty(target, pluIdFieldName, newPluId);
            }

            // The retail price reads pluId from the target, so it depends on the PLU step above
            // when that field exists. A null bean gives a retail net price of zero.
            if (targetFieldMetaMap.containsKey(retailNetPriceFieldName)) {
                // pluId is read without its own existence check, so a target with retailNetPrice
                // must also have pluId.
                String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);
                SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, "", "", "", "", "", bigDecimalONE, docDate);
                // The retail lookup uses one unit, empty attributes and no store or location, and
                // only the net price is kept.
                PropertyUtils.setProperty(target, retailNetPriceFieldName, sellingPriceBean == null ? bigDecimalZERO : sellingPriceBean.getNetPrice());
            }

        } catch (Exception ex) {
            // Any exception, such as a missing property, a failed cast or a failed query, ends the
            // action here. Properties already written stay on the line, and the caller gets no
            // exception.
            LOG.error("error in action", ex);
        } finally {
            // Every query above reuses the same statement and result-set variables, so this
            // finally block closes whichever pair was opened last. The earlier pairs were closed
            // before they were reassigned.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // The connection variable is set only by the direct queries, so it stays null when
            // none of them ran.
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing is reset here; the header fields keep their values until the next initialize.
     */
    @Override
    public void cleanup(){

    }
    
}
