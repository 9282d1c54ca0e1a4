/*
 * Configures a goods-input screen whose lines are TmpGinputb staging beans, each carrying both a
 * sales price and a purchase price. A filter block over StkmasGinput rows and a group of info
 * blocks (supplier prices, sales and purchase history, store stock, selling prices, purchase
 * enquiries) feed the editable input block. The framework calls applyDefaults to seed each new
 * line, and the InputAdapter built in the constructor routes info-block overwrites, dialog-driven
 * custom inserts and custom updates back into this class. On confirm, doConfirmInput stamps every
 * line with the target app, target rec key, user, site, delete flag and a shared rec key
 * reference. It then pushes the lines to the server on a worker thread behind a modal progress
 * dialog and reloads the destination header. Application settings are read once in the constructor
 * into final fields that these methods share.
 */
package com.solrolin.app.son.ginputb2b;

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
import com.solrolin.app.son.CustomizeXMarginAutomator;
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
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Input action that picks stock items and history lines into a staging bean, TmpGinputb, holding
 * both sales and purchase prices. It then pushes those lines to the destination document on the
 * server.
 */
public final class SonB2bInputAction extends InputAction implements DefaultsApplier {

    /**
     * Framework entry point for saving the picked lines: positiveObjects are lines to store and
     * negativeObjects are lines to delete, and both hold TmpGinputb beans. The destination is
     * found again inside doConfirmInput through the value contexts.
     */
    @Override
    public final boolean confirmInput(String destinationAppCode, Object destinationBean, List<Object> positiveObjects, List<Object> negativeObjects) {
        // With GINPUTEXIT set to Y, confirmInput does nothing here. The work goes through the
        // adapter's customConfirm instead.
        if (isCustomizeInput) {
            return true;
        } else {
            // The false result from doConfirmInput covers a missing destination, a failed
            // validation, a rec key shortage, a rejected push or any thrown error, and it reaches
            // the framework unchanged.
            return doConfirmInput(positiveObjects, negativeObjects);
        }
    }

    /**
     * Builds the search grid of StkmasGinput rows, loaded through StkmasGinputDBT, from which the
     * user picks stock items. A pick from this grid later reaches applyDefaults as a StkmasGinput
     * selectedBean and is handled there as PICK_STKMAS.
     */
    @Override
    public final Block setupFilterBlock() {
        Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);
        
