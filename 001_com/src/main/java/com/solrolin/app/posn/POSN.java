package com.solrolin.app.posn;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosDepositDialog;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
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
 * The point of sale of this station (its POS number is the setting pos.no): items rung up by
 * stock id and quantity, paid in the pay dialog (a sale, or with a customer a deposit kept for
 * collection), and the open deposits picked in the deposit dialog.
 */
public class POSN extends JPanel implements EpbApplication {

    private static POSN instance;

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final DefaultTableModel lineTableModel = new DefaultTableModel(new Object[]{"Stock", "Name", "Qty", "Price", "Total"}, 0);
    public final JTextField stkIdTextField = new JTextField(15);
    public final JTextField qtyTextField = new JTextField("1", 5);
    public final JTextField vipIdTextField = new JTextField(10);
    public final JLabel totalLabel = new JLabel();
    public final JLabel docIdLabel = new JLabel();

    public static final String MSG_ID_1 = "No such item!";

    public POSN() {
        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        instance = this;
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
        initComponents();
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
        return null;
    }

    private void initComponents() {
        final JButton addButton = new JButton("Add");
        final JButton payButton = new JButton("Pay");
        final JButton depositButton = new JButton("Deposit");
        final JButton depositSelectButton = new JButton("Deposit Select");
        final JPanel inputPanel = new JPanel();
        inputPanel.add(new JLabel(EpbPosGloabl.epbPoslogic.epbPosSetting.shopName + " / " + EpbPosGloabl.epbPoslogic.epbPosSetting.posNo));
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
        setLayout(new BorderLayout());
        add(inputPanel, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(lineTableModel)), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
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
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{stkId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            if (stkmas == null) {
                EpbSimpleMessenger.showSimpleMessage(MSG_ID_1 + " " + stkId);
                return;
            }
            final BigDecimal qty = new BigDecimal(qtyTextField.getText().trim());
            final BigDecimal listPrice = stkmas.getListPrice() == null ? BigDecimal.ZERO : stkmas.getListPrice();
            final BigDecimal price = stkmas.getNetPrice() == null ? listPrice : stkmas.getNetPrice();
            EpbPosGloabl.epbPoslogic.addPosLine();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkmas.getStkId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkmas.getStkId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = qty;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = listPrice;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = price;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = price.multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP);
            EpbPosGloabl.epbPoslogic.addPosLineToList();
            EpbPosGloabl.epbPoslogic.calDocumentPay();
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
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.isEmpty()) {
            return;
        }
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = transType;
        EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType = transType;
        EpbPosGloabl.epbPoslogic.epbPosMas.vipID = vipIdTextField.getText().trim();
        EpbPosGloabl.epbPoslogic.calDocumentPay();
        final PosPayDialog dialog = new PosPayDialog();
        dialog.setVisible(true);
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.isEmpty()) {
            vipIdTextField.setText("");
        } else {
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
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = "H";
        final PosDepositDialog dialog = new PosDepositDialog();
        dialog.setVisible(true);
        if (dialog.columnToValueMappingOfPosdepositmas != null) {
            docIdLabel.setText(String.valueOf(dialog.columnToValueMappingOfPosdepositmas.get("DOC_ID")));
        }
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = "A";
    }

    private void setScreen() {
        lineTableModel.setRowCount(0);
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++) {
            EpbPosGloabl.epbPoslogic.getPosLine(i);
            lineTableModel.addRow(new Object[]{
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name,
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty,
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice,
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal});
        }
        totalLabel.setText("Total " + EpbPosGloabl.epbPoslogic.epbPosMas.screenGrandTotal + "  To pay " + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
        docIdLabel.setText(EpbPosGloabl.epbPoslogic.epbPosMas.docId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.docId);
    }
}
