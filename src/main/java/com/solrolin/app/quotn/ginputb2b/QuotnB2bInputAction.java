/*
 * Drives a goods-input dialog that turns picked stock items, picked sales or purchase history
 * lines, or free-text rows from a transfer dialog into TmpGinputb lines for a destination document
 * bean. The filter block lists stock, and the input block holds the editable lines, with
 * sales-side price fields paired with purchase-side pur* fields. The info blocks show history and
 * price lookups whose rows can overwrite a line through the InputAdapter built in the constructor.
 * applyDefaults fills each new line, and confirmInput or the adapter's customConfirm hands all
 * lines to doConfirmInput, which assigns record keys, pushes the lines remotely and reloads the
 * destination bean. Settings read once in the constructor (GINPUTEXIT, STKNAME, UPDATENAME,
 * DESCCONT, AUTOPURPRICE, DEFQTY) choose between these paths for the life of the instance.
 */
package com.solrolin.app.quotn.ginputb2b;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqquotpur;
import com.bririren.beans.Enqsopur;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hisinv;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisso;
import com.bririren.beans.StkmasGinput;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.InputAction;
import com.bririren.framework.InputAdapter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.quotn.CustomizeXMarginAutomator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements DefaultsApplier so that setupInputBlock can register the action itself as the input
 * block's defaults applier. Every instance field is final and is set in the constructor or its
 * initialiser.
 */
public final class QuotnB2bInputAction extends InputAction implements DefaultsApplier {

    /**
     * In customize mode this returns true without saving anything; the adapter then reports
     * isCustomConfirm as true, and its customConfirm runs doConfirmInput instead. Otherwise the
     * save runs here. doConfirmInput takes the target app code from the field and the destination
     * bean from the value contexts, not from these parameters.
     */
    @Override
    public final boolean confirmInput(
            final String destinationAppCode, final Object destinationBean,
            final List<Object> positiveObjects, final List<Object> negativeObjects) {
        if (isCustomizeInput) {
            return true;
        } else {
            return doConfirmInput(positiveObjects, negativeObjects);
        }
    }

