/*
 * Turns the selected GenInv headers into GenInvGen entities and sends them in one remote call to
 * generate documents. act first asks for a document date through GenInvDateView. It then copies
 * each header's customer, tax, currency, term and sales fields into a GenInvGen stamped with that
 * date and the current site number. Finally it pushes the list through EPBRemoteFunctionCall using
 * the application home's charset, app code, org, location and user.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.GenInvGen;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class GenerateAction extends MultiSelectAction {
    public void act(final List<Object> beans) {
        if (null == beans) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        // A missing application home ends the action silently; an empty selection only shows a
        // reminder.
        if (null == applicationHome) {
        } else if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            final Date defaultDate = new Date();
            // Today is offered as the default date; isCancelled is read right after showDialog
            // returns.
            final GenInvDateView dateView = new GenInvDateView(defaultDate);
            View.showDialog(dateView, (String) getValue(NAME));
            if (!dateView.isCancelled()) {
                final Date date = dateView.getDate();
                final List<Object> genInvGens = new ArrayList<Object>();
                for (final Iterator iterator = beans.iterator(); iterator.hasNext();) {
                    final GenInv genInv = (GenInv) iterator.next();
                    // Each bean is removed from the caller's list as it is converted, so the
                    // selection is empty afterwards.
                    iterator.remove();
                    final GenInvGen genInvGen = new GenInvGen();
                    // The site number is converted through BigDecimal and truncated by intValue,
                    // so a fractional value such as 12.7 becomes 12.
                    genInvGen.setSiteNum(new BigDecimal(EpbSharedObjects.getSiteNum()).intValue());
                    genInvGen.setDocDate(date);
                    genInvGen.setRecKey(genInv.getRecKey());
                    genInvGen.setOrgId(genInv.getOrgId());
                    genInvGen.setCustId(genInv.getCustId());
                    genInvGen.setTaxFlg(genInv.getTaxFlg());
                    genInvGen.setTaxId(genInv.getTaxId());
                    genInvGen.setTaxRate(genInv.getTaxRate());
                    genInvGen.setCurrId(genInv.getCurrId());
                    genInvGen.setTermId(genInv.getTermId());
                    genInvGen.setVslId(genInv.getVslId());
                    genInvGen.setMarking(genInv.getMarking());
                    genInvGen.setProjId(genInv.getProjId());
                    genInvGen.setTradeId(genInv.getTradeId());
                    genInvGen.setTransportId(genInv.getTransportId());
                    genInvGen.setSaletypeId(genInv.getSaletypeId());
                    genInvGen.setSalescat1Id(genInv.getSalescat1Id());
                    genInvGen.setSalescat2Id(genInv.getSalescat2Id());
                    genInvGen.setSalescat3Id(genInv.getSalescat3Id());
                    genInvGens.add(genInvGen);
                }
                beans.clear();
                if (genInvGens.isEmpty()) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_ZERO_QTY"), (String) getValue(NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                } else {
                    // Every GenInvGen goes in a single pushEntities call; the list is cleared once
                    // the response is back.
                    final Properties responseProperties =
                            EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                            applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                            genInvGens);
                    genInvGens.clear();
                    // The completion message appears only when the call both answered and reported
                    // success; otherwise nothing is shown here.
                    if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATE_DONE"), (String) getValue(NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }
        }
    }

    private void postInit() {
        // Sets the action's display name, which act also uses as the title of its dialogs.
        putValue(NAME, bundle.getString("ACTION_GENERATE"));
    }

    /** Creates a new instance of GenerateAction */
    public GenerateAction(View compoundView, Block block) {
        super(compoundView, block, null);
        // The bundle initializer runs after super returns and before this line, so postInit can
        // read it.
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "batchgeninv", BundleControl.getAppBundleControl());
}
