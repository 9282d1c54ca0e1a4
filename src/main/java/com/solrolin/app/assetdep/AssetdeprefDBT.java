/*
 * Loads Assetdepref rows for one master. setup turns the incoming recKey criterion into masRecKey
 * equal to the same value. Rows are ordered by lineNo then recKey unless another ordering is set.
 */
package com.solrolin.app.assetdep;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdepref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetdeprefDBT extends DatabaseBufferingThread {

	public void setup() {

		List<Object> feedBackParameters = new ArrayList<Object>();

		// NEVER_TRUE remains when no recKey criterion arrives, so the query returns no rows
		// instead of every reference. For example, recKey 1001 becomes masRecKey = 1001, and the
		// loop stops at the first match.
		CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
		for (CriteriaItem i : super.getCriteriaItems()) {
			if (REC_KEY.equals(i.getFieldName())) {
				criteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
				criteriaItem.setKeyWord("=");
				criteriaItem.setValue(i.getValue());
				break;
			}
		}

		super.local = false;
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetdepref.class, null, new CriteriaItem[] { criteriaItem }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { LINE_NO, REC_KEY }, new boolean [0]) : SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = feedBackParameters.toArray();
		feedBackParameters.clear();

	}

	public AssetdeprefDBT(Block block) {
		super(block);
	}

	private static final Log LOG = LogFactory.getLog(AssetdeprefDBT.class);

	private static final String REC_KEY = "recKey";
	private static final String LINE_NO = "lineNo";
	private static final String MAS_REC_KEY = "masRecKey";


}
