/*
 * Obtains a new VIP ID from the web service through consumeGetAccId, passing the charset, org and
 * location of the ApplicationHome with type V. On a missing response, or a message ID other than
 * OK, it shows a message to the user and returns null, so callers must handle a null ID.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

public class VipIdGenerator {
    
    private final ApplicationHome applicationHome;
    
    public String generateVipId() {
        // A new consumer is created on each call.
        ReturnValueManager rvm = new EpbWebServiceConsumer().consumeGetAccId(applicationHome.getCharset(),
                applicationHome.getOrgId(), applicationHome.getLocId(), "V");
        if (rvm == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return null;
        } else if (!rvm.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            return null;
        }
        // Reached only when the message ID is OK; the new ID is taken from getMasNo.
        return rvm.getMasNo();
    }

    public VipIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
