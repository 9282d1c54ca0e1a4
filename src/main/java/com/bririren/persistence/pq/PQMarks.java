/*
 * Static factories, each returning a new PostQueryTransformSupport built from a key field of the
 * row, the field to fill, a table, the column matched against the key and the column read. Extra
 * string arguments add COLUMN=value conditions whose right side is a plain name such as chkBankId
 * or stkId, a #-prefixed name, or a quoted literal. Several factories write the same target field
 * from different tables or key fields, so the one chosen decides where that field's value comes
 * from. The private constructor leaves the class usable only through these static methods.
 */
package com.bririren.persistence.pq;

import com.bririren.framework.TransformSupport;

/**
 * Post-query transforms: each fills an extra column of a row with a name looked up by the value of
 * one of its fields (Bean_Name() by the bean's key field, Bean_PrefixName() by the prefixId field).
 */
public final class PQMarks {

    /**
     * Writes cat1Name, the same target that AssetCat1_Name and Stkcat1_Name fill; those also read
     * cat1Id, but from ASSET_CAT1 and STKCAT1.
     */
    public static TransformSupport Acccat1_Name() {
        return new PostQueryTransformSupport("cat1Id", "cat1Name", "ACCCAT1", "CAT1_ID", "NAME");
    }

    /**
     * Same shape as Acccat1_Name with 2 in place of 1; cat2Name is also written by AssetCat2_Name
     * and Stkcat2_Name.
     */
    public static TransformSupport Acccat2_Name() {
        return new PostQueryTransformSupport("cat2Id", "cat2Name", "ACCCAT2", "CAT2_ID", "NAME");
    }

    /**
     * Same shape with 3; cat3Name is also written by AssetCat3_Name and Stkcat3_Name, so only one
     * of the three should run on a row.
     */
    public static TransformSupport Acccat3_Name() {
        return new PostQueryTransformSupport("cat3Id", "cat3Name", "ACCCAT3", "CAT3_ID", "NAME");
    }

    /**
     * Reads ACC_NAME, not NAME; accName is also the target of Accmas_AccName, Csaccmas_AccName and
     * Csmas_AccName, which look it up in other tables.
     */
    public static TransformSupport Acccustsupp_AccName() {
        return new PostQueryTransformSupport("accId", "accName", "ACCCUSTSUPP", "ACC_ID", "ACC_NAME");
    }

