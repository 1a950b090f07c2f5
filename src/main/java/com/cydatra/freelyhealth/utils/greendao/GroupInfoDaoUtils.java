/*
 * Wraps greenDAO access to GroupInfoDetails rows through the session held by the
 * GroupInfoDaoManager singleton, which the constructor initializes with the given context. Update,
 * delete and batch-insert methods catch exceptions and return false, and otherwise return true.
 * insertGroupInfo instead returns whether the row id is not -1 and lets exceptions propagate.
 * Queries return greenDAO's results as they are.
 */
package com.cydatra.freelyhealth.utils.greendao;

import android.content.Context;

import com.cydatra.freelyhealth.gen.GroupInfoDetailsDao;
import com.cydatra.freelyhealth.model.GroupInfoDetails;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class GroupInfoDaoUtils {
    private static final String TAG = GroupInfoDaoUtils.class.getSimpleName();
    private GroupInfoDaoManager mManager;

    public GroupInfoDaoUtils(Context context) {
        mManager = GroupInfoDaoManager.getInstance();
        mManager.init(context);
    }

    public boolean insertGroupInfo(GroupInfoDetails groupInfoDetails) {
        boolean flag = false;
       // Replaces any stored record with the same group id. The first match is deleted, then the
       // new object is inserted or replaced by its key; if several rows share the group id, only
       // the first is removed.
       List<GroupInfoDetails> groupInfoDetailsList = queryGroupInfoByQueryBuilder(groupInfoDetails.getGroupid());
        if (groupInfoDetailsList!=null && groupInfoDetailsList.size()>0){
            deletedGroupInfoDetails(groupInfoDetailsList.get(0));
            flag = mManager.getDaoSession().getGroupInfoDetailsDao().insertOrReplace(groupInfoDetails) != -1;
        }else {
            flag = mManager.getDaoSession().getGroupInfoDetailsDao().insertOrReplace(groupInfoDetails) != -1;
            LogUtil.i(TAG, "insert groupInfo :" + flag + "-->" + groupInfoDetails.toString());
        }

        return flag;
    }

    public boolean insertMultGroupInfoDetails(final List<GroupInfoDetails> groupInfoDetailsList) {
        boolean flag = false;
        try {
            // All inserts run in one transaction; if one throws, the transaction is not committed
            // and false is returned.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (GroupInfoDetails groupInfoDetails : groupInfoDetailsList) {
                        mManager.getDaoSession().insertOrReplace(groupInfoDetails);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean updateGroupInfoDetails(GroupInfoDetails groupInfoDetails) {
        boolean flag = false;
        try {
            // True means only that update did not throw.
            mManager.getDaoSession().update(groupInfoDetails);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deletedGroupInfoDetails(GroupInfoDetails groupinfo) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(groupinfo);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteAllGroupInfo() {
        boolean flag = false;
        try {
            // Removes every GroupInfoDetails row in the table.
            mManager.getDaoSession().deleteAll(GroupInfoDetails.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<GroupInfoDetails> queryAllGroupInfo() {
        return mManager.getDaoSession().loadAll(GroupInfoDetails.class);
    }

    public GroupInfoDetails queryGroupInfoById(long key) {
        // Looks up by primary key and returns null when no row has that key.
        return mManager.getDaoSession().load(GroupInfoDetails.class, key);
    }

    public List<GroupInfoDetails> queryGroupInfoByNativeSql(String sql, String[] conditions) {
        // sql goes to greenDAO's queryRaw, which places it after its own SELECT of all columns, so
        // it starts with a clause such as WHERE; conditions fill its ? placeholders in order.
        return mManager.getDaoSession().queryRaw(GroupInfoDetails.class, sql, conditions);
    }

    public List<GroupInfoDetails> queryGroupInfoByQueryBuilder(String id) {
        // Matches the Groupid property exactly; an id with no rows gives an empty list.
        return mManager.getDaoSession().queryBuilder(GroupInfoDetails.class)
                .where(GroupInfoDetailsDao.Properties.Groupid.eq(id)).list();
    }
}
