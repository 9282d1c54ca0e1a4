/*
 * Decides which PosVipMas fields a user may edit. The constructor reads the UPDATECONT and
 * AUTOCODE settings and five privilege checks once, keyed on the user, location and app code of
 * the ApplicationHome. isUpdateFieldAllowed applies them only to PosVipMas rows with a positive
 * rec key while UPDATECONT is Y; other row types go to the superclass, and every other case
 * returns true. Row removal and insertion are left to the superclass.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigDecimal;

/**
 *
 * Controls the access rights on fields and blocks.
 */
class PosVipMasSecurityControl extends DefaultSecurityControl {

    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_PHONE = "phone";
    private static final String PROPERTY_VIP_PHONE1 = "vipPhone1";
    private static final String PROPERTY_VIP_PHONE2 = "vipPhone2";
    private static final String YES = "Y";
    /**
     * These initial values are replaced in the constructor; if getAppSetting returns null, the YES
     * comparisons below simply evaluate to false.
     */
    private String autoCodeSetting = "N";
    private String updateContSetting = "N";
    private boolean updateVipPri = false;
    private boolean updateVipNamePri = false;
    private boolean updatePhonePri = false;
    private boolean updateVipPhone1Pri = false;
    private boolean updateVipPhone2Pri = false;

    @Override
    public boolean isRemoveRowAllowed(
            Block block,
            Object rowObject) {
        return super.isRemoveRowAllowed(block, rowObject);
    }

    @Override
    public boolean isUpdateFieldAllowed(
            Block block,
            Object rowObject,
            String propertyName) {
              
        // Rows of any other entity type keep the default rules.
        if (!(rowObject instanceof PosVipMas)) {
            return super.isUpdateFieldAllowed(block, rowObject, propertyName);
        }
        
        // Restrictions apply only when UPDATECONT is Y and the row's rec key is positive; a row
        // with a zero or negative key is editable in every field.
        if (YES.equals(updateContSetting) && ((PosVipMas) rowObject).getRecKey().compareTo(BigDecimal.ZERO) > 0) {
            if (PROPERTY_VIP_ID.equals(propertyName)) {
                // An auto-coded VIP ID (AUTOCODE Y) is never editable here; otherwise the
                // UPDATEVIPID privilege decides.
                return !YES.equals(autoCodeSetting) && updateVipPri;
            } else if (PROPERTY_NAME.equals(propertyName)) {
                return updateVipNamePri;
            } else if (PROPERTY_PHONE.equals(propertyName)) {
                return updatePhonePri;
            } else if (PROPERTY_VIP_PHONE1.equals(propertyName)) {
                return updateVipPhone1Pri;
            } else if (PROPERTY_VIP_PHONE2.equals(propertyName)) {
                return updateVipPhone2Pri;
            }
        }
        
        // Any field not listed above, and every field when the restriction is off, is editable
        // without consulting the superclass.
        return true;
    }

    @Override
    public boolean isInsertAllowed(Block block) {
        return super.isInsertAllowed(block
        );
    }

    /**
     * Privileges are fixed when the object is built, so changes to the user's rights only take
     * effect with a new instance.
     */
    public PosVipMasSecurityControl(ApplicationHome ah) {
        updateContSetting = BusinessUtility.getAppSetting(ah, "UPDATECONT");
        
        String userId = ah.getUserId();
        String locId = ah.getLocId();
        String appCode = ah.getAppCode();
        updateVipPri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPID");
        updateVipNamePri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPNAME");
        updatePhonePri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE");
        updateVipPhone1Pri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE1");
        updateVipPhone2Pri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE2");
        autoCodeSetting = BusinessUtility.getAppSetting(ah, "AUTOCODE");
    }
}
