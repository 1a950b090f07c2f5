/*
 * Logs in, uploads a PDF through OssUtils and registers it as a report, then opens the latest
 * report from the 体检 screen and compares the fetched file byte for byte. The same viewer's 更多 menu
 * is then used to share, rename and delete the report, each choice checked by its dialog or toast.
 * A fresh 体检 screen finally finds no report. upload waits for both the file and the report record,
 * so the viewer's later request has a report to return.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.HistoryReport;
import com.cydatra.freelyhealth.model.ReportDetails;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The report viewer fetches the report's PDF, and its "更多" menu shares, renames and deletes it.
 * (The platform's PdfRenderer can't run on this host: the viewer then shows a message instead of
 * the pages, so the pages themselves are not checked.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CheckReportActivityTest {

    @Test
    public void reportIsFetchedSharedAndDeleted() throws IOException {
        StandIn.login("13800002401");
        File pdf = ExamScreens.pdfOnStorage("年度体检.pdf");
        ReportDetails report = upload(pdf);
        // 体检 > 体检报告 shows the latest report
        Activity latest = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        StandIn.tap(latest.findViewById(R.id.report_layout));
        // The viewer is built from the intent that the report row's tap started.
        Activity viewer = Robolectric.buildActivity(CheckReportActivity.class, shadowOf(latest).getNextStartedActivity()).setup().get();
        // The local name is the URL's last segment: a URL ending in /r/a.pdf is saved as a.pdf in
        // the app's external pdf folder.
        File fetched = new File(viewer.getExternalFilesDir("pdf"), report.getImgurl().substring(report.getImgurl().lastIndexOf('/') + 1));
        // Equal length only says that the download has finished; the bytes are compared next.
        StandIn.until("the report's PDF", () -> fetched.length() == pdf.length());
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(fetched.toPath()));

        viewer.findViewById(R.id.rightTv).performClick(); // 更多
        // The menu is a popup window, found by the view it holds.
        ExamScreens.window(R.id.share_tv).findViewById(R.id.share_tv).performClick();
        assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the share board

        // The menu is opened anew for each choice.
        viewer.findViewById(R.id.rightTv).performClick();
        ExamScreens.window(R.id.update_name_tv).findViewById(R.id.update_name_tv).performClick();
        TextView name = ShadowDialog.getLatestDialog().findViewById(com.cydatra.medicallib.R.id.editContent);
        // The dialog starts with the report's current name, the one given when it was added.
        assertEquals("年度体检", name.getText().toString()); // asks for the new name
        name.setText("2024年度体检");
        ShadowDialog.getLatestDialog().findViewById(com.cydatra.medicallib.R.id.confirm_button).performClick();
        StandIn.until("the rename", () -> "修改体检报告名称成功".equals(StandIn.toast()));

        viewer.findViewById(R.id.rightTv).performClick();
        ExamScreens.window(R.id.delete_tv).findViewById(R.id.delete_tv).performClick();
        StandIn.until("the delete", () -> "删除体检报告成功".equals(StandIn.toast()));

        // 体检 > 体检报告 now finds no report
        Activity exam = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        StandIn.tap(exam.findViewById(R.id.report_layout));
        // The viewer itself asks for the latest report and reports the lack of one with a toast.
        Robolectric.buildActivity(CheckReportActivity.class, shadowOf(exam).getNextStartedActivity()).setup();
        StandIn.until("the answer", () -> "该用户暂无体检报告，请稍后查询".equals(StandIn.toast()));
    }

    /** Puts the PDF on the server as the report list's own upload does; returns the report listed. */
    private static ReportDetails upload(File pdf) {
        // A picker item pointing at the PDF, as the report list hands OssUtils its chosen files.
        ImageItem item = new ImageItem();
        item.path = pdf.getPath();
        ArrayList<ImageItem> items = new ArrayList<>(List.of(item));
        OssUtils oss = new OssUtils(RuntimeEnvironment.getApplication(), items);
        // AtomicReference lets the callbacks publish results to the waiting test thread.
        AtomicReference<String> url = new AtomicReference<>();
        oss.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> paths) {
                url.set(paths.get(0));
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                throw new AssertionError("upload failed");
            }
        });
        // savePDFFileList starts the upload; onSuccess sets url, which the wait below polls.
        oss.savePDFFileList(new File[]{pdf});
        StandIn.until("the upload", () -> url.get() != null);
        String token = UserCache.getAppUserToken();
        AtomicReference<ReportDetails> listed = new AtomicReference<>();
        // The report is added first, and the list is fetched only in that request's callback, so
        // the list already holds the new report.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean added) {
                new BaseAllRequest<HistoryReport>() {
                    @Override
                    public void onRequest(HistoryReport reports) {
                        // The first listed report is taken; for this freshly logged-in user it is
                        // expected to be the only one.
                        listed.set(reports.getData().getTjbgs().get(0));
                    }
                }.startBaseAllRequest("", RequestManage.getUserHistoryTjbg(token));
            }
        }.startBaseAllRequest("", RequestManage.addNewReport(token, "年度体检", url.get()));
        StandIn.until("the report list", () -> listed.get() != null);
        return listed.get();
    }
}
