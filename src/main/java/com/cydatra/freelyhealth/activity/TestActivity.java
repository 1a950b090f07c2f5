/*
 * Test screen that fills text views with lorem strings and offers two buttons. testBtn recursively
 * scans a fixed pdf directory and records every ".pdf" file as an ImageItem in uploadImageList.
 * uploadBtn turns those items into File objects and passes them to OssUtils for upload. The upload
 * button sends whatever the last scan collected, so with no prior scan it sends an empty array.
 */
package com.cydatra.freelyhealth.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lzy.imagepicker.bean.ImageItem;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.testBtn)
    Button testBtn;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    /**
     * Shared between scanPdfFiles, which clears and refills it, and uploadImage1, which reads it.
     */
    private ArrayList<ImageItem> uploadImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        TextView viewById = findViewById(R.id.text1);
        viewById.setText(
                getString(com.cydatra.medicallib.R.string.lorem_ipsum));
        TextView treat = findViewById(R.id.text2);
        treat.setText(
                getString(com.cydatra.medicallib.R.string.lorem_ipsum2));
        TextView treat1 = findViewById(R.id.text3);
        treat1.setText(
                getString(com.cydatra.medicallib.R.string.lorem_ipsum3));

        TextView treat2 = findViewById(R.id.text4);

    }

    /**
     * The SD path is only logged. The scan always starts from the fixed directory, and clearing
     * first keeps repeated scans from duplicating entries.
     */
    public void scanPdfFiles() {
        Log.e("TEST", "dirPath==" + getSDPath());
        String pdfPath = "/storage/emulated/0/pdf/";
        File cardPath = new File(pdfPath);
        uploadImageList.clear();
        getSDcardFile(cardPath);
    }

    /**
     * 获取SD卡的根目录
     */
    public String getSDPath() {
        // Stays null unless external storage is mounted, in which case the method returns null.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        if (sdDir == null) {
            return null;
        }
        return sdDir.toString();

    }

    /**
     * Depth first: a subdirectory is fully scanned before the loop continues. Each listFiles()
     * call lists the directory again. Matching is case-sensitive, so "A.PDF" is skipped.
     */
    public void getSDcardFile(File file) {
        List<String> pdfNames = new ArrayList<>();
        // listFiles() returns null when the directory is missing or unreadable
        if (file.listFiles() == null) {
            return;
        }
        for (int i = 0; i < file.listFiles().length; i++) {
            File childFile = file.listFiles()[i];
            if (childFile.isDirectory()) {
                Log.e("FileTest", "   -  childFile.isDirectory() ");
                getSDcardFile(childFile);
            } else if (childFile.toString().endsWith(".pdf")) {
                pdfNames.add(childFile.getName());
                System.out.println(childFile.getName());
                System.out.println(childFile.getAbsolutePath());

                ImageItem imageItem = new ImageItem();
                imageItem.setName(childFile.getName());
                imageItem.setPath(childFile.getAbsolutePath());
                uploadImageList.add(imageItem);

                Log.e("FileTest", "   -   " + childFile.getName() + "   --- " + childFile.getAbsolutePath());
            }
        }
    }

    public void uploadImage1() {
        // The array is sized from the list and filled in the same order, so fileNames[i] matches
        // uploadImageList.get(i).
        OssUtils ossUtils = new OssUtils(this, uploadImageList);
        int size = uploadImageList.size();
        File[] fileNames = new File[size];

        for (int i = 0; i < uploadImageList.size(); i++) {
            String path = uploadImageList.get(i).path;
            File file = new File(path);
            fileNames[i] = file;
        }

        ossUtils.savePDFFileList(fileNames);

        // The callbacks only log the number of returned paths or the client exception.
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                LogUtil.d("FileTest", "imagePaths.size()===" + imagePaths.size());
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d("FileTest", "clientExcepion==" + clientExcepion);
            }
        });
    }

    public void getList(){

    }

    /**
     * Connected to both buttons by TestActivity_ViewBinding, which forwards each click here.
     */
    @OnClick({R.id.testBtn, R.id.uploadBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.testBtn:
                scanPdfFiles();
                break;
            case R.id.uploadBtn:
                uploadImage1();

                break;
        }
    }
}
