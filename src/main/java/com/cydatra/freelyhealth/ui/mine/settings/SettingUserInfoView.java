/*
 * Contract for the profile form: getters read the avatar path, name, company, age, sex and type
 * flag, and setters fill those fields from loaded data.
 */
package com.cydatra.freelyhealth.ui.mine.settings;

/**
 * 功能:
 * <p>
 * 1. 上传头像
 * 2. 设置昵称
 * 3. 设置年龄
 * 4. 设置性别
 * 5. 设置我的公司
 */

public interface SettingUserInfoView {

    String getFacePath();

    String getName();

    String getCompany();

    String getAge();

    String getSex();

    String getType();


    void setName(String name);

    void setFacePath(String s);

    void setAge(String age);

    void setSex(String sex);

    void setCompany(String company);
}
