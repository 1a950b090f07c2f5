/*
 * Callbacks FindPresenter uses to hand the find screen its science list, that list's load error
 * message, and the banner list.
 */
package com.cydatra.freelyhealth.ui.find.mvp;

import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.ScienceInformationsList;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseView;

public interface IFindView extends BaseView{
    void setScienceList(ScienceInformationsList list);
    void showScienceListError(String msg);
    void setBannerList(ForumBannerList forumBannerList);
}
