package com.cydatra.freelyhealth.utils.greendao;

import android.content.Context;

import com.cydatra.freelyhealth.gen.DaoMaster;
import com.cydatra.freelyhealth.gen.DaoSession;

/**
 * Opens a greenDAO database file of the app once and hands out its session; its tables are
 * created on first use. This one keeps the user and the search history.
 */
public class DaoManager {
    private static final DaoManager INSTANCE = new DaoManager("freelyhealth.db");
    private final String dbName;
    private DaoSession daoSession;

    protected DaoManager(String dbName) {
        this.dbName = dbName;
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the database on the first call; later calls keep the open session.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            // Unlike DaoMaster's development helper, an upgrade keeps the tables and their rows; a
            // release that raises SCHEMA_VERSION adds its migration in onUpgrade.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), dbName) {
            };
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
