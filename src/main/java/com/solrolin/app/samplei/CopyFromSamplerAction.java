/*
 * Configures a copy action that lists SAMPLER documents as sources for copying into SAMPLEI. The
 * superclass takes the view, the configuration and the two app codes. The overrides supply the
 * preloaded search criteria, a head block over SamplermasView and a line block over Samplerline,
 * each with display transforms. The preloaded criteria depend on SAMPLERN's USERCONT and DEFDATE
 * settings, and the display name is set from the samplei bundle once the superclass constructor
 * returns.
 */
package com.solrolin.app.samplei;

import com.bririren.beans.SamplermasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samplerline;
import com.solrolin.app.sampler.SamplerlineDBT;
import com.solrolin.app.sampler.SamplermasViewDBT;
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
 * Copy action that lets the user pick an existing SAMPLER document as the source and copy it into
 * SAMPLEI.
 */
public class CopyFromSamplerAction extends DefaultCopyAction {

    /**
     * Set during instance initialization after super(...) returns, which is before postInit reads
     * it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplei", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // The settings are read through a copy of the home with its app code switched to SAMPLERN,
        // so the lookups below use SAMPLERN's USERCONT and DEFDATE values and leave the live
        // application home unchanged.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLERN");
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value Y limits the list to documents of the current user; null or any
        // other value adds no user filter.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location is always preloaded as an equality on the home location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // These five text fields get LIKE with no value, leaving patterns for the user to fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE A keeps documents dated today or later, B today or earlier, and C only today.
        // Any other value, including null, adds no date filter.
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
            // BETWEEN takes two values in order, lower then upper; both are today, so only today's
            // date matches.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // A status flag equal to E is always preloaded, whatever the settings say.
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // The head block lists SamplermasView rows through SamplermasViewDBT, with location,
        // organisation and user names and the Samplermas status shown as transforms.
        Block block = new Block(SamplermasView.class, SamplermasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // The line block shows store names and unit-of-measure names for each Samplerline.
        Block block = new Block(Samplerline.class, SamplerlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        return block;
    }

    /**
     * Sets the action's display name from the samplei bundle.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_SAMPLER"));
    }

    public CopyFromSamplerAction(View clientEnquiryView, Properties clientConfig) {
        // Source application SAMPLER, target application SAMPLEI.
        super(clientEnquiryView, clientConfig, "SAMPLER", "SAMPLEI");
        // Must run after the super call, since postInit reads bundle, which is only set once the
        // superclass constructor has returned.
        postInit();
    }
}
