package com.solrolin.epblovext.ui;

/**
 * A list of values button for analysis codes; the LOV id names which analysis.
 */
public class AnalysisLovButton extends GeneralLovButton {
}
