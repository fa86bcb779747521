/*
 * Collects ten registration strings: user_name, user_sex, user_birth_date, user_dq and its name,
 * school_code and school, education, graduate_date and user_email. They are filled by a
 * ten-argument constructor or assigned one by one after the empty constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class SaveInfo4RegisterParam extends BaseBean {
    @FieldMarker public String user_name;//用户名
    @FieldMarker public String user_sex;//性别
    @FieldMarker public String user_birth_date;//生日
    @FieldMarker public String user_dq;//常驻地区code
    @FieldMarker public String user_dq_name;//常驻地区name
    @FieldMarker public String school_code;//学校code
    @FieldMarker public String school;//学校name
    @FieldMarker public String education;//学历Code
    @FieldMarker public String graduate_date;//毕业时间
    @FieldMarker public String user_email;//邮箱


    public SaveInfo4RegisterParam() {
    }

    /**
     * Argument order differs from field order: user_email comes first, then the rest in
     * declaration order. Because all ten are Strings, a misplaced argument still compiles and
     * silently lands in the wrong field.
     */
    public SaveInfo4RegisterParam(String user_email,String user_name, String user_sex, String user_birth_date, String user_dq, String user_dq_name, String school_code, String school, String education, String graduate_date) {
        this.user_email = user_email;
        this.user_name = user_name;
        this.user_sex = user_sex;
        this.user_birth_date = user_birth_date;
        this.user_dq = user_dq;
        this.user_dq_name = user_dq_name;
        this.school_code = school_code;
        this.school = school;
        this.education = education;
        this.graduate_date = graduate_date;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order, so user_email comes last even though the
        // constructor takes it first; StringBuilder appends a null field as "null".
        StringBuilder sb = new StringBuilder();
        sb
                .append("SaveInfo4RegisterParam{user_name='")
                .append(user_name)
                .append("', user_sex='")
                .append(user_sex)
                .append("', user_birth_date='")
                .append(user_birth_date)
                .append("', user_dq='")
                .append(user_dq)
                .append("', user_dq_name='")
                .append(user_dq_name)
                .append("', school_code='")
                .append(school_code)
                .append("', school='")
                .append(school)
                .append("', education='")
                .append(education)
                .append("', graduate_date='")
                .append(graduate_date)
                .append("', user_email='")
                .append(user_email)
                .append("'}")
        ;
        return sb.toString();
    }
}