        // The filter, input and info blocks all receive the same value contexts from
        // getInputActionValueContexts, so they look up values from one shared set.
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContexts);
        }
        
        // transform/name supports
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        // The five stock attribute flags get transforms here, matching the five stkattr ids that
        // are registered as LOV fields further down.
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr5Flg());


        // Most PQMarks entries here line up with an id column that is registered as an LOV below:
        // org, uom, brand, categories 1 to 8 and the HS code.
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

        // lov beans
        filterBlock.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        // createUserId and lastupdateUserId share the USER list, and uomId and suomId share
        // STKUOM. stkId uses STKMASSALESINPUT, the same list the input block uses for its stkId,
        // so the filter and the line draw from one item list.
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
        filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // tool tip switch support for the field of "name"
        filterBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));

        // security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field is tied to a privilege code, and fields that share a code are governed
        // together; for example discNum, discChr and netPrice all sit under SALEPRICE. Only the
        // filter block registers the four retail price fields. The input block's control leaves
        // them out.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");


        filterBlock.setSecurityControl(securityControl);

        // image support
        filterBlock.setIndicationSwitch(new StockImageIndicationSwitch(new SonB2bInputIndicationSwitch()));

        return filterBlock;
    }

    /**
     * Builds the editable grid of TmpGinputb staging lines. No loader class is given (null), so
     * rows come from the framework's add or pick through applyDefaults, from
     * doCreateCustomInsertObjects, and from whatever the framework restores.
     */
    @Override
    public final Block setupInputBlock() {
        Block inputBlock = new Block(TmpGinputb.class, null);
        // applicationHome is needed only to build the extra clause for the stkId validator further
        // down.
        ApplicationHome applicationHome = super.getApplicationHome();
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }

        // Read-only status is assigned by walking every bean property of TmpGinputb and skipping
        // an allow-list. A property added to TmpGinputb later therefore starts read-only in this
        // grid unless its name is added to the list below.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinputb.class);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            // Only the fields listed here stay editable. Every other TmpGinputb property,
            // including the purchase net price and the rates, is read-only in the grid.
            if (!"discChr".equals(fieldName) &&
                    !"expDlyDate".equals(fieldName) &&
                    !"lineNo".equals(fieldName) &&
                    !"lineRef".equals(fieldName) &&
                    !"lineType".equals(fieldName) &&
                    !"listPrice".equals(fieldName) &&
                    !"netPrice".equals(fieldName) &&
                    !"stkId".equals(fieldName) &&
                    !"name".equals(fieldName) &&
                    !"model".equals(fieldName) &&
                    !"ref1".equals(fieldName) &&
                    !"ref2".equals(fieldName) &&
                    !"ref3".equals(fieldName) &&
                    !"ref4".equals(fieldName) &&
                    !"remark".equals(fieldName) &&
                    !"stkQty".equals(fieldName) &&
                    !"storeId".equals(fieldName) &&
                    !"taxId".equals(fieldName) &&
                    !"taxRate".equals(fieldName) &&
                    !"uom".equals(fieldName) &&
                    !"uomQty".equals(fieldName) &&
                    !"uomRatio".equals(fieldName) &&
                    !"purAccId".equals(fieldName) &&
                    !"purCurrId".equals(fieldName) &&
                    !"purUomQty".equals(fieldName) &&
                    !"purUom".equals(fieldName) &&
                    !"purPrice".equals(fieldName) &&
                    !"purDiscChr".equals(fieldName)) {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }

        // app setting support on DISABLEUOMRATIO
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // The setting counts as on for any value except null or "N". When it is on, both the ratio
        // and the stock qty are locked, because they are derived from each other.
        if (disableUomRatio != null && !NO.equals(disableUomRatio)) {
            inputBlock.registerReadOnlyFieldName("uomRatio");
            inputBlock.registerReadOnlyFieldName("stkQty");
        }

        // Only an explicit "N" locks model. A null setting leaves it editable.
        if (NO.equals(stkNameSetting)) {
            // stkNameSetting was captured in the constructor, so a change to STKNAME reaches this
            // grid only when a new action is built.
            inputBlock.registerReadOnlyFieldName("model");
        }



        // transform supports

        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());

        // lov beans
        inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // On the purchase side, purAccId picks from suppliers, purCurrId from currencies and
        // purUom from the full stock uom list. The sales uom uses UOMREFSTK instead.
        inputBlock.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        inputBlock.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        inputBlock.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        // name supports
        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        inputBlock.addTransformSupport(PQMarks.Supplier_PurAccName());


        // automators
        inputBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // DiscChrAutomator and ListPriceAutomator are paired, and both are present again for the
        // purchase side with pur* fields. Removing either one leaves that side's discount string
        // and list price edits out of the net price chain.
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator()); //for list price discount calculation
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator()); //for list price discount calculation
        inputBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        // The supplier automator is added before the currency and purchase price automators, so a
        // change of supplier can update the currency before prices are recalculated.
        inputBlock.addAutomator(new CustomizePurAccIdAutomator());
        // The currency automator is bound to purCurrId and purCurrRate. Margin automators are also
        // registered below on both of these fields, so a currency or rate change is followed by a
        // margin pass.
        inputBlock.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // purUomQty, purUomRatio and purStkQty form the same trio as uomQty, uomRatio and stkQty
        // on the sales side. Only purUomQty and purUom are in the editable allow-list. purUomRatio
        // and purStkQty are read-only in the grid and are set by these automators and by this
        // class's own code.
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));

        // The margin automators come last, so they see the sales and purchase prices after the
        // automators above have already adjusted them.
        inputBlock.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("discChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));


        // validators
        inputBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()),
                2));

        // The supplier and currency checks join on orgId together with the line field, so the
        // line's org must match a supplier or currency row.
        inputBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"},
                new String[]{"orgId", "purAccId"},
                2));

        // Like the supplier check, this currency check has a matching LOV on purCurrId. The value
        // picked there still has to exist for the line's orgId, or this validator rejects it.
        inputBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                new String[]{"orgId", "purCurrId"},
                2));

        // tool tip switch supports
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Tool tips are added for name and remark, the two free-text columns of the grid. The
        // filter block gets one only for name.
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // defaults applier
        inputBlock.setDefaultsApplier(this);


        //Security Control
        SonB2bInputSecurityControl securityControl = new SonB2bInputSecurityControl();
        // Compared with the filter block, this control also protects costPrice, pbPrice, purPrice
        // and purNetPrice. pbPrice and the purchase prices sit under PURPRICE, while the sales
        // prices stay under SALEPRICE and LISTPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        // SonB2bInputSecurityControl is used here, while the filter and info blocks use
        // DefaultSecurityControl.
        inputBlock.setSecurityControl(securityControl);
        //Security Control END


        return inputBlock;
    }

    /**
     * Builds the info blocks in the order they are put into the LinkedHashMap, which keeps that
     * order: supplier price, PO, invoice, SO, quotation, store stock, selling price, GR and two
     * enquiry blocks. doIsOverwriteValuesSupported decides which of them may overwrite the input
     * line.
     */
    @Override
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();


        // infoblock for supplier price
        Block suppInfoBlock = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
        // Every supplier price field, including pbPrice, is guarded by PURPRICE, except minPrice,
        // which has its own MINPRICE code.
        DefaultSecurityControl ppbSecurityControl = new DefaultSecurityControl();
        ppbSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        ppbSecurityControl.registerPrivilege("discNum", "PURPRICE");
        ppbSecurityControl.registerPrivilege("discChr", "PURPRICE");
        ppbSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        ppbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        ppbSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
        suppInfoBlock.setSecurityControl(ppbSecurityControl);

        // The Boolean value is passed to the framework with each block. The history blocks use
        // true and the price or stock blocks use false.
        infoBlocks.put(suppInfoBlock, false);

        // hisPurSecurityControl is one instance shared by the PO and GR blocks, and
        // hisSalesSecurityControl is shared by the invoice, SO, quotation and both enquiry blocks.
        // A privilege registered on either control therefore affects every block that holds it.
        DefaultSecurityControl hisPurSecurityControl = new DefaultSecurityControl();
        hisPurSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discNum", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discChr", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisPurSecurityControl.registerPrivilege("pbPrice", "PURPRICE");

        // The sales control guards more than sales prices. It also covers cost, purchase prices,
        // margin and transfer cost, under COSTPRICE, PURPRICE and TRNCOSTPRICE.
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


        Block hispoBlock = new Block(Hispo.class, HispoDBT.class);
        hispoBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hispoBlock, true);

        Block hisinvBlock = new Block(Hisinv.class, HisinvDBT.class);
        hisinvBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisinvBlock, true);

        Block hissoBlock = new Block(Hisso.class, HissoDBT.class);
        hissoBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hissoBlock, true);

        Block hisquotBlock = new Block(Hisquot.class, HisquotDBT.class);
        hisquotBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisquotBlock, true);

        // The store stock block has no security control and no overwrite support in
        // doIsOverwriteValuesSupported, so it cannot change the input line.
        Block invStoreAttrBlock = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        invStoreAttrBlock.addTransformSupport(PQMarks.Storemas_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        infoBlocks.put(invStoreAttrBlock, false);


        // The selling price block is filled by SellingPriceBeanBufferingThread and not by a DBT
        // loader. Its beans are the same type that applyDefaults gets from
        // EpSalespbutl.getSellingPrice.
        Block sellingPriceBlock = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
        DefaultSecurityControl spbSecurityControl = new DefaultSecurityControl();
        spbSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        spbSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        spbSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        sellingPriceBlock.setSecurityControl(spbSecurityControl);
        infoBlocks.put(sellingPriceBlock, false);



        Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        hisgrBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hisgrBlock, true);

        // Both enquiry blocks use the sales history control, which also covers the purchase price
        // and discount fields. They are put with false and are not accepted for overwriting.
        Block enqquotpurBlock = new Block(Enqquotpur.class, EnqquotpurDBT.class);
        enqquotpurBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(enqquotpurBlock, false);

        Block enqsopurBlock = new Block(Enqsopur.class, EnqsopurDBT.class);
        enqsopurBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(enqsopurBlock, false);
        // history group BEGIN
        for (int i=0;i<=5;i++){
            // The nested conditional chooses a history block by index: passes 0 to 4 take
            // quotation, SO, invoice, PO and GR in turn, and each receives the same list of
            // PQMarks transforms.
            Block hisBlock = i==0?hisquotBlock:i==1?hissoBlock:i==2?hisinvBlock:i==3?hispoBlock:i==4?hisgrBlock:hisinvBlock;
            hisBlock.addTransformSupport(PQMarks.EpLoc_Name());
            hisBlock.addTransformSupport(PQMarks.Storemas_Name());
            hisBlock.addTransformSupport(PQMarks.EpUser_Name());
            hisBlock.addTransformSupport(PQMarks.EpDept_Name());
            hisBlock.addTransformSupport(PQMarks.Trade_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.EpEmp_Name());
            hisBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
            hisBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
            hisBlock.addTransformSupport(PQMarks.EpCity_Name());
            hisBlock.addTransformSupport(PQMarks.EpState_Name());
            hisBlock.addTransformSupport(PQMarks.EpCountry_Name());
            hisBlock.addTransformSupport(PQMarks.EpZone_Name());
            hisBlock.addTransformSupport(PQMarks.EpCity_DcityName());
            hisBlock.addTransformSupport(PQMarks.EpState_DstateName());
            hisBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
            hisBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
            hisBlock.addTransformSupport(PQMarks.Mlvessel_Name());
            hisBlock.addTransformSupport(PQMarks.Marking_Name());
        }
        // history group END

        ValueContext[] valueContexts = super.getInputActionValueContexts();
        // The contexts are copied by walking the map's keys, so every block put above receives
        // them, whatever Boolean it was put with.
        for (Block infoBlock : infoBlocks.keySet()) {
            for (ValueContext valueContext : valueContexts) {
                infoBlock.addValueContext(valueContext);
            }
        }
        // The array of contexts is cleared after it has been copied into every info block. It is
        // not read again in this method.
        Arrays.fill(valueContexts, null);


        return infoBlocks;
    }

    /**
     * Left empty: settings are loaded in the constructor and each line is seeded in applyDefaults.
     */
    @Override
    public final void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Framework callback that seeds a new TmpGinputb line. It reads the picked bean, the
     * destination header and the picking flag from the input-action context. Without picking it
     * fills a manual line with neutral values; with picking it copies values from the picked bean
     * and prices them. Any failure is caught below and logged, and the applicant keeps whatever
     * was set before the failure.
     */
    @Override
    public final void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        try {
            Object selectedBean = ValueContextUtility.findValueIn(valueContexts, "selectedBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Boolean isPicking = (Boolean)ValueContextUtility.findValueIn(valueContexts, "picking", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // Both are required. The destination supplies the customer, currency, rate, employee,
            // sale type and doc date used for pricing, and the application home supplies the org
            // and loc ids.
            if (destinationBean == null || applicationHome == null) {
                return;
            }

                // A null picking flag throws on unboxing here. The catch below logs it and no
                // defaults are set.
                if (isPicking == false) {

                    final TmpGinputb tmpGinputb = (TmpGinputb) applicant;
                    final Character lineType = STOCKITEM;
                    // defqty is null when DEFQTY is empty or not a number, so the quantities may
                    // start as null.
                    BigDecimal uomQty = defqty;
                    // With the ratio at 1, the stock quantity equals the uom quantity, and both
                    // take defqty. For example, DEFQTY 5 gives uomQty 5 and stkQty 5.
                    final BigDecimal uomRatio = ONE;
                    final BigDecimal stkQty = defqty;
                    final BigDecimal unitWeight = ZERO;
                    // KG is the text "Kg", given together with a zero unit weight and a zero
                    // volume.
                    final String unitWeightUom = KG;
                    final BigDecimal volumn = ZERO;
                    final BigDecimal listPrice = ZERO;
                    final BigDecimal netPrice = ZERO;
                    // The default discount string and number come from EpbCommonSysUtility. They
                    // are kept in locals so that the purchase discount below gets the same pair.
                    String discChr = EpbCommonSysUtility.getDefDiscChr();
                    BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();

                    tmpGinputb.setLineType(lineType);
                    tmpGinputb.setUomQty(uomQty);
                    tmpGinputb.setUomRatio(uomRatio);
                    tmpGinputb.setStkQty(stkQty);
                    tmpGinputb.setUnitWeight(unitWeight);
                    tmpGinputb.setUnitWeightUom(unitWeightUom);
                    tmpGinputb.setVolumn(volumn);
                    tmpGinputb.setListPrice(listPrice);
                    tmpGinputb.setNetPrice(netPrice);
                    tmpGinputb.setDiscChr(discChr);
                    tmpGinputb.setDiscNum(discNum);
                    tmpGinputb.setNetPrice(netPrice);
                    // In a manual line the purchase side defaults to home currency at rate 1 with
                    // a single unit. The sales discount defaults are also reused for the purchase
                    // discount.
                    tmpGinputb.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                    tmpGinputb.setPurCurrRate(ONE);
                    // purStkQty, purUomQty and purUomRatio all start at 1. This agrees with the
                    // relation stock qty = uom qty × ratio that doCreateCustomInsertObjects relies
                    // on when it works out purUomQty as 1 divided by the ratio.
                    tmpGinputb.setPurStkQty(ONE);
                    tmpGinputb.setPurUomQty(ONE);
                    tmpGinputb.setPurUomRatio(ONE);
                    tmpGinputb.setPurPrice(ZERO);
                    tmpGinputb.setPurNetPrice(ZERO);
                    tmpGinputb.setPurDiscChr(discChr);
                    tmpGinputb.setPurDiscNum(discNum);



                    return;
                } else {
                    // With picking on but nothing selected, the applicant is returned untouched.
                    if (selectedBean == null) {
                        return;
                    }
                    int pickType;
                    // The type of the picked bean decides where prices come from. Sales history
                    // supplies its own prices. Purchase history and stock master both price
                    // through the selling price lookup. Any other bean is ignored.
                    if (selectedBean instanceof StkmasGinput) {
                        pickType = PICK_STKMAS;
                    } else
                    if (selectedBean instanceof Hisquot || selectedBean instanceof Hisso || selectedBean instanceof Hisinv) {
                        pickType = PICK_SALES;
                    } else
                    if (selectedBean instanceof Hispo || selectedBean instanceof Hisgr) {
                        pickType = PICK_PURCHASE;
                    } else {
                        return;
                    }

                    // describe gives a map of property names to values. Only its keys are used, to
                    // test whether the picked bean's class has a given property before reading it,
                    // because the history and stock master beans differ in which attribute fields
                    // they carry.
                    Map meta = PropertyUtils.describe(selectedBean);
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // BeanUtils.getProperty returns values as Strings. lineType stays a String
                    // here: it is appended to "" for getSellingPrice, and its first character is
                    // stored on the line.
                    String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
                    String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
                    String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);
                    // docDate comes from the destination header, and it dates the selling price
                    // lookup, the supplier price lookup and the purchase currency rate below.
                    Date docDate = (Date)PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
                    BigDecimal uomQty = defqty;
                    // The stock master row is optional for history picks, but a stock master pick
                    // without one returns before anything is set.
                    List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                    // Only the first row is used. If several STKMAS rows share one STK_ID, the
                    // rest are ignored.
                    Stkmas stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);
                    // An attribute id on the picked bean wins. Otherwise it falls back to the
                    // stock master, and to null when there is no stock master row.
                    String stkattr1Id = meta.containsKey(PROPERTY_STKATTR1_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID) : (stkmas == null ? null : stkmas.getStkattr1Id());
                    String stkattr2Id = meta.containsKey(PROPERTY_STKATTR2_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID) : (stkmas == null ? null : stkmas.getStkattr2Id());
                    String stkattr3Id = meta.containsKey(PROPERTY_STKATTR3_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID) : (stkmas == null ? null : stkmas.getStkattr3Id());
                    String stkattr4Id = meta.containsKey(PROPERTY_STKATTR4_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID) : (stkmas == null ? null : stkmas.getStkattr4Id());
                    String stkattr5Id = meta.containsKey(PROPERTY_STKATTR5_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID) : (stkmas == null ? null : stkmas.getStkattr5Id());
                    // Unlike the attribute ids, the stkattr1 to stkattr5 values have no stock
                    // master fallback: they stay null when the picked bean lacks them. They are
                    // passed into getPluId below.
                    String stkattr1 = meta.containsKey(PROPERTY_STKATTR1) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1) : null;
                    String stkattr2 = meta.containsKey(PROPERTY_STKATTR2) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2) : null;
                    String stkattr3 = meta.containsKey(PROPERTY_STKATTR3) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3) : null;
                    String stkattr4 = meta.containsKey(PROPERTY_STKATTR4) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4) : null;
                    String stkattr5 = meta.containsKey(PROPERTY_STKATTR5) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5) : null;

                    // Each of the three branches assigns every one of these locals, except that
                    // the stock master branch may return before assigning them.
                    String storeId;
                    String uom;
                    BigDecimal uomRatio;
                    BigDecimal stkQty;
                    BigDecimal listPrice;
                    BigDecimal netPrice;
                    String discChr;
                    BigDecimal discNum;
                    BigDecimal minPrice;
                    String pbCode;
                    BigDecimal pbPrice;
                    String pbRemark;
                    String taxId;

                    // Sales history keeps its own store, uom and prices. The minimum price is
                    // forced to zero and the tax id stays null.
                    if (pickType == PICK_SALES) {
                        storeId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                        uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                        // uomRatio is cast straight from the history bean, so it must be a
                        // BigDecimal property there.
                        uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                        // The stock qty is always worked out from defqty and the bean's uom ratio,
                        // not from the history quantity.
                        stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                        listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                        netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                        discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                        discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                        // The history branch sets pbCode and pbPrice from the bean's own
                        // properties and leaves pbRemark null, because a history line gives no
                        // price book remark.
                        minPrice = BigDecimal.ZERO;
                        pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_PB_CODE);
                        pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_PB_PRICE);
                        pbRemark = null;
                        taxId = null;


                    } else if (pickType == PICK_PURCHASE) {
                        // These five header values, with docDate and the line's stock and uom,
                        // form the pricing input. The stock master branch reads the same five.
                        final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                        final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                        final String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                        final String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);
                        storeId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                        uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                        uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                        stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

                        // In a purchase pick only the uom and store come from history. The sales
                        // prices are worked out fresh for the destination customer, currency and
                        // doc date.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                        // Every sales price field comes from the lookup result, including the
                        // minimum price, the price book code, the price book price and the price
                        // book item remark.
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                        // Character 'S' is passed to getTaxId here, while the PURCHASE constant
                        // 'P' is used for purchase currency rates. This branch and the stock
                        // master branch both compute taxId this way.
                        taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new java.lang.Character('S'));

                    } else {

                        if (stkmas == null) {
                            return;
                        }
                        final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                        final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                        final String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                        final String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);

                        // The store is looked up from the stock id and the customer through the
                        // home variable. Custom insert lines instead use the getDefaultStoreId
                        // overload that takes only the location id.
                        storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, custId);
                        final String suomId = stkmas == null ? null : stkmas.getSuomId();
                        // The sales uom comes from the stock's suomId, or from the base uomId when
                        // that is empty. The ratio is then looked up between those two.
                        uom = suomId == null || suomId.length() == 0 ? uomId : suomId;
                        // getUomRatio is given the base uomId and the chosen sales uom. When the
                        // sales uom fell back to uomId, the ratio is between a uom and itself.
                        uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                        stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                        // This is the same getSellingPrice call as in the purchase branch. Here,
                        // though, uom and uomRatio come from the stock master, not from a history
                        // line.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                        taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new java.lang.Character('S'));
                    }


                    ((TmpGinputb) applicant).setPluId(BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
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
                    ((TmpGinputb) applicant).setStkattr1(stkattr1);
                    ((TmpGinputb) applicant).setStkattr2(stkattr2);
                    ((TmpGinputb) applicant).setStkattr3(stkattr3);
                    ((TmpGinputb) applicant).setStkattr4(stkattr4);
                    ((TmpGinputb) applicant).setStkattr5(stkattr5);

                    // Only history picks copy the line remark. Stock master picks leave the remark
                    // as it was.
                    if (pickType == PICK_SALES || pickType == PICK_PURCHASE) {
                        ((TmpGinputb)applicant).setRemark(BeanUtils.getProperty(selectedBean, PROPERTY_LINE_REMARK));
                    }
                    if (pickType == PICK_PURCHASE) {
                        // The purchase uom is the picked PO or GR line's own uom, and the sales
                        // uom above was taken from that same property, so both sides start on the
                        // same uom.
                        String puomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                        // The purchase uom quantity equals the sales uomQty, which is defqty and
                        // may be null.
                        BigDecimal purUomQty = uomQty;
                        // The purchase ratio is looked up from the stock master again, not copied
                        // from the history line. The history prices are then copied unchanged.
                        BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puomId);
                        // purStkQty uses the freshly looked-up ratio. It can differ from the sales
                        // stkQty if the history line's stored ratio and the master ratio disagree.
                        BigDecimal purStkQty = Calculator.getStkQty(uomQty, purUomRatio, stkId);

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
                        // The purchase uom falls back to the base uom, just like the sales uom
                        // above.
                        final String puomId = stkmas == null ? null : stkmas.getPuomId();
                        String puom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                        final BigDecimal puomQty = uomQty;
                        // The purchase ratio is looked up from the base uomId to the purchase uom,
                        // and the purchase stock qty is then worked out from defqty and that
                        // ratio.
                        final BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puom);
                        final BigDecimal pstkQty = Calculator.getStkQty(uomQty, puomRatio, stkId);
                        // Looks for a supplier price for the item, using the home app, org, loc
                        // and doc date with the purchase quantities. A null result means no
                        // supplier was found, which is handled below.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(),
                                docDate, stkId, null, null, null, null, null, puomQty, puomRatio, pstkQty, true);

                        ((TmpGinputb) applicant).setPurUomQty(puomQty);
                        ((TmpGinputb) applicant).setPurUom(puom);
                        ((TmpGinputb) applicant).setPurUomRatio(puomRatio);
                        ((TmpGinputb) applicant).setPurStkQty(pstkQty);
                        ((TmpGinputb) applicant).setPurUomId(uomId);

                        // With no supplier found, the purchase price is zero only when
                        // AUTOPURPRICE is exactly "N". Any other value, including null, uses the
                        // standard cost.
                        if (suppInfoBean == null) {
                            ((TmpGinputb) applicant).setPurAccId(null);
                            ((TmpGinputb) applicant).setPurCurrId(null);
                            ((TmpGinputb) applicant).setPurCurrRate(BigDecimal.ONE);
                            if (NO.equals(autoPurPriceSetting)) {
                                ((TmpGinputb) applicant).setPurPrice(BigDecimal.ZERO);
                                ((TmpGinputb) applicant).setPurNetPrice(BigDecimal.ZERO);
                            } else {
                                // Standard cost is read per org, loc and stock id. It is used as
                                // both the list and the net purchase price, so the two are equal,
                                // and the default discount pair is set after.
                                BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(applicationHome.getOrgId(),
                                        applicationHome.getLocId(),
                                        stkId);
                                ((TmpGinputb) applicant).setPurPrice(stdCost);
                                ((TmpGinputb) applicant).setPurNetPrice(stdCost);
                            }
                            ((TmpGinputb) applicant).setPurDiscChr(EpbCommonSysUtility.getDefDiscChr());
                            ((TmpGinputb) applicant).setPurDiscNum(EpbCommonSysUtility.getDefDiscNum());
                        } else {
                            ((TmpGinputb) applicant).setPurAccId(suppInfoBean.getSuppId());
                            ((TmpGinputb) applicant).setPurCurrId(suppInfoBean.getCurrId());
                            ((TmpGinputb) applicant).setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), docDate, PURCHASE));
                            ((TmpGinputb) applicant).setPurPrice(suppInfoBean.getListPrice());
                            ((TmpGinputb) applicant).setPurNetPrice(suppInfoBean.getNetPrice());
                            ((TmpGinputb) applicant).setPurDiscChr(suppInfoBean.getDiscChr());
                            ((TmpGinputb) applicant).setPurDiscNum(suppInfoBean.getDiscNum());

                        }

                    }

                }
        } catch (Throwable throwable) {
            // Throwable is caught, so the framework never sees a defaults error. The line keeps
            // whatever was set before the failure.
            LOG.error("error applying defaults", throwable);
        }
    }

    /**
     * Adds stkId and name as criteria that use the " LIKE " keyword. They are held in a HashSet,
     * so this method gives them no fixed order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        return preloadedCriteriaItems;
    }

    @Override
    public final void cleanup() {
    }

    /**
     * Sets the action's display name from the "son" bundle and installs the adapter. It runs from
     * the constructor after inputAdapter is assigned; called any earlier, it would hand null to
     * setInputAdapter.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GINPUTB"));

        // input adapter for input mode
        setInputAdapter(inputAdapter);
    }

    /**
     * Only supplier, purchase or sales history and selling price blocks can overwrite the input
     * line. Stock and purchase enquiry blocks cannot.
     */
    private boolean doIsOverwriteValuesSupported(Block infoBlock) {
        // A null block is rejected first, so the template class checks below can call
        // infoBlock.getTemplateClass() without a null test.
        if (infoBlock == null) {
            return false;
        } else if (SuppInfoBean.class == infoBlock.getTemplateClass() ||
                Hisgr.class == infoBlock.getTemplateClass() ||
                Hispo.class == infoBlock.getTemplateClass() ||
                Hisinv.class == infoBlock.getTemplateClass() ||
                Hisso.class == infoBlock.getTemplateClass() ||
                Hisquot.class == infoBlock.getTemplateClass() ||
                SellingPriceBean.class == infoBlock.getTemplateClass()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Purchase sources (supplier info, GR, PO) overwrite only the purchase fields. Sales sources
     * (invoice, SO, quotation, selling price) overwrite only the sales fields.
     */
    private void doOverwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy) {
        // applicationHome provides the org id for the purchase currency rate lookups in the three
        // purchase branches.
        ApplicationHome applicationHome = super.getApplicationHome();

        // Nothing changes unless the input bean is a TmpGinputb and an info bean is present.
        if (!(inputBlockBeanCopy instanceof TmpGinputb) || infoBlockBeanCopy == null) {
            return;
        } else {
            // The local variable is named TmpGinputb, the same as the type. Inside this method
            // that simple name means the variable, so static members of the TmpGinputb class
            // cannot be reached by it here.
            TmpGinputb TmpGinputb = (TmpGinputb) inputBlockBeanCopy;
            // The branches are chosen by the runtime type of the info bean in a fixed order, and
            // at most one branch runs for each call.
            if(infoBlockBeanCopy instanceof SuppInfoBean){
                SuppInfoBean suppInfoBean = (SuppInfoBean) infoBlockBeanCopy;
                TmpGinputb.setPurAccId(suppInfoBean.getSuppId());
                TmpGinputb.setPurCurrId(suppInfoBean.getCurrId());
                // The rate is taken for today's date, not the document date.
                TmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                        suppInfoBean.getCurrId(),
                        new Date(),
                        PURCHASE));
                // The supplier list price becomes purPrice and the supplier net price becomes
                // purNetPrice. With purDiscNum cleared between them, the discount string is the
                // only discount carried over.
                TmpGinputb.setPurPrice(suppInfoBean.getListPrice());
                TmpGinputb.setPurDiscChr(suppInfoBean.getDiscChr());
                // The discount number is cleared, not copied, so the purchase automators can work
                // it out again from the discount string.
                TmpGinputb.setPurDiscNum(null);
                TmpGinputb.setPurNetPrice(suppInfoBean.getNetPrice());

            }else
            if(infoBlockBeanCopy instanceof Hisgr){
                // GR and PO history fill exactly the same purchase fields the same way. The only
                // difference between them is which bean their values are read from.
                Hisgr hisgr = (Hisgr) infoBlockBeanCopy;
                TmpGinputb.setPurAccId(hisgr.getSuppId());
                TmpGinputb.setPurCurrId(hisgr.getCurrId());
                TmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                        hisgr.getCurrId(),
                        new Date(),
                        PURCHASE));
                TmpGinputb.setPurPrice(hisgr.getListPrice());
                TmpGinputb.setPurDiscChr(hisgr.getDiscChr());
                TmpGinputb.setPurDiscNum(null);
                TmpGinputb.setPurNetPrice(hisgr.getNetPrice());
                // UPDATENAME=Y copies name, model and remark. When UPDATENAME is not Y, DESCCONT=Y
                // copies only the name, and only for line type 'N'.
                if (YES.equals(updateNameSetting)) {
                    TmpGinputb.setName(hisgr.getName());
                    TmpGinputb.setModel(hisgr.getModel());
                    TmpGinputb.setRemark(hisgr.getLineRemark());
                } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hisgr.getLineType())) {
                    TmpGinputb.setName(hisgr.getName());
                }

            }else
            if(infoBlockBeanCopy instanceof Hispo){
                Hispo hispo = (Hispo) infoBlockBeanCopy;
                TmpGinputb.setPurAccId(hispo.getSuppId());
                TmpGinputb.setPurCurrId(hispo.getCurrId());
                TmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                        hispo.getCurrId(),
                        new Date(),
                        PURCHASE));
                TmpGinputb.setPurPrice(hispo.getListPrice());
                TmpGinputb.setPurDiscChr(hispo.getDiscChr());
                TmpGinputb.setPurDiscNum(null);
                TmpGinputb.setPurNetPrice(hispo.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    TmpGinputb.setName(hispo.getName());
                    TmpGinputb.setModel(hispo.getModel());
                    TmpGinputb.setRemark(hispo.getLineRemark());
                } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hispo.getLineType())) {
                    TmpGinputb.setName(hispo.getName());
                }
            }else
            if(infoBlockBeanCopy instanceof Hisinv){
                // Sales history copies its discount number as well. This differs from the purchase
                // branches, which clear purDiscNum.
                Hisinv hisinv = (Hisinv) infoBlockBeanCopy;
                TmpGinputb.setListPrice(hisinv.getListPrice());
                TmpGinputb.setDiscChr(hisinv.getDiscChr());
                TmpGinputb.setDiscNum(hisinv.getDiscNum());
                TmpGinputb.setNetPrice(hisinv.getNetPrice());
                // pbCode records where the price came from, as a prefix followed by the history
                // doc id. pbPrice is set to that line's net price.
                TmpGinputb.setPbCode("INVN" + hisinv.getDocId());
                TmpGinputb.setPbPrice(hisinv.getNetPrice());
                // Sales history copies name, model and remark only with UPDATENAME=Y. It has no
                // DESCCONT path, unlike GR and PO.
                if (YES.equals(updateNameSetting)) {
                    TmpGinputb.setName(hisinv.getName());
                    TmpGinputb.setModel(hisinv.getModel());
                    TmpGinputb.setRemark(hisinv.getLineRemark());
                }
            }else
            if(infoBlockBeanCopy instanceof Hisso){
                Hisso hisso = (Hisso) infoBlockBeanCopy;
                TmpGinputb.setListPrice(hisso.getListPrice());
                TmpGinputb.setDiscChr(hisso.getDiscChr());
                TmpGinputb.setDiscNum(hisso.getDiscNum());
                TmpGinputb.setNetPrice(hisso.getNetPrice());
                // The SO prefix is "SON", so doc id 1001 gives pbCode "SON1001". Invoices use
                // "INVN" and quotations "QUOTN".
                TmpGinputb.setPbCode("SON" + hisso.getDocId());
                TmpGinputb.setPbPrice(hisso.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    TmpGinputb.setName(hisso.getName());
                    TmpGinputb.setModel(hisso.getModel());
                    TmpGinputb.setRemark(hisso.getLineRemark());
                }
            }else
            if(infoBlockBeanCopy instanceof Hisquot){
                Hisquot hisquot = (Hisquot) infoBlockBeanCopy;
                TmpGinputb.setListPrice(hisquot.getListPrice());
                TmpGinputb.setDiscChr(hisquot.getDiscChr());
                TmpGinputb.setDiscNum(hisquot.getDiscNum());
                TmpGinputb.setNetPrice(hisquot.getNetPrice());
                TmpGinputb.setPbCode("QUOTN" + hisquot.getDocId());
                TmpGinputb.setPbPrice(hisquot.getNetPrice());
                if (YES.equals(updateNameSetting)) {
                    TmpGinputb.setName(hisquot.getName());
                    TmpGinputb.setModel(hisquot.getModel());
                    TmpGinputb.setRemark(hisquot.getLineRemark());
                }
            }else
            if(infoBlockBeanCopy instanceof SellingPriceBean){
                // Selling price is the only sales source that sets minPrice, and it takes pbCode
                // and pbPrice straight from the bean. It never touches name, model or remark.
                SellingPriceBean sellingPriceBean = (SellingPriceBean) infoBlockBeanCopy;
                TmpGinputb.setListPrice(sellingPriceBean.getListPrice());
                TmpGinputb.setDiscChr(sellingPriceBean.getDiscChr());
                TmpGinputb.setDiscNum(sellingPriceBean.getDiscNum());
                TmpGinputb.setNetPrice(sellingPriceBean.getNetPrice());
                TmpGinputb.setMinPrice(sellingPriceBean.getMinPrice());
                TmpGinputb.setPbCode(sellingPriceBean.getPbCode());
                TmpGinputb.setPbPrice(sellingPriceBean.getPbPrice());
            }
        }
    }

    /**
     * Opens the transfer dialog and makes one non-stock line ('M') for each checked row that has a
     * name. Returns null on any error, an empty list when cancelled.
     */
    private List<Object> doCreateCustomInsertObjects() {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            ValueContext[] valueContexts = super.getInputActionValueContexts();
            // With no destination bean, null is returned, the same value as on an error.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (destinationBean == null) {
                return null;
            }
            // Customer and currency are passed to the dialog. docDate dates the purchase currency
            // rate of every line made.
            final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);

            // The context array is cleared once the destination fields have been read. The dialog
            // runs without it.
            Arrays.fill(valueContexts, null);

            final List<Object> customInsertObjects = new ArrayList<Object>();

            // The dialog gets the customer, the currency and ACTION_TRANSFER (1). doCustomUpdate
            // opens the same dialog class with ACTION_REFRESHPRICE (0).
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            parameters.put("ACTION_TYPE", ACTION_TRANSFER);
            GINPUTBTransferDialog transferDialog = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            // The checked rows are read right after setVisible returns, so the dialog has to block
            // until the user closes it.
            transferDialog.setVisible(true);

            if (!transferDialog.isCancelled() && !transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                // Each checked row is a map from upper-case column name to value, and each row
                // that has a name yields one new line.
                for (Map<String, Object> columnToValueMapping : transferDialog.getCheckedColumnToValueMapping()) {
                    String stkName = columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME");
                    // Grid values may come formatted with thousands separators, so commas are
                    // removed before parsing. Example: "1,234.50" becomes 1234.50.
                    BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? ZERO :
                            new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                    BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? ZERO :
                             new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                    BigDecimal discNum = columnToValueMapping.get("DISC_NUM") == null ? ZERO :
                            new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""));
                    String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String) columnToValueMapping.get("DISC_CHR");
                    String purAccId = columnToValueMapping.get("PUR_ACC_ID") == null ? null : (String) columnToValueMapping.get("PUR_ACC_ID");
                    // A missing purchase currency falls back to the home currency of the home org
                    // id from applicationHomeVariable. applyDefaults instead uses
                    // applicationHome.getOrgId() for its manual-line default.
                    String purCurrId = columnToValueMapping.get("PUR_CURR_ID") == null ?
                                    EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) :
                                    (String) columnToValueMapping.get("PUR_CURR_ID");
                    BigDecimal purPrice = columnToValueMapping.get("PUR_PRICE") == null ? ZERO :
                            new BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", ""));
                    BigDecimal purDiscNum = columnToValueMapping.get("PUR_DISC_NUM") == null ? ZERO :
                        new BigDecimal(columnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", ""));
                    BigDecimal purNetPrice = columnToValueMapping.get("PUR_NET_PRICE") == null ? ZERO :
                        new BigDecimal(columnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", ""));
                    // With no PUR_UOM_RATIO the ratio is 1, so purUomQty becomes 1.000000000, at
                    // scale 9 from the division below.
                    BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") == null ? ONE :
                            new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", ""));
                    String purUom = columnToValueMapping.get("PUR_UOM") == null ? null : (String) columnToValueMapping.get("PUR_UOM");
                    String purDiscChr = columnToValueMapping.get("PUR_DISC_CHR") == null ? null : (String) columnToValueMapping.get("PUR_DISC_CHR");
                    // UOM_ID is used as both the sales uomId and the purchase purUomId of the new
                    // line.
                    String uomId = columnToValueMapping.get("UOM_ID") == null ? null : (String) columnToValueMapping.get("UOM_ID");


                    // Rows with a blank name are skipped quietly, because a line with no name
                    // fails the check in doConfirmInput.
                    if (stkName == null || "".equals(stkName.trim())) {
                        continue;
                    }

                    TmpGinputb tmpGinputb = new TmpGinputb();
                    // Line type 'M' with null pluId and stkId makes these lines the ones that
                    // doIsCustomUpdateApplicable accepts later.
                    tmpGinputb.setLineType(NONSTOCK);
                    tmpGinputb.setPluId(null);
                    tmpGinputb.setStkId(null);
                    tmpGinputb.setName(stkName);
                    tmpGinputb.setModel(
                            columnToValueMapping.get("MODEL") == null ? null : (String)columnToValueMapping.get("MODEL"));
                    // uomQty and stkQty are both fixed at 1, whatever UOM_RATIO the row carries.
                    tmpGinputb.setUomQty(ONE);
                    tmpGinputb.setUom(
                            columnToValueMapping.get("UOM") == null ? null : (String)columnToValueMapping.get("UOM"));
                    tmpGinputb.setUomRatio(columnToValueMapping.get("UOM_RATIO") == null ? ONE :
                            new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")));
                    tmpGinputb.setStkQty(ONE);
                    tmpGinputb.setUomId(uomId);
                    tmpGinputb.setListPrice(listPrice);
                    tmpGinputb.setNetPrice(netPrice);
                    tmpGinputb.setDiscChr(discChr);
                    tmpGinputb.setDiscNum(discNum);
                    tmpGinputb.setVolumn(columnToValueMapping.get("VOLUMN") == null ? ZERO :
                            new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", "")));
                    tmpGinputb.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? ZERO :
                            new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", "")));
                    tmpGinputb.setUnitWeightUom(
                            columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? null : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString());
                    tmpGinputb.setPurStkQty(ONE);
                    tmpGinputb.setPurUom(purUom);
                    tmpGinputb.setPurUomId(uomId);
                    tmpGinputb.setPurUomRatio(purUomRatio);
                    // The purchase stock qty is fixed at 1, so the uom qty is 1 divided by the
                    // ratio, rounded down to 9 places. Example: ratio 12 gives 0.083333333. A
                    // ratio of zero throws and ends the whole batch.
                    tmpGinputb.setPurUomQty(ONE.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN));
                    tmpGinputb.setPurAccId(purAccId);
                    tmpGinputb.setPurCurrId(purCurrId);
                    // The rate is fetched for the document date with PURCHASE, so every line in
                    // one insert uses the header's date.
                    tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                    tmpGinputb.setPurPrice(purPrice);
                    tmpGinputb.setPurDiscChr(purDiscChr);
                    tmpGinputb.setPurDiscNum(purDiscNum);
                    tmpGinputb.setPurNetPrice(purNetPrice);
                    // The store comes from the location-only overload of getDefaultStoreId, so
                    // every inserted line gets the same store.
                    tmpGinputb.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));

                    customInsertObjects.add(tmpGinputb);
                }
            }

            // An empty list comes back when the dialog is cancelled, when nothing is checked, or
            // when every checked row has a blank name.
            return customInsertObjects;
        } catch (Throwable throwable) {
            LOG.error("error inserting", throwable);
        }
        return null;
    }

    /**
     * Custom update applies only to lines with no stock id, that is, non-stock lines.
     */
    private boolean doIsCustomUpdateApplicable(Object inputBlockBeanCopy) {
        if (!(inputBlockBeanCopy instanceof TmpGinputb)) {
            return false;
        } else {
            TmpGinputb TmpGinputb = (TmpGinputb) inputBlockBeanCopy;
            String stkId = TmpGinputb.getStkId();
            // For example, a stkId of null or "" gives true, and any non-empty id, that is any
            // stock line, gives false.
            return stkId == null || stkId.isEmpty();
        }
    }

    /**
     * Refreshes the prices of one non-stock line from a row chosen in the transfer dialog opened
     * with ACTION_REFRESHPRICE. The bean passed in is changed in place. Errors are logged, and the
     * line keeps whatever was set before the failure.
     */
    private void doCustomUpdate(Object inputBlockBeanCopy) {
        try {
            if (!(inputBlockBeanCopy instanceof TmpGinputb)) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (destinationBean == null) {
                return;
            }
            final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);

            // As in custom insert, the context array is cleared once customer, currency and doc
            // date have been read. The dialog and the updates below do not need it.
            Arrays.fill(valueContexts, null);

            TmpGinputb TmpGinputb = (TmpGinputb) inputBlockBeanCopy;

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            parameters.put("ACTION_TYPE", ACTION_REFRESHPRICE);
            GINPUTBTransferDialog transferDialog = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            transferDialog.setVisible(true);

            if (!transferDialog.isCancelled() && !transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                // Only the last checked row is used, even when several rows are ticked.
                Map<String, Object> lastColumnToValueMapping = transferDialog.getCheckedColumnToValueMapping().get(
                        transferDialog.getCheckedColumnToValueMapping().size() - 1);
                // The rec key is only tested for null and is not compared or sent anywhere in this
                // method.
                BigDecimal recKey = TmpGinputb.getRecKey();
                // A line with no rec key is left as it is.
                if(recKey!=null){
                BigDecimal listPrice = lastColumnToValueMapping.get("LIST_PRICE") == null ? ZERO :
                        new BigDecimal(lastColumnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
                BigDecimal netPrice = lastColumnToValueMapping.get("NET_PRICE") == null ? ZERO :
                        new BigDecimal(lastColumnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                // When DISC_NUM or DISC_CHR is missing, the system default discount is used.
                // Custom insert uses zero and null in the same case.
                BigDecimal discNum = lastColumnToValueMapping.get("DISC_NUM") == null ? EpbCommonSysUtility.getDefDiscNum() :
                        new BigDecimal(lastColumnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""));
                String discChr = lastColumnToValueMapping.get("DISC_CHR") == null ? EpbCommonSysUtility.getDefDiscChr() : lastColumnToValueMapping.get("DISC_CHR").toString();

                String purAccId = lastColumnToValueMapping.get("PUR_ACC_ID") == null ? null : (String) lastColumnToValueMapping.get("PUR_ACC_ID");
                String purCurrId = lastColumnToValueMapping.get("PUR_CURR_ID") == null ?
                                EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) :
                                (String) lastColumnToValueMapping.get("PUR_CURR_ID");
                BigDecimal purPrice = lastColumnToValueMapping.get("PUR_PRICE") == null ? ZERO :
                        new BigDecimal(lastColumnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", ""));
                BigDecimal purDiscNum = lastColumnToValueMapping.get("PUR_DISC_NUM") == null ? ZERO :
                        new BigDecimal(lastColumnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", ""));
                BigDecimal purNetPrice = lastColumnToValueMapping.get("PUR_NET_PRICE") == null ? ZERO :
                        new BigDecimal(lastColumnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", ""));
                String purDiscChr = lastColumnToValueMapping.get("PUR_DISC_CHR") == null ? null : (String) lastColumnToValueMapping.get("PUR_DISC_CHR");


                // The sales prices are always replaced from the chosen row, with ZERO standing in
                // for a missing list or net price.
                TmpGinputb.setListPrice(listPrice);
                TmpGinputb.setDiscChr(discChr);
                TmpGinputb.setDiscNum(discNum);
                TmpGinputb.setNetPrice(netPrice);
                // The purchase fields change only when the row names a supplier. Otherwise the old
                // purchase values stay, even though the sales prices were updated.
                if(purAccId!=null && purAccId.length()!=0){
                    TmpGinputb.setPurAccId(purAccId);
                    TmpGinputb.setPurCurrId(purCurrId);
                    // The rate is fetched for the supplier's currency at the document date, as
                    // custom insert does, and not at today's date as doOverwriteValues does.
                    TmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                    TmpGinputb.setPurPrice(purPrice);
                    TmpGinputb.setPurDiscChr(purDiscChr);
                    TmpGinputb.setPurDiscNum(purDiscNum);
                    TmpGinputb.setPurNetPrice(purNetPrice);
                }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error updating", throwable);
        }
    }

    /**
     * Returns null when DEFQTY is empty or not a number, so callers may see a null default
     * quantity.
     */
    private BigDecimal getDefQty(){
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            String defqtySetting = BusinessUtility.getAppSetting(applicationHome, "DEFQTY");
            // getAppSetting is called while the constructor runs, after super() and postInit, so
            // getApplicationHome must already be usable at that point.
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return null;
                 }
            // new BigDecimal throws on text that is not a number, such as "abc", and the catch
            // turns that into null. "2.5" gives 2.5.
            return new BigDecimal(defqtySetting);
            } catch (Throwable throwable) {
                return null;
                 }
        }

    /**
     * Returns exactly the key list the service gives back, or null after telling the user. The
     * caller checks the size against what it asked for.
     */
    private List<String> getRecKeys(
            int numerOfRecKeys) {
        try {
            // All numerOfRecKeys keys are requested in one web service call, with the count passed
            // as text: 3 is sent as "3".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(
                    EpbSharedObjects.getCharset(),
                    Integer.toString(numerOfRecKeys));

            // A null manager means the service could not be reached at all. A non-OK message id
            // means it answered but refused, and its formatted details are shown.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return null;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null,
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return null;
            } else {
                // On "OK" the key list is returned without any checks. doConfirmInput compares its
                // size with the count it asked for.
                return returnValueManager.getManyRecKey();
            }

        } catch (Throwable throwable) {
            // The logging level comes from EpbGlobalSetting, and the same throwable is then shown
            // to the user, after which null is returned.
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Writes every line into the staging bean with target app, target rec key, user, site and
     * delete flag, sends them all in one push, then reloads the destination header. Returns true
     * only when the push got a responsive or positive reply and the background thread finished
     * without throwing.
     */
    private boolean doConfirmInput(List<Object> positiveObjects, List<Object> negativeObjects) {
        // The staged beans are changed in place. Rec keys, target fields and the delete flag are
        // written onto the same objects the caller holds in positiveObjects and negativeObjects.
        try {            
            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // The context array is cleared once destinationBean has been read. Anything needed
            // from it later has to be read before this line.
            Arrays.fill(valueContexts, null);
            // A missing destination bean or a null recKey makes this throw, so the outer catch
            // logs it and the method returns false.
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            // The user id stamped on every line comes from the application home, and the same home
            // supplies the charset, app, org and loc for the push.
            ApplicationHome applicationHome = super.getApplicationHome();
            String userId = applicationHome.getUserId();

            // allObjects holds the positives followed by the negatives. It is the list that is
            // pushed, and the worker clears it when done.
            List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);

            BigInteger recKeyRef = null;

            // The customize path asks for all needed rec keys in one call. The other path asks the
            // web service for one key at a time, and only for the first line that lacks a key.
            if (isCustomizeInput) {
                // Lines are removed through the iterator, so the list can shrink while it is being
                // walked without a ConcurrentModificationException.
                Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    TmpGinputb TmpGinputb = (TmpGinputb) iter.next();
                    // A line with rec key zero is the placeholder that a previous customize
                    // confirm added to negativeObjects. It is dropped so it is never pushed. A
                    // null rec key would throw here.
                    if(BigDecimal.ZERO.compareTo(TmpGinputb.getRecKey()) == 0){
                        iter.remove();
                    }
                }
                {
                /* validation --- start*/
                int size = 0;
                for (Object object : allObjects) {
                    TmpGinputb TmpGinputb = (TmpGinputb) object;
                    // Only positive lines need a name. A negative line with no name can still be
                    // pushed as a deletion.
                    if (positiveObjects.contains(object) && (TmpGinputb.getName() == null || TmpGinputb.getName().length() == 0)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_EMPTY_LINE"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        // Returning here leaves every line unchanged, because the stamping happens
                        // only in the loop further down.
                        return false;
                    }
                    BigDecimal oldRecKey = TmpGinputb.getRecKey();
                    // A negative rec key marks a line that has never been stored, so only those
                    // lines need a fresh key. Example: keys -3, -1 and 42 give a size of 2.
                    if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        size++;//only count lines needing a new rec key
                    }
                }
                /* validation --- end*/

                List<String> recKeys = size == 0 ? null : getRecKeys(size);
                // The keys are taken by remove(0) in the loop below, so a short list would throw
                // part way through. If the service gives fewer keys than asked, the confirm is
                // aborted before any line is changed.
                if (size != 0 && (recKeys == null || recKeys.size() != size)) {
                    return false;
                }

                // This loop reads each line's original rec key before any new key is assigned to
                // it. The negative test therefore still tells whether the line needs a fresh key.
                for (Object object : allObjects) {
                    TmpGinputb TmpGinputb = (TmpGinputb) object;
                    BigDecimal oldRecKey = TmpGinputb.getRecKey();
                    // A line that is to be deleted but was never stored has no server row. It is
                    // skipped, but it is still in allObjects and so is still pushed.
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }


                    // Integer.parseInt throws if the site number is not an integer, for example
                    // null or "A1". The outer catch then returns false.
                    TmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    // destinationAppCode is the field set from the constructor argument, not the
                    // parameter that confirmInput receives.
                    TmpGinputb.setTarAppCode(destinationAppCode);
                    TmpGinputb.setTarRecKey(destinationRecKey);
                    TmpGinputb.setUserId(userId);
                    // 'Y' marks a deletion and 'N' a store. The flag is based on membership in
                    // negativeObjects, not on the sign of the rec key.
                    TmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                    // recKeyRef is the rec key of the first line written. Every line in the batch
                    // carries it, so the server can group the batch.
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                            TmpGinputb.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    } else {
                        // The count of negative keys made above equals the keys fetched, and each
                        // such line (except skipped negatives) takes exactly one, so the list is
                        // never exhausted here.
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                            TmpGinputb.setRecKey(newRecKey);
                        }
                    }
                    TmpGinputb.setRecKeyRef(recKeyRef);
                }
                }
            } else {
                // The non-customize branch does no placeholder filtering, no name validation and
                // no batch key fetch. It stamps each line and sets recKeyRef from the first line
                // it reaches.
                for (Object object : allObjects) {
                    TmpGinputb TmpGinputb = (TmpGinputb) object;
                    BigDecimal oldRecKey = TmpGinputb.getRecKey();
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    TmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    TmpGinputb.setTarAppCode(destinationAppCode);
                    TmpGinputb.setTarRecKey(destinationRecKey);
                    TmpGinputb.setUserId(userId);
                    TmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            // This path fetches a key only for the first line without one. Later
                            // lines with negative keys keep them and only receive recKeyRef.
                            String newRecKeyString = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                            BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                            TmpGinputb.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    }
                    TmpGinputb.setRecKeyRef(recKeyRef);
                }
            }
            // The bar is indeterminate and sized WIDTH by HEIGHT, 200 by 25 pixels, because the
            // push gives no progress figures.
            JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(Action.NAME);
            // The dialog is modal, so setVisible below blocks until the worker thread disposes it.
            // That is why result[0] can be read right after.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the dialog. It goes away only from the worker's finally block.
            progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the anonymous Runnable store the outcome, since local
            // variables captured by an inner class must be effectively final.
            final boolean[] result = {false};
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The title changes to the action name, the CONNECTOR " - " and the
                        // in-process message while the push runs.
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        // push entities
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                applicationHome.getCharset(),
                                applicationHome.getAppCode(),
                                applicationHome.getOrgId(),
                                applicationHome.getLocId(),
                                applicationHome.getUserId(),
                                allObjects);
                        // A responsive reply or a positive reply both count as success. Either one
                        // reloads the lines and the header.
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties) ||
                            EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                        // In customize mode the server rows are pulled back by MAS_REC_KEY and
                        // copied over the positive staging beans, so the caller sees server-side
                        // values.
                        if(isCustomizeInput && allObjects!=null && !allObjects.isEmpty()){
                            // The line table name is derived from the simple class name of the
                            // recovering sample block's template, converted by StyleConvertor to
                            // database style.
                            String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("SELECT * FROM ");
                            stringBuilder.append(lineTableName);
                            stringBuilder.append(" WHERE MAS_REC_KEY = ?");
                            String sql = stringBuilder.toString();
                            // The rows are pulled by MAS_REC_KEY equal to the destination header's
                            // rec key, so every stored line of that header comes back, not only
                            // the ones just pushed.
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{destinationRecKey}, templateClass);
                            for (Object object : allObjects){
                                TmpGinputb TmpGinputb = (TmpGinputb)object;
                                // Negative lines are not copied back, because they were pushed for
                                // deletion.
                                if( !positiveObjects.contains(object)){
                                    continue;
                                }
                                BigDecimal recKey = TmpGinputb.getRecKey();
                                Object line = null;
                                for (Object entity : entities){
                                    // Matching uses compareTo, not equals, so keys that differ
                                    // only in scale, such as 5 and 5.0, still match. If more than
                                    // one row matches, the last one wins.
                                    if(recKey.compareTo((BigDecimal)PropertyUtils.getProperty(entity, PROPERTY_REC_KEY)) == 0){
                                        line = entity;
                                    }
                                }
                                // A positive line with no matching server row keeps its staged
                                // values.
                                if(line == null){
                                    continue;
                                }

                                Map description = PropertyUtils.describe(TmpGinputb);
                                Map solineMeta = PropertyUtils.describe(line);
                                for (Object key : description.keySet()){
                                    String fieldName = (String)key;
                                    // Only properties that exist on both beans are copied. The
                                    // "class" property is read-only and is always skipped.
                                    if (!SKIPPING_PROPERTY.equals(fieldName) && solineMeta.containsKey(fieldName)){
                                        // BeanUtils.setProperty converts the server value to the
                                        // type of the staging bean's property before setting it.
                                        BeanUtils.setProperty(TmpGinputb, fieldName, PropertyUtils.getProperty(line, fieldName));
                                    }
                                }
                            }
                            entities.clear();
                            // The caller's lists are emptied and replaced by one placeholder with
                            // rec key zero. The filter at the top of the customize branch removes
                            // that placeholder on the next confirm.
                            positiveObjects.clear();
                            negativeObjects.clear();
                            // The placeholder is a fresh TmpGinputb with only a rec key of zero,
                            // and it is the only item left in negativeObjects after a customize
                            // confirm.
                            TmpGinputb stdeliveryb = new TmpGinputb();
                            stdeliveryb.setRecKey(BigDecimal.ZERO);
                            negativeObjects.add(stdeliveryb);
                        }
                        // pull row sets
                        String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                        // destinationRecKey is a BigInteger parsed earlier, so only digits and a
                        // sign can end up in this concatenated SQL.
                        String sql = "SELECT * FROM "  + tableName + " WHERE REC_KEY = " + destinationRecKey;
                        // pullRowSet returns a list of row sets for the concatenated query, and
                        // only the first one is read below.
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // The header is copied back only when exactly one row set is returned and
                        // it has a row. Otherwise the destination bean keeps its old values, but
                        // the call still counts as success.
                        if (rowSets !=null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            Map description = PropertyUtils.describe(destinationBean);
                            for (Object key : description.keySet()) {
                                String fieldName = (String)key;
                                if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                    // Each bean property name is converted to its database column
                                    // style, and the value of that column is read from the single
                                    // row.
                                    String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    Object value = rowSets.get(0).getObject(columnName);
                                    BeanUtils.setProperty(destinationBean, fieldName, value);
                                }
                            }
                            rowSets.clear();
                        }
                        // result[0] is set only inside the success test, so a reply that is
                        // neither responsive nor positive leaves it false without any message.
                        result[0] = true;
                        }
                    } catch (Throwable throwable) {
                        LOG.error("error transferring", throwable);
                    } finally {
                        // Disposing the modal dialog in finally lets setVisible in the calling
                        // thread return on every outcome, including an exception.
                        progressDialog.dispose();
                        // allObjects is cleared on success and on failure alike. It holds the same
                        // bean references as the caller's lists, so only this local list is
                        // emptied.
                        allObjects.clear();
                    }
                }
            });
            // windowOpened fires once, when the modal dialog is first shown, so the worker thread
            // is started exactly once.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    // The worker starts only once the modal dialog is open, so dispose() in
                    // finally cannot run before setVisible and leave the dialog stuck open.
                    thread.start();
                }
            });

            progressDialog.setVisible(true);

            // This reads the worker's outcome after the modal dialog has closed.
            return result[0];
        } catch (Throwable throwable) {
            LOG.error("error transferring", throwable);
        }
        return false;
    }
    private static final Log LOG = LogFactory.getLog(SonB2bInputAction.class);
    /**
     * Used by both copy-back loops in doConfirmInput to leave out the "class" entry that
     * PropertyUtils.describe returns.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * "recKey" names both the destination header key read before the push and the line key matched
     * when copying server rows back.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_SALETYPE_ID = "saletypeId";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MODEL = "model";
    private static final String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private static final String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private static final String PROPERTY_STKATTR3_ID = "stkattr3Id";
    private static final String PROPERTY_STKATTR4_ID = "stkattr4Id";
    private static final String PROPERTY_STKATTR5_ID = "stkattr5Id";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_PB_CODE = "pbCode";
    private static final String PROPERTY_PB_PRICE = "pbPrice";
    private static final String PROPERTY_LINE_REMARK = "lineRemark";
    /**
     * PURCHASE 'P' is passed to every getCurrRate call for the purchase side.
     */
    private static final Character PURCHASE = new Character('P');
    /**
     * STOCKITEM 'S' is the line type given to manual lines in applyDefaults.
     */
    private static final Character STOCKITEM = new Character('S');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String KG = "Kg";
    private static final String CONNECTOR = " - ";
    /**
     * WIDTH and HEIGHT are the preferred pixel size of the confirm progress bar.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * The three pick types decide how applyDefaults sources prices: stock master, sales history or
     * purchase history.
     */
    private static final int PICK_STKMAS = 0;
    private static final int PICK_SALES = 1;
    private static final int PICK_PURCHASE = 2;
    /**
     * Passed to GINPUTBTransferDialog as ACTION_TYPE: 0 from doCustomUpdate and 1 from
     * doCreateCustomInsertObjects.
     */
    public static final int ACTION_REFRESHPRICE = 0;
    public static final int ACTION_TRANSFER = 1;
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * NONSTOCKWITHCODE 'N' is compared with a GR or PO history line's type when DESCCONT is Y.
     */
    private static final Character NONSTOCKWITHCODE = new Character('N');
    /**
     * NONSTOCK 'M' is the line type given to every line made by doCreateCustomInsertObjects.
     */
    private static final Character NONSTOCK = new Character('M');
    /**
     * These four settings are read once in the constructor, so a change to them reaches only
     * actions built afterwards.
     */
    private final String stkNameSetting;
    private final String updateNameSetting;
    private final String desccontSetting;
    private final String autoPurPriceSetting;
    /**
     * defqty may be null, and it is then copied into uomQty and stkQty of new lines.
     */
    private final BigDecimal defqty;
    /**
     * isCustomizeInput is true only for a GINPUTEXIT value of exactly "Y". It switches both
     * confirmInput and the adapter's isCustomConfirm.
     */
    private final boolean isCustomizeInput;
    private final String destinationAppCode;
    /**
     * templateClass is the sample block's template class. doConfirmInput uses it to name the line
     * table and to type the pulled entities.
     */
    private final Class templateClass;
    /**
     * The bundle "son" supplies the action name and every message text shown by this class.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
    /**
     * The adapter is created in the constructor as an anonymous class that forwards each call to a
     * private do* method.
     */
    private final InputAdapter inputAdapter;

    /**
     * Passes the view, sample block, config and destination app code to InputAction, then reads
     * the settings, builds the adapter, runs postInit and loads defqty, in that order.
     */
    public SonB2bInputAction(
            View clientDocumentView,
            Block clientRecoveringSampleBlock,
            Properties clientConfig,
            String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        this.destinationAppCode = destinationAppCode;
        this.templateClass = clientRecoveringSampleBlock.getTemplateClass();
        // GINPUTEXIT is read from the global setting, while the other settings are read per app.
        this.isCustomizeInput = YES.equals(BusinessUtility.getSetting("GINPUTEXIT"));
        ApplicationHome applicationHome = super.getApplicationHome();
        this.stkNameSetting = BusinessUtility.getAppSetting(applicationHome, "STKNAME");

        this.updateNameSetting = BusinessUtility.getAppSetting(applicationHome, "UPDATENAME");
        this.desccontSetting = BusinessUtility.getAppSetting(applicationHome, "DESCCONT");
        // AUTOPURPRICE is read through the four-argument getAppSetting with app code, loc id and
        // org id, unlike the other per-app settings, which take the whole application home.
        this.autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");
        // The adapter always offers custom insert and update. A custom confirm is used only when
        // GINPUTEXIT is Y.
        this.inputAdapter = new InputAdapter() {

            @Override
            public boolean isOverwriteValuesSupported(Block infoBlock) {
                // The forwarding methods keep the adapter thin. All the logic stays in the
                // action's private methods and uses the action's settings and application home.
                return doIsOverwriteValuesSupported(infoBlock);
            }

            @Override
            public void overwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy) {
                doOverwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            }

            @Override
            public boolean isCustomInsertSupported() {
                // Custom insert is always on, so the framework can always open the transfer dialog
                // through createCustomInsertObjects.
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
            public boolean isCustomUpdateApplicable(Object inputBlockBeanCopy) {
                return doIsCustomUpdateApplicable(inputBlockBeanCopy);
            }

            @Override
            public void customUpdate(Object inputBlockBeanCopy) {
                doCustomUpdate(inputBlockBeanCopy);
            }

            @Override
            public boolean isCustomConfirm() {
                return isCustomizeInput;
            }

            // The adapter interface passes negatives first. They are swapped back here to match
            // doConfirmInput's positives-first order.
            @Override
            public boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects) {
                return doConfirmInput(positiveObjects, negativeObjects);
            }
        };
        // postInit runs before defqty is assigned. postInit does not read defqty, so the order is
        // safe as long as that stays true.
        postInit();
        // defqty is assigned last, after postInit, because it is a final field read only later,
        // when lines are seeded.
        defqty = getDefQty();
    }
}
