/*
 * Collects a feedback type, free text, an optional phone number and up to three images, then posts
 * them as one feedback request. The image picker activities return their results to
 * onActivityResult. It merges them into selImageList and splits them into local files and http
 * URLs. Local files are uploaded through OssUtils; otherwise the http paths are joined directly.
 * Either way the result is a semicolon-separated string in uploadImagepaths. The next button runs
 * submitFeedBack, which checks the input and sends whatever that string holds at that moment. A
 * success reply posts message 1 to mHand, which closes the screen.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.MedicalRecordImagePickerAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.suggest_rtn)
    RadioButton suggestRtn;
    @BindView(R.id.error_rtn)
    RadioButton errorRtn;
    @BindView(R.id.content_rtn)
    RadioButton contentRtn;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.feedbackLayout)
    NestedScrollView feedbackLayout;
    /**
     * Tag for every log line of this screen.
     */
    private String TAG = "FeedbackActivity";
    private String bingliimagepaths = "";

    /**
     * Built in initAdapter around the same list object as selImageList, so changes to that list
     * and the adapter's view of it go together.
     */
    private MedicalRecordImagePickerAdapter adapter;
    /**
     * Created in onCreate and shown when a picker or preview result leaves at least one image. It
     * is dismissed from the upload callback.
     */
    private DialogFragmentProgresss mDialogFragmentProgresss;

    /**
     * 筛选图片最大数
     */
    private int maxImgCount = 3;


    /**
     * Stays null until initAdapter runs, so onActivityResult depends on onCreate having finished.
     * Add results are appended to it and preview results replace it.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Local-file items for the next upload. It is cleared at the start of each picker or preview
     * result, and its order matches the File array built in uploadImage1.
     */
    private ArrayList<ImageItem> uploadImageList = new ArrayList<ImageItem>(); //需要上传的图片
    /**
     * Items whose path starts with http. They are never uploaded, and their paths are joined only
     * when no local file is present.
     */
    private ArrayList<ImageItem> httpImageList = new ArrayList<ImageItem>(); //http的图片

    /**
     * Position the adapter reports for the add tile. It opens the picker instead of the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT2 = 1002;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_PREVIEW2 = 1012;
    /**
     * Image URLs joined by ";" with the trailing separator removed, for example "u1;u2". It is
     * reset to empty before each reclassification and passed to saveFeedback as imageurl.
     */
    private String uploadImagepaths = "";
    ArrayList<ImageItem> images = null;
    ArrayList<ImageItem> images2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the required views exist. It must also come before
        // initView and initAdapter, which use mRecyclerView and nextBtn.
        ButterKnife.bind(this);
        mContext = FeedbackActivity.this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
        initImagePicker();
        initAdapter();
    }


    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings carry over to the ImageGridActivity
        // started later. The selection limit set here is replaced each time the add tile is
        // tapped.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop frame is 800x800 pixels on screen, and the saved file is scaled to 1000x1000.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 初始化图片列表适配器
     */
    private void initAdapter() {
        selImageList = new ArrayList<ImageItem>();
        adapter = new MedicalRecordImagePickerAdapter(FeedbackActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new MedicalRecordImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case IMAGE_ITEM_ADD:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                        // The preview gets the adapter's current list and the tapped position. It
                        // answers with RESULT_CODE_BACK and the list that remains, which
                        // onActivityResult handles under REQUEST_CODE_PREVIEW.
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化图片列表布局和提交按钮
     */
    private void initView() {
        // Three columns per row for the image thumbnails. The layout manager is set here, before
        // initAdapter attaches the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        nextBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                // Every submission goes through submitFeedBack, which checks the input before any
                // request is sent.
                submitFeedBack();
            }
        });
    }

    /**
     * 提交成功后延时关闭页面的handler
     */
    private Handler mHand = new Handler() {
        // Created without an explicit Looper, so it is bound to the looper of the thread that
        // builds the activity. Message 1 comes from a successful saveFeedback, and the handler is
        // also passed to ToastUtil when an upload fails.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //消息为1时关闭页面
                    try {
                        // Waits 1000 ms on the handler's thread before finish(). Any what value
                        // other than 1 only reaches super.handleMessage.
                        Thread.sleep(1000);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 设置标题栏
     */
    private void initData() {
        setHeadTitle(getString(R.string.feedback));
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by resultCode first and then by requestCode. A result that matches
        // neither branch changes nothing and is only logged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    LogUtil.d(TAG, "images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());

                    // Cleared because the whole selection is classified again below, not just the
                    // images that were newly picked.
                    uploadImageList.clear();
                    uploadImagepaths = "";

                    // A picker result is appended to the current selection. For example, 1
                    // existing image plus 2 newly picked gives 3.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (selImageList != null && selImageList.size() > 0) {
                        // Shown before the split. It is dismissed by the upload's callback: on
                        // success when the URL count equals the selection size, or on failure.
                        mDialogFragmentProgresss.show(getFragmentManager(), null);
                        for (int i = 0; i < selImageList.size(); i++) {
                            ImageItem imageItem = selImageList.get(i);
                            // Classification goes by path prefix only. Any path starting with
                            // "http", which includes https, counts as remote; everything else is
                            // treated as a local file to upload.
                            if (imageItem.path.startsWith("http")) {   //如果是网络图片
                                httpImageList.add(imageItem);
                            } else {
                                uploadImageList.add(imageItem);
                            }
                        }
                        if (uploadImageList != null && uploadImageList.size() > 0) {    //需要上传的图片不为空
                            // Only the local files are uploaded. uploadImagepaths stays empty
                            // until the upload callback fills it.
                            uploadImage1();
                        } else {    //全是网络的图片，不需要上传
                            uploadImagepaths = "";
                            for (int i = 0; i < httpImageList.size(); i++) {
                                // With remote images only, their paths are joined. For example,
                                // paths a and b build "a;b;", which the trim below turns into
                                // "a;b".
                                uploadImagepaths += httpImageList.get(i).path + ";";
                            }
                            if (uploadImagepaths.endsWith(";")) {
                                uploadImagepaths = uploadImagepaths.substring(0, uploadImagepaths.length() - 1);
                            }
                        }

                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the full remaining list, so the selection is replaced
                // instead of appended. This is how deletions made in the preview take effect.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    LogUtil.d(TAG, "images.size()==" + images.size() + "selImageList.size()==" + selImageList.size());

                    uploadImageList.clear();
                    uploadImagepaths = "";
                    adapter.setImages(selImageList);
                    if (selImageList != null && selImageList.size() > 0) {
                        mDialogFragmentProgresss.show(getFragmentManager(), null);
                        for (int i = 0; i < selImageList.size(); i++) {
                            ImageItem imageItem = selImageList.get(i);
                            if (imageItem.path.startsWith("http")) {   //如果是网络图片
                                httpImageList.add(imageItem);
                            } else {
                                uploadImageList.add(imageItem);
                            }
                        }
                        if (uploadImageList != null && uploadImageList.size() > 0) {    //需要上传的图片不为空
                            uploadImage1();
                        } else {    //全是网络的图片，不需要上传
                            uploadImagepaths = "";
                            for (int i = 0; i < httpImageList.size(); i++) {
                                uploadImagepaths += httpImageList.get(i).path + ";";
                            }
                            if (uploadImagepaths.endsWith(";")) {
                                uploadImagepaths = uploadImagepaths.substring(0, uploadImagepaths.length() - 1);
                            }
                        }
                    }
                }
            }
        }

        // Logs every result, including cancelled ones that fall through both branches.
        LogUtil.d(TAG, "requestCode==" + requestCode + "    resultCode==" + resultCode);

    }

    public void uploadImage1() {

        // OssUtils gets both the item list and a parallel File array built from the same paths in
        // the same order. The callback is registered after saveFileList is called.
        OssUtils ossUtils = new OssUtils(mContext, uploadImageList);

        File[] files = new File[uploadImageList.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(uploadImageList.get(i).path);
        }
        ossUtils.saveFileList(files);
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> imagePaths) {

                LogUtil.d(TAG, "imagePaths.size()===" + imagePaths.size() + "    selImageList.size()==" + selImageList.size());
                uploadImagepaths = "";
                // The string is rebuilt from scratch on each success. For example, ["u1","u2"]
                // gives "u1;u2;", which the trim below turns into "u1;u2".
                for (int i = 0; i < imagePaths.size(); i++) {
                    uploadImagepaths += imagePaths.get(i) + ";";
                    LogUtil.d(TAG, "上传成功==========图片是===" + imagePaths.get(i));
                }
                LogUtil.d(TAG, "uploadImagepaths===" + uploadImagepaths + "imagePaths.size()===" + imagePaths.size() + "    selImageList.size()==" + selImageList.size());

                // On success the dialog closes when every selected image has a URL, e.g. 2 URLs
                // for 2 selected images.
                if (imagePaths.size() == selImageList.size()) {
                    LogUtil.d(TAG, "上传成功2222==========uploadImagepaths===" + uploadImagepaths);
                    mDialogFragmentProgresss.dismiss();
                }

                LogUtil.d(TAG, "上传成功==========uploadImagepaths===" + uploadImagepaths);
                // Removes the single trailing separator. An empty result list leaves the string
                // empty.
                if (uploadImagepaths.endsWith(";")) {
                    uploadImagepaths = uploadImagepaths.substring(0, uploadImagepaths.length() - 1);
                }

            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                // On failure the dialog closes and a retry toast is shown. uploadImagepaths keeps
                // the empty value it was reset to before the upload.
                mDialogFragmentProgresss.dismiss();
                ToastUtil.showToast(mHand, "上传失败，请重试", 3, 1);
            }
        });

    }


    /**
     * 建议意见
     *
     * @param type
     * @param linkphone
     */
    public void saveFeedback(String type, String content, String imageurl, String linkphone) {
        // The request is built from the cached user token and the four arguments, and it is
        // started immediately. onRequest receives the parsed reply.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // The request counts as accepted only when returncode equals the string
                    // "10000". Any other code shows the server's msg instead.
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("感谢对康悦的支持，我们会尽快处理相关事项");
                        // Closes the screen through mHand after the thank-you toast.
                        mHand.sendEmptyMessage(1);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null returncode, is only
                    // printed. No toast is shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.saveFeedback(UserCache.getAppUserToken(), type, content, imageurl, linkphone));
    }

    /**
     * 意见反馈
     */
    public void submitFeedBack() {
        String phone = phoneEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // The type is "1", "2" or "3", depending on the checked radio button. It stays empty when
        // none is checked, and submission still goes ahead.
        String type = "";
        if (typeGroup.getCheckedRadioButtonId() == R.id.suggest_rtn) {
            type = "1";
        } else if (typeGroup.getCheckedRadioButtonId() == R.id.error_rtn) {
            type = "2";
        } else if (typeGroup.getCheckedRadioButtonId() == R.id.content_rtn) {
            type = "3";
        }

        // The phone number is optional. Empty input passes, but any non-empty value must pass
        // StringUtil.isPhone.
        if (!TextUtils.isEmpty(phone) && !StringUtil.isPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写内容，在进行提交");
            return;
        }
        // length() counts UTF-16 units, so ten Chinese characters pass and a nine-character text
        // is rejected.
        if (content.length() < 10) {
            ToastUtil.showToast("请填写10个字以上内容");
            return;
        }

        // Sends whatever uploadImagepaths holds now. That is empty when no images are chosen or no
        // upload has finished yet.
        saveFeedback(type, content, uploadImagepaths, phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here under the class's simple name and is closed with the same name
        // in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

}
