/*
 * Groups the view, model and presenter interfaces for listing doctor teams. The view supplies
 * hospital, department and paging values as strings and takes results in refreshTeams. The model
 * fetches with explicit arguments and answers through a CallBackListener.
 */
package com.cydatra.freelyhealth.ui.mine.settings.contract;

import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;

import java.util.List;

public interface DoctorTeamContract {

    public interface DoctorTeamView {
        public String getHospitalId();
        public String getDepartmentId();
        public String getPageNo();
        public String getPageSize();
        public void refreshTeams(List<DoctorTeam> teams);
    }

    public interface DoctorTeamModel {
        public void getTeamList(String hospitalId, String departmentId, String pageNo, String pagesize , final CallBackListener<List<DoctorTeam>> callBackListener);
    }

    public interface DoctorTeamPresenter {
        public void getTeamList();
    }
}
