/*
 * Logs in, moves HomeTab to its third page, taps 邀请好友 and checks the share board. Picking the
 * first platform must end in the 取消了 toast, and the last line logged under the share tag must hold
 * the link with the user's id.
 */
package com.cydatra.freelyhealth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的 > 邀请好友 opens the share board with the app's download link for the user. The
 * share itself goes to the Umeng stand-in, which shares nothing and reports a cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabShareTest {

    @Test
    public void inviteFriendsSharesTheDownloadLinkWithTheUserId() {
        User user = StandIn.login("13800000801");
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_home)).setCurrentItem(2);

        // The invite row is on the third page (index 2), which is selected just above.
        home.findViewById(R.id.invite_friendsLayot).performClick();
        StandIn.until("the share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(board).getTitle().toString());
        ListView platforms = board.getListView();
        // The count only has to reach six, so further platforms do not break the test.
        assertTrue(platforms.getCount() >= 6);

        shadowOf(board).clickOnItem(0); // 微信
        // The toast is the only sign that the share finished, so the log is read after it.
        StandIn.until("the share's outcome", () -> "取消了".equals(ShadowToast.getTextOfLatestToast()));
        // Only the last entry is checked, so earlier lines logged under the same tag do not
        // matter.
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("cydatra_Share");
        assertEquals("shareUrl====https://api.appshare-b.example/h5/shareAppDownload.html?userid=" + user.getId(),
                shared.get(shared.size() - 1).msg);
    }
}
