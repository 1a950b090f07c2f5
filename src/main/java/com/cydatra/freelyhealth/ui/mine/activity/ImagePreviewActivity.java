/*
 * Full-screen preview over ImagePicker's base activity, with the top bar hidden and a counter
 * showing the current image's 1-based position that is updated on each page change. The delete
 * button and a long press both open a dialog whose confirm downloads the current image with OkGo
 * and then asks the media scanner to index the saved file. Back returns the image list to the
 * caller with RESULT_CODE_BACK, while a single tap finishes without setting a result.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import java.io.File;

public class ImagePreviewActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageView btnDel = findViewById(R.id.btn_del);
        btnDel.setOnClickListener(this);
        btnDel.setVisibility(View.VISIBLE);
        // The back listener is attached even though the top bar holding it is hidden on the next
        // line.
        topBar.findViewById(R.id.btn_back).setOnClickListener(this);
        topBar.setVisibility(View.GONE);
        // Position is zero-based, so the first of 5 images passes 1 and 5 to the format string.
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            showDeleteDialog();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    /**
     * The positive button saves the current image. The negative button has no listener and only
     * dismisses the dialog.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要保存这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveImage();
            }
        });
        builder.show();
    }

    public void saveImage(){
        ImageItem imageItem = mImageItems.get(mCurrentPosition);
        String path = imageItem.path;
        // Used only when the path has no "/".
        String filename = "test1021.jpg";
        if(path.contains("/")){
            filename = path.substring(path.lastIndexOf("/"),path.length());
        }
        download(imageItem.path,filename);
    }

    @Override
    public void onBackPressed() {
        //带回最新的图片列表
        Intent intent = new Intent();
        // Sends the current image list back so the caller's list matches what was previewed.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onImageSingleTap() {
        finish();
    }

    @Override
    public void onImageLongClick() {
        showDeleteDialog();
    }

    public static Uri notifyMediaScanner(Context context, String pictureFilePath){
        LogUtil.i("notifyMediaScanner", "更新图库 图片路径=="+pictureFilePath);
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + pictureFilePath);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
        }
        return null;
    }

    public void download(String downUrl, String filename){
        LogUtil.d("TEST","downUrl==========" + downUrl+"filename==="+filename);
        // The request is tagged with this activity. The FileCallback built with the file name
        // hands the saved File to onSuccess.
        GetRequest getRequest = OkGo.<File>get(downUrl).tag(this);
        getRequest.execute(new FileCallback(filename) {
            @Override
            public void onSuccess(Response<File> response) {
                LogUtil.d("TEST"," response.body()==========" + response.body());
                File file = response.body();
                // The success toast and the media scan happen only when a file came back.
                if(file != null){
                    ToastUtil.showToast("下载成功");
                    notifyMediaScanner(ImagePreviewActivity.this,file.getAbsolutePath());
                }
                LogUtil.d("TEST"," response.message()==========" + response.message());
                LogUtil.d("TEST"," response.code()==========" + response.code());
            }

        });
    }

    /**
     * Analytics page timing, paired with the calls in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( getClass().getSimpleName() );
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( getClass().getSimpleName() );
        MobclickAgent.onPause( this );
    }

}
