package com.solrolin.app.out3pl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Outr3plline;
import com.bririren.pst.entity.Outr3plmas;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

/**
 * Copies a 3PL outbound request (OUTR3PL) with the lines picked into a new outbound document
 * (OUT3PL).
 */
public class CopyFromOutr3plAction extends DefaultCopyAction {

    /**
     * The search starts on the session's location and on requests with status 'E'; the document
     * number and remark are left for the user to fill in.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location is read from the application home each time the criteria are built.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // Head rows load through Outr3plmasDBT, which also restricts them to the home
        // organisation, whatever the user enters.
        final Block headBlock = new Block(Outr3plmas.class, Outr3plmasDBT.class);
        headBlock.addTransformSupport(PQMarks.EpLoc_Name());
        headBlock.addTransformSupport(PQMarks.EpOrg_Name());
        headBlock.addTransformSupport(PQMarks.EpUser_Name());
        headBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        headBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        // The copy count indicator marks requests that have already been copied from.
        headBlock.setIndicationSwitch(new CopyCountIndicationSwitch());
        return headBlock;
    }

    @Override
    public Block setupLineBlock() {
        // Lines load through Outr3pllineDBT, which returns none until a head recKey is given.
        final Block lineBlock = new Block(Outr3plline.class, Outr3pllineDBT.class);
        lineBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        return lineBlock;
    }

    private void postInit() {
        // bundle is set before the constructor body runs, even though it is declared below, so
        // postInit can read it.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_OUTR3PL"));
    }

    public CopyFromOutr3plAction(View clientEnquiryView, Properties clientConfig) {
        // The source documents are OUTR3PL and the target application is OUT3PL.
        super(clientEnquiryView, clientConfig, APP_CODE, "OUT3PL");
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("out3pl", BundleControl.getAppBundleControl());
    private final static String APP_CODE = "OUTR3PL";
}
