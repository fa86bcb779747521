/*
 * Models a set of lookup dictionaries returned together: Data holds ten named lists, three of
 * NameValList entries with one level of NameVal children and seven of flat NameVal pairs. Both
 * entry types are Serializable. Every toString prints null for a missing list instead of throwing,
 * so a partly filled set can still be logged. A caller reads a dictionary through its own field,
 * such as data.itSkills.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 字典集合
 */
public class GetDectionarySetResult extends BaseResult {

    @Override
    public String toString() {
        return "GetDectionarySetResult{" +
                "data=" + (data == null ? "null" : data.toString()) +
                '}';
    }

    /**
     * Declared after toString; field order does not matter in Java, and toString prints null while
     * this field is unset.
     */
    public Data data;


    /**
     * A separate NameVal from the same-named types in the other result classes, though it has the
     * same two string fields.
     */
    public static class NameVal implements Serializable {
        public String val;
        public String name;

        @Override
        public String toString() {
            return "NameVal{" +
                    "val='" + val + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Repeats val and name instead of extending NameVal, so a NameValList cannot be passed where a
     * NameVal is expected; children adds one nested level only.
     */
    public static class NameValList implements Serializable {
        public String val;
        public String name;
        /**
         * Null when an entry has no children, which is not the same as an empty list.
         */
        public List<NameVal> children;

        @Override
        public String toString() {
            return "NameValList{" +
                    "children=" + (children == null ? "null" : children.toString()) +
                    ", val='" + val + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * itSkills, skillCertificates and specialTypes carry NameValList entries with children; the
     * other seven lists are flat.
     */
    public static class Data {
        public List<NameValList> itSkills;
        public List<NameVal> schoolDutys;
        public List<NameValList> skillCertificates;
        public List<NameVal> schoolRewardRanks;
        public List<NameVal> languageAbilitys;
        public List<NameVal> schoolRewardGrades;
        public List<NameVal> projDimensions;
        public List<NameValList> specialTypes;
        public List<NameVal> jobTitleCategorys;
        public List<NameVal> infoSources;

        @Override
        public String toString() {
            // Each list is checked on its own, so one missing dictionary prints null while the
            // others still print in full.
            return "Data{" +
                    "itSkills=" + (itSkills == null ? "null" : itSkills.toString()) +
                    ", schoolDutys=" + (schoolDutys == null ? "null" : schoolDutys.toString()) +
                    ", skillCertificates=" + (skillCertificates == null ? "null" : skillCertificates.toString()) +
                    ", schoolRewardRanks=" + (schoolRewardRanks == null ? "null" : schoolRewardRanks.toString()) +
                    ", languageAbilitys=" + (languageAbilitys == null ? "null" : languageAbilitys.toString()) +
                    ", schoolRewardGrades=" + (schoolRewardGrades == null ? "null" : schoolRewardGrades.toString()) +
                    ", projDimensions=" + (projDimensions == null ? "null" : projDimensions.toString()) +
                    ", specialTypes=" + (specialTypes == null ? "null" : specialTypes.toString()) +
                    ", jobTitleCategorys=" + (jobTitleCategorys == null ? "null" : jobTitleCategorys.toString()) +
                    ", infoSources=" + (infoSources == null ? "null" : infoSources.toString()) +
                    '}';
        }
    }
}
