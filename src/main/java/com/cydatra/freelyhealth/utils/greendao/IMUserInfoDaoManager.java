package com.cydatra.freelyhealth.utils.greendao;

/**
 * The greenDAO database of the IM users the app has met.
 */
public class IMUserInfoDaoManager extends DaoManager {
    private static final IMUserInfoDaoManager INSTANCE = new IMUserInfoDaoManager();

    private IMUserInfoDaoManager() {
        super("imuserinfo.db");
    }

    public static IMUserInfoDaoManager getInstance() {
        return INSTANCE;
    }
}
