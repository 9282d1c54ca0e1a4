/*
 * Builds the MRP shortage enquiry screen: a master block of MrpmasShortage rows with a sub-block
 * of MrpAlt rows, a criteria panel, report components and row actions. Field initializers create
 * the application home and both blocks first. The constructor then links the sub-block and wraps
 * the master block in an Enquiry that also holds the application home and this object as value
 * contexts. It builds the view from the loaded app config, sets up the search criteria and finally
 * installs actions on each block. getContextValue supplies organisation and site criteria on
 * request, and close releases the view and both compound components.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpAlt;
import com.bririren.beans.MrpmasShortage;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.mrpoversupply.GotoEnquiryAction;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MRPSHORTAGE extends AbstractApplication implements ValueContext {
    
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call, with the master block first and then its sub-block.
        return new Block[] {
            mrpmasShortageBlock, mrpAltBlock
        };
    }
    
    @Override
    public int close(int condition) {
        // Cleans up the view, then the report component, then the search component; a failure in
        // one skips the rest and returns 1, while full success returns 0.
        try {
            enquiryView.cleanup();
            prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    public String getConextName() {
        return getClass().getName();
    }
    
    /**
     * This object is registered on the enquiry as a value context; only the mandatoryCriteriaItems
     * id gives a value, and any other id gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    public ValueContext action(ValueContext valueContext) {
        // Only a GotoEnquiryActionValueContext is dispatched; any other context returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Builds a fresh list on each call with two equality criteria: orgId set to the
        // application home's organisation, and siteNum set to the shared site number read at call
        // time rather than at construction.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("siteNum", Integer.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(criteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createMrpmasShortageBlock() {
        // Pairs MrpmasShortage with MrpmasShortageDBT and registers name transforms for the brand
        // and eight categories plus three system constants, and LOV beans for stock, unit,
        // organisation, brand and eight category ids.
        Block block = new Block(MrpmasShortage.class, MrpmasShortageDBT.class);
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks._AltFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private Block createMrpAltBlock() {
        Block block = new Block(MrpAlt.class, MrpAltDBT.class);

        // A single TmpQtydtl pool entry covers all seven listed MrpAlt properties.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atdQty", "atpQty", "colorMap",
            "docBackorderQty", "docLocatedQty", "docReservedQty", "incomingQty"
        }));
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionValueContext) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(MRPSHORTAGE.class);
    /**
     * Created in a field initializer, so it exists before the constructor body runs; it takes the
     * class's simple name and the shared charset, location, organisation and user, in that order.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MRPSHORTAGE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Both blocks are built by their factory methods as fields, before the constructor body links
     * them.
     */
    private final Block mrpmasShortageBlock = createMrpmasShortageBlock();
    private final Block mrpAltBlock = createMrpAltBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    /**
     * These four are assigned once in the constructor; searchCriteriaCompoundComponent is assigned
     * inside the installCriteriaComponent call itself.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
     public MRPSHORTAGE() {
        {
            // The alt block is attached to the master block before the Enquiry and its view are
            // built on the master block.
            mrpmasShortageBlock.addSubBlock(mrpAltBlock);
            enquiry = new Enquiry(mrpmasShortageBlock);
            // The application home and this object are both registered, which lets the enquiry
            // reach getContextValue and action.
            enquiry.addValueContext(applicationHome);
            enquiry.addValueContext(this);
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            enquiry.setSecurityControl(securityControl);
            // All later EnquiryViewBuilder calls configure this view, so they must come after this
            // line.
            enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
                    
            // The report component is created here but installed only after the search criteria
            // component, which fixes their order on the view.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, MrpmasShortage.class);

            // Fourteen criteria are preloaded; only purDate gets a value, today with <=, so a
            // search starts limited to rows whose purDate is on or before today, while the others
            // carry only their operator.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                CriteriaItem criteriaItem = new CriteriaItem("purDate", Date.class);
                criteriaItem.setKeyWord("<=");
                criteriaItem.setValue(BusinessUtility.today());
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("stkId", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("name", String.class);
                // The LIKE operator is padded with spaces, unlike the bare = and <= operators.
                criteriaItem.setKeyWord(" LIKE ");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("stkType", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("source", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("brandId", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat1Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat2Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat3Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat4Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat5Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat6Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat7Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("cat8Id", String.class);
                criteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(criteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            
            preloadedCriteriaItems.clear();

            // purDate is restricted to the <= operator, which matches its preloaded value.
            EnquiryViewBuilder.addKeyWordLimit(enquiryView, "purDate", new String[] {"<="});
            // These are the same fourteen names as the preloaded set, so adding a criterion means
            // updating both lists.
            EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {
                "purDate", "stkId", "name", "stkType", "source",
                "brandId", "cat1Id",
                "cat2Id",
                "cat3Id",
                "cat4Id",
                "cat5Id",
                "cat6Id",
                "cat7Id",
                "cat8Id",
            });
            // The search style switch is hidden, and the style is fixed to 1 once the components
            // are installed.
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                                                        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
            // Replaces the default search with a QueryReportAction over the same enquiry.
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
            
            
            
            
        }

        // This GotoEnquiryAction comes from the mrpoversupply package and is bound to the master
        // block.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, mrpmasShortageBlock);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, mrpmasShortageBlock);
        // The master block uses the framework StockQuantityAction, while the alt block uses
        // CustomizeStockQuantityAction, which takes its stock id from a non-blank column whose
        // name contains STK_ID_ALT.
        Action stockQuantityActionForMasBlock = new StockQuantityAction(enquiryView, mrpmasShortageBlock);
        Action stockQuantityActionForMrpaltBlock = new CustomizeStockQuantityAction(enquiryView, mrpAltBlock);
        Action generateAction = new GenerateAction(enquiryView, mrpmasShortageBlock);
        // Each action is installed both as a component and, below, as a menu item on the same
        // block; the alt block gets only its stock quantity action.
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, printDynamicReportAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, stockQuantityActionForMasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, mrpAltBlock, stockQuantityActionForMrpaltBlock);
        // Multi-selection is shown on the master block, where GenerateAction, a MultiSelectAction,
        // is installed.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, mrpmasShortageBlock, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[] {gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[] {printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[] {generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[] {stockQuantityActionForMasBlock});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpAltBlock, new Action[] {stockQuantityActionForMrpaltBlock});        
    }
}
