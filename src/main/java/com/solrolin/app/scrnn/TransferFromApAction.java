/*
 * Sets up the action that moves AP documents into the SCRNN screen, using the TrnFromAp bean and
 * TrnFromApDBT. The superclass calls the setup methods below. They supply fixed query criteria,
 * converters that turn codes and ids into display names, and pick lists keyed by field name. The
 * constructor passes the source and target application codes to the superclass, then sets the
 * action's label and security control.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnFromAp;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromApAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromApAction.class);

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Only BLOCK_FLG has a fixed value. The other four criteria carry a LIKE keyword but no
        // value, so they are open slots for the user to fill in.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Limits the query to documents whose block flag is 'N'.
        final CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        final CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);
        
        final CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(payRefCriteriaItem);
       
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Each entry maps a stored code or id in the results to a readable value. The system
        // constants cover flag and status columns.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        //Generic:
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
	customizeTransformSupports.add(SystemConstantMarks.Invmas_StatusFlg());
	customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
	customizeTransformSupports.add(SystemConstantMarks._SrcFlg());	
	customizeTransformSupports.add(SystemConstantMarks._BlockFlg());	
          customizeTransformSupports.add(SystemConstantMarks._SysFlg());	


        //specific:
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
	customizeTransformSupports.add(PQMarks.EpOrg_Name());
	customizeTransformSupports.add(PQMarks.Voutype_Name());
	customizeTransformSupports.add(PQMarks.Projmas_Name());
	customizeTransformSupports.add(PQMarks.EpDept_Name());
	customizeTransformSupports.add(PQMarks.EpEmp_Name());
	customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
	customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
         customizeTransformSupports.add(PQMarks.Paytype_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names. Each one picks the list of values offered when the user
        // edits that field.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

	customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
	customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
	customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
	customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
	customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
         customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
         customizeLOVBeans.put("ctrlAcc", LOVBeanMarks.ACCMASCONT());


        return customizeLOVBeans;
    }

    @Override
    protected boolean allowAutoQuery() {
        // Returning true lets the superclass run the query without waiting for the user to start
        // it.
        return true;
    }

    private void postInit() {
        // The label comes from the "scrnn" bundle under key ACTION_TRANSFER_FROM_AP.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_AP"));
        
	// A new DefaultSecurityControl is given to the superclass to control this transfer.
	final DefaultSecurityControl securityControl = new DefaultSecurityControl();
	super.setTransferSecurityControl(securityControl);        
    }
    /**
     * Instance fields are set only after the superclass constructor returns. The bundle is
     * therefore ready by the time postInit runs, but not during the super call.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn",BundleControl.getAppBundleControl());

    public TransferFromApAction(View compoundView, Properties clientConfig) {
        // "AP" and "SCRNN" are passed as the source and target application codes. postInit must
        // come after this call, because it uses the bundle field and the superclass setters.
        super(compoundView, clientConfig, TrnFromAp.class, TrnFromApDBT.class, "AP", "SCRNN");
        postInit();
    }
}
