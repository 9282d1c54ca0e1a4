/*
 * Prints the source documents behind the selected log lines. It collects the recKey of every
 * selected Gendocline and takes the refAppCode of the first line that has one. When that code is
 * INVTAKEN, it pulls the matching INVTAKEMAS rows through a remote call. It then shows them in an
 * online report dialog under an ApplicationHome for INVTAKE. The caller's bean list is emptied
 * while it is read. An empty selection brings up a reminder, while a null list, a null home or any
 * other code ends the action without a message.
 */
package com.solrolin.app.stktakelog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class PrintAction extends MultiSelectAction {

	public void act(List<Object> beans) {
		if (beans == null) {
			return;
		}
		final ApplicationHome applicationHome = super.getApplicationHome();
		if (applicationHome == null) {
			return;
		}		
		if (beans.isEmpty()) {
			// The dialog title is this action's localized name, set in postInit.
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
		} else {
			List<Gendocline> gendoclines = new ArrayList<Gendocline>();
			List<BigDecimal> recKeyList = new ArrayList<>();
			String refAppCode = null;
			for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
				Gendocline gendocline = (Gendocline) iterator.next();
				recKeyList.add(gendocline.getRecKey());
				if (refAppCode == null) {
					refAppCode = gendocline.getRefAppCode();
				}
				// Each bean is removed from the caller's list as it is moved, so the caller's list
				// ends up empty.
				iterator.remove();
				gendoclines.add(gendocline);
			}
			beans.clear();
			if (gendoclines.isEmpty()) {
				return;
			}
			String refTableName = null;
			String useAppCode = null;
			if (refAppCode == null) {
				return;
			}
			// Only INVTAKEN is mapped; any other code ends the action.
			if ("INVTAKEN".equals(refAppCode)) {
				useAppCode = "INVTAKE";
				refTableName = "INVTAKEMAS";
			} else {
				return;
			}
			
			// Keeps the current charset, location, org and user, but switches the app code so the
			// report runs under INVTAKE.
			final ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
			final Class templeClass = Invtakemas.class;
			StringBuilder sb = new StringBuilder();
			sb.append(SELECT).append(ASTERIST_MARK).append(FROM).append(refTableName).append(WHERE);
			// one key condition per selected line, any of them may match
			for (int i = 0; i < recKeyList.size(); i++) {
				if (i != 0) {
					sb.append(OR);
				}
				sb.append(KEY).append(EQUALS).append(QUESTION_MARK);
			}
			// With two selected lines the text is "SELECT * FROM INVTAKEMAS WHERE REC_KEY=? OR
			// REC_KEY=?".
			String sql = sb.toString();
			// Placeholders are bound by position from recKeyList, in selection order.
			List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
			OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), potentialApplicationHome, templeClass, entities);	
			gendoclines.clear();
			entities.clear();
		}
		return;
	}

	private void postInit() {
		putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
	}
	/**
	 * Instance initializers run before the constructor body, so the bundle already exists when the
	 * constructor calls postInit.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("stktakelog", BundleControl.getAppBundleControl());
	private static final String OR = " OR ";
	private static final String EQUALS = "=";
	private static final String QUESTION_MARK = "?";
	private static final String SELECT = "SELECT";
	private static final String ASTERIST_MARK = " * ";
	private static final String FROM = " FROM ";
	private static final String WHERE = " WHERE ";
	private static final String KEY = "REC_KEY";

	public PrintAction(View compoundView, Block block) {
		super(compoundView, block, null);
		postInit();
	}
}
