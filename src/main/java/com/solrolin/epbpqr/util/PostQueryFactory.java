/*
 * Maps each constant of a lookup enum to a fixed triple of table name, key column and display
 * column, and wraps that triple in either a PostQueryRenderer or a PostQueryConverter. Four public
 * static create methods each build a throwaway factory instance and hand the constant to a private
 * if/else chain. The chain compares the constant branch by branch and returns a new object from
 * the first match, or null when nothing matches. The unfiltered renderer and converter chains are
 * laid out in parallel. The filtered renderer chain covers a smaller set of constants and passes
 * two extra arrays on to the constructor. A main method installs one filtered renderer on a table
 * column.
 */
package com.solrolin.epbpqr.util;

import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.renderer.PostQueryRenderer;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JTable;

/**
 * The class has no fields, so every result is a newly constructed renderer or converter. Two calls
 * with the same constant yield two distinct objects that share nothing through this class.
 */
public class PostQueryFactory {
    /**
     * Each constant names one lookup, but the strings actually used are hard-coded per branch
     * rather than derived from the constant's name. The ten Glana_Name_ constants have no branch
     * in any of the four create methods, so every create call with one of them yields null.
     */
    public enum SupportedPostQuery {

        /**
         * Declaration order has no effect on which triple a constant gets, because every branch
         * compares with equals, which for enum constants is identity. Reordering or inserting
         * constants changes their ordinal() values but not what the factory returns.
         */
        Glana_Name_01, Glana_Name_02, Glana_Name_03, Glana_Name_04, Glana_Name_05, Glana_Name_06, 
        Glana_Name_07, Glana_Name_08, Glana_Name_09, Glana_Name_10, Acccat1_Name, Acccat2_Name, 
        Acccat3_Name, Accmas_Name, ArapSegmas_Name, AssetCat_Name, AssetCat1_Name, AssetCat2_Name, 
        AssetCat3_Name, AssetEcoCat_Name, AssetLocation_Name, Assetmas_Name, Assortment_Name, Bankmas_Name, 
        Bommas_Name, Charge3pl_Name, Claimmas_Name, Costmas_Description, Crewmas_Description, Crmactivity_Name, 
        Crmcampaign_Name, Crmcompetitor_Name, Crmindustry_Name, Crmlead_Subject, Crmleadclose_Name, 
        Crmleadrating_Name, Crmleadsource_Name, Crmleadstage_Name, Crmopp_Subject, Crmoppclose_Name, 
        Crmoppstage_Name, Crmopptype_Name, Crmownership_Name, Crmsalesteam_Name, Crmsubject_Name, 
        Crmtitle_Name, Csractivity_Name, Csrclaim_Name, Csrclose_Name, Csrrate_Name, Csrtype_Name, 
        /**
         * A constant added to this list gets no behaviour until a branch for it exists in the
         * create chains. If it should also accept extra column filters, it needs a third branch in
         * the three-argument renderer method, which covers far fewer constants than the unfiltered
         * chains.
         */
        Customer_Name, Customer3pl_Name, Customercat_Name, Customergroup_Name, Dlycode_Name, Dlytype_Name, EpAddrtype_Name, EpApp_AppName, 
        Epbmas_Name, Epbsms_Message, EpCity_Name, EpCountry_Name, EpCurr_Name, EpCurr_Rate, EpDept_Name, 
        EpDocType_Name, EpEmp_Name, EpEmpAll_Name, EpLang_Description, EpLoc_Name, EpOrg_Name, EpPack_PackName, 
        EpState_Name, EpSysLov_Name, EpTax_Name, EpTerm_Name, EpUser_Name, EpUserAll_Name, EpUserGroup_Name, EpUsers_Name, 
        EpWeatherCity_Name, EpZone_Name, Equipmentmas_Description, Fgrtype_Description, Glaccgroup_Name, GlanaDtl_Name, 
        GoodsDistFormula_Name, Invmove_Name, InvSegmas_Name, Invtrntype_Name, Itemmas_Name, Jobtype_Name, 
        Leasemas_Description, Leavetype_Name, MallcamGrp_Name, Mallexpmas_Name, Marking_Name, 
        Matintype_Description, Matouttype_Description, Mlchg_Name, Mlloc_Name, Mlowner_Name, 
        Notetype_Name, Optmas_Description, Paytype_Name, Plumasall_Name, Plumaspur_Name, Plumassale_Name, 
        Pointadjtype_Name, PosDiscMas_DiscName, PosMcCode_McName, PosMcGrp_Name, PosPayMethod_Name, 
        PosReturnMas_Name, PosShopMas_ShopName, PosShoptypeMas_Name, PosShopZone_Name, 
        PosVipClass_ClassName, PosVipMas_CardNo, PosVipMas_Name, Pptype_Name, Projmas_Name, Purcat1_Name, Purcat2_Name, 
        Purcat3_Name, Purtype_Name, Qc_Name, Qcfault_Name, Qcprocess_Name, Qtyarea_Name, Resourcemas_Description, 
        Routemas_Description, Routeopt_Description, Salescat1_Name, Salescat2_Name, Salescat3_Name, 
        Saletype_Name, Sbookmas_Name, Shiftmas_Description, Shopcat1_Name, Shopcat2_Name, Shopcat3_Name, 
        Shopcat4_Name, Shopcat5_Name, Shopcat6_Name, Shopcat7_Name, Shopcat8_Name, 
        Stdcosttype_Name, Stkattr1_Name, Stkattr2_Name, Stkattr3_Name, Stkattr4_Name, Stkattr5_Name, Stkbrand_Name, 
        Stkcat1_Name, Stkcat2_Name, Stkcat3_Name, Stkcat4_Name, Stkcat5_Name, Stkcat6_Name, Stkcat7_Name, Stkcat8_Name, 
        Stkgl_Name, Stkhs_Name, Stkiqc_Name, Stkmas_Name, Stkmaspur_Name, Stkmassale_Name, 
        Stktakeplan_Name, Stkuom_Name,
        Storecat1_Name, Storecat2_Name, Storecat3_Name, Storemas_Name, Storetype_Name, Supplier_Name, Supplier3pl_Name, Suppliercat_Name, Suppliergroup_Name, 
        Svtype_Name, Trade_Name, Transport_Name, Valarea_Name, Vessel_Name, VipEducation_Name, VipIncome_Name, 
        VipMarriage_Name, VipOccupation_Name, VipProfession_Name, VipSelfmas1_Name, VipSelfmas2_Name, VipSelfmas3_Name, VipSelfmas4_Name, 
        VipSelfmas5_Name, VipSelfmas6_Name, VipSelfmas7_Name, VipSelfmas8_Name, VipSource_Name, Voutype_Name, Vsltype_Name, 
        Wfcheck_Name, Wfevent_Name, Wffunc_Name, 
        Wfmas_Name, Wfnode_Name, Wfnodegroup_Name, 
        Wftask_Name, Wfteam_Name, Wftype_Name, Whbinmas_Remark, 
        Whbintype_Name, Whmas_Name, Whmove_Name, Whowner_Name, 
        Whpackage_Name, Whpacktype_Name, 
        EpConstructor_Name, Invmovegrp_Name, Wotype_Description,
        Bulletintype_Name, Misctype_Name, Whzone_Name
        };

    /**
     * Static entry point that returns a renderer for one lookup, built from a table name, a key
     * column and a display column. It returns null for any constant that has no branch in
     * doCreatePostQueryRenderer, so callers must check the result before installing it on a table
     * column.
     */
    public static PostQueryRenderer createPostQueryRenderer(SupportedPostQuery supportedPostQuery) {
        // Constructing a factory here exists only to reach the private instance method, and
        // nothing is cached, so each call runs the full comparison chain again. A null argument is
        // not caught here; it fails with NullPointerException at the first equals call in the
        // delegate.
        return new PostQueryFactory().doCreatePostQueryRenderer(supportedPostQuery);
    }

    /**
     * Static entry point that returns a converter for the same kind of lookup. It follows the same
     * null rule as the renderer: a constant with no branch in doCreatePostQueryConverter yields
     * null rather than an exception.
     */
    public static PostQueryConverter createPostQueryConverter(SupportedPostQuery supportedPostQuery) {
        // This follows the same pattern as the renderer entry point: a fresh factory, one pass
        // down the converter chain, and null for any constant that chain does not list. No check
        // ties the result to the renderer made for the same constant.
        return new PostQueryFactory().doCreatePostQueryConverter(supportedPostQuery);
    }

