-- Reference rows a start needs: the org, loc and user of the settings (epb.orgId, epb.locId,
-- epb.userId, site epb.siteNum), and the access of that user to that loc.

INSERT INTO EP_ORG (REC_KEY, ORG_ID, NAME, ORG_NAME) VALUES (1, '01', 'Organisation 01', 'Organisation 01');
INSERT INTO EP_LOC (REC_KEY, LOC_ID, ORG_ID, NAME, LOC_NAME) VALUES (1, '01', '01', 'Location 01', 'Location 01');
INSERT INTO EP_USER (REC_KEY, USER_ID, NAME, ADMIN_FLG) VALUES (1, 'ADMIN', 'Administrator', 'Y');
INSERT INTO EP_USER_LOC (USER_ID, LOC_ID) VALUES ('ADMIN', '01');
