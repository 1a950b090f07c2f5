/*
 * Shows one local file in a SuperFileView2. The path comes in as a Serializable extra, its file
 * name becomes the head title, and the path goes to the view when the view asks for it through
 * OnGetFilePathListener after show(). onDestroy tells the view to stop displaying.
 */
package com.cydatra.freelyhealth.ui.file;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.view.SuperFileView2;

import java.io.File;
import java.io.Serializable;

/**
 * Shows one local file, whose path comes as the Serializable extra "path", in a SuperFileView2.
 */
public class FileDisplayActivity extends BaseActivity {

    private SuperFileView2 mSuperFileView;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadleftBackgraud(R.drawable.icon_returned);

        Serializable path = getIntent().getSerializableExtra("path");
        // A missing extra becomes "", so new File("").getName() gives an empty title and the
        // listener below skips displayFile.
        filePath = path == null ? "" : path.toString();
        setHeadTitle(new File(filePath).getName());

        mSuperFileView = findViewById(R.id.mSuperFileView);
        // The view pulls the path through this callback instead of being given it directly.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 superFileView2) {
                // Skips the empty path set when the extra was absent.
                if (!TextUtils.isEmpty(filePath)) {
                    superFileView2.displayFile(new File(filePath));
                }
            }
        });
        mSuperFileView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }
}
