/*
 * Copy action for the opportunity change application. It supplies the picker's preloaded criteria
 * from the user's CRMOPPN settings, an opportunity head block loaded through this package's
 * CrmoppDBT, and a contact line block loaded through CrmoppContactDBT. The superclass is given the
 * CRMOPP and CRMOPPCHG codes, and the action's name comes from the crmoppchg resource bundle.
 */
package com.solrolin.app.crmoppchg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.CrmoppContact;
import com.solrolin.app.crmoppenq.CrmoppContactDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies an opportunity (CRMOPP) and its contacts into a new opportunity change (CRMOPPCHG),
 * picked from the opportunities of the org.
 */
public class CopyFromCrmoppAction extends DefaultCopyAction {

    /**
     * The picker's criteria: USERCONT and DEFDATE are read under CRMOPPN, the source documents'
     * code.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final ApplicationHome applicationHome = super.getApplicationHome();
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CRMOPPN");
        // USERCONT = Y limits the picker to documents whose userId equals the current user; any
        // other value adds no user item.
        if ("Y".equals(EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT"))) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the date item: A gives docDate >= today, B gives docDate <= today, C gives
        // BETWEEN today and today, which is today only; any other value, null included, adds no
        // date item.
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
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Always added, with keyword LIKE and no value set; the returned set holds this docId item
        // plus whichever user and date items the two settings added.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // Head rows come through CrmoppDBT of this package, which adds the organisation and
        // location restrictions to the user's criteria.
        return new Block(Crmopp.class, CrmoppDBT.class);
    }

    @Override
    public Block setupLineBlock() {
        return new Block(CrmoppContact.class, CrmoppContactDBT.class);
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_CRMOPP"));
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("crmoppchg", BundleControl.getAppBundleControl());

    public CopyFromCrmoppAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "CRMOPP", "CRMOPPCHG");
        // Runs after super returns, by which time bundle has been initialised, since instance
        // field initialisers run right after the super constructor call; calling it from the
        // superclass constructor would find bundle still null.
        this.postInit();
    }
}
