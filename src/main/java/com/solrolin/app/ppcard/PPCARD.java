/*
 * Builds an enquiry screen over a master block of Ppcard records with a sub-block of PpcardLog
 * records. Field initializers create both blocks with their defaults, transforms, validators, LOV
 * lookups and calculator. The constructor then links the blocks, wraps them in an Enquiry,
 * registers the application home and this object as value contexts, builds the view, preloads
 * search criteria and installs the import and view-source actions. As a ValueContext, the object
 * answers "mandatoryCriteriaItems" with filters on organisation, shop privilege and user access
 * control; close releases the view and the criteria component.
 */
package com.solrolin.app.ppcard;

import com.bririren.beans.PpcardLog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Ppcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPCARD extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(PPCARD.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(
            PPCARD.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so bundle and applicationHome, which
     * createPpcardBlock uses, must stay declared above this line.
     */
    private final Block ppcardBlock = createPpcardBlock();
    private final Block ppcardLogBlock = createPpcardLogBlock();
    /**
     * These three are assigned in the constructor; searchCriteriaCompoundComponent is assigned
     * inside the installCriteriaComponent call.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[] {ppcardBlock, ppcardLogBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            PPCARD.LOG.error(this, throwable);
            return 1;
        }
    }
    
    @Override
    public String getConextName() {
        // Returns the fully qualified class name as the context name.
        return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = this.applicationHome.getOrgId();
        String locId = this.applicationHome.getLocId();
        String userId = this.applicationHome.getUserId();
        // Rows with a null or empty ORG_ID pass this filter as well as rows of the current
        // organisation.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        // Holding the SHOPCONT privilege under PPCARD lifts the shop restriction entirely, so no
        // shop item is added.
        boolean viewAllShop = BusinessUtility.checkPrivilege(userId, locId, "PPCARD", "SHOPCONT");
        if (!viewAllShop) {
            // A row passes if it has no shop, a shop at the user's location, or a shop assigned to
            // the user.
            CriteriaItem shopIdCriteriaItem = new CriteriaItem(
                        "SHOP_ID IS NULL OR SHOP_ID = '' " +
                        "OR SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) " +
                        "OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?)");
            // Values are bound in placeholder order; for a user U1 at location L1 without the
            // privilege, this item carries [L1, U1].
            shopIdCriteriaItem.addValue(locId);
            shopIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(shopIdCriteriaItem);
        }

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("PPCARD");
        final String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // The access-control clause is added only when it is non-null and non-empty.
        if (userAccessControlSQL != null && userAccessControlSQL.length()!=0) { mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL)); }

        return mandatoryCriteriaItems;
    }

    private Block createPpcardBlock() {
        // The master block pairs the Ppcard entity with PpcardDBT, and new records get their
        // defaults from PpcardDefaultsApplier built from the application home.
        Block block = new Block(Ppcard.class, PpcardDBT.class);

        // set default data
        block.setDefaultsApplier(new PpcardDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // Active Environment Database Persistence Transform Marks
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());
        
        // Active Environment Database Validator Marks
        block.addValidator(new NotNullValidator("orgId", 2));
        // Each of these fields must be filled before the record is accepted.
        block.addValidator(new NotNullValidator("ppId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("balAmt", 2));
        block.addValidator(new NotNullValidator("balQty", 2));
        // The organisation, VIP and shop ids must exist in their master tables.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // Currency is checked as a currId and orgId pair, so a currency must exist for the
        // record's own organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));

        // Active Environment LOV Bean Marks
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());

        // Active Environment Calculator Marks
        block.addCalculator(CalculatorMarks.FieldCalculator("balAmt", bundle.getString("CALCULATOR_BAL_AMT")));

        return block;
    }

    private Block createPpcardLogBlock() {
        // The log block gets display transforms only, with no defaults, validators or LOV lookups;
        // it adds a source-code name transform that the master block lacks.
        Block block = new Block(PpcardLog.class, PpcardLogDBT.class);

        // Active Environment Database Persistence Transform Marks
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());

        return block;
    }

    public PPCARD() {
        
        // Applied Design Pattern - Composite Pattern        
        this.ppcardBlock.addSubBlock(this.ppcardLogBlock);
        
        this.enquiry = new Enquiry(this.ppcardBlock);

        // Fill Shared ValueContext
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object lets the enquiry obtain the mandatory criteria through
        // getContextValue.
        this.enquiry.addValueContext(this);
        
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);

                // set preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Two values serve as the BETWEEN bounds, both today, so the initial search covers cards
        // whose valid date is today.
        CriteriaItem validDateCriteriaItem = new CriteriaItem("validDate", Date.class);
        validDateCriteriaItem.setKeyWord(" BETWEEN ");
        validDateCriteriaItem.addValue(BusinessUtility.today());
        validDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(validDateCriteriaItem);

        // The first shop found for the current location is preselected as a shop criterion; if the
        // location has no shop, none is added.
        List<Object> li = LocalPersistence.getResultList(
                PosShopMas.class, 
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ",
                new Object[] {this.applicationHome.getLocId()});
        if (li != null && !li.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) li.get(0);
            CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
            shopIdCriteriaItem.setKeyWord("=");
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
            preloadedCriteriaItems.add(shopIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView,
                this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));

        Action importAction = new ImportAction(enquiryView, clientConfig, this.ppcardBlock);
        // The log block's view-source action reads the srcCode, srcRecKey and srcLocId fields of
        // the selected log row.
        Action viewSourceActionForLog = new ViewSourceAction(enquiryView, this.ppcardLogBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        
        // Each action is installed both as a component and as a menu item of its own block, import
        // on the master block and view-source on the log block.
        EnquiryViewBuilder.installComponent(this.enquiryView, ppcardBlock, importAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, ppcardLogBlock, viewSourceActionForLog);
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardBlock, new Action[] { importAction });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, ppcardLogBlock, 
            new Action[] { viewSourceActionForLog });
        
        
    }
}
