/*
 * Holds profile fields (name, photo, gender, birthday, age, height, weight, school, major, degree,
 * jobWantCode and introduction) as public FieldMarker fields, with no constructor logic.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PersonalInfoCommitParam extends BaseBean {
    @FieldMarker
    public String name;
    @FieldMarker
    public String photo;
    @FieldMarker
    public int gender;
    @FieldMarker
    public String birthday;
    /**
     * age is stored apart from birthday; nothing here derives one from the other.
     */
    @FieldMarker
    public int age;
    @FieldMarker
    public int height;
    @FieldMarker
    public int weight;
    @FieldMarker
    public String school;
    @FieldMarker
    public String major;
    @FieldMarker
    public String degree;
    @FieldMarker
    public String jobWantCode;
    @FieldMarker
    public String introduction;//自我描述
}