    /**
     * This overload narrows the lookup with extra column/value pairs. Only the constants that have
     * a branch in the three-argument doCreatePostQueryRenderer are supported here. Every other
     * constant returns null, even when the one-argument overload handles it. The names and values
     * are passed straight through, so both arrays are expected to line up by index.
     */
    public static PostQueryRenderer createPostQueryRenderer(SupportedPostQuery supportedPostQuery, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues) {
        // This method neither checks nor transforms the arrays, so any validation of their
        // contents or lengths belongs to the PostQueryRenderer constructor. For example,
        // EpEmp_Name with {"orgId"} and {"01"} returns a renderer, while EpCurr_Rate with the same
        // arrays returns null even though the one-argument overload supports EpCurr_Rate.
        return new PostQueryFactory().doCreatePostQueryRenderer(supportedPostQuery, additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
    }

    /**
     * The filtered converter covers only EpDept_Name. Every other constant returns null from this
     * overload.
     */
    @Deprecated
    public static PostQueryConverter createPostQueryConverter(SupportedPostQuery supportedPostQuery, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues) {
        // A filtered renderer and a filtered converter can be paired only for EpDept_Name. Passing
        // EpEmp_Name here returns null, even though the filtered renderer chain supports that
        // constant, so callers wanting employees need the unfiltered converter or must handle
        // null.
        return new PostQueryFactory().doCreatePostQueryConverter(supportedPostQuery, additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
    }

    /**
     * This method maps each constant to a table, a key column and a display column. The enum name
     * reads as table, then underscore, then display column. For example, EpCurr_Rate maps to table
     * "EpCurr", key "currId" and display "currRate". Calling equals on the argument means a null
     * constant throws NullPointerException rather than returning null.
     */
    private PostQueryRenderer doCreatePostQueryRenderer(SupportedPostQuery supportedPostQuery) {
        // Each branch tests one constant, and the first match wins. The constants are distinct, so
        // branch order affects only how many comparisons run, not the result.
        if (supportedPostQuery.equals(SupportedPostQuery.EpCountry_Name)) {
            // A constant is resolved by walking this chain from the top. EpCountry_Name matches on
            // the first comparison, Wotype_Description needs every comparison before it, and a
            // Glana_Name_ constant runs through all of them before reaching the final else.
            return new PostQueryRenderer("EpCountry", "countryId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpState_Name)) {
            // EpState and EpCity follow the most common pattern in this chain: the key is the
            // entity word after the Ep prefix, lower-cased, plus Id, and the display column is
            // name.
            return new PostQueryRenderer("EpState", "stateId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCity_Name)) {
            return new PostQueryRenderer("EpCity", "cityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpOrg_Name)) {
            // EpOrg is keyed by orgId. The demonstration in main filters employees on a column of
            // the same name, but that filter goes through the EpEmp lookup, not this one.
            return new PostQueryRenderer("EpOrg", "orgId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpDept_Name)) {
            // EpDept_Name is the only constant supported by all four create methods, and it uses
            // the same table, key and display strings in each of them.
            return new PostQueryRenderer("EpDept", "deptId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmp_Name)) {
            // EpEmp and EpEmpAll are different table strings that share the key column empId. Both
            // also have branches in the filtered renderer chain.
            return new PostQueryRenderer("EpEmp", "empId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmpAll_Name)) {
            return new PostQueryRenderer("EpEmpAll", "empId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCurr_Name)) {
            // EpCurr_Name is in the filtered renderer chain, but EpCurr_Rate is not, so a filtered
            // request for the rate column returns null.
            return new PostQueryRenderer("EpCurr", "currId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCurr_Rate)) {
            // Two constants can share a table and key and differ only in the display column.
            // EpCurr_Name and EpCurr_Rate both look up EpCurr by currId.
            return new PostQueryRenderer("EpCurr", "currId", "currRate");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTax_Name)) {
            // EpTax and EpTerm both also accept extra column filters through the three-argument
            // renderer method, with the same keys taxId and termId used here.
            return new PostQueryRenderer("EpTax", "taxId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTerm_Name)) {
            return new PostQueryRenderer("EpTerm", "termId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpLoc_Name)) {
            // EpLoc is keyed by locId and has no counterpart in the filtered renderer chain, so it
            // can be looked up only without extra filters.
            return new PostQueryRenderer("EpLoc", "locId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUser_Name)) {
            // EpUser, EpUsers and EpUserAll are three distinct table strings that all use userId
            // as the key. Choosing a different constant among them changes only the table string
            // passed on, never the key or display column.
            return new PostQueryRenderer("EpUser", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUsers_Name)) {
            return new PostQueryRenderer("EpUsers", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUserAll_Name)) {
            return new PostQueryRenderer("EpUserAll", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpZone_Name)) {
            // EpZone uses zoneId, the same key name that PosShopZone uses further down. Only the
            // table string tells the two lookups apart.
            return new PostQueryRenderer("EpZone", "zoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wftype_Name)) {
            // Wftype is keyed by typeId rather than wftypeId, so the key cannot be derived from
            // the table name by rule. Most workflow lookups that follow drop the Wf prefix in the
            // same way: teamId, funcId, taskId, nodeId, eventId and, later, checkId.
            return new PostQueryRenderer("Wftype", "typeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfteam_Name)) {
            return new PostQueryRenderer("Wfteam", "teamId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wffunc_Name)) {
            return new PostQueryRenderer("Wffunc", "funcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wftask_Name)) {
            return new PostQueryRenderer("Wftask", "taskId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfnode_Name)) {
            return new PostQueryRenderer("Wfnode", "nodeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfevent_Name)) {
            return new PostQueryRenderer("Wfevent", "eventId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfmas_Name)) {
            // Wfmas is keyed by the short form wfId, while Wfnodegroup, next in the chain, keeps
            // its full lower-cased name as wfnodegroupId.
            return new PostQueryRenderer("Wfmas", "wfId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmindustry_Name)) {
            // The Crm lookup tables drop the Crm prefix from their keys: Crmindustry becomes
            // industryId, and Crmleadrating becomes leadratingId. Crmlead and Crmopp are the
            // exceptions.
            return new PostQueryRenderer("Crmindustry", "industryId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmownership_Name)) {
            return new PostQueryRenderer("Crmownership", "ownershipId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmtitle_Name)) {
            return new PostQueryRenderer("Crmtitle", "titleId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadrating_Name)) {
            return new PostQueryRenderer("Crmleadrating", "leadratingId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadclose_Name)) {
            return new PostQueryRenderer("Crmleadclose", "leadcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadstage_Name)) {
            return new PostQueryRenderer("Crmleadstage", "leadstageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadsource_Name)) {
            return new PostQueryRenderer("Crmleadsource", "leadsourceId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmcampaign_Name)) {
            return new PostQueryRenderer("Crmcampaign", "campaignId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmlead_Subject)) {
            // Crmlead and Crmopp are keyed by "docId" and show "subject", not "name".
            return new PostQueryRenderer("Crmlead", "docId", "subject");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customergroup_Name)) {
            // Customergroup and Suppliergroup keep the full lower-cased table name before Id.
            // Neither has a filtered branch, unlike Customercat and Suppliercat, which do.
            return new PostQueryRenderer("Customergroup", "customergroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customercat_Name)) {
            return new PostQueryRenderer("Customercat", "customercatId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Suppliergroup_Name)) {
            return new PostQueryRenderer("Suppliergroup", "suppliergroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Suppliercat_Name)) {
            return new PostQueryRenderer("Suppliercat", "suppliercatId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer_Name)) {
            // Customer uses the shortened key custId and Supplier uses suppId. Both appear in the
            // filtered renderer chain with the same keys, and Customer3pl and Supplier3pl build on
            // the same short forms.
            return new PostQueryRenderer("Customer", "custId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier_Name)) {
            return new PostQueryRenderer("Supplier", "suppId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmopptype_Name)) {
            return new PostQueryRenderer("Crmopptype", "opptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmoppstage_Name)) {
            return new PostQueryRenderer("Crmoppstage", "oppstageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmoppclose_Name)) {
            return new PostQueryRenderer("Crmoppclose", "oppcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmcompetitor_Name)) {
            return new PostQueryRenderer("Crmcompetitor", "competitorId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmsalesteam_Name)) {
            return new PostQueryRenderer("Crmsalesteam", "salesteamId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkbrand_Name)) {
            // Stkbrand is keyed by brandId and drops the Stk prefix. The Stkattr tables below keep
            // the prefix, as in stkattr1Id, so the two families cannot share one naming rule.
            return new PostQueryRenderer("Stkbrand", "brandId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat1_Name)) {
            // Stkcat1 to Stkcat8 use keys cat1Id to cat8Id. The Acccat, AssetCat and Shopcat
            // tables reuse the same cat-number keys, so cat3Id, for example, appears with Stkcat3,
            // Acccat3, AssetCat3 and Shopcat3, and only the table string separates them.
            return new PostQueryRenderer("Stkcat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat2_Name)) {
            return new PostQueryRenderer("Stkcat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat3_Name)) {
            return new PostQueryRenderer("Stkcat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat4_Name)) {
            return new PostQueryRenderer("Stkcat4", "cat4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat5_Name)) {
            return new PostQueryRenderer("Stkcat5", "cat5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat6_Name)) {
            return new PostQueryRenderer("Stkcat6", "cat6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat7_Name)) {
            return new PostQueryRenderer("Stkcat7", "cat7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat8_Name)) {
            // Stkcat8 ends the stock category run. A ninth level would need its own constant and
            // its own branches, because nothing in this chain is generated from a number.
            return new PostQueryRenderer("Stkcat8", "cat8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkuom_Name)) {
            return new PostQueryRenderer("Stkuom", "uomId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr1_Name)) {
            return new PostQueryRenderer("Stkattr1", "stkattr1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr2_Name)) {
            return new PostQueryRenderer("Stkattr2", "stkattr2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr3_Name)) {
            return new PostQueryRenderer("Stkattr3", "stkattr3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr4_Name)) {
            return new PostQueryRenderer("Stkattr4", "stkattr4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr5_Name)) {
            return new PostQueryRenderer("Stkattr5", "stkattr5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmassale_Name)) {
            // Stkmassale and Stkmaspur each use their full lower-cased table name plus Id, unlike
            // Stkmas, which is keyed by stkId.
            return new PostQueryRenderer("Stkmassale", "stkmassaleId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmaspur_Name)) {
            return new PostQueryRenderer("Stkmaspur", "stkmaspurId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkhs_Name)) {
            // Stkhs and Stkiqc drop the Stk prefix, giving hsId and iqcId, while Stkgl keeps it as
            // stkglId. Each key has to be copied from its branch rather than inferred.
            return new PostQueryRenderer("Stkhs", "hsId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkiqc_Name)) {
            return new PostQueryRenderer("Stkiqc", "iqcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkgl_Name)) {
            // Stkgl_Name is among the constants with a filtered renderer branch, and that branch
            // uses the same stkglId key.
            return new PostQueryRenderer("Stkgl", "stkglId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Glaccgroup_Name)) {
            return new PostQueryRenderer("Glaccgroup", "glaccgroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Accmas_Name)) {
            // The Accmas display column is "accName", not "name". The table, key and display
            // strings must match the real column names exactly, because they are passed through
            // as-is.
            return new PostQueryRenderer("Accmas", "accId", "accName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfnodegroup_Name)) {
            return new PostQueryRenderer("Wfnodegroup", "wfnodegroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Invmove_Name)) {
            // Invmove uses invmoveId. Invmovegrp, near the end of the chain, is a separate table
            // with its own key, invmovegrpId.
            return new PostQueryRenderer("Invmove", "invmoveId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpAddrtype_Name)) {
            // EpAddrtype is keyed by addrId, not addrtypeId, so this is another key that does not
            // follow from the table name.
            return new PostQueryRenderer("EpAddrtype", "addrId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmopp_Subject)) {
            return new PostQueryRenderer("Crmopp", "docId", "subject");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpDocType_Name)) {
            // EpDocType is keyed by doctypeId. The table string keeps a capital T and the key does
            // not, and both strings are passed on exactly as written.
            return new PostQueryRenderer("EpDocType", "doctypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Paytype_Name)) {
            // Paytype is keyed by payId rather than paytypeId.
            return new PostQueryRenderer("Paytype", "payId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whmas_Name)) {
            // Whmas is keyed by whId. The warehouse lookups after it each use a different key
            // form: whzoneId, bintypeId, whownerId and whbinId.
            return new PostQueryRenderer("Whmas", "whId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whzone_Name)) {
            // The constant Whzone_Name maps to the table "Whzonemas". The table name is not always
            // the prefix of the enum constant.
            return new PostQueryRenderer("Whzonemas", "whzoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whbintype_Name)) {
            return new PostQueryRenderer("Whbintype", "bintypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whowner_Name)) {
            return new PostQueryRenderer("Whowner", "whownerId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whbinmas_Remark)) {
            // Whbinmas_Remark is the only branch in this chain whose display column is remark. It
            // is keyed by whbinId.
            return new PostQueryRenderer("Whbinmas", "whbinId", "remark");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storemas_Name)) {
            // Storemas uses storeId and also has a filtered renderer branch with the same key.
            return new PostQueryRenderer("Storemas", "storeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Valarea_Name)) {
            // Valarea and Qtyarea both follow the table-name-plus-Id pattern, but only Qtyarea has
            // a filtered branch, so a filtered Valarea request returns null.
            return new PostQueryRenderer("Valarea", "valareaId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qtyarea_Name)) {
            return new PostQueryRenderer("Qtyarea", "qtyareaId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Vsltype_Name)) {
            // Vsltype_Name and Vessel_Name point at tables carrying an "Ml" prefix, "Mlvsltype"
            // and "Mlvessel".
            return new PostQueryRenderer("Mlvsltype", "vsltypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlowner_Name)) {
            // Mlowner and Mlloc keep the Ml prefix in their keys, mlownerId and mllocId, but
            // Mlchg, further down, drops it and uses chgId.
            return new PostQueryRenderer("Mlowner", "mlownerId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Voutype_Name)) {
            // The Voutype key column is "vouType", and the Marking key column further down is
            // "marking". Not every key column ends in "Id".
            return new PostQueryRenderer("Voutype", "vouType", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Projmas_Name)) {
            // Projmas is keyed by projId, a shortened form of the table word, and has no filtered
            // branch.
            return new PostQueryRenderer("Projmas", "projId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlloc_Name)) {
            return new PostQueryRenderer("Mlloc", "mllocId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Vessel_Name)) {
            // Vessel_Name is keyed by the abbreviation vslId, while Vsltype_Name is keyed by
            // vsltypeId, so the two related lookups do not share a key name.
            return new PostQueryRenderer("Mlvessel", "vslId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Marking_Name)) {
            // Marking_Name also appears in the filtered renderer chain with the same key column,
            // marking, so its table, key and display strings must stay in step in three places.
            return new PostQueryRenderer("Marking", "marking", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Transport_Name)) {
            return new PostQueryRenderer("Transport", "transportId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Trade_Name)) {
            return new PostQueryRenderer("Trade", "tradeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Saletype_Name)) {
            // Saletype and Salescat1 to Salescat3 each key on their lower-cased table name plus
            // Id, such as salescat2Id. None of them has a filtered branch.
            return new PostQueryRenderer("Saletype", "saletypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat1_Name)) {
            return new PostQueryRenderer("Salescat1", "salescat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat2_Name)) {
            return new PostQueryRenderer("Salescat2", "salescat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat3_Name)) {
            return new PostQueryRenderer("Salescat3", "salescat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Dlytype_Name)) {
            return new PostQueryRenderer("Dlytype", "dlytypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Dlycode_Name)) {
            return new PostQueryRenderer("Dlycode", "dlycodeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmas_Name)) {
            // Stkmas_Name is supported only without filters. Passing it to the three-argument
            // renderer method returns null.
            return new PostQueryRenderer("Stkmas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlchg_Name)) {
            return new PostQueryRenderer("Mlchg", "chgId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purtype_Name)) {
            // Purtype and Purcat1 to Purcat3 follow the full-name-plus-Id pattern, for example
            // purcat3Id. Unlike the stock categories, they do not use the shared cat-number keys.
            return new PostQueryRenderer("Purtype", "purtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat1_Name)) {
            return new PostQueryRenderer("Purcat1", "purcat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat2_Name)) {
            return new PostQueryRenderer("Purcat2", "purcat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat3_Name)) {
            return new PostQueryRenderer("Purcat3", "purcat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosPayMethod_Name)) {
            // PosPayMethod is keyed by pmId, an abbreviation that cannot be derived from the table
            // name. It is also one of the filtered renderer branches.
            return new PostQueryRenderer("PosPayMethod", "pmId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShopMas_ShopName)) {
            // PosShopMas shows shopName and PosVipClass shows className rather than name. In both
            // cases the constant spells that column after the underscore.
            return new PostQueryRenderer("PosShopMas", "shopId", "shopName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipClass_ClassName)) {
            return new PostQueryRenderer("PosVipClass", "classId", "className");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcCode_McName)) {
            // PosMcCode shows mcName and is keyed by mcId. PosMcCode and PosMcGrp both have
            // filtered renderer branches.
            return new PostQueryRenderer("PosMcCode", "mcId", "mcName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Notetype_Name)) {
            return new PostQueryRenderer("Notetype", "notetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Bankmas_Name)) {
            return new PostQueryRenderer("Bankmas", "bankId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipMas_Name)) {
            // Neither PosVipMas_Name nor PosVipMas_CardNo has a filtered branch, so both return
            // null from the three-argument renderer method.
            return new PostQueryRenderer("PosVipMas", "vipId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.GlanaDtl_Name)) {
            // GlanaDtl is keyed by "code". None of the Glana_Name_01 to Glana_Name_10 constants
            // has a branch here, so each of them returns null.
            return new PostQueryRenderer("GlanaDtl", "code", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Itemmas_Name)) {
            // Itemmas, Stkmas and Bommas all use "stkId" as the key, on different tables.
            return new PostQueryRenderer("Itemmas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumasall_Name)) {
            // Plumasall, Plumaspur and Plumassale share the key pluId and differ only in the table
            // string.
            return new PostQueryRenderer("Plumasall", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumaspur_Name)) {
            return new PostQueryRenderer("Plumaspur", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumassale_Name)) {
            return new PostQueryRenderer("Plumassale", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Sbookmas_Name)) {
            // Sbookmas is keyed by bookId and is supported by the filtered renderer chain as well.
            return new PostQueryRenderer("Sbookmas", "bookId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcGrp_Name)) {
            return new PostQueryRenderer("PosMcGrp", "mcgrpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.InvSegmas_Name)) {
            // InvSegmas and ArapSegmas, further down, both use segId as the key.
            return new PostQueryRenderer("InvSegmas", "segId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpLang_Description)) {
            // EpLang is keyed by "charset" and shows "description".
            return new PostQueryRenderer("EpLang", "charset", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat1_Name)) {
            // Acccat1 to Acccat3 use the same cat-number keys as the stock categories. All three
            // also appear in the filtered renderer chain.
            return new PostQueryRenderer("Acccat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat2_Name)) {
            return new PostQueryRenderer("Acccat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat3_Name)) {
            return new PostQueryRenderer("Acccat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShoptypeMas_Name)) {
            // PosShoptypeMas is keyed by shoptypeId and has no filtered branch, while PosShopZone,
            // just below, has one.
            return new PostQueryRenderer("PosShoptypeMas", "shoptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShopZone_Name)) {
            return new PostQueryRenderer("PosShopZone", "zoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfcheck_Name)) {
            // Wfcheck uses checkId and drops the Wf prefix, like most of the workflow lookups
            // earlier in the chain.
            return new PostQueryRenderer("Wfcheck", "checkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipMas_CardNo)) {
            // PosVipMas appears twice, once for "name" and once for "cardNo", both keyed by vipId.
            return new PostQueryRenderer("PosVipMas", "vipId", "cardNo");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpackage_Name)) {
            // Whpackage and Whpacktype keep the Wh prefix in their keys, and both have filtered
            // renderer branches.
            return new PostQueryRenderer("Whpackage", "whpackageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpacktype_Name)) {
            return new PostQueryRenderer("Whpacktype", "whpacktypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer3pl_Name)) {
            // Customer3pl uses cust3plId and Supplier3pl uses supp3plId, mirroring the shortened
            // Customer and Supplier keys. Both also have filtered branches.
            return new PostQueryRenderer("Customer3pl", "cust3plId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier3pl_Name)) {
            return new PostQueryRenderer("Supplier3pl", "supp3plId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpApp_AppName)) {
            // EpApp is keyed by "appCode" and shows "appName".
            return new PostQueryRenderer("EpApp", "appCode", "appName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stdcosttype_Name)) {
            // Stdcosttype is keyed by costtypeId, which drops the std prefix.
            return new PostQueryRenderer("Stdcosttype", "costtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat_Name)) {
            // AssetCat uses catId, and AssetCat1 to AssetCat3 use cat1Id to cat3Id. AssetCat has a
            // filtered branch, but the numbered levels do not.
            return new PostQueryRenderer("AssetCat", "catId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat1_Name)) {
            return new PostQueryRenderer("AssetCat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat2_Name)) {
            return new PostQueryRenderer("AssetCat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat3_Name)) {
            return new PostQueryRenderer("AssetCat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetEcoCat_Name)) {
            // AssetEcoCat uses ecoId and AssetLocation uses assetLocId. Both keys have to be
            // copied rather than derived from the table name.
            return new PostQueryRenderer("AssetEcoCat", "ecoId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetLocation_Name)) {
            return new PostQueryRenderer("AssetLocation", "assetLocId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Charge3pl_Name)) {
            // Charge3pl is keyed by chargeId. The 3pl suffix appears in the table string only,
            // unlike Customer3pl and Supplier3pl, whose keys carry it.
            return new PostQueryRenderer("Charge3pl", "chargeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.ArapSegmas_Name)) {
            return new PostQueryRenderer("ArapSegmas", "segId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Assetmas_Name)) {
            // Assetmas uses assetId and has a filtered renderer branch.
            return new PostQueryRenderer("Assetmas", "assetId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shiftmas_Description)) {
            // From Shiftmas to Matintype the branches display description instead of name.
            // Shiftmas, Crewmas, Equipmentmas, Resourcemas, Optmas and Routemas also have filtered
            // branches, but Fgrtype, Matouttype and Matintype do not.
            return new PostQueryRenderer("Shiftmas", "shiftId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crewmas_Description)) {
            return new PostQueryRenderer("Crewmas", "crewId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Equipmentmas_Description)) {
            return new PostQueryRenderer("Equipmentmas", "equipmentId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Resourcemas_Description)) {
            return new PostQueryRenderer("Resourcemas", "resourceId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Optmas_Description)) {
            return new PostQueryRenderer("Optmas", "optId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Routemas_Description)) {
            return new PostQueryRenderer("Routemas", "routeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Fgrtype_Description)) {
            return new PostQueryRenderer("Fgrtype", "fgrtypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Matouttype_Description)) {
            return new PostQueryRenderer("Matouttype", "matouttypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Matintype_Description)) {
            return new PostQueryRenderer("Matintype", "matintypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whmove_Name)) {
            // Whmove uses whmoveId and has no filtered branch.
            return new PostQueryRenderer("Whmove", "whmoveId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Bommas_Name)) {
            return new PostQueryRenderer("Bommas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Leasemas_Description)) {
            // Leasemas shows description and is also in the filtered chain with the same leaseId
            // key.
            return new PostQueryRenderer("Leasemas", "leaseId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stktakeplan_Name)) {
            // Stktakeplan is keyed by takeId, a word from the middle of the table name, and has a
            // filtered branch.
            return new PostQueryRenderer("Stktakeplan", "takeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipEducation_Name)) {
            // The Vip profile lookups drop the Vip prefix in their keys: VipEducation uses
            // educationId, VipIncome uses incomeId, and the same holds for marriage, profession,
            // occupation and source.
            return new PostQueryRenderer("VipEducation", "educationId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipIncome_Name)) {
            return new PostQueryRenderer("VipIncome", "incomeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipMarriage_Name)) {
            return new PostQueryRenderer("VipMarriage", "marriageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipProfession_Name)) {
            return new PostQueryRenderer("VipProfession", "professionId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipOccupation_Name)) {
            return new PostQueryRenderer("VipOccupation", "occupationId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSource_Name)) {
            return new PostQueryRenderer("VipSource", "sourceId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas1_Name)) {
            // VipSelfmas1 to VipSelfmas8 use self1Id to self8Id, shortening selfmas to self in the
            // key.
            return new PostQueryRenderer("VipSelfmas1", "self1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas2_Name)) {
            return new PostQueryRenderer("VipSelfmas2", "self2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas3_Name)) {
            return new PostQueryRenderer("VipSelfmas3", "self3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas4_Name)) {
            return new PostQueryRenderer("VipSelfmas4", "self4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas5_Name)) {
            return new PostQueryRenderer("VipSelfmas5", "self5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas6_Name)) {
            return new PostQueryRenderer("VipSelfmas6", "self6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas7_Name)) {
            return new PostQueryRenderer("VipSelfmas7", "self7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas8_Name)) {
            return new PostQueryRenderer("VipSelfmas8", "self8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qcprocess_Name)) {
            // Qcprocess and Qcfault drop the Qc prefix, giving processId and faultId, but Qc
            // itself is keyed by qcId.
            return new PostQueryRenderer("Qcprocess", "processId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qcfault_Name)) {
            return new PostQueryRenderer("Qcfault", "faultId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qc_Name)) {
            return new PostQueryRenderer("Qc", "qcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Routeopt_Description)) {
            // Routeopt is keyed by "optNo" rather than an Id column.
            return new PostQueryRenderer("Routeopt", "optNo", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpPack_PackName)) {
            // EpPack shows packName and is keyed by packId. Its constant spells PackName after the
            // underscore to match.
            return new PostQueryRenderer("EpPack", "packId", "packName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Epbmas_Name)) {
            // Epbmas is keyed by epbId.
            return new PostQueryRenderer("Epbmas", "epbId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mallexpmas_Name)) {
            // Mallexpmas uses mallexpId, but MallcamGrp uses mallgrpId and drops the cam part of
            // its table name.
            return new PostQueryRenderer("Mallexpmas", "mallexpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.MallcamGrp_Name)) {
            return new PostQueryRenderer("MallcamGrp", "mallgrpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storetype_Name)) {
            return new PostQueryRenderer("Storetype", "storetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Pptype_Name)) {
            return new PostQueryRenderer("Pptype", "pptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Epbsms_Message)) {
            // Epbsms_Message is the only branch whose display column is message. It is keyed by
            // smsId.
            return new PostQueryRenderer("Epbsms", "smsId", "message");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Invtrntype_Name)) {
            return new PostQueryRenderer("Invtrntype", "invtrntypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat1_Name)) {
            // Storecat1 to Storecat3 keep the full table name in the key, as in storecat1Id,
            // unlike Stkcat and Shopcat, which use cat1Id.
            return new PostQueryRenderer("Storecat1", "storecat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat2_Name)) {
            return new PostQueryRenderer("Storecat2", "storecat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat3_Name)) {
            return new PostQueryRenderer("Storecat3", "storecat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosReturnMas_Name)) {
            // PosReturnMas is keyed by returnId.
            return new PostQueryRenderer("PosReturnMas", "returnId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Svtype_Name)) {
            return new PostQueryRenderer("Svtype", "svtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpSysLov_Name)) {
            // EpSysLov shows "lovName" rather than "name".
            return new PostQueryRenderer("EpSysLov", "lovId", "lovName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpWeatherCity_Name)) {
            // EpWeatherCity is keyed by "cityCode".
            return new PostQueryRenderer("EpWeatherCity", "cityCode", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmactivity_Name)) {
            // Crmactivity is also the last branch of the filtered renderer chain, where it uses
            // the same activityId key.
            return new PostQueryRenderer("Crmactivity", "activityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmsubject_Name)) {
            return new PostQueryRenderer("Crmsubject", "subjectId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUserGroup_Name)) {
            // EpUserGroup uses the camel-case key userGroupId, unlike the lower-case keys of most
            // other lookups.
            return new PostQueryRenderer("EpUserGroup", "userGroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrtype_Name)) {
            // The five Csr lookups keep their prefix in the key, as in csrtypeId and csrclaimId,
            // unlike the Crm lookups, which drop theirs.
            return new PostQueryRenderer("Csrtype", "csrtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrclaim_Name)) {
            return new PostQueryRenderer("Csrclaim", "csrclaimId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrclose_Name)) {
            return new PostQueryRenderer("Csrclose", "csrcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrrate_Name)) {
            return new PostQueryRenderer("Csrrate", "csrrateId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csractivity_Name)) {
            return new PostQueryRenderer("Csractivity", "csractivityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosDiscMas_DiscName)) {
            // PosDiscMas shows discName and is keyed by discId.
            return new PostQueryRenderer("PosDiscMas", "discId", "discName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Pointadjtype_Name)) {
            // Pointadjtype uses adjtypeId and drops the point part of the table name.
            return new PostQueryRenderer("Pointadjtype", "adjtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Assortment_Name)) {
            return new PostQueryRenderer("Assortment", "assortmentId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Leavetype_Name)) {
            return new PostQueryRenderer("Leavetype", "leavetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat1_Name)) {
            // Shopcat1 to Shopcat8 reuse cat1Id to cat8Id, the same key names as Stkcat1 to
            // Stkcat8. None of the Shopcat levels has a filtered branch.
            return new PostQueryRenderer("Shopcat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat2_Name)) {
            return new PostQueryRenderer("Shopcat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat3_Name)) {
            return new PostQueryRenderer("Shopcat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat4_Name)) {
            return new PostQueryRenderer("Shopcat4", "cat4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat5_Name)) {
            return new PostQueryRenderer("Shopcat5", "cat5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat6_Name)) {
            return new PostQueryRenderer("Shopcat6", "cat6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat7_Name)) {
            return new PostQueryRenderer("Shopcat7", "cat7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat8_Name)) {
            return new PostQueryRenderer("Shopcat8", "cat8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Costmas_Description)) {
            // Costmas shows description and is keyed by costId.
            return new PostQueryRenderer("Costmas", "costId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Claimmas_Name)) {
            return new PostQueryRenderer("Claimmas", "claimId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Jobtype_Name)) {
            return new PostQueryRenderer("Jobtype", "jobtypeId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.EpConstructor_Name)) {
            // EpConstructor drops the Ep prefix in its key, constructorId, while Invmovegrp,
            // Bulletintype and Misctype below keep their full lower-cased names before Id.
            return new PostQueryRenderer("EpConstructor", "constructorId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Invmovegrp_Name)) {
            return new PostQueryRenderer("Invmovegrp", "invmovegrpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Bulletintype_Name)) {
            return new PostQueryRenderer("Bulletintype", "bulletintypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Misctype_Name)) {
            return new PostQueryRenderer("Misctype", "misctypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.GoodsDistFormula_Name)) {
            // GoodsDistFormula uses formulaId as its key.
            return new PostQueryRenderer("GoodsDistFormula", "formulaId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wotype_Description)) {
            // Wotype_Description is the last branch, so a constant reaching the else has failed
            // every comparison above.
            return new PostQueryRenderer("Wotype", "wotypeId", "description");
        } else {
            // Returning null is how an unsupported constant is reported. Nothing is logged or
            // thrown, so the only sign of a missing branch is the null that reaches the caller.
            return null;
        }
    }

    /**
     * This method mirrors doCreatePostQueryRenderer with the same table/key/display triples, but
     * builds converters. When adding a constant, both methods need a branch, or one factory
     * returns null while the other does not.
     */
    private PostQueryConverter doCreatePostQueryConverter(SupportedPostQuery supportedPostQuery) {
        // As in the renderer method, a null argument throws NullPointerException at the first
        // equals call.
        if (supportedPostQuery.equals(SupportedPostQuery.EpCountry_Name)) {
            // The converter chain takes the same constants in the same sequence as the renderer
            // chain. When a table, key or display string changes, the matching PostQueryRenderer
            // line has to change with it, or a cell could be shown and converted against different
            // columns.
            return new PostQueryConverter("EpCountry", "countryId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpState_Name)) {
            return new PostQueryConverter("EpState", "stateId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCity_Name)) {
            return new PostQueryConverter("EpCity", "cityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpOrg_Name)) {
            return new PostQueryConverter("EpOrg", "orgId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpDept_Name)) {
            return new PostQueryConverter("EpDept", "deptId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmp_Name)) {
            return new PostQueryConverter("EpEmp", "empId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmpAll_Name)) {
            return new PostQueryConverter("EpEmpAll", "empId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCurr_Name)) {
            return new PostQueryConverter("EpCurr", "currId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCurr_Rate)) {
            // EpCurr_Rate builds a converter on the currRate column. Like the renderer, it cannot
            // be obtained through the filtered converter, which accepts only EpDept_Name.
            return new PostQueryConverter("EpCurr", "currId", "currRate");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTax_Name)) {
            return new PostQueryConverter("EpTax", "taxId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTerm_Name)) {
            return new PostQueryConverter("EpTerm", "termId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpLoc_Name)) {
            return new PostQueryConverter("EpLoc", "locId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUser_Name)) {
            return new PostQueryConverter("EpUser", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUsers_Name)) {
            return new PostQueryConverter("EpUsers", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUserAll_Name)) {
            return new PostQueryConverter("EpUserAll", "userId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpZone_Name)) {
            return new PostQueryConverter("EpZone", "zoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wftype_Name)) {
            return new PostQueryConverter("Wftype", "typeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfteam_Name)) {
            return new PostQueryConverter("Wfteam", "teamId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wffunc_Name)) {
            return new PostQueryConverter("Wffunc", "funcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wftask_Name)) {
            return new PostQueryConverter("Wftask", "taskId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfnode_Name)) {
            return new PostQueryConverter("Wfnode", "nodeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfevent_Name)) {
            return new PostQueryConverter("Wfevent", "eventId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfmas_Name)) {
            return new PostQueryConverter("Wfmas", "wfId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmindustry_Name)) {
            return new PostQueryConverter("Crmindustry", "industryId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmownership_Name)) {
            return new PostQueryConverter("Crmownership", "ownershipId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmtitle_Name)) {
            return new PostQueryConverter("Crmtitle", "titleId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadrating_Name)) {
            return new PostQueryConverter("Crmleadrating", "leadratingId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadclose_Name)) {
            return new PostQueryConverter("Crmleadclose", "leadcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadstage_Name)) {
            return new PostQueryConverter("Crmleadstage", "leadstageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmleadsource_Name)) {
            return new PostQueryConverter("Crmleadsource", "leadsourceId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmcampaign_Name)) {
            return new PostQueryConverter("Crmcampaign", "campaignId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmlead_Subject)) {
            // The Crmlead converter uses the docId key and the subject column, the same pair as
            // its renderer branch.
            return new PostQueryConverter("Crmlead", "docId", "subject");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customergroup_Name)) {
            return new PostQueryConverter("Customergroup", "customergroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customercat_Name)) {
            return new PostQueryConverter("Customercat", "customercatId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Suppliergroup_Name)) {
            return new PostQueryConverter("Suppliergroup", "suppliergroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Suppliercat_Name)) {
            return new PostQueryConverter("Suppliercat", "suppliercatId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer_Name)) {
            return new PostQueryConverter("Customer", "custId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier_Name)) {
            return new PostQueryConverter("Supplier", "suppId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmopptype_Name)) {
            return new PostQueryConverter("Crmopptype", "opptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmoppstage_Name)) {
            return new PostQueryConverter("Crmoppstage", "oppstageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmoppclose_Name)) {
            return new PostQueryConverter("Crmoppclose", "oppcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmcompetitor_Name)) {
            return new PostQueryConverter("Crmcompetitor", "competitorId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmsalesteam_Name)) {
            return new PostQueryConverter("Crmsalesteam", "salesteamId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkbrand_Name)) {
            return new PostQueryConverter("Stkbrand", "brandId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat1_Name)) {
            return new PostQueryConverter("Stkcat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat2_Name)) {
            return new PostQueryConverter("Stkcat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat3_Name)) {
            return new PostQueryConverter("Stkcat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat4_Name)) {
            return new PostQueryConverter("Stkcat4", "cat4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat5_Name)) {
            return new PostQueryConverter("Stkcat5", "cat5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat6_Name)) {
            return new PostQueryConverter("Stkcat6", "cat6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat7_Name)) {
            return new PostQueryConverter("Stkcat7", "cat7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkcat8_Name)) {
            return new PostQueryConverter("Stkcat8", "cat8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkuom_Name)) {
            return new PostQueryConverter("Stkuom", "uomId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr1_Name)) {
            return new PostQueryConverter("Stkattr1", "stkattr1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr2_Name)) {
            return new PostQueryConverter("Stkattr2", "stkattr2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr3_Name)) {
            return new PostQueryConverter("Stkattr3", "stkattr3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr4_Name)) {
            return new PostQueryConverter("Stkattr4", "stkattr4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkattr5_Name)) {
            return new PostQueryConverter("Stkattr5", "stkattr5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmassale_Name)) {
            return new PostQueryConverter("Stkmassale", "stkmassaleId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmaspur_Name)) {
            return new PostQueryConverter("Stkmaspur", "stkmaspurId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkhs_Name)) {
            return new PostQueryConverter("Stkhs", "hsId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkiqc_Name)) {
            return new PostQueryConverter("Stkiqc", "iqcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkgl_Name)) {
            return new PostQueryConverter("Stkgl", "stkglId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Glaccgroup_Name)) {
            return new PostQueryConverter("Glaccgroup", "glaccgroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Accmas_Name)) {
            // The Accmas converter uses accName as its display column, matching the renderer
            // branch. Using name here would make the two disagree.
            return new PostQueryConverter("Accmas", "accId", "accName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfnodegroup_Name)) {
            return new PostQueryConverter("Wfnodegroup", "wfnodegroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Invmove_Name)) {
            return new PostQueryConverter("Invmove", "invmoveId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpAddrtype_Name)) {
            return new PostQueryConverter("EpAddrtype", "addrId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmopp_Subject)) {
            return new PostQueryConverter("Crmopp", "docId", "subject");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpDocType_Name)) {
            return new PostQueryConverter("EpDocType", "doctypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Paytype_Name)) {
            return new PostQueryConverter("Paytype", "payId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whmas_Name)) {
            return new PostQueryConverter("Whmas", "whId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whzone_Name)) {
            // The table string Whzonemas must match the renderer branch for Whzone_Name exactly.
            return new PostQueryConverter("Whzonemas", "whzoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whbintype_Name)) {
            return new PostQueryConverter("Whbintype", "bintypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whowner_Name)) {
            return new PostQueryConverter("Whowner", "whownerId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whbinmas_Remark)) {
            return new PostQueryConverter("Whbinmas", "whbinId", "remark");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storemas_Name)) {
            return new PostQueryConverter("Storemas", "storeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Valarea_Name)) {
            return new PostQueryConverter("Valarea", "valareaId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qtyarea_Name)) {
            return new PostQueryConverter("Qtyarea", "qtyareaId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Vsltype_Name)) {
            return new PostQueryConverter("Mlvsltype", "vsltypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlowner_Name)) {
            return new PostQueryConverter("Mlowner", "mlownerId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Voutype_Name)) {
            // The Voutype converter keeps the key vouType exactly as the renderer branch spells
            // it, including the capital T.
            return new PostQueryConverter("Voutype", "vouType", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Projmas_Name)) {
            return new PostQueryConverter("Projmas", "projId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlloc_Name)) {
            return new PostQueryConverter("Mlloc", "mllocId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Vessel_Name)) {
            return new PostQueryConverter("Mlvessel", "vslId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Marking_Name)) {
            // Marking passes marking as its key column, the same as its renderer branch.
            return new PostQueryConverter("Marking", "marking", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Transport_Name)) {
            return new PostQueryConverter("Transport", "transportId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Trade_Name)) {
            return new PostQueryConverter("Trade", "tradeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Saletype_Name)) {
            return new PostQueryConverter("Saletype", "saletypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat1_Name)) {
            return new PostQueryConverter("Salescat1", "salescat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat2_Name)) {
            return new PostQueryConverter("Salescat2", "salescat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Salescat3_Name)) {
            return new PostQueryConverter("Salescat3", "salescat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Dlytype_Name)) {
            return new PostQueryConverter("Dlytype", "dlytypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Dlycode_Name)) {
            return new PostQueryConverter("Dlycode", "dlycodeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkmas_Name)) {
            return new PostQueryConverter("Stkmas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mlchg_Name)) {
            return new PostQueryConverter("Mlchg", "chgId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purtype_Name)) {
            return new PostQueryConverter("Purtype", "purtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat1_Name)) {
            return new PostQueryConverter("Purcat1", "purcat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat2_Name)) {
            return new PostQueryConverter("Purcat2", "purcat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Purcat3_Name)) {
            return new PostQueryConverter("Purcat3", "purcat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosPayMethod_Name)) {
            return new PostQueryConverter("PosPayMethod", "pmId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShopMas_ShopName)) {
            return new PostQueryConverter("PosShopMas", "shopId", "shopName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipClass_ClassName)) {
            return new PostQueryConverter("PosVipClass", "classId", "className");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcCode_McName)) {
            return new PostQueryConverter("PosMcCode", "mcId", "mcName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Notetype_Name)) {
            return new PostQueryConverter("Notetype", "notetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Bankmas_Name)) {
            return new PostQueryConverter("Bankmas", "bankId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipMas_Name)) {
            return new PostQueryConverter("PosVipMas", "vipId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.GlanaDtl_Name)) {
            // GlanaDtl is keyed by code here as in the renderer. The numbered Glana_Name_
            // constants still fall through to the final null.
            return new PostQueryConverter("GlanaDtl", "code", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Itemmas_Name)) {
            return new PostQueryConverter("Itemmas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumasall_Name)) {
            return new PostQueryConverter("Plumasall", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumaspur_Name)) {
            return new PostQueryConverter("Plumaspur", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Plumassale_Name)) {
            return new PostQueryConverter("Plumassale", "pluId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Sbookmas_Name)) {
            return new PostQueryConverter("Sbookmas", "bookId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcGrp_Name)) {
            return new PostQueryConverter("PosMcGrp", "mcgrpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.InvSegmas_Name)) {
            return new PostQueryConverter("InvSegmas", "segId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpLang_Description)) {
            // EpLang uses charset as its key and description as its display column, the same pair
            // as the renderer branch.
            return new PostQueryConverter("EpLang", "charset", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat1_Name)) {
            return new PostQueryConverter("Acccat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat2_Name)) {
            return new PostQueryConverter("Acccat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat3_Name)) {
            return new PostQueryConverter("Acccat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShoptypeMas_Name)) {
            return new PostQueryConverter("PosShoptypeMas", "shoptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShopZone_Name)) {
            return new PostQueryConverter("PosShopZone", "zoneId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Wfcheck_Name)) {
            return new PostQueryConverter("Wfcheck", "checkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosVipMas_CardNo)) {
            // The card-number converter for PosVipMas keys on vipId, the same key as the name
            // converter just above it.
            return new PostQueryConverter("PosVipMas", "vipId", "cardNo");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpackage_Name)) {
            return new PostQueryConverter("Whpackage", "whpackageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpacktype_Name)) {
            return new PostQueryConverter("Whpacktype", "whpacktypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer3pl_Name)) {
            return new PostQueryConverter("Customer3pl", "cust3plId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier3pl_Name)) {
            return new PostQueryConverter("Supplier3pl", "supp3plId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpApp_AppName)) {
            // EpApp keys on appCode and shows appName, matching the renderer.
            return new PostQueryConverter("EpApp", "appCode", "appName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stdcosttype_Name)) {
            return new PostQueryConverter("Stdcosttype", "costtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat_Name)) {
            return new PostQueryConverter("AssetCat", "catId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat1_Name)) {
            return new PostQueryConverter("AssetCat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat2_Name)) {
            return new PostQueryConverter("AssetCat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat3_Name)) {
            return new PostQueryConverter("AssetCat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetEcoCat_Name)) {
            return new PostQueryConverter("AssetEcoCat", "ecoId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetLocation_Name)) {
            return new PostQueryConverter("AssetLocation", "assetLocId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Charge3pl_Name)) {
            return new PostQueryConverter("Charge3pl", "chargeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.ArapSegmas_Name)) {
            return new PostQueryConverter("ArapSegmas", "segId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Assetmas_Name)) {
            return new PostQueryConverter("Assetmas", "assetId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shiftmas_Description)) {
            return new PostQueryConverter("Shiftmas", "shiftId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crewmas_Description)) {
            return new PostQueryConverter("Crewmas", "crewId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Equipmentmas_Description)) {
            return new PostQueryConverter("Equipmentmas", "equipmentId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Resourcemas_Description)) {
            return new PostQueryConverter("Resourcemas", "resourceId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Optmas_Description)) {
            return new PostQueryConverter("Optmas", "optId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Routemas_Description)) {
            return new PostQueryConverter("Routemas", "routeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Fgrtype_Description)) {
            return new PostQueryConverter("Fgrtype", "fgrtypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Matouttype_Description)) {
            return new PostQueryConverter("Matouttype", "matouttypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Matintype_Description)) {
            return new PostQueryConverter("Matintype", "matintypeId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whmove_Name)) {
            return new PostQueryConverter("Whmove", "whmoveId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Bommas_Name)) {
            return new PostQueryConverter("Bommas", "stkId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Leasemas_Description)) {
            return new PostQueryConverter("Leasemas", "leaseId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stktakeplan_Name)) {
            return new PostQueryConverter("Stktakeplan", "takeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipEducation_Name)) {
            return new PostQueryConverter("VipEducation", "educationId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipIncome_Name)) {
            return new PostQueryConverter("VipIncome", "incomeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipMarriage_Name)) {
            return new PostQueryConverter("VipMarriage", "marriageId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipProfession_Name)) {
            return new PostQueryConverter("VipProfession", "professionId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipOccupation_Name)) {
            return new PostQueryConverter("VipOccupation", "occupationId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSource_Name)) {
            return new PostQueryConverter("VipSource", "sourceId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas1_Name)) {
            return new PostQueryConverter("VipSelfmas1", "self1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas2_Name)) {
            return new PostQueryConverter("VipSelfmas2", "self2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas3_Name)) {
            return new PostQueryConverter("VipSelfmas3", "self3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas4_Name)) {
            return new PostQueryConverter("VipSelfmas4", "self4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas5_Name)) {
            return new PostQueryConverter("VipSelfmas5", "self5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas6_Name)) {
            return new PostQueryConverter("VipSelfmas6", "self6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas7_Name)) {
            return new PostQueryConverter("VipSelfmas7", "self7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.VipSelfmas8_Name)) {
            return new PostQueryConverter("VipSelfmas8", "self8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qcprocess_Name)) {
            return new PostQueryConverter("Qcprocess", "processId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qcfault_Name)) {
            return new PostQueryConverter("Qcfault", "faultId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qc_Name)) {
            return new PostQueryConverter("Qc", "qcId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Routeopt_Description)) {
            // Routeopt keys on optNo, matching the renderer branch.
            return new PostQueryConverter("Routeopt", "optNo", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpPack_PackName)) {
            return new PostQueryConverter("EpPack", "packId", "packName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Epbmas_Name)) {
            return new PostQueryConverter("Epbmas", "epbId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Mallexpmas_Name)) {
            return new PostQueryConverter("Mallexpmas", "mallexpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.MallcamGrp_Name)) {
            return new PostQueryConverter("MallcamGrp", "mallgrpId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storetype_Name)) {
            return new PostQueryConverter("Storetype", "storetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Pptype_Name)) {
            return new PostQueryConverter("Pptype", "pptypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Epbsms_Message)) {
            return new PostQueryConverter("Epbsms", "smsId", "message");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Invtrntype_Name)) {
            return new PostQueryConverter("Invtrntype", "invtrntypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat1_Name)) {
            return new PostQueryConverter("Storecat1", "storecat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat2_Name)) {
            return new PostQueryConverter("Storecat2", "storecat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storecat3_Name)) {
            return new PostQueryConverter("Storecat3", "storecat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosReturnMas_Name)) {
            return new PostQueryConverter("PosReturnMas", "returnId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Svtype_Name)) {
            return new PostQueryConverter("Svtype", "svtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpSysLov_Name)) {
            // EpSysLov shows lovName, matching the renderer branch.
            return new PostQueryConverter("EpSysLov", "lovId", "lovName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpWeatherCity_Name)) {
            // EpWeatherCity keys on cityCode, matching the renderer branch.
            return new PostQueryConverter("EpWeatherCity", "cityCode", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmactivity_Name)) {
            return new PostQueryConverter("Crmactivity", "activityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmsubject_Name)) {
            return new PostQueryConverter("Crmsubject", "subjectId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpUserGroup_Name)) {
            return new PostQueryConverter("EpUserGroup", "userGroupId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrtype_Name)) {
            return new PostQueryConverter("Csrtype", "csrtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrclaim_Name)) {
            return new PostQueryConverter("Csrclaim", "csrclaimId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrclose_Name)) {
            return new PostQueryConverter("Csrclose", "csrcloseId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csrrate_Name)) {
            return new PostQueryConverter("Csrrate", "csrrateId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Csractivity_Name)) {
            return new PostQueryConverter("Csractivity", "csractivityId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosDiscMas_DiscName)) {
            return new PostQueryConverter("PosDiscMas", "discId", "discName");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Pointadjtype_Name)) {
            return new PostQueryConverter("Pointadjtype", "adjtypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Assortment_Name)) {
            return new PostQueryConverter("Assortment", "assortmentId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Leavetype_Name)) {
            return new PostQueryConverter("Leavetype", "leavetypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat1_Name)) {
            return new PostQueryConverter("Shopcat1", "cat1Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat2_Name)) {
            return new PostQueryConverter("Shopcat2", "cat2Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat3_Name)) {
            return new PostQueryConverter("Shopcat3", "cat3Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat4_Name)) {
            return new PostQueryConverter("Shopcat4", "cat4Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat5_Name)) {
            return new PostQueryConverter("Shopcat5", "cat5Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat6_Name)) {
            return new PostQueryConverter("Shopcat6", "cat6Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat7_Name)) {
            return new PostQueryConverter("Shopcat7", "cat7Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shopcat8_Name)) {
            return new PostQueryConverter("Shopcat8", "cat8Id", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Costmas_Description)) {
            return new PostQueryConverter("Costmas", "costId", "description");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Claimmas_Name)) {
            return new PostQueryConverter("Claimmas", "claimId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.Jobtype_Name)) {
            return new PostQueryConverter("Jobtype", "jobtypeId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.EpConstructor_Name)) {
            return new PostQueryConverter("EpConstructor", "constructorId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.Invmovegrp_Name)) {
            return new PostQueryConverter("Invmovegrp", "invmovegrpId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.Bulletintype_Name)) {
            return new PostQueryConverter("Bulletintype", "bulletintypeId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.Misctype_Name)) {
            return new PostQueryConverter("Misctype", "misctypeId", "name");
        } else if (supportedPostQuery.equals(SupportedPostQuery.GoodsDistFormula_Name)) {
            return new PostQueryConverter("GoodsDistFormula", "formulaId", "name");
        }else if (supportedPostQuery.equals(SupportedPostQuery.Wotype_Description)) {
            // Wotype_Description ends this chain, just as it ends the renderer chain.
            return new PostQueryConverter("Wotype", "wotypeId", "description");
        } else {
            // Unsupported constants yield null here, the same as in the renderer chain, so callers
            // must check both results separately.
            return null;
        }
    }

    /**
     * Filtered renderers are available only for the constants listed below. The two arrays are
     * forwarded unchanged to PostQueryRenderer, and their handling (null arrays, mismatched
     * lengths) is decided there.
     */
    private PostQueryRenderer doCreatePostQueryRenderer(SupportedPostQuery supportedPostQuery, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues) {
        // The first match wins. A constant missing from this list returns null even though the
        // unfiltered method supports it.
        if (supportedPostQuery.equals(SupportedPostQuery.EpDept_Name)) {
            // Each filtered branch repeats its unfiltered triple and appends the two arrays as the
            // fourth and fifth constructor arguments. For example, EpEmp_Name with {"orgId"} and
            // {"01"} produces a renderer built from "EpEmp", "empId", "name", {"orgId"} and
            // {"01"}.
            return new PostQueryRenderer("EpDept", "deptId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmp_Name)) {
            return new PostQueryRenderer("EpEmp", "empId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpEmpAll_Name)) {
            return new PostQueryRenderer("EpEmpAll", "empId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTerm_Name)) {
            return new PostQueryRenderer("EpTerm", "termId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Accmas_Name)) {
            // Accmas keeps accName as its display column in this chain too. Each triple here has
            // to match the unfiltered branch for the same constant.
            return new PostQueryRenderer("Accmas", "accId", "accName", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customercat_Name)) {
            return new PostQueryRenderer("Customercat", "customercatId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Suppliercat_Name)) {
            return new PostQueryRenderer("Suppliercat", "suppliercatId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Marking_Name)) {
            // Marking is filtered with the same marking key as in the unfiltered chain.
            return new PostQueryRenderer("Marking", "marking", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Storemas_Name)) {
            return new PostQueryRenderer("Storemas", "storeId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer_Name)) {
            return new PostQueryRenderer("Customer", "custId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier_Name)) {
            return new PostQueryRenderer("Supplier", "suppId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stkgl_Name)) {
            return new PostQueryRenderer("Stkgl", "stkglId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpCurr_Name)) {
            // EpCurr_Name has a filtered branch, but EpCurr_Rate does not, so a filtered rate
            // request returns null.
            return new PostQueryRenderer("EpCurr", "currId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpTax_Name)) {
            return new PostQueryRenderer("EpTax", "taxId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosPayMethod_Name)) {
            return new PostQueryRenderer("PosPayMethod", "pmId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcCode_McName)) {
            return new PostQueryRenderer("PosMcCode", "mcId", "mcName", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.GlanaDtl_Name)) {
            // GlanaDtl accepts filters with its code key. The numbered Glana_Name_ constants
            // return null here too.
            return new PostQueryRenderer("GlanaDtl", "code", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Sbookmas_Name)) {
            return new PostQueryRenderer("Sbookmas", "bookId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosMcGrp_Name)) {
            return new PostQueryRenderer("PosMcGrp", "mcgrpId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Qtyarea_Name)) {
            return new PostQueryRenderer("Qtyarea", "qtyareaId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat1_Name)) {
            // Acccat1 to Acccat3 are all filterable, while the Stkcat, Shopcat and numbered
            // AssetCat levels are not.
            return new PostQueryRenderer("Acccat1", "cat1Id", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat2_Name)) {
            return new PostQueryRenderer("Acccat2", "cat2Id", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Acccat3_Name)) {
            return new PostQueryRenderer("Acccat3", "cat3Id", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.PosShopZone_Name)) {
            return new PostQueryRenderer("PosShopZone", "zoneId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpackage_Name)) {
            return new PostQueryRenderer("Whpackage", "whpackageId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Whpacktype_Name)) {
            return new PostQueryRenderer("Whpacktype", "whpacktypeId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Customer3pl_Name)) {
            return new PostQueryRenderer("Customer3pl", "cust3plId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Supplier3pl_Name)) {
            return new PostQueryRenderer("Supplier3pl", "supp3plId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.AssetCat_Name)) {
            // Only AssetCat is listed here, so AssetCat1 to AssetCat3 return null from the
            // filtered method.
            return new PostQueryRenderer("AssetCat", "catId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Assetmas_Name)) {
            return new PostQueryRenderer("Assetmas", "assetId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Shiftmas_Description)) {
            // The description-based lookups in this run, from Shiftmas to Routemas, keep
            // description as their display column when filtered.
            return new PostQueryRenderer("Shiftmas", "shiftId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crewmas_Description)) {
            return new PostQueryRenderer("Crewmas", "crewId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Equipmentmas_Description)) {
            return new PostQueryRenderer("Equipmentmas", "equipmentId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Resourcemas_Description)) {
            return new PostQueryRenderer("Resourcemas", "resourceId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Optmas_Description)) {
            return new PostQueryRenderer("Optmas", "optId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Routemas_Description)) {
            return new PostQueryRenderer("Routemas", "routeId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Leasemas_Description)) {
            return new PostQueryRenderer("Leasemas", "leaseId", "description", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Stktakeplan_Name)) {
            return new PostQueryRenderer("Stktakeplan", "takeId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.EpWeatherCity_Name)) {
            // EpWeatherCity keeps its cityCode key when filtered.
            return new PostQueryRenderer("EpWeatherCity", "cityCode", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else if (supportedPostQuery.equals(SupportedPostQuery.Crmactivity_Name)) {
            // Crmactivity is the last filtered branch, so any later constant falls through to
            // null.
            return new PostQueryRenderer("Crmactivity", "activityId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else {
            // Null covers every unlisted constant, including ones the unfiltered chain supports,
            // such as EpCountry_Name and Stkmas_Name.
            return null;
        }
    }

    /**
     * Only EpDept_Name has a filtered converter. Every other constant falls through to null.
     */
    private PostQueryConverter doCreatePostQueryConverter(SupportedPostQuery supportedPostQuery, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues) {
        // There is a single comparison here. Every constant other than EpDept_Name goes to the
        // else, including EpEmp_Name, which does have a filtered renderer.
        if (supportedPostQuery.equals(SupportedPostQuery.EpDept_Name)) {
            // The department converter gets the same triple as every other EpDept_Name branch,
            // with both arrays appended unchanged.
            return new PostQueryConverter("EpDept", "deptId", "name", additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        } else {
            // This null is what the deprecated public overload returns for every constant other
            // than EpDept_Name.
            return null;
        }
    }

    /**
     * The private constructor means instances come only from the static create methods. Each call
     * builds a fresh factory, which holds no state.
     */
    private PostQueryFactory() {
        // disable constructor from client use
    }

    // Demonstration: shows employee names in a table, filtered by organisation
    public static void main(String[] args) {
        // This filters employees by orgId "01". The arrays pair by index: name 0 goes with value
        // 0.
        PostQueryRenderer postQueryRenderer = PostQueryFactory.createPostQueryRenderer(PostQueryFactory.SupportedPostQuery.EpEmp_Name, new String[]{"orgId"}, new Object[]{"01"});
        // A plain JFrame holds the single-column table. No scroll pane is added, so the table
        // shows no column header row.
        JFrame frame = new JFrame();
        // These cells hold key values, and the renderer installed below is what turns each key
        // into its display text.
        final JTable table = new JTable(new String[][]{{"01"}, {"01"}}, new String[]{"column"});
        // The renderer is null for constants without a filtered branch, and installing null here
        // would leave the default renderer in place.
        table.getColumnModel().getColumn(0).setCellRenderer(postQueryRenderer);
        // The table goes straight into the content pane, whose default layout places it in the
        // centre area, filling the frame.
        frame.getContentPane().add(table);
        // The 200 by 200 preferred size is what pack uses below to size the frame.
        frame.setPreferredSize(new Dimension(200, 200));
        // Closing the window exits the JVM, which suits a standalone demonstration only.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // pack sizes the window from the preferred size set above. It runs before the window is
        // positioned, so the centring uses the final size.
        frame.pack();
        // Passing null centres the window on the screen.
        frame.setLocationRelativeTo(null);
        // Showing the frame last means it appears already sized, positioned and holding the table
        // with its renderer installed.
        frame.setVisible(true);
    }
}
