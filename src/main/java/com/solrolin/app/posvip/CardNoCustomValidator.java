/*
 * Checks that the bean's cardNo names a type V card in VIPCARD that belongs to the current
 * organisation or its master organisation and has an accepted status. initialize must run first,
 * because validate reads the org id from the ApplicationHome it stores. validate first looks up
 * the bean's vipId in POS_VIP_MAS, and when that yields a record, status B is accepted in addition
 * to A and F. Any returned row means valid (null result), no rows gives a level-2 "Invalid card
 * no" result, and any exception gives a result at Integer.MIN_VALUE carrying the exception
 * message.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardNoCustomValidator implements Validator {

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {cardNoFieldName};
    }

    @Override
    public String getDescription() {
        return cardNoFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
    }

    @Override
    public Validation validate(Object targetObject, ValueContext[] valueContexts) {
        
        try {
            String orgId = applicationHome.getOrgId();
            String vipId = (String) PropertyUtils.getProperty(targetObject, vipIdFieldName);
            String cardNo = (String) PropertyUtils.getProperty(targetObject, cardNoFieldName);
            
            // A missing or empty card number counts as valid here, so the card field may be left
            // blank without this validator failing.
            if (cardNo == null || cardNo.length() == 0) {
                return null;
            }
            
            PosVipMas posVipMas = null;
            
            // With a blank vipId no lookup is made, posVipMas stays null, and the narrower status
            // set without B is used below.
            if (vipId != null && vipId.length() != 0) {
                String query = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?";
                posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, query, Arrays.asList(new Object[]{vipId}));
            }
            
            // ORG_ID may be null, empty, equal to the current org id, or any MAS_ORG_ID listed for
            // the current org in EP_ORG; for example a cardNo of O'Neil appears in the SQL as
            // 'O''Neil'.
            String sql = "SELECT CARD_NO FROM VIPCARD WHERE CARD_NO = '"+escapeSqlLiteral(cardNo)+"' "
                + "AND (ORG_ID IS NULL "
                + "OR ORG_ID = '' "
                + "OR ORG_ID = '"+escapeSqlLiteral(orgId)+"' "
                + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '"+escapeSqlLiteral(orgId)+"')) "
                + (posVipMas == null ? "AND STATUS_FLG IN ('A', 'F') " : "AND STATUS_FLG IN ('A', 'B', 'F') ")
                + "AND TYPE = 'V' "
                + "ORDER BY CARD_NO ASC";
            
            List<RowSet> rowSetBundle = EPBRemoteFunctionCall.pullRowSet(sql);
            
            // Only whether rows came back matters; the ordered CARD_NO values themselves are never
            // read.
            if (!rowSetBundle.isEmpty()) {
                return null;
            } else {
                return createBadCaseValidation();
            }
            
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            // Any exception, including one from a missing property or the remote call, is turned
            // into a result rather than propagated.
            return createExceptionValidation(ex.getMessage());
        }
    }
    
    @Override
    public void cleanup() {
    }
    
    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    private Validation createExceptionValidation(String message) {
        Validation result = new Validation();
        // Integer.MIN_VALUE marks an exception result, distinct from level 2, which is used for an
        // unknown card.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(message);
        return result;
    }
    
    private Validation createBadCaseValidation() {
        Validation result = new Validation();
        result.setResultLevel(2);
        result.setResultDescription(errorDescription);
        return result;
    }

    private static final Log LOG = LogFactory.getLog(CardNoCustomValidator.class);
    private final String errorDescription = "Invalid card no";
    private final String vipIdFieldName = "vipId";
    private final String cardNoFieldName = "cardNo";
    private ApplicationHome applicationHome;
}