    /**
     * Example: a row with accId 1000 gets accName from the ACCMAS row whose ACC_ID is 1000.
     */
    public static TransformSupport Accmas_AccName() {
        return new PostQueryTransformSupport("accId", "accName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * Every Accmas_ factory from here to Accmas_VAccName reads ACCMAS.ACC_NAME by ACC_ID and
     * differs only in its row field pair, here assetAccId to assetAccName.
     */
    public static TransformSupport Accmas_AssetAccName() {
        return new PostQueryTransformSupport("assetAccId", "assetAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_BankAccName() {
        return new PostQueryTransformSupport("bankAccId", "bankAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_ClrContAccName() {
        return new PostQueryTransformSupport("clrContAccId", "clrContAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * Fixed-key form reading contAccId; the overload below lets the caller choose the key field.
     */
    public static TransformSupport Accmas_ContAccName() {
        return new PostQueryTransformSupport("contAccId", "contAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * The key field is whatever boundFieldName the caller passes while the target stays
     * contAccName, so a row that keeps its account in another field still fills contAccName.
     */
    public static TransformSupport Accmas_ContAccName(String boundFieldName) {
        return new PostQueryTransformSupport(boundFieldName, "contAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * crAccName is shared with Csaccmas_CrAccName, which reads the same crAccId against
     * CSACCMAS.CS_ID.
     */
    public static TransformSupport Accmas_CrAccName() {
        return new PostQueryTransformSupport("crAccId", "crAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_CrGlAccName() {
        return new PostQueryTransformSupport("crGlAccId", "crGlAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_CustAccName() {
        return new PostQueryTransformSupport("custAccId", "custAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_CustContAccName() {
        return new PostQueryTransformSupport("custContAccId", "custContAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_DeprAccName() {
        return new PostQueryTransformSupport("deprAccId", "deprAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * drAccName is also the target of Csaccmas_DrAccName and Csmas_DrAccName, which look up CS_ID
     * instead of ACC_ID.
     */
    public static TransformSupport Accmas_DrAccName() {
        return new PostQueryTransformSupport("drAccId", "drAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * The 2 suffix pairs drAccId2 with drAccName2, so it can run alongside Accmas_DrAccName on one
     * row without writing drAccName.
     */
    public static TransformSupport Accmas_DrAccName2() {
        return new PostQueryTransformSupport("drAccId2", "drAccName2", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_DrGlAccName() {
        return new PostQueryTransformSupport("drGlAccId", "drGlAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_FeeAccName() {
        return new PostQueryTransformSupport("feeAccId", "feeAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_GainlossAccName() {
        return new PostQueryTransformSupport("gainlossAccId", "gainlossAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_GlAccName() {
        return new PostQueryTransformSupport("glAccId", "glAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_LossAccName() {
        return new PostQueryTransformSupport("lossAccId", "lossAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * purAccName is also written by Supplier_PurAccName, which reads the same purAccId but against
     * SUPPLIER.SUPP_ID.
     */
    public static TransformSupport Accmas_PurAccName() {
        return new PostQueryTransformSupport("purAccId", "purAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * The 2 suffix pairs purAccId2 with purAccName2, leaving purAccName to Accmas_PurAccName.
     */
    public static TransformSupport Accmas_PurAccName2() {
        return new PostQueryTransformSupport("purAccId2", "purAccName2", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_ReduceAccName() {
        return new PostQueryTransformSupport("reduceAccId", "reduceAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * The row fields drop Acc from their names (refId, refName), yet the lookup is still ACCMAS by
     * ACC_ID.
     */
    public static TransformSupport Accmas_RefName() {
        return new PostQueryTransformSupport("refId", "refName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * The key field is salesAcc, with no Id suffix, unlike the other Accmas_ keys; the target is
     * salesAccName.
     */
    public static TransformSupport Accmas_SalesAccNameNoid() {
        return new PostQueryTransformSupport("salesAcc", "salesAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_SubBankAccName() {
        return new PostQueryTransformSupport("subBankAccId", "subBankAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_SuppContAccName() {
        return new PostQueryTransformSupport("suppContAccId", "suppContAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    public static TransformSupport Accmas_TaxAccName() {
        return new PostQueryTransformSupport("taxAccId", "taxAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * Key vAccId; vAccName is written by this factory alone.
     */
    public static TransformSupport Accmas_VAccName() {
        return new PostQueryTransformSupport("vAccId", "vAccName", "ACCMAS", "ACC_ID", "ACC_NAME");
    }

    /**
     * ASSET_CAT1 counterpart of Acccat1_Name; both fill cat1Name from cat1Id.
     */
    public static TransformSupport AssetCat1_Name() {
        return new PostQueryTransformSupport("cat1Id", "cat1Name", "ASSET_CAT1", "CAT1_ID", "NAME");
    }

    public static TransformSupport AssetCat2_Name() {
        return new PostQueryTransformSupport("cat2Id", "cat2Name", "ASSET_CAT2", "CAT2_ID", "NAME");
    }

    public static TransformSupport AssetCat3_Name() {
        return new PostQueryTransformSupport("cat3Id", "cat3Name", "ASSET_CAT3", "CAT3_ID", "NAME");
    }

    /**
     * The unnumbered category: catId against ASSET_CAT, filling catName, which no other factory
     * here writes.
     */
    public static TransformSupport AssetCat_Name() {
        return new PostQueryTransformSupport("catId", "catName", "ASSET_CAT", "CAT_ID", "NAME");
    }

    /**
     * ecoId is matched to ASSET_ECO_CAT.ECO_ID and NAME is written into ecoName.
     */
    public static TransformSupport AssetEcoCat_Name() {
        return new PostQueryTransformSupport("ecoId", "ecoName", "ASSET_ECO_CAT", "ECO_ID", "NAME");
    }

    public static TransformSupport Assetmas_Name() {
        return new PostQueryTransformSupport("assetId", "assetName", "ASSETMAS", "ASSET_ID", "NAME");
    }

    /**
     * Same ASSETMAS lookup as Assetmas_Name but reading refAssetId into refAssetName, so both can
     * fill one row.
     */
    public static TransformSupport Assetmas_RefAssetName() {
        return new PostQueryTransformSupport("refAssetId", "refAssetName", "ASSETMAS", "ASSET_ID", "NAME");
    }

    /**
     * assortmentId against ASSORTMENT.ASSORTMENT_ID, NAME into assortmentName.
     */
    public static TransformSupport Assortment_Name() {
        return new PostQueryTransformSupport("assortmentId", "assortmentName", "ASSORTMENT", "ASSORTMENT_ID", "NAME");
    }

    /**
     * Adds BANK_ID=chkBankId to the SUB_BANK_ID match; chkBankId is the same name
     * Bankmas_ChkBankName reads as its key field.
     */
    public static TransformSupport BankmasSub_NameChk() {
        return new PostQueryTransformSupport("chkSubBankId", "chkSubBankName", "BANKMAS_SUB", "SUB_BANK_ID", "NAME", "BANK_ID=chkBankId");
    }

    /**
     * chkBankId into chkBankName from BANKMAS; BankmasSub_NameChk names chkBankId in its
     * condition.
     */
    public static TransformSupport Bankmas_ChkBankName() {
        return new PostQueryTransformSupport("chkBankId", "chkBankName", "BANKMAS", "BANK_ID", "NAME");
    }

    /**
     * depositBankId into depositBankName, using the same BANKMAS lookup as Bankmas_Name.
     */
    public static TransformSupport Bankmas_DepositBankName() {
        return new PostQueryTransformSupport("depositBankId", "depositBankName", "BANKMAS", "BANK_ID", "NAME");
    }

    /**
     * bankId into bankName; Bankmas_ChkBankName and Bankmas_DepositBankName use the same BANKMAS
     * lookup on other field pairs.
     */
    public static TransformSupport Bankmas_Name() {
        return new PostQueryTransformSupport("bankId", "bankName", "BANKMAS", "BANK_ID", "NAME");
    }

    /**
     * chargeId against CHARGE3PL.CHARGE_ID, filling chargeName from NAME.
     */
    public static TransformSupport Charge3pl_Name() {
        return new PostQueryTransformSupport("chargeId", "chargeName", "CHARGE3PL", "CHARGE_ID", "NAME");
    }

    /**
     * All three COSTMAS lookups read DESCRIPTION, not NAME, including the two ...Name factories
     * below.
     */
    public static TransformSupport Costmas_Description() {
        return new PostQueryTransformSupport("costId", "costDescription", "COSTMAS", "COST_ID", "DESCRIPTION");
    }

    /**
     * Although the target is newCostName, the value comes from COSTMAS.DESCRIPTION by COST_ID.
     */
    public static TransformSupport Costmas_NewCostName() {
        return new PostQueryTransformSupport("newCostId", "newCostName", "COSTMAS", "COST_ID", "DESCRIPTION");
    }

    /**
     * refCostId into refCostName, again from COSTMAS.DESCRIPTION.
     */
    public static TransformSupport Costmas_RefCostName() {
        return new PostQueryTransformSupport("refCostId", "refCostName", "COSTMAS", "COST_ID", "DESCRIPTION");
    }

    /**
     * msgActivityId into msgActivityName, using the same CRMACTIVITY lookup as Crmactivity_Name.
     */
    public static TransformSupport Crmactivity_MsgActivityName() {
        return new PostQueryTransformSupport("msgActivityId", "msgActivityName", "CRMACTIVITY", "ACTIVITY_ID", "NAME");
    }

    public static TransformSupport Crmactivity_Name() {
        return new PostQueryTransformSupport("activityId", "activityName", "CRMACTIVITY", "ACTIVITY_ID", "NAME");
    }

    /**
     * campaignName is also written by PosMcCode_CampaignName, from POS_MC_CODE.MC_NAME with the
     * same campaignId key.
     */
    public static TransformSupport Crmcampaign_Name() {
        return new PostQueryTransformSupport("campaignId", "campaignName", "CRMCAMPAIGN", "CAMPAIGN_ID", "NAME");
    }

    public static TransformSupport Crmcompetitor_Name() {
        return new PostQueryTransformSupport("competitorId", "competitorName", "CRMCOMPETITOR", "COMPETITOR_ID", "NAME");
    }

    public static TransformSupport Crmindustry_Name() {
        return new PostQueryTransformSupport("industryId", "industryName", "CRMINDUSTRY", "INDUSTRY_ID", "NAME");
    }

    /**
     * Each Crm factory reads NAME, keyed by a column named as the table without CRM plus _ID, e.g.
     * LEADCLOSE_ID for CRMLEADCLOSE.
     */
    public static TransformSupport Crmleadclose_Name() {
        return new PostQueryTransformSupport("leadcloseId", "leadcloseName", "CRMLEADCLOSE", "LEADCLOSE_ID", "NAME");
    }

    public static TransformSupport Crmleadrating_Name() {
        return new PostQueryTransformSupport("leadratingId", "leadratingName", "CRMLEADRATING", "LEADRATING_ID", "NAME");
    }

    public static TransformSupport Crmleadsource_Name() {
        return new PostQueryTransformSupport("leadsourceId", "leadsourceName", "CRMLEADSOURCE", "LEADSOURCE_ID", "NAME");
    }

    public static TransformSupport Crmleadstage_Name() {
        return new PostQueryTransformSupport("leadstageId", "leadstageName", "CRMLEADSTAGE", "LEADSTAGE_ID", "NAME");
    }

    public static TransformSupport Crmoppclose_Name() {
        return new PostQueryTransformSupport("oppcloseId", "oppcloseName", "CRMOPPCLOSE", "OPPCLOSE_ID", "NAME");
    }

    /**
     * oppstageId against CRMOPPSTAGE.OPPSTAGE_ID into oppstageName.
     */
    public static TransformSupport Crmoppstage_Name() {
        return new PostQueryTransformSupport("oppstageId", "oppstageName", "CRMOPPSTAGE", "OPPSTAGE_ID", "NAME");
    }

    public static TransformSupport Crmopptype_Name() {
        return new PostQueryTransformSupport("opptypeId", "opptypeName", "CRMOPPTYPE", "OPPTYPE_ID", "NAME");
    }

    public static TransformSupport Crmownership_Name() {
        return new PostQueryTransformSupport("ownershipId", "ownershipName", "CRMOWNERSHIP", "OWNERSHIP_ID", "NAME");
    }

    public static TransformSupport Crmsalesteam_Name() {
        return new PostQueryTransformSupport("salesteamId", "salesteamName", "CRMSALESTEAM", "SALESTEAM_ID", "NAME");
    }

    /**
     * subjectId into subjectName; the method name carries SubjectName rather than Name, but the
     * column is still NAME.
     */
    public static TransformSupport Crmsubject_SubjectName() {
        return new PostQueryTransformSupport("subjectId", "subjectName", "CRMSUBJECT", "SUBJECT_ID", "NAME");
    }

    public static TransformSupport Crmtitle_Name() {
        return new PostQueryTransformSupport("titleId", "titleName", "CRMTITLE", "TITLE_ID", "NAME");
    }

    /**
     * CSACCMAS is keyed by CS_ID and read from NAME, unlike ACCMAS's ACC_ID and ACC_NAME, though
     * the row field accId is the same.
     */
    public static TransformSupport Csaccmas_AccName() {
        return new PostQueryTransformSupport("accId", "accName", "CSACCMAS", "CS_ID", "NAME");
    }

    public static TransformSupport Csaccmas_CrAccName() {
        return new PostQueryTransformSupport("crAccId", "crAccName", "CSACCMAS", "CS_ID", "NAME");
    }

    /**
     * crAccId2 into crAccName2 from CSACCMAS; there is no Accmas_ factory with this pair.
     */
    public static TransformSupport Csaccmas_CrAccName2() {
        return new PostQueryTransformSupport("crAccId2", "crAccName2", "CSACCMAS", "CS_ID", "NAME");
    }

    /**
     * The 3 suffix pairs crAccId3 with crAccName3; no Accmas_ factory has a 3 variant.
     */
    public static TransformSupport Csaccmas_CrAccName3() {
        return new PostQueryTransformSupport("crAccId3", "crAccName3", "CSACCMAS", "CS_ID", "NAME");
    }

    public static TransformSupport Csaccmas_DrAccName() {
        return new PostQueryTransformSupport("drAccId", "drAccName", "CSACCMAS", "CS_ID", "NAME");
    }

    public static TransformSupport Csaccmas_DrAccName2() {
        return new PostQueryTransformSupport("drAccId2", "drAccName2", "CSACCMAS", "CS_ID", "NAME");
    }

    /**
     * drAccId3 into drAccName3 from CSACCMAS.CS_ID, the counterpart of Csaccmas_CrAccName3.
     */
    public static TransformSupport Csaccmas_DrAccName3() {
        return new PostQueryTransformSupport("drAccId3", "drAccName3", "CSACCMAS", "CS_ID", "NAME");
    }

    /**
     * Same accId to accName pair as Csaccmas_AccName but against CSMAS.
     */
    public static TransformSupport Csmas_AccName() {
        return new PostQueryTransformSupport("accId", "accName", "CSMAS", "CS_ID", "NAME");
    }

    /**
     * drAccId into drAccName from CSMAS, a third source for drAccName besides ACCMAS and CSACCMAS.
     */
    public static TransformSupport Csmas_DrAccName() {
        return new PostQueryTransformSupport("drAccId", "drAccName", "CSMAS", "CS_ID", "NAME");
    }

    /**
     * csId into csName from CSMAS.NAME by CS_ID.
     */
    public static TransformSupport Csmas_Name() {
        return new PostQueryTransformSupport("csId", "csName", "CSMAS", "CS_ID", "NAME");
    }

    /**
     * Writes suppName from CSMAS by CS_ID, the same target Supplier_Name fills from SUPPLIER.
     */
    public static TransformSupport Csmas_SuppName() {
        return new PostQueryTransformSupport("suppId", "suppName", "CSMAS", "CS_ID", "NAME");
    }

    /**
     * Csr factories key on a column named as the table plus _ID, and their row fields repeat the
     * lowercased table name, e.g. csractivityId and csractivityName.
     */
    public static TransformSupport Csractivity_Name() {
        return new PostQueryTransformSupport("csractivityId", "csractivityName", "CSRACTIVITY", "CSRACTIVITY_ID", "NAME");
    }

    public static TransformSupport Csrclaim_Name() {
        return new PostQueryTransformSupport("csrclaimId", "csrclaimName", "CSRCLAIM", "CSRCLAIM_ID", "NAME");
    }

    public static TransformSupport Csrclose_Name() {
        return new PostQueryTransformSupport("csrcloseId", "csrcloseName", "CSRCLOSE", "CSRCLOSE_ID", "NAME");
    }

    public static TransformSupport Csrcollection_Name() {
        return new PostQueryTransformSupport("csrcollectionId", "csrcollectionName", "CSRCOLLECTION", "CSRCOLLECTION_ID", "NAME");
    }

    public static TransformSupport Csrrate_Name() {
        return new PostQueryTransformSupport("csrrateId", "csrrateName", "CSRRATE", "CSRRATE_ID", "NAME");
    }

    public static TransformSupport Csrreturn_Name() {
        return new PostQueryTransformSupport("csrreturnId", "csrreturnName", "CSRRETURN", "CSRRETURN_ID", "NAME");
    }

    public static TransformSupport Csrtype_Name() {
        return new PostQueryTransformSupport("csrtypeId", "csrtypeName", "CSRTYPE", "CSRTYPE_ID", "NAME");
    }

    /**
     * cust3plId against CUSTOMER3PL.CUST3PL_ID, a separate table from CUSTOMER.
     */
    public static TransformSupport Customer3pl_Name() {
        return new PostQueryTransformSupport("cust3plId", "cust3plName", "CUSTOMER3PL", "CUST3PL_ID", "NAME");
    }

    /**
     * A row with custId C001 gets custName from the CUSTOMER row with CUST_ID C001.
     */
    public static TransformSupport Customer_Name() {
        return new PostQueryTransformSupport("custId", "custName", "CUSTOMER", "CUST_ID", "NAME");
    }

    /**
     * refCustId into refCustName, using the same CUSTOMER lookup as Customer_Name.
     */
    public static TransformSupport Customer_RefCustName() {
        return new PostQueryTransformSupport("refCustId", "refCustName", "CUSTOMER", "CUST_ID", "NAME");
    }

    /**
     * srcCustId into srcCustName, using the same CUSTOMER lookup as Customer_Name.
     */
    public static TransformSupport Customer_SrcCustName() {
        return new PostQueryTransformSupport("srcCustId", "srcCustName", "CUSTOMER", "CUST_ID", "NAME");
    }

    /**
     * custcatId and customercatId both map to CUSTOMERCAT.CUSTOMERCAT_ID; this and
     * Customercat_Name differ only in the row's field names.
     */
    public static TransformSupport Customercat_CustcatName() {
        return new PostQueryTransformSupport("custcatId", "custcatName", "CUSTOMERCAT", "CUSTOMERCAT_ID", "NAME");
    }

    public static TransformSupport Customercat_Name() {
        return new PostQueryTransformSupport("customercatId", "customercatName", "CUSTOMERCAT", "CUSTOMERCAT_ID", "NAME");
    }

    /**
     * custgroupId and customergroupId both map to CUSTOMERGROUP.CUSTOMERGROUP_ID; only the row
     * field names differ from Customergroup_Name.
     */
    public static TransformSupport Customergroup_CustgroupName() {
        return new PostQueryTransformSupport("custgroupId", "custgroupName", "CUSTOMERGROUP", "CUSTOMERGROUP_ID", "NAME");
    }

    public static TransformSupport Customergroup_Name() {
        return new PostQueryTransformSupport("customergroupId", "customergroupName", "CUSTOMERGROUP", "CUSTOMERGROUP_ID", "NAME");
    }

    /**
     * Reads TIMEFRAME, not a name, into timeframe, a field the TIMESLOTCROSSORG list also selects.
     */
    public static TransformSupport DeliveryTimelot_Timeframe() {
        return new PostQueryTransformSupport("timeslotId", "timeframe", "DELIVERY_TIMESLOT", "TIMESLOT_ID", "TIMEFRAME");
    }

    /**
     * dlycodeId against DLYCODE.DLYCODE_ID into dlycodeName.
     */
    public static TransformSupport Dlycode_Name() {
        return new PostQueryTransformSupport("dlycodeId", "dlycodeName", "DLYCODE", "DLYCODE_ID", "NAME");
    }

    public static TransformSupport Dlytype_Name() {
        return new PostQueryTransformSupport("dlytypeId", "dlytypeName", "DLYTYPE", "DLYTYPE_ID", "NAME");
    }

    /**
     * addrId against EP_ADDRTYPE.ADDR_ID, filling addrName.
     */
    public static TransformSupport EpAddrtype_Name() {
        return new PostQueryTransformSupport("addrId", "addrName", "EP_ADDRTYPE", "ADDR_ID", "NAME");
    }

    /**
     * EP_APP lookups read APP_NAME by APP_CODE with no condition; the Epappcharset factories fill
     * the same appName, srcAppName and srcCodeName from EPAPPCHARSET with a CHARSET condition.
     */
    public static TransformSupport EpApp_AppName() {
        return new PostQueryTransformSupport("appCode", "appName", "EP_APP", "APP_CODE", "APP_NAME");
    }

    /**
     * clrSrcCode into clrSrcCodeName; this pair has no Epappcharset counterpart.
     */
    public static TransformSupport EpApp_ClrSrcCodeName() {
        return new PostQueryTransformSupport("clrSrcCode", "clrSrcCodeName", "EP_APP", "APP_CODE", "APP_NAME");
    }

    /**
     * refAppCode into refAppName from EP_APP; this pair has no Epappcharset counterpart either.
     */
    public static TransformSupport EpApp_RefAppName() {
        return new PostQueryTransformSupport("refAppCode", "refAppName", "EP_APP", "APP_CODE", "APP_NAME");
    }

    public static TransformSupport EpApp_SrcAppName() {
        return new PostQueryTransformSupport("srcAppCode", "srcAppName", "EP_APP", "APP_CODE", "APP_NAME");
    }

    /**
     * srcCode, with no App in its name, still resolves against EP_APP.APP_CODE; its target
     * srcCodeName is shared with Epappcharset_SrcCodeName.
     */
    public static TransformSupport EpApp_SrcCodeName() {
        return new PostQueryTransformSupport("srcCode", "srcCodeName", "EP_APP", "APP_CODE", "APP_NAME");
    }

    /**
     * EP_CITY, EP_COUNTRY and EP_STATE each get six factories with the same prefixes (cons,
     * contact, cust, d, none, ship), all reading NAME.
     */
    public static TransformSupport EpCity_ConsCityName() {
        return new PostQueryTransformSupport("consCityId", "consCityName", "EP_CITY", "CITY_ID", "NAME");
    }

    public static TransformSupport EpCity_ContactCityName() {
        return new PostQueryTransformSupport("contactCityId", "contactCityName", "EP_CITY", "CITY_ID", "NAME");
    }

    public static TransformSupport EpCity_CustCityName() {
        return new PostQueryTransformSupport("custCityId", "custCityName", "EP_CITY", "CITY_ID", "NAME");
    }

    /**
     * The d prefix is joined without a capital: dcityId and dcityName, not dCityId.
     */
    public static TransformSupport EpCity_DcityName() {
        return new PostQueryTransformSupport("dcityId", "dcityName", "EP_CITY", "CITY_ID", "NAME");
    }

    public static TransformSupport EpCity_Name() {
        return new PostQueryTransformSupport("cityId", "cityName", "EP_CITY", "CITY_ID", "NAME");
    }

    public static TransformSupport EpCity_ShipCityName() {
        return new PostQueryTransformSupport("shipCityId", "shipCityName", "EP_CITY", "CITY_ID", "NAME");
    }

    public static TransformSupport EpCountry_ConsCountryName() {
        return new PostQueryTransformSupport("consCountryId", "consCountryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    public static TransformSupport EpCountry_ContactCountryName() {
        return new PostQueryTransformSupport("contactCountryId", "contactCountryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    public static TransformSupport EpCountry_CustCountryName() {
        return new PostQueryTransformSupport("custCountryId", "custCountryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    /**
     * Like the city form: dcountryId into dcountryName, lowercase after the d.
     */
    public static TransformSupport EpCountry_DcountryName() {
        return new PostQueryTransformSupport("dcountryId", "dcountryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    /**
     * countryId into countryName from EP_COUNTRY.NAME by COUNTRY_ID.
     */
    public static TransformSupport EpCountry_Name() {
        return new PostQueryTransformSupport("countryId", "countryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    public static TransformSupport EpCountry_ShipCountryName() {
        return new PostQueryTransformSupport("shipCountryId", "shipCountryName", "EP_COUNTRY", "COUNTRY_ID", "NAME");
    }

    /**
     * currId against EP_CURR.CURR_ID into currName.
     */
    public static TransformSupport EpCurr_Name() {
        return new PostQueryTransformSupport("currId", "currName", "EP_CURR", "CURR_ID", "NAME");
    }

    public static TransformSupport EpDept_Name() {
        return new PostQueryTransformSupport("deptId", "deptName", "EP_DEPT", "DEPT_ID", "NAME");
    }

    /**
     * divId against EP_DIVISION.DIV_ID into divName.
     */
    public static TransformSupport EpDivision_Name() {
        return new PostQueryTransformSupport("divId", "divName", "EP_DIVISION", "DIV_ID", "NAME");
    }

    public static TransformSupport EpEmp_AltEmpName() {
        return new PostQueryTransformSupport("altEmpId", "altEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_EndEmpName() {
        return new PostQueryTransformSupport("endEmpId", "endEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_EngineerEmpName() {
        return new PostQueryTransformSupport("engineerEmpId", "engineerEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_MsgEmpName() {
        return new PostQueryTransformSupport("msgEmpId", "msgEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    /**
     * Every EpEmp factory reads EP_EMP.NAME by EMP_ID; Name1 and Name2 use empId1 and empId2, so
     * empName, empName1 and empName2 can be filled on one row without clashing.
     */
    public static TransformSupport EpEmp_Name() {
        return new PostQueryTransformSupport("empId", "empName", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_Name1() {
        return new PostQueryTransformSupport("empId1", "empName1", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_Name2() {
        return new PostQueryTransformSupport("empId2", "empName2", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_StartEmpName() {
        return new PostQueryTransformSupport("startEmpId", "startEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    public static TransformSupport EpEmp_VipEmpName() {
        return new PostQueryTransformSupport("vipEmpId", "vipEmpName", "EP_EMP", "EMP_ID", "NAME");
    }

    /**
     * locId into locName; EP_LOC is also the table the location-based org filter in the CROSSORG
     * lists joins.
     */
    public static TransformSupport EpLoc_Name() {
        return new PostQueryTransformSupport("locId", "locName", "EP_LOC", "LOC_ID", "NAME");
    }

    public static TransformSupport EpLoc_RefLocName() {
        return new PostQueryTransformSupport("refLocId", "refLocName", "EP_LOC", "LOC_ID", "NAME");
    }

    public static TransformSupport EpLoc_SrcLocName() {
        return new PostQueryTransformSupport("srcLocId", "srcLocName", "EP_LOC", "LOC_ID", "NAME");
    }

    /**
     * orgId into orgName from EP_ORG, the table the org filter in several list classes queries for
     * MAS_ORG_ID.
     */
    public static TransformSupport EpOrg_Name() {
        return new PostQueryTransformSupport("orgId", "orgName", "EP_ORG", "ORG_ID", "NAME");
    }

    public static TransformSupport EpOrg_RefOrgName() {
        return new PostQueryTransformSupport("refOrgId", "refOrgName", "EP_ORG", "ORG_ID", "NAME");
    }

    public static TransformSupport EpState_ConsStateName() {
        return new PostQueryTransformSupport("consStateId", "consStateName", "EP_STATE", "STATE_ID", "NAME");
    }

    public static TransformSupport EpState_ContactStateName() {
        return new PostQueryTransformSupport("contactStateId", "contactStateName", "EP_STATE", "STATE_ID", "NAME");
    }

    public static TransformSupport EpState_CustStateName() {
        return new PostQueryTransformSupport("custStateId", "custStateName", "EP_STATE", "STATE_ID", "NAME");
    }

    /**
     * dstateId into dstateName, the same lowercase-after-d pattern as dcityId.
     */
    public static TransformSupport EpState_DstateName() {
        return new PostQueryTransformSupport("dstateId", "dstateName", "EP_STATE", "STATE_ID", "NAME");
    }

    /**
     * stateId into stateName from EP_STATE.NAME by STATE_ID.
     */
    public static TransformSupport EpState_Name() {
        return new PostQueryTransformSupport("stateId", "stateName", "EP_STATE", "STATE_ID", "NAME");
    }

    public static TransformSupport EpState_ShipStateName() {
        return new PostQueryTransformSupport("shipStateId", "shipStateName", "EP_STATE", "STATE_ID", "NAME");
    }

    /**
     * taxId against EP_TAX.TAX_ID into taxName.
     */
    public static TransformSupport EpTax_Name() {
        return new PostQueryTransformSupport("taxId", "taxName", "EP_TAX", "TAX_ID", "NAME");
    }

    /**
     * termId against EP_TERM.TERM_ID into termName.
     */
    public static TransformSupport EpTerm_Name() {
        return new PostQueryTransformSupport("termId", "termName", "EP_TERM", "TERM_ID", "NAME");
    }

    public static TransformSupport EpUser_AssignUserName() {
        return new PostQueryTransformSupport("assignUserId", "assignUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_CancelledUserName() {
        return new PostQueryTransformSupport("cancelledUserId", "cancelledUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_CheckUserName() {
        return new PostQueryTransformSupport("checkUserId", "checkUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_CloseUserName() {
        return new PostQueryTransformSupport("closeUserId", "closeUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_CreateUserName() {
        return new PostQueryTransformSupport("createUserId", "createUserName", "EP_USER", "USER_ID", "NAME");
    }

    /**
     * frameReceiveUserId into frameReceiveUserName from EP_USER.
     */
    public static TransformSupport EpUser_FrameReceiveUserName() {
        return new PostQueryTransformSupport("frameReceiveUserId", "frameReceiveUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_HhGoodsInUserName() {
        return new PostQueryTransformSupport("hhGoodsInUserId", "hhGoodsInUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_IssueUserName() {
        return new PostQueryTransformSupport("issueUserId", "issueUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_LensReceiveUserName() {
        return new PostQueryTransformSupport("lensReceiveUserId", "lensReceiveUserName", "EP_USER", "USER_ID", "NAME");
    }

    /**
     * userId into userName; each EpUser and EpUsers factory uses EP_USER.NAME by USER_ID and
     * differs only in the field pair.
     */
    public static TransformSupport EpUser_Name() {
        return new PostQueryTransformSupport("userId", "userName", "EP_USER", "USER_ID", "NAME");
    }

    /**
     * ojobCompleteUserId into ojobCompleteUserName from EP_USER.
     */
    public static TransformSupport EpUser_OjobCompleteUserName() {
        return new PostQueryTransformSupport("ojobCompleteUserId", "ojobCompleteUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_PayUserName() {
        return new PostQueryTransformSupport("payUserId", "payUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_PostUserName() {
        return new PostQueryTransformSupport("postUserId", "postUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_ReceiveUserName() {
        return new PostQueryTransformSupport("receiveUserId", "receiveUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUser_UsedUserName() {
        return new PostQueryTransformSupport("usedUserId", "usedUserName", "EP_USER", "USER_ID", "NAME");
    }

    /**
     * The prefix is EpUsers, not EpUser, but the lookup is the same EP_USER table by USER_ID.
     */
    public static TransformSupport EpUsers_EndUserName() {
        return new PostQueryTransformSupport("endUserId", "endUserName", "EP_USER", "USER_ID", "NAME");
    }

    public static TransformSupport EpUsers_StartUserName() {
        return new PostQueryTransformSupport("startUserId", "startUserName", "EP_USER", "USER_ID", "NAME");
    }

    /**
     * dlyzoneId, lowercase z, differs in case from dlyZoneId, the field the TIMESLOTCROSSORG list
     * selects.
     */
    public static TransformSupport EpZone_DlyzoneName() {
        return new PostQueryTransformSupport("dlyzoneId", "dlyzoneName", "EP_ZONE", "ZONE_ID", "NAME");
    }

    public static TransformSupport EpZone_DzoneName() {
        return new PostQueryTransformSupport("dzoneId", "dzoneName", "EP_ZONE", "ZONE_ID", "NAME");
    }

    /**
     * zoneId into zoneName from EP_ZONE; the ZONE list also selects a zoneId field.
     */
    public static TransformSupport EpZone_Name() {
        return new PostQueryTransformSupport("zoneId", "zoneName", "EP_ZONE", "ZONE_ID", "NAME");
    }

    /**
     * Adds CHARSET=#charset to the APP_CODE match; all three Epappcharset factories carry this
     * identical condition.
     */
    public static TransformSupport Epappcharset_AppName() {
        return new PostQueryTransformSupport("appCode", "appName", "EPAPPCHARSET", "APP_CODE", "APP_NAME", "CHARSET=#charset");
    }

    /**
     * Same EPAPPCHARSET lookup and condition as Epappcharset_AppName, on srcAppCode into
     * srcAppName.
     */
    public static TransformSupport Epappcharset_SrcAppName() {
        return new PostQueryTransformSupport("srcAppCode", "srcAppName", "EPAPPCHARSET", "APP_CODE", "APP_NAME", "CHARSET=#charset");
    }

    /**
     * Same EPAPPCHARSET lookup and condition, on srcCode into srcCodeName.
     */
    public static TransformSupport Epappcharset_SrcCodeName() {
        return new PostQueryTransformSupport("srcCode", "srcCodeName", "EPAPPCHARSET", "APP_CODE", "APP_NAME", "CHARSET=#charset");
    }

    /**
     * fromEpbId and the toEpbId of Epbmas_ToEpbName both resolve against EPBMAS.EPB_ID, so one row
     * can carry both names.
     */
    public static TransformSupport Epbmas_FromEpbName() {
        return new PostQueryTransformSupport("fromEpbId", "fromEpbName", "EPBMAS", "EPB_ID", "NAME");
    }

    public static TransformSupport Epbmas_ToEpbName() {
        return new PostQueryTransformSupport("toEpbId", "toEpbName", "EPBMAS", "EPB_ID", "NAME");
    }

    /**
     * Reads FGRTYPE.DESCRIPTION into fgrtypeDescription, not a NAME column.
     */
    public static TransformSupport Fgrtype_Description() {
        return new PostQueryTransformSupport("fgrtypeId", "fgrtypeDescription", "FGRTYPE", "FGRTYPE_ID", "DESCRIPTION");
    }

    /**
     * glaccgroupId against GLACCGROUP.GLACCGROUP_ID into glaccgroupName.
     */
    public static TransformSupport Glaccgroup_Name() {
        return new PostQueryTransformSupport("glaccgroupId", "glaccgroupName", "GLACCGROUP", "GLACCGROUP_ID", "NAME");
    }

    /**
     * Identical lookup to GlanaDtl_AnaId10Name, including the GLANA_ID='GLANAID10' literal; only
     * the target, anaId10CashflowName, differs.
     */
    public static TransformSupport GlanaDtl_AnaId10CashflowName() {
        return new PostQueryTransformSupport("anaId10", "anaId10CashflowName", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID10'");
    }

    /**
     * The GLANA_ID literal ends in a two-digit number matching the key field, e.g. anaId10 with
     * 'GLANAID10'.
     */
    public static TransformSupport GlanaDtl_AnaId10Name() {
        return new PostQueryTransformSupport("anaId10", "anaId10Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID10'");
    }

    /**
     * Single-digit keys are zero-padded in the literal, so anaId1 pairs with 'GLANAID01', not
     * 'GLANAID1'.
     */
    public static TransformSupport GlanaDtl_AnaId1Name() {
        return new PostQueryTransformSupport("anaId1", "anaId1Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID01'");
    }

    public static TransformSupport GlanaDtl_AnaId2Name() {
        return new PostQueryTransformSupport("anaId2", "anaId2Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID02'");
    }

    /**
     * All GlanaDtl factories match CODE and read NAME in the one GLANA_DTL table, with the quoted
     * GLANA_ID literal narrowing the match.
     */
    public static TransformSupport GlanaDtl_AnaId3Name() {
        return new PostQueryTransformSupport("anaId3", "anaId3Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID03'");
    }

    public static TransformSupport GlanaDtl_AnaId4Name() {
        return new PostQueryTransformSupport("anaId4", "anaId4Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID04'");
    }

    public static TransformSupport GlanaDtl_AnaId5Name() {
        return new PostQueryTransformSupport("anaId5", "anaId5Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID05'");
    }

    public static TransformSupport GlanaDtl_AnaId6Name() {
        return new PostQueryTransformSupport("anaId6", "anaId6Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID06'");
    }

    public static TransformSupport GlanaDtl_AnaId7Name() {
        return new PostQueryTransformSupport("anaId7", "anaId7Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID07'");
    }

    public static TransformSupport GlanaDtl_AnaId8Name() {
        return new PostQueryTransformSupport("anaId8", "anaId8Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID08'");
    }

    public static TransformSupport GlanaDtl_AnaId9Name() {
        return new PostQueryTransformSupport("anaId9", "anaId9Name", "GLANA_DTL", "CODE", "NAME", "GLANA_ID='GLANAID09'");
    }

    /**
     * segId against INV_SEGMAS.SEG_ID into segName.
     */
    public static TransformSupport InvSegmas_Name() {
        return new PostQueryTransformSupport("segId", "segName", "INV_SEGMAS", "SEG_ID", "NAME");
    }

    public static TransformSupport Invmove_Name() {
        return new PostQueryTransformSupport("invmoveId", "invmoveName", "INVMOVE", "INVMOVE_ID", "NAME");
    }

    /**
     * inInvmovegrpId and outInvmovegrpId both resolve against INVMOVEGRP.INVMOVEGRP_ID into
     * separate targets.
     */
    public static TransformSupport Invmovegrp_InInvmovegrpName() {
        return new PostQueryTransformSupport("inInvmovegrpId", "inInvmovegrpName", "INVMOVEGRP", "INVMOVEGRP_ID", "NAME");
    }

    public static TransformSupport Invmovegrp_OutInvmovegrpName() {
        return new PostQueryTransformSupport("outInvmovegrpId", "outInvmovegrpName", "INVMOVEGRP", "INVMOVEGRP_ID", "NAME");
    }

    /**
     * invtrntypeId against INVTRNTYPE.INVTRNTYPE_ID into invtrntypeName.
     */
    public static TransformSupport Invtrntype_Name() {
        return new PostQueryTransformSupport("invtrntypeId", "invtrntypeName", "INVTRNTYPE", "INVTRNTYPE_ID", "NAME");
    }

    public static TransformSupport Jobtype_Name() {
        return new PostQueryTransformSupport("jobtypeId", "jobtypeName", "JOBTYPE", "JOBTYPE_ID", "NAME");
    }

    /**
     * Key field and key column carry no Id suffix: marking is matched to MARKING.
     */
    public static TransformSupport Marking_Name() {
        return new PostQueryTransformSupport("marking", "markingName", "MARKING", "MARKING", "NAME");
    }

    /**
     * Reads MATOUTTYPE.DESCRIPTION into matouttypeDescription.
     */
    public static TransformSupport Matouttype_Description() {
        return new PostQueryTransformSupport("matouttypeId", "matouttypeDescription", "MATOUTTYPE", "MATOUTTYPE_ID", "DESCRIPTION");
    }

    public static TransformSupport Mlloc_Name() {
        return new PostQueryTransformSupport("mllocId", "mllocName", "MLLOC", "MLLOC_ID", "NAME");
    }

    /**
     * billId is matched to MLOWNER_ID, a key column named after the table rather than after the
     * field.
     */
    public static TransformSupport Mlowner_BillName() {
        return new PostQueryTransformSupport("billId", "billName", "MLOWNER", "MLOWNER_ID", "NAME");
    }

    public static TransformSupport Mlport_Name() {
        return new PostQueryTransformSupport("portId", "portName", "MLPORT", "PORT_ID", "NAME");
    }

    /**
     * vslId against MLVESSEL.VSL_ID into vslName.
     */
    public static TransformSupport Mlvessel_Name() {
        return new PostQueryTransformSupport("vslId", "vslName", "MLVESSEL", "VSL_ID", "NAME");
    }

    /**
     * Reads OPTMAS.DESCRIPTION into optDescription.
     */
    public static TransformSupport Optmas_Description() {
        return new PostQueryTransformSupport("optId", "optDescription", "OPTMAS", "OPT_ID", "DESCRIPTION");
    }

    /**
     * routeDescription is also filled by Routemas_Description from ROUTEMAS; both read routeId.
     */
    public static TransformSupport Oroutemas_Description() {
        return new PostQueryTransformSupport("routeId", "routeDescription", "OROUTEMAS", "ROUTE_ID", "DESCRIPTION");
    }

    /**
     * palletType and PALLET_TYPE carry no Id suffix.
     */
    public static TransformSupport Pallettype_Name() {
        return new PostQueryTransformSupport("palletType", "palletTypeName", "PALLETTYPE", "PALLET_TYPE", "NAME");
    }

    public static TransformSupport Paytype_Name() {
        return new PostQueryTransformSupport("payId", "payName", "PAYTYPE", "PAY_ID", "NAME");
    }

    public static TransformSupport Plumassale_Name() {
        return new PostQueryTransformSupport("pluId", "pluName", "PLUMASSALE", "PLU_ID", "NAME");
    }

    /**
     * adjtypeId against POINTADJTYPE.ADJTYPE_ID into adjtypeName.
     */
    public static TransformSupport Pointadjtype_Name() {
        return new PostQueryTransformSupport("adjtypeId", "adjtypeName", "POINTADJTYPE", "ADJTYPE_ID", "NAME");
    }

    /**
     * Reads MC_NAME by MC_ID but writes campaignName from campaignId, the same pair
     * Crmcampaign_Name uses against CRMCAMPAIGN.
     */
    public static TransformSupport PosMcCode_CampaignName() {
        return new PostQueryTransformSupport("campaignId", "campaignName", "POS_MC_CODE", "MC_ID", "MC_NAME");
    }

    public static TransformSupport PosMcCode_HeaddiscMcName() {
        return new PostQueryTransformSupport("headdiscMcId", "headdiscMcName", "POS_MC_CODE", "MC_ID", "MC_NAME");
    }

    /**
     * All four PosMcCode factories read MC_NAME by MC_ID and differ only in the row field pair.
     */
    public static TransformSupport PosMcCode_McName() {
        return new PostQueryTransformSupport("mcId", "mcName", "POS_MC_CODE", "MC_ID", "MC_NAME");
    }

    public static TransformSupport PosMcCode_SubMcName() {
        return new PostQueryTransformSupport("subMcId", "subMcName", "POS_MC_CODE", "MC_ID", "MC_NAME");
    }

    public static TransformSupport PosMcGrp_Name() {
        return new PostQueryTransformSupport("mcgrpId", "mcgrpName", "POS_MC_GRP", "MCGRP_ID", "NAME");
    }

    /**
     * pmId against POS_PAY_METHOD.PM_ID into pmName.
     */
    public static TransformSupport PosPayMethod_Name() {
        return new PostQueryTransformSupport("pmId", "pmName", "POS_PAY_METHOD", "PM_ID", "NAME");
    }

    public static TransformSupport PosReturnMas_Name() {
        return new PostQueryTransformSupport("returnId", "returnName", "POS_RETURN_MAS", "RETURN_ID", "NAME");
    }

    /**
     * SHOPCAT1 is keyed by CAT1_ID, the key column name STKCAT1 also uses; the row fields
     * shopCat1Id and shopCat1Name differ from the cat1Id and cat1Name of Stkcat1_Name.
     */
    public static TransformSupport PosShopCat1_Name() {
        return new PostQueryTransformSupport("shopCat1Id", "shopCat1Name", "SHOPCAT1", "CAT1_ID", "NAME");
    }

    public static TransformSupport PosShopCat2_Name() {
        return new PostQueryTransformSupport("shopCat2Id", "shopCat2Name", "SHOPCAT2", "CAT2_ID", "NAME");
    }

    public static TransformSupport PosShopCat3_Name() {
        return new PostQueryTransformSupport("shopCat3Id", "shopCat3Name", "SHOPCAT3", "CAT3_ID", "NAME");
    }

    public static TransformSupport PosShopCat4_Name() {
        return new PostQueryTransformSupport("shopCat4Id", "shopCat4Name", "SHOPCAT4", "CAT4_ID", "NAME");
    }

    public static TransformSupport PosShopCat5_Name() {
        return new PostQueryTransformSupport("shopCat5Id", "shopCat5Name", "SHOPCAT5", "CAT5_ID", "NAME");
    }

    public static TransformSupport PosShopCat6_Name() {
        return new PostQueryTransformSupport("shopCat6Id", "shopCat6Name", "SHOPCAT6", "CAT6_ID", "NAME");
    }

    public static TransformSupport PosShopCat7_Name() {
        return new PostQueryTransformSupport("shopCat7Id", "shopCat7Name", "SHOPCAT7", "CAT7_ID", "NAME");
    }

    /**
     * shopCat8Id against SHOPCAT8.CAT8_ID, the highest numbered SHOPCAT table here.
     */
    public static TransformSupport PosShopCat8_Name() {
        return new PostQueryTransformSupport("shopCat8Id", "shopCat8Name", "SHOPCAT8", "CAT8_ID", "NAME");
    }

    /**
     * POS_SHOP_MAS factories read SHOP_NAME, not NAME, by SHOP_ID.
     */
    public static TransformSupport PosShopMas_CollectionShopName() {
        return new PostQueryTransformSupport("collectionShopId", "collectionShopName", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    public static TransformSupport PosShopMas_ShopName() {
        return new PostQueryTransformSupport("shopId", "shopName", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    /**
     * shopId1 into shopName1, so it can run beside PosShopMas_ShopName without writing shopName.
     */
    public static TransformSupport PosShopMas_ShopName1() {
        return new PostQueryTransformSupport("shopId1", "shopName1", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    public static TransformSupport PosShopMas_ShopName2() {
        return new PostQueryTransformSupport("shopId2", "shopName2", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    public static TransformSupport PosShopMas_UsedShopName() {
        return new PostQueryTransformSupport("usedShopId", "usedShopName", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    public static TransformSupport PosShopMas_VipShopName() {
        return new PostQueryTransformSupport("vipShopId", "vipShopName", "POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME");
    }

    /**
     * shoptypeId against POS_SHOPTYPE_MAS.SHOPTYPE_ID into shoptypeName.
     */
    public static TransformSupport PosShoptypeMas_Name() {
        return new PostQueryTransformSupport("shoptypeId", "shoptypeName", "POS_SHOPTYPE_MAS", "SHOPTYPE_ID", "NAME");
    }

    /**
     * Reads CLASS_NAME rather than NAME, by CLASS_ID.
     */
    public static TransformSupport PosVipClass_ClassName() {
        return new PostQueryTransformSupport("classId", "className", "POS_VIP_CLASS", "CLASS_ID", "CLASS_NAME");
    }

    /**
     * toClassId into toClassName, the same POS_VIP_CLASS lookup as PosVipClass_ClassName.
     */
    public static TransformSupport PosVipClass_ToClassName() {
        return new PostQueryTransformSupport("toClassId", "toClassName", "POS_VIP_CLASS", "CLASS_ID", "CLASS_NAME");
    }

    /**
     * vipId against POS_VIP_MAS.VIP_ID into vipName.
     */
    public static TransformSupport PosVipMas_Name() {
        return new PostQueryTransformSupport("vipId", "vipName", "POS_VIP_MAS", "VIP_ID", "NAME");
    }

    public static TransformSupport Pptype_Name() {
        return new PostQueryTransformSupport("pptypeId", "pptypeName", "PPTYPE", "PPTYPE_ID", "NAME");
    }

    public static TransformSupport Prodmas_Name() {
        return new PostQueryTransformSupport("prodId", "prodName", "PRODMAS", "PROD_ID", "NAME");
    }

    public static TransformSupport Projmas_Name() {
        return new PostQueryTransformSupport("projId", "projName", "PROJMAS", "PROJ_ID", "NAME");
    }

    /**
     * refProjId into refProjName, the same PROJMAS lookup as Projmas_Name.
     */
    public static TransformSupport Projmas_RefProjName() {
        return new PostQueryTransformSupport("refProjId", "refProjName", "PROJMAS", "PROJ_ID", "NAME");
    }

    /**
     * purcat1Id against PURCAT1.PURCAT1_ID; the PURCAT numbers stop at 3.
     */
    public static TransformSupport Purcat1_Name() {
        return new PostQueryTransformSupport("purcat1Id", "purcat1Name", "PURCAT1", "PURCAT1_ID", "NAME");
    }

    public static TransformSupport Purcat2_Name() {
        return new PostQueryTransformSupport("purcat2Id", "purcat2Name", "PURCAT2", "PURCAT2_ID", "NAME");
    }

    public static TransformSupport Purcat3_Name() {
        return new PostQueryTransformSupport("purcat3Id", "purcat3Name", "PURCAT3", "PURCAT3_ID", "NAME");
    }

    public static TransformSupport Purtype_Name() {
        return new PostQueryTransformSupport("purtypeId", "purtypeName", "PURTYPE", "PURTYPE_ID", "NAME");
    }

    public static TransformSupport Qc_Name() {
        return new PostQueryTransformSupport("qcId", "qcName", "QC", "QC_ID", "NAME");
    }

    public static TransformSupport Qtyarea_Name() {
        return new PostQueryTransformSupport("qtyareaId", "qtyareaName", "QTYAREA", "QTYAREA_ID", "NAME");
    }

    /**
     * Fills the same routeDescription as Oroutemas_Description, from ROUTEMAS instead.
     */
    public static TransformSupport Routemas_Description() {
        return new PostQueryTransformSupport("routeId", "routeDescription", "ROUTEMAS", "ROUTE_ID", "DESCRIPTION");
    }

    public static TransformSupport Salescat1_Name() {
        return new PostQueryTransformSupport("salescat1Id", "salescat1Name", "SALESCAT1", "SALESCAT1_ID", "NAME");
    }

    /**
     * salecat1Id, without the s, resolves against the same SALESCAT1.SALESCAT1_ID as
     * Salescat1_Name into a different target.
     */
    public static TransformSupport Salescat1_Salecat1Name() {
        return new PostQueryTransformSupport("salecat1Id", "salecat1Name", "SALESCAT1", "SALESCAT1_ID", "NAME");
    }

    public static TransformSupport Salescat2_Name() {
        return new PostQueryTransformSupport("salescat2Id", "salescat2Name", "SALESCAT2", "SALESCAT2_ID", "NAME");
    }

    /**
     * salecat2Id, without the s, against SALESCAT2.SALESCAT2_ID into salecat2Name.
     */
    public static TransformSupport Salescat2_Salecat2Name() {
        return new PostQueryTransformSupport("salecat2Id", "salecat2Name", "SALESCAT2", "SALESCAT2_ID", "NAME");
    }

    public static TransformSupport Salescat3_Name() {
        return new PostQueryTransformSupport("salescat3Id", "salescat3Name", "SALESCAT3", "SALESCAT3_ID", "NAME");
    }

    public static TransformSupport Salescat3_Salecat3Name() {
        return new PostQueryTransformSupport("salecat3Id", "salecat3Name", "SALESCAT3", "SALESCAT3_ID", "NAME");
    }

    public static TransformSupport Saletype_Name() {
        return new PostQueryTransformSupport("saletypeId", "saletypeName", "SALETYPE", "SALETYPE_ID", "NAME");
    }

    /**
     * Same saletypeId and saletypeName fields as Saletype_Name, but the lookup is SAMPLETYPE by
     * SAMPLETYPE_ID.
     */
    public static TransformSupport Sampletype_SaletypeName() {
        return new PostQueryTransformSupport("saletypeId", "saletypeName", "SAMPLETYPE", "SAMPLETYPE_ID", "NAME");
    }

    /**
     * bookId against SBOOKMAS.BOOK_ID into bookName.
     */
    public static TransformSupport Sbookmas_Name() {
        return new PostQueryTransformSupport("bookId", "bookName", "SBOOKMAS", "BOOK_ID", "NAME");
    }

    /**
     * Reads DAYSEG_NAME; SEGDISC and SEGPRICE likewise read DSEG_NAME and PSEG_NAME rather than
     * NAME.
     */
    public static TransformSupport Segday_DaysegName() {
        return new PostQueryTransformSupport("daysegId", "daysegName", "SEGDAY", "DAYSEG_ID", "DAYSEG_NAME");
    }

    public static TransformSupport Segdisc_DsegName() {
        return new PostQueryTransformSupport("dsegId", "dsegName", "SEGDISC", "DSEG_ID", "DSEG_NAME");
    }

    public static TransformSupport Segprice_PsegName() {
        return new PostQueryTransformSupport("psegId", "psegName", "SEGPRICE", "PSEG_ID", "PSEG_NAME");
    }

    /**
     * stkattr1Name is also filled by StkmasAttr1_Name, keyed by stkattr1 and stkId.
     */
    public static TransformSupport Stkattr1_Name() {
        return new PostQueryTransformSupport("stkattr1Id", "stkattr1Name", "STKATTR1", "STKATTR1_ID", "NAME");
    }

    /**
     * stkattr2Name is also filled by StkmasAttr2_Name, keyed by stkattr2 and stkId.
     */
    public static TransformSupport Stkattr2_Name() {
        return new PostQueryTransformSupport("stkattr2Id", "stkattr2Name", "STKATTR2", "STKATTR2_ID", "NAME");
    }

    /**
     * Key field stkattr3 (no Id) against STKATTR3_DTL.STKATTR3, filling the same stkattr3Name as
     * Stkattr3_Name.
     */
    public static TransformSupport Stkattr3Dtl_Name() {
        return new PostQueryTransformSupport("stkattr3", "stkattr3Name", "STKATTR3_DTL", "STKATTR3", "NAME");
    }

    public static TransformSupport Stkattr3_Name() {
        return new PostQueryTransformSupport("stkattr3Id", "stkattr3Name", "STKATTR3", "STKATTR3_ID", "NAME");
    }

    /**
     * Key field stkattr4 against STKATTR4_DTL.STKATTR4, sharing stkattr4Name with Stkattr4_Name.
     */
    public static TransformSupport Stkattr4Dtl_Name() {
        return new PostQueryTransformSupport("stkattr4", "stkattr4Name", "STKATTR4_DTL", "STKATTR4", "NAME");
    }

    public static TransformSupport Stkattr4_Name() {
        return new PostQueryTransformSupport("stkattr4Id", "stkattr4Name", "STKATTR4", "STKATTR4_ID", "NAME");
    }

    /**
     * Key field stkattr5 against STKATTR5_DTL.STKATTR5, sharing stkattr5Name with Stkattr5_Name.
     */
    public static TransformSupport Stkattr5Dtl_Name() {
        return new PostQueryTransformSupport("stkattr5", "stkattr5Name", "STKATTR5_DTL", "STKATTR5", "NAME");
    }

    public static TransformSupport Stkattr5_Name() {
        return new PostQueryTransformSupport("stkattr5Id", "stkattr5Name", "STKATTR5", "STKATTR5_ID", "NAME");
    }

    /**
     * brandId, which Stkmas_BrandId can fill from STKMAS.BRAND_ID.
     */
    public static TransformSupport Stkbrand_Name() {
        return new PostQueryTransformSupport("brandId", "brandName", "STKBRAND", "BRAND_ID", "NAME");
    }

    /**
     * cat1Id and cat1Name are shared with Acccat1_Name and AssetCat1_Name; Stkmas_Cat1Id writes
     * cat1Id itself from STKMAS.
     */
    public static TransformSupport Stkcat1_Name() {
        return new PostQueryTransformSupport("cat1Id", "cat1Name", "STKCAT1", "CAT1_ID", "NAME");
    }

    public static TransformSupport Stkcat2_Name() {
        return new PostQueryTransformSupport("cat2Id", "cat2Name", "STKCAT2", "CAT2_ID", "NAME");
    }

    public static TransformSupport Stkcat3_Name() {
        return new PostQueryTransformSupport("cat3Id", "cat3Name", "STKCAT3", "CAT3_ID", "NAME");
    }

    /**
     * Numbers 4 to 8 exist only for the STKCAT and SHOPCAT tables; ACCCAT and ASSET_CAT stop at 3.
     */
    public static TransformSupport Stkcat4_Name() {
        return new PostQueryTransformSupport("cat4Id", "cat4Name", "STKCAT4", "CAT4_ID", "NAME");
    }

    public static TransformSupport Stkcat5_Name() {
        return new PostQueryTransformSupport("cat5Id", "cat5Name", "STKCAT5", "CAT5_ID", "NAME");
    }

    public static TransformSupport Stkcat6_Name() {
        return new PostQueryTransformSupport("cat6Id", "cat6Name", "STKCAT6", "CAT6_ID", "NAME");
    }

    public static TransformSupport Stkcat7_Name() {
        return new PostQueryTransformSupport("cat7Id", "cat7Name", "STKCAT7", "CAT7_ID", "NAME");
    }

    public static TransformSupport Stkcat8_Name() {
        return new PostQueryTransformSupport("cat8Id", "cat8Name", "STKCAT8", "CAT8_ID", "NAME");
    }

    /**
     * stkglId against STKGL.STKGL_ID into stkglName.
     */
    public static TransformSupport Stkgl_Name() {
        return new PostQueryTransformSupport("stkglId", "stkglName", "STKGL", "STKGL_ID", "NAME");
    }

    /**
     * hsId against STKHS.HS_ID into hsName.
     */
    public static TransformSupport Stkhs_Name() {
        return new PostQueryTransformSupport("hsId", "hsName", "STKHS", "HS_ID", "NAME");
    }

    /**
     * Adds STK_ID=stkId, so the name is looked up for the row's stkId as well as its stkattr1; the
     * target stkattr1Name is shared with Stkattr1_Name.
     */
    public static TransformSupport StkmasAttr1_Name() {
        return new PostQueryTransformSupport("stkattr1", "stkattr1Name", "STKMAS_ATTR1", "STKATTR1", "NAME", "STK_ID=stkId");
    }

    /**
     * Same pattern as StkmasAttr1_Name: stkattr2 matched together with STK_ID=stkId.
     */
    public static TransformSupport StkmasAttr2_Name() {
        return new PostQueryTransformSupport("stkattr2", "stkattr2Name", "STKMAS_ATTR2", "STKATTR2", "NAME", "STK_ID=stkId");
    }

    /**
     * Two conditions, STK_ID=stkId and CUST_ID=custId, on top of the REF_STK_ID match; it fills
     * the same refStkName that Stkmas_RefStkName fills from STKMAS.
     */
    public static TransformSupport StkmasCust_RefStkName() {
        return new PostQueryTransformSupport("refStkId", "refStkName", "STKMAS_CUST", "REF_STK_ID", "NAME", "STK_ID=stkId", "CUST_ID=custId");
    }

    /**
     * This and the next ten factories read a STKMAS column other than NAME by the row's stkId, the
     * target named after the column, here barCode1.
     */
    public static TransformSupport Stkmas_BarCode1() {
        return new PostQueryTransformSupport("stkId", "barCode1", "STKMAS", "STK_ID", "BAR_CODE1");
    }

    public static TransformSupport Stkmas_BarCode2() {
        return new PostQueryTransformSupport("stkId", "barCode2", "STKMAS", "STK_ID", "BAR_CODE2");
    }

    /**
     * Writes brandId, the key that Stkbrand_Name reads.
     */
    public static TransformSupport Stkmas_BrandId() {
        return new PostQueryTransformSupport("stkId", "brandId", "STKMAS", "STK_ID", "BRAND_ID");
    }

    /**
     * Writes cat1Id, the key that Stkcat1_Name, Acccat1_Name and AssetCat1_Name read.
     */
    public static TransformSupport Stkmas_Cat1Id() {
        return new PostQueryTransformSupport("stkId", "cat1Id", "STKMAS", "STK_ID", "CAT1_ID");
    }

    public static TransformSupport Stkmas_Cat2Id() {
        return new PostQueryTransformSupport("stkId", "cat2Id", "STKMAS", "STK_ID", "CAT2_ID");
    }

    public static TransformSupport Stkmas_Cat3Id() {
        return new PostQueryTransformSupport("stkId", "cat3Id", "STKMAS", "STK_ID", "CAT3_ID");
    }

    public static TransformSupport Stkmas_Cat4Id() {
        return new PostQueryTransformSupport("stkId", "cat4Id", "STKMAS", "STK_ID", "CAT4_ID");
    }

    public static TransformSupport Stkmas_Cat5Id() {
        return new PostQueryTransformSupport("stkId", "cat5Id", "STKMAS", "STK_ID", "CAT5_ID");
    }

    public static TransformSupport Stkmas_Cat6Id() {
        return new PostQueryTransformSupport("stkId", "cat6Id", "STKMAS", "STK_ID", "CAT6_ID");
    }

    public static TransformSupport Stkmas_Cat7Id() {
        return new PostQueryTransformSupport("stkId", "cat7Id", "STKMAS", "STK_ID", "CAT7_ID");
    }

    /**
     * Writes cat8Id, the key Stkcat8_Name reads.
     */
    public static TransformSupport Stkmas_Cat8Id() {
        return new PostQueryTransformSupport("stkId", "cat8Id", "STKMAS", "STK_ID", "CAT8_ID");
    }

    /**
     * fgStkId into fgStkName, a plain STKMAS.NAME lookup.
     */
    public static TransformSupport Stkmas_FgStkName() {
        return new PostQueryTransformSupport("fgStkId", "fgStkName", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_IssueStkName() {
        return new PostQueryTransformSupport("issueStkId", "issueStkName", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * Stkmas_Model and Stkmas_StkModel both read MODEL by stkId; only the target differs, model
     * versus stkModel.
     */
    public static TransformSupport Stkmas_Model() {
        return new PostQueryTransformSupport("stkId", "model", "STKMAS", "STK_ID", "MODEL");
    }

    /**
     * A row with stkId S1 gets stkName from STKMAS.NAME where STK_ID is S1.
     */
    public static TransformSupport Stkmas_Name() {
        return new PostQueryTransformSupport("stkId", "stkName", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_Name1() {
        return new PostQueryTransformSupport("stkId1", "stkName1", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_Name2() {
        return new PostQueryTransformSupport("stkId2", "stkName2", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * Reads NAME_LANG instead of NAME, into stkNameLang.
     */
    public static TransformSupport Stkmas_NameLang() {
        return new PostQueryTransformSupport("stkId", "stkNameLang", "STKMAS", "STK_ID", "NAME_LANG");
    }

    public static TransformSupport Stkmas_PlanStkName() {
        return new PostQueryTransformSupport("planStkId", "planStkName", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * Plain STKMAS lookup; StkmasCust_RefStkName fills the same refStkName from STKMAS_CUST.
     */
    public static TransformSupport Stkmas_RefStkName() {
        return new PostQueryTransformSupport("refStkId", "refStkName", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_RootStkName() {
        return new PostQueryTransformSupport("rootStkId", "rootStkName", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * rootStkId1 into rootStkName1, alongside the unsuffixed and 2 forms.
     */
    public static TransformSupport Stkmas_RootStkName1() {
        return new PostQueryTransformSupport("rootStkId1", "rootStkName1", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_RootStkName2() {
        return new PostQueryTransformSupport("rootStkId2", "rootStkName2", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_StkAltName() {
        return new PostQueryTransformSupport("stkAltId", "stkAltName", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_StkMatName() {
        return new PostQueryTransformSupport("stkMatId", "stkMatName", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * Same MODEL column as Stkmas_Model, written to stkModel.
     */
    public static TransformSupport Stkmas_StkModel() {
        return new PostQueryTransformSupport("stkId", "stkModel", "STKMAS", "STK_ID", "MODEL");
    }

    public static TransformSupport Stkmas_StkProdName() {
        return new PostQueryTransformSupport("stkProdId", "stkProdName", "STKMAS", "STK_ID", "NAME");
    }

    public static TransformSupport Stkmas_StkRetName() {
        return new PostQueryTransformSupport("stkRetId", "stkRetName", "STKMAS", "STK_ID", "NAME");
    }

    /**
     * Writes uomId, the key that Stkuom_Name and Stkuom_UomIdName read.
     */
    public static TransformSupport Stkmas_UomId() {
        return new PostQueryTransformSupport("stkId", "uomId", "STKMAS", "STK_ID", "UOM_ID");
    }

    /**
     * takeId against STKTAKEPLAN.TAKE_ID into takeName.
     */
    public static TransformSupport Stktakeplan_Name() {
        return new PostQueryTransformSupport("takeId", "takeName", "STKTAKEPLAN", "TAKE_ID", "NAME");
    }

    /**
     * Stkuom_Name and Stkuom_UomIdName both read uomId, into uomName and uomIdName.
     */
    public static TransformSupport Stkuom_Name() {
        return new PostQueryTransformSupport("uomId", "uomName", "STKUOM", "UOM_ID", "NAME");
    }

    /**
     * puom, with no Id suffix, against STKUOM.UOM_ID into puomName.
     */
    public static TransformSupport Stkuom_PuomName() {
        return new PostQueryTransformSupport("puom", "puomName", "STKUOM", "UOM_ID", "NAME");
    }

    /**
     * purUomId into purUomIdName, while Stkuom_PurUomName reads purUom into purUomName.
     */
    public static TransformSupport Stkuom_PurUomIdName() {
        return new PostQueryTransformSupport("purUomId", "purUomIdName", "STKUOM", "UOM_ID", "NAME");
    }

    public static TransformSupport Stkuom_PurUomName() {
        return new PostQueryTransformSupport("purUom", "purUomName", "STKUOM", "UOM_ID", "NAME");
    }

    public static TransformSupport Stkuom_UomIdName() {
        return new PostQueryTransformSupport("uomId", "uomIdName", "STKUOM", "UOM_ID", "NAME");
    }

    /**
     * Shares the target uomName with Stkuom_Name but takes the key from uom instead of uomId.
     */
    public static TransformSupport Stkuom_UomName() {
        return new PostQueryTransformSupport("uom", "uomName", "STKUOM", "UOM_ID", "NAME");
    }

    /**
     * storecat1Id against STORECAT1.STORECAT1_ID; the STORECAT numbers stop at 3.
     */
    public static TransformSupport Storecat1_Name() {
        return new PostQueryTransformSupport("storecat1Id", "storecat1Name", "STORECAT1", "STORECAT1_ID", "NAME");
    }

    public static TransformSupport Storecat2_Name() {
        return new PostQueryTransformSupport("storecat2Id", "storecat2Name", "STORECAT2", "STORECAT2_ID", "NAME");
    }

    public static TransformSupport Storecat3_Name() {
        return new PostQueryTransformSupport("storecat3Id", "storecat3Name", "STORECAT3", "STORECAT3_ID", "NAME");
    }

    /**
     * consignmentStoreId into consignmentStoreName from STOREMAS.NAME.
     */
    public static TransformSupport Storemas_ConsignmentStoreName() {
        return new PostQueryTransformSupport("consignmentStoreId", "consignmentStoreName", "STOREMAS", "STORE_ID", "NAME");
    }

    public static TransformSupport Storemas_IntransitStoreName() {
        return new PostQueryTransformSupport("intransitStoreId", "intransitStoreName", "STOREMAS", "STORE_ID", "NAME");
    }

    /**
     * storeId into storeName; the other Storemas factories use the same lookup on other field
     * pairs.
     */
    public static TransformSupport Storemas_Name() {
        return new PostQueryTransformSupport("storeId", "storeName", "STOREMAS", "STORE_ID", "NAME");
    }

    public static TransformSupport Storemas_StoreName1() {
        return new PostQueryTransformSupport("storeId1", "storeName1", "STOREMAS", "STORE_ID", "NAME");
    }

    public static TransformSupport Storemas_StoreName2() {
        return new PostQueryTransformSupport("storeId2", "storeName2", "STOREMAS", "STORE_ID", "NAME");
    }

    /**
     * toStoreId into toStoreName, so source and target store names can sit on one row.
     */
    public static TransformSupport Storemas_ToStoreName() {
        return new PostQueryTransformSupport("toStoreId", "toStoreName", "STOREMAS", "STORE_ID", "NAME");
    }

    public static TransformSupport Storetype_Name() {
        return new PostQueryTransformSupport("storetypeId", "storetypeName", "STORETYPE", "STORETYPE_ID", "NAME");
    }

    /**
     * supp3plId against SUPPLIER3PL.SUPP3PL_ID, a separate table from SUPPLIER.
     */
    public static TransformSupport Supplier3pl_Name() {
        return new PostQueryTransformSupport("supp3plId", "supp3plName", "SUPPLIER3PL", "SUPP3PL_ID", "NAME");
    }

    /**
     * suppName is also filled by Csmas_SuppName from CSMAS.
     */
    public static TransformSupport Supplier_Name() {
        return new PostQueryTransformSupport("suppId", "suppName", "SUPPLIER", "SUPP_ID", "NAME");
    }

    /**
     * parentSuppId into parentSuppName, the same SUPPLIER lookup as Supplier_Name.
     */
    public static TransformSupport Supplier_ParentSuppName() {
        return new PostQueryTransformSupport("parentSuppId", "parentSuppName", "SUPPLIER", "SUPP_ID", "NAME");
    }

    /**
     * Reads purAccId against SUPPLIER.SUPP_ID, while Accmas_PurAccName reads the same key against
     * ACCMAS; both write purAccName.
     */
    public static TransformSupport Supplier_PurAccName() {
        return new PostQueryTransformSupport("purAccId", "purAccName", "SUPPLIER", "SUPP_ID", "NAME");
    }

    public static TransformSupport Suppliercat_Name() {
        return new PostQueryTransformSupport("suppliercatId", "suppliercatName", "SUPPLIERCAT", "SUPPLIERCAT_ID", "NAME");
    }

    public static TransformSupport Suppliergroup_Name() {
        return new PostQueryTransformSupport("suppliergroupId", "suppliergroupName", "SUPPLIERGROUP", "SUPPLIERGROUP_ID", "NAME");
    }

    /**
     * svtypeId against SVTYPE.SVTYPE_ID into svtypeName.
     */
    public static TransformSupport Svtype_Name() {
        return new PostQueryTransformSupport("svtypeId", "svtypeName", "SVTYPE", "SVTYPE_ID", "NAME");
    }

    /**
     * tradeId, the first field the TRADE and TRADECROSSORG lists select, is resolved here into
     * tradeName.
     */
    public static TransformSupport Trade_Name() {
        return new PostQueryTransformSupport("tradeId", "tradeName", "TRADE", "TRADE_ID", "NAME");
    }

    /**
     * transportId, the first field the TRANSPORT lists select, is resolved into transportName.
     */
    public static TransformSupport Transport_Name() {
        return new PostQueryTransformSupport("transportId", "transportName", "TRANSPORT", "TRANSPORT_ID", "NAME");
    }

    /**
     * valareaId, the first field the VALAREA list selects, is resolved into valareaName.
     */
    public static TransformSupport Valarea_Name() {
        return new PostQueryTransformSupport("valareaId", "valareaName", "VALAREA", "VALAREA_ID", "NAME");
    }

    /**
     * educationId against VIP_EDUCATION.EDUCATION_ID into educationName.
     */
    public static TransformSupport VipEducation_Name() {
        return new PostQueryTransformSupport("educationId", "educationName", "VIP_EDUCATION", "EDUCATION_ID", "NAME");
    }

    public static TransformSupport VipIncome_Name() {
        return new PostQueryTransformSupport("incomeId", "incomeName", "VIP_INCOME", "INCOME_ID", "NAME");
    }

    public static TransformSupport VipMarriage_Name() {
        return new PostQueryTransformSupport("marriageId", "marriageName", "VIP_MARRIAGE", "MARRIAGE_ID", "NAME");
    }

    public static TransformSupport VipOccupation_Name() {
        return new PostQueryTransformSupport("occupationId", "occupationName", "VIP_OCCUPATION", "OCCUPATION_ID", "NAME");
    }

    public static TransformSupport VipProfession_Name() {
        return new PostQueryTransformSupport("professionId", "professionName", "VIP_PROFESSION", "PROFESSION_ID", "NAME");
    }

    /**
     * VIP_SELFMAS1 to 8 pair selfNId with selfNName, the selfNId fields matching the first field
     * of the VIPSELF1 to VIPSELF8 lists.
     */
    public static TransformSupport VipSelfmas1_Name() {
        return new PostQueryTransformSupport("self1Id", "self1Name", "VIP_SELFMAS1", "SELF1_ID", "NAME");
    }

    public static TransformSupport VipSelfmas2_Name() {
        return new PostQueryTransformSupport("self2Id", "self2Name", "VIP_SELFMAS2", "SELF2_ID", "NAME");
    }

    public static TransformSupport VipSelfmas3_Name() {
        return new PostQueryTransformSupport("self3Id", "self3Name", "VIP_SELFMAS3", "SELF3_ID", "NAME");
    }

    public static TransformSupport VipSelfmas4_Name() {
        return new PostQueryTransformSupport("self4Id", "self4Name", "VIP_SELFMAS4", "SELF4_ID", "NAME");
    }

    public static TransformSupport VipSelfmas5_Name() {
        return new PostQueryTransformSupport("self5Id", "self5Name", "VIP_SELFMAS5", "SELF5_ID", "NAME");
    }

    public static TransformSupport VipSelfmas6_Name() {
        return new PostQueryTransformSupport("self6Id", "self6Name", "VIP_SELFMAS6", "SELF6_ID", "NAME");
    }

    public static TransformSupport VipSelfmas7_Name() {
        return new PostQueryTransformSupport("self7Id", "self7Name", "VIP_SELFMAS7", "SELF7_ID", "NAME");
    }

    /**
     * self8Id against VIP_SELFMAS8.SELF8_ID, the last of the eight.
     */
    public static TransformSupport VipSelfmas8_Name() {
        return new PostQueryTransformSupport("self8Id", "self8Name", "VIP_SELFMAS8", "SELF8_ID", "NAME");
    }

    public static TransformSupport VipSource_Name() {
        return new PostQueryTransformSupport("sourceId", "sourceName", "VIP_SOURCE", "SOURCE_ID", "NAME");
    }

    /**
     * posSourceId into posSourceName, the same VIP_SOURCE lookup as VipSource_Name.
     */
    public static TransformSupport VipSource_PosSourceName() {
        return new PostQueryTransformSupport("posSourceId", "posSourceName", "VIP_SOURCE", "SOURCE_ID", "NAME");
    }

    /**
     * vouType, with no Id suffix, against VOU_TYPE; the VOUTYPE list selects the same vouType
     * field.
     */
    public static TransformSupport Voutype_Name() {
        return new PostQueryTransformSupport("vouType", "vouTypeName", "VOUTYPE", "VOU_TYPE", "NAME");
    }

    /**
     * funcId, which the WFNODE and WFTASK lists select, is resolved into funcName.
     */
    public static TransformSupport Wffunc_Name() {
        return new PostQueryTransformSupport("funcId", "funcName", "WFFUNC", "FUNC_ID", "NAME");
    }

    public static TransformSupport Wfmas_Name() {
        return new PostQueryTransformSupport("wfId", "wfName", "WFMAS", "WF_ID", "NAME");
    }

    /**
     * nodeId against WFNODE.NODE_ID into nodeName.
     */
    public static TransformSupport Wfnode_Name() {
        return new PostQueryTransformSupport("nodeId", "nodeName", "WFNODE", "NODE_ID", "NAME");
    }

    public static TransformSupport Wftask_Name() {
        return new PostQueryTransformSupport("taskId", "taskName", "WFTASK", "TASK_ID", "NAME");
    }

    public static TransformSupport Wftype_Name() {
        return new PostQueryTransformSupport("typeId", "typeName", "WFTYPE", "TYPE_ID", "NAME");
    }

    /**
     * Reads REMARK rather than a name column, into whbinRemark.
     */
    public static TransformSupport Whbinmas_Remark() {
        return new PostQueryTransformSupport("whbinId", "whbinRemark", "WHBINMAS", "WHBIN_ID", "REMARK");
    }

    /**
     * bintypeId, which the WHBINTYPE list selects, is resolved into bintypeName.
     */
    public static TransformSupport Whbintype_Name() {
        return new PostQueryTransformSupport("bintypeId", "bintypeName", "WHBINTYPE", "BINTYPE_ID", "NAME");
    }

    public static TransformSupport Whmas_Name() {
        return new PostQueryTransformSupport("whId", "whName", "WHMAS", "WH_ID", "NAME");
    }

    public static TransformSupport Whowner_Name() {
        return new PostQueryTransformSupport("whownerId", "whownerName", "WHOWNER", "WHOWNER_ID", "NAME");
    }

    /**
     * whzoneId, also selected by the WHBINMAS and WHZONE lists, is looked up in WHZONEMAS.
     */
    public static TransformSupport Whzonemas_Name() {
        return new PostQueryTransformSupport("whzoneId", "whzoneName", "WHZONEMAS", "WHZONE_ID", "NAME");
    }

    /**
     * Reads WOTYPE.DESCRIPTION into wotypeDescription.
     */
    public static TransformSupport Wotype_Description() {
        return new PostQueryTransformSupport("wotypeId", "wotypeDescription", "WOTYPE", "WOTYPE_ID", "DESCRIPTION");
    }

    /**
     * Private and empty, so no instance can be created and callers reach the factories statically.
     */
    private PQMarks() {
    }
}
