package com.solrolin.app.sochgn;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field-level edit rules for the sales order change screens: the fields that SOCHGN registers go by their
 * privileges, every other field stays editable.
 */
public class SochgnSecurityControl extends DefaultSecurityControl {
}
