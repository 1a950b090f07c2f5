package com.cydatra.freelyhealth.utils.greendao;

/**
 * The greenDAO database of the consultation groups the user belongs to.
 */
public class GroupInfoDaoManager extends DaoManager {
    private static final GroupInfoDaoManager INSTANCE = new GroupInfoDaoManager();

    private GroupInfoDaoManager() {
        super("groupinfo.db");
    }

    public static GroupInfoDaoManager getInstance() {
        return INSTANCE;
    }
}
