/*
 * Prints the documents that the selected lines refer to. act drains the selected Gendocline beans
 * and collects their recKeys. It maps the first line's refAppCode to a target app code, table and
 * entity class. It then builds a SELECT with one REC_KEY=? test per key joined by OR, pulls the
 * rows remotely and shows them in an online report dialog. That dialog runs under an
 * ApplicationHome for the target app code.
 */
package com.solrolin.app.pschinglog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dpmas;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Invtrnrmas;
import com.bririren.pst.entity.Somas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class PrintAction extends MultiSelectAction{

    /**
     * Supplies the action name and the selection reminder message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pschinglog", BundleControl.getAppBundleControl());
    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";

    public PrintAction(View compoundView, Block block){
        super(compoundView, block, null);
        postInit();
    }

    @Override
    public void act(List<Object> beans){
        // A null list or a missing application home ends silently; only an empty selection shows
        // the reminder.
        if(beans == null){
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if(applicationHome == null){
            return;
        }
        if(beans.isEmpty()){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String)this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final List<Gendocline> gendoclines = new ArrayList<Gendocline>();
        final List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
        String refAppCode = null;
        // Removing through the iterator empties the caller's list while moving each bean into
        // gendoclines.
        for(Iterator iterator = beans.iterator(); iterator.hasNext();){
            Gendocline gendocline = (Gendocline) iterator.next();
            // Each line's own recKey is matched against REC_KEY of the referenced master table.
            recKeyList.add(gendocline.getRecKey());
            // Only the first line's refAppCode chooses the table, but the recKeys of all lines go
            // into the query.
            if(refAppCode == null){
                refAppCode = gendocline.getRefAppCode();
            }
            iterator.remove();
            gendoclines.add(gendocline);
        }
        beans.clear();
        if(gendoclines.isEmpty()){
            return;
        }
        String refTableName = null;
        String useAppCode =null;
        if(refAppCode == null){
            return;
        }
        // Maps a line's reference code to the document app and master table to query. An unknown
        // code ends the action.
        if("SON".equals(refAppCode)){
            useAppCode = "SO";
            refTableName = "SOMAS";
        }else if("DNN".equals(refAppCode)){
            useAppCode = "DN";
            refTableName = "DOMAS";
        }else if("DPN".equals(refAppCode)){
            useAppCode = "DP";
            refTableName = "DPMAS";
        }else if("INVTRNRN".equals(refAppCode)){
            useAppCode = "INVTRNR";
            refTableName = "INVTRNRMAS";
        }else{
            return;
        }
        // Carries the target app code together with the current session's charset, location, org
        // and user.
        final ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        // This follows the mapping above, so the Invtrnrmas fallback is reached only for INVTRNRN,
        // as every other code has already returned.
        final Class templeClass = ("SON".equals(refAppCode))? Somas.class:(("DNN".equals(refAppCode))?Domas.class:(("DPN".equals(refAppCode))?Dpmas.class:Invtrnrmas.class));
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE);
        // For example, three keys give "SELECT *  FROM SOMAS WHERE REC_KEY=? OR REC_KEY=? OR
        // REC_KEY=?". The placeholder count always equals recKeyList's size, and the keys are
        // bound in selection order.
        for(int i = 0; i < recKeyList.size(); i++){
            if(i != 0){
               stringBuilder.append(OR);
            }
            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }
        String sql = stringBuilder.toString();
        final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
        // The action name doubles as the dialog title.
        OnlineReportView.showOnlineReportDialog((String)this.getValue(Action.NAME), potentialApplicationHome, templeClass, entities);
        gendoclines.clear();
        entities.clear();
    }

    private void postInit(){
        // The ACTION_PRINT label becomes the action name, which also titles the reminder and
        // report dialogs.
        this.putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }
}
