/*
 * Models a full resume response: ResumeData gathers the user's basic info and the education,
 * practice, language, skill, attachment, school activity, duty, certificate, reward and project
 * sections, each as its own nested type. The attachment, certificate and user info are single
 * objects, while the other sections are lists. The education, practice, language and skill lists,
 * the res_context string and the user info are private with accessors, while the other sections
 * are public fields read directly. Most nested records carry a res_id, and ExcelsSkillsForm holds
 * a shared static map from degree codes to labels.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.HashMap;
import java.util.List;

public class FindResumeResult extends BaseResult {
    /**
     * Stays null when no resume data was set, so callers of getData must check it before reading a
     * section.
     */
    private ResumeData data;

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this result.
     */
    public ResumeData getData() {
        return data;
    }


    public void setData(ResumeData data) {
        this.data = data;
    }

    /**
     * Every section starts as null; an absent section and an empty list are different states, so
     * check for null before iterating.
     */
    public static class ResumeData {
        private List<EduExpDtos> xyEduExpDtoList;
        private List<PracticeExpDtos> xyPracticeExpList;
        private List<LanguageAbilityDtos> xyLanguageAbilityFormList;
        /**
         * A single free-text string kept beside the lists; nothing here parses or limits it.
         */
        private String res_context;
        private List<ExcelsSkillsForm> xyExcelsSkillsFormList;
        /**
         * The same UserInfo type that FindUserInfoResult returns on its own, so changing UserInfo
         * changes both responses.
         */
        private UserInfo userXycForm;
        /**
         * The public sections start here; they have no accessors and are read and written
         * directly.
         */
        public XyAttachment xyAttachment;
        public List<XySchoolActivity> xySchoolActivityList;
        public List<XySchoolDuty> xySchoolDutyList;
        /**
         * A single object whose own list holds the certificates, rather than a list at this level.
         */
        public XySkillCerificate xySkillCerificate;
        public List<XySchoolReward> xySchoolRewardList;
        public List<XyProject> xyProjectExpList;

        /**
         * Returns the live list, so adding to it changes this ResumeData.
         */
        public List<ExcelsSkillsForm> getXyExcelsSkillsFormList() {
            return xyExcelsSkillsFormList;
        }

        public void setXyExcelsSkillsFormList(List<ExcelsSkillsForm> xyExcelsSkillsFormList) {
            this.xyExcelsSkillsFormList = xyExcelsSkillsFormList;
        }

        public UserInfo getUserXycForm() {
            return userXycForm;
        }

        public void setUserXycForm(UserInfo userXycForm) {
            this.userXycForm = userXycForm;
        }

        public List<EduExpDtos> getXyEduExpDtoList() {
            return xyEduExpDtoList;
        }

        public void setXyEduExpDtoList(List<EduExpDtos> xyEduExpDtoList) {
            this.xyEduExpDtoList = xyEduExpDtoList;
        }

        public List<PracticeExpDtos> getXyPracticeExpList() {
            return xyPracticeExpList;
        }

        public void setXyPracticeExpList(List<PracticeExpDtos> xyPracticeExpList) {
            this.xyPracticeExpList = xyPracticeExpList;
        }

        public List<LanguageAbilityDtos> getXyLanguageAbilityFormList() {
            return xyLanguageAbilityFormList;
        }

        public void setXyLanguageAbilityFormList(List<LanguageAbilityDtos> xyLanguageAbilityFormList) {
            this.xyLanguageAbilityFormList = xyLanguageAbilityFormList;
        }

        public String getRes_context() {
            return res_context;
        }

        public void setRes_context(String res_context) {
            this.res_context = res_context;
        }
    }

    /**
     * Basic personal fields; all are strings except user_tel_flag, so date and contact formats are
     * whatever the payload sends, with no validation here.
     */
    public static class UserInfo {
        private String user_name;
        private String user_sex;
        /**
         * Kept as a string, so comparing or sorting birth dates needs parsing by the caller.
         */
        private String user_birth_date;
        private String user_dq;
        private String user_dq_name;
        private String user_tel;
        private String user_email;
        /**
         * A primitive boolean that reads as false when absent; its getter uses the is-prefix form
         * isUser_tel_flag.
         */
        private boolean user_tel_flag;


        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_birth_date() {
            return user_birth_date;
        }

        public void setUser_birth_date(String user_birth_date) {
            this.user_birth_date = user_birth_date;
        }

        public String getUser_dq() {
            return user_dq;
        }

        public void setUser_dq(String user_dq) {
            this.user_dq = user_dq;
        }

        public String getUser_dq_name() {
            return user_dq_name;
        }

        public void setUser_dq_name(String user_dq_name) {
            this.user_dq_name = user_dq_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public boolean isUser_tel_flag() {
            return user_tel_flag;
        }

        public void setUser_tel_flag(boolean user_tel_flag) {
            this.user_tel_flag = user_tel_flag;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }
    }


    /**
     * One education entry: the start and end dates are strings, the education level is an int code
     * with a separate name string, and the two ids are longs.
     */
    public static class EduExpDtos {
        /**
         * Both ids are primitive longs, so a missing id reads as 0.
         */
        private long xyedu_id;
        private String xyedu_start;
        private String xyedu_end;
        private String xyedu_school;
        private String xyedu_special;
        /**
         * A primitive int that reads as 0 when absent; xyedu_education_name is carried separately,
         * and nothing here keeps the two in agreement.
         */
        private int xyedu_education;
        private String xyedu_education_name;
        private long res_id;

        public long getXyedu_id() {
            return xyedu_id;
        }

        public void setXyedu_id(long xyedu_id) {
            this.xyedu_id = xyedu_id;
        }

        public String getXyedu_start() {
            return xyedu_start;
        }

        public void setXyedu_start(String xyedu_start) {
            this.xyedu_start = xyedu_start;
        }

        public String getXyedu_end() {
            return xyedu_end;
        }

        public void setXyedu_end(String xyedu_end) {
            this.xyedu_end = xyedu_end;
        }

        public String getXyedu_school() {
            return xyedu_school;
        }

        public void setXyedu_school(String xyedu_school) {
            this.xyedu_school = xyedu_school;
        }

        public String getXyedu_special() {
            return xyedu_special;
        }

        public void setXyedu_special(String xyedu_special) {
            this.xyedu_special = xyedu_special;
        }

        public int getXyedu_education() {
            return xyedu_education;
        }

        public void setXyedu_education(int xyedu_education) {
            this.xyedu_education = xyedu_education;
        }

        public String getXyedu_education_name() {
            return xyedu_education_name;
        }

        public void setXyedu_education_name(String xyedu_education_name) {
            this.xyedu_education_name = xyedu_education_name;
        }

        public long getRes_id() {
            return res_id;
        }

        public void setRes_id(long res_id) {
            this.res_id = res_id;
        }
    }

    /**
     * One practice entry with longs for the ids and strings for the dates, company, title and
     * description; no order between start and end is enforced.
     */
    public static class PracticeExpDtos {
        private long res_id;
        private long xypra_id;
        private String xypra_start;
        private String xypra_end;
        private String xypra_compname;
        private String xypra_title;
        /**
         * Free text with no length limit set in this class.
         */
        private String xypra_workdesc;

        public long getRes_id() {
            return res_id;
        }

        public void setRes_id(long res_id) {
            this.res_id = res_id;
        }

        public long getXypra_id() {
            return xypra_id;
        }

        public void setXypra_id(long xypra_id) {
            this.xypra_id = xypra_id;
        }

        public String getXypra_start() {
            return xypra_start;
        }

        public void setXypra_start(String xypra_start) {
            this.xypra_start = xypra_start;
        }

        public String getXypra_end() {
            return xypra_end;
        }

        public void setXypra_end(String xypra_end) {
            this.xypra_end = xypra_end;
        }

        public String getXypra_compname() {
            return xypra_compname;
        }

        public void setXypra_compname(String xypra_compname) {
            this.xypra_compname = xypra_compname;
        }

        public String getXypra_title() {
            return xypra_title;
        }

        public void setXypra_title(String xypra_title) {
            this.xypra_title = xypra_title;
        }

        public String getXypra_workdesc() {
            return xypra_workdesc;
        }

        public void setXypra_workdesc(String xypra_workdesc) {
            this.xypra_workdesc = xypra_workdesc;
        }
    }

    /**
     * One language entry holding a language code and name plus a nested list of DegreeModel exam
     * records.
     */
    public static class LanguageAbilityDtos {
        private long xyla_id;
        private String xyla_language;
        private String xyla_language_name;
        private long res_id;
        /**
         * Null when the payload omits the exams, which is different from an empty list.
         */
        private List<DegreeModel> xylaDegreeexamList;

        public long getXyla_id() {
            return xyla_id;
        }

        public void setXyla_id(long xyla_id) {
            this.xyla_id = xyla_id;
        }

        public String getXyla_language() {
            return xyla_language;
        }

        public void setXyla_language(String xyla_language) {
            this.xyla_language = xyla_language;
        }

        public String getXyla_language_name() {
            return xyla_language_name;
        }

        public void setXyla_language_name(String xyla_language_name) {
            this.xyla_language_name = xyla_language_name;
        }

        public List<DegreeModel> getXylaDegreeexamList() {
            return xylaDegreeexamList;
        }

        public void setXylaDegreeexamList(List<DegreeModel> xylaDegreeexamList) {
            this.xylaDegreeexamList = xylaDegreeexamList;
        }

        public long getRes_id() {
            return res_id;
        }

        public void setRes_id(long res_id) {
            this.res_id = res_id;
        }
    }

    /**
     * A code and name pair for one exam under a language entry; both are strings, and this class
     * does not look them up anywhere.
     */
    public static class DegreeModel {
        private String degree_exam;
        private String degree_exam_name;

        public String getDegree_exam() {
            return degree_exam;
        }

        public void setDegree_exam(String degree_exam) {
            this.degree_exam = degree_exam;
        }

        public String getDegree_exam_name() {
            return degree_exam_name;
        }

        public void setDegree_exam_name(String degree_exam_name) {
            this.degree_exam_name = degree_exam_name;
        }
    }

    /**
     * One skill entry with a long id, a name and a degree string, plus the class-wide degreesMap
     * of four labels.
     */
    public static class ExcelsSkillsForm {
        private long xyes_id;
        private String xyes_name;
        /**
         * Stored as a string, the same type as the keys of degreesMap; this class does not
         * translate it into a label.
         */
        private String xyes_master_degree;
        /**
         * 了解
         * 掌握
         * 熟练
         * 精通
         */
        public static HashMap<String, String> degreesMap = new HashMap<>();

        static {
            // Runs once when the class is first initialised, so the four entries exist before any
            // instance is used; the map is public and mutable, so a put anywhere changes it for
            // every caller. Keys are strings: get("2") returns 熟练, get(2) with an Integer finds
            // nothing, and any key other than "0" to "3" returns null.
            degreesMap.put("0", "了解");
            degreesMap.put("1", "掌握");
            degreesMap.put("2", "熟练");
            degreesMap.put("3", "精通");
        }



        public long getXyes_id() {
            return xyes_id;
        }

        public void setXyes_id(long xyes_id) {
            this.xyes_id = xyes_id;
        }

        public String getXyes_name() {
            return xyes_name;
        }

        public void setXyes_name(String xyes_name) {
            this.xyes_name = xyes_name;
        }

        public String getXyes_master_degree() {
            return xyes_master_degree;
        }

        public void setXyes_master_degree(String xyes_master_degree) {
            this.xyes_master_degree = xyes_master_degree;
        }
    }

    /**
     * A single attachment record holding a res_id and four file strings, any of which may be null.
     */
    public static class XyAttachment {
        public long res_id;
        public String photo_file;
        public String res_en_file;
        public String works_file;
        public String certificate_file;

        /**
         * Prints null file strings as the text null instead of failing.
         */
        @Override
        public String toString() {
            return "XyAttachment{" +
                    "res_id=" + res_id +
                    ", photo_file='" + photo_file + '\'' +
                    ", res_en_file='" + res_en_file + '\'' +
                    ", works_file='" + works_file + '\'' +
                    ", certificate_file='" + certificate_file + '\'' +
                    '}';
        }
    }

    /**
     * A plain name and value pair used in the certificate list; FindWishListResult, GetCitysResult
     * and GetDectionarySetResult each declare their own NameVal, so these types are not
     * interchangeable.
     */
    public static class NameVal {
        public String name;
        public String val;

        @Override
        public String toString() {
            return "NameVal{" +
                    "name='" + name + '\'' +
                    ", val='" + val + '\'' +
                    '}';
        }
    }

    /**
     * One school activity with ids as longs and the name, dates, school and description as
     * strings.
     */
    public static class XySchoolActivity {
        public long res_id;
        public long xysa_id;
        public String xysa_name;
        public String xysa_start;
        public String xysa_end;
        public String xysa_school;

        @Override
        public String toString() {
            return "XySchoolActivity{" +
                    "res_id=" + res_id +
                    ", xysa_id=" + xysa_id +
                    ", xysa_name='" + xysa_name + '\'' +
                    ", xysa_start='" + xysa_start + '\'' +
                    ", xysa_end='" + xysa_end + '\'' +
                    ", xysa_school='" + xysa_school + '\'' +
                    ", xysa_desc='" + xysa_desc + '\'' +
                    '}';
        }

        /**
         * Declared below toString; where a field sits in the class has no effect, so toString
         * above still prints it.
         */
        public String xysa_desc;
    }

    /**
     * Keeps a duty code and a duty name string side by side; nothing here checks that they agree.
     */
    public static class XySchoolDuty {
        public long res_id;
        public long xysd_id;
        public String xysd_duty;
        public String xysd_duty_name;
        public String xysd_start;
        public String xysd_end;
        public String xysd_school;

        @Override
        public String toString() {
            return "XySchoolDuty{" +
                    "res_id=" + res_id +
                    ", xysd_id=" + xysd_id +
                    ", xysd_duty='" + xysd_duty + '\'' +
                    ", xysd_duty_name='" + xysd_duty_name + '\'' +
                    ", xysd_start='" + xysd_start + '\'' +
                    ", xysd_end='" + xysd_end + '\'' +
                    ", xysd_school='" + xysd_school + '\'' +
                    ", xysd_desc='" + xysd_desc + '\'' +
                    '}';
        }

        /**
         * Declared after toString yet printed by it, since the order of instance fields does not
         * matter in Java.
         */
        public String xysd_desc;
    }

    /**
     * Wraps the certificate list with a res_id; toString prints null for a missing list instead of
     * throwing.
     */
    public static class XySkillCerificate {
        public long res_id;
        public List<NameVal> xyro_certificate;


        @Override
        public String toString() {
            return "xySkillCerificate{" +
                    "res_id=" + res_id +
                    ", xyro_certificate=" + (xyro_certificate == null ? "null" : xyro_certificate.toString()) +
                    '}';
        }
    }

    /**
     * One project entry whose dimension, like the duty above, comes as both a code string and a
     * name string.
     */
    public static class XyProject {
        public long res_id;
        public long xyproj_id;
        public String xyproj_name;
        public String xyproj_dimension;
        public String xyproj_dimension_name;
        public String xyproj_start;
        public String xyproj_end;
        public String xyproj_role;

        @Override
        public String toString() {
            return "XyProject{" +
                    "res_id=" + res_id +
                    ", xyproj_id=" + xyproj_id +
                    ", xyproj_name='" + xyproj_name + '\'' +
                    ", xyproj_dimension='" + xyproj_dimension + '\'' +
                    ", xyproj_dimension_name='" + xyproj_dimension_name + '\'' +
                    ", xyproj_start='" + xyproj_start + '\'' +
                    ", xyproj_end='" + xyproj_end + '\'' +
                    ", xyproj_role='" + xyproj_role + '\'' +
                    ", xyproj_desc='" + xyproj_desc + '\'' +
                    '}';
        }

        /**
         * Placed after toString, which still includes it in its output.
         */
        public String xyproj_desc;
    }

    /**
     * Rank and grade each come as a code plus a name string, and xysr_time is one string rather
     * than a start and end range.
     */
    public static class XySchoolReward {
        public long res_id;
        public long xysr_id;
        public String xysr_name;
        public String xysr_rank;
        public String xysr_rank_name;
        public String xysr_grade;
        public String xysr_grade_name;
        public String xysr_time;

        @Override
        public String toString() {
            return "XySchoolReward{" +
                    "res_id=" + res_id +
                    ", xysr_id=" + xysr_id +
                    ", xysr_name='" + xysr_name + '\'' +
                    ", xysr_rank='" + xysr_rank + '\'' +
                    ", xysr_rank_name='" + xysr_rank_name + '\'' +
                    ", xysr_grade='" + xysr_grade + '\'' +
                    ", xysr_grade_name='" + xysr_grade_name + '\'' +
                    ", xysr_time='" + xysr_time + '\'' +
                    ", xysr_school='" + xysr_school + '\'' +
                    ", xysr_desc='" + xysr_desc + '\'' +
                    '}';
        }

        /**
         * Declared after toString, which already prints both fields.
         */
        public String xysr_school;
        public String xysr_desc;
    }

}