    @Override
    public final Block setupFilterBlock() {
        // Filter rows are StkmasGinput beans. The same action value contexts are added to every
        // block built in this class, so the filter, input and info blocks all read one shared
        // context.
        final Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);
        /*-
         * Add ValueContexts.
         */
        for (final ValueContext valueContexts : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContexts);
        }

        /*-
         * Setup TransformSupports.
         */
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        filterBlock.addTransformSupport(PQMarks.EpOrg_Name());
        filterBlock.addTransformSupport(PQMarks.Stkuom_Name());
        filterBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        filterBlock.addTransformSupport(PQMarks.Stkhs_Name());

        /*-
         * Setup LOVBeans.
         */
        filterBlock.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        // Each registration binds a filter field to a LOV bean. One source can serve several
        // fields: createUserId and lastupdateUserId both use USER, and suomId and uomId both use
        // STKUOM.
        filterBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        filterBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        filterBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        filterBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        filterBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        filterBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        filterBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        filterBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        filterBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        filterBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        filterBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        filterBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        filterBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        filterBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        filterBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        filterBlock.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        filterBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // stkId uses STKMASSALESINPUT, the same source that the input block's stkId lookup and its
        // stkId validator clause are built from.
        filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        /*-
         * Setup ToolTipSwitches.
         */
        filterBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));

        /*-
         * Setup SecurityControl.
         */
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each price field is bound to a privilege code, and one code can govern several fields.
        // listPrice has LISTPRICE to itself, the discount and net price fields share SALEPRICE,
        // stdCost uses COSTPRICE, and all four retail fields share RETAILPRICE.
        securityControl.registerPrivilege(
                "listPrice", "LISTPRICE");
        securityControl.registerPrivilege(
                "discNum", "SALEPRICE");
        securityControl.registerPrivilege(
                "discChr", "SALEPRICE");
        securityControl.registerPrivilege(
                "netPrice", "SALEPRICE");
        securityControl.registerPrivilege(
                "stdCost", "COSTPRICE");
        securityControl.registerPrivilege(
                "retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege(
                "retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege(
                "retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege(
                "retailNetPrice", "RETAILPRICE");
        filterBlock.setSecurityControl(securityControl);

        /*-
         * Setup IndicationSwitches.
         */
        filterBlock.setIndicationSwitch(new StockImageIndicationSwitch(new QuotnB2bInputIndicationSwitch()));

        return filterBlock;
    }

    @Override
    public final Block setupInputBlock() {
        // Input rows are TmpGinputb beans, and no second class is passed, unlike the filter and
        // info blocks.
        final Block inputBlock = new Block(TmpGinputb.class, null);
        final ApplicationHome applicationHome = super.getApplicationHome();

        /*-
         * Add ValueContexts.
         */
        for (final ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }
        /*-
         * Register read-only fieldName.
         */
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinputb.class);
        // Every TmpGinputb property outside the list below is registered read-only, so the list is
        // in effect the set of editable columns. A property added to TmpGinputb later stays
        // read-only until its name is added here.
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            if (!"discChr".equals(fieldName)
                    && !"expDlyDate".equals(fieldName)
                    && !"lineNo".equals(fieldName)
                    && !"lineRef".equals(fieldName)
                    && !"lineType".equals(fieldName)
                    && !"listPrice".equals(fieldName)
                    && !"netPrice".equals(fieldName)
                    && !"stkId".equals(fieldName)
                    && !"name".equals(fieldName)
                    && !"model".equals(fieldName)
                    && !"ref1".equals(fieldName)
                    && !"ref2".equals(fieldName)
                    && !"ref3".equals(fieldName)
                    && !"ref4".equals(fieldName)
                    && !"remark".equals(fieldName)
                    && !"stkQty".equals(fieldName) //按SETTING咽ReadOnlyfieldName
                    && !"storeId".equals(fieldName)
                    && !"taxId".equals(fieldName)
                    && !"taxRate".equals(fieldName)
                    && !"uom".equals(fieldName)
                    && !"uomQty".equals(fieldName)
                    && !"uomRatio".equals(fieldName) //按SETTING咽ReadOnlyfieldName
                    && !"purAccId".equals(fieldName)
                    && !"purCurrId".equals(fieldName)
                    && !"purUomQty".equals(fieldName)
                    && !"purUom".equals(fieldName)
                    && !"purPrice".equals(fieldName)
                    && !"purDiscChr".equals(fieldName)) {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        // Any DISABLEUOMRATIO value other than N locks uomRatio and stkQty, even though the loop
        // above left both editable. A null setting leaves them open.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !NO.equals(disableUomRatio)) {
            inputBlock.registerReadOnlyFieldName("uomRatio");
            inputBlock.registerReadOnlyFieldName("stkQty");
        }
        // Only an STKNAME value of exactly N locks model; a null or any other value keeps it
        // editable.
        if (NO.equals(stkNameSetting)) {
            inputBlock.registerReadOnlyFieldName("model");
        }

        /*-
         * Setup TransformSupports.
         */
        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());

        /*-
         * Setup LOVBeans.
         */
        inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // The purchase-side fields get their own lookups: suppliers for purAccId, currencies for
        // purCurrId and stock units for purUom. The sales uom uses the unit list tied to the stock
        // item.
        inputBlock.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        inputBlock.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        inputBlock.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());

        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        inputBlock.addTransformSupport(PQMarks.Supplier_PurAccName());

        /*-
         * Setup Automators.
         */
        inputBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());

        // From here the automators work on the purchase fields. CustomizePurAccIdAutomator handles
        // the supplier. The currency, price and unit marks are the same ones used above for the
        // sales side, but they are given the pur* field names, so purCurrRate, purDiscNum,
        // purNetPrice, purUomRatio and purStkQty are handled the same way as their sales-side
        // fields.
        inputBlock.addAutomator(new CustomizePurAccIdAutomator());
        inputBlock.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        inputBlock.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));

        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));

        // One CustomizeXMarginAutomator is registered per field name. They cover the three sales
        // price fields and five purchase fields: currency, rate, price, discount and net price.
        inputBlock.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("discChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));


        /*-
         * Setup Validators.
         */
        inputBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        // The supplier and currency checks each match two columns at once: orgId to orgId, and
        // suppId or currId to the line's purAccId or purCurrId.
        inputBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, 2));
        inputBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        /*-
         * Setup ToolTipSwitches.
         */
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        /*-
         * Setup DefaultApplier.
         */
        inputBlock.setDefaultsApplier(this);

        /*-
         * Setup SecurityControl.
         */
        final QuotnB2bInputSecurityControl securityControl = new QuotnB2bInputSecurityControl();
        // Unlike the filter block, the input block uses QuotnB2bInputSecurityControl. It also maps
        // costPrice to COSTPRICE, and pbPrice, purPrice and purNetPrice to PURPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        inputBlock.setSecurityControl(securityControl);

        return inputBlock;
    }

    @Override
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        // LinkedHashMap keeps insertion order, so the put calls below fix the order in which the
        // blocks are returned. The Boolean stored with each block is true only for the five
        // history blocks: Hispo, Hisinv, Hisso, Hisquot and Hisgr.
        final LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();
        Block block;

        block = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
        // Supplier-info prices are all mapped to PURPRICE except minPrice, which has MINPRICE.
        DefaultSecurityControl ppbSecurityControl = new DefaultSecurityControl();
        ppbSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        ppbSecurityControl.registerPrivilege("discNum", "PURPRICE");
        ppbSecurityControl.registerPrivilege("discChr", "PURPRICE");
        ppbSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        ppbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        ppbSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
        block.setSecurityControl(ppbSecurityControl);
        infoBlocks.put(block, false);

        // hisPurSecurityControl and hisSalesSecurityControl are each built once and then shared.
        // The purchase control is held by Hispo and Hisgr; the sales control by Hisinv, Hisso,
        // Hisquot, Enqquotpur and Enqsopur. A change to either control therefore affects every
        // block that holds it.
        DefaultSecurityControl hisPurSecurityControl = new DefaultSecurityControl();
        hisPurSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discNum", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discChr", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisPurSecurityControl.registerPrivilege("pbPrice", "PURPRICE");

        DefaultSecurityControl hisSalesSecurityControl = new DefaultSecurityControl();
        hisSalesSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisSalesSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        hisSalesSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");

        final Block hispoBlock = new Block(Hispo.class, HispoDBT.class);
        hispoBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hispoBlock, true);
        final Block hisinvBlock = new Block(Hisinv.class, HisinvDBT.class);
        hisinvBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisinvBlock, true);
        final Block hissoBlock = new Block(Hisso.class, HissoDBT.class);
        hissoBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hissoBlock, true);
        final Block hisquotBlock = new Block(Hisquot.class, HisquotDBT.class);
        hisquotBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisquotBlock, true);
        // Store stock rows get only the store and attribute name supports and no security control.
        // Like the two price blocks and the enquiry blocks, they are stored with false.
        block = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        infoBlocks.put(block, false);
        // Selling-price fields use SALEPRICE for every price except minPrice, the sales-side
        // counterpart of the supplier-info control.
        block = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
        DefaultSecurityControl spbSecurityControl = new DefaultSecurityControl();
        spbSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        spbSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        spbSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        block.setSecurityControl(spbSecurityControl);
        infoBlocks.put(block, false);
        final Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        hisgrBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hisgrBlock, true);

        // The two enquiry blocks reuse the shared sales-history control and receive none of the
        // loop's transform supports below.
        block = new Block(Enqquotpur.class, EnqquotpurDBT.class);
        block.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(block, false);
        block = new Block(Enqsopur.class, EnqsopurDBT.class);
        block.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(block, false);

        // The switch maps the indexes 0 to 5 onto the history blocks so that one list of transform
        // supports can be added to each. The cases name hisquot, hisso, hisinv, hispo, hisgr and
        // then hisinv again; the default branch is never reached because i stays between 0 and 5.
        for (int i = 0; i <= 5; i++) {
            switch (i) {
                case 0:
                    block = hisquotBlock;
                    break;
                case 1:
                    block = hissoBlock;
                    break;
                case 2:
                    block = hisinvBlock;
                    break;
                case 3:
                    block = hispoBlock;
                    break;
                case 4:
                    block = hisgrBlock;
                    break;
                case 5:
                    block = hisinvBlock;
                    break;
                default:
                    block = hisinvBlock;
            }
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.Storemas_Name());
            block.addTransformSupport(PQMarks.EpUser_Name());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(PQMarks.Trade_Name());
            block.addTransformSupport(PQMarks.StkmasAttr1_Name());
            block.addTransformSupport(PQMarks.StkmasAttr2_Name());
            block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name());

            block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

            block.addTransformSupport(PQMarks.Stkmas_NameLang());

            block.addTransformSupport(PQMarks.EpCity_Name());
            block.addTransformSupport(PQMarks.EpState_Name());
            block.addTransformSupport(PQMarks.EpCountry_Name());
            block.addTransformSupport(PQMarks.EpZone_Name());

            block.addTransformSupport(PQMarks.EpCity_DcityName());
            block.addTransformSupport(PQMarks.EpState_DstateName());
            block.addTransformSupport(PQMarks.EpCountry_DcountryName());
            block.addTransformSupport(PQMarks.EpZone_DzoneName());

            block.addTransformSupport(PQMarks.Mlvessel_Name());
            block.addTransformSupport(PQMarks.Marking_Name());

        }

        // Every info block, including those built outside the loop above, receives the same value
        // contexts. The array's slots are cleared only after all blocks have taken their entries.
        ValueContext[] valueContexts = super.getInputActionValueContexts();
        for (Iterator iter = infoBlocks.keySet().iterator(); iter.hasNext();) {
            block = (Block) iter.next();
            for (ValueContext valueContext : valueContexts) {
                block.addValueContext(valueContext);
            }
        }
        Arrays.fill(valueContexts, null);

        return infoBlocks;
    }

    /**
     * Does nothing. All setup happens in the constructor and in the setup methods.
     */
    @Override
    public final void initialize(final ValueContext[] valueContexts) {
    }

    /**
     * Fills a new input line (applicant, a TmpGinputb) in one of two modes. When picking is false,
     * the line gets fixed blank defaults. When picking is true, it is filled from the picked bean,
     * and the bean's class decides the source. Any exception is caught and logged, so the line
     * keeps whatever was set before the failure and the caller sees no error.
     */
    @Override
    public final void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        try {
            final Object selectedBean = ValueContextUtility.findValueIn(valueContexts, "selectedBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            final Boolean isPicking = (Boolean) ValueContextUtility.findValueIn(valueContexts, "picking", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // Without a destination bean or an application home, nothing is set in either mode.
            if (destinationBean == null || applicationHome == null) {
                return;
            }

            // Blank-line mode: both quantities come from defqty, which is null when DEFQTY is
            // unset or unparseable. Ratios and purchase quantities are one, prices are zero, and
            // both discount pairs take the system default discount. The purchase currency is the
            // organisation's home currency, at rate one.
            if (!isPicking) {
                final TmpGinputb tmpGinputb = (TmpGinputb) applicant;
                final Character lineType = STOCKITEM;
                final BigDecimal uomQty = defqty;
                final BigDecimal uomRatio = ONE;
                final BigDecimal stkQty = defqty;
                final BigDecimal unitWeight = ZERO;
                final String unitWeightUom = KG;
                final BigDecimal volumn = ZERO;
                final BigDecimal listPrice = ZERO;
                final BigDecimal netPrice = ZERO;
                final String discChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();

                tmpGinputb.setLineType(lineType);
                tmpGinputb.setUomQty(uomQty);
                tmpGinputb.setUomRatio(uomRatio);
                tmpGinputb.setStkQty(stkQty);
                tmpGinputb.setUnitWeight(unitWeight);
                tmpGinputb.setUnitWeightUom(KG);
                tmpGinputb.setVolumn(volumn);
                tmpGinputb.setListPrice(listPrice);
                tmpGinputb.setNetPrice(netPrice);
                tmpGinputb.setDiscChr(discChr);
                tmpGinputb.setDiscNum(discNum);
                tmpGinputb.setNetPrice(netPrice);
                tmpGinputb.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                tmpGinputb.setPurCurrRate(ONE);
                tmpGinputb.setPurStkQty(ONE);
                tmpGinputb.setPurUomQty(ONE);
                tmpGinputb.setPurUomRatio(ONE);
                tmpGinputb.setPurPrice(ZERO);
                tmpGinputb.setPurNetPrice(ZERO);
                tmpGinputb.setPurDiscChr(discChr);
                tmpGinputb.setPurDiscNum(discNum);
                return;
            }

            // In picking mode, a missing selection leaves the line untouched.
            if (selectedBean == null) {
                return;
            }

            final int pickType;
            // The picked bean's class chooses the source. StkmasGinput means the stock master;
            // Hisquot, Hisso or Hisinv means a sales history line; Hispo or Hisgr means a purchase
            // history line. Any other class, such as the enquiry or store stock beans, sets
            // nothing.
            if (selectedBean instanceof StkmasGinput) {
                pickType = PICK_STKMAS;
            } else if (selectedBean instanceof Hisquot
                    || selectedBean instanceof Hisso || selectedBean instanceof Hisinv) {
                pickType = PICK_SALES;
            } else if (selectedBean instanceof Hispo || selectedBean instanceof Hisgr) {
                pickType = PICK_PURCHASE;
            } else {
                return;
            }
            // describe yields a map of the picked bean's properties. It is used only to test which
            // stkattr properties the bean has.
            final Map meta = PropertyUtils.describe(selectedBean);
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

            final String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
            final String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
            final String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            // uomQty is defqty for every pick type; it is never the quantity on the picked line.
            final BigDecimal uomQty = defqty;

            // Looks up the stock master by stkId, and an empty result gives null. The stock-master
            // pick stops on null, while the two history picks carry on and fall back to the bean's
            // own values or to null.
            final List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            final Stkmas stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);
            // Each attribute id comes from the picked bean when the bean has that property, else
            // from the stock master, else null. Example: a Hisso line with stkattr1Id A gives A
            // even if the master holds B. A bean without the property and with no master row gives
            // null.
            final String stkattr1Id = meta.containsKey(PROPERTY_STKATTR1_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID) : stkmas == null ? null : stkmas.getStkattr1Id();
            final String stkattr2Id = meta.containsKey(PROPERTY_STKATTR2_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID) : stkmas == null ? null : stkmas.getStkattr2Id();
            final String stkattr3Id = meta.containsKey(PROPERTY_STKATTR3_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID) : stkmas == null ? null : stkmas.getStkattr3Id();
            final String stkattr4Id = meta.containsKey(PROPERTY_STKATTR4_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID) : stkmas == null ? null : stkmas.getStkattr4Id();
            final String stkattr5Id = meta.containsKey(PROPERTY_STKATTR5_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID) : stkmas == null ? null : stkmas.getStkattr5Id();

            String storeId = null;
            String uom = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;
            BigDecimal listPrice = null;
            BigDecimal discNum = null;
            String discChr = null;
            BigDecimal netPrice = null;
            BigDecimal minPrice = null;
            String pbCode = null;
            BigDecimal pbPrice = null;
            String pbRemark = null;

            // Sales history: the store, unit, ratio and all sales prices are taken straight from
            // the picked line. minPrice is set to zero and pbRemark is cleared.
            if (pickType == PICK_SALES) {
                storeId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                minPrice = BigDecimal.ZERO;
                pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_PB_CODE);
                pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_PB_PRICE);
                pbRemark = null;
            } else if (pickType == PICK_PURCHASE) {
                // Purchase history: the store and unit come from the picked line. The sales prices
                // are recalculated by EpSalespbutl.getSellingPrice from the header's customer,
                // currency, rate, employee and sale type, together with the line's unit and the
                // default quantity.
                final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                final String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                final String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);
                storeId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHome.getOrgId(), applicationHome.getLocId(),
                        empId, custId, docDate, saletypeId,
                        currId, currRate, lineType + "", stkId, null, null, null, null, null,
                        uomQty, uom, uomRatio, stkQty, true);
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
                pbRemark = sellingPriceBean.getPbItemRemark();
                BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new Character('S'));
            } else {
                // Stock-master pick: without a master row, nothing is set on the line.
                if (stkmas == null) {
                    return;
                }
                final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                final String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                final String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);
                // The store is the default for this item and customer. The sales unit is the
                // master's suomId when it is non-empty, else the picked bean's uomId, and the
                // ratio converts uomId to that unit. Example: uomId PCS with suomId BOX gives uom
                // BOX and the PCS-to-BOX ratio; an empty suomId gives uom PCS.
                storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, custId);
                final String suomId = stkmas == null ? null : stkmas.getSuomId();
                uom = suomId == null || suomId.length() == 0 ? uomId : suomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHome.getOrgId(), applicationHome.getLocId(),
                        empId, custId, docDate, saletypeId,
                        currId, currRate, lineType + "", stkId, null, null, null, null, null,
                        uomQty, uom, uomRatio, stkQty, true);
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
                pbRemark = sellingPriceBean.getPbItemRemark();
                BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new Character('S'));
            }

            ((TmpGinputb) applicant).setPluId(BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, stkattr1Id, stkattr2Id, stkattr3Id, stkattr4Id, stkattr5Id, null));
            ((TmpGinputb) applicant).setStkId(stkId);
            ((TmpGinputb) applicant).setLineType(lineType.charAt(0));
            ((TmpGinputb) applicant).setName(BeanUtils.getProperty(selectedBean, PROPERTY_NAME));
            ((TmpGinputb) applicant).setModel(BeanUtils.getProperty(selectedBean, PROPERTY_MODEL));
            ((TmpGinputb) applicant).setUomQty(uomQty);
            ((TmpGinputb) applicant).setUom(uom);
            ((TmpGinputb) applicant).setUomRatio(uomRatio);
            ((TmpGinputb) applicant).setStkQty(stkQty);
            ((TmpGinputb) applicant).setUomId(uomId);
            ((TmpGinputb) applicant).setStoreId(storeId);
            ((TmpGinputb) applicant).setListPrice(listPrice);
            ((TmpGinputb) applicant).setDiscChr(discChr);
            ((TmpGinputb) applicant).setDiscNum(discNum);
            ((TmpGinputb) applicant).setNetPrice(netPrice);
            ((TmpGinputb) applicant).setMinPrice(minPrice);
            ((TmpGinputb) applicant).setPbCode(pbCode);
            ((TmpGinputb) applicant).setPbPrice(pbPrice);
            ((TmpGinputb) applicant).setPbRemark(pbRemark);
            ((TmpGinputb) applicant).setStkattr1Id(stkattr1Id);
            ((TmpGinputb) applicant).setStkattr2Id(stkattr2Id);
            ((TmpGinputb) applicant).setStkattr3Id(stkattr3Id);
            ((TmpGinputb) applicant).setStkattr4Id(stkattr4Id);
            ((TmpGinputb) applicant).setStkattr5Id(stkattr5Id);
            // The fields above are set for all three pick types, and lineType takes the first
            // character of the bean's line type string. The remark is copied from lineRemark only
            // for history picks; a stock-master pick leaves the remark as it was.
            if (pickType == PICK_SALES || pickType == PICK_PURCHASE) {
                ((TmpGinputb) applicant).setRemark(BeanUtils.getProperty(selectedBean, PROPERTY_LINE_REMARK));
            }

            // Purchase history keeps the supplier, currency, rate and purchase prices of the
            // picked line. Its unit becomes purUom, and purUomRatio converts uomId to that unit.
            if (pickType == PICK_PURCHASE) {
                final String puomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                final BigDecimal purUomQty = uomQty;
                final BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puomId);
                final BigDecimal purStkQty = Calculator.getStkQty(uomQty, purUomRatio, stkId);
                ((TmpGinputb) applicant).setPurUomQty(purUomQty);
                ((TmpGinputb) applicant).setPurUom(puomId);
                ((TmpGinputb) applicant).setPurUomRatio(purUomRatio);
                ((TmpGinputb) applicant).setPurStkQty(purStkQty);
                ((TmpGinputb) applicant).setPurUomId(uomId);
                ((TmpGinputb) applicant).setPurAccId(BeanUtils.getProperty(selectedBean, PROPERTY_SUPP_ID));
                ((TmpGinputb) applicant).setPurCurrId(BeanUtils.getProperty(selectedBean, PROPERTY_CURR_ID));
                ((TmpGinputb) applicant).setPurCurrRate((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_CURR_RATE));
                ((TmpGinputb) applicant).setPurPrice((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE));
                ((TmpGinputb) applicant).setPurNetPrice((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE));
                ((TmpGinputb) applicant).setPurDiscChr((String) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_CHR));
                ((TmpGinputb) applicant).setPurDiscNum((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM));
            } else {
                // For the other picks, the purchase unit is the master's puomId, falling back to
                // uomId when that is null or empty. GetSuppInfo then looks up a supplier price for
                // the document date.
                final String puomId = stkmas == null ? null : stkmas.getPuomId();
                final String actualPuomId = puomId == null || puomId.length() == 0 ? uomId : puomId;
                final BigDecimal purUomQty = uomQty;
                final BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, actualPuomId);
                final BigDecimal purStkQty = Calculator.getStkQty(uomQty, purUomRatio, stkId);
                final SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(
                        applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), docDate,
                        stkId, null, null, null, null, null, purUomQty, purUomRatio, purStkQty, true);
                ((TmpGinputb) applicant).setPurUomQty(purUomQty);
                ((TmpGinputb) applicant).setPurUom(actualPuomId);
                ((TmpGinputb) applicant).setPurUomRatio(purUomRatio);
                ((TmpGinputb) applicant).setPurStkQty(purStkQty);
                ((TmpGinputb) applicant).setPurUomId(uomId);
                // When no supplier is found, the supplier and currency are cleared and the rate is
                // set to one. The purchase price is zero when AUTOPURPRICE is N; otherwise it is
                // the item's standard cost, used for both list and net price. When a supplier is
                // found, its currency is rated for the document date.
                if (suppInfoBean == null) {
                    ((TmpGinputb) applicant).setPurAccId(null);
                    ((TmpGinputb) applicant).setPurCurrId(null);
                    ((TmpGinputb) applicant).setPurCurrRate(BigDecimal.ONE);
                    if (NO.equals(autoPurPriceSetting)) {
                        ((TmpGinputb) applicant).setPurPrice(BigDecimal.ZERO);
                        ((TmpGinputb) applicant).setPurNetPrice(BigDecimal.ZERO);
                    } else {
                        final BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(applicationHome.getOrgId(), applicationHome.getLocId(), stkId);
                        ((TmpGinputb) applicant).setPurPrice(stdCost);
                        ((TmpGinputb) applicant).setPurNetPrice(stdCost);
                    }
                    ((TmpGinputb) applicant).setPurDiscChr(EpbCommonSysUtility.getDefDiscChr());
                    ((TmpGinputb) applicant).setPurDiscNum(EpbCommonSysUtility.getDefDiscNum());
                } else {
                    ((TmpGinputb) applicant).setPurAccId(suppInfoBean.getSuppId());
                    ((TmpGinputb) applicant).setPurCurrId(suppInfoBean.getCurrId());
                    ((TmpGinputb) applicant).setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), docDate, ENQKEY));
                    ((TmpGinputb) applicant).setPurPrice(suppInfoBean.getListPrice());
                    ((TmpGinputb) applicant).setPurNetPrice(suppInfoBean.getNetPrice());
                    ((TmpGinputb) applicant).setPurDiscChr(suppInfoBean.getDiscChr());
                    ((TmpGinputb) applicant).setPurDiscNum(suppInfoBean.getDiscNum());
                }
            }
        } catch (final Throwable throwable) {
            // This catch covers every failure in the method, including the casts of applicant and
            // any missing property on the picked or destination bean.
            LOG.error("error applying defaults", throwable);
        }
    }

    /**
     * Preloads the stkId and name criteria with the LIKE keyword. Because they are held in a
     * HashSet, the two items have no defined order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem item;

        item = new CriteriaItem("stkId", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);

        item = new CriteriaItem("name", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);

        return preloadedCriteriaItems;
    }

    /**
     * Does nothing. The value context arrays used elsewhere are cleared where they are read.
     */
    @Override
    public final void cleanup() {
    }

    /**
     * Sets the action's display name from the quotn bundle and installs the adapter. The
     * constructor calls this only after inputAdapter has been assigned.
     */
    private void postInit() {
        putValue(javax.swing.Action.NAME, bundle.getString("ACTION_GINPUTB"));
        this.setInputAdapter(inputAdapter);
    }
    private final static Log LOG = LogFactory.getLog(QuotnB2bInputAction.class);
    /**
     * The property name that PropertyUtils.describe reports for getClass. Both copy loops in
     * doConfirmInput skip it.
     */
    private final static String SKIPPING_PROPERTY = "class";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_CUST_ID = "custId";
    private final static String PROPERTY_SUPP_ID = "suppId";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_CURR_RATE = "currRate";
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_EMP_ID = "empId";
    private final static String PROPERTY_SALETYPE_ID = "saletypeId";
    private final static String PROPERTY_UOM_ID = "uomId";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_LINE_TYPE = "lineType";
    private final static String PROPERTY_NAME = "name";
    private final static String PROPERTY_MODEL = "model";
    private final static String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private final static String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private final static String PROPERTY_STKATTR3_ID = "stkattr3Id";
    private final static String PROPERTY_STKATTR4_ID = "stkattr4Id";
    private final static String PROPERTY_STKATTR5_ID = "stkattr5Id";
    private final static String PROPERTY_UOM = "uom";
    private final static String PROPERTY_UOM_RATIO = "uomRatio";
    private final static String PROPERTY_STORE_ID = "storeId";
    private final static String PROPERTY_LIST_PRICE = "listPrice";
    private final static String PROPERTY_DISC_CHR = "discChr";
    private final static String PROPERTY_DISC_NUM = "discNum";
    private final static String PROPERTY_NET_PRICE = "netPrice";
    private final static String PROPERTY_PB_CODE = "pbCode";
    private final static String PROPERTY_PB_PRICE = "pbPrice";
    private final static String PROPERTY_LINE_REMARK = "lineRemark";
    /**
     * PURCHASE is the code passed to getCurrRate when purchase currencies are rated. ENQKEY holds
     * the same letter and is passed by applyDefaults.
     */
    private final static Character PURCHASE = new Character('P');
    /**
     * STOCKITEM is the line type given to a blank line.
     */
    private final static Character STOCKITEM = new Character('S');
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static BigDecimal ONE = BigDecimal.ONE;
    private final static String KG = "Kg";

    /**
     * Overwriting is offered only for supplier info, the five history blocks and selling prices.
     * Store stock, enquiry and other blocks, and a null block, return false.
     */
    private boolean doIsOverwriteValuesSupported(final Block infoBlock) {
        if (infoBlock == null) {
            return false;
        } else if (SuppInfoBean.class == infoBlock.getTemplateClass()
                || Hisgr.class == infoBlock.getTemplateClass()
                || Hispo.class == infoBlock.getTemplateClass()
                || Hisinv.class == infoBlock.getTemplateClass()
                || Hisso.class == infoBlock.getTemplateClass()
                || Hisquot.class == infoBlock.getTemplateClass()
                || SellingPriceBean.class == infoBlock.getTemplateClass()) {
            return true;
        } else {
            return false;
        }
    }

    private void doOverwriteValues(
            final Object inputBlockBeanCopy, final Object infoBlockBeanCopy) {
        // The sources split in two groups. Supplier info and purchase history rewrite only the
        // purchase fields; sales history and selling prices rewrite only the sales fields, so one
        // pick never changes the other side. Any other pair of beans changes nothing.
        final ApplicationHome applicationHome = super.getApplicationHome();

        /*-
         * Overwrite value(s).
         */
        if (inputBlockBeanCopy instanceof TmpGinputb && infoBlockBeanCopy != null) {
            final TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;
            if (infoBlockBeanCopy instanceof SuppInfoBean) {
                final SuppInfoBean suppInfoBean = (SuppInfoBean) infoBlockBeanCopy;
                tmpGinputb.setPurAccId(suppInfoBean.getSuppId());
                tmpGinputb.setPurCurrId(suppInfoBean.getCurrId());
                // Purchase currency rates here are looked up for today's date, not for the
                // document date used in applyDefaults. purDiscNum is set to null rather than
                // copied.
                tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), new Date(), PURCHASE));
                tmpGinputb.setPurPrice(suppInfoBean.getListPrice());
                tmpGinputb.setPurDiscChr(suppInfoBean.getDiscChr());
                tmpGinputb.setPurDiscNum(null);
                tmpGinputb.setPurNetPrice(suppInfoBean.getNetPrice());
            } else if (infoBlockBeanCopy instanceof Hisgr) {
                final Hisgr hisgr = (Hisgr) infoBlockBeanCopy;
                tmpGinputb.setPurAccId(hisgr.getSuppId());
                tmpGinputb.setPurCurrId(hisgr.getCurrId());
                tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), hisgr.getCurrId(), new Date(), PURCHASE));
                tmpGinputb.setPurPrice(hisgr.getListPrice());
                tmpGinputb.setPurDiscChr(hisgr.getDiscChr());
                tmpGinputb.setPurDiscNum(null);
                tmpGinputb.setPurNetPrice(hisgr.getNetPrice());
                // UPDATENAME Y copies the name, model and remark. Failing that, DESCCONT Y copies
                // only the name, and only when the history line type is N.
                if (YES.equals(updateNameSetting)) {
                    tmpGinputb.setName(hisgr.getName());
                    tmpGinputb.setModel(hisgr.getModel());
                    tmpGinputb.setRemark(hisgr.getLineRemark());
                } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hisgr.getLineType())) {
                    tmpGinputb.setName(hisgr.getName());
                }
            } else if (infoBlockBeanCopy instanceof Hispo) {
                final Hispo hispo = (Hispo) infoBlockBeanCopy;
                tmpGinputb.setPurAccId(hispo.getSuppId());
                tmpGinputb.setPurCurrId(hispo.getCurrId());
                tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), hispo.getCurrId(), new Date(), PURCHASE));
                tmpGinputb.setPurPrice(hispo.getListPrice());
                tmpGinputb.setPurDiscChr(hispo.getDiscChr());
                tmpGinputb.setPurDiscNum(null);
                tmpGinputb.setPurNetPrice(hispo.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    tmpGinputb.setName(hispo.getName());
                    tmpGinputb.setModel(hispo.getModel());
                    tmpGinputb.setRemark(hispo.getLineRemark());
                } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hispo.getLineType())) {
                    tmpGinputb.setName(hispo.getName());
                }
            } else if (infoBlockBeanCopy instanceof Hisinv) {
                final Hisinv hisinv = (Hisinv) infoBlockBeanCopy;
                tmpGinputb.setListPrice(hisinv.getListPrice());
                tmpGinputb.setDiscChr(hisinv.getDiscChr());
                tmpGinputb.setDiscNum(hisinv.getDiscNum());
                tmpGinputb.setNetPrice(hisinv.getNetPrice());
                // The sales-history branches set pbCode to a fixed prefix plus the document id, so
                // docId 123 gives INVN123, SON123 or QUOTN123. pbPrice takes the line's net price.
                tmpGinputb.setPbCode("INVN" + hisinv.getDocId());
                tmpGinputb.setPbPrice(hisinv.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    tmpGinputb.setName(hisinv.getName());
                    tmpGinputb.setModel(hisinv.getModel());
                    tmpGinputb.setRemark(hisinv.getLineRemark());
                }
            } else if (infoBlockBeanCopy instanceof Hisso) {
                final Hisso hisso = (Hisso) infoBlockBeanCopy;
                tmpGinputb.setListPrice(hisso.getListPrice());
                tmpGinputb.setDiscChr(hisso.getDiscChr());
                tmpGinputb.setDiscNum(hisso.getDiscNum());
                tmpGinputb.setNetPrice(hisso.getNetPrice());
                tmpGinputb.setPbCode("SON" + hisso.getDocId());
                tmpGinputb.setPbPrice(hisso.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    tmpGinputb.setName(hisso.getName());
                    tmpGinputb.setModel(hisso.getModel());
                    tmpGinputb.setRemark(hisso.getLineRemark());
                }
            } else if (infoBlockBeanCopy instanceof Hisquot) {
                final Hisquot hisquot = (Hisquot) infoBlockBeanCopy;
                tmpGinputb.setListPrice(hisquot.getListPrice());
                tmpGinputb.setDiscChr(hisquot.getDiscChr());
                tmpGinputb.setDiscNum(hisquot.getDiscNum());
                tmpGinputb.setNetPrice(hisquot.getNetPrice());
                tmpGinputb.setPbCode("QUOTN" + hisquot.getDocId());
                tmpGinputb.setPbPrice(hisquot.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    tmpGinputb.setName(hisquot.getName());
                    tmpGinputb.setModel(hisquot.getModel());
                    tmpGinputb.setRemark(hisquot.getLineRemark());
                }
            } else if (infoBlockBeanCopy instanceof SellingPriceBean) {
                // Selling price is the only source that also sets minPrice. It copies pbCode and
                // pbPrice as given rather than building them.
                final SellingPriceBean sellingPriceBean = (SellingPriceBean) infoBlockBeanCopy;
                tmpGinputb.setListPrice(sellingPriceBean.getListPrice());
                tmpGinputb.setDiscChr(sellingPriceBean.getDiscChr());
                tmpGinputb.setDiscNum(sellingPriceBean.getDiscNum());
                tmpGinputb.setNetPrice(sellingPriceBean.getNetPrice());
                tmpGinputb.setMinPrice(sellingPriceBean.getMinPrice());
                tmpGinputb.setPbCode(sellingPriceBean.getPbCode());
                tmpGinputb.setPbPrice(sellingPriceBean.getPbPrice());
            }
        }
    }

    /**
     * Builds free-text lines from the transfer dialog. Returns null when there is no destination
     * bean or anything throws, and an empty list when the dialog is cancelled or nothing is
     * checked. Otherwise it returns one TmpGinputb per checked row whose NAME is not blank.
     */
    private List<Object> doCreateCustomInsertObjects() {
        try {
            /*-
             * Get ApplicationHome and ValueContext(s).
             */
            final ApplicationHome applicationHome = super.getApplicationHome();
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (destinationBean == null) {
                return null;
            }

            /*-
             * Setup values to be checked for coping.
             */
            final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            // The context slots are cleared only after destinationBean has been found; the header
            // values are then read from the bean reference already held.
            Arrays.fill(valueContexts, null);

            /*-
             * Launch dialog.
             */
            final List<Object> customInsertObjects = new ArrayList<Object>();
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            // The same dialog class serves doCustomUpdate, which passes ACTION_REFRESHPRICE
            // instead.
            parameters.put("ACTION_TYPE", ACTION_TRANSFER);
            final GINPUTBTransferDialog transferDialog
                    = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            transferDialog.setVisible(true);
            // The dialog's results are read as soon as setVisible returns.
            if (transferDialog.isCancelled() || transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                return customInsertObjects;
            }

            for (final Map<String, Object> columnToValueMapping : transferDialog.getCheckedColumnToValueMapping()) {
                final String stkName = columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME");
                // Numeric cells may be strings with thousands separators, so commas are stripped
                // before parsing: 1,234.50 becomes 1234.50. A missing cell gives zero. A cell that
                // still fails to parse ends the whole insert with null through the outer catch.
                final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                final BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                final BigDecimal discNum = columnToValueMapping.get("DISC_NUM") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""));
                final String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String) columnToValueMapping.get("DISC_CHR");
                final String purAccId = columnToValueMapping.get("PUR_ACC_ID") == null ? null : (String) columnToValueMapping.get("PUR_ACC_ID");
                // A missing purchase currency falls back to the home currency of the home
                // organisation.
                final String purCurrId = columnToValueMapping.get("PUR_CURR_ID") == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : (String) columnToValueMapping.get("PUR_CURR_ID");
                final BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", ""));
                final BigDecimal purDiscNum = columnToValueMapping.get("PUR_DISC_NUM") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", ""));
                final BigDecimal purNetPrice = columnToValueMapping.get("PUR_NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", ""));
                final BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", ""));
                final String purUom = columnToValueMapping.get("PUR_UOM") == null ? null : (String) columnToValueMapping.get("PUR_UOM");
                final String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") == null ? null : (String) columnToValueMapping.get("PUR_DISC_CHR");
                final String uomId = columnToValueMapping.get("UOM_ID") == null ? null : (String) columnToValueMapping.get("UOM_ID");
                // Rows with a null or blank NAME are skipped, so the number of checked rows and
                // the number of returned lines can differ.
                if (stkName == null || "".equals(stkName.trim())) {
                    continue;
                }

                /*-
                 * Instantiate TmpGinputb.
                 */
                final TmpGinputb tmpGinputb = new TmpGinputb();
                // Each line gets non-stock code M and no PLU or stock id. An empty stkId is what
                // doIsCustomUpdateApplicable later tests for.
                tmpGinputb.setLineType(NONSTOCK);
                tmpGinputb.setPluId(null);
                tmpGinputb.setStkId(null);
                tmpGinputb.setName(stkName);
                tmpGinputb.setModel(columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL"));
                tmpGinputb.setUomQty(BigDecimal.ONE);
                tmpGinputb.setUom(columnToValueMapping.get("UOM") == null ? null : (String) columnToValueMapping.get("UOM"));
                tmpGinputb.setUomRatio(columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")));
                tmpGinputb.setStkQty(BigDecimal.ONE);
                tmpGinputb.setUomId(uomId);
                tmpGinputb.setListPrice(listPrice);
                tmpGinputb.setNetPrice(netPrice);
                tmpGinputb.setDiscChr(discChr);
                tmpGinputb.setDiscNum(discNum);
                tmpGinputb.setVolumn(columnToValueMapping.get("VOLUMN") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", "")));
                tmpGinputb.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", "")));
                tmpGinputb.setUnitWeightUom(columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? null : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString());
                tmpGinputb.setPurStkQty(BigDecimal.ONE);
                tmpGinputb.setPurUom(purUom);
                tmpGinputb.setPurUomId(uomId);
                tmpGinputb.setPurUomRatio(purUomRatio);
                // purUomQty is one divided by purUomRatio to nine places, rounded down: a ratio of
                // 12 gives 0.083333333. A ratio of zero throws ArithmeticException and ends the
                // insert with null.
                tmpGinputb.setPurUomQty(BigDecimal.ONE.divide(purUomRatio,9,BigDecimal.ROUND_DOWN));
                tmpGinputb.setPurAccId(purAccId);
                tmpGinputb.setPurCurrId(purCurrId);
                // Unlike doOverwriteValues, the purchase rate here uses the document date.
                tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                tmpGinputb.setPurPrice(purPrice);
                tmpGinputb.setPurDiscChr(purDiscChr);
                tmpGinputb.setPurDiscNum(purDiscNum);
                tmpGinputb.setPurNetPrice(purNetPrice);
                // The store is the location's default store, not a per-item or per-customer
                // default as in applyDefaults.
                tmpGinputb.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
                customInsertObjects.add(tmpGinputb);
            }

            /*-
             * Add to insertObjects.
             */
            return customInsertObjects;
        } catch (final Throwable throwable) {
            LOG.error("error inserting", throwable);
            return null;
        }
    }

    /**
     * Custom update applies only to TmpGinputb lines whose stkId is null or empty, such as the
     * free-text lines built by doCreateCustomInsertObjects. Any other object returns false.
     */
    private boolean doIsCustomUpdateApplicable(final Object inputBlockBeanCopy) {
        if (inputBlockBeanCopy instanceof TmpGinputb) {
            final TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;
            final String stkId = tmpGinputb.getStkId();
            return stkId == null || stkId.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Refreshes the prices of one free-text line from the transfer dialog opened in
     * ACTION_REFRESHPRICE mode. Errors are logged, and the line keeps whatever had been set before
     * the failing step.
     */
    private void doCustomUpdate(final Object inputBlockBeanCopy) {
        try {
            if (!(inputBlockBeanCopy instanceof TmpGinputb)) {
                return;
            }

            /*-
             * Get ApplicationHome and ValueContext(s).
             */
            final ApplicationHome applicationHome = super.getApplicationHome();
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // With no destination bean the dialog is never shown.
            if (destinationBean == null) {
                return;
            }

            /*-
             * Setup values to be checked for updating values.
             */
            final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            Arrays.fill(valueContexts, null);

            /*-
             * Launch dialog.
             */
            final TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;
            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            parameters.put("ACTION_TYPE", ACTION_REFRESHPRICE);
            final GINPUTBTransferDialog transferDialog
                    = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            transferDialog.setVisible(true);
            if (transferDialog.isCancelled() || transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                return;
            }

            /*-
             * Update tmpGinputb.
             */
            //每次只取一条
            final Map<String, Object> lastColumnToValueMapping = transferDialog.getCheckedColumnToValueMapping().get(transferDialog.getCheckedColumnToValueMapping().size() - 1);

            // Only the last checked row is used when several are checked. A line with a null
            // recKey is left unchanged.
            final BigDecimal recKey = tmpGinputb.getRecKey();
            if (recKey != null) {
                final BigDecimal listPrice = lastColumnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                final BigDecimal netPrice = lastColumnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                // Unlike insertion, a missing discount here falls back to the system default
                // discount instead of zero or null.
                final BigDecimal discNum = lastColumnToValueMapping.get("DISC_NUM") == null ? EpbCommonSysUtility.getDefDiscNum() : new BigDecimal(lastColumnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""));
                final String discChr = lastColumnToValueMapping.get("DISC_CHR") == null ? EpbCommonSysUtility.getDefDiscChr() : lastColumnToValueMapping.get("DISC_CHR").toString();
                final String purAccId = lastColumnToValueMapping.get("PUR_ACC_ID") == null ? null : (String) lastColumnToValueMapping.get("PUR_ACC_ID");
                final String purCurrId = lastColumnToValueMapping.get("PUR_CURR_ID") == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : (String) lastColumnToValueMapping.get("PUR_CURR_ID");
                final BigDecimal purPrice = lastColumnToValueMapping.get("PUR_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", ""));
                final BigDecimal purDiscNum = lastColumnToValueMapping.get("PUR_DISC_NUM") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", ""));
                final BigDecimal purNetPrice = lastColumnToValueMapping.get("PUR_NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", ""));
                final String purDiscChr = lastColumnToValueMapping.get("PUR_DISC_CHR") == null ? null : (String) lastColumnToValueMapping.get("PUR_DISC_CHR");

                tmpGinputb.setListPrice(listPrice);
                tmpGinputb.setDiscChr(discChr);
                tmpGinputb.setDiscNum(discNum);
                tmpGinputb.setNetPrice(netPrice);
                // Sales prices are always overwritten. The purchase fields change only when the
                // row names a supplier, so a row without PUR_ACC_ID keeps the line's current
                // purchase data.
                if (purAccId != null && purAccId.length() != 0) {
                    tmpGinputb.setPurAccId(purAccId);
                    tmpGinputb.setPurCurrId(purCurrId);
                    tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                    tmpGinputb.setPurPrice(purPrice);
                    tmpGinputb.setPurDiscChr(purDiscChr);
                    tmpGinputb.setPurDiscNum(purDiscNum);
                    tmpGinputb.setPurNetPrice(purNetPrice);
                }
            }
        } catch (final Throwable throwable) {
            LOG.error("error updating", throwable);
        }
    }
    /**
     * Default quantity from DEFQTY, assigned last in the constructor. It is null when the setting
     * is missing, empty or not a number, and new lines then start with a null quantity.
     */
    private final BigDecimal defqty;

    private BigDecimal getDefQty() {
        try {
            String str;
            final ApplicationHome applicationHome = super.getApplicationHome();
            // A value that is not a number makes the BigDecimal constructor throw, and the catch
            // below turns that into null.
            if ((str = BusinessUtility.getAppSetting(applicationHome, "DEFQTY")) == null || str.length() == 0) {
                return null;
            }
            return new BigDecimal(str);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Asks the web service for a batch of record keys. It shows a message and returns null when
     * the service gives no answer or a message id other than OK. Any exception is logged, shown
     * and returned as null. Callers compare the size of the list with the number they asked for.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            final ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            } else {
                return returnValueManager.getManyRecKey();
            }
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * True when GINPUTEXIT is Y. It selects the customize branch in doConfirmInput and moves
     * saving from confirmInput to the adapter's customConfirm.
     */
    private final boolean isCustomizeInput;
    private final String destinationAppCode;
    /**
     * Template class of the client's recovering sample block. Its simple name gives the line table
     * that doConfirmInput reads back after a customize save.
     */
    private final Class templateClass;
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getLibBundleControl());

    private static final String YES = "Y";
    private static final String NO = "N";
    private final static String SELECT_FROM = "SELECT * FROM ";
    private final static String WHERE = " WHERE ";
    private final static String EQUAL = " = ";
    private final static String CONNECTOR = " - ";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * Pick types, set in applyDefaults from the picked bean's class.
     */
    private static final int PICK_STKMAS = 0;
    private static final int PICK_SALES = 1;
    private static final int PICK_PURCHASE = 2;
    /**
     * Values for the ACTION_TYPE parameter of GINPUTBTransferDialog.
     */
    public static final int ACTION_REFRESHPRICE = 0;
    public static final int ACTION_TRANSFER = 1;
    private final static String OK = "OK";
    /**
     * NONSTOCKWITHCODE is compared with history line types in doOverwriteValues; NONSTOCK is given
     * to free-text lines.
     */
    private final static Character NONSTOCKWITHCODE = new Character('N');
    private final static Character NONSTOCK = new Character('M');
    private final static Character ENQKEY = new Character('P');
    /**
     * Application settings read once in the constructor and compared with Y or N.
     */
    private final String stkNameSetting;
    private final String updateNameSetting;
    private final String desccontSetting;
    private final String autoPurPriceSetting;

    /**
     * The super call comes first because the settings and defqty below read the application home
     * it supplies. Settings are read only here, so a later change takes effect only in a new
     * instance.
     */
    public QuotnB2bInputAction(
            final View clientDocumentView,
            final Block clientRecoveringSampleBlock,
            final Properties clientConfig,
            final String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        this.destinationAppCode = destinationAppCode;
        this.templateClass = clientRecoveringSampleBlock.getTemplateClass();
        // Only exactly Y enables customize mode; a null setting leaves it off.
        this.isCustomizeInput = YES.equals(BusinessUtility.getSetting("GINPUTEXIT"));

        final ApplicationHome applicationHome = super.getApplicationHome();
        stkNameSetting = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        updateNameSetting = BusinessUtility.getAppSetting(applicationHome, "UPDATENAME");
        desccontSetting = BusinessUtility.getAppSetting(applicationHome, "DESCCONT");
        // AUTOPURPRICE is read with the app code, location and organisation passed separately,
        // while the other three settings are read through the application home.
        autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");
        // The adapter hands each hook to a private method. Custom insert and custom update are
        // always reported as supported, and custom confirm follows isCustomizeInput.
        inputAdapter = new InputAdapter() {
            @Override
            public boolean isOverwriteValuesSupported(final Block infoBlock) {
                return doIsOverwriteValuesSupported(infoBlock);
            }

            @Override
            public void overwriteValues(
                    final Object inputBlockBeanCopy, final Object infoBlockBeanCopy) {
                doOverwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            }

            @Override
            public boolean isCustomInsertSupported() {
                return true;
            }

            @Override
            public List<Object> createCustomInsertObjects() {
                return doCreateCustomInsertObjects();
            }

            @Override
            public boolean isCustomUpdateSupported() {
                return true;
            }

            @Override
            public boolean isCustomUpdateApplicable(final Object inputBlockBeanCopy) {
                return doIsCustomUpdateApplicable(inputBlockBeanCopy);
            }

            @Override
            public void customUpdate(final Object inputBlockBeanCopy) {
                doCustomUpdate(inputBlockBeanCopy);
            }

            public boolean isCustomConfirm() {
                return isCustomizeInput;
            }

            public boolean customConfirm(final List<Object> negativeObjects, final List<Object> positiveObjects) {
                return doConfirmInput(positiveObjects, negativeObjects);
            }
        };
        postInit();

        // defqty is computed after postInit; nothing on that path reads it.
        defqty = getDefQty();

    }
    private final InputAdapter inputAdapter;

    /**
     * Prepares every line for saving, pushes the lines remotely on a worker thread behind a modal
     * progress dialog, then reloads the destination bean. Returns true only when the push is
     * accepted and the worker finishes without error. Any failure is logged and returns false.
     */
    private boolean doConfirmInput(List<Object> positiveObjects, List<Object> negativeObjects) {
        try {
            /*-
             * Get destinationBean, destinationRecKey, userId.
             */
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);
            // The destination key is the bean's recKey property parsed as a string. A value that
            // cannot be parsed ends in the outer catch with false.
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String userId = applicationHome.getUserId();

            /*-
             * Setup all objects which will be updated.
             */
            final List<Object> allObjects = new ArrayList<Object>();
            // Positive and negative lines are handled together. Membership in negativeObjects
            // later decides whether deleteFlg is Y or N.
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);

            /*-
             * Update siteNum, tarAppCode, tarRecKey, userId, deleteFlg,
             * recKey and recKeyRef.
             */
            BigInteger recKeyRef = null;
            // Customize branch: keys are fetched in one batch. Lines whose recKey equals zero are
            // dropped first, which also removes the placeholder this method adds after a customize
            // save.
            if (isCustomizeInput) {   //自定义G_INPUT,不能用教程中的G_INPUT付值

                Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    TmpGinputb tmpGinputb = (TmpGinputb) iter.next();
                    if (BigDecimal.ZERO.compareTo(tmpGinputb.getRecKey()) == 0) {
                        iter.remove();
                    }
                }

                // A positive line with an empty name aborts the confirm with a message and returns
                // false. Every line with a negative recKey, whether deleted or not, is counted as
                // needing a new key.
                int size = 0;
                for (Object object : allObjects) {
                    TmpGinputb tmpGinputb = (TmpGinputb) object;
                    if (positiveObjects.contains(object)
                            && (tmpGinputb.getName() == null || tmpGinputb.getName().length() == 0)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_LINE"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    } else {
                        final BigDecimal oldRecKey = tmpGinputb.getRecKey();
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            size++;
                        }
                    }
                }
                // Keys are fetched only when some are needed. The save proceeds only if exactly
                // size keys come back; otherwise the method returns false before any line is
                // changed.
                List<String> recKeys = size == 0 ? null : getRecKeys(size);
                if (size == 0 || (recKeys != null && recKeys.size() == size)) {
                    for (Object object : allObjects) {
                        TmpGinputb tmpGinputb = (TmpGinputb) object;
                        final BigDecimal oldRecKey = tmpGinputb.getRecKey();
                        // A line with a negative recKey that is also in negativeObjects is skipped
                        // by this step and keeps its fields as they were.
                        if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            /*-
                             * 已被新增然後被移除，不需要做任何動作。
                             */
                        } else {
                            tmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                            tmpGinputb.setTarAppCode(destinationAppCode);
                            tmpGinputb.setTarRecKey(destinationRecKey);
                            tmpGinputb.setUserId(userId);
                            tmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? YES.charAt(0) : NO.charAt(0));
                            // The first processed line fixes recKeyRef, each new line takes the
                            // next fetched key, and all processed lines share recKeyRef. Example:
                            // lines keyed -1, -2 and 500 with fetched keys K1 and K2 give -1 the
                            // key K1 and -2 the key K2, with recKeyRef K1 for all three. If 500
                            // came first, recKeyRef would be 500.
                            if (recKeyRef == null) {
                                if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                    final BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                    tmpGinputb.setRecKey(newRecKey);
                                    recKeyRef = newRecKey.toBigInteger();
                                } else {
                                    recKeyRef = oldRecKey.toBigInteger();
                                }
                            } else {
                                if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                    final BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                    tmpGinputb.setRecKey(newRecKey);
                                }
                            }
                            tmpGinputb.setRecKeyRef(recKeyRef);
                        }
                    }
                } else {
                    return false;
                }
            } else {   //教程G_INPUT付值
                // Standard branch: it makes the same field updates as the customize branch, but
                // fetches each new key as the line is reached and runs no zero-key or empty-name
                // checks.
                for (final Object object : allObjects) {
                    final TmpGinputb tmpGinputb = (TmpGinputb) object;
                    final BigDecimal oldRecKey = tmpGinputb.getRecKey();

                    //新增後刪除不處理
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        /*-
                         * 已被新增然後被移除，不需要做任何動作。
                         */
                    } else {
                        tmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                        tmpGinputb.setTarAppCode(destinationAppCode);
                        tmpGinputb.setTarRecKey(destinationRecKey);
                        tmpGinputb.setUserId(userId);
                        tmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? YES.charAt(0) : NO.charAt(0));
                        // The first processed line fixes recKeyRef. Every new line, first or
                        // later, gets its own fetched key, and every line receives the shared
                        // recKeyRef.
                        if (recKeyRef == null) {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                final String newRecKeyString = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                                final BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                                tmpGinputb.setRecKey(newRecKey);
                                recKeyRef = newRecKey.toBigInteger();
                            } else {
                                recKeyRef = oldRecKey.toBigInteger();
                            }
                        } else if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            final String newRecKeyString = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                            tmpGinputb.setRecKey(new BigDecimal(newRecKeyString));
                        }
                        tmpGinputb.setRecKeyRef(recKeyRef);
                    }
                }
            }

            /*-
             * Start updating and close Dialog.
             */
            final JProgressBar progressBar = new JProgressBar();
            // The modal dialog blocks the caller while the worker thread does the remote work. The
            // thread starts in windowOpened, so the dialog is on screen before the work begins.
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(javax.swing.Action.NAME);
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the worker thread report success to the code that runs
            // after setVisible. It stays false unless the worker reaches its last step.
            final boolean[] result = new boolean[]{false};
            final Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                applicationHome.getCharset(),
                                applicationHome.getAppCode(),
                                applicationHome.getOrgId(),
                                applicationHome.getLocId(),
                                applicationHome.getUserId(),
                                allObjects);
                        // The save counts as accepted when the response is both "responsive" and
                        // "positive". Any other response ends the thread with result left false.
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties)
                                && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            // Only the customize branch reads back the saved lines and resets the
                            // two lists.
                            if (isCustomizeInput && allObjects != null && !allObjects.isEmpty()) {

                                // Copy the values of the saved lines back into the input objects.
                                final String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                                final StringBuilder stringBuilder = new StringBuilder();
                                // The line table is the database-style name of templateClass,
                                // filtered on MAS_REC_KEY equal to the destination's key.
                                stringBuilder.append(SELECT_FROM).append(lineTableName);
                                stringBuilder.append(WHERE).append("MAS_REC_KEY").append(EQUAL).append("?");
                                final String sql = stringBuilder.toString();
                                final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{destinationRecKey}, templateClass);
                                // For each positive line, the entity with the same recKey is
                                // found; if several match, the last one wins. Every property the
                                // two beans share, except class, is then copied onto the line.
                                // Negative lines and lines with no match keep their values.
                                for (Object object : allObjects) {
                                    TmpGinputb tmpGinputb = (TmpGinputb) object;
                                    if (!positiveObjects.contains(object)) {
                                        continue;
                                    }
                                    BigDecimal recKey = tmpGinputb.getRecKey();
                                    Object line = null;
                                    for (Object entity : entities) {
                                        if (recKey.compareTo((BigDecimal) PropertyUtils.getProperty(entity, "recKey")) == 0) {
                                            line = entity;
                                        }
                                    }
                                    if (line == null) {
                                        continue;
                                    }
                                    final Map description = PropertyUtils.describe(tmpGinputb);
                                    final Map solineMeta = PropertyUtils.describe(line);
                                    for (Object key : description.keySet()) {
                                        final String fieldName = (String) key;
                                        if (SKIPPING_PROPERTY.equals(fieldName)
                                                || !solineMeta.containsKey(fieldName)) {
                                            continue;
                                        }
                                        BeanUtils.setProperty(tmpGinputb, fieldName, PropertyUtils.getProperty(line, fieldName));
                                    }
                                }
                                entities.clear();

                                // Both lists are cleared, and a single placeholder with recKey
                                // zero is placed in negativeObjects. The zero-key filter at the
                                // start of the customize branch drops it on a later confirm.
                                positiveObjects.clear();
                                negativeObjects.clear();
                                final TmpGinputb tmpGinputb = new TmpGinputb();
                                tmpGinputb.setRecKey(BigDecimal.ZERO);
                                negativeObjects.add(tmpGinputb);

                            }
                        } else {
                            return;
                        }

                        /*-
                         * Reload destinationBean from the database.
                         */
                        final String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                        // The destination row is read by REC_KEY, with the key joined into the SQL
                        // text. Each bean property except class is set from the column with the
                        // same name in database style.
                        final String sql = "SELECT * FROM" + " " + tableName + " " + "WHERE REC_KEY = " + destinationRecKey;
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // The bean is refreshed only when exactly one row set comes back and it
                        // has a row. Otherwise the bean keeps its values, but result still becomes
                        // true.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            final Map description = PropertyUtils.describe(destinationBean);
                            for (Object key : description.keySet()) {
                                final String fieldName = (String) key;
                                if (SKIPPING_PROPERTY.equals(fieldName)) {
                                    continue;
                                }
                                final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                final Object value = rowSets.get(0).getObject(columnName);
                                BeanUtils.setProperty(destinationBean, fieldName, value);
                            }
                            rowSets.clear();
                        }
                        result[0] = true;
                    } catch (final Throwable throwable) {
                        LOG.error("error transferring", throwable);
                    } finally {
                        // Disposing in finally lets setVisible return in the calling code on both
                        // success and failure. allObjects is cleared either way.
                        progressDialog.dispose();
                        allObjects.clear();
                    }
                }
            });
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(final WindowEvent e) {
                    thread.start();
                }
            });
            // setVisible blocks until the worker disposes the dialog, so result is read only after
            // the dialog has closed.
            progressDialog.setVisible(true);
            return result[0];
        } catch (final Throwable throwable) {
            LOG.error("error transferring", throwable);
            return false;
        }
    }
}
