/*
 * Builds the SQL text and bind parameters for a to-do list query, which the inherited buffering
 * thread then runs. It reads the to-do type and period from the to-do panel context, and generic
 * mode from the enquiry context. A user clause and a period clause are ANDed together, then joined
 * by AND with any extra criteria items, and an ORDER BY is appended. One parameter list gathers
 * the bind values in the same order the clauses are joined, so the order of steps matters. If the
 * application home, type or period is missing, setup leaves the statement fields untouched.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EpTodoDBT extends DatabaseBufferingThread {
    /**
     * Property name for the date that the period filters test.
     */
    private static final String PROPERTY_TODO_DATE = "todoDate";
    /**
     * Property name used for ordering when no order items are given.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Integer todoType = (Integer) super.findValueIn("todoType", TodoPanel.CONTEXT_NAME_TODO_PANEL, false);
        Integer todoPeriod = (Integer) super.findValueIn("todoPeriod", TodoPanel.CONTEXT_NAME_TODO_PANEL, false);
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        if (applicationHome != null && todoType != null && todoPeriod != null) {
            List<Object> feedBackParameters = new ArrayList<Object>();
            //1. User criteria
            String userClause;
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String setting = EpbCommonQueryUtility.getSetting("TODOORG");
            // Matches rows for the user, taking FROM_USER_ID when USER_ID is null. It also matches
            // rows owned by anyone whose LEAVEDTL entry names the user as agent while the current
            // time is inside the leave window. Times are compared as YYYYMMDDHH24MI strings, so
            // LPAD turns a start time of 930 into 0930 to keep the string comparison correct.
            if (0 == todoType) { //self, or users the current user is acting agent for
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(NVL(USER_ID, FROM_USER_ID) = ? OR USER_ID IN ")
                    .append("(SELECT USER_ID FROM LEAVEDTL ")
                    .append("WHERE AGENT_USER_ID = ? AND ")
                    .append("TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') AND ")
                    .append("TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0')")
                    .append(")")
                    .append(")");
                userClause = stringBuilder.toString();
                // The clause has two placeholders for the user id, so the id is added twice.
                feedBackParameters.add(userId);
                feedBackParameters.add(userId);
                if ("Y".equals(setting)) {
                    StringBuilder temp = new StringBuilder();
                    temp.append(" AND ")
                        .append("SRC_ORG_ID = ?");
                    userClause = userClause + temp.toString();
                    feedBackParameters.add(orgId);                    
                }
            } else if (1 == todoType) { //team
                StringBuilder stringBuilder = new StringBuilder();
                // Matches rows owned by members of any team that the current user leads as
                // TEAM_USER_ID.
                stringBuilder.append("USER_ID IN ")
                    .append("(SELECT USER_ID FROM WFTEAM_USER WHERE TEAM_ID IN ")
                    .append("(SELECT TEAM_ID FROM WFTEAM WHERE TEAM_USER_ID = ?)")
                    .append(")");
                userClause = stringBuilder.toString();
                feedBackParameters.add(userId);
                if ("Y".equals(setting)) {
                    StringBuilder temp = new StringBuilder();
                    temp.append(" AND ")
                        .append("SRC_ORG_ID = ?");
                    userClause = userClause + temp.toString();
                    feedBackParameters.add(orgId);                    
                }
                
            } else {
                // Any other type gets a NEVER_TRUE criterion, so the query returns no rows.
                List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();  
                criteriaItems.add(CriteriaItem.NEVER_TRUE);
                userClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                criteriaItems.clear();
            }
            //2. period criteria
            String periodClause;
            Date today = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            //2.1 give date condition
            if (0 == todoPeriod) { //today
                // Period 0 keeps dates on or after today.
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                criteriaItem.setKeyWord(">=");
                criteriaItem.setValue(today);
                criteriaItems.add(criteriaItem);
            } else if (1 == todoPeriod) { //within week
                // Period 1 spans one week back to tomorrow; for example, a today of the 15th gives
                // the 8th through the 16th. setTime is called again before adding a day, so
                // tomorrow is counted from today and not from last week.
                calendar.setTime(today);
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                Date lastWeekToday = calendar.getTime();
                calendar.setTime(today);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = calendar.getTime();
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(lastWeekToday);
                criteriaItem.addValue(tomorrow);
                criteriaItems.add(criteriaItem);
            } else if (2 == todoPeriod) { //within month
                calendar.setTime(today);
                // Calendar clamps the day here, so the 31st of March minus one month gives the
                // last day of February.
                calendar.add(Calendar.MONTH, -1);
                Date lastMonthToday = calendar.getTime();
                calendar.setTime(today);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = calendar.getTime();
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(lastMonthToday);
                criteriaItem.addValue(tomorrow);
                criteriaItems.add(criteriaItem);
            } else if (3 != todoPeriod){ //3 means no date restriction
                criteriaItems.add(CriteriaItem.NEVER_TRUE);
            }
            periodClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            criteriaItems.clear();
            //3. Mandatory criteria after U and P
            String mandatoryClause = SQLUtility.connectClausesWithAnds(new String[]{userClause, periodClause});
            //4. Additional criteria
            String clause;
            // In generic mode the extra criteria are ORed, so any one of them can match; otherwise
            // all must hold.
            if (genericMode != null && genericMode) {
                clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            } else {
                clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            }
            //5. conjunction
            clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, clause});
            super.local = false;
            // When no order items are set, the query falls back to ordering by recKey.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) +
                    (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{false}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
            // The values are copied to an array before the list is cleared, so clearing it does
            // not empty the stored parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Passes the block through to the buffering thread base class.
     */
    public EpTodoDBT(Block block) {
        super(block);
    }
}
