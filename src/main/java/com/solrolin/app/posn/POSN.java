/*
 * Runs a point-of-sale screen as a Swing panel over the shared POS logic held in
 * EpbPosGloabl.epbPoslogic, whose line list and head (epbPosMas) every handler here reads and
 * writes. Legacy does the work: the constructor initialises it before taking the organisation and
 * location from its setting, and each button or field listener calls into it and then refreshes
 * the screen. addItem looks the stock up and hands Legacy a priced item; pay and selectDeposit
 * switch the head's transaction type around Legacy's dialogs and set it back afterwards. setScreen
 * rebuilds the line table and the totals from that shared state.
 */
package com.solrolin.app.posn;

import com.bririren.app.posn.legacy.Legacy;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosDepositDialog;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The point of sale of this station (its POS number is the setting pos.no, registered by the
 * sale's logic Legacy): items rung up by stock id and quantity, paid in the pay dialog (a sale,
 * or with a customer a deposit kept for collection), and the open deposits picked in the deposit
 * dialog; the line picked in the table is repriced, requantified or deleted, the sale held and
 * taken up again, goods returned, the day ended, through Legacy.
 */
public class POSN extends JPanel implements EpbApplication {

    /**
     * Holds the last POSN constructed, set before anything else in the constructor; getInstance
     * returns null until one exists.
     */
    private static POSN instance;

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * setScreen adds rows in line-list order, so a table row index is also that line's index in
     * epbPosLineList.
     */
    private final DefaultTableModel lineTableModel = new DefaultTableModel(new Object[]{"Stock", "Name", "Qty", "Price", "Total"}, 0);
    public final JTable lineTable = new JTable(lineTableModel);
    public final JTextField stkIdTextField = new JTextField(15);
    public final JTextField qtyTextField = new JTextField("1", 5);
    public final JTextField vipIdTextField = new JTextField(10);
    public final JLabel totalLabel = new JLabel();
    public final JLabel docIdLabel = new JLabel();

    public static final String MSG_ID_1 = "No such item!";

    // the actions of Legacy the buttons stand for
    private static final int ACTION_CHANGE_PRICE = 0;
    private static final int ACTION_CHANGE_QTY = 1;
    /**
     * The three line actions must keep the lowest values, because doLegacyAction gives up on any
     * action up to ACTION_DELETE when there is no line.
     */
    private static final int ACTION_DELETE = 2;
    private static final int ACTION_REF_NO = 3;
    private static final int ACTION_HOLD = 4;
    private static final int ACTION_RETURN = 5;
    private static final int ACTION_REPRINT = 6;
    private static final int ACTION_DRAWER = 7;
    private static final int ACTION_REGISTER_INVOICE = 8;
    private static final int ACTION_DAY_END = 9;

    public POSN() {
        instance = this;
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
        // Legacy is initialised before the organisation and location are copied from its POS
        // setting, and before initComponents, whose title label Legacy builds from this home
        // variable.
        Legacy.initialize();
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        initComponents();
        // Fills the table and totals from whatever state Legacy holds once it has initialised.
        setScreen();
    }

    public static POSN getInstance() {
        return instance;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No outputs are offered to the caller.
        return null;
    }

