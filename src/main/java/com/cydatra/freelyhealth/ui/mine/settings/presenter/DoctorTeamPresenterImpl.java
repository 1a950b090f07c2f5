/*
 * Loads one page of doctor teams for the view. On each call the presenter reads the hospital id,
 * department id, page number and page size from the view and passes them to the model with a
 * callback. The callback sends the result list back to the view's refresh method, or shows the
 * failure message as a toast.
 */
package com.cydatra.freelyhealth.ui.mine.settings.presenter;

import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.DoctorTeamContract;
import com.cydatra.freelyhealth.ui.mine.settings.model.DoctorTeamModelImpl;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.List;

public class DoctorTeamPresenterImpl implements DoctorTeamContract.DoctorTeamPresenter {
    private static String TAG = "DoctorTeamPresenterImpl";

    private DoctorTeamContract.DoctorTeamView doctorTeamView;
    private DoctorTeamModelImpl doctorTeamModel;

    public DoctorTeamPresenterImpl(DoctorTeamContract.DoctorTeamView doctorTeamView) {
        this.doctorTeamView = doctorTeamView;
        this.doctorTeamModel = new DoctorTeamModelImpl();
    }

    @Override
    public void getTeamList() {
        // The four query values are read when this method runs, so the view must already hold the
        // page it wants before it calls getTeamList.
        doctorTeamModel.getTeamList(doctorTeamView.getHospitalId(), doctorTeamView.getDepartmentId(), doctorTeamView.getPageNo(), doctorTeamView.getPageSize(), new CallBackListener<List<DoctorTeam>>() {
            @Override
            public void onSuccess(List<DoctorTeam> doctorTeams) {
                doctorTeamView.refreshTeams(doctorTeams);
            }

            @Override
            public void onFailed(String msg) {

                // A failure only shows a toast; refreshTeams is not called, so the view keeps its
                // previous list.
                ToastUtil.showToast(msg);
            }
        });
    }
}
