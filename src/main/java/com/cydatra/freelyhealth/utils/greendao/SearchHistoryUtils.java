/*
 * Stores and reads SearchHistory rows with greenDAO through the session of the DaoManager
 * singleton, which the constructor initializes with the given context. The two single-row inserts
 * return whether the row id is not -1 and let exceptions propagate. The other writes catch
 * exceptions and return false. A separate query lists all history with the highest _id first.
 */
package com.cydatra.freelyhealth.utils.greendao;

import android.content.Context;

import com.cydatra.freelyhealth.gen.SearchHistoryDao;
import com.cydatra.freelyhealth.model.SearchHistory;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class SearchHistoryUtils {
    private static final String TAG = SearchHistoryUtils.class.getSimpleName();
    private DaoManager mManager;

    public SearchHistoryUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    //插入单条数据
    public boolean insertSearchHistory(SearchHistory searchHistory) {
        boolean flag = false;

        // A plain insert, so a row whose key already exists makes greenDAO throw, and this method
        // does not catch that.
        flag = mManager.getDaoSession().getSearchHistoryDao().insert(searchHistory) != -1;
        LogUtil.i(TAG, "insert searchHistory :" + flag + "-->" + searchHistory.toString());
        return flag;
    }

    //插入或替换单条数据
    public boolean insertOrReplaceSearchHistory(SearchHistory searchHistory) {
        boolean flag = false;
        // Overwrites any row with the same key instead of failing.
        flag = mManager.getDaoSession().getSearchHistoryDao().insertOrReplace(searchHistory) != -1;
        LogUtil.i(TAG, "insert searchHistory :" + flag + "-->" + searchHistory.toString());
        return flag;
    }

    //在一个事务中插入多条数据
    public boolean insertMultSearchHistory(final List<SearchHistory> searchHistories) {
        boolean flag = false;
        try {
            // One transaction for the whole list; if any insert throws, nothing is committed and
            // false is returned.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchHistory searchHistory : searchHistories) {
                        mManager.getDaoSession().insertOrReplace(searchHistory);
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
    public boolean updateSearchHistory(SearchHistory searchHistory) {
        boolean flag = false;
        try {
            // True means only that update did not throw.
            mManager.getDaoSession().update(searchHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //删除单条记录
    public boolean deleteSearchHistory(SearchHistory searchHistory) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(searchHistory);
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
            // Clears the whole search history table.
            mManager.getDaoSession().deleteAll(SearchHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //查询所有记录
    public List<SearchHistory> queryAllSearchHistory() {
        return mManager.getDaoSession().loadAll(SearchHistory.class);
    }

    //根据主键查询记录
    public SearchHistory querySearchHistoryById(long key) {
        // Returns null when no row has this primary key.
        return mManager.getDaoSession().load(SearchHistory.class, key);
    }

    //使用native sql查询数据
    public List<SearchHistory> querySearchHistoryByNativeSql(String sql, String[] conditions) {
        // sql is the clause greenDAO puts after its own SELECT, for example a WHERE with ?
        // placeholders that conditions fill in order.
        return mManager.getDaoSession().queryRaw(SearchHistory.class, sql, conditions);
    }

    //使用queryBuilder查询数据
    public List<SearchHistory> querySearchHistoryByQueryBuilder(String id) {
        // Filters on the Id property, which is separate from the _id property used for ordering
        // below.
        return mManager.getDaoSession().queryBuilder(SearchHistory.class).where(SearchHistoryDao.Properties.Id.eq(id))
                .list();
    }

    //按_id降序查询所有历史记录
    public List<SearchHistory> querySearchHistoryByQueryBuilder() {
        // Sorts every row by _id descending, so the row with the highest _id comes first.
        return mManager.getDaoSession().getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryDao.Properties._id).list();
    }
}
