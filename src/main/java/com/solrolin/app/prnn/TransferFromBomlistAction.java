/*
 * Configures a transfer action whose rows are TrnFromBomlist beans, supplying two search criteria,
 * the display transforms and the property-to-lookup map. A selection control forwards to the
 * private callbacks below. Selecting a row is allowed only while a destination bean is present in
 * the value contexts. Selecting sets the row's transfer quantity from its material quantity,
 * scaled by an optional set count given through setSetNum, and deselecting resets that quantity to
 * zero. The constructor runs the parent setup and then postInit, which names the action from the
 * resource bundle and installs a security control with no registered privileges.
 */
package com.solrolin.app.prnn;

import com.bririren.beans.TrnFromBomlist;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromBomlistAction extends DefaultTransferAction {

    /**
     * Both criteria carry only the " LIKE " keyword, spaces included, and no preset value.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> items = new HashSet<CriteriaItem>();

        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        items.add(remark);

        CriteriaItem stkId = new CriteriaItem("stkId", String.class);
        stkId.setKeyWord(" LIKE ");
        items.add(stkId);

        return items;
    }

    /**
     * Lookup-based name, model, organisation and description transforms come first, then the
     * system-constant flag transforms; the list keeps this insertion order.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> tss = new ArrayList<TransformSupport>();

        tss.add(PQMarks.Stkmas_Name());
        tss.add(PQMarks.Stkmas_Model());
        tss.add(PQMarks.EpOrg_Name());
        tss.add(PQMarks.Optmas_Description());

        tss.add(SystemConstantMarks._LeafFlg());
        tss.add(SystemConstantMarks._FixFlg());
        tss.add(SystemConstantMarks._GenFlg());
        tss.add(SystemConstantMarks._StopFlg());
        tss.add(SystemConstantMarks.Bommat_LineType());
        tss.add(SystemConstantMarks.Bommas_StatusFlg());
        return tss;
    }

    /**
     * Keys are bean property names; stkId and rootStkId share the same stock lookup, while
     * refStkId uses the sales-input variant.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> lovMap = new HashMap<String, LOVBean>();
        lovMap.put("stkId", LOVBeanMarks.STKMAS());
        lovMap.put("uomId", LOVBeanMarks.STKUOM());
        lovMap.put("orgId", LOVBeanMarks.ORGSELF());
        lovMap.put("rootStkId", LOVBeanMarks.STKMAS());
        lovMap.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        lovMap.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        lovMap.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        lovMap.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        lovMap.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        lovMap.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        lovMap.put("optId", LOVBeanMarks.OPTMAS());

        return lovMap;
    }

    /**
     * Each callback forwards to the private method of the same name on the enclosing action, so
     * the selection rules live in one place; cleanup adds nothing beyond the parent's.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromBomlistAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromBomlistAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromBomlistAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromBomlistAction.this.isDeselectAllowed(bean, valueContexts);
            }

            public void cleanup() {
                super.cleanup();
            }
        };
    }
    /**
     * Only rows selected afterwards are affected, because the transfer quantity is computed at
     * selection time; rows already selected keep their quantity, and null restores a plain copy of
     * the material quantity.
     */
    public void setSetNum(BigDecimal setNum) {
        this.SET_NUM=setNum;
    }
    /**
     * Post init.
     */
    private void postInit() {
        // The bundle field is initialised only after the super constructor returns, so this lookup
        // works because postInit is called from the constructor body after super.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BOM"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        super.setTransferSecurityControl(securityControl);
    }

    // <editor-fold defaultstate="collapsed" desc=" Action Interface ">
    /**
     * Post update selected bean.
     * @param selectedBeanToPostUpdate
     * @param valueContexts
     * @return
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {

            // Without a destination bean this reports failure and leaves the selected bean
            // untouched.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

            if (null == destinationBean) {
                return false;
            }
            // A matQty value that is not a BigDecimal makes this cast throw, which lands in the
            // catch below and yields false.
            BigDecimal matQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_MAT_QTY);  
            BigDecimal assigningTrnQty = null;
           // With no set count matQty is copied as is, even when null; with a set count of 2, a
           // matQty of 3 becomes 6, and a null or zero matQty becomes zero whatever the set count.
           if (null == SET_NUM) {  
            assigningTrnQty = matQty;  
           } else if (matQty == null || matQty.compareTo(BigDecimal.ZERO) == 0) {  
            assigningTrnQty = BigDecimal.ZERO;  
           } else {  
            assigningTrnQty = matQty.multiply(SET_NUM);  
           }  
          PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);  
            return true;

        } catch (Throwable ex) {
            // Any failure, including reflection errors from PropertyUtils, is logged and turned
            // into false instead of reaching the selection control.
            LOG.error("error post updating selected bean", ex);
            return false;
        }
    }

    /**
     * Post update deselected bean.
     * @param deselectedBeanToPostUpdate
     * @param valueContexts
     * @return
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // trnQty becomes zero whatever it held before; a bean without a writable trnQty
            // property ends in the catch and returns false.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable ex) {
            LOG.error("error post updating deselected bean", ex);
            return false;
        }
    }

    /**
     * Is select allowed.
     * @param bean
     * @param valueContexts
     * @return
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            // This is the same destination-bean lookup as in postUpdateSelectedBean, so a row can
            // be selected only when a destination exists; the row bean itself is not inspected.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (null == destinationBean) {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error checking select allowed", ex);
            return false;
        }
    }

    /**
     * Is deselect allowed.
     * @param bean
     * @param valueContexts
     * @return
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselection is always allowed; the bean and contexts are ignored.
        return true;
    }
    // </editor-fold>

    /**
     * Constructor
     * @param compoundView
     */
    public TransferFromBomlistAction(View compoundView, Properties clientConfig) {
        // The view, config, row bean class, DBT class and two codes go to the parent unchanged;
        // postInit must come after this call because it reads the bundle field.
        super(compoundView, clientConfig, TrnFromBomlist.class, TrnFromBomlistDBT.class, "BOMLIST", "PRNN");
        postInit();
    }
    // <editor-fold defaultstate="collapsed" desc=" Variable ">
    /**
     * The logger.
     */
    private final static Log LOG = LogFactory.getLog(TransferFromBomlistAction.class);
    /**
     * The bundle containing internationalized strings.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    /**
     * These property names are resolved by reflection on the row beans and must match their getter
     * and setter names.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_SET_NUM = "setNum";
    private static final String PROPERTY_MAT_QTY = "matQty";
     /**
      * This is the optional multiplier for matQty, changed only through setSetNum; null means no
      * scaling.
      */
     private BigDecimal SET_NUM = null;

    // </editor-fold>
}
