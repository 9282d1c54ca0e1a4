/*
 * Collects static factories, each returning a new SystemConstantTransformSupport built from a bean
 * property name, a table name and a column name, in that argument order. Each call creates a fresh
 * object, so callers never share a transform's state through these methods. Factories with a real
 * table come first and those passing "*" come last. Method names follow one pattern: the table in
 * camel case, an underscore, then the column in camel case, while the property is the column in
 * lower camel case. For example, POS_MC_ITEM and SUB_TYPE1 give PosMcItem_SubType1 with property
 * subType1, and _srcFlg is the lower-case exception.
 */
package com.bririren.persistence.sc;

import com.bririren.framework.TransformSupport;

/**
 * Transforms that show a stored code as its system constant name. Bean_Field() reads the constants
 * of the bean's table and the field's column; _Field() those shared by all tables (table "*").
 */
public final class SystemConstantMarks {

    /**
     * Property accType is column ACC_TYPE with the underscore dropped and the next word
     * capitalised; nine other tables below reuse this same property and column.
     */
    public static TransformSupport Accmas_AccType() {
        return new SystemConstantTransformSupport("accType", "ACCMAS", "ACC_TYPE");
    }

    /**
     * Shares table ACCMAS with Accmas_AccType, so only the property and column tell the two
     * transforms apart; column DRCR_FLG gives drcrFlg.
     */
    public static TransformSupport Accmas_DrcrFlg() {
        return new SystemConstantTransformSupport("drcrFlg", "ACCMAS", "DRCR_FLG");
    }

