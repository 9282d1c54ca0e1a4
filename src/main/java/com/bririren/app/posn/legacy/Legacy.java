/*
 * Static actions that a POS screen calls for each till operation, all working on the one shared
 * EpbPosLogic held in the statically imported epbPoslogic field. They read and write that object's
 * header (epbPosMas), its current-line buffer (epbPosLine.structEpbPosLine), its line and pay
 * lists, and its settings (epbPosSetting). initialize must run first, because it creates that
 * object. Line edits load a row into the buffer with getPosLine before reading it, and most
 * changes end by recomputing header totals with calDocumentMasTotal. Most actions open a modal
 * dialog, read its success flag and fields after it closes, and return false when the user cancels
 * or a check fails.
 */
package com.bririren.app.posn.legacy;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.app.posn.POSN;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosBusinessControlChgPriceOrDiscDialog;
import com.solrolin.app.posn.ui.PosBusinessControlOnReturnDialog;
import com.solrolin.app.posn.ui.PosChangePriceDialog;
import com.solrolin.app.posn.ui.PosChangeQtyDialog;
import com.solrolin.app.posn.ui.PosDayEndUserDialog;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosDeleteLine;
import com.solrolin.app.posn.ui.PosDepositRetReasonDialog;
import com.solrolin.app.posn.ui.PosDiscMasDialog;
import com.solrolin.app.posn.ui.PosHoldDialog;
import com.solrolin.app.posn.ui.PosInputDeposit;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.ui.PosPickTable2Dialog;
import com.solrolin.app.posn.ui.PosPickTableDialog;
import com.solrolin.app.posn.ui.PosPickTableGuestDialog;
import com.solrolin.app.posn.ui.PosReceiptReprintDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.solrolin.app.posn.ui.PosReturnDialog;
import com.solrolin.app.posn.ui.PosReturnMasDialog;
import com.solrolin.app.posn.ui.PosSalesmanDialog;
import com.solrolin.app.posn.ui.PosTaxInvResetDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLineBean;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewer;

import static com.solrolin.app.posn.util.EpbPosGloabl.epbPoslogic;

/**
 * Holds no instance state. Every public action except hold is static synchronized on this class,
 * so those actions run one at a time against the shared epbPoslogic.
 */
public class Legacy
{

    /**
     * Blocks until this machine is registered. While checkIfRegister returns false, it asks for a
     * POS number and retries until registerPosNo accepts a non-blank entry. Cancelling the prompt
     * throws IllegalArgumentException, so start-up stops before epbPoslogic is created. Only after
     * registration is the shared EpbPosLogic built, and every other method here dereferences it.
     */
    public static synchronized void initialize () {
        if (!EpbPosCommFunction.checkIfRegister ()) {
            String posNo;
            do {
                // The prompt text is fetched under key MSG_ID_1 for this class's simple name, with
                // the English text passed along with the key.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), Legacy.class.getSimpleName (), "MSG_ID_1", "Please register your pos machine first! Your Pos No:", null);
                String showMessage = epMsg.getMsg ();
                posNo = JOptionPane.showInputDialog (EpbSharedObjects.getShellFrame (), showMessage);
                // JOptionPane returns null when the input dialog is cancelled or closed, so apart
                // from a successful registration, throwing is the only way out of the loop.
                if (posNo == null) {
                    throw new IllegalArgumentException ();
                }
            } while (posNo.trim ().length () <= 0 || !EpbPosCommFunction.registerPosNo (posNo));
        }

        // The logic object is created only after registration, and checkRegsterInvoice must follow
        // the assignment because it works on that new object.
        epbPoslogic = new EpbPosLogic ();
        EpbPosLogicEx.checkRegsterInvoice ();
    }

