/*
 * Keeps the app's User records in greenDAO through the session of the DaoManager singleton, which
 * the constructor initializes with the given context. insertUser clears the table first, so
 * afterwards that user is the only row unless insertMultUser adds more. Other writes return false
 * when they catch an exception. deleteAll also returns false when the table was already empty.
 */
package com.cydatra.freelyhealth.utils.greendao;

import android.content.Context;
import android.util.Log;

import com.cydatra.freelyhealth.gen.UserDao;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class UserDaoUtils {
    private static final String TAG = UserDaoUtils.class.getSimpleName();
    private DaoManager mManager;

    public UserDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    //清空已有用户后插入user
    public boolean insertUser(User user) {
        boolean flag = false;
        // Clearing first leaves this user as the only row; the result is ignored because false can
        // simply mean nothing was stored.
        deleteAll();
        flag = mManager.getDaoSession().getUserDao().insert(user) != -1;
        LogUtil.i(TAG, "insert user :" + flag + "-->" + user.toString());
        return flag;
    }

    //在一个事务中插入多条数据
    public boolean insertMultUser(final List<User> userList) {
        boolean flag = false;
        try {
            // If one insert throws, the transaction is not committed and false is returned.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (User user : userList) {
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
    public boolean updateUser(User user) {
        boolean flag = false;
        try {
            // True means only that update did not throw.
            mManager.getDaoSession().update(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //删除单条记录
    public boolean deleteUser(User user) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //删除所有数据
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // A null DAO is only logged, and the method returns false.
            if(mManager.getDaoSession().getUserDao()==null){
                Log.i("UserDao","userDao==null");
            }else {
                Log.i("UserDao","userDao=not=null");
                // Loads every row just to test for emptiness; with no users nothing is deleted and
                // false is returned, so false here need not mean failure.
                List<User> users = queryAllUser();
                if (null!=users&&users.size()>0){
                    mManager.getDaoSession().deleteAll(User.class);
                    flag = true;
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //查询所有记录
    public List<User> queryAllUser() {
        return mManager.getDaoSession().loadAll(User.class);
    }

    //根据主键id查询记录
    public User queryUserById(long key) {
        // Returns null when no user has this primary key.
        return mManager.getDaoSession().load(User.class, key);
    }

    //使用native sql查询数据
    public List<User> queryUserByNativeSql(String sql, String[] conditions) {
        // sql is the clause greenDAO appends after its own SELECT, with ? placeholders filled from
        // conditions in order.
        return mManager.getDaoSession().queryRaw(User.class, sql, conditions);
    }

    //使用queryBuilder查询数据
    public List<User> queryUserByQueryBuilder(String id) {
        // Exact match on the Id property; an unmatched id gives an empty list.
        return mManager.getDaoSession().queryBuilder(User.class).where(UserDao.Properties.Id.eq(id)).list();
    }

}
