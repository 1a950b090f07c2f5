/*
 * Round-trips User rows through UserDaoUtils on the Robolectric application. It inserts a user,
 * reads it back with queryAllUser, by the generated _id, and by the user id string with
 * queryUserByQueryBuilder. A second insert leaves one row: the list has size 1, "u1" finds
 * nothing, and "u2" returns its own token.
 */
package com.cydatra.freelyhealth.utils.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cydatra.freelyhealth.model.User;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user that the home and find tabs read back from SQLite through greenDAO. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoUtilsTest {

    /**
     * Only id, name and token vary. The phone "13812345678" and the "1" read back through
     * getPwdonoff sit at fixed positions that the assertions below match. _id is null, so the
     * database must assign it.
     */
    private static User user(String id, String name, String token) {
        return new User(null, id, name, "1", "35", "13812345678", "", "http://img/face.png", token, "0", "1");
    }

    @Test
    public void storesTheUserAndReadsItBackKeepingOnlyTheLatest() {
        UserDaoUtils utils = new UserDaoUtils(RuntimeEnvironment.getApplication());

        assertTrue(utils.insertUser(user("u1", "张三", "token-1")));
        List<User> users = utils.queryAllUser();
        assertEquals(1, users.size());
        User stored = users.get(0);
        // _id went in as null, so a non-null value here was set by the insert.
        assertNotNull(stored.get_id());
        assertEquals("张三", stored.getName());
        assertEquals("token-1", stored.getToken());
        assertEquals("13812345678", stored.getPhone());
        assertEquals("1", stored.getPwdonoff());
        assertEquals("u1", utils.queryUserById(stored.get_id()).getId());

        // a new login replaces the stored user
        assertTrue(utils.insertUser(user("u2", "李四", "token-2")));
        users = utils.queryAllUser();
        assertEquals(1, users.size());
        assertEquals("李四", users.get(0).getName());
        // queryUserByQueryBuilder looks up the user id string, not _id; an empty list for "u1"
        // shows the first user's row is gone.
        assertEquals(0, utils.queryUserByQueryBuilder("u1").size());
        assertEquals("token-2", utils.queryUserByQueryBuilder("u2").get(0).getToken());
    }
}
