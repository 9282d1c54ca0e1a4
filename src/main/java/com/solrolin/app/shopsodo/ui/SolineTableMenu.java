/*
 * A popup menu with a single "view transaction" item. When clicked, it passes the click on to a
 * listener given by its owner as a VIEW_TRANSACTION action event. The item label comes from
 * EpbCommonQueryUtility.getMessage, keyed by the home charset, home app code, this class's simple
 * name and the message id. If building the menu fails, the error is logged and shown, and the menu
 * may be left without its item.
 */
package com.solrolin.app.shopsodo.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class SolineTableMenu extends JPopupMenu implements ActionListener {

    /**
     * This text is passed to the message lookup along with the key MSG_ID_2.
     */
    public static final String MSG_ID_2 = "View Transaction";
    private static final Font font = new Font("SanSerif", Font.BOLD, 12);
    private final JMenuItem viewTransactionMenuItem = new JMenuItem();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final ActionListener actionListener;

    SolineTableMenu(ApplicationHomeVariable applicationHomeVariable, ActionListener actionListener) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.actionListener = actionListener;
        try {
            EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), SolineTableMenu.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            viewTransactionMenuItem.setText(msg.getMsg());
            viewTransactionMenuItem.setFont(font);
            this.add(viewTransactionMenuItem);
            this.pack();
            // The menu itself listens to its item, so the owner's listener only ever sees the
            // rewritten event below.
            viewTransactionMenuItem.addActionListener(this);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    @Override
    public void actionPerformed(ActionEvent event) {
        try {
            // The source is compared by identity, so only clicks on this menu's own item are
            // forwarded.
            if (event.getSource() == this.viewTransactionMenuItem) {
                // The new event has the item as source, id 1 and command VIEW_TRANSACTION, so the
                // owner can tell it apart by command string; exceptions from the owner's handler
                // are caught, logged and shown here.
                this.actionListener.actionPerformed(new ActionEvent(this.viewTransactionMenuItem, 1, "VIEW_TRANSACTION"));
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
