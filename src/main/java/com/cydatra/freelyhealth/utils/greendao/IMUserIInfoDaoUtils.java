/*
 * Wraps greenDAO access to IMUserInfo rows through the session held by the IMUserInfoDaoManager
 * singleton, which the constructor initializes with the given context. Update, delete and
 * batch-insert methods catch exceptions and return false, and otherwise return true.
 * insertIMUserInfoo returns whether the row id is not -1, and its exceptions propagate. Query
 * methods return greenDAO's results unchanged.
 */
package com.cydatra.freelyhealth.utils.greendao;

import android.content.Context;

import com.cydatra.freelyhealth.gen.IMUserInfoDao;
import com.cydatra.freelyhealth.model.IMUserInfo;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class IMUserIInfoDaoUtils {
    private static final String TAG = IMUserIInfoDaoUtils.class.getSimpleName();


    private IMUserInfoDaoManager mManager;

    public IMUserIInfoDaoUtils(Context context) {
        mManager = IMUserInfoDaoManager.getInstance();
        mManager.init(context);
    }

    //插入用户信息，已存在同id的记录时先删除再插入
    public boolean insertIMUserInfoo(IMUserInfo doctorUserInfo) {
        boolean flag = false;
        // Only the first row with a matching Id is deleted before the insert, and only the
        // no-match branch writes the log line.
        List<IMUserInfo> doctorUserList = queryIMUserInfoByQueryBuilder(doctorUserInfo.getId());
        if (doctorUserList!=null&&doctorUserList.size()>0){
            deletedIMUserInfo(doctorUserList.get(0));
            flag = mManager.getDaoSession().getIMUserInfoDao().insertOrReplace(doctorUserInfo) != -1;

        }else {
            flag = mManager.getDaoSession().getIMUserInfoDao().insertOrReplace(doctorUserInfo) != -1;
            LogUtil.i(TAG, "insert getIMUserInfoDao :" + flag + "-->" + doctorUserInfo.toString());
        }
        return flag;
    }

    //在一个事务中插入多条数据
    public boolean insertMultIMUserInfo(final List<IMUserInfo> userList) {
        boolean flag = false;
        try {
            // If one insert throws, the transaction is not committed, so none of the list is
            // stored and false is returned.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (IMUserInfo user : userList) {
                        mManager.getDaoSession().insertOrReplace(user);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //修改一条数据
    public boolean updateIMUserInfo(IMUserInfo doctorUserInfo) {
        boolean flag = false;
        try {
            // True means only that update did not throw.
            mManager.getDaoSession().update(doctorUserInfo);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //删除单条记录
    public boolean deletedIMUserInfo(IMUserInfo doctorUserInfo) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(doctorUserInfo);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //删除所有数据
    public boolean deleteAllIMUserInfo() {
        boolean flag = false;
        try {
            // Removes every IMUserInfo row in the table.
            mManager.getDaoSession().deleteAll(IMUserInfo.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //查询所有记录
    public List<IMUserInfo> queryAllIMUserInfo() {
        return mManager.getDaoSession().loadAll(IMUserInfo.class);
    }

    //根据主键查询记录
    public IMUserInfo queryIMUserInfoById(long key) {
        // Returns null when no row has this primary key.
        return mManager.getDaoSession().load(IMUserInfo.class, key);
    }

    //使用native sql查询数据
    public List<IMUserInfo> queryIMUserInfoByNativeSql(String sql, String[] conditions) {
        // sql is the clause greenDAO appends after its own SELECT of all columns, such as a WHERE
        // with ? placeholders that conditions fill in order.
        return mManager.getDaoSession().queryRaw(IMUserInfo.class, sql, conditions);
    }

    //使用queryBuilder查询数据
    public List<IMUserInfo> queryIMUserInfoByQueryBuilder(String id) {
        // Exact match on the Id property; an unmatched id gives an empty list.
        return mManager.getDaoSession().queryBuilder(IMUserInfo.class).where(IMUserInfoDao.Properties.Id.eq(id)).list();
    }

}
