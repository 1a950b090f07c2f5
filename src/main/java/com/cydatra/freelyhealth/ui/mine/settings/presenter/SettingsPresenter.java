/*
 * Passes profile reads and writes to SettingsModel. updateUserInfo collects name, sex, age, face
 * path, company and type from the view in one call. getUserInfo forwards the caller's listener
 * unchanged. Results reach the listener the caller supplies, not the view.
 */
package com.cydatra.freelyhealth.ui.mine.settings.presenter;

import com.cydatra.freelyhealth.ui.mine.settings.SettingUserInfoView;
import com.cydatra.freelyhealth.ui.mine.settings.callback.SettingsCallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.model.SettingsModel;

public class SettingsPresenter {

    private SettingUserInfoView settingUserInfoView;
    private SettingsModel settingsModel;

    public SettingsPresenter(SettingUserInfoView settingUserInfoView) {
        this.settingUserInfoView = settingUserInfoView;
        settingsModel = new SettingsModel();
    }

    /**
     * The six view getters are read once, at the moment of the call, so the view's fields must be
     * filled before this method is invoked.
     */
    public void updateUserInfo(SettingsCallBackListener callBackListener){
        settingsModel.updateUserInfo(settingUserInfoView.getName(),
                settingUserInfoView.getSex(),
                settingUserInfoView.getAge(),
                settingUserInfoView.getFacePath(),
                settingUserInfoView.getCompany(),
                settingUserInfoView.getType(),
                callBackListener);
    }

    public void getUserInfo(SettingsCallBackListener callBackListener){
        settingsModel.getUserInfo(callBackListener);
    }
}
