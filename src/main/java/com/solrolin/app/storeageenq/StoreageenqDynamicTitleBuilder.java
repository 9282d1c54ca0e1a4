/*
 * Builds the column titles for a stock-ageing enquiry from the "asat" date and "segId" criteria,
 * one quantity title and one value title per ageing bucket. buildTitles reads the segment header
 * and its ordered segment lines, then walks backwards from the as-at date, one bucket per line.
 * Each bucket's range ends where the previous one began. A 'P' segment flag measures buckets in
 * fiscal periods found through getFperiod; any other flag measures them in days. Slots up to 13
 * that get no range receive a plain label plus index.
 */
package com.solrolin.app.storeageenq;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.InvSegline;
import com.bririren.pst.entity.InvSegmas;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoreageenqDynamicTitleBuilder implements DynamicTitleBuilder {

    /**
     * Holds nothing that needs releasing, so there is nothing to do here.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns null when a criterion is missing, when no segment rows exist, or when anything
     * throws; otherwise returns keys "ageQty1".."ageQty13" and "ageVal1".."ageVal13", each mapped
     * to a label and a range.
     */
    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        try {
            CriteriaItem asatCriteriaItem = null;
            CriteriaItem segIdCriteriaItem = null;
            // Stops scanning as soon as both criteria are found; a later item with the same field
            // name would otherwise replace the earlier one.
            for (CriteriaItem criteriaItem : criteriaItems) {
                if ("asat".equals(criteriaItem.getFieldName())) {
                    asatCriteriaItem = criteriaItem;
                } else if ("segId".equals(criteriaItem.getFieldName())) {
                    segIdCriteriaItem = criteriaItem;
                }
                if (asatCriteriaItem != null && segIdCriteriaItem != null) {
                    break;
                }
            }
            String orgId = EpbSharedObjects.getOrgId();
            // Fallback start date used when no fiscal period covers a computed date; the period
            // code 200101 below is paired with it.
            Date firstDate = yyyyMMddSimpleDateFormat.parse("2001/01/01");
            // The segId value is cast to String, so this criterion must carry a String value.
            if (asatCriteriaItem != null && asatCriteriaItem.getValue() instanceof Date && segIdCriteriaItem != null && ((String) segIdCriteriaItem.getValue()).length() != 0) {
                String segId = (String) segIdCriteriaItem.getValue();
                Date asat = (Date) asatCriteriaItem.getValue();
                int maxIndex = 0;
                List<Object> invSegmases = LocalPersistence.getResultList(InvSegmas.class, "SELECT * FROM INV_SEGMAS WHERE SEG_ID = ?", new Object[] {
                    segId });
                // Segment lines come sorted by SEG, so bucket 1 is the newest range and each later
                // line reaches further back.
                List<Object> invSeglines = LocalPersistence.getResultList(InvSegline.class, "SELECT * FROM INV_SEGLINE WHERE SEG_ID = ? ORDER BY SEG ASC", new Object[]{
                    segId });
                if (invSegmases == null || invSegmases.isEmpty() || invSeglines == null || invSeglines.isEmpty()) {
                    return null;
                } else {
                    Character segFlg = ((InvSegmas) invSegmases.get(0)).getSegFlg();
                    Map<String, String> dynamicTitles = new HashMap<>();
                    String qtyLabel = bundle.getString("LABEL_QTY");
                    String valLabel = bundle.getString("LABEL_VAL");
                    // Period mode: the line's interval is added as a count of months, and ranges
                    // are shown as fyear*100+fperiod codes.
                    if (new Character('P').equals(segFlg)) {
                        Date startDate = null;
                        Integer fromPeriod = null;
                        Integer endPeriod = null;
                        int i = 0;
                        for (Object object : invSeglines) {
                            i++;
                            InvSegline invSegline = (InvSegline) object;
                            // Without an interval a bucket spans 60 months.
                            int days = invSegline.getInterval() == null ? 60 : invSegline.getInterval().intValue();
                            Calendar calendar = Calendar.getInstance();
                            // The first bucket ends at the period containing asat. For example,
                            // period 3 of fiscal year 2024 gives 202403; with interval 3, the
                            // start date moves back 2 months, so if periods are calendar months
                            // the title is "202401~202403".
                            if (fromPeriod == null && endPeriod == null) {
                                Fperiod fperiod = getFperiod(orgId, asat);
                                endPeriod = fperiod.getFyear().shortValue() * 100 + fperiod.getFperiod().shortValue();
                                startDate = fperiod.getStartDate();
                                calendar.setTime(startDate);
                                calendar.add(Calendar.MONTH, -1 * days + 1);
                                fperiod = getFperiod(orgId, calendar.getTime());
                                startDate = fperiod == null ? firstDate : fperiod.getStartDate();
                                fromPeriod = fperiod == null ? 200101 : fperiod.getFyear().shortValue() * 100 + fperiod.getFperiod().shortValue();
                            } else {
                                // Later buckets end at the period holding the day before the
                                // previous bucket's start date.
                                calendar.setTime(startDate);
                                calendar.add(Calendar.DATE, -1);
                                Fperiod fperiod = getFperiod(orgId, calendar.getTime());
                                if (fperiod == null) {
                                    // No earlier period exists, so ageing cannot go further back;
                                    // the null is checked below.
                                    startDate = null;
                                } else {
                                    endPeriod = fperiod.getFyear().shortValue() * 100 + fperiod.getFperiod().shortValue();
                                    startDate = fperiod.getStartDate();
                                    calendar.setTime(startDate);
                                    calendar.add(Calendar.MONTH, -1 * days + 1);
                                    fperiod = getFperiod(orgId, calendar.getTime());
                                    startDate = fperiod == null ? firstDate : fperiod.getStartDate();
                                    fromPeriod = fperiod == null ? 200101 : fperiod.getFyear().shortValue() * 100 + fperiod.getFperiod().shortValue();
                                }
                            }
                            String title = fromPeriod + "~" + endPeriod;
                            dynamicTitles.put("ageQty" + i, qtyLabel + title);
                            dynamicTitles.put("ageVal" + i, valLabel + title);
                            maxIndex = i;
                            // When the chain of periods runs out, slot i and all later slots up to
                            // 13 get plain numbered labels. This overwrites the range title just
                            // stored for i, and the method returns at once.
                            if (startDate == null) {
                                if (i != 13) {
                                    for (int k = i; k <= 13; k++) {
                                        dynamicTitles.put("ageQty" + k, qtyLabel + k);
                                        dynamicTitles.put("ageVal" + k, valLabel + k);
                                    }
                                }
                                return dynamicTitles;
                            }
                        }
                    } else {
                        // Day mode: the line's interval is a day count, and ranges are shown as
                        // yyyy/MM/dd dates.
                        Date startDate = null;
                        Date endDate = null;
                        int i = 0;
                        for (Object object : invSeglines) {
                            i++;
                            InvSegline invSegline = (InvSegline) object;
                            // Without an interval a bucket spans 1800 days.
                            int days = invSegline.getInterval() == null ? 1800 : invSegline.getInterval().intValue();
                            Calendar calendar = Calendar.getInstance();
                            // Both ends are inclusive, so the span is interval minus one days.
                            // With asat 2024/03/31 and interval 30, the title is
                            // "2024/03/02~2024/03/31". A next interval of 30 then gives
                            // "2024/02/01~2024/03/01".
                            if (startDate == null && endDate == null) {
                                endDate = asat;
                                calendar.setTime(endDate);
                                calendar.add(Calendar.DATE, -1 * days + 1);
                                startDate = calendar.getTime();
                            } else {
                                calendar.setTime(startDate);
                                calendar.add(Calendar.DATE, -1);
                                endDate = calendar.getTime();
                                calendar.setTime(endDate);
                                calendar.add(Calendar.DATE, -1 * days + 1);
                                startDate = calendar.getTime();
                            }
                            String title = yyyyMMddSimpleDateFormat.format(startDate) + "~" + yyyyMMddSimpleDateFormat.format(endDate);
                            dynamicTitles.put("ageQty" + i, qtyLabel + title);
                            dynamicTitles.put("ageVal" + i, valLabel + title);
                            maxIndex = i;
                            if (startDate == null) {
                                if (i != 13) {
                                    for (int k = i; k <= 13; k++) {
                                        dynamicTitles.put("ageQty" + k, qtyLabel + k);
                                        dynamicTitles.put("ageVal" + k, valLabel + k);
                                    }
                                }
                                return dynamicTitles;
                            }
                        }
                    }
                    // Fills the unused slots after the last bucket with plain numbered labels,
                    // ending at 13.
                    if (maxIndex + 1 < 13) {
                        for (int k = maxIndex + 1; k <= 13; k++) {
                            dynamicTitles.put("ageQty" + k, qtyLabel + k);
                            dynamicTitles.put("ageVal" + k, valLabel + k);
                        }
                    }
                    return dynamicTitles;
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            LOG.error("error building titles", ex);
            return null;
        }
    }

    /**
     * Returns the first fiscal period of the organisation whose start and end dates include the
     * given date. Returns null if there is none, or if the query throws, in which case the error
     * is logged.
     */
    private Fperiod getFperiod(String orgId, Date date) {
        try {
            String currDateString = yyyyMMddSimpleDateFormat.format(date);
            // The dates are compared as 'YYYY/MM/DD' strings. Every part is zero-padded and
            // written from largest to smallest unit, so string order equals date order.
            List<Object> fperiods = LocalPersistence.getResultList(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'YYYY/MM/DD') <= ? AND TO_CHAR(END_DATE, 'YYYY/MM/DD') >= ?", new Object[]{
                orgId, currDateString, currDateString });
            if (fperiods == null || fperiods.isEmpty()) {
                return null;
            } else {
                return (Fperiod) fperiods.get(0);
            }
        } catch (Exception ex) {
            LOG.error("error getting period", ex);
            return null;
        }
    }
    /**
     * Supplies the LABEL_QTY and LABEL_VAL prefixes for every title.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeageenq", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(StoreageenqDynamicTitleBuilder.class);
    /**
     * The same static formatter parses firstDate and formats every date, both in the titles and in
     * the period lookup.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

}
