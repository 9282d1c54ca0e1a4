/*
 * Defines a copy action whose picker lists CSRCOMMR documents and copies the chosen one into
 * CSRCOMM. The superclass is handed the two application codes. This class supplies the picker's
 * starting criteria, a head block of Csrcommrmas with transforms and lookup lists, a line block of
 * Csrcommrline, and the action label from the csrcomm bundle.
 */
package com.solrolin.app.csrcomm;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrcommrline;
import com.bririren.pst.entity.Csrcommrmas;
import com.solrolin.app.csrcommr.CsrcommrlineDBT;
import com.solrolin.app.csrcommr.CsrcommrmasDBT;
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
 * Copies a CSRCOMMR document and its lines into this application (CSRCOMM), picked from the CSRCOMMR
 * documents of the org (loaded by CSRCOMMR's own DBTs).
 */
public class CopyFromCsrcommrAction extends DefaultCopyAction {

    /**
     * The picker's criteria: USERCONT and DEFDATE are read under CSRCOMMRN, the source documents'
     * code; customer documents only, with status E by default.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final ApplicationHome applicationHome = super.getApplicationHome();
        // A separate ApplicationHomeVariable, built from the home, gets CSRCOMMRN as its app code,
        // so the two settings below are read for that code rather than for the running
        // application's.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSRCOMMRN");
        final String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value Y limits the list to documents whose userId is the logged-in user;
        // null or any other value adds no user filter.
        if ("Y".equals(userContSetting)) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks a date window around today. A keeps documents dated today or later, B
        // keeps today or earlier, and C keeps today only via BETWEEN today and today. Any other
        // value, null included, adds no date filter.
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
            // BETWEEN takes two values, added in order as lower then upper bound, and both are
            // today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // accType, docId, description, remark and statusFlg are added on every call, whatever the
        // settings above, and the three LIKE items carry no value.
        final CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // Head rows load through CsrcommrmasDBT; the transform supports and LOV beans registered
        // next are attached to this block only.
        final Block block = new Block(Csrcommrmas.class, CsrcommrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // Lines of the chosen document load through CsrcommrlineDBT, with only the source code
        // name transform added.
        final Block block = new Block(Csrcommrline.class, CsrcommrlineDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_CSRCOMMR"));
    }

    /**
     * Assigned after the superclass constructor returns and before postInit runs, which is why
     * postInit is called at the end of the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrcomm", BundleControl.getAppBundleControl());

    public CopyFromCsrcommrAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "CSRCOMMR", "CSRCOMM");
        this.postInit();
    }
}
