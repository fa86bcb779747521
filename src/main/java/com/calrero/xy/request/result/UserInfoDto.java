/*
 * Holds a full personal profile that is serializable with a fixed version id. Compared with
 * LoginResult's nested profile, gender, age, height and weight are ints here, and it adds school,
 * degree, major, introduction and verification fields.
 */
package com.calrero.xy.request.result;

import java.io.Serializable;

public class UserInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    public int userId;
    public String name;
    public int gender;
    public int age;
    public String birthday;
    /**
     * 户籍省份代码
     */
    public String cityCode;
    /**
     * 户籍省份名称
     */
    public String cityName;
    /**
     * 就读院校
     */
    public String school;
    /**
     * 学历信息:专科、本科、研究生等
     */
    public String degree;
    /**
     * 专业编号
     */
    public String major;
    public int height;
    public int weight;
    public String introduction;
    /**
     * 联系电话
     */
    public String mobile;

    public String sn;
    public boolean snVerify;
    public String photo;
    /**
     * 期望行业代码
     */
    public String jobWantCode;
    /**
     * Display name paired with jobWantCode.
     */
    public String jobWantName;
}
