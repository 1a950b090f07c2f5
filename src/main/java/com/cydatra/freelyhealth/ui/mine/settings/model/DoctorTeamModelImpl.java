/*
 * Fetches one page of doctor teams for a hospital and department from the server, using the cached
 * user token, and hands the list to a CallBackListener. The response is handled in an anonymous
 * BaseAllRequest subclass. Only returncode "10000" leads to onSuccess with the teams; any other
 * code just toasts the server message.
 */
package com.cydatra.freelyhealth.ui.mine.settings.model;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.model.DoctorTeamList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.DoctorTeamContract;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.List;

public class DoctorTeamModelImpl implements DoctorTeamContract.DoctorTeamModel {

    private String TAG = "DoctorTeamModelImpl";

    public DoctorTeamModelImpl() {
    }

    @Override
    public void getTeamList(String hospitalid, String departmentid, final String pageNo, final String pageSize, final CallBackListener<List<DoctorTeam>> callBackListener) {
        new BaseAllRequest<DoctorTeamList>(){
            @Override
            public void onRequest(DoctorTeamList doctorTeamList) {
                // The response is logged before the try block, so a null response throws here
                // rather than in the handler below.
                LogUtil.d(TAG,"doctorTeamList.toString()=="+doctorTeamList.toString());
                try{
                    String returncode = doctorTeamList.getReturncode();
                    String msg = doctorTeamList.getMsg();
                    // On a non-success code, or on any exception inside the try such as a null
                    // returncode or data, the listener gets neither onSuccess nor onFailed, so a
                    // caller waiting on it receives no answer.
                    if(returncode.equals("10000")){
                        List<DoctorTeam> teams = doctorTeamList.getData().getTeams();
                        callBackListener.onSuccess(teams);
                    }else {
                        ToastUtil.showToast(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("",RequestManage.getTeamList(UserCache.getAppUserToken(),hospitalid,departmentid,pageNo+"",pageSize+""));
    }
}
