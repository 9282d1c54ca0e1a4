package com.solrolin.app.son;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field-level edit rules for the sales order screens: the fields that SON registers go by their
 * privileges, every other field stays editable.
 */
public class SonSecurityControl extends DefaultSecurityControl {
}
