/*
 * Updates and fetches the user profile on the server using the cached app token, and reports
 * through a SettingsCallBackListener rather than the generic CallBackListener. On returncode
 * "10000", updateUserInfo refreshes the face path, ID, name and phone in UserCache. It also clears
 * the greenDAO user table and inserts the returned User, then calls onSuccess. Other codes go to
 * toastMsg and exceptions to onFailed, while getUserInfo writes no cache.
 */
package com.cydatra.freelyhealth.ui.mine.settings.model;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.AppUserInfo;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.settings.callback.SettingsCallBackListener;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

public class SettingsModel  {

    private static String TAG = "SettingsModel";

    public void updateUserInfo(String name , final String sex , String age ,String headimagePath, String company, String type, final SettingsCallBackListener settingsCallBackListener){
        new BaseAllRequest<AppUserInfo>(){
            @Override
            public void onRequest(AppUserInfo userInfo) {
                try{
                    LogUtil.i(TAG," loginByPhone()   AppUserInfo==="+userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    if(returncode.equals("10000")){
                        User data = userInfo.getData();
                        String facepath = data.getFacepath();
                        String id = data.getId();
                        UserCache.setAppFacePath(facepath);

                        // The table is cleared first so the insert that follows does not sit
                        // beside records left from an earlier profile.
                        UserDaoUtils userDaoUtils = new UserDaoUtils(CommonApplication.getCommonApplicationContext());
                        userDaoUtils.deleteAll();
                        userDaoUtils.insertUser(data);

                        String phone = data.getPhone();
                        LogUtil.i(TAG,"user==="+data.toString());
                        // The cached token is left unchanged here, unlike in login; only the ID,
                        // name and phone are refreshed, next to the face path above.
                        UserCache.setAppUserID(id);
                        UserCache.setAppUserName(data.getName());
                        UserCache.setAppPhoneNumber(phone);
                        // onSuccess runs before the confirmation toast. If the listener throws,
                        // the catch below also calls onFailed after onSuccess has already run.
                        settingsCallBackListener.onSuccess(data);
                        ToastUtil.showToast("更新用户信息成功");
                    }else {

                        // The server message goes to the listener's toastMsg instead of being
                        // toasted here, so the listener decides how to show it.
                        settingsCallBackListener.toastMsg(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    settingsCallBackListener.onFailed();
                }

            }
        }.startBaseAllRequest("", RequestManage.updateUserInfo(UserCache.getAppUserToken(),name,sex,age,headimagePath,company,type));
    }

    /**
     * Fetches the profile with the current token. Only returncode "10000" calls back, other codes
     * just toast, and exceptions are logged and reach onFailed.
     */
    public void getUserInfo(final SettingsCallBackListener settingsCallBackListener){


        new BaseAllRequest<AppUserInfo>(){
            @Override
            public void onRequest(AppUserInfo userInfo) {
                try{
                    LogUtil.i(TAG," getUserInfo()   AppUserInfo==="+userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    if(returncode.equals("10000")){
                        User data = userInfo.getData();
                        settingsCallBackListener.onSuccess(data);
                    }else {
                        ToastUtil.showToast(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    settingsCallBackListener.onFailed();
                }

            }
        }.startBaseAllRequest("", RequestManage.getUserInfo(UserCache.getAppUserToken()));
    }
}
