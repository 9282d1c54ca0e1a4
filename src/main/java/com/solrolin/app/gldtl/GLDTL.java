/*
 * Runs an enquiry over a single block of ledger detail beans, loaded by GldtlDBT, and adds itself
 * to the enquiry's value contexts so that the loader can find it. When another enquiry opens it
 * through action with a source row, it copies that row's organisation, account and period range
 * into its fields and reloads. During that load GldtlDBT calls getMandatoryCriteriaItems, which
 * turns those fields into filters. The fields keep their values until the next such action, so a
 * later search by the user stays within the same organisation, account and periods.
 */
package com.solrolin.app.gldtl;

import com.bririren.beans.Gldtl;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the ledger details of the home organisation. Opened from a trial balance row (TB's
 * goto enquiry), it lists the details of that row's organisation, account and periods.
 */
public class GLDTL extends AbstractApplication implements ValueContext {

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
        // A new one-element array on each call; the detail block is the only block of this
        // enquiry.
        return new Block[]{gldtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 when either throws; if the view's cleanup
        // throws, the criteria component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The field initializers for applicationHome and gldtlBlock run before this body, though they
     * are declared below, so both are ready here.
     */
    public GLDTL() {
        enquiry = new Enquiry(gldtlBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets GldtlDBT find the GLDTL context; without it the
        // loader builds a never-true clause and no details are read.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        final Action gldtlEditAction = new GldtlEditAction(enquiryView, gldtlBlock);
        final Action viewSourceAction = new ViewSourceAction(enquiryView, gldtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Both actions are placed on the detail block as components and again as menu items.
        EnquiryViewBuilder.installComponent(enquiryView, gldtlBlock, gldtlEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, gldtlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, gldtlBlock, new Action[]{gldtlEditAction, viewSourceAction});
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * No value is served by id; the filters reach the loader through getMandatoryCriteriaItems
     * instead.
     */
    @Override
    public Object getContextValue(String valueId) {
        return null;
    }

    /**
     * Opened on a row of another enquiry (a trial balance row): its organisation, account and
     * periods become the mandatory filters, and the details are searched at once.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other context, or one without a source object, leaves the filters as they were and
        // does not reload.
        if (valueContext instanceof GotoEnquiryActionValueContext && ((GotoEnquiryActionValueContext) valueContext).getSrcObject() != null) {
            final Object srcObject = ((GotoEnquiryActionValueContext) valueContext).getSrcObject();
            srcOrgId = (String) readProperty(srcObject, "orgId");
            srcAccId = (String) readProperty(srcObject, "accId");
            final Number fyear = (Number) readProperty(srcObject, "fyear");
            final Number fperiod = (Number) readProperty(srcObject, "fperiod");
            final Number toFyear = (Number) readProperty(srcObject, "toFyear");
            final Number toFperiod = (Number) readProperty(srcObject, "toFperiod");
            // Year and period are packed into one number so a range can be compared directly: year
            // 12 and period 3 give 1203, which sorts after 1112 and before 1204 as long as periods
            // stay below 100.
            srcFromPeriod = fyear == null || fperiod == null ? null : Integer.valueOf(fyear.intValue() * 100 + fperiod.intValue());
            // Without a closing year and period the range is the single opening period. With only
            // the closing pair present, srcToPeriod is set but srcFromPeriod is null, and no
            // period filter is built.
            srcToPeriod = toFyear == null || toFperiod == null ? srcFromPeriod : Integer.valueOf(toFyear.intValue() * 100 + toFperiod.intValue());
            // The fields must be set before this call, since the load reads them through
            // getMandatoryCriteriaItems.
            enquiry.loadData();
        }
        return null;
    }

    /**
     * The details of the organisation (the source row's, else the home's), and of the source
     * row's account and periods when opened on one; a new list each call, as the DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(srcOrgId == null ? applicationHome.getOrgId() : srcOrgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        if (srcAccId != null) {
            final CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
            accIdCriteriaItem.setKeyWord("=");
            accIdCriteriaItem.setValue(srcAccId);
            mandatoryCriteriaItems.add(accIdCriteriaItem);
        }
        if (srcFromPeriod != null) {
            // The clause text carries two placeholders, filled in order by the two values added
            // next; BETWEEN includes both ends, so the single-period case matches exactly that
            // period.
            final CriteriaItem periodCriteriaItem = new CriteriaItem("FYEAR * 100 + FPERIOD BETWEEN ? AND ?");
            periodCriteriaItem.addValue(srcFromPeriod);
            periodCriteriaItem.addValue(srcToPeriod);
            mandatoryCriteriaItems.add(periodCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Null when the bean has no such property.
     */
    private static Object readProperty(Object bean, String propertyName) {
        try {
            return PropertyUtils.isReadable(bean, propertyName) ? PropertyUtils.getProperty(bean, propertyName) : null;
        } catch (Exception ex) {
            // A failing read is logged and reported as null, so action treats it like an absent
            // property.
            LOG.error("error getting property " + propertyName, ex);
            return null;
        }
    }

    private Block createGldtlBlock() {
        final Block block = new Block(Gldtl.class, GldtlDBT.class);
        // Lists of values are registered for the account, department and project fields of the
        // block.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(GLDTL.class);
    private final ApplicationHome applicationHome = new ApplicationHome(GLDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block gldtlBlock = createGldtlBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * The source row's values, null until action runs with a source object and overwritten on each
     * such run.
     */
    private String srcOrgId;
    private String srcAccId;
    private Integer srcFromPeriod;
    private Integer srcToPeriod;
}
