/*
 * Holds the decoded payload of an application-details request: a result wrapper whose Data field
 * has one section object per part of a résumé-style form, plus static helpers that reshape
 * name/value option trees. Every section in Data is a BaseFrom subclass, so it carries the same
 * section-level flags, and its groupDatas field is a single record, a list of records, or, for
 * XyContextSelfassess, a plain string. Many records also carry res_id, isMiss and a list of
 * XyColumnForm extension columns, either inherited from XyBaseForm or declared directly. An
 * XyColumnForm can hold a NameValList option tree, the shape that values2String, list2TreeList and
 * name2Code take as input. Apart from the static degreesMap, nothing is shared and no call order
 * is required; each toString override just concatenates field values, often with a placeholder for
 * null references.
 */
package com.calrero.xy.request.result;

import android.text.TextUtils;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseResult, so whatever fields that class declares sit beside data; the toString
 * override below does not call super, so only data appears in its text.
 */
public class FindApplyInfoResult extends BaseResult {
    /**
     * Whole payload of the response; it may be null, which toString handles with a placeholder,
     * and none of the static helpers read it.
     */
    public Data data;

    /**
     * 把逗号分隔的val转成对应的name，同样以逗号分隔
     */
    public static String values2String(List<NameValList> list, String values) {
        // Null or empty values returns "" before list is touched, so a null list is only safe in
        // that case; otherwise list and every group's children must be non-null, or a
        // NullPointerException is thrown. The loops go group by group and child by child, checking
        // every requested value against each child, so names come out in tree order, not in the
        // order of values. Example: values "c,a" over groups [[(x,a),(y,b)],[(z,c)]] gives "x,z",
        // and "a,a" gives "x,x" because each matching value appends again.
        String result;
        if (TextUtils.isEmpty(values)) {
            result = "";
        } else {
            // String.split drops trailing empty strings and does not trim, so "a,," becomes ["a"],
            // while " a" with a leading space never equals a child val of "a".
            String[] valueArray = values.split(",");
            // Accumulates each matched name followed by a comma; the trailing comma is removed
            // after the loops.
            String names = "";
            int size = list.size();
            for (int i = 0; i < size; i++) {
                NameValList group = list.get(i);
                int childCount = group.children.size();
                for (int j = 0; j < childCount; j++) {
                    XyValNameForm child = group.children.get(j);
                    for (String value : valueArray) {
                        // Calling equals on the split value means a child whose val is null simply
                        // fails to match instead of throwing; the match is exact and
                        // case-sensitive.
                        if (value.equals(child.val)) {
                            // String concatenation turns a null child.name into the text "null" in
                            // the output.
                            names = names + child.name + ",";
                        }
                    }
                }
            }
            // Removes the one trailing comma, e.g. "x,z," becomes "x,z"; when nothing matched,
            // names is still "" and is returned unchanged.
            result = names.endsWith(",") ? names.substring(0, names.length() - 1) : names;
        }
        return result;
    }

