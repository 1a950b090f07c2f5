/*
 * Groups the view, model and presenter interfaces for captcha login. The view exposes the entered
 * phone, code and a choice status and shows success or failure. The model requests a captcha and
 * logs in through CallBackListener callbacks, and the presenter mirrors those two steps without
 * arguments.
 */
package com.cydatra.freelyhealth.ui.mine.settings.contract;

import com.cydatra.freelyhealth.model.Captcha;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;

public interface LoginContract {

    public interface LoginView{
        public void clickGetVerifyCode(String phone);
        public void clickLogin(String phone, String code);
        public String getPhoneNumber();
        public String getVerifyCode();
        public void showSuccess();
        public void showFailed(String msg);
        public String getChoiceStatus();
    }

    public interface LoginModel {
        public void getCapthon(String phone, CallBackListener<Captcha.CaptchaData> callBackListener);
        public void login(String phone, String code, CallBackListener<User> callBackListener);
    }

    public interface LoginPresenter {
        public void getCapthon();
        public void login();
    }
}
