/*
 * Profile callback that returns a User on success, a message to toast, or a bare failure signal.
 */
package com.cydatra.freelyhealth.ui.mine.settings.callback;

import com.cydatra.freelyhealth.model.User;

public interface SettingsCallBackListener {
    public void onSuccess(User user);
    public void toastMsg(String msg);
    public void onFailed();
}
