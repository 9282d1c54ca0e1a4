package com.solrolin.app.quotn.ginputb2b;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field-level edit rules for the B2B input lines: the fields that the input action registers go by
 * their privileges, every other field stays editable.
 */
public class QuotnB2bInputSecurityControl extends DefaultSecurityControl {
}
