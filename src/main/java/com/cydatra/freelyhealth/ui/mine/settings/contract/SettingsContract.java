/*
 * Groups the view, model and presenter interfaces for editing the user profile. The view exposes
 * the entered name, sex, age, face path, company and type, and accepts values to display. The
 * model's setUserInfo takes the same six values plus a CallBackListener, while getUserInfo needs
 * only the listener. Both presenter methods take no arguments.
 */
package com.cydatra.freelyhealth.ui.mine.settings.contract;

import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;

public interface SettingsContract {

    public interface SettingsView {
        public void showSuccess();
        public void showFailed(String msg);
        public String getName();
        public String getSex();
        public String getAge();
        public String getFacePath();
        public String getCompany();
        public String getType();

        public void setName(String name);
        public void setAge(String age);
        public void setSex(String sex);
        public void setFacePath(String facePath);
        public void setCompany(String company);
    }

    public interface SettingsModel {
        public void setUserInfo(String name, String sex, String age, String headimagePath, String company, String type, CallBackListener<User> callBackListener);
        public void getUserInfo(CallBackListener<User> callBackListener);
    }


    public interface SettingsPresenter {
        public void saveUserInfo();
        public void getUserInfo();
    }
}
