package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.ginputb2b.SonB2bInputAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * The B2B input of the sales order change lines: it is the sales order's B2B input
 * (SonB2bInputAction) on the change document's line block, under the change's own name, enabled
 * whenever that input is.
 */
public class SochgnB2bInputAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        // All work goes to the wrapped action. This action has no behaviour of its own.
        sonB2bInputAction.actionPerformed(e);
    }

    public SochgnB2bInputAction(
            View clientDocumentView,
            Block clientRecoveringSampleBlock,
            Properties clientConfig,
            String destinationAppCode) {
        sonB2bInputAction = new SonB2bInputAction(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        // Name, icon and tooltip are copied once. Later changes to them on the wrapped action are
        // not followed.
        putValue(Action.NAME, sonB2bInputAction.getValue(Action.NAME));
        putValue(Action.SMALL_ICON, sonB2bInputAction.getValue(Action.SMALL_ICON));
        putValue(Action.SHORT_DESCRIPTION, sonB2bInputAction.getValue(Action.SHORT_DESCRIPTION));
        // Only the enabled state is kept in step: it takes the current value now, then updates on
        // each change.
        setEnabled(sonB2bInputAction.isEnabled());
        sonB2bInputAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("enabled".equals(evt.getPropertyName())) {
                    setEnabled(sonB2bInputAction.isEnabled());
                }
            }
        });
    }
    private final SonB2bInputAction sonB2bInputAction;
}
