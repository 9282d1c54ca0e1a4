/*
 * Builds the SQL query and parameters that load document trace rows for a block. The rows are
 * those whose source document shares a trace key with the document given by the block's recKey
 * criterion. setup() turns that criterion into an EXISTS subquery over EP_DOCTRACEKEY. It then
 * hands the SQL text and its bound values to the buffering superclass.
 */
package com.solrolin.app.ppbcat;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {
	public void setup() {
		List<Object> feedBackParameters = new ArrayList<Object>();
		// Starts as NEVER_TRUE and is replaced only when a recKey criterion is present, so any
		// other criteria on the block are not used.
		CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
		for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
			if (REC_KEY.equals(criteriaItem.getFieldName())) {
				// The recKey value fills the single placeholder: trace rows are kept whose
				// SRC_REC_KEY is linked to a trace key that the given document is also linked to.
				masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
				masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
				break;
			}
		}
		super.local = false;
		// toSQLWithAnds appends bound values to feedBackParameters. With no order items, rows are
		// sorted by recKey.
		super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
		super.preparedStatementParameters = feedBackParameters.toArray();
		feedBackParameters.clear();
	}

	public DocumentTraceDBT(Block block) {
		super(block);
	}
	private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
	private static final String REC_KEY = "recKey";
}
