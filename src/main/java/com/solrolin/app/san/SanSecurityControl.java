package com.solrolin.app.san;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * The field privileges of the SAN document: each registered field is shown only to users who hold
 * its privilege for the application and location.
 */
class SanSecurityControl extends DefaultSecurityControl {
}
