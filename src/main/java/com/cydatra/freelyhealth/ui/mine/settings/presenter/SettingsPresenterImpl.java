/*
 * Loads and saves the user's profile for the settings screen. getUserInfo fetches the user, fills
 * the view's fields and refreshes the cached id, name and phone. saveUserInfo sends the view's
 * current field values to the model. On success it caches the face path and identity, replaces the
 * locally stored user and tells the view. Both methods work through CallBackListener callbacks
 * from SettingsModelImpl.
 */
package com.cydatra.freelyhealth.ui.mine.settings.presenter;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.SettingsContract;
import com.cydatra.freelyhealth.ui.mine.settings.model.SettingsModelImpl;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;

public class SettingsPresenterImpl implements SettingsContract.SettingsPresenter {

    private static String TAG = "SettingsPresenterImpl";
    private SettingsContract.SettingsView settingsView;
    private SettingsModelImpl settingsModel;

    public SettingsPresenterImpl(SettingsContract.SettingsView settingsView) {
        this.settingsView = settingsView;
        this.settingsModel = new SettingsModelImpl();
    }

    @Override
    public void getUserInfo() {
        // Only id, name and phone reach the cache here; the face path goes to the view but is
        // cached only in saveUserInfo.
        settingsModel.getUserInfo(new CallBackListener<User>() {
            @Override
            public void onSuccess(User user) {
                String facepath = user.getFacepath();
                String id = user.getId();
                String name = user.getName();
                String age = user.getAge();
                String company = user.getCompany();

                settingsView.setFacePath(facepath);
                settingsView.setName(name);
                settingsView.setAge(age);
                settingsView.setCompany(company);

                String sex = user.getSex();
                settingsView.setSex(sex);
                String phone = user.getPhone();
                LogUtil.i(TAG, "user===" + user.toString());
                UserCache.setAppUserID(id);
                UserCache.setAppUserName(user.getName());
                UserCache.setAppPhoneNumber(phone);

            }

            // A failed load does nothing, so the view keeps whatever values it already showed.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void saveUserInfo() {
        settingsModel.setUserInfo(settingsView.getName(), settingsView.getSex(), settingsView.getAge(), settingsView.getFacePath(), settingsView.getCompany(), settingsView.getType(), new CallBackListener<User>() {
            @Override
            public void onSuccess(User user) {
                String facepath = user.getFacepath();
                String id = user.getId();
                UserCache.setAppFacePath(facepath);

                // The whole table is cleared and then the returned user is inserted, so the local
                // copy always matches the server's response to this save.
                UserDaoUtils userDaoUtils = new UserDaoUtils(CommonApplication.getCommonApplicationContext());
                userDaoUtils.deleteAll();
                userDaoUtils.insertUser(user);

                String phone = user.getPhone();
                LogUtil.i(TAG, "user===" + user.toString());
                UserCache.setAppUserID(id);
                UserCache.setAppUserName(user.getName());
                // showSuccess runs before the phone number is cached, so code called from
                // showSuccess still sees the previous cached phone.
                settingsView.showSuccess();

                UserCache.setAppPhoneNumber(phone);

            }

            @Override
            public void onFailed(String msg) {
                settingsView.showFailed(msg);
            }
        });
    }
}
