/*
 * Builds a stock-quantity enquiry screen. The constructor creates eleven blocks, each bound to an
 * entity or bean class, and all but the criteria block also get a loading class. It attaches the
 * shared application context to every block and assembles them into one input view: the stock
 * summary block is the main result and the other blocks are detail panels. It then installs
 * actions, menu items, double-click handlers and equality-only keyword limits. The framework calls
 * getApplicationView, getBlocks and close, and action turns a go-to-enquiry request into equality
 * criteria that re-query the view.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.beans.Whsumdtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ImageVirtualBlock;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Invpostline;
import com.bririren.pst.entity.Invqty;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.TmpGinput;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKQTYX extends AbstractApplication {

    private final static Log LOG = LogFactory.getLog(STKQTYX.class);
    /**
     * Property names shared by the keyword limits in the constructor and by the bean lookups and
     * criteria in gotoEnquiry, so they must match the bean property names exactly.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String storeIdFieldName = "storeId";
    private final static String EMPTY = "";
    /**
     * An attribute equal to ASTERISK or ASTERIST_MARK is turned into EMPTY in gotoEnquiry, so that
     * attribute adds no criterion.
     */
    private final static String ASTERISK = "*";
    private final static String ASTERIST_MARK = "%";
    /**
     * Context built from EpbSharedObjects and passed to every block through addValueContext. As a
     * field initialiser it exists before the constructor body runs.
     */
    private final ApplicationHome applicationHome = new ApplicationHome("STKQTYX", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Main result block, created by a field initialiser rather than in the constructor like most
     * other blocks.
     */
    private final Block stkqtyInfoBlock = createStkqtyInfoBlock();
    /**
     * Criteria block with no loading class; buildInputView receives it in two argument positions.
     */
    private final Block tmpGinputBlock = new Block(TmpGinput.class, null);
    private final Block invpostlineBlock;
    private final Block invqtyBlock;
    private final Block forecastBlock;
    private final Block stkmasAltBlock;
    private final Block stkmasRetBlock;
    private final Block traceStkqtyBlock = createTraceStkqtyBlock();
    private final Block whsumdtlBlock;
    private final Block invStoreAttrBlock;
    private final Block tempStkqtyInfoBlock;
    private final View inputView;

    public STKQTYX() {
        forecastBlock = createForecastBlock();
        invpostlineBlock = createInvpostlineBlock();
        invqtyBlock = createInvqtyBlock();
        stkmasAltBlock = createStkmasAltBlock();
        stkmasRetBlock = createStkmasRetBlock();
        whsumdtlBlock = createWhsumdtlBlock();
        invStoreAttrBlock = createInvStoreAttrBlock();
        tempStkqtyInfoBlock = createTempStkqtyInfoBlock();

        // Detail blocks for buildInputView, kept in insertion order by the LinkedHashMap. The
        // Boolean is TRUE only for the image virtual block built from StkqtyInfoBean and false for
        // all others.
        LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<>();
        infoBlocks.put(forecastBlock, false);
        infoBlocks.put(tempStkqtyInfoBlock, false);
        infoBlocks.put(ImageVirtualBlock.createImageVirtualBlock(StkqtyInfoBean.class), Boolean.TRUE);
        infoBlocks.put(traceStkqtyBlock, false);
        infoBlocks.put(invpostlineBlock, false);
        infoBlocks.put(invqtyBlock, false);
        infoBlocks.put(stkmasAltBlock, false);
        infoBlocks.put(stkmasRetBlock, false);
        infoBlocks.put(whsumdtlBlock, false);
        infoBlocks.put(invStoreAttrBlock, false);
        // Every one of the eleven blocks listed in getBlocks receives the same applicationHome
        // context.
        stkqtyInfoBlock.addValueContext(applicationHome);
        tmpGinputBlock.addValueContext(applicationHome);
        invpostlineBlock.addValueContext(applicationHome);
        invqtyBlock.addValueContext(applicationHome);
        forecastBlock.addValueContext(applicationHome);
        traceStkqtyBlock.addValueContext(applicationHome);
        stkmasAltBlock.addValueContext(applicationHome);
        stkmasRetBlock.addValueContext(applicationHome);
        whsumdtlBlock.addValueContext(applicationHome);
        invStoreAttrBlock.addValueContext(applicationHome);
        tempStkqtyInfoBlock.addValueContext(applicationHome);
        // Starts empty when handed to buildInputView and is cleared again once the view exists;
        // gotoEnquiry builds its own criteria sets instead.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // stkqtyInfoBlock is passed as the main block, tmpGinputBlock fills two argument
        // positions, and infoBlocks supplies the detail panels.
        inputView = InputViewBuilder.buildInputView(false, appConfig, preloadedCriteriaItems, tmpGinputBlock, Collections.emptyList(), stkqtyInfoBlock, tmpGinputBlock, infoBlocks, null, null);
        // Hides the input area, fixes the search style at 1 without letting the user switch it,
        // expands aggregations on the summary block and hides the keyword column.
        InputViewBuilder.hideInputArea(inputView);
        InputViewBuilder.setSearchStyle(inputView, 1);
        InputViewBuilder.setSwitchingSearchStyleVisible(inputView, false);
        InputViewBuilder.expandAggregations(inputView, stkqtyInfoBlock);
        InputViewBuilder.setKeyWordVisible(inputView, false);
        // Once the view is built the map is emptied; nothing else in this class reads it.
        infoBlocks.clear();


        preloadedCriteriaItems.clear();
        // Each action is bound to the view and to the block whose selected row it works on.
        Action customizeAdjustStockQtyAction = new CustomizeAdjustStockQtyAction(inputView, stkqtyInfoBlock);
        Action showAttachmentAction = new ShowAttachmentAction(inputView, stkqtyInfoBlock);
        // Both source viewers take 3 and three property names; the trace block reads its location
        // from srcLocId, while the posting-line block reads it from locId.
        Action viewSourceStkqtyAction = new ViewSourceAction(inputView, traceStkqtyBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceInvpostlineAction = new ViewSourceAction(inputView, invpostlineBlock, 3, "srcCode", "srcRecKey", "locId");

        // Each action is installed both as a component and as a menu item on its own block.
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, customizeAdjustStockQtyAction);
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, showAttachmentAction);
        InputViewBuilder.installComponent(inputView, traceStkqtyBlock, viewSourceStkqtyAction);
        InputViewBuilder.installComponent(inputView, invpostlineBlock, viewSourceInvpostlineAction);
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{customizeAdjustStockQtyAction});
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{showAttachmentAction});
        InputViewBuilder.installMenuItem(inputView, traceStkqtyBlock, new Action[]{viewSourceStkqtyAction});
        InputViewBuilder.installMenuItem(inputView, invpostlineBlock, new Action[]{viewSourceInvpostlineAction});
        // Double-clicking a row in the trace or posting-line block runs the same view-source
        // action as its menu item.
        InputViewBuilder.setDoubleClickTriggeredAction(inputView, traceStkqtyBlock, viewSourceStkqtyAction);
        InputViewBuilder.setDoubleClickTriggeredAction(inputView, invpostlineBlock, viewSourceInvpostlineAction);
        // Restricts the keyword for the stock id, the five attributes and the store id to "=", the
        // same keyword gotoEnquiry puts on every criterion it builds.
        InputViewBuilder.addKeyWordLimit(inputView, stkIdFieldName, new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView, stkattr1FieldName, new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView, stkattr2FieldName, new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView, stkattr3FieldName, new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView, stkattr4FieldName, new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView, stkattr5FieldName, new String[]{"="});

        InputViewBuilder.addKeyWordLimit(inputView, storeIdFieldName, new String[]{"="});



        // Links cells of the temporary summary block to the trace block.
        InputViewBuilder.setupCellTrigger(inputView, tempStkqtyInfoBlock, traceStkqtyBlock);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return inputView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{stkqtyInfoBlock, tmpGinputBlock, invpostlineBlock, invqtyBlock, forecastBlock, stkmasAltBlock, stkmasRetBlock, traceStkqtyBlock, whsumdtlBlock, invStoreAttrBlock, tempStkqtyInfoBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            inputView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;

    }

    /**
     * Summary block: resolves names for stock and store ids, offers lookup lists for stkId and a
     * cross-organisation store list for storeId, and adds a field calculator to each of twenty
     * quantity fields. StockImageIndicationSwitch is its indication switch.
     */
    private Block createStkqtyInfoBlock() {
        Block block = new Block(StkqtyInfoBean.class, StkqtyInfoBeanBufferingThread.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("atpQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("atdQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("resQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("prQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("boQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("poQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ssQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("resdoQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("locateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("grAllocateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ssAllocateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("woQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("trnQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("iqcQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("pickQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalInQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSellQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOtherinQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOtheroutQty"));
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Posting-line block with name transforms and two system-constant transforms. Each price and
     * value field is tied to a privilege code; several fields share STKVALUE or SRCPRICE, and only
     * trnStkValue needs TRNSTKVALUE.
     */
    private Block createInvpostlineBlock() {
        Block block = new Block(Invpostline.class, InvpostlineBufferingThread.class);
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks._TrueFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("srcPrice", "SRCPRICE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnSrcPrice", "SRCPRICE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("matValue", "STKVALUE");
        securityControl.registerPrivilege("lbValue", "STKVALUE");
        securityControl.registerPrivilege("fohValue", "STKVALUE");
        securityControl.registerPrivilege("vohValue", "STKVALUE");
        securityControl.registerPrivilege("optValue", "STKVALUE");
        securityControl.registerPrivilege("osValue", "STKVALUE");
        securityControl.registerPrivilege("preLbValue", "STKVALUE");
        securityControl.registerPrivilege("preVohValue", "STKVALUE");
        securityControl.registerPrivilege("preOptValue", "STKVALUE");
        securityControl.registerPrivilege("preOsValue", "STKVALUE");
        securityControl.registerPrivilege("preOtherValue", "STKVALUE");
        securityControl.registerPrivilege("preChgValue", "STKVALUE");
        block.setSecurityControl(securityControl);
        return block;
    }

    /**
     * Loaded through InvqtyDBT rather than a buffering thread, with name transforms only; it has
     * no security control or indication switch.
     */
    private Block createInvqtyBlock() {
        Block block = new Block(Invqty.class, InvqtyDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        return block;
    }

    /**
     * Same transforms as the trace block, plus ForecastIndicationSwitch as its indication switch.
     */
    private Block createForecastBlock() {
        Block block = new Block(ForecastBean.class, ForecastBufferingThread.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        block.setIndicationSwitch(new ForecastIndicationSwitch());
        return block;
    }

    /**
     * Trace block over Stkqty rows; its selected row feeds viewSourceStkqtyAction, and the
     * temporary summary block's cell trigger points at it.
     */
    private Block createTraceStkqtyBlock() {
        Block block = new Block(Stkqty.class, TraceStkqtyBufferingThread.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        return block;
    }

    /**
     * Alternative-stock block whose only transform resolves the alternative stock name.
     */
    private Block createStkmasAltBlock() {
        Block block = new Block(StkmasAlt.class, StkmasAltDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());
        return block;
    }

    /**
     * Same pattern as the alternative block, resolving the related stock name through the StkRet
     * transform.
     */
    private Block createStkmasRetBlock() {
        Block block = new Block(StkmasRet.class, StkmasRetDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_StkRetName());
        return block;
    }

    /**
     * Warehouse summary block: resolves warehouse names and four stock-master constants, and
     * guards stkValue with the STKVALUE privilege.
     */
    private Block createWhsumdtlBlock() {
        Block block = new Block(Whsumdtl.class, WhsumdtlDBT.class);
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        block.setSecurityControl(securityControl);
        return block;
    }

    /**
     * Store attribute block with no transforms. Its two value fields are privilege-guarded, and it
     * is shown through DefaultMatrixAdapter.
     */
    private Block createInvStoreAttrBlock() {
        Block block = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        block.setSecurityControl(securityControl);
        block.setMatrixAdapter(new DefaultMatrixAdapter());
        return block;
    }

    /**
     * Same transforms and lookup lists as the summary block, but without calculators or an
     * indication switch.
     */
    private Block createTempStkqtyInfoBlock() {
        Block block = new Block(TempStkqtyInfoBean.class, TempStkqtyInfoBeanBufferingThread.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
        return block;
    }

    /**
     * Reads stkId and stkattr1 to stkattr5 from the source object by bean reflection, builds one
     * "=" criterion per non-empty value, queries the view and stores the same criteria as
     * preloaded. Returns null in every case, including a null source object.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryAC) {
        try {
            Object object = gotoEnquiryAC.getSrcObject();
            if (object == null) {
                return null;
            }
            // describe lists the object's readable properties, so a property the source bean lacks
            // becomes EMPTY instead of a lookup failure. Each value is cast to String; a
            // non-String property throws, which the catch below logs.
            Map meta = PropertyUtils.describe(object);
            String stkId = meta.containsKey(stkIdFieldName) ? (String) PropertyUtils.getProperty(object, stkIdFieldName) : EMPTY;
            String stkattr1 = meta.containsKey(stkattr1FieldName) ? (String) PropertyUtils.getProperty(object, stkattr1FieldName) : EMPTY;
            String stkattr2 = meta.containsKey(stkattr2FieldName) ? (String) PropertyUtils.getProperty(object, stkattr2FieldName) : EMPTY;
            String stkattr3 = meta.containsKey(stkattr3FieldName) ? (String) PropertyUtils.getProperty(object, stkattr3FieldName) : EMPTY;
            String stkattr4 = meta.containsKey(stkattr4FieldName) ? (String) PropertyUtils.getProperty(object, stkattr4FieldName) : EMPTY;
            String stkattr5 = meta.containsKey(stkattr5FieldName) ? (String) PropertyUtils.getProperty(object, stkattr5FieldName) : EMPTY;


            // wildcard attribute values mean no filter on that attribute
            stkattr1 = (ASTERISK.equals(stkattr1) || ASTERIST_MARK.equals(stkattr1) ? EMPTY : stkattr1);
            stkattr2 = (ASTERISK.equals(stkattr2) || ASTERIST_MARK.equals(stkattr2) ? EMPTY : stkattr2);
            stkattr3 = (ASTERISK.equals(stkattr3) || ASTERIST_MARK.equals(stkattr3) ? EMPTY : stkattr3);
            stkattr4 = (ASTERISK.equals(stkattr4) || ASTERIST_MARK.equals(stkattr4) ? EMPTY : stkattr4);
            stkattr5 = (ASTERISK.equals(stkattr5) || ASTERIST_MARK.equals(stkattr5) ? EMPTY : stkattr5);
            System.out.println(stkattr1 + "," + stkattr2 + "," + stkattr3 + "," + stkattr4 + "," + stkattr5);

            // Without a stock id nothing is queried, even when attributes are present; this runs
            // after the wildcard step, so attributes never matter here.
            if (stkId == null || stkId.length() == 0) {
                return null;
            }
            // The stock id criterion is always added; attribute criteria are added only when
            // present.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(stkIdFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(stkId);
            criteriaItems.add(criteriaItem);

            // Example: stkId "A100", stkattr1 "RED" and stkattr2 "*" give two criteria, stkId =
            // A100 and stkattr1 = RED, since "*" was turned into EMPTY above.
            if (stkattr1 != null && stkattr1.length() != 0) {
                criteriaItem = new CriteriaItem(stkattr1FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr1);
                criteriaItems.add(criteriaItem);
            }

            if (stkattr2 != null && stkattr2.length() != 0) {
                criteriaItem = new CriteriaItem(stkattr2FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr2);
                criteriaItems.add(criteriaItem);
            }

            if (stkattr3 != null && stkattr3.length() != 0) {
                criteriaItem = new CriteriaItem(stkattr3FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr3);
                criteriaItems.add(criteriaItem);
            }

            if (stkattr4 != null && stkattr4.length() != 0) {
                criteriaItem = new CriteriaItem(stkattr4FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr4);
                criteriaItems.add(criteriaItem);
            }
            if (stkattr5 != null && stkattr5.length() != 0) {
                criteriaItem = new CriteriaItem(stkattr5FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr5);
                criteriaItems.add(criteriaItem);
            }
            // The query runs first with the built set, and the same set is then registered as the
            // view's preloaded criteria.
            InputViewBuilder.queryWithPreloaded(inputView, criteriaItems);
            InputViewBuilder.setPreloadedCriteriaItems(inputView, criteriaItems);

            criteriaItems.clear();
        } catch (Exception ex) {
            LOG.error("error gotoEnquiry", ex);
        }
        return null;
    }
}
