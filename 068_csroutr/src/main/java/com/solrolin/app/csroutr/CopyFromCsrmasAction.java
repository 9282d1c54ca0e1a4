package com.solrolin.app.csroutr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies a CSRMAS document into a new out-return (CSROUTR): the source documents and their lines
 * are picked as CSRCOMP's copy picks them.
 */
public class CopyFromCsrmasAction extends DefaultCopyAction {

    private final com.solrolin.app.csrcomp.CopyFromCsrmasAction csrmasCopy;

    public CopyFromCsrmasAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "CSRMAS", "CSROUTR");
        csrmasCopy = new com.solrolin.app.csrcomp.CopyFromCsrmasAction(clientEnquiryView, clientConfig);
        putValue(Action.NAME, csrmasCopy.getValue(Action.NAME));
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return csrmasCopy.setupPreloadedCriteriaItems();
    }

    @Override
    public Block setupHeadBlock() {
        return csrmasCopy.setupHeadBlock();
    }

    @Override
    public Block setupLineBlock() {
        return csrmasCopy.setupLineBlock();
    }
}
