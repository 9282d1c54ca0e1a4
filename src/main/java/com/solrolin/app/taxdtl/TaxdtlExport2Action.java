/*
 * Reuses the parent's selection, fetch and file writing, and overrides only the line building and
 * the action name. Details are grouped by tax id into a sorted map of three running totals, with
 * the rate of each tax kept from its first detail.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.Taxdtl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Exports the selected tax details as totals: one line a tax, with its rate, the count of details
 * and the sums of their amounts (a detail of tax sign '-' counts negative).
 */
public class TaxdtlExport2Action extends TaxdtlExportAction {

    @Override
    List<String> toLines(List<Taxdtl> taxdtls) {
        // TreeMap keeps the tax ids in ascending string order. A null tax id becomes the key ""
        // through text, so it sorts first.
        final Map<String, BigDecimal[]> totals = new TreeMap<String, BigDecimal[]>();
        final Map<String, BigDecimal> rates = new TreeMap<String, BigDecimal>();
        for (Taxdtl taxdtl : taxdtls) {
            final String taxId = text(taxdtl.getTaxId());
            BigDecimal[] total = totals.get(taxId);
            if (total == null) {
                total = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
                totals.put(taxId, total);
                // The rate comes from the first detail seen for the tax; later details with a
                // different rate don't change it.
                rates.put(taxId, taxdtl.getTaxRate());
            }
            // Only '-' negates. For tax A with '+' amt 100 and '-' amt 30, the count is 2 and AMT
            // is 70.
            final BigDecimal sign = Character.valueOf('-').equals(taxdtl.getTaxSign()) ? BigDecimal.ONE.negate() : BigDecimal.ONE;
            total[0] = total[0].add(BigDecimal.ONE);
            // A null amount adds zero, but the detail still adds to the count.
            total[1] = total[1].add(taxdtl.getCurrAmt() == null ? BigDecimal.ZERO : taxdtl.getCurrAmt().multiply(sign));
            total[2] = total[2].add(taxdtl.getAmt() == null ? BigDecimal.ZERO : taxdtl.getAmt().multiply(sign));
        }
        final List<String> lines = new ArrayList<String>();
        lines.add("TAX_ID,TAX_RATE,COUNT,CURR_AMT,AMT");
        for (Map.Entry<String, BigDecimal[]> entry : totals.entrySet()) {
            final BigDecimal[] total = entry.getValue();
            // toPlainString avoids exponent form, so 1E+3 prints as 1000. The count prints as a
            // whole number such as 2.
            lines.add(entry.getKey() + "," + text(rates.get(entry.getKey())) + "," + total[0] + "," + total[1].toPlainString() + "," + total[2].toPlainString());
        }
        return lines;
    }

    @Override
    String actionNameKey() {
        return "ACTION_EXPORT2";
    }

    public TaxdtlExport2Action(View compoundView, Block block, ApplicationHome applicationHome, Block exportBlock) {
        super(compoundView, block, applicationHome, exportBlock);
    }
}
