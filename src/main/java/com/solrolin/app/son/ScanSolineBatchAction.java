/*
 * Builds one SolineBatch from several scans. Each scan appends its text to scanningTextList. When
 * the list holds as many texts as there are enabled settings, getScanSolineBatch assigns them in
 * slot order to the enabled fields, copies the unit fields from the destinationBean context value,
 * sets both quantities to 1 and empties the list. setupScanBlock defines the block that edits the
 * batch, and furtherCheckEnabled decides from the stock id and the SOMAS status whether a record
 * may proceed.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.action.DefaultScanAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scan action that builds one SolineBatch from several consecutive scans, one scan per batch
 * field switched on by the SCANBATCH1..4 and SCANSRN settings.
 */
class ScanSolineBatchAction extends DefaultScanAction {

    private static final Log LOG = LogFactory.getLog(ScanSolineBatchAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_UOM_ID = "uomId";
    /**
     * Each flag holds a raw setting value, and only the exact text Y switches its field on. The
     * settings are read once, at construction.
     */
    private final String batchId1Flg;
    private final String batchId2Flg;
    private final String batchId3Flg;
    private final String batchId4Flg;
    private final String srnIdFlg;
    /**
     * This list persists between scan calls and holds the texts still waiting for a full batch.
     */
    private final List<String> scanningTextList = new ArrayList<String>();
    /**
     * The number of enabled fields, from 0 to 5, which is also the number of scans one batch
     * takes.
     */
    private int matchSize = 0;

    ScanSolineBatchAction(View clientDocumentView, Block clientDocumentLineBlock, Block clientRecoveringSampleBlock, Properties clientConfig) {
        super(clientDocumentView, clientDocumentLineBlock, clientRecoveringSampleBlock, clientConfig);
        this.batchId1Flg = BusinessUtility.getSetting("SCANBATCH1");
        this.batchId2Flg = BusinessUtility.getSetting("SCANBATCH2");
        this.batchId3Flg = BusinessUtility.getSetting("SCANBATCH3");
        this.batchId4Flg = BusinessUtility.getSetting("SCANBATCH4");
        this.srnIdFlg = BusinessUtility.getSetting("SCANSRN");
        // Slots 1 to 4 are the batch id settings and slot 5 is the serial setting. This order must
        // match the one in getScanSolineBatch, which fills the fields in the same order.
        for (int i = 1; i <= 5; i++) {
            // For example, SCANBATCH1 = Y and SCANSRN = Y with the other three N give matchSize 2.
            String flg = i == 1 ? batchId1Flg : i == 2 ? batchId2Flg : i == 3 ? batchId3Flg : i == 4 ? batchId4Flg : srnIdFlg;
            if ("Y".equals(flg)) {
                matchSize++;
            }
        }
    }

    @Override
    public Block setupScanBlock() {
        Block block = new Block(SolineBatch.class, SolineBatchDBT.class);

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // When UOMREFSTK is N, uomId and uom are also checked against Stkuom rows. Any other
        // value, or no setting at all, skips those two checks.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }

    @Override
    public List<Block> setupInfoBlocks() {
        // There are no info blocks; a new empty list is returned on each call.
        return new ArrayList<Block>();
    }

    @Override
    public Object scan(String inputText) {
        try {
            // Null or empty input returns null without being added to the list, so it does not
            // count as a scan.
            if (inputText == null || inputText.length() == 0) {
                return null;
            }

            scanningTextList.add(inputText);

            // This returns null until the last needed scan arrives, and any exception also yields
            // null.
            return getScanSolineBatch(scanningTextList);

        } catch (Exception ex) {
        }
        return null;
    }

    @Override
    public boolean furtherCheckEnabled(Object record) {
        try {
            String stkId = (String) PropertyUtils.getProperty(record, PROPERTY_STK_ID);
            Object mainRecKey = PropertyUtils.getProperty(record, "mainRecKey");
            // A record without a stock id is never enabled.
            if (stkId == null || stkId.length() == 0) {
                return false;
            } else {
                // Looks up the SOMAS row whose REC_KEY is the record's mainRecKey. If no row is
                // found, the record is allowed.
                List result = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Somas.class);
                if (result == null || result.isEmpty()) {
                    return true;
                }
                // Only the first row is judged: the answer is true just when its status flag
                // equals ACTIVE.
                for (Object obj : result) {
                    Somas mainBean = (Somas) obj;
                    return ACTIVE.equals(mainBean.getStatusFlg());
                }
            }
            return true;
        } catch (Exception ex) {
        }
        // A failed property read or query answers false.
        return false;
    }

    private SolineBatch getScanSolineBatch(List<String> scanningTextList) {
        try {
            if (scanningTextList == null || scanningTextList.isEmpty()) {
                return null;
            } else if (scanningTextList.size() != this.matchSize) {
                return null;
            }

            // The unit fields come from the bean stored under the destinationBean context key. If
            // that bean is absent, the property reads fail, the error is logged, the list is
            // cleared and null is returned.
            Object clientBatchSampleParentBean = super.getContextValue("destinationBean");
            String uom = (String) PropertyUtils.getProperty(clientBatchSampleParentBean, PROPERTY_UOM);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(clientBatchSampleParentBean, PROPERTY_UOM_RATIO);
            String uomId = (String) PropertyUtils.getProperty(clientBatchSampleParentBean, PROPERTY_UOM_ID);

            SolineBatch scanningBatch = new SolineBatch();
            for (int i = 1; i <= 5; i++) {
                String flg = i == 1 ? batchId1Flg : i == 2 ? batchId2Flg : i == 3 ? batchId3Flg : i == 4 ? batchId4Flg : srnIdFlg;
                if ("Y".equals(flg)) {
                    // The head of the list is taken and removed for each enabled field, so the
                    // texts match the fields in slot order.
                    String scanningText = scanningTextList.get(0);
                    if (i == 1) {
                        scanningBatch.setBatchId1(scanningText);
                    } else if (i == 2) {
                        scanningBatch.setBatchId2(scanningText);
                    } else if (i == 3) {
                        scanningBatch.setBatchId3(scanningText);
                    } else if (i == 4) {
                        scanningBatch.setBatchId4(scanningText);
                    } else {
                        scanningBatch.setSrnId(scanningText);
                    }
                    scanningTextList.remove(0);
                }
            }

            scanningBatch.setUom(uom);
            scanningBatch.setUomRatio(uomRatio);
            scanningBatch.setUomId(uomId);
            // Each scanned batch counts as one unit in both the unit quantity and the stock
            // quantity.
            scanningBatch.setUomQty(BigDecimal.ONE);
            scanningBatch.setStkQty(BigDecimal.ONE);

            scanningTextList.clear();

            return scanningBatch;
        } catch (Exception ex) {
            LOG.error("error getting scan batch", ex);
            // The list is cleared on failure too, so one bad batch leaves no texts behind for the
            // next.
            scanningTextList.clear();
        }
        return null;
    }
    /**
     * The status flag value that furtherCheckEnabled treats as active.
     */
    private final static Character ACTIVE = new Character('A');
}
