/*
 * Response wrapper whose data, a nested ForumBannerListDetails, holds the list of ForumBanner
 * entries. Reading the banners takes getData() and then getBanners(), and either may be null if
 * its field was never set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 广告列表
 */
public class ForumBannerList implements Serializable {
    private static final long serialVersionUID = 6749906419217704818L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ForumBannerListDetails data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ForumBannerListDetails getData() {
        return data;
    }

    public void setData(ForumBannerListDetails data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so serializing the outer wrapper does not fail on a non-null
     * data field or drag in an outer instance.
     */
    public static class ForumBannerListDetails implements Serializable {
        private static final long serialVersionUID = 1759199264387656716L;
        private List<ForumBanner> banners;

        public List<ForumBanner> getBanners() {
            return banners;
        }

        public void setBanners(List<ForumBanner> banners) {
            this.banners = banners;
        }
    }
}