    /**
     * Reads the same property statusFlg as _StatusFlg, but passes the concrete table APINVMAS
     * where that one passes "*".
     */
    public static TransformSupport Apinvmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "APINVMAS", "STATUS_FLG");
    }

    /**
     * Column SRC_CODE is bound again to table ENQWHOUT in Enqwhout_SrcCode; the two calls return
     * independent objects.
     */
    public static TransformSupport Ardtl_SrcCode() {
        return new SystemConstantTransformSupport("srcCode", "ARDTL", "SRC_CODE");
    }

    /**
     * Built exactly like Apinvmas_StatusFlg apart from the table argument ARINVMAS.
     */
    public static TransformSupport Arinvmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ARINVMAS", "STATUS_FLG");
    }

    /**
     * Column DEL_TYPE gives property delType; ASSETDELMAS also has the statusFlg factory that
     * follows.
     */
    public static TransformSupport Assetdelmas_DelType() {
        return new SystemConstantTransformSupport("delType", "ASSETDELMAS", "DEL_TYPE");
    }

    /**
     * Second ASSETDELMAS factory, reading statusFlg rather than delType.
     */
    public static TransformSupport Assetdelmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETDELMAS", "STATUS_FLG");
    }

    /**
     * ASSETDEPMAS has only this statusFlg factory.
     */
    public static TransformSupport Assetdepmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETDEPMAS", "STATUS_FLG");
    }

    /**
     * ASSETMAS has two factories, this one and Assetmas_UsageCat.
     */
    public static TransformSupport Assetmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETMAS", "STATUS_FLG");
    }

    /**
     * USAGE_CAT is bound to no table other than ASSETMAS here; its property is usageCat.
     */
    public static TransformSupport Assetmas_UsageCat() {
        return new SystemConstantTransformSupport("usageCat", "ASSETMAS", "USAGE_CAT");
    }

    public static TransformSupport Assetregmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETREGMAS", "STATUS_FLG");
    }

    /**
     * Table ASSETRELOCMAS has no underscore, so the prefix Assetrelocmas keeps a single capital.
     */
    public static TransformSupport Assetrelocmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETRELOCMAS", "STATUS_FLG");
    }

    public static TransformSupport Assetvalmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ASSETVALMAS", "STATUS_FLG");
    }

    /**
     * BANKRECMAS and BANKREVMAS below are different tables, and each gets its own statusFlg
     * factory.
     */
    public static TransformSupport Bankrecmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "BANKRECMAS", "STATUS_FLG");
    }

    /**
     * Same accType and ACC_TYPE pair as Accmas_AccType, applied to table BANKREVMAS.
     */
    public static TransformSupport Bankrevmas_AccType() {
        return new SystemConstantTransformSupport("accType", "BANKREVMAS", "ACC_TYPE");
    }

    public static TransformSupport Bankrevmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "BANKREVMAS", "STATUS_FLG");
    }

    /**
     * Table BIDIST_VIEW becomes the prefix BidistView: the underscore is dropped and VIEW is
     * capitalised; column KIT_FLG gives kitFlg.
     */
    public static TransformSupport BidistView_KitFlg() {
        return new SystemConstantTransformSupport("kitFlg", "BIDIST_VIEW", "KIT_FLG");
    }

    /**
     * Property rptType comes from RPT_TYPE; the same pair is also bound to BOMCOMP, CAGE_ITEM,
     * INVLEDGER, STOREAGEENQ, STOREASAT, STOREVALIO, TB, TBA and WORPTCHK.
     */
    public static TransformSupport Biinv_RptType() {
        return new SystemConstantTransformSupport("rptType", "BIINV", "RPT_TYPE");
    }

    /**
     * Digits stay inside their word, so table BILL3PLMAS gives the prefix Bill3plmas.
     */
    public static TransformSupport Bill3plmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "BILL3PLMAS", "STATUS_FLG");
    }

    /**
     * Both names split at underscores: BIPOS_VIEW gives BiposView and SHOP_MAS_TYPE gives
     * shopMasType.
     */
    public static TransformSupport BiposView_ShopMasType() {
        return new SystemConstantTransformSupport("shopMasType", "BIPOS_VIEW", "SHOP_MAS_TYPE");
    }

    /**
     * Column TRANS_TYPE gives transType; BIPOSMAS shares it with GLDTL, POSAUDIT, POSLINE and
     * POSMAS.
     */
    public static TransformSupport Biposmas_TransType() {
        return new SystemConstantTransformSupport("transType", "BIPOSMAS", "TRANS_TYPE");
    }

    /**
     * A one-word column gives a one-word property, so TYPE becomes type; several tables below
     * reuse it.
     */
    public static TransformSupport Biqtyb_Type() {
        return new SystemConstantTransformSupport("type", "BIQTYB", "TYPE");
    }

    public static TransformSupport Bomcomp_RptType() {
        return new SystemConstantTransformSupport("rptType", "BOMCOMP", "RPT_TYPE");
    }

    /**
     * BOMMAS and BOMMAT below are distinct tables with one factory each.
     */
    public static TransformSupport Bommas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "BOMMAS", "STATUS_FLG");
    }

    /**
     * Column LINE_TYPE gives lineType, a pair that many tables below reuse.
     */
    public static TransformSupport Bommat_LineType() {
        return new SystemConstantTransformSupport("lineType", "BOMMAT", "LINE_TYPE");
    }

    /**
     * Table CAGE_ITEM gives the prefix CageItem, and column EMP_TYPE gives empType.
     */
    public static TransformSupport CageItem_EmpType() {
        return new SystemConstantTransformSupport("empType", "CAGE_ITEM", "EMP_TYPE");
    }

    /**
     * Second CAGE_ITEM factory, reading rptType instead of empType.
     */
    public static TransformSupport CageItem_RptType() {
        return new SystemConstantTransformSupport("rptType", "CAGE_ITEM", "RPT_TYPE");
    }

    /**
     * CARDACTMAS, CARDNEWMAS and CARDREPMAS each have only a statusFlg factory, all built the same
     * way.
     */
    public static TransformSupport Cardactmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CARDACTMAS", "STATUS_FLG");
    }

    public static TransformSupport Cardnewmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CARDNEWMAS", "STATUS_FLG");
    }

    public static TransformSupport Cardrepmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CARDREPMAS", "STATUS_FLG");
    }

    /**
     * Column CF_TYPE gives cfType; CFSETUP has no other factory here.
     */
    public static TransformSupport Cfsetup_CfType() {
        return new SystemConstantTransformSupport("cfType", "CFSETUP", "CF_TYPE");
    }

    /**
     * CINVLINE gets both a lineType and a unitWeightUom factory, a pairing repeated for many
     * tables whose names end in LINE.
     */
    public static TransformSupport Cinvline_LineType() {
        return new SystemConstantTransformSupport("lineType", "CINVLINE", "LINE_TYPE");
    }

    /**
     * Three words split at underscores, so UNIT_WEIGHT_UOM gives unitWeightUom.
     */
    public static TransformSupport Cinvline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "CINVLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Contramas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CONTRAMAS", "STATUS_FLG");
    }

    /**
     * Table CRMLEAD_CONTACT, prefix CrmleadContact, is a different table from CRMLEAD in the next
     * factory, though both read statusFlg.
     */
    public static TransformSupport CrmleadContact_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CRMLEAD_CONTACT", "STATUS_FLG");
    }

    public static TransformSupport Crmlead_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CRMLEAD", "STATUS_FLG");
    }

    /**
     * CRMMSGCONTACT has no underscore, so its prefix keeps a single capital; column
     * CONTACT_STATUS_FLG gives contactStatusFlg.
     */
    public static TransformSupport Crmmsgcontact_ContactStatusFlg() {
        return new SystemConstantTransformSupport("contactStatusFlg", "CRMMSGCONTACT", "CONTACT_STATUS_FLG");
    }

    public static TransformSupport Crmopp_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CRMOPP", "STATUS_FLG");
    }

    public static TransformSupport Crnline_LineType() {
        return new SystemConstantTransformSupport("lineType", "CRNLINE", "LINE_TYPE");
    }

    public static TransformSupport Crnline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "CRNLINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * Column CRN_TYPE gives crnType and is also bound to SCRNMAS and SCRNRMAS.
     */
    public static TransformSupport Crnmas_CrnType() {
        return new SystemConstantTransformSupport("crnType", "CRNMAS", "CRN_TYPE");
    }

    public static TransformSupport Crnmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "CRNMAS", "STATUS_FLG");
    }

    /**
     * CSRLINE gets the usual pair of lineType and unitWeightUom factories.
     */
    public static TransformSupport Csrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "CSRLINE", "LINE_TYPE");
    }

    public static TransformSupport Csrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "CSRLINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * Another accType factory; the table argument CSRMAS is all that differs from Accmas_AccType.
     */
    public static TransformSupport Csrmas_AccType() {
        return new SystemConstantTransformSupport("accType", "CSRMAS", "ACC_TYPE");
    }

    /**
     * DATAPREPARE_MAS gives the prefix DataprepareMas and has five factories; ORDER_TYPE is also
     * bound to OJOBMAS.
     */
    public static TransformSupport DataprepareMas_OrderType() {
        return new SystemConstantTransformSupport("orderType", "DATAPREPARE_MAS", "ORDER_TYPE");
    }

    /**
     * Column SCH_MODE gives schMode.
     */
    public static TransformSupport DataprepareMas_SchMode() {
        return new SystemConstantTransformSupport("schMode", "DATAPREPARE_MAS", "SCH_MODE");
    }

    /**
     * SCH_TYPE and SCH_MODE are separate columns of the same table, so each needs its own
     * transform.
     */
    public static TransformSupport DataprepareMas_SchType() {
        return new SystemConstantTransformSupport("schType", "DATAPREPARE_MAS", "SCH_TYPE");
    }

    /**
     * Column SRC_TYPE gives srcType, distinct from the SRC_CODE and SRC_FLG columns elsewhere.
     */
    public static TransformSupport DataprepareMas_SrcType() {
        return new SystemConstantTransformSupport("srcType", "DATAPREPARE_MAS", "SRC_TYPE");
    }

    public static TransformSupport DataprepareMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "DATAPREPARE_MAS", "STATUS_FLG");
    }

    /**
     * DISMANTLE has neither a MAS nor a LINE ending but is built like the other statusFlg
     * factories.
     */
    public static TransformSupport Dismantle_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "DISMANTLE", "STATUS_FLG");
    }

    public static TransformSupport Doline_LineType() {
        return new SystemConstantTransformSupport("lineType", "DOLINE", "LINE_TYPE");
    }

    public static TransformSupport Doline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "DOLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Domas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "DOMAS", "STATUS_FLG");
    }

    /**
     * DPLINE and DPMAS mirror DOLINE and DOMAS: two factories on the line table and a single
     * statusFlg one on the other.
     */
    public static TransformSupport Dpline_LineType() {
        return new SystemConstantTransformSupport("lineType", "DPLINE", "LINE_TYPE");
    }

    public static TransformSupport Dpline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "DPLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Dpmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "DPMAS", "STATUS_FLG");
    }

    /**
     * ENQDOC has a lineType and a statusFlg factory but no unitWeightUom one.
     */
    public static TransformSupport Enqdoc_LineType() {
        return new SystemConstantTransformSupport("lineType", "ENQDOC", "LINE_TYPE");
    }

    public static TransformSupport Enqdoc_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "ENQDOC", "STATUS_FLG");
    }

    /**
     * Column OUTSTANDING gives property outstanding; seven tables whose names start with ENQ share
     * this pair.
     */
    public static TransformSupport Enqinvinr_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQINVINR", "OUTSTANDING");
    }

    public static TransformSupport Enqinvoutr_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQINVOUTR", "OUTSTANDING");
    }

    public static TransformSupport Enqpo_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQPO", "OUTSTANDING");
    }

    public static TransformSupport Enqrfq_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQRFQ", "OUTSTANDING");
    }

    public static TransformSupport Enqsqc_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQSQC", "OUTSTANDING");
    }

    public static TransformSupport Enqss_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQSS", "OUTSTANDING");
    }

    public static TransformSupport Enqwgr_Outstanding() {
        return new SystemConstantTransformSupport("outstanding", "ENQWGR", "OUTSTANDING");
    }

    /**
     * Column SRC_APP_CODE gives srcAppCode; ENQWHOUT also has the SRC_CODE factory that follows.
     */
    public static TransformSupport Enqwhout_SrcAppCode() {
        return new SystemConstantTransformSupport("srcAppCode", "ENQWHOUT", "SRC_APP_CODE");
    }

    /**
     * Same SRC_CODE column as Ardtl_SrcCode, bound to ENQWHOUT.
     */
    public static TransformSupport Enqwhout_SrcCode() {
        return new SystemConstantTransformSupport("srcCode", "ENQWHOUT", "SRC_CODE");
    }

    /**
     * QTYCOMPARE has no underscore, so the property stays all lower case as qtycompare; ENQWOMAT
     * and STKTAKELOCK reuse it.
     */
    public static TransformSupport Enqwofg_Qtycompare() {
        return new SystemConstantTransformSupport("qtycompare", "ENQWOFG", "QTYCOMPARE");
    }

    public static TransformSupport Enqwomat_Qtycompare() {
        return new SystemConstantTransformSupport("qtycompare", "ENQWOMAT", "QTYCOMPARE");
    }

    /**
     * The column has no underscores, so the whole name becomes a single lower-case property word.
     */
    public static TransformSupport Enqwoopt_Finishqtygreaterthanplanqty() {
        return new SystemConstantTransformSupport("finishqtygreaterthanplanqty", "ENQWOOPT", "FINISHQTYGREATERTHANPLANQTY");
    }

    /**
     * The prefix EpDept corresponds to table EP_DEPT by the usual underscore rule.
     */
    public static TransformSupport EpDept_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "EP_DEPT", "STATUS_FLG");
    }

    /**
     * Column ACTION_TYPE gives actionType and is bound only to EP_DOCTRACE here.
     */
    public static TransformSupport EpDoctrace_ActionType() {
        return new SystemConstantTransformSupport("actionType", "EP_DOCTRACE", "ACTION_TYPE");
    }

    /**
     * TAX_TYPE is also bound to TAXDTL in Taxdtl_TaxType.
     */
    public static TransformSupport EpTax_TaxType() {
        return new SystemConstantTransformSupport("taxType", "EP_TAX", "TAX_TYPE");
    }

    /**
     * FGRLINE has FGR_TYPE and LINE_TYPE factories but no UNIT_WEIGHT_UOM one.
     */
    public static TransformSupport Fgrline_FgrType() {
        return new SystemConstantTransformSupport("fgrType", "FGRLINE", "FGR_TYPE");
    }

    public static TransformSupport Fgrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "FGRLINE", "LINE_TYPE");
    }

    public static TransformSupport Fgrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "FGRMAS", "STATUS_FLG");
    }

    /**
     * FOMAS has only a statusFlg factory.
     */
    public static TransformSupport Fomas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "FOMAS", "STATUS_FLG");
    }

    /**
     * Same transType pair as Biposmas_TransType, on table GLDTL.
     */
    public static TransformSupport Gldtl_TransType() {
        return new SystemConstantTransformSupport("transType", "GLDTL", "TRANS_TYPE");
    }

    public static TransformSupport Grline_LineType() {
        return new SystemConstantTransformSupport("lineType", "GRLINE", "LINE_TYPE");
    }

    public static TransformSupport Grline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "GRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Grmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "GRMAS", "STATUS_FLG");
    }

    /**
     * FILETYPE has no underscore, so the property filetype is lower case and the method suffix
     * capitalises only its first letter.
     */
    public static TransformSupport Iafmas_Filetype() {
        return new SystemConstantTransformSupport("filetype", "IAFMAS", "FILETYPE");
    }

    /**
     * INR3PLLINE gets only a lineType factory, whereas OUT3PLLINE also gets unitWeightUom.
     */
    public static TransformSupport Inr3plline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INR3PLLINE", "LINE_TYPE");
    }

    /**
     * Table INV_STORE_ATTR splits into three capitalised words in the prefix InvStoreAttr.
     */
    public static TransformSupport InvStoreAttr_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INV_STORE_ATTR", "STATUS_FLG");
    }

    /**
     * INVINLINE and INVINRLINE below are different tables, each with lineType and unitWeightUom
     * factories.
     */
    public static TransformSupport Invinline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INVINLINE", "LINE_TYPE");
    }

    public static TransformSupport Invinline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "INVINLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Invinmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVINMAS", "STATUS_FLG");
    }

    public static TransformSupport Invinrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INVINRLINE", "LINE_TYPE");
    }

    public static TransformSupport Invinrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "INVINRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Invinrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVINRMAS", "STATUS_FLG");
    }

    /**
     * INVLEDGER has only a rptType factory.
     */
    public static TransformSupport Invledger_RptType() {
        return new SystemConstantTransformSupport("rptType", "INVLEDGER", "RPT_TYPE");
    }

    public static TransformSupport Invline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INVLINE", "LINE_TYPE");
    }

    public static TransformSupport Invline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "INVLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Invmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVMAS", "STATUS_FLG");
    }

    public static TransformSupport Invoutline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INVOUTLINE", "LINE_TYPE");
    }

    public static TransformSupport Invoutline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "INVOUTLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Invoutmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVOUTMAS", "STATUS_FLG");
    }

    public static TransformSupport Invoutrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "INVOUTRLINE", "LINE_TYPE");
    }

    public static TransformSupport Invoutrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "INVOUTRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Invoutrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVOUTRMAS", "STATUS_FLG");
    }

    /**
     * INVPOSTMAS has only a statusFlg factory.
     */
    public static TransformSupport Invpostmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVPOSTMAS", "STATUS_FLG");
    }

    /**
     * Same one-word property type as Biqtyb_Type, on table INVREFMAS.
     */
    public static TransformSupport Invrefmas_Type() {
        return new SystemConstantTransformSupport("type", "INVREFMAS", "TYPE");
    }

    public static TransformSupport Invtakemas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVTAKEMAS", "STATUS_FLG");
    }

    /**
     * INVTRNIMAS and INVTRNTMAS differ by one letter and are separate tables with their own
     * factories.
     */
    public static TransformSupport Invtrnimas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVTRNIMAS", "STATUS_FLG");
    }

    public static TransformSupport Invtrntmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "INVTRNTMAS", "STATUS_FLG");
    }

    /**
     * JOBINLINE and JOBOUTLINE each get the lineType and unitWeightUom pair, and JOBMAS between
     * them gets statusFlg.
     */
    public static TransformSupport Jobinline_LineType() {
        return new SystemConstantTransformSupport("lineType", "JOBINLINE", "LINE_TYPE");
    }

    public static TransformSupport Jobinline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "JOBINLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Jobmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "JOBMAS", "STATUS_FLG");
    }

    public static TransformSupport Joboutline_LineType() {
        return new SystemConstantTransformSupport("lineType", "JOBOUTLINE", "LINE_TYPE");
    }

    public static TransformSupport Joboutline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "JOBOUTLINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * KITMAS has three factories: KIT_PRICE_FLG, KIT_QTY_FLG and LINE_TYPE, giving kitPriceFlg,
     * kitQtyFlg and lineType.
     */
    public static TransformSupport Kitmas_KitPriceFlg() {
        return new SystemConstantTransformSupport("kitPriceFlg", "KITMAS", "KIT_PRICE_FLG");
    }

    public static TransformSupport Kitmas_KitQtyFlg() {
        return new SystemConstantTransformSupport("kitQtyFlg", "KITMAS", "KIT_QTY_FLG");
    }

    /**
     * LINE_TYPE is bound here to KITMAS, a table whose name does not end in LINE.
     */
    public static TransformSupport Kitmas_LineType() {
        return new SystemConstantTransformSupport("lineType", "KITMAS", "LINE_TYPE");
    }

    /**
     * MATIBLINE, MATILINE and MATIRBLINE each get only a lineType factory, with no unitWeightUom
     * one.
     */
    public static TransformSupport Matibline_LineType() {
        return new SystemConstantTransformSupport("lineType", "MATIBLINE", "LINE_TYPE");
    }

    public static TransformSupport Matibmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MATIBMAS", "STATUS_FLG");
    }

    public static TransformSupport Matiline_LineType() {
        return new SystemConstantTransformSupport("lineType", "MATILINE", "LINE_TYPE");
    }

    public static TransformSupport Matimas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MATIMAS", "STATUS_FLG");
    }

    public static TransformSupport Matirbline_LineType() {
        return new SystemConstantTransformSupport("lineType", "MATIRBLINE", "LINE_TYPE");
    }

    public static TransformSupport Matirbmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MATIRBMAS", "STATUS_FLG");
    }

    /**
     * MLBILLMAS, MLDMAS and MLMAS are separate tables; the first two have only statusFlg.
     */
    public static TransformSupport Mlbillmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MLBILLMAS", "STATUS_FLG");
    }

    public static TransformSupport Mldmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MLDMAS", "STATUS_FLG");
    }

    /**
     * Column ARR_COL_FLG gives arrColFlg; it is the only MLMAS factory.
     */
    public static TransformSupport Mlmas_ArrColFlg() {
        return new SystemConstantTransformSupport("arrColFlg", "MLMAS", "ARR_COL_FLG");
    }

    /**
     * MLSCH has three factories: BOAT_TYPE, STATUS_FLG and TRANSPORT_TYPE.
     */
    public static TransformSupport Mlsch_BoatType() {
        return new SystemConstantTransformSupport("boatType", "MLSCH", "BOAT_TYPE");
    }

    public static TransformSupport Mlsch_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MLSCH", "STATUS_FLG");
    }

    public static TransformSupport Mlsch_TransportType() {
        return new SystemConstantTransformSupport("transportType", "MLSCH", "TRANSPORT_TYPE");
    }

    /**
     * STK_TYPE is also bound to WIPCOST in Wipcost_StkType.
     */
    public static TransformSupport Mrpmas_StkType() {
        return new SystemConstantTransformSupport("stkType", "MRPMAS", "STK_TYPE");
    }

    public static TransformSupport Mthclosemas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "MTHCLOSEMAS", "STATUS_FLG");
    }

    /**
     * Column DR_ACC_TYPE gives drAccType; NPOUTMAS has four factories, matched by four on NRINMAS
     * where CR_ACC_TYPE takes this place.
     */
    public static TransformSupport Npoutmas_DrAccType() {
        return new SystemConstantTransformSupport("drAccType", "NPOUTMAS", "DR_ACC_TYPE");
    }

    /**
     * PAY_MODE gives payMode and is bound to both NPOUTMAS and NRINMAS.
     */
    public static TransformSupport Npoutmas_PayMode() {
        return new SystemConstantTransformSupport("payMode", "NPOUTMAS", "PAY_MODE");
    }

    public static TransformSupport Npoutmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "NPOUTMAS", "STATUS_FLG");
    }

    public static TransformSupport Npoutmas_Type() {
        return new SystemConstantTransformSupport("type", "NPOUTMAS", "TYPE");
    }

    /**
     * Counterpart of Npoutmas_DrAccType: CR_ACC_TYPE gives crAccType.
     */
    public static TransformSupport Nrinmas_CrAccType() {
        return new SystemConstantTransformSupport("crAccType", "NRINMAS", "CR_ACC_TYPE");
    }

    public static TransformSupport Nrinmas_PayMode() {
        return new SystemConstantTransformSupport("payMode", "NRINMAS", "PAY_MODE");
    }

    public static TransformSupport Nrinmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "NRINMAS", "STATUS_FLG");
    }

    public static TransformSupport Nrinmas_Type() {
        return new SystemConstantTransformSupport("type", "NRINMAS", "TYPE");
    }

    /**
     * NRINOTHER reads accType, not the crAccType used by NRINMAS.
     */
    public static TransformSupport Nrinother_AccType() {
        return new SystemConstantTransformSupport("accType", "NRINOTHER", "ACC_TYPE");
    }

    /**
     * OJOBMAS has sixteen factories, one per column, starting here.
     */
    public static TransformSupport Ojobmas_BoxType() {
        return new SystemConstantTransformSupport("boxType", "OJOBMAS", "BOX_TYPE");
    }

    /**
     * Column DOMINANT_EYE gives dominantEye.
     */
    public static TransformSupport Ojobmas_DominantEye() {
        return new SystemConstantTransformSupport("dominantEye", "OJOBMAS", "DOMINANT_EYE");
    }

    public static TransformSupport Ojobmas_FrameMaterial() {
        return new SystemConstantTransformSupport("frameMaterial", "OJOBMAS", "FRAME_MATERIAL");
    }

    public static TransformSupport Ojobmas_FrameShape() {
        return new SystemConstantTransformSupport("frameShape", "OJOBMAS", "FRAME_SHAPE");
    }

    /**
     * FRAME_STATUS and LENS_STATUS are separate status columns on OJOBMAS, besides OJOB_STATUS.
     */
    public static TransformSupport Ojobmas_FrameStatus() {
        return new SystemConstantTransformSupport("frameStatus", "OJOBMAS", "FRAME_STATUS");
    }

    public static TransformSupport Ojobmas_FrameType() {
        return new SystemConstantTransformSupport("frameType", "OJOBMAS", "FRAME_TYPE");
    }

    /**
     * The digit stays attached to its word, so LEFT_PRISM1_DIR gives leftPrism1Dir.
     */
    public static TransformSupport Ojobmas_LeftPrism1Dir() {
        return new SystemConstantTransformSupport("leftPrism1Dir", "OJOBMAS", "LEFT_PRISM1_DIR");
    }

    public static TransformSupport Ojobmas_LeftPrism2Dir() {
        return new SystemConstantTransformSupport("leftPrism2Dir", "OJOBMAS", "LEFT_PRISM2_DIR");
    }

    /**
     * LEFT_SHIFT_DIRECTION gives leftShiftDirection; RIGHT_SHIFT_DIRECTION mirrors it below.
     */
    public static TransformSupport Ojobmas_LeftShiftDirection() {
        return new SystemConstantTransformSupport("leftShiftDirection", "OJOBMAS", "LEFT_SHIFT_DIRECTION");
    }

    public static TransformSupport Ojobmas_LensStatus() {
        return new SystemConstantTransformSupport("lensStatus", "OJOBMAS", "LENS_STATUS");
    }

    public static TransformSupport Ojobmas_LensType() {
        return new SystemConstantTransformSupport("lensType", "OJOBMAS", "LENS_TYPE");
    }

    /**
     * Column OJOB_STATUS gives ojobStatus; the first word stays lower case even though it repeats
     * the table stem.
     */
    public static TransformSupport Ojobmas_OjobStatus() {
        return new SystemConstantTransformSupport("ojobStatus", "OJOBMAS", "OJOB_STATUS");
    }

    /**
     * Same ORDER_TYPE column as DataprepareMas_OrderType, on table OJOBMAS.
     */
    public static TransformSupport Ojobmas_OrderType() {
        return new SystemConstantTransformSupport("orderType", "OJOBMAS", "ORDER_TYPE");
    }

    /**
     * Mirrors Ojobmas_LeftPrism1Dir for the RIGHT_ columns.
     */
    public static TransformSupport Ojobmas_RightPrism1Dir() {
        return new SystemConstantTransformSupport("rightPrism1Dir", "OJOBMAS", "RIGHT_PRISM1_DIR");
    }

    public static TransformSupport Ojobmas_RightPrism2Dir() {
        return new SystemConstantTransformSupport("rightPrism2Dir", "OJOBMAS", "RIGHT_PRISM2_DIR");
    }

    public static TransformSupport Ojobmas_RightShiftDirection() {
        return new SystemConstantTransformSupport("rightShiftDirection", "OJOBMAS", "RIGHT_SHIFT_DIRECTION");
    }

    /**
     * OPT_TYPE gives optType and is also bound to ROUTEOPT and WOOPT.
     */
    public static TransformSupport Optmas_OptType() {
        return new SystemConstantTransformSupport("optType", "OPTMAS", "OPT_TYPE");
    }

    public static TransformSupport Out3plline_LineType() {
        return new SystemConstantTransformSupport("lineType", "OUT3PLLINE", "LINE_TYPE");
    }

    public static TransformSupport Out3plline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "OUT3PLLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Out3plmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "OUT3PLMAS", "STATUS_FLG");
    }

    /**
     * Table PB3PL_MAS gives Pb3plMas: the digit stays inside the first word and MAS is capitalised
     * after the underscore; PB_PRIORITY is also bound to PURPB_MAS and SALEPB_MAS.
     */
    public static TransformSupport Pb3plMas_PbPriority() {
        return new SystemConstantTransformSupport("pbPriority", "PB3PL_MAS", "PB_PRIORITY");
    }

    public static TransformSupport Pb3plMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PB3PL_MAS", "STATUS_FLG");
    }

    public static TransformSupport Poline_LineType() {
        return new SystemConstantTransformSupport("lineType", "POLINE", "LINE_TYPE");
    }

    public static TransformSupport Poline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "POLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Pomas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "POMAS", "STATUS_FLG");
    }

    /**
     * The four words of POS_CAM_PRICE_SIMULATOR give the prefix PosCamPriceSimulator, and
     * SIMULATOR_TYPE gives simulatorType.
     */
    public static TransformSupport PosCamPriceSimulator_SimulatorType() {
        return new SystemConstantTransformSupport("simulatorType", "POS_CAM_PRICE_SIMULATOR", "SIMULATOR_TYPE");
    }

    /**
     * POS_MC_ITEM has three factories: SUB_TYPE, SUB_TYPE1 and TOTAL_TYPE.
     */
    public static TransformSupport PosMcItem_SubType() {
        return new SystemConstantTransformSupport("subType", "POS_MC_ITEM", "SUB_TYPE");
    }

    /**
     * SUB_TYPE1 differs from SUB_TYPE only by the trailing digit, which carries over to subType1.
     */
    public static TransformSupport PosMcItem_SubType1() {
        return new SystemConstantTransformSupport("subType1", "POS_MC_ITEM", "SUB_TYPE1");
    }

    public static TransformSupport PosMcItem_TotalType() {
        return new SystemConstantTransformSupport("totalType", "POS_MC_ITEM", "TOTAL_TYPE");
    }

    /**
     * POS_MC_MAS is a different table from POS_MC_ITEM above and has only statusFlg.
     */
    public static TransformSupport PosMcMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "POS_MC_MAS", "STATUS_FLG");
    }

    /**
     * Property type again, bound to table POS_SHOP_MAS.
     */
    public static TransformSupport PosShopMas_Type() {
        return new SystemConstantTransformSupport("type", "POS_SHOP_MAS", "TYPE");
    }

    /**
     * ZONE_ID gives zoneId; POS_STKTAKE_LOG has no other factory.
     */
    public static TransformSupport PosStktakeLog_ZoneId() {
        return new SystemConstantTransformSupport("zoneId", "POS_STKTAKE_LOG", "ZONE_ID");
    }

    /**
     * GENDER gives gender; POS_VIP_MAS has no other factory.
     */
    public static TransformSupport PosVipMas_Gender() {
        return new SystemConstantTransformSupport("gender", "POS_VIP_MAS", "GENDER");
    }

    /**
     * DISC_TYPE gives discType and is also bound to POSLINE.
     */
    public static TransformSupport Posaudit_DiscType() {
        return new SystemConstantTransformSupport("discType", "POSAUDIT", "DISC_TYPE");
    }

    public static TransformSupport Posaudit_LineType() {
        return new SystemConstantTransformSupport("lineType", "POSAUDIT", "LINE_TYPE");
    }

    public static TransformSupport Posaudit_TransType() {
        return new SystemConstantTransformSupport("transType", "POSAUDIT", "TRANS_TYPE");
    }

    /**
     * POSAUDIT has four factories: DISC_TYPE, LINE_TYPE, TRANS_TYPE and TYPE.
     */
    public static TransformSupport Posaudit_Type() {
        return new SystemConstantTransformSupport("type", "POSAUDIT", "TYPE");
    }

    public static TransformSupport Posline_DiscType() {
        return new SystemConstantTransformSupport("discType", "POSLINE", "DISC_TYPE");
    }

    public static TransformSupport Posline_LineType() {
        return new SystemConstantTransformSupport("lineType", "POSLINE", "LINE_TYPE");
    }

    /**
     * TRANS_FLG and TRANS_TYPE are separate columns, so POSLINE gets two transforms, reading
     * transFlg and transType.
     */
    public static TransformSupport Posline_TransFlg() {
        return new SystemConstantTransformSupport("transFlg", "POSLINE", "TRANS_FLG");
    }

    public static TransformSupport Posline_TransType() {
        return new SystemConstantTransformSupport("transType", "POSLINE", "TRANS_TYPE");
    }

    /**
     * POSMAS has statusFlg and transType factories.
     */
    public static TransformSupport Posmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "POSMAS", "STATUS_FLG");
    }

    public static TransformSupport Posmas_TransType() {
        return new SystemConstantTransformSupport("transType", "POSMAS", "TRANS_TYPE");
    }

    /**
     * PP_TYPE gives ppType and is also bound to PPNEWMAS and PPTOPUPMAS.
     */
    public static TransformSupport Ppcard_PpType() {
        return new SystemConstantTransformSupport("ppType", "PPCARD", "PP_TYPE");
    }

    public static TransformSupport Ppcard_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PPCARD", "STATUS_FLG");
    }

    public static TransformSupport Ppnewmas_PpType() {
        return new SystemConstantTransformSupport("ppType", "PPNEWMAS", "PP_TYPE");
    }

    public static TransformSupport Ppnewmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PPNEWMAS", "STATUS_FLG");
    }

    /**
     * PPREPMAS has only statusFlg, while PPNEWMAS and PPTOPUPMAS also read ppType.
     */
    public static TransformSupport Pprepmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PPREPMAS", "STATUS_FLG");
    }

    public static TransformSupport Pptopupmas_PpType() {
        return new SystemConstantTransformSupport("ppType", "PPTOPUPMAS", "PP_TYPE");
    }

    public static TransformSupport Pptopupmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PPTOPUPMAS", "STATUS_FLG");
    }

    public static TransformSupport Prcost_Type() {
        return new SystemConstantTransformSupport("type", "PRCOST", "TYPE");
    }

    /**
     * Table PRECOST_MAS gives the prefix PrecostMas.
     */
    public static TransformSupport PrecostMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PRECOST_MAS", "STATUS_FLG");
    }

    /**
     * PRLINE has HANDLE_TYPE, LINE_TYPE and UNIT_WEIGHT_UOM factories; HANDLE_TYPE gives
     * handleType.
     */
    public static TransformSupport Prline_HandleType() {
        return new SystemConstantTransformSupport("handleType", "PRLINE", "HANDLE_TYPE");
    }

    public static TransformSupport Prline_LineType() {
        return new SystemConstantTransformSupport("lineType", "PRLINE", "LINE_TYPE");
    }

    public static TransformSupport Prline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "PRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Prmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PRMAS", "STATUS_FLG");
    }

    /**
     * PURLOG_VIEW has five status columns, each with its own prefixed property such as
     * grStatusFlg; none of them reads plain statusFlg.
     */
    public static TransformSupport PurlogView_GrStatusFlg() {
        return new SystemConstantTransformSupport("grStatusFlg", "PURLOG_VIEW", "GR_STATUS_FLG");
    }

    public static TransformSupport PurlogView_PoStatusFlg() {
        return new SystemConstantTransformSupport("poStatusFlg", "PURLOG_VIEW", "PO_STATUS_FLG");
    }

    public static TransformSupport PurlogView_RnsStatusFlg() {
        return new SystemConstantTransformSupport("rnsStatusFlg", "PURLOG_VIEW", "RNS_STATUS_FLG");
    }

    /**
     * SINV_STATUS_FLG gives sinvStatusFlg.
     */
    public static TransformSupport PurlogView_SinvStatusFlg() {
        return new SystemConstantTransformSupport("sinvStatusFlg", "PURLOG_VIEW", "SINV_STATUS_FLG");
    }

    public static TransformSupport PurlogView_SsStatusFlg() {
        return new SystemConstantTransformSupport("ssStatusFlg", "PURLOG_VIEW", "SS_STATUS_FLG");
    }

    /**
     * STK_FLG gives stkFlg and is also bound to SALEPB_ITEM.
     */
    public static TransformSupport PurpbItem_StkFlg() {
        return new SystemConstantTransformSupport("stkFlg", "PURPB_ITEM", "STK_FLG");
    }

    public static TransformSupport PurpbMas_PbPriority() {
        return new SystemConstantTransformSupport("pbPriority", "PURPB_MAS", "PB_PRIORITY");
    }

    public static TransformSupport PurpbMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "PURPB_MAS", "STATUS_FLG");
    }

    /**
     * QC_STATUS and STATUS_FLG are separate QCMAS columns with separate factories.
     */
    public static TransformSupport Qcmas_QcStatus() {
        return new SystemConstantTransformSupport("qcStatus", "QCMAS", "QC_STATUS");
    }

    public static TransformSupport Qcmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "QCMAS", "STATUS_FLG");
    }

    public static TransformSupport Quotline_LineType() {
        return new SystemConstantTransformSupport("lineType", "QUOTLINE", "LINE_TYPE");
    }

    public static TransformSupport Quotline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "QUOTLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Quotmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "QUOTMAS", "STATUS_FLG");
    }

    public static TransformSupport Rfqline_LineType() {
        return new SystemConstantTransformSupport("lineType", "RFQLINE", "LINE_TYPE");
    }

    public static TransformSupport Rfqline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "RFQLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Rfqmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "RFQMAS", "STATUS_FLG");
    }

    /**
     * RNCRLINE and RNSRLINE below are different tables with the same two factories each.
     */
    public static TransformSupport Rncrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "RNCRLINE", "LINE_TYPE");
    }

    public static TransformSupport Rncrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "RNCRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Rncrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "RNCRMAS", "STATUS_FLG");
    }

    public static TransformSupport Rnsrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "RNSRLINE", "LINE_TYPE");
    }

    public static TransformSupport Rnsrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "RNSRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Rnsrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "RNSRMAS", "STATUS_FLG");
    }

    /**
     * ROUTEOPT has four factories: OPT_TIME_FLG, OPT_TYPE, OPT_UOM and SETUP_UOM.
     */
    public static TransformSupport Routeopt_OptTimeFlg() {
        return new SystemConstantTransformSupport("optTimeFlg", "ROUTEOPT", "OPT_TIME_FLG");
    }

    public static TransformSupport Routeopt_OptType() {
        return new SystemConstantTransformSupport("optType", "ROUTEOPT", "OPT_TYPE");
    }

    public static TransformSupport Routeopt_OptUom() {
        return new SystemConstantTransformSupport("optUom", "ROUTEOPT", "OPT_UOM");
    }

    /**
     * SETUP_UOM gives setupUom.
     */
    public static TransformSupport Routeopt_SetupUom() {
        return new SystemConstantTransformSupport("setupUom", "ROUTEOPT", "SETUP_UOM");
    }

    /**
     * SALELOG_VIEW has four prefixed status columns in the manner of PURLOG_VIEW; none of them
     * reads plain statusFlg.
     */
    public static TransformSupport SalelogView_DoStatusFlg() {
        return new SystemConstantTransformSupport("doStatusFlg", "SALELOG_VIEW", "DO_STATUS_FLG");
    }

    public static TransformSupport SalelogView_DpStatusFlg() {
        return new SystemConstantTransformSupport("dpStatusFlg", "SALELOG_VIEW", "DP_STATUS_FLG");
    }

    public static TransformSupport SalelogView_InvStatusFlg() {
        return new SystemConstantTransformSupport("invStatusFlg", "SALELOG_VIEW", "INV_STATUS_FLG");
    }

    public static TransformSupport SalelogView_RncStatusFlg() {
        return new SystemConstantTransformSupport("rncStatusFlg", "SALELOG_VIEW", "RNC_STATUS_FLG");
    }

    /**
     * SALEPASTYEARSUM has no underscore, so the prefix keeps a single capital.
     */
    public static TransformSupport Salepastyearsum_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SALEPASTYEARSUM", "STATUS_FLG");
    }

    /**
     * Same stkFlg pair as PurpbItem_StkFlg, on SALEPB_ITEM.
     */
    public static TransformSupport SalepbItem_StkFlg() {
        return new SystemConstantTransformSupport("stkFlg", "SALEPB_ITEM", "STK_FLG");
    }

    public static TransformSupport SalepbMas_PbPriority() {
        return new SystemConstantTransformSupport("pbPriority", "SALEPB_MAS", "PB_PRIORITY");
    }

    public static TransformSupport SalepbMas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SALEPB_MAS", "STATUS_FLG");
    }

    public static TransformSupport Salesmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SALESMAS", "STATUS_FLG");
    }

    /**
     * SAMAS has two status columns, DELIVERY_STATUS and PAYMENT_STATUS, neither ending in FLG.
     */
    public static TransformSupport Samas_DeliveryStatus() {
        return new SystemConstantTransformSupport("deliveryStatus", "SAMAS", "DELIVERY_STATUS");
    }

    public static TransformSupport Samas_PaymentStatus() {
        return new SystemConstantTransformSupport("paymentStatus", "SAMAS", "PAYMENT_STATUS");
    }

    /**
     * SAMPLEILINE, SAMPLERLINE and SAMPLETLINE are three tables, and only SAMPLERLINE has no
     * unitWeightUom factory.
     */
    public static TransformSupport Sampleiline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SAMPLEILINE", "LINE_TYPE");
    }

    public static TransformSupport Sampleiline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SAMPLEILINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * SAMPLEIMAS, SAMPLERMAS and SAMPLETMAS each read accType and statusFlg.
     */
    public static TransformSupport Sampleimas_AccType() {
        return new SystemConstantTransformSupport("accType", "SAMPLEIMAS", "ACC_TYPE");
    }

    public static TransformSupport Sampleimas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SAMPLEIMAS", "STATUS_FLG");
    }

    public static TransformSupport Samplerline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SAMPLERLINE", "LINE_TYPE");
    }

    public static TransformSupport Samplermas_AccType() {
        return new SystemConstantTransformSupport("accType", "SAMPLERMAS", "ACC_TYPE");
    }

    public static TransformSupport Samplermas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SAMPLERMAS", "STATUS_FLG");
    }

    public static TransformSupport Sampletline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SAMPLETLINE", "LINE_TYPE");
    }

    public static TransformSupport Sampletline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SAMPLETLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Sampletmas_AccType() {
        return new SystemConstantTransformSupport("accType", "SAMPLETMAS", "ACC_TYPE");
    }

    public static TransformSupport Sampletmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SAMPLETMAS", "STATUS_FLG");
    }

    /**
     * SBOOKINGMAS has only statusFlg.
     */
    public static TransformSupport Sbookingmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SBOOKINGMAS", "STATUS_FLG");
    }

    /**
     * SCRNMAS and SCRNRMAS each have crnType and statusFlg, like CRNMAS.
     */
    public static TransformSupport Scrnmas_CrnType() {
        return new SystemConstantTransformSupport("crnType", "SCRNMAS", "CRN_TYPE");
    }

    public static TransformSupport Scrnmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SCRNMAS", "STATUS_FLG");
    }

    public static TransformSupport Scrnrline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SCRNRLINE", "LINE_TYPE");
    }

    public static TransformSupport Scrnrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SCRNRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Scrnrmas_CrnType() {
        return new SystemConstantTransformSupport("crnType", "SCRNRMAS", "CRN_TYPE");
    }

    public static TransformSupport Scrnrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SCRNRMAS", "STATUS_FLG");
    }

    public static TransformSupport Sdrnline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SDRNLINE", "LINE_TYPE");
    }

    public static TransformSupport Sdrnline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SDRNLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Sdrnmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SDRNMAS", "STATUS_FLG");
    }

    public static TransformSupport Sinvline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SINVLINE", "LINE_TYPE");
    }

    public static TransformSupport Sinvline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SINVLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Sinvmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SINVMAS", "STATUS_FLG");
    }

    /**
     * SOCHGLINE gets lineType and unitWeightUom, and SOCHGMAS gets only statusFlg.
     */
    public static TransformSupport Sochgline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SOCHGLINE", "LINE_TYPE");
    }

    public static TransformSupport Sochgline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SOCHGLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Sochgmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SOCHGMAS", "STATUS_FLG");
    }

    public static TransformSupport Soline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SOLINE", "LINE_TYPE");
    }

    public static TransformSupport Soline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SOLINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * Table SOMAS_PAYMENT gives SomasPayment; it is not SOMASPAYMENT, written Somaspayment below,
     * and the capital P marks where the underscore was.
     */
    public static TransformSupport SomasPayment_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SOMAS_PAYMENT", "STATUS_FLG");
    }

    public static TransformSupport Somas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SOMAS", "STATUS_FLG");
    }

    /**
     * SOMASPAYMENT reads LINE_STATUS_FLG and PAY_STATUS_FLG but has no plain statusFlg factory.
     */
    public static TransformSupport Somaspayment_LineStatusFlg() {
        return new SystemConstantTransformSupport("lineStatusFlg", "SOMASPAYMENT", "LINE_STATUS_FLG");
    }

    public static TransformSupport Somaspayment_PayStatusFlg() {
        return new SystemConstantTransformSupport("payStatusFlg", "SOMASPAYMENT", "PAY_STATUS_FLG");
    }

    public static TransformSupport Spline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SPLINE", "LINE_TYPE");
    }

    public static TransformSupport Spline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SPLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Spmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SPMAS", "STATUS_FLG");
    }

    public static TransformSupport Sqcline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SQCLINE", "LINE_TYPE");
    }

    public static TransformSupport Sqcline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SQCLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Sqcmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SQCMAS", "STATUS_FLG");
    }

    public static TransformSupport Ssline_LineType() {
        return new SystemConstantTransformSupport("lineType", "SSLINE", "LINE_TYPE");
    }

    public static TransformSupport Ssline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "SSLINE", "UNIT_WEIGHT_UOM");
    }

    /**
     * CONTAINER_SIZE gives containerSize; SSMAS also has statusFlg.
     */
    public static TransformSupport Ssmas_ContainerSize() {
        return new SystemConstantTransformSupport("containerSize", "SSMAS", "CONTAINER_SIZE");
    }

    public static TransformSupport Ssmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SSMAS", "STATUS_FLG");
    }

    /**
     * STATMAS has four factories over CR_ACC_TYPE2, CR_ACC_TYPE3, DR_ACC_TYPE2 and DR_ACC_TYPE3;
     * the trailing digit stays on the last word, as in crAccType2.
     */
    public static TransformSupport Statmas_CrAccType2() {
        return new SystemConstantTransformSupport("crAccType2", "STATMAS", "CR_ACC_TYPE2");
    }

    public static TransformSupport Statmas_CrAccType3() {
        return new SystemConstantTransformSupport("crAccType3", "STATMAS", "CR_ACC_TYPE3");
    }

    public static TransformSupport Statmas_DrAccType2() {
        return new SystemConstantTransformSupport("drAccType2", "STATMAS", "DR_ACC_TYPE2");
    }

    public static TransformSupport Statmas_DrAccType3() {
        return new SystemConstantTransformSupport("drAccType3", "STATMAS", "DR_ACC_TYPE3");
    }

    /**
     * STKMAS has seven factories, one per column: ABC_TYPE, COST_TYPE, LINE_TYPE, SOURCE,
     * STATUS_FLG, TYPE and UNIT_WEIGHT_UOM.
     */
    public static TransformSupport Stkmas_AbcType() {
        return new SystemConstantTransformSupport("abcType", "STKMAS", "ABC_TYPE");
    }

    public static TransformSupport Stkmas_CostType() {
        return new SystemConstantTransformSupport("costType", "STKMAS", "COST_TYPE");
    }

    public static TransformSupport Stkmas_LineType() {
        return new SystemConstantTransformSupport("lineType", "STKMAS", "LINE_TYPE");
    }

    /**
     * SOURCE gives source.
     */
    public static TransformSupport Stkmas_Source() {
        return new SystemConstantTransformSupport("source", "STKMAS", "SOURCE");
    }

    public static TransformSupport Stkmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "STKMAS", "STATUS_FLG");
    }

    public static TransformSupport Stkmas_Type() {
        return new SystemConstantTransformSupport("type", "STKMAS", "TYPE");
    }

    public static TransformSupport Stkmas_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "STKMAS", "UNIT_WEIGHT_UOM");
    }

    /**
     * Table STKQTY_PICK is separate from STKQTY in the next factory, though both read type.
     */
    public static TransformSupport StkqtyPick_Type() {
        return new SystemConstantTransformSupport("type", "STKQTY_PICK", "TYPE");
    }

    public static TransformSupport Stkqty_Type() {
        return new SystemConstantTransformSupport("type", "STKQTY", "TYPE");
    }

    /**
     * Same qtycompare pair as Enqwofg_Qtycompare, on STKTAKELOCK.
     */
    public static TransformSupport Stktakelock_Qtycompare() {
        return new SystemConstantTransformSupport("qtycompare", "STKTAKELOCK", "QTYCOMPARE");
    }

    public static TransformSupport Stktakeplan_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "STKTAKEPLAN", "STATUS_FLG");
    }

    /**
     * ATTR_FLG gives attrFlg; STOREAGEENQ also has rptType.
     */
    public static TransformSupport Storeageenq_AttrFlg() {
        return new SystemConstantTransformSupport("attrFlg", "STOREAGEENQ", "ATTR_FLG");
    }

    public static TransformSupport Storeageenq_RptType() {
        return new SystemConstantTransformSupport("rptType", "STOREAGEENQ", "RPT_TYPE");
    }

    public static TransformSupport Storeasat_RptType() {
        return new SystemConstantTransformSupport("rptType", "STOREASAT", "RPT_TYPE");
    }

    public static TransformSupport Storemas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "STOREMAS", "STATUS_FLG");
    }

    /**
     * STORE_TYPE gives storeType; STOREMAS also has statusFlg.
     */
    public static TransformSupport Storemas_StoreType() {
        return new SystemConstantTransformSupport("storeType", "STOREMAS", "STORE_TYPE");
    }

    public static TransformSupport Storevalio_RptType() {
        return new SystemConstantTransformSupport("rptType", "STOREVALIO", "RPT_TYPE");
    }

    /**
     * STOREVALIO has rptType and type factories.
     */
    public static TransformSupport Storevalio_Type() {
        return new SystemConstantTransformSupport("type", "STOREVALIO", "TYPE");
    }

    /**
     * SUPPLIER has only statusFlg.
     */
    public static TransformSupport Supplier_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SUPPLIER", "STATUS_FLG");
    }

    /**
     * CS_FLG gives csFlg; SVMAS also has statusFlg.
     */
    public static TransformSupport Svmas_CsFlg() {
        return new SystemConstantTransformSupport("csFlg", "SVMAS", "CS_FLG");
    }

    public static TransformSupport Svmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "SVMAS", "STATUS_FLG");
    }

    /**
     * TAX_SIGN gives taxSign; TAXDTL also has taxType.
     */
    public static TransformSupport Taxdtl_TaxSign() {
        return new SystemConstantTransformSupport("taxSign", "TAXDTL", "TAX_SIGN");
    }

    public static TransformSupport Taxdtl_TaxType() {
        return new SystemConstantTransformSupport("taxType", "TAXDTL", "TAX_TYPE");
    }

    /**
     * TB and TBA in the next factory are separate tables, each with only rptType.
     */
    public static TransformSupport Tb_RptType() {
        return new SystemConstantTransformSupport("rptType", "TB", "RPT_TYPE");
    }

    public static TransformSupport Tba_RptType() {
        return new SystemConstantTransformSupport("rptType", "TBA", "RPT_TYPE");
    }

    /**
     * TEMP_ACCCLOSE_CHECK gives the prefix TempAcccloseCheck and has two factories, for CAT and
     * TYPE.
     */
    public static TransformSupport TempAcccloseCheck_Cat() {
        return new SystemConstantTransformSupport("cat", "TEMP_ACCCLOSE_CHECK", "CAT");
    }

    public static TransformSupport TempAcccloseCheck_Type() {
        return new SystemConstantTransformSupport("type", "TEMP_ACCCLOSE_CHECK", "TYPE");
    }

    public static TransformSupport Trucknotemas_AccType() {
        return new SystemConstantTransformSupport("accType", "TRUCKNOTEMAS", "ACC_TYPE");
    }

    /**
     * TRUCK_STATUS gives truckStatus; TRUCKNOTEMAS also reads accType.
     */
    public static TransformSupport Trucknotemas_TruckStatus() {
        return new SystemConstantTransformSupport("truckStatus", "TRUCKNOTEMAS", "TRUCK_STATUS");
    }

    /**
     * VOULINE and VOUTAX read accType, while VOUMAS between them reads statusFlg.
     */
    public static TransformSupport Vouline_AccType() {
        return new SystemConstantTransformSupport("accType", "VOULINE", "ACC_TYPE");
    }

    public static TransformSupport Voumas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "VOUMAS", "STATUS_FLG");
    }

    public static TransformSupport Voutax_AccType() {
        return new SystemConstantTransformSupport("accType", "VOUTAX", "ACC_TYPE");
    }

    /**
     * WFD_NODE and WFD_TASK each get the same three factories: COMPLETE_FLG, LEAD_TIME_UOM and
     * STATUS_FLG.
     */
    public static TransformSupport WfdNode_CompleteFlg() {
        return new SystemConstantTransformSupport("completeFlg", "WFD_NODE", "COMPLETE_FLG");
    }

    /**
     * LEAD_TIME_UOM gives leadTimeUom.
     */
    public static TransformSupport WfdNode_LeadTimeUom() {
        return new SystemConstantTransformSupport("leadTimeUom", "WFD_NODE", "LEAD_TIME_UOM");
    }

    public static TransformSupport WfdNode_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WFD_NODE", "STATUS_FLG");
    }

    public static TransformSupport WfdTask_CompleteFlg() {
        return new SystemConstantTransformSupport("completeFlg", "WFD_TASK", "COMPLETE_FLG");
    }

    public static TransformSupport WfdTask_LeadTimeUom() {
        return new SystemConstantTransformSupport("leadTimeUom", "WFD_TASK", "LEAD_TIME_UOM");
    }

    public static TransformSupport WfdTask_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WFD_TASK", "STATUS_FLG");
    }

    /**
     * WFMAS has LEAD_TIME_UOM and STATUS_FLG factories but no COMPLETE_FLG one.
     */
    public static TransformSupport Wfmas_LeadTimeUom() {
        return new SystemConstantTransformSupport("leadTimeUom", "WFMAS", "LEAD_TIME_UOM");
    }

    public static TransformSupport Wfmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WFMAS", "STATUS_FLG");
    }

    /**
     * WGRLINE gets only unitWeightUom with no lineType factory, as do WPOLINE and WRNSLINE.
     */
    public static TransformSupport Wgrline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "WGRLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Wgrmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WGRMAS", "STATUS_FLG");
    }

    public static TransformSupport Whbintrnmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WHBINTRNMAS", "STATUS_FLG");
    }

    /**
     * MOVE_FLG gives moveFlg; WHPOSTLINE also has statusFlg.
     */
    public static TransformSupport Whpostline_MoveFlg() {
        return new SystemConstantTransformSupport("moveFlg", "WHPOSTLINE", "MOVE_FLG");
    }

    public static TransformSupport Whpostline_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WHPOSTLINE", "STATUS_FLG");
    }

    /**
     * Same STK_TYPE column as Mrpmas_StkType, on WIPCOST.
     */
    public static TransformSupport Wipcost_StkType() {
        return new SystemConstantTransformSupport("stkType", "WIPCOST", "STK_TYPE");
    }

    /**
     * WOCHG has only lineType.
     */
    public static TransformSupport Wochg_LineType() {
        return new SystemConstantTransformSupport("lineType", "WOCHG", "LINE_TYPE");
    }

    public static TransformSupport Womas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WOMAS", "STATUS_FLG");
    }

    /**
     * WOMAS has STATUS_FLG, SUB_STATUS and WO_TYPE factories; SUB_STATUS gives subStatus.
     */
    public static TransformSupport Womas_SubStatus() {
        return new SystemConstantTransformSupport("subStatus", "WOMAS", "SUB_STATUS");
    }

    public static TransformSupport Womas_WoType() {
        return new SystemConstantTransformSupport("woType", "WOMAS", "WO_TYPE");
    }

    public static TransformSupport Womat_LineType() {
        return new SystemConstantTransformSupport("lineType", "WOMAT", "LINE_TYPE");
    }

    /**
     * Same optType pair as Optmas_OptType, on WOOPT.
     */
    public static TransformSupport Woopt_OptType() {
        return new SystemConstantTransformSupport("optType", "WOOPT", "OPT_TYPE");
    }

    public static TransformSupport Worptchk_RptType() {
        return new SystemConstantTransformSupport("rptType", "WORPTCHK", "RPT_TYPE");
    }

    public static TransformSupport Wpoline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "WPOLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Wpomas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WPOMAS", "STATUS_FLG");
    }

    public static TransformSupport Wrnsline_UnitWeightUom() {
        return new SystemConstantTransformSupport("unitWeightUom", "WRNSLINE", "UNIT_WEIGHT_UOM");
    }

    public static TransformSupport Wrnsmas_StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "WRNSMAS", "STATUS_FLG");
    }

    /**
     * From here on the table argument is "*"; with no table prefix, the method name is an
     * underscore followed by the column in camel case.
     */
    public static TransformSupport _AltFlg() {
        return new SystemConstantTransformSupport("altFlg", "*", "ALT_FLG");
    }

    public static TransformSupport _AutoFlg() {
        return new SystemConstantTransformSupport("autoFlg", "*", "AUTO_FLG");
    }

    /**
     * B2B_FLG keeps its digit in the first word, giving b2bFlg.
     */
    public static TransformSupport _B2bFlg() {
        return new SystemConstantTransformSupport("b2bFlg", "*", "B2B_FLG");
    }

    public static TransformSupport _BlockFlg() {
        return new SystemConstantTransformSupport("blockFlg", "*", "BLOCK_FLG");
    }

    /**
     * BONDED has no underscore, so the property is bonded.
     */
    public static TransformSupport _Bonded() {
        return new SystemConstantTransformSupport("bonded", "*", "BONDED");
    }

    public static TransformSupport _BudgetFlg() {
        return new SystemConstantTransformSupport("budgetFlg", "*", "BUDGET_FLG");
    }

    public static TransformSupport _BulkFlg() {
        return new SystemConstantTransformSupport("bulkFlg", "*", "BULK_FLG");
    }

    public static TransformSupport _CancelFlg() {
        return new SystemConstantTransformSupport("cancelFlg", "*", "CANCEL_FLG");
    }

    /**
     * CASH_CARRY_FLG and CASHCARRY in the next factory are separate columns, giving cashCarryFlg
     * and cashcarry.
     */
    public static TransformSupport _CashCarryFlg() {
        return new SystemConstantTransformSupport("cashCarryFlg", "*", "CASH_CARRY_FLG");
    }

    public static TransformSupport _Cashcarry() {
        return new SystemConstantTransformSupport("cashcarry", "*", "CASHCARRY");
    }

    /**
     * CHECK_FLG and CHK_FLG in the next factory are separate columns with separate factories.
     */
    public static TransformSupport _CheckFlg() {
        return new SystemConstantTransformSupport("checkFlg", "*", "CHECK_FLG");
    }

    public static TransformSupport _ChkFlg() {
        return new SystemConstantTransformSupport("chkFlg", "*", "CHK_FLG");
    }

    public static TransformSupport _CommFlg() {
        return new SystemConstantTransformSupport("commFlg", "*", "COMM_FLG");
    }

    /**
     * Same completeFlg property as WfdNode_CompleteFlg and WfdTask_CompleteFlg, but with table
     * "*".
     */
    public static TransformSupport _CompleteFlg() {
        return new SystemConstantTransformSupport("completeFlg", "*", "COMPLETE_FLG");
    }

    public static TransformSupport _ComputeTotalFlg() {
        return new SystemConstantTransformSupport("computeTotalFlg", "*", "COMPUTE_TOTAL_FLG");
    }

    public static TransformSupport _ConsignmentFlg() {
        return new SystemConstantTransformSupport("consignmentFlg", "*", "CONSIGNMENT_FLG");
    }

    /**
     * CUST_SUPPLY_FRAME and CUST_SUPPLY_LENS differ only in their last word.
     */
    public static TransformSupport _CustSupplyFrame() {
        return new SystemConstantTransformSupport("custSupplyFrame", "*", "CUST_SUPPLY_FRAME");
    }

    public static TransformSupport _CustSupplyLens() {
        return new SystemConstantTransformSupport("custSupplyLens", "*", "CUST_SUPPLY_LENS");
    }

    public static TransformSupport _DaycloseFlg() {
        return new SystemConstantTransformSupport("daycloseFlg", "*", "DAYCLOSE_FLG");
    }

    public static TransformSupport _DistFlg() {
        return new SystemConstantTransformSupport("distFlg", "*", "DIST_FLG");
    }

    public static TransformSupport _EncryptFlg() {
        return new SystemConstantTransformSupport("encryptFlg", "*", "ENCRYPT_FLG");
    }

    public static TransformSupport _FixFlg() {
        return new SystemConstantTransformSupport("fixFlg", "*", "FIX_FLG");
    }

    public static TransformSupport _FollowUp() {
        return new SystemConstantTransformSupport("followUp", "*", "FOLLOW_UP");
    }

    public static TransformSupport _GenFlg() {
        return new SystemConstantTransformSupport("genFlg", "*", "GEN_FLG");
    }

    public static TransformSupport _HeadFlg() {
        return new SystemConstantTransformSupport("headFlg", "*", "HEAD_FLG");
    }

    /**
     * HH_GOODS_IN_FLG gives hhGoodsInFlg.
     */
    public static TransformSupport _HhGoodsInFlg() {
        return new SystemConstantTransformSupport("hhGoodsInFlg", "*", "HH_GOODS_IN_FLG");
    }

    public static TransformSupport _HomecurrFlg() {
        return new SystemConstantTransformSupport("homecurrFlg", "*", "HOMECURR_FLG");
    }

    public static TransformSupport _InclMthclose() {
        return new SystemConstantTransformSupport("inclMthclose", "*", "INCL_MTHCLOSE");
    }

    public static TransformSupport _LandedItem() {
        return new SystemConstantTransformSupport("landedItem", "*", "LANDED_ITEM");
    }

    public static TransformSupport _LeafFlg() {
        return new SystemConstantTransformSupport("leafFlg", "*", "LEAF_FLG");
    }

    public static TransformSupport _LocLimit() {
        return new SystemConstantTransformSupport("locLimit", "*", "LOC_LIMIT");
    }

    public static TransformSupport _MaxPromoFlg() {
        return new SystemConstantTransformSupport("maxPromoFlg", "*", "MAX_PROMO_FLG");
    }

    public static TransformSupport _NoDiscFlg() {
        return new SystemConstantTransformSupport("noDiscFlg", "*", "NO_DISC_FLG");
    }

    public static TransformSupport _OpenFlg() {
        return new SystemConstantTransformSupport("openFlg", "*", "OPEN_FLG");
    }

    public static TransformSupport _OptionFlg() {
        return new SystemConstantTransformSupport("optionFlg", "*", "OPTION_FLG");
    }

    public static TransformSupport _PayStatus() {
        return new SystemConstantTransformSupport("payStatus", "*", "PAY_STATUS");
    }

    public static TransformSupport _PermitFlg() {
        return new SystemConstantTransformSupport("permitFlg", "*", "PERMIT_FLG");
    }

    public static TransformSupport _PickFlg() {
        return new SystemConstantTransformSupport("pickFlg", "*", "PICK_FLG");
    }

    public static TransformSupport _PrintFlg() {
        return new SystemConstantTransformSupport("printFlg", "*", "PRINT_FLG");
    }

    public static TransformSupport _PtsFlg() {
        return new SystemConstantTransformSupport("ptsFlg", "*", "PTS_FLG");
    }

    public static TransformSupport _PurgeFlg() {
        return new SystemConstantTransformSupport("purgeFlg", "*", "PURGE_FLG");
    }

    public static TransformSupport _RecureFlg() {
        return new SystemConstantTransformSupport("recureFlg", "*", "RECURE_FLG");
    }

    /**
     * REF_FLG and REF_FLG1 to REF_FLG4 are five separate columns; the digit stays at the end of
     * the property, as in refFlg3.
     */
    public static TransformSupport _RefFlg() {
        return new SystemConstantTransformSupport("refFlg", "*", "REF_FLG");
    }

    public static TransformSupport _RefFlg1() {
        return new SystemConstantTransformSupport("refFlg1", "*", "REF_FLG1");
    }

    public static TransformSupport _RefFlg2() {
        return new SystemConstantTransformSupport("refFlg2", "*", "REF_FLG2");
    }

    public static TransformSupport _RefFlg3() {
        return new SystemConstantTransformSupport("refFlg3", "*", "REF_FLG3");
    }

    public static TransformSupport _RefFlg4() {
        return new SystemConstantTransformSupport("refFlg4", "*", "REF_FLG4");
    }

    public static TransformSupport _RefLeasing() {
        return new SystemConstantTransformSupport("refLeasing", "*", "REF_LEASING");
    }

    public static TransformSupport _ReturnFlg() {
        return new SystemConstantTransformSupport("returnFlg", "*", "RETURN_FLG");
    }

    public static TransformSupport _SalesFlg() {
        return new SystemConstantTransformSupport("salesFlg", "*", "SALES_FLG");
    }

    public static TransformSupport _SelectFlg() {
        return new SystemConstantTransformSupport("selectFlg", "*", "SELECT_FLG");
    }

    /**
     * Built from the same three arguments as _srcFlg at the end of the class; only the method name
     * differs.
     */
    public static TransformSupport _SrcFlg() {
        return new SystemConstantTransformSupport("srcFlg", "*", "SRC_FLG");
    }

    /**
     * Same property as the many statusFlg factories above that name a table, but with "*" as the
     * table.
     */
    public static TransformSupport _StatusFlg() {
        return new SystemConstantTransformSupport("statusFlg", "*", "STATUS_FLG");
    }

    /**
     * The digit sits inside the first word, so STKATTR1_FLG gives stkattr1Flg; four more follow,
     * up to STKATTR5_FLG.
     */
    public static TransformSupport _Stkattr1Flg() {
        return new SystemConstantTransformSupport("stkattr1Flg", "*", "STKATTR1_FLG");
    }

    public static TransformSupport _Stkattr2Flg() {
        return new SystemConstantTransformSupport("stkattr2Flg", "*", "STKATTR2_FLG");
    }

    public static TransformSupport _Stkattr3Flg() {
        return new SystemConstantTransformSupport("stkattr3Flg", "*", "STKATTR3_FLG");
    }

    public static TransformSupport _Stkattr4Flg() {
        return new SystemConstantTransformSupport("stkattr4Flg", "*", "STKATTR4_FLG");
    }

    public static TransformSupport _Stkattr5Flg() {
        return new SystemConstantTransformSupport("stkattr5Flg", "*", "STKATTR5_FLG");
    }

    public static TransformSupport _StopFlg() {
        return new SystemConstantTransformSupport("stopFlg", "*", "STOP_FLG");
    }

    public static TransformSupport _SumType() {
        return new SystemConstantTransformSupport("sumType", "*", "SUM_TYPE");
    }

    public static TransformSupport _SysFlg() {
        return new SystemConstantTransformSupport("sysFlg", "*", "SYS_FLG");
    }

    public static TransformSupport _TaxFlg() {
        return new SystemConstantTransformSupport("taxFlg", "*", "TAX_FLG");
    }

    public static TransformSupport _TaxFreeFlg() {
        return new SystemConstantTransformSupport("taxFreeFlg", "*", "TAX_FREE_FLG");
    }

    public static TransformSupport _TaxOnlyFlg() {
        return new SystemConstantTransformSupport("taxOnlyFlg", "*", "TAX_ONLY_FLG");
    }

    public static TransformSupport _TransactionFlg() {
        return new SystemConstantTransformSupport("transactionFlg", "*", "TRANSACTION_FLG");
    }

    public static TransformSupport _TrueFlg() {
        return new SystemConstantTransformSupport("trueFlg", "*", "TRUE_FLG");
    }

    /**
     * TT_COMPLET_FLG is a different column from COMPLETE_FLG and gives ttCompletFlg.
     */
    public static TransformSupport _TtCompletFlg() {
        return new SystemConstantTransformSupport("ttCompletFlg", "*", "TT_COMPLET_FLG");
    }

    public static TransformSupport _UpdateFlg() {
        return new SystemConstantTransformSupport("updateFlg", "*", "UPDATE_FLG");
    }

    /**
     * UPDATE_REF_FLG1 gives updateRefFlg1, distinct from UPDATE_FLG just above.
     */
    public static TransformSupport _UpdateRefFlg1() {
        return new SystemConstantTransformSupport("updateRefFlg1", "*", "UPDATE_REF_FLG1");
    }

    public static TransformSupport _VatFlg() {
        return new SystemConstantTransformSupport("vatFlg", "*", "VAT_FLG");
    }

    public static TransformSupport _VipBirthdayFlg() {
        return new SystemConstantTransformSupport("vipBirthdayFlg", "*", "VIP_BIRTHDAY_FLG");
    }

    public static TransformSupport _VipDiscFlg() {
        return new SystemConstantTransformSupport("vipDiscFlg", "*", "VIP_DISC_FLG");
    }

    public static TransformSupport _ZerotaxFlg() {
        return new SystemConstantTransformSupport("zerotaxFlg", "*", "ZEROTAX_FLG");
    }

    /**
     * The lower-case s breaks the capitalised suffix pattern; the arguments equal those of
     * _SrcFlg.
     */
    public static TransformSupport _srcFlg() {
        return new SystemConstantTransformSupport("srcFlg", "*", "SRC_FLG");
    }

    /**
     * The private constructor, with the final class, means no instance can be made from outside;
     * only the static factories are used.
     */
    private SystemConstantMarks() {
    }
}