    private void initComponents() {
        final JButton addButton = new JButton("Add");
        final JButton payButton = new JButton("Pay");
        final JButton depositButton = new JButton("Deposit");
        final JButton depositSelectButton = new JButton("Deposit Select");
        final JPanel inputPanel = new JPanel();
        inputPanel.add(new JLabel(Legacy.getTitleString(applicationHomeVariable)));
        inputPanel.add(new JLabel("Stock"));
        inputPanel.add(stkIdTextField);
        inputPanel.add(new JLabel("Qty"));
        inputPanel.add(qtyTextField);
        inputPanel.add(addButton);
        inputPanel.add(new JLabel("VIP"));
        inputPanel.add(vipIdTextField);
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(totalLabel);
        buttonPanel.add(payButton);
        buttonPanel.add(depositButton);
        buttonPanel.add(depositSelectButton);
        buttonPanel.add(docIdLabel);
        // Stacks two rows, line actions above document actions, beneath the total and pay row.
        final JPanel legacyPanel = new JPanel(new GridLayout(0, 1));
        final JPanel southPanel = new JPanel(new GridLayout(0, 1));
        southPanel.add(buttonPanel);
        southPanel.add(legacyPanel);
        setLayout(new BorderLayout());
        add(inputPanel, BorderLayout.NORTH);
        add(new JScrollPane(lineTable), BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        final JPanel linePanel = new JPanel();
        final JPanel documentPanel = new JPanel();
        legacyPanel.add(linePanel);
        legacyPanel.add(documentPanel);
        addLegacyButton(linePanel, "Change Price", ACTION_CHANGE_PRICE);
        addLegacyButton(linePanel, "Change Qty", ACTION_CHANGE_QTY);
        addLegacyButton(linePanel, "Delete Line", ACTION_DELETE);
        addLegacyButton(linePanel, "Ref No", ACTION_REF_NO);
        addLegacyButton(linePanel, "Hold", ACTION_HOLD);
        addLegacyButton(documentPanel, "Return", ACTION_RETURN);
        addLegacyButton(documentPanel, "Reprint", ACTION_REPRINT);
        addLegacyButton(documentPanel, "Drawer", ACTION_DRAWER);
        addLegacyButton(documentPanel, "Register Invoice", ACTION_REGISTER_INVOICE);
        addLegacyButton(documentPanel, "Day End", ACTION_DAY_END);
        // Pressing Enter in the VIP field applies the customer straight away instead of waiting
        // for pay.
        vipIdTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setVip();
                setScreen();
            }
        });
        // Enter in the stock field rings the item up, the same as the Add button.
        stkIdTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addItem();
            }
        });
        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                addItem();
            }
        });
        payButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Pay and Deposit share pay and differ only in the transaction type: A for a sale,
                // G for a deposit.
                pay("A");
            }
        });
        depositButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pay("G");
            }
        });
        depositSelectButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectDeposit();
            }
        });
    }

    /**
     * Rings up the item of the stock id (STKMAS of the org) at its net price (its list price when
     * it has none), the quantity given.
     */
    private void addItem() {
        try {
            final String stkId = stkIdTextField.getText().trim();
            final Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{stkId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            // An unknown id shows the message with that id and leaves both fields as they were
            // typed.
            if (stkmas == null) {
                EpbSimpleMessenger.showSimpleMessage(MSG_ID_1 + " " + stkId);
                return;
            }
            // Quantity text that is not a number, including an empty field, throws
            // NumberFormatException, which the catch below reports; nothing is added then.
            final BigDecimal qty = new BigDecimal(qtyTextField.getText().trim());
            final BigDecimal listPrice = stkmas.getListPrice() == null ? BigDecimal.ZERO : stkmas.getListPrice();
            // The price falls back from net price to list price to zero; for example, a null net
            // price, a list price of 12.50 and a quantity of 3 give 37.50 on the line.
            final BigDecimal price = stkmas.getNetPrice() == null ? listPrice : stkmas.getNetPrice();
            // the item as Legacy takes it: its net price is the line's total
            final PosTmpItem posTmpItem = new PosTmpItem();
            posTmpItem.setStkId(stkmas.getStkId());
            // The PLU id is set to the stock id.
            posTmpItem.setPluId(stkmas.getStkId());
            posTmpItem.setName(stkmas.getName());
            posTmpItem.setUomId(stkmas.getUomId());
            // Stock with no line type is rung up as S.
            posTmpItem.setLineType(stkmas.getLineType() == null ? new Character('S') : stkmas.getLineType());
            posTmpItem.setQty(qty);
            // Rounded half up to two places: a price of 9.99 with a quantity of 0.5 gives 4.995,
            // stored as 5.00.
            posTmpItem.setNetPrice(price.multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP));
            Legacy.addPosTmpItem(posTmpItem);
            // The fields are reset only after Legacy has taken the item, so a throw leaves them in
            // place for correction.
            stkIdTextField.setText("");
            qtyTextField.setText("1");
            setScreen();
        } catch (Throwable ex) {
            Logger.getLogger(POSN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Pays the items rung up, as a sale ("A") or a deposit ("G", for the customer given); the
     * pay dialog writes the document when it is paid.
     */
    private void pay(String transType) {
        // With nothing rung up, the transaction type is left alone and no dialog opens.
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.isEmpty()) {
            return;
        }
        // a return stays a return
        if (!"E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
            EpbPosGloabl.epbPoslogic.epbPosMas.transType = transType;
            EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType = transType;
        }
        // The VIP field is applied before the total is worked out and the pay dialog opens, so the
        // customer typed is on the document Legacy pays.
        setVip();
        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
        Legacy.pay();
        // A line list left empty by Legacy.pay counts as paid, and the customer field is cleared
        // for the next sale.
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.isEmpty()) {
            vipIdTextField.setText("");
        } else if (!"E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
            // not paid: the payments made are kept and the sale goes on
            EpbPosGloabl.epbPoslogic.epbPosMas.transType = "A";
            EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType = "A";
        }
        setScreen();
    }

    /**
     * Picks an open deposit of the shop for collection.
     */
    private void selectDeposit() {
        // H holds only while the deposit dialog is open; the type goes back to A afterwards,
        // whatever was picked.
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = "H";
        final PosDepositDialog dialog = new PosDepositDialog();
        dialog.setVisible(true);
        // The dialog leaves the picked row's column map, or null; only a map changes the label, to
        // its DOC_ID. setScreen is not called here, so the label keeps that id until the next
        // refresh replaces it with the head's docId.
        if (dialog.columnToValueMappingOfPosdepositmas != null) {
            docIdLabel.setText(String.valueOf(dialog.columnToValueMappingOfPosdepositmas.get("DOC_ID")));
        }
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = "A";
    }

    /**
     * The customer typed is the sale's (Legacy.setVip), none when the field is empty.
     */
    private void setVip() {
        final String vipId = vipIdTextField.getText().trim();
        if (vipId.length() == 0) {
            // Resets only when the head carries a VIP id, so an empty field with no VIP set does
            // nothing.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.vipID != null && EpbPosGloabl.epbPoslogic.epbPosMas.vipID.length() > 0) {
                Legacy.resetVip();
            }
        } else {
            // A non-empty id goes to Legacy even when it matches the one already set.
            Legacy.setVip(vipId);
        }
    }

    private void addLegacyButton(JPanel panel, String text, final int action) {
        final JButton button = new JButton(text);
        panel.add(button);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Each button passes the action constant it was created with.
                doLegacyAction(action);
            }
        });
    }

    /**
     * The action of Legacy a button stands for; a line's action is on the line picked in the
     * table (the last line when none is picked).
     */
    private void doLegacyAction(int action) {
        try {
            // With no row picked the last line is used; with an empty list that gives -1.
            final int row = lineTable.getSelectedRow() < 0 ? EpbPosGloabl.epbPoslogic.epbPosLineList.size() - 1 : lineTable.getSelectedRow();
            // Only the three line actions need a row, so hold, return, reprint and the rest still
            // run with no lines. For example, Delete Line on an empty sale returns here without
            // refreshing the screen.
            if (row < 0 && action <= ACTION_DELETE) {
                return;
            }
            switch (action) {
                case ACTION_CHANGE_PRICE:
                    Legacy.changePrice(row);
                    break;
                case ACTION_CHANGE_QTY:
                    Legacy.changeQuantity(row);
                    break;
                case ACTION_DELETE:
                    Legacy.delete(row);
                    break;
                case ACTION_REF_NO:
                    Legacy.attachTaxRefNo();
                    break;
                case ACTION_HOLD:
                    Legacy.hold();
                    // After Hold the VIP field is set from the head's vipID, so it shows the
                    // customer now on the head.
                    vipIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.vipID);
                    break;
                case ACTION_RETURN:
                    Legacy.returnGoods();
                    break;
                case ACTION_REPRINT:
                    Legacy.reprint();
                    break;
                case ACTION_DRAWER:
                    Legacy.drawer();
                    break;
                case ACTION_REGISTER_INVOICE:
                    Legacy.registerInvoice();
                    break;
                // Handles Day End and any value not named above.
                default:
                    Legacy.dayEnd();
                    break;
            }
        } catch (Throwable ex) {
            Logger.getLogger(POSN.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        setScreen();
    }

    private void setScreen() {
        // Cleared and rebuilt each time, so the table never keeps rows for lines no longer in the
        // list.
        lineTableModel.setRowCount(0);
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
            // Legacy builds each row's bean from line index i.
            final EpbPosLineBean epbPosLineBean = Legacy.makeEpbPosLineBean(i);
            lineTableModel.addRow(new Object[]{
                epbPosLineBean.getStkId(),
                epbPosLineBean.getName(),
                epbPosLineBean.getStkQty(),
                epbPosLineBean.getNetPrice(),
                epbPosLineBean.getLineTotalAftDisc()});
        }
        // Shows the grand total and the amount still to pay as the POS logic holds them on the
        // head.
        totalLabel.setText("Total " + EpbPosGloabl.epbPoslogic.epbPosMas.screenGrandTotal + "  To pay " + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
        // A null docId shows as an empty label.
        docIdLabel.setText(EpbPosGloabl.epbPoslogic.epbPosMas.docId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.docId);
    }
}
