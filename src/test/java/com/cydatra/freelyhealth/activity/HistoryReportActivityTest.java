/*
 * Drives the history-report screen under Robolectric against the server that StandIn points at.
 * Each test logs in a fresh phone number, puts a PDF on external storage, starts
 * HistoryReportActivity and passes a file through upload. That helper walks FileListActivity and
 * hands its result back to the reports screen. The first test then follows the new row through
 * opening, renaming and deleting, using menu to reach the dialog that each menu item raises. The
 * other two make the upload fail, once with an empty file and once with a deleted one, and check
 * the toast and the closed progress dialog.
 */
package com.cydatra.freelyhealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.CheckReportActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FileListActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Upload an own PDF report, see it listed, open it, rename it and delete it; a failed upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HistoryReportActivityTest {

    @Test
    public void ownReportIsUploadedOpenedRenamedAndDeleted() throws IOException {
        StandIn.login("13800002501");
        ExamScreens.pdfOnStorage("血常规2024.pdf");
        Activity reports = Robolectric.buildActivity(HistoryReportActivity.class).setup().get();
        View none = reports.findViewById(R.id.no_data_layout);
        // A fresh login has no reports, so waiting for the no-data view confirms that the first
        // load has finished. It also sets the state that the delete at the end must return to.
        StandIn.until("the empty list", () -> none.getVisibility() == View.VISIBLE);

        upload(reports, "血常规2024.pdf");

        RecyclerView rows = reports.findViewById(R.id.myOrderRecyclerView);
        // The wait looks for the name without its .pdf extension, while the picker was given the
        // full file name.
        StandIn.until("the uploaded report", () -> StandIn.texts(rows).contains("血常规2024"));
        assertEquals("上传体检报告成功", StandIn.toast());

        ExamScreens.click(rows, "血常规2024");
        // Tapping the row starts CheckReportActivity. The reportUrl must begin with the server's
        // base address, which shows the viewer is given the uploaded copy and not a local path.
        Intent viewer = shadowOf(reports).getNextStartedActivity();
        assertEquals(CheckReportActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("reportUrl"), viewer.getStringExtra("reportUrl").startsWith(StandIn.server()));

        // menu always taps the arrow of the first row, so the rename and the delete below both act
        // on the single uploaded report.
        Dialog rename = menu(reports, R.id.update_name_tv);
        ((TextView) rename.findViewById(com.cydatra.medicallib.R.id.editContent)).setText("2024年血常规");
        rename.findViewById(com.cydatra.medicallib.R.id.confirm_button).performClick();
        StandIn.until("the new name", () -> StandIn.texts(rows).contains("2024年血常规"));

        Dialog delete = menu(reports, R.id.delelet_tv);
        // Checking the confirm button's text also proves that this dialog is the delete
        // confirmation and not the rename dialog still on top.
        assertEquals("永久删除", ((TextView) delete.findViewById(com.cydatra.medicallib.R.id.confirm_button)).getText().toString());
        delete.findViewById(com.cydatra.medicallib.R.id.confirm_button).performClick();
        // Getting back to the no-data view means the list reloaded without the deleted report,
        // which was the only one.
        StandIn.until("the list without it", () -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedUploadClosesTheProgressAndSaysSo() throws IOException {
        StandIn.login("13800002502");
        File empty = new File(Environment.getExternalStorageDirectory(), "Download/空白.pdf");
        empty.getParentFile().mkdirs();
        assertTrue(empty.createNewFile()); // OSS takes no file of no bytes
        Activity reports = Robolectric.buildActivity(HistoryReportActivity.class).setup().get();
        upload(reports, "空白.pdf");
        StandIn.until("the failure", () -> "上传失败，请重试".equals(StandIn.toast()));
        // The latest dialog here is the upload progress. Both waits are needed: one for the
        // failure toast, and one to show the progress was dismissed and not left open.
        StandIn.until("the progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReportGoneBeforeItsUploadSaysSo() throws IOException {
        StandIn.login("13800002503");
        File pdf = ExamScreens.pdfOnStorage("已移走.pdf");
        Activity reports = Robolectric.buildActivity(HistoryReportActivity.class).setup().get();
        // upload returns only after the picker's result has been delivered, so the deletion on the
        // next line happens after the activity already holds the file's path.
        upload(reports, "已移走.pdf");
        assertTrue(pdf.delete()); // moved away (by a file manager, say) as the upload starts
        StandIn.until("the failure", () -> "上传失败，请重试".equals(StandIn.toast()));
        StandIn.until("the progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** 自己上传: picks the PDF in the device's file list and hands it back to the reports. */
    private static void upload(Activity reports, String name) {
        // The right title button starts the picker. Its intent must name FileListActivity. The
        // same intent builds the picker and is later the request that receiveResult answers.
        reports.findViewById(R.id.rightTv).performClick();
        Intent pick = shadowOf(reports).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());
        Activity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        RecyclerView found = files.findViewById(R.id.file_list_recycler);
        StandIn.until("the PDFs on the device", () -> StandIn.texts(found).contains(name));
        ExamScreens.click(found, name);
        files.findViewById(R.id.rightTv).performClick(); // 确定
        // Activities made by buildActivity are not linked, so the picker's result intent is
        // delivered by hand, keyed to the original pick intent.
        shadowOf(reports).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
    }

    /** Opens the row's menu (the arrow of the first row), picks an item of it; returns the dialog that follows. */
    private static Dialog menu(Activity reports, int item) {
        RecyclerView rows = reports.findViewById(R.id.myOrderRecyclerView);
        rows.findViewById(R.id.nextIv).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        // The wait ends once the latest dialog is no longer the menu. At that point the item's own
        // dialog, the rename editor or the delete confirmation, is open and is the one returned.
        StandIn.until("the next dialog", () -> ShadowDialog.getLatestDialog() != menu);
        return ShadowDialog.getLatestDialog();
    }
}
