package com.cydatra.freelyhealth.ui.find.mvp.bean;

/**
 * Body of a paged request envelope: the page asked for and its size, as strings.
 */
public class RequestApiBody {

    private String pageNo;
    private String pageSize;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "RequestApiBody{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
