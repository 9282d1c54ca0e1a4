/*
 * Decides for each field whether a row in an edit block may be changed, with stricter rules for
 * cost price on invoice line and kit rows and for the tax invoice number on tax rows. The
 * application home is looked up from the block once and cached until cleanup clears it. While no
 * home can be found, every field is editable, and fields or blocks outside these rules fall
 * through to true.
 */
package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.InvlineKit;
import com.bririren.pst.entity.Invtax;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;

public class InvnSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // Reuses the cached home, so searchForApplicationHome runs only while the field is null;
        // cleanup must run before this control serves another block.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        // The block's template class selects the rule set, and the row's own type is checked again
        // below, so a row of any other type leaves lineType null and cost price locked.
        if (Invline.class.equals(block.getTemplateClass()) || InvlineKit.class.equals(block.getTemplateClass())) {
            if (PROPERTY_COST_PRICE.equals(fieldName)) {
                Character lineType = null;
                if (rowObject instanceof Invline) {
                    lineType = ((Invline)rowObject).getLineType();
                } else if (rowObject instanceof InvlineKit) {
                    lineType = ((InvlineKit)rowObject).getLineType();
                }
                // cost price is editable only on C and N lines, and only with the COSTPRICE privilege
                if (new Character('C').equals(lineType) || new Character('N').equals(lineType)) {
                    // The privilege is checked for the current user, location and application code
                    // taken from the cached home.
                    if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COSTPRICE")) {
                        return true;
                    } else {
                        return false;
                    }
                }
                // Any other line type, including null, locks cost price whatever the privilege.
                return false;
            }
        }
        if (Invtax.class.equals(block.getTemplateClass())) {
            // The row is read for every field of a tax block, not only for taxInvNo.
            BigInteger oinvRecKey = ((Invtax)rowObject).getOinvRecKey();
            if ("taxInvNo".equals(fieldName)) {
                // The tax invoice number stays editable only until oinvRecKey is set.
                if (oinvRecKey == null) {
                    return true;
                }else{
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the cache makes the next isUpdateFieldAllowed call search for the home again.
        applicationHome = null;
    }

    private ApplicationHome applicationHome = null;
    private static final String PROPERTY_COST_PRICE = "costPrice";

}
