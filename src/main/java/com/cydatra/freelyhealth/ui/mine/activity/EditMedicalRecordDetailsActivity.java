/*
 * Shows and edits one section of a medical record, picked by the "intentType" extra: symptoms,
 * diagnosis, advice, tests or prescription. onCreate calls initData, which sends the detail
 * request and sets the labels, then sets up the progress dialog, the image picker and the grid
 * adapter. The detail response fills the text box, selImageList and yaowuimagepaths. Each change
 * to the pictures splits selImageList into server URLs and local files and uploads the local files
 * through OssUtils. yaowuimagepaths is then rebuilt as a ';'-joined URL string, which Save sends
 * with the text.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cydatra.freelyhealth.model.mine.MedicalRecordType;
import com.cydatra.freelyhealth.model.mine.MedicalRecordTypeInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditMedicalRecordDetailsActivity extends BaseActivity {
    private String TAG = "EditMedicalRecordDetailsActivity";
    private String bingliimagepaths="";
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.describe_hint_Tv)
    TextView describeHintTv;
    @BindView(R.id.image_hint_Tv)
    TextView imageHintTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Draws selImageList in the grid and reports taps through onItemClick. A tap on the add tile
     * comes through as IMAGE_ITEM_ADD instead of a list index.
     */
    private MedicalRecordImagePickerAdapter adapter;

    /**
     * Position value the adapter reports for the add tile; onItemClick compares against it to
     * choose between opening the picker and opening the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 第一次调用相册标识
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 点击缩略图标识
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * 第二次调用相册标识
     */
    public static final int REQUEST_CODE_SELECT2 = 1002;
    /**
     * 点击缩略图标识2
     */
    public static final int REQUEST_CODE_PREVIEW2 = 1012;
    /**
     * Backs the grid and is the single source for both upload passes in onActivityResult; the
     * server response and the preview result clear and refill it, and the picker result appends to
     * it.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Upper bound for the whole selection; the picker limit is lowered to what remains, so with 4
     * pictures shown the picker allows 5 more.
     */
    private int maxImgCount = 9;               //允许选择图片最大值
    /**
     * Shown while local pictures are uploading and dismissed by the upload callbacks, or straight
     * away when nothing needs uploading after a preview.
     */
    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Selected items whose path does not start with "http", so they are local files that still
     * need uploading; rebuilt on every selection change.
     */
    private ArrayList<ImageItem> uploadImageList =new ArrayList<>();
    /**
     * Selected items whose path starts with "http", already on the server; their paths are copied
     * into yaowuimagepaths unchanged.
     */
    private ArrayList<ImageItem> httpImageList =new ArrayList<>();
    /**
     * Image URLs joined with ';' that Save sends as the record's images; first set from the server
     * response, then rebuilt after each selection change and upload.
     */
    private String yaowuimagepaths="";
    /**
     * Section selector read from the intent; it is -1 when the extra is absent, in which case no
     * switch case matches and the labels stay empty.
     */
    private int intentType =0;
    private String headTitle ="";
    private String  editContentHint ="";
    private String imageHint ="";
    private String describe="";
    private String medicalRecordID="";
    /**
     * Read from the intent but not sent by either request in this file.
     */
    private String healthRecordsID="";
    /**
     * Record-type id taken from the detail response; Save sends it, and it stays empty until that
     * response arrives.
     */
    private String medicalRecordTypeID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_medical_record_details);
        ButterKnife.bind(this);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        // Created once and reused by every upload pass, so show and dismiss always act on this
        // same instance.
        mDialogFragmentProgresss=new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
        initImagePicker();
        initAdapter();

    }

    /**
     * Last list returned by the picker or the preview screen; the picker result is appended to
     * selImageList, while the preview result replaces it.
     */
    ArrayList<ImageItem> images=null;
    ArrayList<ImageItem> images2=null;


    /**
     * Configures the picker instance returned by ImagePicker.getInstance(): camera shown,
     * rectangular crop with an 800x800 frame, output saved at 1000x1000. The selection limit set
     * here is lowered again before each picker launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度
        imagePicker.setFocusHeight(800);                      //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //保存文件的宽度
        imagePicker.setOutPutY(1000);                         //保存文件的高度
    }

    private void initAdapter() {
        selImageList = new ArrayList<>();
        adapter = new MedicalRecordImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new MedicalRecordImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    // Limits the next pick to the free slots so the grid cannot go past
                    // maxImgCount, for example 9 - 7 = 2.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The preview screen gets the adapter's current list. Its RESULT_CODE_BACK result replaces
                    // selImageList completely, so deletions made there take effect.
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    // Marks the preview as opened from existing items; the result then returns as
                    // RESULT_CODE_BACK with the remaining list.
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
    private void initView() {
        // Three pictures per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        Intent  intent=getIntent();
        setHeadleftBackgraud(R.drawable.icon_returned);
        intentType=intent.getIntExtra("intentType",-1);
        healthRecordsID=intent.getStringExtra("healthRecordsID");
        medicalRecordID=intent.getStringExtra("medicalRecordID");
        // Requests the saved content for this record and section, with the section number sent as
        // a string, for example 3 becomes "3". The reply is handled in the callback inside
        // getMedicalRecordDetailsByType.
        getMedicalRecordDetailsByType(medicalRecordID, intentType+"");
        switch (intentType)
        {
            case 1://疾病症状
                headTitle=getString(R.string.disease_symptom);
                describe=getString(R.string.disease_symptom_hint);
                editContentHint=getString(R.string.disease_symptom_edit_hint);
                imageHint=getString(R.string.disease_symptom_image_hint);
                break;
            case 2://医生诊断
                headTitle=getString(R.string.doctor_diagnosis);
                describe=getString(R.string.doctor_diagnosis_hint);
                editContentHint=getString(R.string.doctor_diagnosis_edit_hint);
                imageHint=getString(R.string.doctor_diagnosis_image_hint);
                break;
            case 3://医嘱信息
                headTitle=getString(R.string.medical_advice_information);
                describe=getString(R.string.medical_advice_information_hint);
                editContentHint=getString(R.string.medical_advice_information_edit_hint);
                imageHint=getString(R.string.medical_advice_information_image_hint);
                // The extra hint line is shown only for sections 3, 4 and 5; for 1 and 2 it keeps
                // the layout's default visibility.
                describeHintTv.setVisibility(View.VISIBLE);
                break;
            case 4://检验检查
                headTitle=getString(R.string.inspection_inspection);
                describe=getString(R.string.inspection_inspection_hint);
                editContentHint=getString(R.string.inspection_inspection_edit_hint);
                imageHint=getString(R.string.inspection_inspection_image_hint);
                describeHintTv.setVisibility(View.VISIBLE);
                break;
            case 5://用药处方
                headTitle=getString(R.string.medication_prescription);
                describe=getString(R.string.medication_prescription_hint);
                editContentHint=getString(R.string.medication_prescription_edit_hint);
                imageHint=getString(R.string.medication_prescription_image_hint);
                describeHintTv.setVisibility(View.VISIBLE);
                break;

        }
        setHeadTitle(headTitle);
        describeTv.setText(describe);
        contentEdit.setHint(editContentHint);
        imageHintTv.setText(imageHint);

        // The head's right text view becomes the Save button. OnDelayClickListener handles the
        // click.
        getHeadRightTextView().setVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.save);
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Save reads yaowuimagepaths at click time, so a tap made while an upload is still
                // running sends the paths built so far.
                saveHealthRecordPersonalData(medicalRecordID,medicalRecordTypeID,intentType+"",yaowuimagepaths);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; onPageStart here is paired with onPageEnd in onPause, under the
        // same simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code is only honoured together with the matching request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                LogUtil.d(TAG,"添加图片返回 images.size()=="+images.size()+"selImageList.size()=="+selImageList.size());
                if (images != null){
                    LogUtil.d(TAG,"images.size()=="+images.size()+"selImageList.size()=="+selImageList.size());
                    // Both partitions and the joined string are rebuilt from scratch, so stale
                    // entries from an earlier pass cannot leak into the new URL string.
                    uploadImageList.clear();
                    httpImageList.clear();
                    yaowuimagepaths="";
                    // New picks are appended after the pictures already shown, so local files and
                    // server URLs can be mixed in one list.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (selImageList!=null&&selImageList.size()>0){
                        mDialogFragmentProgresss.show(getFragmentManager(),null);
                        for (int i=0;i<selImageList.size();i++){
                            ImageItem     imageItem=selImageList.get(i);
                            // Server pictures carry URL paths, while new picks carry local file
                            // paths, so the "http" prefix decides whether an item still needs
                            // uploading.
                            if (imageItem.path.startsWith("http")){
                                httpImageList.add(imageItem);
                            }else{
                                uploadImageList.add(imageItem);
                            }
                        }
                        // If any local file is present, the upload callback builds
                        // yaowuimagepaths. Otherwise it is built here: paths A and B give "A;B;",
                        // and the trailing ';' is trimmed to "A;B".
                        if (uploadImageList!=null&&uploadImageList.size()>0){
                            uploadImage1();
                        }else{
                            yaowuimagepaths="";
                            for (int j=0;j<httpImageList.size();j++){
                                yaowuimagepaths+=httpImageList.get(j).path+";";
                            }
                            if (yaowuimagepaths.endsWith(";")){
                                yaowuimagepaths=yaowuimagepaths.substring(0,yaowuimagepaths.length()-1);
                            }
                        }
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns the list left after any deletions, which becomes the
                // whole selection.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                LogUtil.d(TAG,"预览图片返回 images.size()=="+images.size()+"selImageList.size()=="+selImageList.size());

                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    LogUtil.d(TAG,"images.size()=="+images.size()+"selImageList.size()=="+selImageList.size());

                    uploadImageList.clear();
                    httpImageList.clear();
                    yaowuimagepaths="";
                    adapter.setImages(selImageList);
                    // Repeats the partition used for new picks, so a deletion in the preview also
                    // rebuilds the saved URL string.
                    if (selImageList!=null&&selImageList.size()>0){
                        mDialogFragmentProgresss.show(getFragmentManager(),null);
                        for (int i=0;i<selImageList.size();i++){
                            ImageItem     imageItem=selImageList.get(i);
                            LogUtil.d(TAG,"imageItem=="+imageItem.toString());

                                if (imageItem.path.startsWith("http")){
                                    if (!httpImageList.contains(imageItem.path)){
                                        httpImageList.add(imageItem);
                                    }
                                }else{
                                    uploadImageList.add(imageItem);
                                }
                        }
                        if (uploadImageList!=null&&uploadImageList.size()>0){
                            uploadImage1();
                        }else{
                            yaowuimagepaths="";
                            for (int j=0;j<httpImageList.size();j++){
                                yaowuimagepaths+=httpImageList.get(j).path+";";
                            }
                            if (yaowuimagepaths.endsWith(";")){
                                yaowuimagepaths=yaowuimagepaths.substring(0,yaowuimagepaths.length()-1);
                            }
                            // Nothing was uploaded, so the dialog shown above is closed here
                            // instead of in the upload callback.
                            mDialogFragmentProgresss.dismiss();
                        }
                    }else{
                        // Every picture was removed, so Save will send an empty image string.
                        yaowuimagepaths="";
                    }
                }
            }
        }
        LogUtil.d(TAG,"requestCode=="+requestCode+"    resultCode=="+resultCode);

    }
    //上传图片
    public void uploadImage1(){
        // OssUtils gets both the item list and, via saveFileList, a File array built from the same
        // paths in the same order.
        OssUtils ossUtils=new OssUtils(mContext,uploadImageList);
        int size=uploadImageList.size();
        File[] fs=new File[size];
        for (int i=0;i<size;i++){
            File   fIn=new File(uploadImageList.get(i).path);
            fs[i]=fIn;
        }
        ossUtils.saveFileList(fs);
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                LogUtil.d(TAG,"imagePaths.size()==="+imagePaths.size()+"    selImageList.size()=="+ selImageList.size() );
                LogUtil.d(TAG,"httpImageList.size()==="+httpImageList.size()+"    uploadImageList.size()=="+uploadImageList.size());

                yaowuimagepaths="";
                for (int j=0;j<httpImageList.size();j++){

                yaowuimagepaths+=httpImageList.get(j).path+";";
            }
                for (int i=0;i<imagePaths.size();i++){
                    yaowuimagepaths+=imagePaths.get(i)+";";
                    LogUtil.d(TAG,"上传成功=========="+"图片是==="+imagePaths.get(i));

                }
                LogUtil.d(TAG,"medicalRecordImages==="+yaowuimagepaths+"imagePaths.size()==="+imagePaths.size()+"    selImageList.size()=="+ selImageList.size() );

                // On success the progress dialog is dismissed when the callback returns as many
                // paths as there were local files to upload.
                if(imagePaths.size()==uploadImageList.size()) {
                    LogUtil.d(TAG, "药物图片上传成功==========" + "medicalRecordImages===" + yaowuimagepaths);
                    mDialogFragmentProgresss.dismiss();
                }
                LogUtil.d(TAG,"上药物图片上传成功传成功==========medicalRecordImages==="+ yaowuimagepaths);

                // Every path was appended with a trailing ';', so the last one is trimmed here:
                // "A;B2;" becomes "A;B2".
                if (yaowuimagepaths.endsWith(";")){
                    yaowuimagepaths=yaowuimagepaths.substring(0,yaowuimagepaths.length()-1);
                }
            }
            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException ) {
                LogUtil.d(TAG,"clientExcepion=="+ clientExcepion);
                mDialogFragmentProgresss.dismiss();
                ToastUtil.showToast(new Handler(Looper.getMainLooper()), "上传失败，请重试", 3, 1);
            }
        });
    }

    /**
     * 保存个人病案资料
     * @param cid  个人病案ID
     * @param id 病案类型ID
     * @param type 病案类型
     * @param imageurl 图片地址
     */
    public void saveHealthRecordPersonalData(String cid,String id,String type,String imageurl){
        // The text is read at click time, so Save sends whatever the field holds right then,
        // including text loaded from the server.
        String content=contentEdit.getText().toString();
        // A returncode of "10000" closes the screen; any other code shows the server's msg. Any
        // exception in the body, such as from a null returncode, is caught and printed, so the
        // screen stays open.
        BaseAllRequest<BaseBean> baseAllRequest=new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean BaseBean) {
                LogUtil.d(TAG, "baseBean receive:" + BaseBean.toString());
                try {
                    String returncode = BaseBean.getReturncode();
                    String msg = BaseBean.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        finish();
                            } else {
                                ToastUtil.showToast(msg);
                        }
                        LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The request is built from the activity's fields: user token, medicalRecordID,
        // medicalRecordTypeID, intentType as a string, the edited text and yaowuimagepaths.
        baseAllRequest.startBaseAllRequest("",RequestManage.

                saveMedicalRecordDetailsByType(UserCache.getAppUserToken(),
                        medicalRecordID,medicalRecordTypeID,intentType+"",content,
                        yaowuimagepaths));
    }
    //得到个人病案详情_根据医疗类型查看详情
    public void getMedicalRecordDetailsByType(final String cid,final String type) {
        // On a "10000" reply, fills the text box, stores the type id and loads the saved images
        // into the grid; any other code shows the server's msg.
        BaseAllRequest<MedicalRecordTypeInfo> baseAllRequest = new BaseAllRequest<MedicalRecordTypeInfo>() {
            @Override
            public void onRequest(MedicalRecordTypeInfo BaseBean) {
                LogUtil.d(TAG, "MedicalRecordTypeInfo receive:" + BaseBean.toString());
                try {
                    String returncode = BaseBean.getReturncode();
                    String msg = BaseBean.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        MedicalRecordType medicalRecordType= BaseBean.getData();
                        // Kept for Save, which needs the type id the server assigned to this
                        // section.
                        medicalRecordTypeID=medicalRecordType.getId();
                        String content=medicalRecordType.getContent();
                        contentEdit.setText(content);
                        // The server string becomes the current value, so saving without touching
                        // the pictures sends it back unchanged.
                        yaowuimagepaths=medicalRecordType.getImageurl();
                        // Clears the grid before loading, so a repeated response does not
                        // duplicate pictures.
                        selImageList.clear();
                        // Images are parsed only when the string starts with "http"; otherwise the
                        // grid stays empty while yaowuimagepaths keeps the raw value.
                        if (yaowuimagepaths.startsWith("http")){

                            // ';' is tried first, then ',', and otherwise the whole string is one
                            // URL. For example "A;B" gives two items, and String.split drops a
                            // trailing empty piece, so "A;B;" also gives two.
                            if (yaowuimagepaths.contains(";")){
                               String[] images=yaowuimagepaths.split(";");
                                for (int i=0;i<images.length;i++){
                                    ImageItem imageItem=new ImageItem();
                                    imageItem.path=images[i];
                                    selImageList.add(imageItem);
                                }
                                adapter.setImages(selImageList);
                            }else{
                                if (yaowuimagepaths.contains(",")){
                                    String[] images=yaowuimagepaths.split(",");
                                    for (int i=0;i<images.length;i++){
                                        ImageItem imageItem=new ImageItem();
                                        imageItem.path=images[i];
                                        selImageList.add(imageItem);
                                    }
                                    adapter.setImages(selImageList);
                                }else{
                                    ImageItem imageItem=new ImageItem();
                                    imageItem.path=yaowuimagepaths;
                                    selImageList.add(imageItem);
                                    adapter.setImages(selImageList);
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // The detail request is keyed by the user token, the record id and the section number.
        baseAllRequest.startBaseAllRequest("", RequestManage.

                getMedicalRecordNewDetailsByType(

                UserCache.getAppUserToken(),
                cid, type));
    }
}
