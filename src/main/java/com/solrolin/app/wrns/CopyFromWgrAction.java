/*
 * Sets up a copy action that picks a source document through preset search criteria, a header
 * block over Wgrmas rows loaded by WgrmasDBT, and a line block over Wgrline rows loaded by
 * WgrlineDBT. The DefaultCopyAction base calls the three setup methods, and each call builds and
 * returns new objects. The only field is the resource bundle that supplies the action's label.
 * Both blocks tie their price, discount and total fields to the PURPRICE privilege. Both blocks
 * also register name transforms for their id columns, and the header block adds lookup (LOV) beans
 * for its id fields.
 */
package com.solrolin.app.wrns;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Wgrline;
import com.bririren.pst.entity.Wgrmas;
import com.solrolin.app.wgr.WgrlineDBT;
import com.solrolin.app.wgr.WgrmasDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

/**
 * The constructor passes source code "WGR" and target code "WRNS" to the base class, which uses
 * these three setup hooks.
 */
public class CopyFromWgrAction extends DefaultCopyAction {

    /**
     * Returns a new HashSet on every call: location fixed to the current one, six text fields
     * preset to LIKE with no value, an optional document-date filter driven by the DEFDATE
     * setting, and a status flag of 'E'.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Fixing the criteria item "locId"
        ApplicationHome applicationHome = super.getApplicationHome();

        // The DEFDATE lookup below is made through this copy of the home with app code WGRN
        // instead of the current application's code, while the location criterion still reads the
        // unmodified applicationHome.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WGRN");

        // The only text criterion given a value: it matches rows whose locId equals the home's
        // current location.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The LIKE items from here on carry a keyword but no value.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        final CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);

        final CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        final CriteriaItem srcDocIdCriteriaItem = new CriteriaItem("srcDocId", String.class);
        srcDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(srcDocIdCriteriaItem);

        // Each value gives a different date filter. "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives docDate BETWEEN today and today, which is a single-day range.
        // Any other value, including null, adds no date criterion, because "A".equals(null) is
        // false.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // A BETWEEN item takes two values, added in order as the lower bound and then the
            // upper bound, so both calls are needed.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // The deprecated Character constructor used here is the reason for the method's
        // @SuppressWarnings("deprecation").
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Binds the header block to Wgrmas rows loaded by WgrmasDBT. It adds transforms that turn id
     * columns into display names, LOV beans for picking ids, and a security control over the
     * monetary fields.
     */
    @Override
    public Block setupHeadBlock() {
        Block block = new Block(Wgrmas.class, WgrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // The D-prefixed transforms cover the second set of address ids (dcityId, dcountryId,
        // dstateId, dzoneId), which are registered separately from the plain ones.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(SystemConstantMarks.Wgrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        // Each plain and D-prefixed pair shares one LOV bean type, so countryId and dcountryId
        // offer the same country list.
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        //Analysis
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        // The ten analysis fields map one to one onto GLANAID01 to GLANAID10. For example, anaId7
        // uses GLANAID07.
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // The audit user fields reuse the same USER lookup as userId.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());

        // Each block gets its own DefaultSecurityControl. Here eight header discount, net, tax and
        // total fields are registered under PURPRICE, so all of them are governed by that one
        // privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("lumpsumDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        block.setSecurityControl(securityControl);

        return block;
    }

    /**
     * Binds the line block to Wgrline rows loaded by WgrlineDBT. It has name transforms for store,
     * delivery, zone, department, project, unit-of-measure and source-code columns, but registers
     * no LOV beans.
     */
    @Override
    public Block setupLineBlock() {
        Block block = new Block(Wgrline.class, WgrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Wgrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Attaches the TmpQtydtl transform pool, giving it the field names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));


        // The line-level privilege set covers unit prices and line totals rather than the header's
        // document totals, and it uses the same PURPRICE privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        block.setSecurityControl(securityControl);

        return block;
    }
    /**
     * Instance field initializers run after the super constructor returns and before the rest of
     * the constructor body, so bundle is already loaded when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wrns", BundleControl.getAppBundleControl());

    private void postInit() {
        // Sets the Swing action's display name from the ACTION_COPY_FROM_WGR key.
        // ResourceBundle.getString throws MissingResourceException if that key is absent from the
        // wrns bundle.
        putValue(AbstractAction.NAME, bundle.getString("ACTION_COPY_FROM_WGR"));
    }

    /**
     * postInit must run after super(...) so that the label is set on the fully initialised action.
     */
    public CopyFromWgrAction(View parentView, Properties properties) {
        super(parentView, properties, "WGR", "WRNS");
        postInit();
    }
}
