/*
 * Sets up an enquiry screen over TransMessage records, backed by one block whose rows
 * TransMessageDBT loads. The instance initializer builds the home from the shared session values,
 * then the block, the enquiry and the view from the loaded app config. The constructor then
 * preloads a current-month createTime range and a msg LIKE item, fixes search style 1, and
 * installs the compound criteria component. close tears down the view and that component.
 */
package com.solrolin.app.epbidmsg;

import com.bririren.beans.TransMessage;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EPBIDMSG extends AbstractApplication{
    private static final Log LOG = LogFactory.getLog(EPBIDMSG.class);

    private final ApplicationHome applicationHome;
    private final Block transMessageBlock;
    private final Enquiry enquiry;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final View enquiryView;

    {
        // The initializer runs before the constructor body, so the view already exists when the
        // constructor configures it; the order here matters because each field is built from the
        // one before it.
        applicationHome = new ApplicationHome(EPBIDMSG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        transMessageBlock = createTransMessageBlock();
        enquiry = new Enquiry(transMessageBlock);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
    }

    public EPBIDMSG(){
        //set default condition
        {
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            //this month
            Calendar c = Calendar.getInstance();
            // Example: for any day in a 30-day month, date1 becomes day 1 and date2 day 30, since
            // setting day 1, adding one month and stepping back one day lands on the last day of
            // any month length.
            c.setTime(BusinessUtility.today());
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date date1 = c.getTime();
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            Date date2 = c.getTime();

            CriteriaItem criteriaItem = new CriteriaItem("createTime", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(date1);
            criteriaItem.addValue(date2);
            preloadedCriteriaItems.add(criteriaItem);

            // The msg item is added with only its LIKE keyword and no value.
            criteriaItem = new CriteriaItem("msg", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);

            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

            preloadedCriteriaItems.clear();
            EnquiryViewBuilder.setSearchStyle(enquiryView,
                1);
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView,
                    false);
        }

        //install special gui component
        {
            // Assigned here rather than in the initializer because the component needs
            // enquiryView; close depends on this field being set.
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        }
                

    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{transMessageBlock};
    }

    /**
     * Any Throwable from either cleanup is logged and reported as 1, meaning not closed; 0 means
     * closed.
     */
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;//closed ok
        }catch(Throwable e){
            LOG.error(EPBIDMSG.this, e);
            return 1;//not close
        }
    }

    private Block createTransMessageBlock(){
        // Pairs the TransMessage bean with TransMessageDBT, whose setup builds the query that
        // fills this block.
        Block block = new Block(TransMessage.class, TransMessageDBT.class);
        return block;
    }

}
