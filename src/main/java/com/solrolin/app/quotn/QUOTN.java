/*
 * Builds the quotation document application: a header block for quotation masters with child
 * blocks for lines, references, kit rows, line suppliers and sub-BOM rows. Each child is
 * configured with name transforms, pick lists, read-only fields, validators and automators, and
 * many of these depend on system or app settings. The constructor first creates the application
 * home, then builds all six blocks. It attaches the optional children, wraps the tree in a
 * Document, applies a field-to-privilege map, and finally builds the view and installs its menus
 * and actions. The instance also listens to its own document: a header bean change re-runs the
 * customer related-information validator, and action() opens or adds documents from incoming value
 * contexts. The getters only expose state that the constructor builds once.
 */
package com.solrolin.app.quotn;

import com.bririren.beans.StoremasLocView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineKit;
import com.bririren.pst.entity.QuotlineSbom;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Quotref;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.quotn.ginputb2b.QuotnB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentB2BFunctionGroup;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultGenerateAction;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QUOTN extends AbstractApplication implements DocumentListener {

    /**
     * Shared class logger. In the shown code only close() writes to it, when view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(QUOTN.class);
    /**
     * Supplies the seven form-group captions and the three calculator captions. getString throws
     * MissingResourceException for an absent key, and the blocks are built inside the constructor,
     * so a missing caption key stops the application from being created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, before any create*Block method runs. Every block factory
     * reads org, location, user, charset or app code from it, or wraps it in an
     * ApplicationHomeVariable, so moving its assignment later would leave those calls with a null
     * field.
     */
    private final ApplicationHome applicationHome;
    /**
     * Read once from the B2BCONT app setting. The B2B menu and the B2B input and generate actions
     * are installed whenever it is not exactly "N", so an unset (null) value enables them.
     */
    private final String b2bContSetting;
    /**
     * Settings are compared as YES.equals(setting) or NO.equals(setting), so a null setting never
     * throws. Whether null counts as on or off depends on which constant and which negation each
     * check uses, and the checks in this class differ on that.
     */
    private static final String YES = "Y";
    private static final String NO = "N";

    /**
     * Builds the header block around the Quotmas bean. It registers name transforms, pick lists,
     * read-only fields, validators, automators and the form layout, in that order. Several
     * registrations depend on settings and on the user's privilege at call time, so the block
     * reflects those values as they were when the application was constructed; later changes to
     * settings do not reach an existing instance.
     */
    private Block createQuotmasBlock() {

        Block block = new Block(Quotmas.class, null);
        // This is the only ApplicationHomeVariable in the class that goes through
        // EpbApplicationUtility.initializeApplicationHomeVariable, with org, location, charset,
        // user and app code, before use. The child blocks hand their defaults appliers a freshly
        // constructed variable without that step.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

        block.setDefaultsApplier(new QuotmasDefaultsApplier(applicationHomeVariable));

        // Name transforms for the header's coded fields. They cover location, org, user,
        // department, both employees, project, vessel, marking and the trade and sales categories,
        // plus both the plain and D-prefixed city, state, country and zone, and all ten analysis
        // codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // System-constant transforms for the header's status, print, consignment and tax flags.
        block.addTransformSupport(SystemConstantMarks.Quotmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // Pick lists are keyed by header field name. Several marks are shared by paired fields:
        // empId and empId2 both use EMPEDIT, countryId and dcountryId use COUNTRY, cityId and
        // dcityId use CITY, and dlyAddrKey and billAddrKey use CUSTOMERADDR. Changing one of these
        // marks therefore changes the list for both fields of the pair.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("oppDocId", LOVBeanMarks.CRMOPP_OL());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        //Read Only
        block.registerReadOnlyFieldName("userId");
        // These fields cannot be typed. They are identity and reason fields, the print flag, and
        // every total, margin and home-currency amount. totalNet, totalTax and grantTotal are the
        // targets of the LinkedValueCalculators registered on the line block, so their values come
        // from the line side rather than from header input.
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");

        block.registerReadOnlyFieldName("printFlg");
        // discNum and taxRate are read-only here, yet both are also required by NotNullValidators
        // below. A value must therefore arrive by some route other than typing into these fields,
        // such as the defaults applier or the automators registered on this block.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        //CHANGEPRICE
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");

        // The price-change lock applies only when CHANGEPRICE is exactly "Y" and the current user
        // lacks the QUOT/CHANGEPRICE privilege at the current location. For example, a setting of
        // "Y" with the privilege check returning false locks discChr and lumpsumDisc. An unset
        // setting, "N" or any other value leaves both fields editable, whatever the privilege.
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if (!changePricePri) {

                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }

        //Determining Whether Bill Address Block Is Hidden Or Not
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Unlike most switches in this class, the billing address stays editable only when
        // BILLADDR is exactly "Y". A null or any other value locks billAddrKey and the whole
        // billing set (name, four address lines, city, state, country, postal code, phone, fax,
        // zone). The D-prefixed address fields are not affected by this setting.
        if (!YES.equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("fax");
            block.registerReadOnlyFieldName("zoneId");
        }

        // These are the required header fields: location, org, document date, tax id and rate,
        // currency and rate, and discount number. Every validator in this block passes the same
        // trailing argument 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Several foreign-key checks append the clause that
        // BusinessUtility.getValidatorAdditionalClause derives from the matching pick-list mark
        // (customer, project, department, employee, output tax). This ties a typed code to the
        // same filter as the list. Composite checks pass orgId alongside the code, so a code is
        // matched within the current org's rows.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // empId2 is checked against EpEmp by mapping the entity's key pair {empId, orgId} onto the
        // header fields {empId2, orgId}. It uses the same EMPEDIT-derived clause as empId, so both
        // employee fields accept the same set of codes.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The D-prefixed address codes are checked against the same tables as their plain
        // counterparts. Here the first name is the entity key and the second is the header field;
        // for example, dcityId is matched against EpCity by cityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        // consignmentStoreId is checked against Storemas by storeId with no extra clause. The line
        // and kit blocks instead check their storeId against StoremasLocView with the STOREMASLOC
        // clause.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The ten analysis-code validators are added only when VALIDATEANA is exactly "Y", and
        // each is scoped to the current org. When the setting is unset or anything else, anaId1
        // through anaId10 still have pick lists, but no database check is run on them.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }

        // Related-information validators for customer, vessel and marking. The custId one is the
        // only validator topBlockBeanChanged re-runs, which it finds by checking that the first
        // associated field name is "custId". The vslId and marking validators share the same
        // second argument and are not re-run there.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("vslId", "V", null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("marking", "V", null));

        // The ourRef and custRef validators use the two-argument constructor. Each is added only
        // when its app setting, WIZARDOURREF or WIZARDCUSTREF, is exactly "Y"; a null or any other
        // value leaves that reference without this validator.
        String wizardourref = BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
        if (wizardourref != null && "Y".equals(wizardourref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        String wizardcustref = BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
        if (wizardcustref != null && "Y".equals(wizardcustref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }

        // Header automators. Currency and customer use their sales-document or document variants,
        // while tax, date, discount, employee, department and marking use the general ones.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());

        // Automators for both address keys and for the plain and D-prefixed city and state. Zone
        // and country have pick lists and validators above but no automator in this block.
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // form
        block.registerFormGroup("quotnGroup1", bundle.getString("QUOTN_GROUP_1"));
        // Seven form groups take their captions from the bundle keys QUOTN_GROUP_1 to
        // QUOTN_GROUP_7. Each form pair places a code beside its companion field: customer with
        // name, currency with rate, discount character with number, tax with rate, reason with
        // reason name, and each address key with its address name.
        block.registerFormGroup("quotnGroup2", bundle.getString("QUOTN_GROUP_2"));
        block.registerFormGroup("quotnGroup3", bundle.getString("QUOTN_GROUP_3"));
        block.registerFormGroup("quotnGroup4", bundle.getString("QUOTN_GROUP_4"));
        block.registerFormGroup("quotnGroup5", bundle.getString("QUOTN_GROUP_5"));
        block.registerFormGroup("quotnGroup6", bundle.getString("QUOTN_GROUP_6"));
        block.registerFormGroup("quotnGroup7", bundle.getString("QUOTN_GROUP_7"));
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Builds the line block around Quotline with a duplicate resetter, stock and pricing lookups,
     * a quantity transform pool, purchase-side fields and three calculators that feed header
     * totals. The kit block repeats most of this configuration with a few differences noted there.
     * A change to shared line behaviour therefore usually has to be made in both methods.
     */
    private Block createQuotlineBlock() {
        Block block = new Block(Quotline.class, QuotlineDBT.class);
        block.setDefaultsApplier(new QuotlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new QuotlineDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // One transform pool supplies the thirteen listed transient columns, from atpQty through
        // leadTime, for each line row. The kit block sets up the identical list, so adding a
        // column in one method without the other makes the two grids differ.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));

        block.addTransformSupport(SystemConstantMarks.Quotline_LineType());
        block.addTransformSupport(SystemConstantMarks.Quotline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        // Line pick lists. pluId uses the same PLUMASSALECUST mark that is passed to the
        // PluIdValidator below. Both uom and purUom use UOMREFSTK here, while the kit and supplier
        // blocks give purUom the STKUOM mark.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        // DISABLEUOMRATIO locks uomRatio and stkQty when it is set to anything other than "N". For
        // example, "Y" locks both fields, while an unset (null) setting leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        // SLISTPRICE is read under the STKMAS app code by copying the home and overriding its app
        // code, so the stock master's setting decides whether listPrice is editable here. Any
        // value other than "Y" locks listPrice; null leaves it open, because of the explicit null
        // test.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");

        }
        //CHANGEPRICE
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");

        // Uses the same CHANGEPRICE rule as the header, but at line level it locks listPrice,
        // discChr and netPrice. The privilege is checked once per block build with the current
        // user and location.
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");

            }
        }
        // STKNAME is fetched twice: a null first read becomes "Y", otherwise the second read's
        // value is used. Only an exact "N" locks model; an unset setting, "Y" or anything else
        // leaves model editable.
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null
                ? "Y"
                : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }

        // These fields are locked in every configuration: record keys, unit id, costs, attribute
        // ids, follow-on quantities, source-document references, margins and line totals.
        // lineTotalNet, lineTax and lineTotalWithTax are also the sources of the three header
        // calculators registered at the end of this method.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");

        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");

        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");

        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");

        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");

        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("srcQty");
        // UOMREFSTK and STKMASCUST are read once here. Further down they decide whether the
        // unit-of-measure checks and the customer stock reference check are added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Required line fields, all with the trailing 2. Both purUomQty and purStkQty are
        // required, so every line needs purchase-side quantities as well as sale-side ones, even
        // when no supplier is entered.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stkId, projId, deptId, empId and storeId checks append the clause derived from their
        // pick-list marks. storeId is matched against StoremasLocView rather than Storemas. deptId
        // and empId pass orgId first in the key pair, which is the reverse of the header's order.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        // The unit-of-measure checks apply only when UOMREFSTK is exactly "N". All four fields
        // (uom, purUom, uomId and purUomId) are matched against Stkuom by uomId. When the setting
        // is null or anything else, no Stkuom check is added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        // The supplier and purchase-currency checks map the entity key pairs {orgId, suppId} and
        // {orgId, currId} onto the line fields {orgId, purAccId} and {orgId, purCurrId}. The
        // supplier check also carries the SUPPLIER-derived clause.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute checks work at two levels. stkattr1 and stkattr2 are paired with stkId through
        // StkmasAttr1 and StkmasAttr2. stkattr3 to stkattr5 are paired with their attribute ids
        // through the Dtl tables. Each of stkattr1Id to stkattr5Id is then checked on its own
        // against Stkattr1 to Stkattr5.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against StkmasCust by stkIdCust only when STKMASCUST is exactly "N";
        // otherwise only its pick list applies.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }

        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }

        // Line-level related-information validators for store, PLU and stock, each bound to
        // Quotmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "stkId"));
        // Stock selection runs the framework's StkIdAutomatorForDocument and then
        // CustomizeStkIdAutomator. These are followed by the PLU, price, discount, quantity, unit,
        // tax, currency, line type, name and attribute automators. The line block uses the
        // ForDocument variants for attributes 1 and 2, whereas the kit block uses the plain
        // Stkattr1Automator and Stkattr2Automator.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // Purchase-side automators reuse the generic price, unit, supplier and currency automators
        // by passing pur* field names. purPrice, purDiscChr, purDiscNum and purNetPrice are wired
        // in the same argument order as listPrice, discChr, discNum and netPrice are on the sale
        // side.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // One CustomizeXMarginAutomator is attached per trigger field: the three sale price
        // fields, the three purchase price fields, and the purchase supplier, currency and rate.
        // The kit block registers the same nine fields.
        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));

        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));

        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));

        // Tooltip switches for the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each calculator links a line column to a header total, with a bundle caption:
        // lineTotalNet feeds totalNet, lineTax feeds totalTax, and lineTotalWithTax feeds
        // grantTotal. No other block in this class registers calculators, so kit, supplier and
        // sub-BOM rows feed no header total through this mechanism.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Quotmas.class, "totalNet",  bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Quotmas.class, "totalTax",  bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Quotmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Builds the reference block with only a duplicate resetter and two read-only keys. The
     * constructor attaches it under the header unless MASREF is exactly "N".
     */
    private Block createQuotrefBlock() {
        Block block = new Block(Quotref.class, QuotrefDBT.class);
        block.setDuplicateResetter(new QuotrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Builds the kit block, which mirrors the line block with these differences. It requires
     * storeId, locks linePurTotal and adds a source-code name transform. It has no account,
     * delivery, employee or tax pick lists or validators, uses STKUOM for purUom, leaves record
     * keys and uomId unregistered as read-only, and has no calculators. The constructor attaches
     * it under the line block unless KITITEM is exactly "N".
     */
    private Block createQuotlineKitBlock() {
        Block block = new Block(QuotlineKit.class, QuotlineKitDBT.class);
        block.setDefaultsApplier(new QuotlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new QuotlineKitDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Only the kit block registers the Epappcharset source-code name transform.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));

        block.addTransformSupport(SystemConstantMarks.Quotline_LineType());
        block.addTransformSupport(SystemConstantMarks.Quotline_UnitWeightUom());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // purUom uses the STKUOM mark here, not UOMREFSTK as in the line block.
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");

        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");

        block.registerReadOnlyFieldName("trnCostPrice");

        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");

        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("srcQty");
        // Same DISABLEUOMRATIO rule as the line block: any value other than "N" locks uomRatio and
        // stkQty, and null leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        // Same STKMAS-scoped SLISTPRICE lookup as the line block, so both blocks lock listPrice
        // under the same condition.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");

        }

        //CHANGEPRICE
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");

        // Same CHANGEPRICE rule and the same three locked price fields as the line block.
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");

            }
        }
        // Same STKNAME resolution as the line block: only an exact "N" locks model.
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null
                ? "Y"
                : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }
        // The second run of read-only registrations covers follow-on quantities, the time stamp
        // and all line totals, including linePurTotal, which only the kit block locks.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");

        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");

        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");

        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("linePurTotal");

        // The UOMREFSTK and STKMASCUST values are read again for this block and used below, just
        // as in the line block.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Kit rows require a storeId, while the line block registers no NotNullValidator for that
        // field.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Same four Stkuom checks as the line block, added only when UOMREFSTK is exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Same StkmasCust check as the line block, added only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }

        // Same VALIDATEANA-gated analysis checks as the header and the line block.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class, "stkId"));

        // The same automator sequence as the line block, except that attributes 1 and 2 use the
        // plain automators instead of the ForDocument variants.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));

        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));

        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Builds the supplier block, which holds purchase-side fields only: supplier, purchase
     * currency, purchase unit and purchase price. It has read-only keys and source references, and
     * both purchase quantities are required. The constructor attaches it under the line block
     * unless MASLINESUPP is exactly "N", and DefaultGenerateAction receives it as well.
     */
    private Block createQuotlineSuppBlock() {
        Block block = new Block(QuotlineSupp.class, QuotlineSuppDBT.class);
        block.setDefaultsApplier(new QuotlineSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new QuotlineSuppDuplicateResetter());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        // The select-flag transform is registered only in this block.
        block.addTransformSupport(SystemConstantMarks._SelectFlg());
        block.addTransformSupport(SystemConstantMarks.Quotline_UnitWeightUom());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        // purUom and purUomId are checked against Stkuom only when UOMREFSTK is exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        // The supplier block shares the line block's purchase-side automators, with the same pur*
        // field names, so supplier rows compute prices, units and currency the same way as the
        // purchase columns on a line.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        return block;
    }

    /**
     * Builds the sub-BOM block, which holds material stock rows with a unit id, option and
     * line-type flags, and twenty other-cost columns. The constructor attaches it under the line
     * block unless SBOM is exactly "N".
     */
    private Block createQuotlineSbomBlock() {
        Block block = new Block(QuotlineSbom.class, QuotlineSbomDBT.class);
        block.setDefaultsApplier(new QuotlineSbomDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new QuotlineSbomDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Quotline_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        // Material rows choose stock through stkIdMat with the same STKMASSALESINPUT mark that
        // lines use for stkId. uomId is given a pick list and is also registered read-only.
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        block.registerReadOnlyFieldName("uomId");
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null
                ? "Y"
                : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        // An STKNAME of exactly "N" locks description as well as model here; the line and kit
        // blocks lock only model.
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("description");
            block.registerReadOnlyFieldName("model");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // uomId is checked against Stkuom only when UOMREFSTK is exactly "N".
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        // One CustomizeOtherCostAutomator is registered per field, from otherCost1 to otherCost20.
        // The constructor's security map ties only otherCost1 to otherCost8 to the COSTPRICE
        // privilege.
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost1"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost2"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost3"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost4"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost5"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost6"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost7"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost8"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost9"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost10"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost11"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost12"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost13"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost14"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost15"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost16"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost17"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost18"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost19"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost20"));
        return block;
    }

    /**
     * The constructor always builds all six blocks, and getBlocks returns all of them, even those
     * that a setting keeps from being attached to the tree.
     */
    private final Block quotmasBlock;
    private final Block quotlineBlock;
    private final Block quotlineKitBlock;
    private final Block quotlineSuppBlock;
    private final Block quotlineSbomBlock;
    private final Block quotrefBlock;
    /**
     * Wraps the header block. The constructor registers this instance as its listener and the
     * application home as its value context before building documentView from it.
     */
    private final Document document;
    private final View documentView;

    /**
     * Delegates with a null source, so charset, location, org and user come from EpbSharedObjects.
     */
    public QUOTN() {
        this(null);
    }

    public QUOTN(ApplicationHome sourceApplicationHome) {
        // Each of the four values comes from sourceApplicationHome when one is given, and
        // otherwise from EpbSharedObjects. The first argument is "QUOTN" in both cases, so
        // settings looked up through applicationHome do not depend on the caller's home.
        applicationHome = new ApplicationHome(QUOTN.class.getSimpleName(), sourceApplicationHome == null
                ? EpbSharedObjects.getCharset()
                : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null
                ? EpbSharedObjects.getLocId()
                : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null
                ? EpbSharedObjects.getOrgId()
                : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null
                ? EpbSharedObjects.getUserId()
                : sourceApplicationHome.getUserId());

        // The four child switches are read once. Each child is enabled unless its setting is
        // exactly "N", so an unset value enables it. The same local strings decide later whether
        // the matching import and stock actions are installed, which keeps actions and attached
        // blocks consistent.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String sbomSetting = BusinessUtility.getSetting("SBOM");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");
        // Read before the blocks are built and stored in a field, because both the B2B menu check
        // and the B2B action check further down use it.
        this.b2bContSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONT");
        // All six blocks are created unconditionally, after applicationHome is set. Only the
        // attachment below is conditional.
        quotmasBlock = createQuotmasBlock();
        quotlineBlock = createQuotlineBlock();
        quotrefBlock = createQuotrefBlock();
        quotlineKitBlock = createQuotlineKitBlock();
        quotlineSuppBlock = createQuotlineSuppBlock();
        quotlineSbomBlock = createQuotlineSbomBlock();
        // The resulting tree has the header with line and reference children, and the line with
        // kit, supplier and sub-BOM children. For example, KITITEM "N" with SBOM unset leaves the
        // kit block detached but attaches the sub-BOM block.
        quotmasBlock.addSubBlock(quotlineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            quotmasBlock.addSubBlock(quotrefBlock);
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            quotlineBlock.addSubBlock(quotlineKitBlock);
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            quotlineBlock.addSubBlock(quotlineSuppBlock);
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            quotlineBlock.addSubBlock(quotlineSbomBlock);
        }

        // The document is rooted at the header block. Registering this instance as listener is
        // what routes header bean changes to topBlockBeanChanged.
        document = new Document(quotmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // Each registration maps a field name to a privilege code, with no block named. A name
        // such as netPrice or discChr is therefore governed wherever that field appears across the
        // document's blocks.
        QuotnSecurityControl securityControl = new QuotnSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        //for QUOTLINE
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        // Line totals are tied to SALEPRICE, and purchase prices to PURPRICE. Transfer cost and
        // margin are tied to TRNCOSTPRICE, while stdCost and refCost have privileges of their own.
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        // otherCost1 to otherCost8 and markup are tied to COSTPRICE, the same privilege that
        // governs costPrice and margin.
        securityControl.registerPrivilege("otherCost1", "COSTPRICE");
        securityControl.registerPrivilege("otherCost2", "COSTPRICE");
        securityControl.registerPrivilege("otherCost3", "COSTPRICE");
        securityControl.registerPrivilege("otherCost4", "COSTPRICE");
        securityControl.registerPrivilege("otherCost5", "COSTPRICE");
        securityControl.registerPrivilege("otherCost6", "COSTPRICE");
        securityControl.registerPrivilege("otherCost7", "COSTPRICE");
        securityControl.registerPrivilege("otherCost8", "COSTPRICE");
        securityControl.registerPrivilege("markup", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("refCost", "REFCOST");
        //QUOTMAS
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        // Header totals follow the same grouping: sale totals and home-currency amounts under
        // SALEPRICE, retail under RETAILPRICE, cost and profit under COSTPRICE, transfer figures
        // under TRNCOSTPRICE, and linePurTotal under PURPRICE.
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");

        document.setSecurityControl(securityControl);

        // The app configuration is loaded once and shared by the view builder and by every input,
        // generate, transfer, import and kit action created below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The transition menu uses a fixed index selection, and the helper menu on the next lines
        // does the same.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup;

        // The batch menu's index list differs only by including 12 when BATCHMARKUP7 is exactly
        // "Y"; otherwise the list without 12 is used.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "BATCHMARKUP7"))) {
            documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 3, 12, 11});
        } else {
            documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 3, 11});
        }
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // The B2B menu is installed unless B2BCONT is exactly "N". When GENPO is exactly "Y", the
        // index list also includes 2 and 3; otherwise it is 0, 1, 4 and 5.
        if (!NO.equals(b2bContSetting)) {
            DocumentB2BFunctionGroup documentB2BFunctionGroup;
            if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "GENPO"))) {
                documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5});
            } else {
                documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{0, 1, 4, 5});
            }
            DocumentViewBuilder.installMenu(documentView, documentB2BFunctionGroup.getName(), documentB2BFunctionGroup.getActions());
        }
        // Shortcut actions are installed on the header with the flag false, while the header
        // installComponent calls that follow pass true.
        DocumentViewBuilder.installComponents(documentView, quotmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // The default input action is installed unconditionally. The B2B input and generate
        // actions follow the same B2BCONT rule as the B2B menu, and the generate action receives
        // both the line and the supplier block.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DefaultInputAction(documentView, quotlineBlock, appConfig, "QUOTN"), true);
        if (!NO.equals(b2bContSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotnB2bInputAction(documentView, quotlineBlock, appConfig, "QUOTN"), true);
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DefaultGenerateAction(documentView, quotlineBlock, quotlineSuppBlock, appConfig), true);
        }

        // TRANSFER settings 1 to 5 are fetched by numeric index with explicit app code, location
        // and org; TRANSFERHANDHOLD is fetched through the application home instead.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 2);
        String transferhandhold = BusinessUtility.getAppSetting(applicationHome, "TRANSFERHANDHOLD");
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 5);
        // A null entry is installed once whenever any of the six transfer settings is not exactly
        // "N". Null counts as "not N", so with every setting unset this entry is installed even
        // though no transfer action follows, because each action requires exactly "Y". For
        // example, trans1 "Y" with the rest "N" installs the null entry, then
        // TransferFromQuotationAction.
        if (!NO.equals(trans1) || !NO.equals(trans2) || !NO.equals(trans3) || !NO.equals(trans4) || !NO.equals(trans5) || !NO.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, null, true);
        }
        // Each transfer action is gated separately: TRANSFER 1 quotation, 2 SO, handhold, 3 RFP, 4
        // stock master, 5 sample. They are installed in that order.
        if (YES.equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }
        if (YES.equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromSoAction(documentView, appConfig), true);
        }
        if (YES.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        }
        if (YES.equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromRfpAction(documentView, appConfig), true);
        }
        if (YES.equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }
        if (YES.equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromSampleiAction(documentView, appConfig), true);
        }
        // Another null entry and the batch discount-update action are installed unconditionally.
        // The customize-update action is added only when CUSTOMIZECONT is exactly "Y", and it uses
        // the overload without the boolean flag.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, null, true);
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotmasBatchUpdateDiscAction(documentView, quotmasBlock), true);
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "CUSTOMIZECONT"))) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotmasCustomizeUpdateAction(documentView, quotmasBlock));
        }

        // Import-line actions: the line block imports under the header, and each child block
        // imports with the line block as parent and the header as master. The kit, supplier and
        // sub-BOM imports use the same conditions as their attachment, so an import action never
        // targets a detached block.
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, new PushImportDocumentLineAction(documentView, quotmasBlock,appConfig, "QUOTMAS",quotmasBlock,quotlineBlock));
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineKitBlock, new PushImportDocumentLineAction(documentView, quotlineBlock,appConfig, "QUOTMAS",quotmasBlock,quotlineKitBlock));
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineSuppBlock, new PushImportDocumentLineAction(documentView, quotlineBlock,appConfig, "QUOTMAS",quotmasBlock,quotlineSuppBlock));
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineSbomBlock, new PushImportDocumentLineAction(documentView, quotlineBlock,appConfig, "QUOTMAS",quotmasBlock,quotlineSbomBlock));
        }

        // Four line actions are created once, and each is installed both as a component and as a
        // menu item on the line block.
        Action stockQuantityAction = new StockQuantityAction(documentView, quotlineBlock);
        Action quotlinePriceCalculatorAction = new QuotlinePriceCalculatorAction(documentView, quotlineBlock);
        Action quotlineTransferSBomAction = new QuotlineTransferSBomAction(documentView, quotlineBlock);
        Action transferFromKitAction = new TransferFromKitAction(documentView, quotlineBlock, appConfig);

        DocumentViewBuilder.installComponent(documentView, quotlineBlock, transferFromKitAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, quotlinePriceCalculatorAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, quotlineTransferSBomAction);

        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{transferFromKitAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{quotlinePriceCalculatorAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{quotlineTransferSBomAction});
        // Kit rows get their own stock-quantity action, bound to the kit block, only when the kit
        // block is attached.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, quotlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, quotlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, quotlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the home built in the constructor, whose first argument was "QUOTN".
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // Returns the view built once in the constructor.
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array in a fixed order: header, line, reference, kit, supplier, sub-BOM.
        // It includes blocks that the settings left detached from the tree.
        return new Block[]{quotmasBlock, quotlineBlock, quotrefBlock, quotlineKitBlock, quotlineSuppBlock, quotlineSbomBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleans up the view and returns 0. Any Throwable, including Errors, is logged with this
        // instance and mapped to 1 instead of propagating. closeCondition does not influence the
        // result.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Re-runs the customer related-information validator against the new header bean.
     *
     * @param topBlockBeanCopy copy of the current header bean
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {

        // Scans every header validator, but the type test plus the first-field test select only
        // the custId related-information validator. The vslId and marking validators are skipped
        // even though they have the same type.
        for (Validator validator : quotmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                if ("custId".equals(validator.getAssociatedFieldNames()[0])) {
                    // The validator is initialized with the header's value contexts, validated
                    // against the bean copy with a null second argument, then cleaned up, in that
                    // order for each run. This is because the validator is reused by the block's
                    // own validation between runs.
                    validator.initialize(quotmasBlock.getValueContexts());
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }


        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Open requests prefer a source compound view, and fall back to source sample beans only
        // when there is no view. If both are null, nothing is opened. Position and the edit flag
        // are passed through unchanged in both cases.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) (valueContext);
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) (valueContext);
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Returns null for every context type, so callers receive no follow-up context.
        return null;
    }
}
