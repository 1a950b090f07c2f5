/*
 * Implements the settings model contract. getUserInfo and setUserInfo send the cached app token to
 * the server through BaseAllRequest and answer with a CallBackListener of User. setUserInfo
 * mirrors SettingsModel.updateUserInfo, refreshing UserCache and the greenDAO user table on
 * returncode "10000". Unlike that method, it reports non-success codes through onFailed with the
 * server message instead of a separate toast method.
 */
package com.cydatra.freelyhealth.ui.mine.settings.model;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.AppUserInfo;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.SettingsContract;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

public class SettingsModelImpl implements SettingsContract.SettingsModel {
    /**
     * The tag matches the one in SettingsModel, so log lines from both classes appear under the
     * same name.
     */
    private static String TAG = "SettingsModel";

    /**
     * Only returncode "10000" calls onSuccess. Other codes just toast, so the caller may get no
     * answer; exceptions are logged and reach onFailed.
     */
    @Override
    public void getUserInfo(final CallBackListener<User> callBackListener) {
        new BaseAllRequest<AppUserInfo>(){
            @Override
            public void onRequest(AppUserInfo userInfo) {
                try{
                    // The response is logged before its fields are read. A null response throws
                    // here inside the try and reaches onFailed with the exception text.
                    LogUtil.i(TAG," getUserInfo()   AppUserInfo==="+userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    if(returncode.equals("10000")){
                        User data = userInfo.getData();
                        callBackListener.onSuccess(data);
                    }else {
                        ToastUtil.showToast(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBackListener.onFailed(e.toString());
                }

            }
        }.startBaseAllRequest("", RequestManage.getUserInfo(UserCache.getAppUserToken()));
    }

    @Override
    public void setUserInfo(String name, final String sex, String age , String headImagePath, String company, String type, final CallBackListener<User> callBackListener) {
        // Unlike getUserInfo, each outcome here reaches the listener: success through onSuccess,
        // and a non-success code or an exception through onFailed.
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
                        // The face path is cached before the database write, so if the DAO throws,
                        // the cache already holds the new path while onFailed is reported.
                        UserCache.setAppFacePath(facepath);

                        // Clearing the table before inserting keeps the returned profile from
                        // sitting beside rows left from an earlier profile.
                        UserDaoUtils userDaoUtils = new UserDaoUtils(CommonApplication.getCommonApplicationContext());
                        userDaoUtils.deleteAll();
                        userDaoUtils.insertUser(data);

                        String phone = data.getPhone();
                        LogUtil.i(TAG,"user==="+data.toString());
                        UserCache.setAppUserID(id);
                        UserCache.setAppUserName(data.getName());
                        UserCache.setAppPhoneNumber(phone);
                        // The cached token is not touched. The listener is called before the
                        // success toast, and if it throws, onFailed also fires after onSuccess.
                        callBackListener.onSuccess(data);
                        ToastUtil.showToast("更新用户信息成功");
                    }else {
                        callBackListener.onFailed(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBackListener.onFailed(e.toString());
                }

            }
        }.startBaseAllRequest("", RequestManage.updateUserInfo(UserCache.getAppUserToken(),name,sex,age,headImagePath,company,type));

    }
}
