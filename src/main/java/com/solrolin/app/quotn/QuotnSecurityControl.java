package com.solrolin.app.quotn;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field-level edit rules for the quotation screens: the fields that QUOTN registers go by their
 * privileges, every other field stays editable.
 */
public class QuotnSecurityControl extends DefaultSecurityControl {
}
