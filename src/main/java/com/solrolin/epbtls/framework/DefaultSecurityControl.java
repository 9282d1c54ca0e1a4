package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Security control of a block: a field registered with a privilege is shown and editable only
 * when the user of the block's application home holds that privilege for the application
 * (BusinessUtility.checkPrivilege; an admin holds all). Every other operation is allowed.
 */
public class DefaultSecurityControl implements SecurityControl {

    private static final Log LOG = LogFactory.getLog(DefaultSecurityControl.class);

    /** field name -> privilege id */
    private final Map<String, String> fieldPrivileges = new HashMap<String, String>();
    /** privilege id -> answer, checked once until cleanup */
    private final Map<String, Boolean> checkedPrivileges = new HashMap<String, Boolean>();

    /**
     * The field is shown and may be changed only by users holding the privilege.
     */
    public void registerPrivilege(String fieldName, String privilegeId) {
        fieldPrivileges.put(fieldName, privilegeId);
    }

    @Override
    public boolean isInsertAllowed(Block block) {
        return true;
    }

    @Override
    public boolean isUpdateAllowed(Block block) {
        return true;
    }

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        return isViewFieldAllowed(block, fieldName);
    }

    @Override
    public boolean isRemoveAllowed(Block block) {
        return true;
    }

    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        return true;
    }

    @Override
    public boolean isViewFieldAllowed(Block block, String fieldName) {
        String privilegeId = fieldPrivileges.get(fieldName);
        if (privilegeId == null) {
            return true;
        }
        return checkPrivilege(block, privilegeId);
    }

    @Override
    public boolean isExportAllowed(Block block) {
        return true;
    }

    @Override
    public boolean isConfigRequiredFieldAllowed(Block block) {
        return true;
    }

    @Override
    public boolean isPostAppendAllowed(Block block) {
        return true;
    }

    @Override
    public void cleanup() {
        synchronized (checkedPrivileges) {
            checkedPrivileges.clear();
        }
    }

    /**
     * The application home among the block's value contexts, or null.
     */
    protected ApplicationHome searchForApplicationHome(Block block) {
        if (block == null) {
            return null;
        }
        return ValueContextUtility.findApplicationHome(block.getValueContexts());
    }

    /**
     * Without an application home the privilege cannot be checked and is refused.
     */
    private boolean checkPrivilege(Block block, String privilegeId) {
        synchronized (checkedPrivileges) {
            Boolean answer = checkedPrivileges.get(privilegeId);
            if (answer != null) {
                return answer;
            }
            try {
                ApplicationHome applicationHome = searchForApplicationHome(block);
                if (applicationHome == null) {
                    return false;
                }
                answer = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), privilegeId);
            } catch (Throwable throwable) {
                LOG.error("error checking privilege", throwable); // NOI18N
                answer = false;
            }
            checkedPrivileges.put(privilegeId, answer);
            return answer;
        }
    }
}
