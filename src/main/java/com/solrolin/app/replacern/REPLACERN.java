/*
 * Builds the replacement-document screen around a Replacermas header record, with Replacerline
 * rows always attached beneath it and Replacerref rows attached unless the MASREF setting is
 * exactly "N". The constructor fixes the application home first, then calls the three private
 * block factories, which read that home and several system settings to attach defaults, name
 * lookups, lists of values, read-only fields, validators and automators. It then wraps the header
 * block in a Document, attaches price privileges, builds the view from the app config and installs
 * menus and actions, some of them gated on the TRANSFER settings. After that, action() sends open
 * and add requests to the Document, and close() releases the view.
 */
package com.solrolin.app.replacern;

import com.bririren.beans.Acccustsupp;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Crmcampaign;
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
import com.bririren.pst.entity.Replacerline;
import com.bririren.pst.entity.Replacermas;
import com.bririren.pst.entity.Replacerref;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Samplermas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sampletrn.CustomizeAccTypeAutomator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class REPLACERN
extends AbstractApplication {
    /**
     * Shared by all instances; only close() writes to it, when view cleanup throws.
     */
    private final static Log LOG = LogFactory.getLog(REPLACERN.class);
    /**
     * Field initializers run before the constructor body, so this bundle is already loaded when
     * the block factories read the form-group titles and total labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("replacern", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, because each block factory reads its org, location,
     * charset, user and app code.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document; the line block and, depending on MASREF, the reference block are
     * its sub-blocks.
     */
    private final Block replacermasBlock;
    private final Block replacerlineBlock;
    /**
     * Always created, even when MASREF keeps it off the document, so getBlocks() can still return
     * it.
     */
    private final Block replacerrefBlock;
    /**
     * Created once the sub-blocks are attached to the header block, so it sees the full block tree
     * from the start.
     */
    private final Document document;
    /**
     * Built from the document and the app config; close() cleans it up and getApplicationView()
     * exposes it.
     */
    private final View documentView;
    
    
    /**
     * Passing null makes the other constructor take the charset, location, org and user from
     * EpbSharedObjects.
     */
    public REPLACERN() {
        this(null);
    }
    /**
     * The source home, when given, supplies the user context, so an application opened from
     * another one runs under the same location, org and user.
     */
    public REPLACERN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, org and user falls back to EpbSharedObjects only when no
        // source home is given; the app code is always the simple class name "REPLACERN", which
        // the TRANSFER settings and the header's home variable later use.
        this.applicationHome = new ApplicationHome(
                REPLACERN.class.getSimpleName(),
                (null == sourceApplicationHome ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (null == sourceApplicationHome ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (null == sourceApplicationHome ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (null == sourceApplicationHome ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        // Read before the blocks are built. Only the exact value "N" leaves the reference block
        // off the document; null or any other value attaches it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // These factories read this.applicationHome, so they must stay after its assignment above.
        this.replacermasBlock = createReplacermasBlock();
        this.replacerlineBlock = createReplacerlineBlock();
        this.replacerrefBlock = createReplacerrefBlock();
        // Lines are attached in every configuration; only the reference block depends on MASREF.
        this.replacermasBlock.addSubBlock(this.replacerlineBlock);
        if(refSetting != null && "N".equals(refSetting)){
            //do nothing..........
        }else
        this.replacermasBlock.addSubBlock(this.replacerrefBlock);
        // Sub-blocks are attached before this line, so the document is created over the complete
        // header-line-reference tree.
        this.document = new Document(this.replacermasBlock);
        // Makes the resolved user context available to the document as a value context.
        this.document.addValueContext(this.applicationHome);
        //设置权限
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each registration maps a field name to a privilege code. Header and line sale amounts
        // use SALEPRICE, retail fields RETAILPRICE, list and price-book prices LISTPRICE, and
        // cost, minimum and transaction cost their own codes. The home-currency totals below use
        // COSTPRICE, not SALEPRICE.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalTax", "COSTPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "COSTPRICE");
        // The control is attached before the view is built from this document at the next steps.
        this.document.setSecurityControl(securityControl);
        // This one Properties object is passed to the view builder, DefaultInputAction, both
        // transfer actions and the push-import action, so they all read the same app config.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // Each function group gets a fixed array of action indices that chooses which of its
        // actions appear; the arrays are handed to the groups unchanged.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 11, 12, 13
                });
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{
                    1, 6, 10, 11, 12, 13, 14, 15, 16, 18
                });
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(this.documentView, new int[]{
                    0
                });
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // The shortcut actions go onto the header block with the flag false, while
        // DefaultInputAction and the transfer actions below are installed with true.
        DocumentViewBuilder.installComponents(this.documentView, this.replacermasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // Installed on the header block but given the line block, so its input lands in
        // Replacerline rows; it is tagged with the app code "REPLACERN".
        DocumentViewBuilder.installComponent(this.documentView, this.replacermasBlock, new DefaultInputAction(this.documentView, this.replacerlineBlock, appConfig, "REPLACERN"), true);
        // Both TRANSFER settings are looked up by this app's code, location and org, with indexes
        // 1 and 2 picking the two entries.
        String trans1 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 2);
        // True unless both settings are exactly "N", and a null setting counts as not "N". For
        // example, trans1 "Y" and trans2 "N" installs the null component and then only
        // TransferFromDoAction. With both null, the null component is installed but neither
        // transfer action is, because those need "Y".
        if (!"N".equals(trans1) || !"N".equals(trans2)) {
            DocumentViewBuilder.installComponent(this.documentView, this.replacermasBlock, null, true);
        }
        // Only "Y" installs the transfer from the first source; a null or any other value leaves
        // it out.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(this.documentView, this.replacermasBlock, new TransferFromDoAction(this.documentView, this.replacermasBlock, appConfig), true);
        }
        // Same rule for the second TRANSFER setting, which adds TransferFromReplacetAction on the
        // header block.
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(this.documentView, this.replacermasBlock, new TransferFromReplacetAction(this.documentView, this.replacermasBlock, appConfig), true);
        }
        // Installed on the line block, and given both the header and line blocks plus the
        // "REPLACERMAS" code, so imported data can reach header and line records.
        DocumentViewBuilder.installComponent(this.documentView, this.replacerlineBlock, new PushImportDocumentLineAction(this.documentView, this.replacermasBlock, appConfig, "REPLACERMAS", this.replacermasBlock, this.replacerlineBlock));
        // One Action instance serves both the line-block component and the line-block menu item,
        // so both controls trigger the same object and share its Swing enabled state.
        Action stockQuantityActionForLine = new StockQuantityAction(this.documentView, this.replacerlineBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.replacerlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, this.replacerlineBlock, new Action[]{stockQuantityActionForLine});
        // Only a setting of exactly "Y" allows edits while a document is being approved; null or
        // any other value disallows them.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the home resolved in the constructor, never a new one.
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Always returns all three blocks, including the reference block when MASREF "N" kept it off
     * the document.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.replacermasBlock,
            this.replacerlineBlock,
            this.replacerrefBlock
        };
    }

    /**
     * closeCondition is not read. The result is 0 when the view cleans up and 1 when cleanup
     * throws anything; the Throwable is logged and not rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error((Object)this, throwable);
            return 1;
        }
    }

    /**
     * Open requests take the source compound view first and fall back to the source sample beans;
     * if both are null nothing opens. Add requests add from the source compound view. Other
     * context types are ignored, and the method always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
            if (null != openDocumentActionValueContext.getSourceCompoundView()) {
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (null != openDocumentActionValueContext.getSourceSampleBeans()) {
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Runs in the constructor after applicationHome is set, and reads it for org, location and
     * user values. The header block is created with null as its second argument, where the line
     * and reference blocks pass their DBT classes.
     */
    private Block createReplacermasBlock() {
        Block block = new Block(Replacermas.class, null);
        // This home variable is filled through initializeApplicationHomeVariable with org,
        // location, charset, user and app code before the defaults applier gets it, unlike the
        // line block's variable, which is used as constructed.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, 
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        block.setDefaultsApplier(new ReplacermasDefaultsApplier(applicationHomeVariable));
        // Each transform support adds a looked-up name for a code field, for example the
        // department name beside a department id.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Sampletype_SaletypeName());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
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
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        // One name lookup for each of the ten analysis code fields, matching the ten analysis
        // lists of values and optional validators below.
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
        // Constant-based transforms for account type, status and tax flag values.
        block.addTransformSupport(SystemConstantMarks.Samplermas_AccType());
        block.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Each call ties a field to its list of values; the delivery fields dcountryId, dcityId,
        // dstateId and dzoneId reuse the same lists as their billing counterparts.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        // The same CUSTSUPPEMPEDIT mark also builds the extra clause of the customer validator
        // below, so a change to one should be checked against the other.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTSUPPEMPEDIT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // saletypeId draws from the REPLACETYPE list, and the validator below checks it against
        // Replacetype.replacetypeId.
        block.registerLOVBean("saletypeId", LOVBeanMarks.REPLACETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        // The second and third sales category fields use their own category lists of values.
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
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
        // The second employee field shares the EMPEDIT list with empId and has its own validator
        // below.
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        // Context ids, computed totals, home-currency totals, completion fields, discount number
        // and tax rate are never typed by the user here.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        // Any BILLADDR value other than "Y", including null, makes the billing address fields
        // read-only.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        // The mandatory header fields: location, org, document date, tax id and rate, currency id
        // and rate, and discount number.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Maps the block's custId and orgId to Acccustsupp's accId and orgId, and adds the clause
        // built from the same CUSTSUPPEMPEDIT mark used by the custId list.
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"accId", "orgId"}, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.CUSTSUPPEMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Checks empId2 against EpEmp.empId within the same org, reusing the EMPEDIT clause.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Tax and currency codes are validated together with orgId, so a code from another org
        // fails.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // The stored field is saletypeId, but it is checked against the replacetypeId column of
        // Replacetype.
        block.addValidator(new ForeignDatabaseValidator(Replacetype.class, "replacetypeId", "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The delivery address codes are checked against the same city, state, country and zone
        // tables as the billing codes, through the d-prefixed fields.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Only a VALIDATEANA value of exactly "Y" adds the ten analysis-code checks, each bound to
        // this home's org id; otherwise analysis fields are not validated against GlanaDtl.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", this.applicationHome.getOrgId()));
        }
        // Automators fill dependent header fields when a source field changes, such as the
        // currency for a sales document, the tax id, or the cities and states from address keys.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The framework account automator and CustomizeAccTypeAutomator both get the same custId,
        // name and accType field names.
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("custId", "name", "accType"));
        block.addAutomator(new CustomizeAccTypeAutomator("custId", "name", "accType"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // Group titles come from the bundle keys REPLACERN_GROUP_1 to 7; a missing key makes
        // ResourceBundle.getString throw MissingResourceException and stops construction.
        block.registerFormGroup("replacernGroup1", this.bundle.getString("REPLACERN_GROUP_1"));
        block.registerFormGroup("replacernGroup2", this.bundle.getString("REPLACERN_GROUP_2"));
        block.registerFormGroup("replacernGroup3", this.bundle.getString("REPLACERN_GROUP_3"));
        block.registerFormGroup("replacernGroup4", this.bundle.getString("REPLACERN_GROUP_4"));
        block.registerFormGroup("replacernGroup5", this.bundle.getString("REPLACERN_GROUP_5"));
        block.registerFormGroup("replacernGroup6", this.bundle.getString("REPLACERN_GROUP_6"));
        block.registerFormGroup("replacernGroup7", this.bundle.getString("REPLACERN_GROUP_7"));
        // Each pair sets a code next to its name or rate on the form: customer and name, currency
        // and rate, discount char and number, tax and rate, and both address keys with their
        // names.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }
    /**
     * Rows are stored through ReplacerlineDBT. Its values feed the header totals through the
     * calculators at the end of this method.
     */
    private Block createReplacerlineBlock() {
        Block block = new Block(Replacerline.class, ReplacerlineDBT.class);
        // This home variable is built straight from the home, without the initialize call used for
        // the header block.
        block.setDefaultsApplier(new ReplacerlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // Resets fields on a duplicated line so the copy is not treated as the original record.
        block.setDuplicateResetter(new ReplacerlineDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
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
        // Sets up a pool that gives each line temporary quantity values (available, on hand,
        // incoming, reserved and others) plus line message, color map and pack quantity.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The PLUMASSALECUST list matches the code given to PluIdValidator below.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        // The same STKMASSALESINPUT mark builds the extra clause of the Stkmas validator below.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
       block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        // Line tax codes use the OUTPUTTAX list, while the header's taxId uses TAXALL.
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
        block.registerLOVBean("refStkId",LOVBeanMarks.STKMASCUST());
        // Opposite default from BILLADDR: a null DISABLEUOMRATIO leaves uomRatio and stkQty
        // editable, and any non-null value other than "N" locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
                
            }
        // A separate home variable with home app code STKMAS reads SLISTPRICE from the stock
        // master's settings rather than this app's.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // A null SLISTPRICE leaves listPrice editable; any other value except "Y" locks it.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // Derived fields such as attribute ids, source and record keys, line totals, tax, cost and
        // price-book values, and completion state are always read-only on lines.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        //stkattr3,stkattr4,stkattr5設定為readOnly
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("replaceiQty");
        block.registerReadOnlyFieldName("srcQty");
        
        // Both settings are read once here; the matching validators are added only when the value
        // is exactly "N".
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting =BusinessUtility.getSetting("STKMASCUST");
        // The mandatory line fields: name, quantities, prices, discount number and unit weight.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Checks the PLU code against the same PLUMASSALECUST list registered for pluId.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Only UOMREFSTK "N" adds the Stkuom checks, with uom checked as uomId and uomId checked
        // directly; null or other values skip them.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // Stock attributes 1 and 2 are checked per stock item, and attributes 3 to 5 per attribute
        // id, through the detail tables.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // The attribute ids themselves are checked against their master tables.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Only STKMASCUST "N" adds the check of refStkId against StkmasCust.stkIdCust.
        if(stkMasCustSetting != null && "N".equals(stkMasCustSetting)){
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // The same VALIDATEANA rule as the header applies, so both blocks validate analysis codes
        // or neither does.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", this.applicationHome.getOrgId()));
        }
        
        // Three checks of the store, PLU and stock fields, each built with the Samplermas class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samplermas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samplermas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samplermas.class, "stkId"));
        
        // Entering a stock or PLU code drives prices, discount, net price, quantities, units,
        // currency, line type, name and stock attributes through these automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // Shows the full column value as a tooltip for name and remark, which may be too long for
        // their cells.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Links line columns to read-only header fields: lineTotalNet to totalNet, lineTax to
        // totalTax and lineTotalWithTax to grantTotal, with bundle labels for each.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Replacermas.class, "totalNet", this.bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Replacermas.class, "totalTax", this.bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Replacermas.class, "grantTotal", this.bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * The reference block has its own DBT and duplicate resetter but no validators or automators;
     * only its two key fields are locked.
     */
    private Block createReplacerrefBlock() {
        Block block = new Block(Replacerref.class, ReplacerrefDBT.class);
        block.setDuplicateResetter(new ReplacerrefDuplicateResetter());
        // mainRecKey and masRecKey stay read-only, since the line block locks them too.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
}