    /**
     * Appends one sale line built from a locally stored item. addPosLine readies the shared line
     * buffer, fields are copied from the item, and stock-master refs and VIP flags are looked up.
     * Net price, cash-carry flag, VIP discount and tax are then set before addPosLineToList adds
     * the line. Campaigns and header totals are recomputed afterwards, so the order of these steps
     * matters.
     */
    public static synchronized void addPosTmpItem (PosTmpItem posTmpItem) {//addPlu from local
        epbPoslogic.addPosLine ();

        epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posTmpItem.getQty ();
        // A null line type becomes "", so later checks such as "X".equals never meet null and
        // lineType.equals in changeQuantity does not fail.
        epbPoslogic.epbPosLine.structEpbPosLine.lineType = posTmpItem.getLineType () == null ? "" : posTmpItem.getLineType ().toString ();
        // Both lineTotalAftDisc and lineTotal take the item's net price, so the line starts with
        // no discount between them. netPrice itself is derived later from lineTotalAftDisc.
        epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = posTmpItem.getNetPrice ();
        epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = posTmpItem.getNetPrice (); //lineTotal lineTotalAftDisc

        epbPoslogic.epbPosLine.structEpbPosLine.name = posTmpItem.getName ();
        epbPoslogic.epbPosLine.structEpbPosLine.pluId = posTmpItem.getPluId ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkId = posTmpItem.getStkId ();
        epbPoslogic.epbPosLine.structEpbPosLine.uomId = posTmpItem.getUomId ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id = posTmpItem.getStkattr1Id ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr1 = posTmpItem.getStkattr1 ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id = posTmpItem.getStkattr2Id ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr2 = posTmpItem.getStkattr2 ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id = posTmpItem.getStkattr3Id ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr3 = posTmpItem.getStkattr3 ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id = posTmpItem.getStkattr4Id ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr4 = posTmpItem.getStkattr4 ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id = posTmpItem.getStkattr5Id ();
        epbPoslogic.epbPosLine.structEpbPosLine.stkattr5 = posTmpItem.getStkattr5 ();

        // Finds the stock master for the item's stock id. A row matches if its org is null, empty,
        // the POS org, or that org's master org (EP_ORG.MAS_ORG_ID). The POS org id is bound twice
        // because it fills two placeholders.
        Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult (Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList (new Object[]{posTmpItem.getStkId (), epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosSetting.orgId}));
        // When no stock master matches, ref1 to ref4, vipDiscFlg and vipPointCoef are not set here
        // and keep whatever the buffer holds after addPosLine.
        if (stkmas != null) {
            // Null references become "" so the line never carries null refs.
            epbPoslogic.epbPosLine.structEpbPosLine.ref1 = stkmas.getRef1 () == null ? "" : stkmas.getRef1 ();
            epbPoslogic.epbPosLine.structEpbPosLine.ref2 = stkmas.getRef2 () == null ? "" : stkmas.getRef2 ();
            epbPoslogic.epbPosLine.structEpbPosLine.ref3 = stkmas.getRef3 () == null ? "" : stkmas.getRef3 ();
            epbPoslogic.epbPosLine.structEpbPosLine.ref4 = stkmas.getRef4 () == null ? "" : stkmas.getRef4 ();

            // Stock info is keyed by org, stock id and the five attribute values (not the
            // attribute ids).
            Map<String, Object> stkInfoTmp = EpbPosLogicEx.getStkInfo (epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                                                       epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                                                       epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                                                       epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                                                       epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                                                       epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
            if (stkInfoTmp != null) {
                // A missing VIP_DISC_FLG defaults to "N". VIP_POINT_COEF is cast and taken as is,
                // so it is null when the map has no such key.
                epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = stkInfoTmp.get ("VIP_DISC_FLG") == null ? "N" : stkInfoTmp.get ("VIP_DISC_FLG").toString ();
                epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = (BigDecimal) stkInfoTmp.get ("VIP_POINT_COEF");
            } else {
                // With no stock info at all, the line gets flag "N" and a zero point coefficient.
                epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
            }
        }
        // netPrice is derived from lineTotalAftDisc first, and listPrice then copies it, so list
        // and net price start equal. Swapping the two lines would copy a stale netPrice.
        EpbPosLogicEx.setNetPriceByLineTotalAftDisc ();
        epbPoslogic.epbPosLine.structEpbPosLine.listPrice = epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
        // split cash sale: lines of these transaction types are not cash carry
        if ("G".equals (epbPoslogic.epbPosMas.transType) || "J".equals (epbPoslogic.epbPosMas.transType)) {
            // Transaction types G and J mark the line as not cash carry ('N'). Every other type, A
            // and E included, gives 'Y'.
            epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character ('N');
        } else {
            epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character ('Y');
        }
        // redeem items take the default discount
        if ("B".equals (epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals (epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
            // With redeem calculation setting B and line type X, the default discount number
            // replaces the header's VIP discount. makeEpbPosLineBean applies the same rule, so the
            // displayed bean agrees with the stored line.
            epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum ();
        } else {
            epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = epbPoslogic.epbPosMas.vipDisc;
        }
        // The line copies the header's transaction type, and discType is always "P" for lines
        // added this way.
        epbPoslogic.epbPosLine.structEpbPosLine.transType = epbPoslogic.epbPosMas.transType;
        epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";

        // tax info of the plu
        epbPoslogic.epbPosPlu.epbPosPluInit ();
        // epbPosPluInit is called on the shared PLU helper before pluId and stkId are set.
        // getTaxInfo then fills taxId and taxRate, which are copied onto the line.
        epbPoslogic.epbPosPlu.pluId = posTmpItem.getPluId ();
        epbPoslogic.epbPosPlu.stkId = posTmpItem.getStkId ();
        epbPoslogic.epbPosPlu.getTaxInfo ();
        epbPoslogic.epbPosLine.structEpbPosLine.taxId = epbPoslogic.epbPosPlu.taxId;
        epbPoslogic.epbPosLine.structEpbPosLine.taxRate = epbPoslogic.epbPosPlu.taxRate;

        // addPosLineToList runs only after every field above is filled in, so the line it adds
        // carries them.
        epbPoslogic.addPosLineToList ();
        // With the Calcampay setting "Y", campaign work is skipped here and calCamStatus is set to
        // "A". Otherwise campaigns other than head discount run first, then head discount, then
        // creation of the service-charge item.
        if ("Y".equals (epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            epbPoslogic.epbPosMas.calCamStatus = "A";
        } else {
            epbPoslogic.calCampaignExceptHeadDisc ();
            epbPoslogic.calCampaignForHeadDiscOrNo ();
            EpbPosLogicEx.createServiceChargeItem ();
        }

        // Header totals are recomputed after the campaign and service-charge changes, and
        // checkRegsterInvoice runs again as it does in initialize.
        epbPoslogic.calDocumentMasTotal ();
        EpbPosLogicEx.checkRegsterInvoice ();
    }

    /**
     * Builds a display bean for the line at a zero-based listIndex. getPosLine loads that row into
     * the shared line buffer, overwriting whatever it held. The row number is listIndex + 1, so
     * index 0 shows as row 1. Salesman ids come from the header, so every bean shows the same two
     * employees.
     */
    public synchronized static EpbPosLineBean makeEpbPosLineBean (int listIndex) {
        epbPoslogic.getPosLine (listIndex);

        EpbPosLineBean epbPosLineBean = new EpbPosLineBean ();
        epbPosLineBean.setCashCarry (epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
        epbPosLineBean.setRowNo (new Integer (listIndex + 1));
        epbPosLineBean.setPluId (epbPoslogic.epbPosLine.structEpbPosLine.pluId);
        epbPosLineBean.setName (epbPoslogic.epbPosLine.structEpbPosLine.name);
        epbPosLineBean.setStkQty (epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
        epbPosLineBean.setListPrice (epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
        epbPosLineBean.setDiscNum (epbPoslogic.epbPosLine.structEpbPosLine.discNum);
        epbPosLineBean.setNetPrice (epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
        epbPosLineBean.setLineTotalAftDisc (epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
        epbPosLineBean.setEmpId1 (epbPoslogic.epbPosMas.empId1);
        epbPosLineBean.setEmpId2 (epbPoslogic.epbPosMas.empId2);
        epbPosLineBean.setStkId (epbPoslogic.epbPosLine.structEpbPosLine.stkId);//stk_id
        epbPosLineBean.setMcId (epbPoslogic.epbPosLine.structEpbPosLine.mcId);
        epbPosLineBean.setSubMcId (epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
        epbPosLineBean.setSubMcRemark (epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
        epbPosLineBean.setRef4 (epbPoslogic.epbPosLine.structEpbPosLine.ref4);

        epbPosLineBean.setSrnId (epbPoslogic.epbPosLine.structEpbPosLine.srnId);
        epbPosLineBean.setDiscType (epbPoslogic.epbPosLine.structEpbPosLine.discType);
        epbPosLineBean.setStkattr1 (epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
        epbPosLineBean.setStkattr1Id (epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
        epbPosLineBean.setStkattr2 (epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
        epbPosLineBean.setStkattr2Id (epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
        epbPosLineBean.setStkattr3 (epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
        epbPosLineBean.setStkattr3Id (epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
        epbPosLineBean.setStkattr4 (epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
        epbPosLineBean.setStkattr4Id (epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
        epbPosLineBean.setStkattr5 (epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
        epbPosLineBean.setStkattr5Id (epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
        epbPosLineBean.setLineTotalTax (epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
        // redeem items take the default discount
        if ("B".equals (epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals (epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
            // Same redeem rule as addPosTmpItem: setting B with line type X shows the default
            // discount number instead of the line's stored vipDisc.
            epbPosLineBean.setVipDisc (EpbCommonSysUtility.getDefDiscNum ());
        } else {
            epbPosLineBean.setVipDisc (epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);
        }
        epbPosLineBean.setVipPointCoef (epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef);
        epbPosLineBean.setModel (epbPoslogic.epbPosLine.structEpbPosLine.model);
        epbPosLineBean.setHeaddiscMcId (epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
        epbPosLineBean.setHeadFlg (epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
        epbPosLineBean.setVipDiscFlg (epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
        epbPosLineBean.setMinPrice (epbPoslogic.epbPosLine.structEpbPosLine.minPrice);

        return epbPosLineBean;
    }

    /**
     * Lets the user reprice the line at listIndex, but only for transaction types A, G and E. The
     * optional price-control dialog and the discount-id dialog run before the line is loaded.
     * Cancelling the price-control dialog changes nothing. Once that step passes, posDiscId and
     * posDiscName are cleared, and they stay cleared if a later dialog is cancelled.
     */
    public synchronized static boolean changePrice (int listIndex) {
        if (!"A".equals (epbPoslogic.epbPosMas.transType) && !"G".equals (epbPoslogic.epbPosMas.transType) && !"E".equals (epbPoslogic.epbPosMas.transType)) {
            return false;
        }


        // check for change price control (改价控制)
        String empId = "";
        // With price control "Y", an authorizing dialog must succeed, and its employee id goes to
        // changePrice. Otherwise empId stays "".
        if (epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals ("Y")) {
            PosBusinessControlChgPriceOrDiscDialog pbccpd = new PosBusinessControlChgPriceOrDiscDialog ();
            pbccpd.setVisible (true);
            if (!pbccpd.success) {
                return false;
            }
            empId = pbccpd.getEmpId ();
        }
        // use disc_id on change price event
        EpbPosGloabl.epbPoslogic.posDiscId = "";
        EpbPosGloabl.epbPoslogic.posDiscName = "";
        // With the ChgDiscId setting "Y", a discount dialog opened with "D" must succeed. Its id
        // and name are stored on the shared logic, and the id is passed to changePrice.
        if (epbPoslogic.epbPosSetting.appSettingChgDiscId != null && epbPoslogic.epbPosSetting.appSettingChgDiscId.equals ("Y")) {
            PosDiscMasDialog posDiscMasDialog = new PosDiscMasDialog ("D");
            posDiscMasDialog.setVisible (true);
            if (!posDiscMasDialog.success) {
                return false;
            }
            EpbPosGloabl.epbPoslogic.posDiscId = posDiscMasDialog.discId;
            EpbPosGloabl.epbPoslogic.posDiscName = posDiscMasDialog.discName;
        }

        epbPoslogic.getPosLine (listIndex);
        // Only lines with an empty subMcId can be repriced; any other line returns false without a
        // dialog. subMcId is expected to be non-null here.
        if (epbPoslogic.epbPosLine.structEpbPosLine.subMcId.equals ("")) {
            PosChangePriceDialog posChgPriceDialog = new PosChangePriceDialog ();
            posChgPriceDialog.pluIdTextField.setText (epbPoslogic.epbPosLine.structEpbPosLine.pluId);
            posChgPriceDialog.nameTextField.setText (epbPoslogic.epbPosLine.structEpbPosLine.name);
            // The dialog opens with line-total mode preselected, showing the line's PLU id and
            // name.
            posChgPriceDialog.lineTotalRadioButton.setSelected (true);
            posChgPriceDialog.setVisible (true);
            if (posChgPriceDialog.success) {
                // The dialog's applyAll, type and amount go to EpbPosLogic.changePrice, together
                // with the index, the authorizing employee and the discount id, and that method
                // does the repricing.
                epbPoslogic.changePrice (posChgPriceDialog.applyAll, posChgPriceDialog.type, posChgPriceDialog.amount, listIndex, empId, epbPoslogic.posDiscId);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Uses the same transaction-type gate (A, G, E) and empty-subMcId rule as changePrice, but
     * without authorization dialogs. The new quantity and the apply-to-all flag go to changeQty
     * for the line at listIndex.
     */
    public synchronized static boolean changeQuantity (int listIndex) {
        if (!"A".equals (epbPoslogic.epbPosMas.transType) && !"G".equals (epbPoslogic.epbPosMas.transType) && !"E".equals (epbPoslogic.epbPosMas.transType)) {
            return false;
        }
        epbPoslogic.getPosLine (listIndex);
        if (epbPoslogic.epbPosLine.structEpbPosLine.subMcId.equals ("")) {
            epbPoslogic.getPosLine (listIndex);
            PosChangeQtyDialog posChgQtyDialog = new PosChangeQtyDialog ();
            // For X lines the user cannot toggle the apply-to-all check box.
            if (epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals ("X")) {
                posChgQtyDialog.applyAllCheckBox.setEnabled (false);
            }
            posChgQtyDialog.setVisible (true);
            if (posChgQtyDialog.success) {
                epbPoslogic.changeQty (posChgQtyDialog.applyAll, posChgQtyDialog.qty, listIndex);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Asks through PosDeleteLine and, on success, calls deleteLine with the dialog's applyAll flag
     * and listIndex. Unlike price and quantity edits, there is no transaction-type check.
     */
    public synchronized static boolean delete (int listIndex) {
        PosDeleteLine posDeleteLine = new PosDeleteLine ();
        posDeleteLine.setVisible (true);

        if (posDeleteLine.success) {
            epbPoslogic.deleteLine (posDeleteLine.applyAll, listIndex);
            return true;

        } else {
            return false;
        }

    }

    /**
     * Attaches a VIP to the current document. Passing the id already on the header returns false
     * without a lookup. Otherwise getVip loads the VIP, and the header's name, card, class,
     * discount and point coefficient are copied from epbPosVip, with the special note sent to
     * setWizard. A null vipId throws inside the try and returns false. refreshPosDoc(true) runs in
     * finally on every path, including the early same-id return.
     */
    public synchronized static boolean setVip (String vipId) {
        try {
            if (vipId.equals (epbPoslogic.epbPosMas.vipID)) {
                return false;
            }
            // vipID is written before getVip, so it stays changed even if the lookup throws.
            epbPoslogic.epbPosMas.vipID = vipId;
            epbPoslogic.epbPosVip.getVip (epbPoslogic.epbPosMas.vipID);
            epbPoslogic.epbPosMas.vipName = epbPoslogic.epbPosVip.name;

            epbPoslogic.epbPosMas.vipCardNo = epbPoslogic.epbPosVip.cardNo;
            epbPoslogic.epbPosMas.vipChristianName = epbPoslogic.epbPosVip.christianName;
            epbPoslogic.epbPosMas.vipClassId = epbPoslogic.epbPosVip.classId;

            epbPoslogic.epbPosMas.vipDisc = epbPoslogic.epbPosVip.vipDisc;
            epbPoslogic.epbPosMas.vipPointCoef = epbPoslogic.epbPosVip.vipPointCoef;
            epbPoslogic.setWizard (epbPoslogic.epbPosVip.specialNote);
            try {
                // Totals are recomputed only when today's month and day match the VIP's birth
                // month and day. Calendar.MONTH is zero-based, hence the + 1: March gives 2, which
                // is compared as 3. A missing or non-numeric birth field makes Integer.valueOf
                // throw, and only this recalculation is skipped.
                int dobmon = Integer.valueOf (epbPoslogic.epbPosVip.dobMonth);
                int dobday = Integer.valueOf (epbPoslogic.epbPosVip.dobDay);

                Calendar cal = Calendar.getInstance ();
                int curmon = cal.get (Calendar.MONTH) + 1;
                int curday = cal.get (Calendar.DAY_OF_MONTH);


                // recalculate totals on the vip's birthday
                if (dobmon == curmon && dobday == curday) {
                    epbPoslogic.calDocumentMasTotal ();
                }
            } catch (Exception ex) {
            }

            // Related VIP information is fetched after the header update. If this throws, the
            // outer catch returns false, but the header fields set above are kept.
            EpbApplicationUtility.getRelatedInformationForVip (POSN.getInstance ().getApplicationHomeVariable (), vipId, null);
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            EpbPosLogicEx.refreshPosDoc (true);
        }

    }

    /**
     * Clears the VIP identity fields to "", restores the discount to the setting's vipDisc and the
     * point coefficient to 1. No totals are recomputed here; only refreshPosDoc runs, in finally.
     */
    public synchronized static boolean resetVip () {
        try {
            epbPoslogic.epbPosMas.vipID = "";
            epbPoslogic.epbPosMas.vipName = "";
            epbPoslogic.epbPosMas.vipCardNo = "";
            epbPoslogic.epbPosMas.vipClassId = "";
            epbPoslogic.epbPosMas.vipChristianName = "";
            epbPoslogic.epbPosMas.vipDisc = epbPoslogic.epbPosSetting.vipDisc;
            epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            EpbPosLogicEx.refreshPosDoc (true);
        }

    }

    /**
     * Runs the checks a document must pass before payment, in order, and returns false at the
     * first failure. The checks are: a non-empty line list, the document date, must-input fields,
     * shop POS control, return control for E, a configured tax id, the optional salesman prompt,
     * and the signs of the grand total and points. It then collects the return reason or deposit
     * and opens PosPayDialog. It returns true whenever the pay dialog closes without throwing,
     * whether paid or cancelled.
     */
    public synchronized static boolean pay () {
        if (epbPoslogic.epbPosLineList.size () <= 0) {
            return false;
        }
        //chk adjust date
        if (!EpbPosLogicEx.checkDocDate ()) {
            return false;
        }
        //checkMustInput
        if (!EpbPosLogicEx.checkMustInput ()) {
            return false;
        }
        // checkShopPosControl is a separate gate after must-input checking, and a false result
        // ends payment with no message from this method.
        if (!EpbPosLogicEx.checkShopPosControl ()) {
            return false;
        }
        //checkReturnControl
        if ("E".equals (epbPoslogic.epbPosMas.transType) && ((epbPoslogic.epbPosSetting.appSettingRetCont == null) ? false : "Y".equals (epbPoslogic.epbPosSetting.appSettingRetCont) ? !EpbPosLogicEx.checkReturnControl () : false)) {
            // Return control applies only to E documents with RetCont "Y", and then a failing
            // checkReturnControl blocks payment. A null or any other setting skips it.
            return false;
        }
        if (epbPoslogic.epbPosSetting.taxId == null || epbPoslogic.epbPosSetting.taxId.trim ().equals ("")) {
            // A null or blank tax id in the settings blocks every payment, with a fixed English
            // message that is not looked up by key.
            EpbSimpleMessenger.showSimpleMessage ("taxId is empty! Please set it before running POS business!");
            return false;
        }
        //chk promptmgr_flg
        if (epbPoslogic.epbPosSetting.appSettingPromptmgrFlg != null && epbPoslogic.epbPosSetting.appSettingPromptmgrFlg.equals ("Y") && ("A".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType) || "E".equals (epbPoslogic.epbPosMas.transType))) {
            // With promptmgr "Y" on A, G or E documents, the salesman dialog is prefilled from the
            // header. Its result replaces both salesmen, and cancelling ends payment.
            PosSalesmanDialog posSalesmanDialog = new PosSalesmanDialog ();
            posSalesmanDialog.empId1TextField.setText (epbPoslogic.epbPosMas.empId1);
            posSalesmanDialog.empName1TextField.setText (epbPoslogic.epbPosMas.empName1);
            posSalesmanDialog.empId2TextField.setText (epbPoslogic.epbPosMas.empId2);
            posSalesmanDialog.empName2TextField.setText (epbPoslogic.epbPosMas.empName2);
            posSalesmanDialog.setVisible (true);
            if (posSalesmanDialog.success) {
                epbPoslogic.epbPosMas.empId1 = posSalesmanDialog.empId1;
                epbPoslogic.epbPosMas.empName1 = posSalesmanDialog.empName1;
                epbPoslogic.epbPosMas.empId2 = posSalesmanDialog.empId2;
                epbPoslogic.epbPosMas.empName2 = posSalesmanDialog.empName2;
            } else {
                return false;
            }
        }

        //choose return id for return and deposit return goods
        if ("E".equals (epbPoslogic.epbPosMas.transType) && epbPoslogic.epbPosSetting.appSettingPosReturn.equals ("Y")) {
            // The return-id dialog (E) and the deposit-return reason dialog (J) are optional.
            // Cancelling keeps the previous returnId and payment goes on.
            PosReturnMasDialog posReturnMasDialog = new PosReturnMasDialog ();
            posReturnMasDialog.returnIdTextField.setText (epbPoslogic.epbPosMas.returnId);
            posReturnMasDialog.setVisible (true);
            if (posReturnMasDialog.success) {
                epbPoslogic.epbPosMas.returnId = posReturnMasDialog.returnId;
            }
        }
        if ("J".equals (epbPoslogic.epbPosMas.transType) && epbPoslogic.epbPosSetting.appSettingPosDepositRet.equals ("Y")) {
            PosDepositRetReasonDialog posDepositRetMasDialog = new PosDepositRetReasonDialog ();
            posDepositRetMasDialog.returnIdTextField.setText (epbPoslogic.epbPosMas.returnId);
            posDepositRetMasDialog.setVisible (true);
            if (posDepositRetMasDialog.success) {
                epbPoslogic.epbPosMas.returnId = posDepositRetMasDialog.returnId;
            }
        }

        //add chk grandTotal >= 0
        if (("A".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType)) && epbPoslogic.epbPosMas.grandTotal.signum () == -1) {
            // For A and G documents a negative grand total (signum -1) blocks payment; zero is
            // allowed.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_12", "The receipt amount can't be minus!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }
        // A negative totalConsumePts on A or G requires a VIP on the header; a null or empty vipID
        // blocks payment.
        if (("A".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType)) && epbPoslogic.epbPosMas.totalConsumePts.compareTo (BigDecimal.ZERO) == -1) {
            if ((epbPoslogic.epbPosMas.vipID == null ? "" : epbPoslogic.epbPosMas.vipID)
                    .equals ("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_15", "Please choose vip first!", null);
                EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
                return false;
            }
        }
        // The VIP's cumulative points must also cover the negative total. For example,
        // totalConsumePts -300 with cumPts 250 sums to -50 and blocks; cumPts 300 sums to 0 and
        // passes.
        if (("A".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType)) && epbPoslogic.epbPosMas.totalConsumePts.signum () == -1 && (epbPoslogic.epbPosMas.totalConsumePts.add (epbPoslogic.epbPosVip.cumPts)).compareTo (BigDecimal.ZERO) == -1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_16", "Points is not enough!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }
        //chk pos_pay for return
        if (("E".equals (epbPoslogic.epbPosMas.transType) || "J".equals (epbPoslogic.epbPosMas.transType)) && epbPoslogic.epbPosPayList.size () > 0) {
            // For E and J documents that already carry pay rows, calDocumentPay recomputes payment
            // before the dialog opens.
            epbPoslogic.calDocumentPay ();
        }

        //if collect_mas
        if ("G".equals (epbPoslogic.epbPosMas.transType)) {
            // G documents need a deposit. Totals are recomputed, the deposit dialog's amount
            // becomes totalDeposit, and totals are recomputed again with inputDeposit "Y".
            // Cancelling sets inputDeposit "N" and ends payment.
            epbPoslogic.calDocumentMasTotal ();
            PosInputDeposit posInputDeposit = new PosInputDeposit ();
            posInputDeposit.setVisible (true);
            if (posInputDeposit.success) {
                epbPoslogic.epbPosMas.totalDeposit = posInputDeposit.amount;
                epbPoslogic.epbPosMas.inputDeposit = "Y";
                epbPoslogic.calDocumentMasTotal ();
            } else {
                epbPoslogic.epbPosMas.inputDeposit = "N";
                return false;
            }
        }

        try {
            PosPayDialog posPayDialog = new PosPayDialog ();
            posPayDialog.setVisible (true);
            // On cancel, pay rows are cleared unless the document is E and its RetPayChangeMoney
            // setting is not "Y", in which case they are kept. inputDeposit is reset, and totals
            // are recomputed: A, E and G use calDocumentMasTotal, and any other type, such as J,
            // uses calDepositRelatedMasTotal.
            if (!posPayDialog.success) {
                if (!"E".equals (epbPoslogic.epbPosMas.transType) || epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals ("Y")) {
                    epbPoslogic.epbPosPayList.clear ();
                }
                /*
                 * if is a new collect_mas and click on cancel clear data
                 */
                epbPoslogic.epbPosMas.inputDeposit = "N";
                if ("A".equals (epbPoslogic.epbPosMas.transType) || "E".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType)) {
                    epbPoslogic.calDocumentMasTotal ();
                } else {
                    epbPoslogic.calDepositRelatedMasTotal ();
                }
            } else {
                // The invoice report prints only after a successful pay dialog. printInvoiceReport
                // handles its own errors, so a report failure does not change the true result.
                printInvoiceReport ();
            }
            return true;
        } catch (Throwable ex) {
            // Any throwable from the dialogs is logged under EpbPosLogic's logger and shown to the
            // user, and the method returns false.
            Logger.getLogger (EpbPosLogic.class.getName ()).log (EpbGlobalSetting.getLoggingLevel (), null, ex);
            EpbExceptionMessenger.showExceptionMessage (ex);
        }

        return false;
    }

    /**
     * Day end is refused while lines are on screen or while checkHoldenDocument reports held
     * documents. With UnpostCont "Y", a web service checks the shop for unposted items, and a null
     * reply or any message id other than "OK" stops day end with a message. The day-end user
     * dialog must then succeed before the float verification dialog opens. That second dialog's
     * outcome is not read, so true is returned once it closes.
     */
    public synchronized static boolean dayEnd () {
        if (epbPoslogic.epbPosLineList.size () > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }
        /*
         * Chk if we have holden document
         */
        if (EpbPosLogicEx.checkHoldenDocument ()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_10", "Please clear all holden document first!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }

        if (epbPoslogic.epbPosSetting.appSettingUnpostCont != null && epbPoslogic.epbPosSetting.appSettingUnpostCont.equals ("Y")) {
            String shopId = epbPoslogic.epbPosSetting.shopId;

            // The check is sent the home charset, the shared site number and this POS's shop id.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer ().consumeCheckUnpostItem (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), EpbSharedObjects.getSiteNum (), shopId);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_44", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg ());
                return false;
            }
            if (!"OK".equals (returnValueManager.getMsgID ())) {
                EpbSimpleMessenger.showSimpleMessage (ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation (returnValueManager));
                return false;
            }
        }

        PosDayEndUserDialog posDayEndUserDialog = new PosDayEndUserDialog ();
        posDayEndUserDialog.setVisible (true);

        if (posDayEndUserDialog.success) {
            PosDayEndVerifyFloatDialog posDayEndVerifyFloatDialog = new PosDayEndVerifyFloatDialog ();
            posDayEndVerifyFloatDialog.setVisible (true);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Either parks the current document or recalls a held one, depending on whether lines are
     * present. Unlike the other public actions, this method is not synchronized. Any throwable is
     * caught, logged and shown, followed by a "Hold failed!" message, and the method returns
     * false.
     */
    public static boolean hold () {
        try {
            /*
             * Chk transtype
             */
            if (!EpbPosLogicEx.checkTransType ()) {
                return false;
            }

            /*
             * Chk can or can not hold
             */
            if (epbPoslogic.epbPosSetting.adjustStatus.equals ("Y")) {
                // adjustStatus "Y" forbids both parking and recalling, because it is checked
                // before the branch on the line list.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_4", "You can not hold!", null);
                EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
                return false;
            }

            // With lines present this is the park path, allowed only for A and G documents, after
            // a yes/no confirmation in which answer 0 is YES_OPTION.
            if (epbPoslogic.epbPosLineList.size () > 0) {
                if (!"A".equals (epbPoslogic.epbPosMas.transType) && !"G".equals (epbPoslogic.epbPosMas.transType)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_4", "You can not hold!", null);
                    EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
                    return false;
                }

                EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_5", "Do you want to hold?", null);
                int answer = JOptionPane.showConfirmDialog (EpbSharedObjects.getShellFrame (), epMsg.getMsg (), "", JOptionPane.YES_NO_OPTION);
                if (answer != 0) {
                    return false;
                }

                // With ChooseTable "Y", parking is tied to a table: an optional salesman prompt,
                // then the table and guest count, then addHoldDocument with a reference id.
                // Without it, addHoldDocument() saves the document directly.
                if ("Y".equals (epbPoslogic.epbPosSetting.appSettingChooseTable)) {
                    //chk promptmgr_flg
                    if (epbPoslogic.epbPosSetting.appSettingPromptmgrFlg != null && epbPoslogic.epbPosSetting.appSettingPromptmgrFlg.equals ("Y") && ("A".equals (epbPoslogic.epbPosMas.transType) || "G".equals (epbPoslogic.epbPosMas.transType) || "E".equals (epbPoslogic.epbPosMas.transType))) {
                        PosSalesmanDialog posSalesmanDialog = new PosSalesmanDialog ();
                        // 新增单，需要提示当前登陆账户
                        // when create a new document, need the POS user name as default
                        if (epbPoslogic.epbPosMas.empId1 != null && !"".equals (epbPoslogic.epbPosMas.empId1)) {
                            posSalesmanDialog.empId1TextField.setText (epbPoslogic.epbPosMas.empId1);
                            posSalesmanDialog.empName1TextField.setText (epbPoslogic.epbPosMas.empName1);
                        } else {
                            // With no empId1 on the header, the POS user is mapped to an employee
                            // through EP_EMP.USER_ID. That employee is prefilled only if
                            // POS_SHOP_EMP lists them for this shop, either directly or through an
                            // employee group whose id is stored in EMP_ID. Otherwise salesman 1 is
                            // left blank.
                            String userId = epbPoslogic.epbPosSetting.userId;
                            if (userId != null && !"".equals (userId)) {
                                EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult (EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ?", Arrays.asList (new Object[]{userId}));
                                if (epEmp != null) {
                                    PosShopEmp posShopEmp = EpbApplicationUtility.getSingleEntityBeanResult (PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND (EMP_ID = ? OR EXISTS (SELECT 1 FROM EP_EMP_GROUP_DTL WHERE EMP_GROUP_ID = POS_SHOP_EMP.EMP_ID AND EMP_ID = ?))", Arrays.asList (new Object[]{epbPoslogic.epbPosSetting.shopId, epEmp.getEmpId (), epEmp.getEmpId ()}));
                                    if (posShopEmp != null) {
                                        //set empid
                                        posSalesmanDialog.empId1TextField.setText (epEmp.getEmpId ());
                                        posSalesmanDialog.empName1TextField.setText (epEmp.getName ());
                                    }
                                }
                            }
                        }

                        posSalesmanDialog.empId2TextField.setText (epbPoslogic.epbPosMas.empId2);
                        posSalesmanDialog.empName2TextField.setText (epbPoslogic.epbPosMas.empName2);
                        posSalesmanDialog.setVisible (true);
                        // The dialog's two salesmen replace the header's, and cancelling aborts
                        // the hold.
                        if (posSalesmanDialog.success) {
                            epbPoslogic.epbPosMas.empId1 = posSalesmanDialog.empId1;
                            epbPoslogic.epbPosMas.empName1 = posSalesmanDialog.empName1;
                            epbPoslogic.epbPosMas.empId2 = posSalesmanDialog.empId2;
                            epbPoslogic.epbPosMas.empName2 = posSalesmanDialog.empName2;
                        } else {
                            return false;
                        }
                    }

                    // before input headcount
                    String refIdOfHoldenDocument = null;
                    // A header that already has a table id keeps it. Only the guest count is asked
                    // again, prefilled from headCount (null when unset), and the current docId is
                    // passed to addHoldDocument as the reference id.
                    if (epbPoslogic.epbPosMas.tableId != null && epbPoslogic.epbPosMas.tableId.trim ().length () > 0) {
                        PosPickTableGuestDialog pickDeskGuestDialog = new PosPickTableGuestDialog ();
                        //check in回填
                        pickDeskGuestDialog.setGuestsNo (epbPoslogic.epbPosMas.headCount == null ? null : epbPoslogic.epbPosMas.headCount + "");
                        pickDeskGuestDialog.setTitle (epMsg.getMsg ());
                        pickDeskGuestDialog.setVisible (true);
                        // headCount takes the dialog's guestsNum after it closes, without checking
                        // a success flag.
                        epbPoslogic.epbPosMas.headCount = pickDeskGuestDialog.guestsNum;
                        refIdOfHoldenDocument = epbPoslogic.epbPosMas.docId;
                    } else {
                        // For a new table, a table must be picked, and cancelling or an empty id
                        // aborts. The guest count is then asked, tableId is set, checkIn is set to
                        // now and checkOut to null. The reference id stays null.
                        PosPickTableDialog pickDeskDialog = new PosPickTableDialog (epbPoslogic.epbPosMas.tableId);
                        pickDeskDialog.setVisible (true);
                        if (pickDeskDialog.isCancelled ()) {
                            return false;
                        }
                        if (pickDeskDialog.selectedTableId == null || pickDeskDialog.selectedTableId.length () == 0) {
                            return false;
                        }

                        epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_60", "Number Of Guests", null);
                        PosPickTableGuestDialog pickDeskGuestDialog = new PosPickTableGuestDialog ();
                        pickDeskGuestDialog.setTitle (epMsg.getMsg ());
                        pickDeskGuestDialog.setVisible (true);
                        epbPoslogic.epbPosMas.headCount = pickDeskGuestDialog.guestsNum;
                        epbPoslogic.epbPosMas.tableId = pickDeskDialog.selectedTableId;
                        epbPoslogic.epbPosMas.checkIn = new Date ();
                        epbPoslogic.epbPosMas.checkOut = null;
                    }
                    // save into database
                    if (!epbPoslogic.addHoldDocument (refIdOfHoldenDocument)) {
                        // A false result from addHoldDocument shows MSG_ID_11 and returns false;
                        // the document stays on screen.
                        epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_11", "Add hodlden document failed !", null);
                        EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
                        return false;
                    }
                    return true;
                } else {
                    // save into database
                    if (!epbPoslogic.addHoldDocument ()) {
                        epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_11", "Add hodlden document failed !", null);
                        EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
                        return false;
                    }
                    return true;
                }
            } else {
                // reload holden document using doc_id which user choosen
                if (!EpbPosLogicEx.checkHoldenDocument ()) {
                    return false;
                }

                String holdDocId = null;
                // With ChooseTable "Y", the picked table must carry both a zone id and a linked
                // doc id. That document is loaded and the header docId is set to it. Otherwise
                // PosHoldDialog supplies the doc id.
                if ("Y".equals (epbPoslogic.epbPosSetting.appSettingChooseTable)) {
                    PosPickTable2Dialog posTableChooserDialog = new PosPickTable2Dialog ();
                    posTableChooserDialog.setVisible (true);
                    if (posTableChooserDialog.isCancelled ()) {
                        return false;
                    }
                    if (posTableChooserDialog.linkZoneId == null || posTableChooserDialog.linkZoneId.length () == 0 || posTableChooserDialog.linkDocId == null || posTableChooserDialog.linkDocId.length () == 0) {
                        return false;
                    }


                    holdDocId = posTableChooserDialog.linkDocId;
                    EpbPosLogicEx.getHoldenDocument (holdDocId);
                    epbPoslogic.epbPosMas.docId = holdDocId;

                } else {
                    PosHoldDialog posHoldDialog = new PosHoldDialog ();
                    posHoldDialog.setVisible (true);
                    if (!posHoldDialog.success) {
                        return false;
                    }
                    holdDocId = posHoldDialog.docId;
                    EpbPosLogicEx.getHoldenDocument (holdDocId);
                }

                // A recalled document gets the same campaign step as an added line, except that
                // calCampaignForHeadDisc runs instead of calCampaignForHeadDiscOrNo.
                if ("Y".equals (epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPoslogic.epbPosMas.calCamStatus = "A";
                } else {
                    epbPoslogic.calCampaignExceptHeadDisc ();
                    epbPoslogic.calCampaignForHeadDisc ();
                    EpbPosLogicEx.createServiceChargeItem ();
                }

                epbPoslogic.calDocumentMasTotal ();
                // Table mode keeps the held rows and records holdDocId on the header. Otherwise
                // the POSLINE_HOLD rows go before the POSMAS_HOLD row, both matched by doc id, so
                // the held copy is removed once recalled.
                if ("Y".equals (epbPoslogic.epbPosSetting.appSettingChooseTable)) {
                    epbPoslogic.epbPosMas.holdDocId = holdDocId;
                } else {
                    // deleting holden document
                    EpbApplicationUtility.execute ("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList (new Object[]{holdDocId}));
                    EpbApplicationUtility.execute ("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList (new Object[]{holdDocId}));
                }
                return true;
            }

        } catch (Throwable ex) {
            Logger.getLogger (EpbPosLogic.class.getName ()).log (EpbGlobalSetting.getLoggingLevel (), null, ex);
            EpbExceptionMessenger.showExceptionMessage (ex);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_6", "Hold failed!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }
    }

    /*
     * To open the drawer
     */
    public synchronized static void drawer () {
        // The COM-port path is taken only when printPort starts with COM in any case after
        // trimming, cash COM parameters exist, and the OS name starts with "windows". Every other
        // case uses openDrawer. Both calls pass false.
        if (epbPoslogic.epbPosSetting.printPort.trim ().toUpperCase ().startsWith ("COM") && epbPoslogic.epbPosSetting.getCashCOMPortParameters () != null && System.getProperty ("os.name").toLowerCase ().startsWith ("windows")) {
            epbPoslogic.openDrawerWithCOMPortPrinter (false);
        } else {
            epbPoslogic.openDrawer (false);
        }
    }

    /**
     * Refused while lines exist. With invCtlFlg "Y", it finds the highest DOC_ID for this POS
     * dated up to today, excluding status A, and opens the tax invoice reset dialog with it. The
     * finally block returns true even if the query threw, and the receipt reprint dialog is
     * reached only when invCtlFlg is not "Y".
     */
    public synchronized static boolean reprint () {
        if (epbPoslogic.epbPosLineList.size () > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }

        // 按单号检索单据
        if (epbPoslogic.epbPosSetting.invCtlFlg.equals ("Y")) {
            // 查找当前时间单号中的最大编号
            String maxDocIdSql = "";
            int dbType = EpbSharedObjects.getDbType ();
            // A dbType of 0 selects DATE_TRUNC syntax; any other value uses TRUNC(date, 'DAY').
            if (dbType == 0) {
                maxDocIdSql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
            } else {
                maxDocIdSql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
            }
            Vector result = null;
            try {
                result = EpbApplicationUtility.getSingleResult (maxDocIdSql, Arrays.asList (new Object[]{epbPoslogic.epbPosSetting.posNo}));
                // Only a single-element result opens the dialog, and a null MAX, meaning no rows,
                // is shown as "".
                if (result.size () == 1) {
                    PosTaxInvResetDialog posTaxInvResetDialog = new PosTaxInvResetDialog (result.get (0) == null ? "" : result.get (0).toString ());
                    posTaxInvResetDialog.setVisible (true);
                }
            } catch (Throwable ex) {
                Logger.getLogger (EpbPosLogic.class.getName ()).log (EpbGlobalSetting.getLoggingLevel (), null, ex);
                EpbExceptionMessenger.showExceptionMessage (ex);
            } finally {
                return true;
            }
        }

        //直接调用了posn的reprintdialog
        PosReceiptReprintDialog posReceiptReprintDialog = new PosReceiptReprintDialog ();
        posReceiptReprintDialog.setVisible (true);
        return true;
    }

    /**
     * Edits refNo, taxRefNo, remark and pmId on the header through one dialog prefilled with the
     * current values. All four are written back together, and only on success.
     */
    public static synchronized boolean attachTaxRefNo () {
        PosRefNoDialog dialog = new PosRefNoDialog ();
        dialog.refNoTextField.setText (epbPoslogic.epbPosMas.refNo);
        dialog.taxRefNoTextField.setText (epbPoslogic.epbPosMas.taxRefNo);
        dialog.remarkTextArea.setText (epbPoslogic.epbPosMas.remark);
        dialog.pmIdTextField.setText (epbPoslogic.epbPosMas.pmId);
        dialog.setVisible (true);
        if (dialog.success) {
            epbPoslogic.epbPosMas.refNo = dialog.refNo;
            epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
            epbPoslogic.epbPosMas.remark = dialog.remark;
            epbPoslogic.epbPosMas.pmId = dialog.pmId;
            return true;
        }
        return false;
    }

    //Register Invoice
    public static synchronized boolean registerInvoice () {
        // Registering a new invoice is refused while lines exist.
        if (epbPoslogic.epbPosLineList.size () > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }
        EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_14", "Do you confirm to register new invoice?", null);
        int answer = JOptionPane.showConfirmDialog (POSN.getInstance (), epMsg.getMsg (), "", JOptionPane.YES_NO_OPTION);
        // OK_OPTION and YES_OPTION are both 0 in Swing, so pressing Yes runs registerInv.
        if (answer == JOptionPane.OK_OPTION) {
            EpbPosLogicEx.registerInv ();
            return true;
        }
        return false;
    }

    //Return Goods
    public static synchronized boolean returnGoods () {
        // Returns are refused while the current document has lines.
        if (epbPoslogic.epbPosLineList.size () > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage (POSN.getInstance ().getApplicationHomeVariable ().getHomeCharset (), POSN.getInstance ().getApplicationHomeVariable ().getHomeAppCode (), POSN.class.getSimpleName (), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage (epMsg.getMsg (), epMsg.getMsgTitle ());
            return false;
        }

        // With ReturnCont "Y", a business-control dialog must succeed first.
        if (epbPoslogic.epbPosSetting.appSettingReturnCont.equals ("Y")) {
            PosBusinessControlOnReturnDialog posBusinessControlOnReturnDialog = new PosBusinessControlOnReturnDialog ();
            posBusinessControlOnReturnDialog.setVisible (true);
            if (!posBusinessControlOnReturnDialog.success) {
                return false;
            }
        }

        // With RetCont "N" on a document that is not yet E, the type is switched to E and false is
        // returned without the return dialog. A later call finds E and goes on to the dialog.
        if (epbPoslogic.epbPosSetting.appSettingRetCont != null && epbPoslogic.epbPosSetting.appSettingRetCont.equals ("N") && !"E".equals (epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.epbPosMas.transType = "E";
            return false;
        }

        // The document becomes E before the return dialog opens, so it stays E even if the dialog
        // is cancelled.
        epbPoslogic.epbPosMas.transType = "E";

        PosReturnDialog posReturnDialog = new PosReturnDialog ();
        posReturnDialog.setVisible (true);
        if (posReturnDialog.success) {
            // The picked header map, lines, pay rows and needPayDetial flag are loaded into the
            // shared logic. The dialog's collections are then cleared and totals recomputed. True
            // is returned whether or not a document was picked.
            EpbPosLogicEx.getReturnDocument (posReturnDialog.columnToValueMappingOfPosmas, posReturnDialog.posLineList, posReturnDialog.pospayList, posReturnDialog.needPayDetial);

            posReturnDialog.columnToValueMappingOfPosmas.clear ();
            posReturnDialog.posLineList.clear ();
            posReturnDialog.pospayList.clear ();

            epbPoslogic.calDocumentMasTotal ();

        }
        return true;
    }

    /**
     * Builds the application title followed by the shop and POS number and the adjust date as
     * yyyy-MM-dd. For example, shop S01 named Main on POS 03 appends "(Shop: S01 Main, Pos No: 03)
     * " and then the date.
     */
    public synchronized static String getTitleString (ApplicationHomeVariable applicationHomeVariable) {
        StringBuilder stringBuilder = new StringBuilder ();
        stringBuilder.append (EpbApplicationUtility.buildApplicationTitleString (applicationHomeVariable));
        stringBuilder.append ("(Shop: ");
        stringBuilder.append (epbPoslogic.epbPosSetting.shopId);
        stringBuilder.append (" ");
        stringBuilder.append (epbPoslogic.epbPosSetting.shopName);
        stringBuilder.append (", Pos No: ");
        stringBuilder.append (epbPoslogic.epbPosSetting.posNo);
        stringBuilder.append (") ");
        stringBuilder.append (new SimpleDateFormat ("yyyy-MM-dd").format (epbPoslogic.epbPosSetting.adjustDate));
        return stringBuilder.toString ();
    }

    /**
     * Prints or previews the tax invoice for printDocId after a payment. It returns silently when
     * no POS_REG_MAS row exists for this POS, its TwTaxinvFlg is null or 'N', or no report name is
     * set. With TwTaxInvData "N", the report is filled over the shared database connection and
     * always previewed. Otherwise the compiled .jasper under the report folder is filled from an
     * XML data source and previewed or printed according to TwTaxInvPv. Errors are logged and
     * shown, never thrown.
     */
    private synchronized static void printInvoiceReport () {
        try {
            PosRegMas posRegMas = EpbApplicationUtility.getSingleEntityBeanResult (PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList (new Object[]{epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
                return;
            }
            // A null flag is treated as 'N', so only a non-'N' flag continues.
            if ((posRegMas.getTwTaxinvFlg () == null ? new Character ('N') : posRegMas.getTwTaxinvFlg ()).equals (new Character ('N'))) {
                return;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath ();
            // For example, a launch path /opt/pos gives /opt/pos/report/ on Unix, and the report
            // file is then <name>.jasper in that folder.
            String sourcePath = applicationLaunchPath.getPath () + System.getProperty ("file.separator") + "report" + System.getProperty ("file.separator");

            String twtaxinvFileName = epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            if (twtaxinvFileName == null || "".equals (twtaxinvFileName)) {
                return;
            }
            // fill the report from the database connection
            if (epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null && "N".equals (epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {
                // A null parameter map stops printing without a message.
                Map reportParameters = EpbPosLogicEx.buildReportParameters (epbPoslogic.printDocId);
                if (reportParameters == null) {
                    return;
                }
                Connection connection = Engine.getSharedConnection ();
                JasperPrint jasperPrint;
                try {
                    String sourceFileName = EpbPosLogicEx.getReportSourceFileName (twtaxinvFileName);
                    // fillReport with a file name loads the compiled report from that file and
                    // runs its query on the given JDBC connection.
                    jasperPrint = JasperFillManager.fillReport (sourceFileName, reportParameters, connection);
                } catch (JRException ex) {
                    Logger.getLogger (EpbApplicationUtility.class.getName ()).log (EpbGlobalSetting.getLoggingLevel (), ex.getMessage (), ex);
                    EpbExceptionMessenger.showExceptionMessage (ex);
                    return;
                }

                JRViewer viewer = new JRViewer (jasperPrint);
                // A modal dialog owned by a new JFrame, sized 800x650 and centered on screen;
                // setVisible blocks until the user closes it.
                JDialog jDialog = new JDialog (new JFrame (), true);
                jDialog.setTitle ("POSN");
                jDialog.getContentPane ().add (viewer);
                jDialog.setPreferredSize (new Dimension (800, 650));
                jDialog.pack ();
                jDialog.setLocationRelativeTo (null);
                jDialog.setVisible (true);
                return;
            }
            // A null XML data source stops printing without a message.
            JRXmlDataSource xmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource (epbPoslogic.printDocId);
            if (xmlDataSource == null) {
                return;
            }


            // The report name from settings gets ".jasper" appended and is resolved under the
            // report folder; a missing file makes FileInputStream throw into the outer catch.
            String jasperPath = sourcePath + twtaxinvFileName + ".jasper";
            File jasperFile = new File (jasperPath);
            InputStream is = new FileInputStream (jasperFile);
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject (is);
            JasperPrint jasperPrint;
            try {
                // Rows come from the XML data source, so an empty parameter map is passed.
                jasperPrint = JasperFillManager.fillReport (jasperReport, new HashMap (), xmlDataSource);
            } catch (JRException ex) {
                Logger.getLogger (EpbApplicationUtility.class.getName ()).log (EpbGlobalSetting.getLoggingLevel (), ex.getMessage (), ex);
                EpbExceptionMessenger.showExceptionMessage (ex);
                return;
            }
            // support preview
            if (epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null && "Y".equals (epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                JRViewer viewer = new JRViewer (jasperPrint);
                JDialog jDialog = new JDialog (new JFrame (), true);
                jDialog.setTitle ("POSN");
                jDialog.getContentPane ().add (viewer);
                jDialog.setPreferredSize (new Dimension (800, 650));
                jDialog.pack ();
                jDialog.setLocationRelativeTo (null);
                jDialog.setVisible (true);
            } else {
                // printReport with false prints to the default printer without showing a print
                // dialog.
                JasperPrintManager.printReport (jasperPrint, false);
            }
        } catch (Throwable throwable) {
            // Any other failure, such as a missing report file, ends here and is logged under this
            // class's logger.
            LOGGER.log (EpbGlobalSetting.getLoggingLevel (), throwable.getMessage (), throwable);
            EpbExceptionMessenger.showExceptionMessage (throwable);
        }

    }

    /**
     * Class logger, used only by printInvoiceReport's outer catch; the other handlers log under
     * EpbPosLogic or EpbApplicationUtility.
     */
    private final static Logger LOGGER = Logger.getLogger (Legacy.class.getName ());
}