    /**
     * Copies a two-level option tree into new GetDectionarySetResult group and child objects,
     * keeping group order and child order. Only name and val are copied at each level; the String
     * references are shared, and Strings are immutable, so only the list structure is new. An
     * empty input list gives an empty result; a null list or a null children list in any group
     * throws a NullPointerException.
     */
    public static List<GetDectionarySetResult.NameValList> list2TreeList(List<NameValList> list) {
        // A fresh list, so adding or removing groups in the result leaves the caller's input list
        // untouched.
        List<GetDectionarySetResult.NameValList> treeList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NameValList group = list.get(i);
            GetDectionarySetResult.NameValList treeGroup = new GetDectionarySetResult.NameValList();
            treeGroup.name = group.name;
            treeGroup.val = group.val;
            // Every output group gets its own empty children list before copying, so a group with
            // zero input children ends up with an empty list, not null.
            treeGroup.children = new ArrayList<>();
            int childCount = group.children.size();
            for (int j = 0; j < childCount; j++) {
                XyValNameForm child = group.children.get(j);
                // One new child per input child; fields other than name and val do not exist on
                // the source type, so nothing else can be carried over.
                GetDectionarySetResult.NameVal treeChild = new GetDectionarySetResult.NameVal();
                treeChild.name = child.name;
                treeChild.val = child.val;
                treeGroup.children.add(treeChild);
            }
            treeList.add(treeGroup);
        }
        return treeList;
    }

    /**
     * Prints only data, using a placeholder string when it is null, so the text never shows fields
     * inherited from BaseResult.
     */
    @Override
    public String toString() {
        return "FindApplyInfoResult{" +
                "data=" + (data == null ? "data == null" : data.toString()) +
                '}';
    }

    // name 存入 val，val 存入 code
    public static List<XyKeyValueForm> name2Code(List<NameValList> list) {
        // Flattens only the top level of the tree; children are ignored. A null or empty list
        // returns an empty list, never null, so callers can iterate without checking.
        List<XyKeyValueForm> forms = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                NameValList item = list.get(i);
                XyKeyValueForm form = new XyKeyValueForm();
                // The fields are swapped on purpose by the rule above: an item {name: "Red", val:
                // "R"} becomes a form with code "R" and val "Red".
                form.val = item.name;
                form.code = item.val;
                forms.add(form);
            }
        }
        return forms;
    }

    /**
     * One slot per form section; any of them may be absent, and toString null-checks each one
     * before printing it.
     */
    public static class Data {
        public XyAttachmentForm xyAttachmentForm;
        public XyContextSelfassess xyContextSelfassess;
        public XyDetailForm xyDetailForm;
        public XyEduForm xyEduForms;
        public XyFamilyForm xyFamilyForms;
        public XyItSkillForm xyItSkillForm;
        public XyJobForm xyJobForm;
        public XyLanguageAbilityForm xyLanguageAbilityForms;
        public XyOtherDetailForm xyOtherDetailForm;
        public XyPracticeExpForm xyPracticeExpForms;
        public XyProjectExpForm xyProjectExpForms;
        public XySchoolActivityForm xySchoolActivityForms;
        public XySchoolDutyForm xySchoolDutyForms;
        public XySchoolRewardForm xySchoolRewardForms;
        public XySkillCerificateForm xySkillCerificateForm;
        public XyExcellentSkillForm xySkillForm;
        public XyWishForm xyWishForm;

        @Override
        public String toString() {
            // Prints the sections in a different order from their declaration, separated by blank
            // lines, and covers sixteen of the seventeen fields: xySkillForm is not part of this
            // text. Only the xyContextSelfassess value is wrapped in single quotes.
            return "Data{" +
                    "xyJobForm=" + (xyJobForm == null ? "xyJobForm == null" : xyJobForm.toString()) +
                    ",\n\n xyWishForm=" + (xyWishForm == null ? "xyWishForm == null" : xyWishForm.toString()) +
                    ",\n\n xyDetailForm=" + (xyDetailForm == null ? "xyDetailForm == null" : xyDetailForm.toString()) +
                    ",\n\n xyEduForms=" + (xyEduForms == null ? "xyEduForms == null" : xyEduForms.toString()) +
                    ",\n\n xyPracticeExpForms=" + (xyPracticeExpForms == null ? "xyPracticeExpForms == null" : xyPracticeExpForms.toString()) +
                    ",\n\n xyLanguageAbilityForms=" + (xyLanguageAbilityForms == null ? "xyLanguageAbilityForms == null" : xyLanguageAbilityForms.toString()) +
                    ",\n\n xyItSkillForm=" + (xyItSkillForm == null ? "xyItSkillForm == null" : xyItSkillForm.toString()) +
                    ",\n\n xyProjectExpForms=" + (xyProjectExpForms == null ? "xyProjectExpForms == null" : xyProjectExpForms.toString()) +
                    ",\n\n xySchoolDutyForms=" + (xySchoolDutyForms == null ? "xySchoolDutyForms == null" : xySchoolDutyForms.toString()) +
                    ",\n\n xySchoolRewardForms=" + (xySchoolRewardForms == null ? "xySchoolRewardForms == null" : xySchoolRewardForms.toString()) +
                    ",\n\n xySchoolActivityForms=" + (xySchoolActivityForms == null ? "xySchoolActivityForms == null" : xySchoolActivityForms.toString()) +
                    ",\n\n xySkillCerificateForm=" + (xySkillCerificateForm == null ? "xySkillCerificateForm == null" : xySkillCerificateForm.toString()) +
                    ",\n\n xyContextSelfassess='" + (xyContextSelfassess == null ? "xyContextSelfassess == null" : xyContextSelfassess.toString()) + '\'' +
                    ",\n\n xyFamilyForms=" + (xyFamilyForms == null ? "xyFamilyForms == null" : xyFamilyForms.toString()) +
                    ",\n\n xyOtherDetailForm=" + (xyOtherDetailForm == null ? "xyOtherDetailForm == null" : xyOtherDetailForm.toString()) +
                    ",\n\n xyAttachmentForm=" + (xyAttachmentForm == null ? "xyAttachmentForm == null" : xyAttachmentForm.toString()) +
                    '}';
        }
    }

    // 详细信息
    public static class XyDetailForm extends BaseFrom implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized instances readable as long as this value stays
         * 1L; changing it makes older serialized data fail to deserialize.
         */
        public static final long serialVersionUID = 1L;
        /**
         * Personal details are a single record, not a list, unlike the education and practice
         * sections.
         */
        public XyDetail groupDatas;

        @Override
        public String toString() {
            // Prints the inherited section flags and notRequiredColumns, but not the inherited
            // extendColumnModels.
            return "XyDetailForm{" +
                    "groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isMiss='" + isMiss + '\'' +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * Declares res_id, isMiss and columns itself rather than extending XyBaseForm, so res_id is a
     * primitive long that reads 0 when unset instead of null.
     */
    public static class XyDetail implements Serializable {
        public static final long serialVersionUID = 1L;
        public long res_id;// 简历标识
        public String isMiss;// 是否缺失
        public String xyc_name;// 名字，
        public String xyc_sex;// 性别，
        public String xyc_photo;// 个人头像
        public String xyc_birth_date;// 出生日期，
        public String xyc_dq;// 居住地点，
        public String xyc_dq_name;
        public String tel;// 手机号，
        public String email;// 邮箱地址，

        /**
         * Each XyColumnForm here can carry a NameValList option tree of the kind the static
         * helpers at the top of the class accept.
         */
        public List<XyColumnForm> columns;// 扩展字段

        @Override
        public String toString() {
            return "XyDetailForm{" +
                    "res_id=" + res_id +
                    ", isMiss=" + isMiss +
                    ", columns=" + (columns == null ? "columns == null" : columns.toString()) +
                    ", xyc_name='" + xyc_name + '\'' +
                    ", xyc_sex='" + xyc_sex + '\'' +
                    ", xyc_photo='" + xyc_photo + '\'' +
                    ", xyc_birth_date='" + xyc_birth_date + '\'' +
                    ", xyc_dq='" + xyc_dq + '\'' +
                    ", xyc_dq_name='" + xyc_dq_name + '\'' +
                    ", tel='" + tel + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }
    }

    /**
     * 教育经历
     */
    public static class XyEduForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A list of education records; a null list prints as a placeholder rather than failing.
         */
        public List<XyEdu> groupDatas;

        @Override
        public String toString() {
            return "XyEduForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * 教育经历
     */
    public static class XyEdu implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Like XyDetail, this record declares its own res_id, isMiss and columns instead of
         * inheriting them from XyBaseForm.
         */
        public long res_id;// 简历标识
        public String isMiss;// 是否缺失
        public List<XyColumnForm> columns;// 扩展字段
        public long xyedu_id;// 编码
        public String xyedu_school_code;// 学校编码
        public String xyedu_school;// 学校，
        public String start_date;// 开始时间，
        public String end_date;// 结束时间，
        public String xyedu_special;// 专业，
        /**
         * Several fields come in code/name pairs; toString prints both, and nothing in this class
         * keeps a pair consistent when one side changes.
         */
        public String xyedu_special_type_code;// 专业类型，
        public String xyedu_special_type_name;// 专业名称
        public String xyedu_special_kind_code;// 专业类别，
        public String xyedu_special_kind_name;// 专业名称
        public String xyedu_education_code;// 学历，
        public String xyedu_education_name;// 学历名称

        @Override
        public String toString() {
            return "XyEduForm{" +
                    "res_id=" + res_id +
                    ", isMiss=" + isMiss +
                    ", columns=" + (columns == null ? "null == columns" : columns.toString()) +
                    ", xyedu_id=" + xyedu_id +
                    ", xyedu_school_code='" + xyedu_school_code + '\'' +
                    ", xyedu_school='" + xyedu_school + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", xyedu_special='" + xyedu_special + '\'' +
                    ", xyedu_special_type_code='" + xyedu_special_type_code + '\'' +
                    ", xyedu_special_type_name='" + xyedu_special_type_name + '\'' +
                    ", xyedu_special_kind_code='" + xyedu_special_kind_code + '\'' +
                    ", xyedu_special_kind_name='" + xyedu_special_kind_name + '\'' +
                    ", xyedu_education_code='" + xyedu_education_code + '\'' +
                    ", xyedu_education_name='" + xyedu_education_name + '\'' +
                    '}';
        }
    }


    /**
     * 实习经历
     */
    public static class XyPractice implements Serializable {
        /**
         * Practice record with its own res_id, isMiss and columns; xypra_id is a primitive long,
         * so it reads 0 when unset.
         */
        public static final long serialVersionUID = 1L;
        public long res_id;// 简历标识
        public String isMiss;// 是否缺失
        public List<XyColumnForm> columns;// 扩展字段
        public long xypra_id;// 编码
        public String xypra_compname;// 公司名称，
        public String xypra_start;// 开始时间，
        public String xypra_end;// 结束时间，
        public String xypra_industry;// 第一行业，
        public String xypra_industry_name;
        public String xypra_dept;// 部门，
        public String xypra_title;// 实习岗位，
        /**
         * Starts as an empty string rather than null, so an unset description prints as '' in
         * toString; the other String fields print "null" when unset.
         */
        public String xypra_workdesc = "";

        @Override
        public String toString() {
            return "XyPracticeExpForm{" +
                    "res_id=" + res_id +
                    ", isMiss=" + isMiss +
                    ", columns=" + (columns == null ? "null == columns" : columns.toString()) +
                    ", xypra_id=" + xypra_id +
                    ", xypra_compname='" + xypra_compname + '\'' +
                    ", xypra_start='" + xypra_start + '\'' +
                    ", xypra_end='" + xypra_end + '\'' +
                    ", xypra_industry='" + xypra_industry + '\'' +
                    ", xypra_industry_name='" + xypra_industry_name + '\'' +
                    ", xypra_dept='" + xypra_dept + '\'' +
                    ", xypra_title='" + xypra_title + '\'' +
                    ", xypra_workdesc='" + xypra_workdesc + '\'' +
                    '}';
        }
    }

    /**
     * Wraps a list of XyPractice records together with the inherited section flags.
     */
    public static class XyPracticeExpForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        public List<XyPractice> groupDatas;

        @Override
        public String toString() {
            return "XyPracticeExpForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }


    /**
     * 语言能力
     */
    public static class XyLanguageAbility implements Serializable {
        /**
         * Each language record nests its own list of degree exams, so the data is three levels
         * deep: section, language, exam.
         */
        public static final long serialVersionUID = 1L;
        public long res_id;// 简历标识
        public String isMiss;// 是否缺失
        public List<XyColumnForm> columns;// 扩展字段
        public long xyla_id;// 语言能力编码
        public String xyla_language;// 熟悉语言
        public String xyla_language_name;// 名字
        public String xyla_listensay_ability_code;// 听说能力
        public String xyla_listensay_ability_name;// 名称
        public String xyla_readwrite_ability_code;// 读写能力
        public String xyla_readwrite_ability_name;// 读写名称
        /**
         * A null list prints as a placeholder; an empty list prints as [].
         */
        public List<XyDegreeExamForm> xyla_degreeexam;// 等级考试

        @Override
        public String toString() {
            return "XyLanguageAbilityForm{" +
                    "res_id=" + res_id +
                    ", isMiss=" + isMiss +
                    ", columns=" + (columns == null ? "null == columns" : columns.toString()) +
                    ", xyla_id=" + xyla_id +
                    ", xyla_language='" + xyla_language + '\'' +
                    ", xyla_language_name='" + xyla_language_name + '\'' +
                    ", xyla_listensay_ability_code='" + xyla_listensay_ability_code + '\'' +
                    ", xyla_listensay_ability_name='" + xyla_listensay_ability_name + '\'' +
                    ", xyla_readwrite_ability_code='" + xyla_readwrite_ability_code + '\'' +
                    ", xyla_readwrite_ability_name='" + xyla_readwrite_ability_name + '\'' +
                    ", xyla_degreeexam=" + (xyla_degreeexam == null ? "null == xyla_degreeexam" : xyla_degreeexam.toString()) +
                    '}';
        }
    }

    /**
     * Wraps the list of XyLanguageAbility records with the inherited section flags.
     */
    public static class XyLanguageAbilityForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        public List<XyLanguageAbility> groupDatas;

        @Override
        public String toString() {
            return "XyLanguageAbilityForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * 等级考试
     */
    public static class XyDegreeExamForm implements Serializable {
        /**
         * A plain leaf record with no ids or flags; degreeExamScore is kept as a String, so no
         * numeric check or conversion happens here.
         */
        public static final long serialVersionUID = 1L;
        public String degree_exam;
        public String degree_exam_name;
        public String degreeExamScore;

        @Override
        public String toString() {
            return "XyDegreeExamForm{" +
                    "degree_exam='" + degree_exam + '\'' +
                    ", degree_exam_name='" + degree_exam_name + '\'' +
                    ", degreeExamScore='" + degreeExamScore + '\'' +
                    '}';
        }
    }

    /**
     * IT技能信息
     */
    public static class XyItSkill extends XyBaseForm implements Serializable {
        /**
         * Inherits res_id, isMiss and columns from XyBaseForm, but its own toString prints only
         * the two skill lists.
         */
        public static final long serialVersionUID = 1L;
        /**
         * Both lists hold XyValNameForm name/val pairs and are printed through List.toString, so a
         * null list shows as "null" with no placeholder.
         */
        public List<XyValNameForm> xyro_it_master;// IT技能或工具与技能水平
        public List<XyValNameForm> xyro_it_conversant;// IT语言与技能水平

        @Override
        public String toString() {
            return "XyItSkillForm{" +
                    "xyro_it_master=" + xyro_it_master +
                    ", xyro_it_conversant=" + xyro_it_conversant +
                    '}';
        }
    }

    public static class XyItSkillForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A single IT-skill record holding two lists, not a list of records.
         */
        public XyItSkill groupDatas;

        @Override
        public String toString() {
            return "XyItSkillForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * 专业技能  名称- 专业程度
     */
    public static class XyExcellentSkill extends XyBaseForm implements Serializable {
        /**
         * Inherits the XyBaseForm fields; toString shows only the skill item list.
         */
        public static final long serialVersionUID = 1L;
        /**
         * Each item pairs a skill name with a degree code that is meant to be looked up in
         * XyExcellentSkillModel.degreesMap.
         */
        public List<XyExcellentSkillModel> xySkillItemForms;

        @Override
        public String toString() {
            return "XyExcellentSkill{" +
                    "xySkillItemForms=" + xySkillItemForms +
                    '}';
        }
    }

    public static class XyExcellentSkillModel implements Serializable {
        /**
         * skill_degree_code is printed raw in toString; turning it into a label needs degreesMap.
         */
        public static final long serialVersionUID = 1L;
        public String skill_name;
        public String skill_degree_code;

        // 专业程度：了解0  掌握1  熟练2  精通3
        public static HashMap<String, String> degreesMap = new HashMap<>();

        static {
            // The static initializer fills the map once when the class is first initialized; the
            // map is a shared mutable HashMap, and a code other than "0" to "3", or a null code,
            // makes get return null.
            degreesMap.put("0", "了解");
            degreesMap.put("1", "掌握");
            degreesMap.put("2", "熟练");
            degreesMap.put("3", "精通");
        }

        @Override
        public String toString() {
            return "XyExcellentSkillModel{" +
                    "skill_name='" + skill_name + '\'' +
                    ", skill_degree_code='" + skill_degree_code + '\'' +
                    '}';
        }
    }

    public static class XyExcellentSkillForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * This section's toString prints only groupDatas, not the inherited flags, unlike the
         * other section wrappers.
         */
        public XyExcellentSkill groupDatas;

        @Override
        public String toString() {
            return "XyExcellentSkillForm{" +
                    "groupDatas=" + (groupDatas == null ? "null" : groupDatas.toString()) +
                    '}';
        }
    }


    /**
     * 工作技能（项目经验）
     */
    public static class XyProjectExp extends BaseFrom implements Serializable {
        /**
         * Extends BaseFrom, not XyBaseForm, so each project record carries the section-level flags
         * as well as its own columns; toString prints neither those flags nor columns.
         */
        public static final long serialVersionUID = 1L;
        public List<XyColumnForm> columns;// 扩展字段
        /**
         * A boxed Long, so an unset id is null rather than 0 as with the primitive ids in the
         * other records; unboxing a null here would throw.
         */
        public Long xyproj_id;// 编码
        public String xyproj_name;// 项目名称，
        public String xyproj_dimensions_code;// 项目行业
        public String xyproj_dimensions_name;
        public String xyproj_role;// 本人角色，
        public String start_date;// 开始时间，
        public String end_date;//  结束时间，
        public String xyproj_desc;// 项目描述

        @Override
        public String toString() {
            return "XyProjectExpForm{" +
                    "xyproj_id=" + xyproj_id +
                    ", xyproj_name='" + xyproj_name + '\'' +
                    ", xyproj_dimensions_code='" + xyproj_dimensions_code + '\'' +
                    ", xyproj_dimensions_name='" + xyproj_dimensions_name + '\'' +
                    ", xyproj_role='" + xyproj_role + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", xyproj_desc='" + xyproj_desc + '\'' +
                    '}';
        }
    }

    public static class XyProjectExpForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Wraps the list of XyProjectExp records; each element carries its own copy of the
         * BaseFrom flags as well.
         */
        public List<XyProjectExp> groupDatas;

        @Override
        public String toString() {
            return "XyProjectExpForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    // 学校奖励
    public static class XySchoolRewardForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * List of school reward records; a null list prints as a placeholder.
         */
        public List<XySchoolReward> groupDatas;

        @Override
        public String toString() {
            return "XySchoolRewardForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XySchoolReward extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Reward record; res_id, isMiss and columns come from XyBaseForm, and toString does not
         * print them.
         */
        public long xysr_id;// 编码
        public String xysr_name;// 奖励名称，
        /**
         * Rank and grade each come as a code plus a display name, printed side by side.
         */
        public String xysr_rank_code;// 级别编码
        public String xysr_rank_name;// 级别名称
        public String xysr_grade_code;// 等级编码
        public String xysr_grade_name;// 等级名称
        public String xysr_school;// 颁奖单位，
        public String xysr_school_name;
        public String time_date;
        public String xysr_desc;// 荣誉描述

        @Override
        public String toString() {
            return "XySchoolRewardForm{" +
                    "xysr_id=" + xysr_id +
                    ", xysr_name='" + xysr_name + '\'' +
                    ", xysr_rank_code='" + xysr_rank_code + '\'' +
                    ", xysr_rank_name='" + xysr_rank_name + '\'' +
                    ", xysr_grade_code='" + xysr_grade_code + '\'' +
                    ", xysr_grade_name='" + xysr_grade_name + '\'' +
                    ", xysr_school='" + xysr_school + '\'' +
                    ", xysr_school_name='" + xysr_school_name + '\'' +
                    ", time_date='" + time_date + '\'' +
                    ", xysr_desc='" + xysr_desc + '\'' +
                    '}';
        }
    }

    // 学校任职
    public static class XySchoolDutyForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * List of school duty records with the inherited section flags.
         */
        public List<XySchoolDuty> groupDatas;

        @Override
        public String toString() {
            return "XySchoolDutyForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XySchoolDuty extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Duty record; the XyBaseForm fields are inherited and left out of toString.
         */
        public long xysd_id;// 编码
        public String xysd_duty_code;// 职务编码
        public String xysd_duty_name;// 职务，
        public String start_date;// 起始时间，
        public String end_date;// 结束时间，
        public String xysd_school;// 在校部门
        public String xysd_school_name;
        public String xysd_desc;// 任职描述

        @Override
        public String toString() {
            return "XySchoolDutyForm{" +
                    "xysd_id=" + xysd_id +
                    ", xysd_duty_code='" + xysd_duty_code + '\'' +
                    ", xysd_duty_name='" + xysd_duty_name + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", xysd_school='" + xysd_school + '\'' +
                    ", xysd_school_name='" + xysd_school_name + '\'' +
                    ", xysd_desc='" + xysd_desc + '\'' +
                    '}';
        }
    }

    // 学校活动
    public static class XySchoolActivityForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * List of school activity records with the inherited section flags.
         */
        public List<XySchoolActivity> groupDatas;

        @Override
        public String toString() {
            return "XySchoolActivityForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XySchoolActivity extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Activity record; the XyBaseForm fields are inherited and left out of toString.
         */
        public long xysa_id;// 编码
        public String xysa_name;// 活动名称，
        public String start_date;// 开始时间，
        public String end_date;// 结束时间，
        public String xysa_school;// 举办单位编码
        public String xysa_school_name;//  举办单位
        public String xysa_desc;// 活动描述

        @Override
        public String toString() {
            return "XySchoolActivityForm{" +
                    "xysa_id=" + xysa_id +
                    ", xysa_name='" + xysa_name + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", xysa_school='" + xysa_school + '\'' +
                    ", xysa_school_name='" + xysa_school_name + '\'' +
                    ", xysa_desc='" + xysa_desc + '\'' +
                    '}';
        }
    }

    // 技能证书
    public static class XySkillCerificateForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A single certificate record that in turn holds a list, rather than a list of records.
         */
        public XySkillCerificate groupDatas;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XySkillCerificate extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Name/val pairs in the same XyValNameForm shape used by the option trees; a null list
         * prints as a placeholder.
         */
        public List<XyValNameForm> xyro_certificate;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "xyro_certificate=" + (xyro_certificate == null ? "null == xyro_certificate" : xyro_certificate.toString()) +
                    '}';
        }
    }

    // 能力自评
    public static class XyContextSelfassess extends BaseFrom {
        /**
         * The only section whose groupDatas is plain text; the class is still Serializable through
         * BaseFrom without its own implements clause.
         */
        public String groupDatas;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    // 家庭信息
    public static class XyFamilyForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * List of family member records with the inherited section flags.
         */
        public List<XyFamily> groupDatas;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XyFamily extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Family record; the XyBaseForm fields are inherited and left out of toString.
         */
        public long xyf_id;// 编码
        public String xyf_name;// 姓名，
        public String xyf_relation;// 关系，
        public String xyf_workcomp;// 工作单位，
        public String xyf_duty;// 职位，
        public String xyf_tel;// 手机号，

        @Override
        public String toString() {
            return "XyFamilyForm{" +
                    "xyf_id=" + xyf_id +
                    ", xyf_name='" + xyf_name + '\'' +
                    ", xyf_relation='" + xyf_relation + '\'' +
                    ", xyf_workcomp='" + xyf_workcomp + '\'' +
                    ", xyf_duty='" + xyf_duty + '\'' +
                    ", xyf_tel='" + xyf_tel + '\'' +
                    '}';
        }
    }

    // 其他信息
    public static class XyOtherDetailForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A single record, not a list.
         */
        public XyOtherDetail groupDatas;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XyOtherDetail extends XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Every field is a String, including isAcceptDeployment, so its values are not checked or
         * converted here.
         */
        public String isAcceptDeployment;// 是否接受调配，
        public String kithAndKin;// 亲友，
        public String kithAndKinDept;// 部门，
        public String kithAndKinName;// 姓名，
        public String info_from;// 信息来源，
        public String info_from_name;// 信息来源名称

        @Override
        public String toString() {
            return "XyOtherDetailForm{" +
                    "isAcceptDeployment='" + isAcceptDeployment + '\'' +
                    ", kithAndKin='" + kithAndKin + '\'' +
                    ", kithAndKinDept='" + kithAndKinDept + '\'' +
                    ", kithAndKinName='" + kithAndKinName + '\'' +
                    ", info_from='" + info_from + '\'' +
                    ", info_from_name='" + info_from_name + '\'' +
                    '}';
        }
    }

    // 附件
    public static class XyAttachmentForm extends BaseFrom {
        /**
         * Serializable through BaseFrom even though this class names no interface itself;
         * groupDatas is a single attachment record.
         */
        public XyAttachment groupDatas;

        @Override
        public String toString() {
            return "XySkillCerificateForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    public static class XyAttachment extends XyBaseForm {
        /**
         * Declares its own serialVersionUID while inheriting Serializable from XyBaseForm; each
         * attachment is stored as a String value.
         */
        public static final long serialVersionUID = 1L;
        public String photo_file;// 证件照
        public String res_en_file;// 学历证件
        public String works_file;// 作品
        public String certificate_file;// 资格证书

        @Override
        public String toString() {
            return "XyAttachmentForm{" +
                    "photo_file='" + photo_file + '\'' +
                    ", res_en_file='" + res_en_file + '\'' +
                    ", works_file='" + works_file + '\'' +
                    ", certificate_file='" + certificate_file + '\'' +
                    '}';
        }
    }

    // 期望工作列表
    public static class XyWishForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * List of wished-for jobs with the inherited section flags.
         */
        public List<XyWish> groupDatas;

        @Override
        public String toString() {
            return "XyWishForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    // 期望工作
    public static class XyWish implements Serializable {
        public static final long serialVersionUID = 1L;
        public long job_id;
        /**
         * Like job_id, a primitive long that reads 0 when unset.
         */
        public long order;
        public String xyjob_title;

        @Override
        public String toString() {
            return "XyWishForm{" +
                    "job_id=" + job_id +
                    ", order=" + order +
                    ", xyjob_title='" + xyjob_title + '\'' +
                    '}';
        }
    }

    // code-值
    public static class XyKeyValueForm implements Serializable {
        /**
         * Output type of name2Code: code receives the source val and val receives the source name.
         */
        public static final long serialVersionUID = 1L;
        public String code;
        public String val;

        @Override
        public String toString() {
            return "XyKeyValueForm{" +
                    "code='" + code + '\'' +
                    ", val='" + val + '\'' +

                    '}';
        }
    }


    // name-val
    public static class XyValNameForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * Same two fields as XyKeyValueForm but named name/val; values2String matches against val
         * and emits name.
         */
        public String name;
        public String val;

        @Override
        public String toString() {
            return "XyKeyValueForm{" +
                    "name='" + name + '\'' +
                    ", val='" + val + '\'' +
                    '}';
        }
    }

    public static class XyBaseForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A boxed Long, so subclasses that extend this class read null for an unset res_id, unlike
         * the records that declare a primitive long.
         */
        public Long res_id;// id
        public String isMiss;// 是否缺失
        /**
         * Extension columns shared by every subclass; the toString here prints them through
         * List.toString.
         */
        public List<XyColumnForm> columns;// 扩展字段

        @Override
        public String toString() {
            return "XyBaseForm{" +
                    "res_id=" + res_id +
                    ", isMiss='" + isMiss + '\'' +
                    ", columns=" + columns +
                    '}';
        }
    }

    public static class BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * All flags are Strings, not booleans; no code in this class reads or interprets their
         * values.
         */
        public String isMiss;
        public String isCanEdit;
        public String groupName;
        public String isRequired;
        /**
         * Each section wrapper's toString prints this list wrapped in single quotes, with "null"
         * when absent.
         */
        public List<String> notRequiredColumns;
        /**
         * Printed only by this class's own toString; every section subclass overrides toString
         * without it.
         */
        public List<XyColumnForm> extendColumnModels;

        @Override
        public String toString() {
            return "BaseFrom{" +
                    "isMiss='" + isMiss + '\'' +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns=" + notRequiredColumns +
                    ", extendColumnModels=" + (extendColumnModels == null ? "null" : extendColumnModels.toString()) +
                    '}';
        }
    }

    /**
     * 基础信息
     */
    public static class XyJobForm extends BaseFrom implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * A single job record rather than a list.
         */
        public XyJob groupDatas;


        @Override
        public String toString() {
            return "XyWishForm{" +
                    "isMiss='" + isMiss + '\'' +
                    ", groupDatas=" + (groupDatas == null ? "groupDatas == null" : groupDatas.toString()) +
                    ", isCanEdit='" + isCanEdit + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", notRequiredColumns='" + (notRequiredColumns == null ? "null" : notRequiredColumns.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * 基础信息-职位
     */
    public static class XyJob {
        /**
         * Unlike most records here, this class neither implements Serializable directly nor
         * extends a class that does; ids are primitive longs that read 0 when unset.
         */
        public long job_id;
        public long ecomp_id;// 公司id
        public String xyjob_title;// 职位
        public String xyjob_count;// 招聘人数
        public String xyjob_days;//  有效期
        public String salary;// 工资
        public String xycomp_logo;// 公司logo
        public String xyjob_status;// 职位状态
        public String xycomp_name;// 公司名称
        public String xyjob_dq;// 地区
        public String xyjob_desc;// 职位描述
        public String apply_date;

        @Override
        public String toString() {
            return "XyJob{" +
                    "job_id=" + job_id +
                    ", ecomp_id=" + ecomp_id +
                    ", xyjob_count='" + xyjob_count + '\'' +
                    ", xyjob_days='" + xyjob_days + '\'' +
                    ", xyjob_desc='" + xyjob_desc + '\'' +
                    ", xyjob_title='" + xyjob_title + '\'' +
                    ", xycomp_logo='" + xycomp_logo + '\'' +
                    ", xyjob_status='" + xyjob_status + '\'' +
                    ", xycomp_name='" + xycomp_name + '\'' +
                    ", xyjob_dq='" + xyjob_dq + '\'' +
                    ", salary='" + salary + '\'' +
                    ", apply_date='" + apply_date + '\'' +
                    '}';
        }
    }

    /**
     * 扩展字段
     */
    public static class XyColumnForm implements Serializable {
        public static final long serialVersionUID = 1L;
        /**
         * "name": "性别", // 名称
         * "code": "ST", // 编码
         * "isRequired": "S", // 必填/选
         * "type": "S", // 类型，下拉，文本，
         * "datas": [
         */
        public String name;
        /**
         * The fields below are printed by toString except value, which never appears in its text.
         */
        public String code;
        public String isRequired;
        public String type;
        /**
         * Option groups in the NameValList shape that values2String, list2TreeList and name2Code
         * take as input.
         */
        public List<NameValList> datas;
        public String value;

        @Override
        public String toString() {
            return "XyColumnForm{" +
                    "name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    ", isRequired='" + isRequired + '\'' +
                    ", type='" + type + '\'' +
                    ", datas='" + (datas == null ? "null" : datas.toString()) + '\'' +
                    '}';
        }
    }

    /**
     * Node of a two-level option tree: each group has its own name and val plus a list of leaf
     * name/val pairs.
     */
    public static class NameValList implements Serializable {
        public String name;
        public String val;
        /**
         * values2String and list2TreeList read this list without a null check, so it must be
         * non-null when passed to them; name2Code ignores it entirely.
         */
        public List<XyValNameForm> children;

        @Override
        public String toString() {
            return "NameValList{" +
                    "children=" + (children == null ? "null" : children.toString()) +
                    ", val='" + val + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
