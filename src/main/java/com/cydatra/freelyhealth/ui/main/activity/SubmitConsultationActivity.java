/*
 * Collects a question and up to six picked images, then submits them as a helpdesk ticket through
 * a fixed chain of asynchronous calls. The confirm click checks the text, shows a progress dialog
 * and calls getUdeskData, whose response supplies the timestamp and sign; creatWorkOrder then
 * creates the ticket and stores its ticket_id. With images selected, saveFileList compresses them
 * with Tiny, points each selected item at its compressed copy and uploads the first, and each
 * successful upload starts the next one until uploadUrlList is as long as selImageList. Completion
 * dismisses the dialog and finishes the activity, while a reported failure dismisses it with a
 * toast.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.ImagePickerAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.server.request.CreateWorkOrderRequest;
import com.cydatra.freelyhealth.server.request.GetUdeskDataRequest;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives taps from the image grid adapter through onItemClick, so this activity decides whether
 * a tap opens the picker or the preview screen.
 */
public class SubmitConsultationActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private String TAG = SubmitConsultationActivity.class.getSimpleName();
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    private String[] physicalExaminationArray = {""};
    //下面的内容均为阿里云oss
    private static String endpoint = "";
    private static String accessKeyId = "";
    private static String accessKeySecret = "";
    private static String testBucket = "<bucket_name>";
    private static String uploadObject = "sampleObject";
    private static String downloadObject = "sampleObject";
    private static String uploadFilePath = "";
    public List<String> imagePaths = new ArrayList<>();
    private OSS oss;

    /**
     * onItemClick treats this position value as a tap on the add cell, which opens the picker
     * instead of previewing an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Each code tells onActivityResult which screen answered: 100 for the grid picker, 101 for the
     * preview and delete screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ImagePickerAdapter adapter;
    /**
     * One list serves the grid, the upload chain and the completion check; onActivityResult
     * changes it in place with clear and addAll rather than assigning a new list, so every holder
     * of the reference sees the same items.
     */
    private ArrayList<ImageItem> selImageList;

    private ArrayList<ImageItem> imageItems;
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Index into selImageList of the image being uploaded: saveFileList resets it to 0, each
     * successful upload advances it, and an empty response re-sends the image at this same index.
     */
    private int currentUploadPosition = 0;//当前是第几个图片
    private int currentPosition;
    /**
     * Caps both the adapter and the picker; onItemClick lowers the picker limit by the number
     * already chosen, so with 4 images picked only 2 more can be selected.
     */
    private int maxImgCount = 6;               //允许选择图片最大数
    private String securityToken = "";

    private String uuid = "";
    private String token = "";
    private String consultionContent = "";
    private String imagepaths = "";
    /**
     * ticket_id, timestamp and sign stay empty until the getUdeskData and creatWorkOrder responses
     * fill them; saveFileList reads them from these fields to start the uploads.
     */
    private String ticket_id = "" ;
    private String timestamp ="" ;
    private String sign = "";

    //已上传图片的地址
    List<String> uploadUrlList = new ArrayList<>();

    /**
     * Holds the last list returned by either the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_consultation);
        // Binding must come before initView, which uses the bound mRecyclerView.
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // initView sets the grid layout manager before initAdapter attaches the adapter, and
        // initView also builds the progress dialog that the submit chain shows and dismisses
        // later.
        initView();
        initData();
        initImagePicker();
        initWidget();
        initAdapter();
    }

    /**
     * Configures the shared ImagePicker instance returned by getInstance: a rectangular crop box
     * of 800 by 800 pixels with a 1000 by 1000 output.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initView() {
        // A single dialog is created here and reused by every show and dismiss in the submit
        // chain.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
        // Lays out the selected images three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setHeadTitle(R.string.submit_question);
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    private void initWidget() {

    }

    @Override
    public void onItemClick(View view, int position) {

        // The add cell opens the grid picker limited to the remaining capacity; any other position
        // opens the preview screen with the whole current list and the tapped index, and that
        // screen's result replaces the list.
        if (position == IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection result adds the new items to the end of the list, while a back result from
        // the preview screen takes the returned list as the complete new selection; a wrong
        // request code or a null intent is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @OnClick(R.id.confirmBtn)
    public void onViewClicked() {
        // The text is trimmed, so input made only of whitespace counts as empty and shows the
        // toast without starting any request.
        consultionContent = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(consultionContent)) {
            ToastUtil.showToast("还没填写内容呢");
            return;
        }
        // The dialog goes up before the first request; later callbacks dismiss it when the
        // submission completes or when a failure is reported.
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        getUdeskData();
    }
    /**
     * Compresses all the files in one batch on Tiny's side and continues the chain in its
     * callback.
     */
    public void saveFileList(final File[] files) {

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(files)
                .batchAsFile()
                .withOptions(options)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        Log.i(TAG, "isSuccess====" + isSuccess + "   " + "outfile===" + outfile);
                        if (outfile != null && outfile.length > 0) {
                            for (int i = 0;i<outfile.length;i++){
                                // Joins the output paths with commas: the outputs a and b give
                                // "a,b," here and "a,b" once the next line cuts off the last
                                // comma.
                                imagepaths = imagepaths +outfile[i]+",";
                                Log.i(TAG, "position==" + i + "   " + "outfile===" + outfile[i]);
                            }
                            imagepaths = imagepaths.substring(0,imagepaths.length()-1);
                            for (int i = 0;i<selImageList.size();i++){
                                // Pairs outfile[i] with selImageList item i by index, so each
                                // upload sends the compressed copy instead of the original
                                // picture.
                                selImageList.get(i).path = outfile[i];
                                currentPosition = i;
                            }
                            // The chain starts at index 0; each later upload is started from
                            // uploadFile's success callback, so the images go one at a time and in
                            // list order.
                            currentUploadPosition = 0;
                            String image = selImageList.get(currentUploadPosition).path;
                            uploadFile(sign,timestamp,image,ticket_id,"","");
                        }
                    }
                });
    }

    /**
     * timestamp and sign come from the getUdeskData response; the anonymous request subclass
     * continues the chain in its result callback.
     */
    public void creatWorkOrder(final String timestamp, final String sign, String subject, String content, String type, String type_content, String priority, String assignee_email, String agent_group_name, String template_id, String follower_ids, String tags) {
        CreateWorkOrderRequest createOrderRequest = new CreateWorkOrderRequest(mContext) {
            @Override
            public void onCreateOrderRequestResult(String result) {
                LogUtil.i(TAG,"creatWorkOrder============="+result);

                LogUtil.d(TAG, "getUdeskData receive:" + result);
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    // The code and message values are only logged; what happens next depends only
                    // on whether ticket_id can be read.
                    String returncode = object.getString("code");
                    String msg = object.getString("message");
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000") );
                    // getString throws if ticket_id is absent. The catch below then skips all
                    // uploads and closes the dialog with a message.
                    String ticket_id_str = object.getString("ticket_id");
                    // Stored in the field because saveFileList takes ticket_id from the field
                    // rather than from a parameter.
                    ticket_id = ticket_id_str ;

                    // Images are sent only after the ticket exists, because each upload URL
                    // carries the ticket_id. With no images, the ticket alone completes the work.
                    if (selImageList!=null&&selImageList.size()>0) {
                        // Index i of files matches index i of selImageList, which is the order the
                        // compression callback relies on.
                        File[] files = new File[selImageList.size()];
                        for (int i = 0;i<selImageList.size();i++){
                            String image = selImageList.get(i).path;
                            files[i] = new File(image);
                        }
                        saveFileList(files);
                    } else {
                        mDialogFragmentProgresss.dismiss();
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mDialogFragmentProgresss.dismiss();
                    ToastUtil.showToast("提交失败，请重试");
                }


            }
        };
        createOrderRequest.startCreateOrderRequest(timestamp, sign, subject, content, type, type_content, priority, assignee_email, agent_group_name, template_id, follower_ids, tags);
    }

    /**
     * 获取Udesk数据
     */
    public void getUdeskData( ) {
        // First step of the chain: fetches the signing data for the helpdesk calls, using the
        // user's cached login token.
        GetUdeskDataRequest request = new GetUdeskDataRequest(mContext) {
            @Override
            public void onGetUdeskDataRequestResult(String result) {
                LogUtil.d(TAG, "getUdeskData receive:" + result);
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    String returncode = object.getString("returncode");
                    String msg = object.getString("msg");
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000") );
                    // Only "10000" continues to ticket creation; every other code stops the chain
                    // here.
                    if (returncode.equals("10000")) {

                        //获取返回的data对象
                        JSONObject jobj = object.getJSONObject("data");
                        // Kept in fields so that the uploads started later by saveFileList can
                        // reuse the same timestamp and sign.
                        timestamp = jobj.getString("timestamp");
                        sign = jobj.getString("sign");
                        String open_api_auth_token = jobj.getString("open_api_auth_token");
                        String phonenumber = UserCache.getAppPhoneNumber();
                        String template_id = "";
                        String follower_ids = "";
                        String agent_group_name = "";

                        // The question text serves as both the ticket subject and its body, and
                        // the ticket's contact is the type "cellphone" with the user's cached
                        // phone number.
                        String subject = consultionContent;

                        String content = consultionContent;
                        String type = "cellphone";
                        String type_content = phonenumber;
                        String priority = "";
                        String assignee_email = "";
                        String tags = "";

                        creatWorkOrder(timestamp,sign, subject, content,
                                type, type_content, priority, assignee_email, agent_group_name, template_id, follower_ids, tags);

                    } else if (returncode.equals("30001")) {
                        // This clears the cached login only for this exact message. Every 30001
                        // response closes the dialog and shows its message.
                        mDialogFragmentProgresss.dismiss();
                        ToastUtil.showToast(msg);
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        // Any other code closes the dialog and shows the server's message.
                        mDialogFragmentProgresss.dismiss();
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mDialogFragmentProgresss.dismiss();
                    ToastUtil.showToast("提交失败，请重试");
                }
            }
        };
        // Read from UserCache at the moment of the call rather than from the token field.
        String token = UserCache.getAppUserToken();
        request.startGetUdeskDataRequest(token);
    }

    /**
     * The file name and MIME type in the URL are derived from filePath; the file_name and type
     * arguments play no part.
     */
    public void uploadFile(final String sign, final String timestamp, String filePath , final String ticket_id ,String file_name , String type) {
        LogUtil.i(TAG, "ticket_id==" + ticket_id + "filePath====" + filePath);
        // Takes the text after the last slash: "/a/b/img_1.jpg" gives "img_1.jpg".
        String filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        LogUtil.i(TAG, "filename22222222222====" + filename);
        Log.i("test", "filename22222222222====" + filename);
        // The text after the last dot, so "img_1.jpg" gives "jpg" and the URL type becomes
        // image/jpg; a name with no dot is used whole, because lastIndexOf returns -1.
        String fileType = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
        Log.i("css", "fileType==" + fileType);
        // The timestamp, sign and ticket_id from the earlier steps authorise the upload and attach
        // it to the new ticket.
        String url = "https://helpdesk.example/open_api_v1/tickets/upload_file?email=admin@helpdesk.example"
                +"&timestamp="+timestamp
                +"&sign="+sign
                +"&ticket_id="+ticket_id
                +"&file_name="+filename
                +"&type=image/"+fileType;
        // Tagging with this activity groups the request under that tag, which OkGo can use to
        // cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .headers("header1", "headerValue1")
                .upFile(new File(filePath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // A response that parses leads to the next upload or to completion, an
                        // empty body re-sends the current image, and a body that fails to parse
                        // ends the chain with a toast.
                        String result = response.body();
                        LogUtil.d(TAG, "receive:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject object;
                            try {
                                object = new JSONObject(result);
                                String returncode = object.getString("code");
                                JSONObject jsonObject = object.getJSONObject("message");
                                if (jsonObject != null) {
                                    String msg = jsonObject.getString("msg");
                                    String url = jsonObject.getString("url");
                                    String attachment_id = jsonObject.getString("attachment_id");
                                    // The list size counts the uploads that have succeeded: with
                                    // three images, the third URL makes both sizes 3 and the
                                    // activity finishes.
                                    uploadUrlList.add(url);
                                    LogUtil.i(TAG, "uploadUrlList.size()==" + uploadUrlList.size() + "  " + "selImageList.size()==" + selImageList.size());
                                    // The work is complete once every selected image has a
                                    // returned URL; a failure closes the dialog early with a
                                    // message. uploadUrlList is never cleared, so the count
                                    // assumes one submission per activity instance.
                                    if (selImageList.size() == uploadUrlList.size()) {
                                        mDialogFragmentProgresss.dismiss();
                                        finish();
                                    } else {
                                        // Moves to the next image and sends it as a new request,
                                        // so the chain keeps going through nested callbacks
                                        // instead of a loop.
                                        currentUploadPosition++;
                                        String image = selImageList.get(currentUploadPosition).path;
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        uploadFile(sign, timestamp, image,ticket_id ,"","");
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mDialogFragmentProgresss.dismiss();
                                ToastUtil.showToast("上传失败，请重试");
                            }
                        } else {
                            // 返回为空时重新上传当前图片
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // currentUploadPosition has not changed, so the same image is sent
                            // again.
                            String image = selImageList.get(currentUploadPosition).path;
                            LogUtil.i(TAG, "上传图片失败==" + image);
                            uploadFile(sign, timestamp, image,ticket_id ,"","");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure ends the chain; URLs recorded so far stay in
                        // uploadUrlList.
                        mDialogFragmentProgresss.dismiss();
                        ToastUtil.showToast("上传失败，请重试");
                    }
                });
    }

    @Override
    protected void onResume() {
        // The page-start call is paired with onPageEnd in onPause, under the same class name.
        super.onResume();
        // 页面埋点
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // 方法埋点
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面埋点
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        //方法埋点
        MobclickAgent.onPause(this);
    }

}
