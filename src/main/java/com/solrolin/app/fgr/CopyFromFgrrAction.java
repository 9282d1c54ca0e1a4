/*
 * Copy action that lets the user search FGRR documents and copy their content into FGR. It
 * overrides the DefaultCopyAction hooks: one seeds the search dialog's criteria, one builds the
 * header block over Fgrrmas read by FgrrmasDBT, and one builds the line block over Fgrrline read
 * by FgrrlineDBT. The constructor passes the source and target codes to the base class and then
 * sets the action's display name from the fgr resource bundle.
 */
package com.solrolin.app.fgr;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrrline;
import com.bririren.pst.entity.Fgrrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copy content from FGRR documents
 */
public class CopyFromFgrrAction extends DefaultCopyAction {

    /**
     * Builds the criteria the search dialog starts with. The user and location default to the
     * current session's, and the date criterion depends on the DEFDATE setting of FGRRN.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A HashSet holds the items, so the order in which they are added is not kept.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // The copy of the home is switched to FGRRN so the DEFDATE lookup below reads FGRRN's
        // setting, not the current application's.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("FGRRN");
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // For example, a session user "U1" gives userId = "U1", and the next item does the same
        // with the session location.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // The docId and remark criteria carry a LIKE keyword but no value, so they start empty.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE: "A" on or after today, "B" on or before today, "C" today only; else no date.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs two values, so addValue is called twice; both bounds are today, and
            // today() is called once for each.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // The statusFlg 'E' criterion is added in every case, whatever DEFDATE holds.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // The name transforms add location, org and user names to the header rows, and the LOV
        // beans give pick lists for locId and userId. Only the header block gets the copy count
        // indication switch.
        final Block headBlock = new Block(Fgrrmas.class, FgrrmasDBT.class);
        headBlock.addTransformSupport(PQMarks.EpLoc_Name());
        headBlock.addTransformSupport(PQMarks.EpOrg_Name());
        headBlock.addTransformSupport(PQMarks.EpUser_Name());
        headBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        headBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        headBlock.setIndicationSwitch(new CopyCountIndicationSwitch());
        return headBlock;
    }

    @Override
    public Block setupLineBlock() {
        // The line block only adds the store name transform.
        final Block lineBlock = new Block(Fgrrline.class, FgrrlineDBT.class);
        lineBlock.addTransformSupport(PQMarks.Storemas_Name());
        return lineBlock;
    }

    private void postInit() {
        // The label comes from the ACTION_COPY_FROM_FGRR key of the fgr bundle.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_FGRR"));
    }

    public CopyFromFgrrAction(View clientEnquiryView, Properties clientConfig) {
        // The source documents are FGRR and the target application is FGR.
        super(clientEnquiryView, clientConfig, APP_CODE, "FGR");
        // Instance field initializers run once super returns, so bundle is already loaded when
        // postInit reads it.
        postInit();
    }
    /**
     * Each instance loads the fgr bundle through the app bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fgr", BundleControl.getAppBundleControl());
    private final static String APP_CODE = "FGRR";
}
