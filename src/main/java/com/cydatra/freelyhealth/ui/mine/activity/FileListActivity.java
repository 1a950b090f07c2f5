/*
 * Walks the device's external storage on a background thread and lists every file whose name ends
 * in .pdf, in any letter case. The worker fills only a local list, and the files list changes only
 * on the UI thread after the walk ends. checkedFiles changes only in row taps and is read only by
 * the adapter and the header button, so both lists are used on the main thread alone.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDF files found on the device's storage; the user ticks the ones to upload and
 * "确定" hands them back as the "files" string list, each entry "fileType*filePath".
 */
public class FileListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView noDataTv;
    /**
     * Filled once, on the UI thread, when the storage walk ends; until then it is empty and the
     * adapter has no rows.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Kept in tap order. Equality is File.equals, so a path appears at most once, because a second
     * tap removes it.
     */
    private final List<File> checkedFiles = new ArrayList<>();
    private FileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadTitle("选择文件");
        setHeadRightVisibility(View.VISIBLE);
        setRightTitle("确定");
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                returnCheckedFiles();
            }
        });

        mRecyclerView = findViewById(R.id.file_list_recycler);
        noDataTv = findViewById(R.id.file_list_nodata);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter();
        mRecyclerView.setAdapter(adapter);

        // The whole storage tree is walked, so it is kept off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A local list, so the worker never touches files while the adapter may be reading
                // it on the UI thread.
                final List<File> found = new ArrayList<>();
                findPdfFiles(Environment.getExternalStorageDirectory(), found);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        files.clear();
                        files.addAll(found);
                        adapter.notifyDataSetChanged();
                        noDataTv.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Depth-first recursion that adds matching files to found in listing order. The test ignores
     * case, so report.PDF counts. listFiles returns null for an unreadable directory or a plain
     * file, and that ends the branch.
     */
    private void findPdfFiles(File dir, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findPdfFiles(child, found);
            } else if (child.getName().toLowerCase().endsWith(".pdf")) {
                found.add(child);
            }
        }
    }

    private void returnCheckedFiles() {
        if (checkedFiles.isEmpty()) {
            ToastUtil.showToast("请选择要上传的文件");
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        for (File file : checkedFiles) {
            result.add("pdf*" + file.getAbsolutePath());
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("files", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final File file = files.get(position);
            holder.nameTv.setText(file.getName());
            holder.typeTv.setText("PDF  " + Formatter.formatFileSize(mContext, file.length()));
            // The tick follows checkedFiles on every bind, so a recycled row never keeps another
            // file's mark.
            holder.checkImg.setImageResource(checkedFiles.contains(file)
                    ? R.drawable.icon_choiced : R.drawable.icon_unchoice);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the file was not checked, so a single call both
                    // unticks a checked file and detects that this one must be added.
                    if (!checkedFiles.remove(file)) {
                        checkedFiles.add(file);
                    }
                    // Rebinds every row, although only this row's icon changes.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView checkImg;
            TextView nameTv;
            TextView typeTv;

            ViewHolder(View itemView) {
                super(itemView);
                checkImg = itemView.findViewById(R.id.file_list_item_checkImg);
                nameTv = itemView.findViewById(R.id.file_list_item_name);
                typeTv = itemView.findViewById(R.id.file_list_item_type);
            }
        }
    }
}
