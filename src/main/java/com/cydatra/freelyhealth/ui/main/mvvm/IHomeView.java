/*
 * Callbacks for pushing the two inspect package lists and the forum banner list into a home
 * screen.
 */
package com.cydatra.freelyhealth.ui.main.mvvm;

import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.InspectPackageList;

public interface IHomeView {

    //设置检查类型
    void setInspectPackage(InspectPackageList bannerList);

    //设置预检项目
    void setInspectServicePackage(InspectPackageList bannerList);

    //设置主页面的bannerList
    void setMainBannerListObservable(ForumBannerList bannerList);
}
