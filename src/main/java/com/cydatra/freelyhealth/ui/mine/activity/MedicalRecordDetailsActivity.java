/*
 * Shows one medical record. Each time the screen resumes, it fetches the record from the server,
 * merges the record's sections into four fixed section templates and lists them under a header
 * with visit type, time, department/doctor and hospital. The launch intent supplies the record and
 * archive IDs and an intentType that sets the header's right button. That button either returns
 * the record's label and folder ID to the caller, or deletes the record on the server after a
 * confirmation. Tapping a section opens the editor for that section type, and tapping a picture
 * opens a preview of that section's images.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.activity.UpdateArchivesActivity;
import com.cydatra.freelyhealth.adapter.mine.MedicalRecordDetailsAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordInfo;
import com.cydatra.freelyhealth.model.mine.MedicalRecordType;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例记录详情
 */
public class MedicalRecordDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {

    private String TAG = MedicalRecordDetailsActivity.class.getSimpleName();
    private StateLayout mStateLayout;
    private XRecyclerView mRecyclerView;
    private View topView;
    TextView medicalStatusTv,timeTv,departmentDoctorTv,hospitalTv;
    MedicalRecordDetailsAdapter medicalRecordDetailsAdapter;
    /**
     * Backing list given to the adapter; refreshUI refills it with the same template objects, so
     * row positions follow the template order of types "1" to "4".
     */
    private List<MedicalRecordType> medicalRecordTypes = new ArrayList<>();
    private String medicalRecordID = "";
    private String healthRecordsID = "";

    /**
     * The four section templates built once in initData; refreshUI writes server values into them
     * in place, so a section keeps values from an earlier fetch if a later response leaves that
     * type out.
     */
    List<MedicalRecordType> medicalRecordTypeList = new ArrayList<>();
    /**
     * Debounce helper keyed by view id; when check returns true the click is treated as a repeat
     * and dropped.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    private int intentType = 0;// 1 保存  2 删除  3 隐藏右侧按钮
    private String rightTitle = "";
    /**
     * Label and folder ID of the loaded record, filled by refreshUI; they remain empty if the save
     * button is tapped before the first successful fetch.
     */
    private String clipName = "";
    private String clipID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_details2);
        ButterKnife.bind(this);
        // mContext has to be set before initView, which inflates the header through it.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        initImagePicker();
    }
    private void initView() {
        mStateLayout = findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // The header is inflated without a parent and added as an XRecyclerView header, so it
        // scrolls with the list and sits above the section rows.
        topView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_medical_record_details_head, null);
        medicalStatusTv = topView.findViewById(R.id.medical_status_tv);
        timeTv = topView.findViewById(R.id.time_tv);
        departmentDoctorTv = topView.findViewById(R.id.department_doctor_tv);
        hospitalTv = topView.findViewById(R.id.hospital_tv);
        mRecyclerView.addHeaderView(topView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks only end their spinner at once; the data itself is reloaded in onResume,
        // not by pulling.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    private void initData() {
        setHeadTitle(getString(R.string.medical_record_details));
        setHeadleftBackgraud(R.drawable.icon_returned);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UpdateArchivesActivity.class);
                startActivity(intent);
            }
        });


        Intent intent = getIntent();
        medicalRecordID = intent.getStringExtra("medicalRecordID");
        healthRecordsID = intent.getStringExtra("healthRecordsID");
        // A missing extra gives -1, which, like any value other than 1 or 2, leaves rightTitle
        // empty so the right button shows no text and its click does nothing.
        intentType = intent.getIntExtra("intentType",-1);
        if(intentType ==1){
            rightTitle = getString(R.string.save);
        }else  if(intentType == 2){
            rightTitle = getString(R.string.delete);
        }
        setHeadRightVisibility(View.VISIBLE);
        setRightTitle(rightTitle);
        // INVISIBLE rather than GONE keeps the button's space in the header while hiding it and
        // stopping taps.
        if (intentType == 3) {
            setHeadRightVisibility(View.INVISIBLE);
        }
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Type 1 hands clipName and clipID back as an OK result and closes the screen;
                // type 2 only opens the confirmation dialog, and the delete happens from there.
                if(intentType ==1){
                   Intent  intent = new Intent();
                    LogUtil.d(TAG,"clipID=="+clipID+"     clipName=="+clipName);
                    intent.setClass(mContext, NewMedicalRecordsActivity.class);
                    intent.putExtra("clipName", clipName);
                    intent.putExtra("clipID", clipID);
                    setResult(RESULT_OK, intent);
                    finish();

                }else  if(intentType == 2){
                    //删除病历
                    showdeleteSweetDialog(mContext,medicalRecordID);

                }

            }
        });
        // Builds the four fixed sections with types "1" to "4" (i + 1 turned into a string) and
        // empty content and image, so all four headings are listed even when the record has no
        // detail for some of them.
        int i = 0;
        medicalRecordTypeList.clear();
        for (i = 0; i < 4; i++) {
            MedicalRecordType medicalRecordType = new MedicalRecordType();
            medicalRecordType.setType(i + 1 + "");
            medicalRecordType.setContent("");
            medicalRecordType.setImageurl("");
            if (i ==0) {
                medicalRecordType.setName("病情主诉");
            } else if (i ==1) {
                medicalRecordType.setName("医生判断");
            }else if (i ==2) {
                medicalRecordType.setName("医嘱及用药");
            }else if (i ==3) {
                medicalRecordType.setName("检查检验");
        }
            medicalRecordTypeList.add(medicalRecordType);
        }
    }

    /**
     * A new adapter over medicalRecordTypes is built and attached on every refresh, and both click
     * callbacks are wired again each time.
     */
    public void initAdapter() {
        medicalRecordDetailsAdapter = new MedicalRecordDetailsAdapter(mContext, medicalRecordTypes);
        medicalRecordDetailsAdapter.setmOnViewClickLitener(new MedicalRecordDetailsAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                if (util.check(view.getId())) {//防抖动判断
                    return;
                }
                if (view.getId() == R.id.type_tv) {
                    // The section's type string, "1" to "4", is what the editor receives as its
                    // intentType.
                    String type = medicalRecordTypes.get(position).getType();
                    goToEditMedicalRecordDetails(type);
                }
            }

            @Override
            public void onClickPictureView(View view, int listPosition, int picturePosition) {
                if (util.check(view.getId())) {//防抖动判断
                    return;
                }
                if (view.getId() == R.id.pictureRecyclerView) {
                    imagePreview( listPosition, picturePosition);
                }
            }
        });
        mRecyclerView.setAdapter(medicalRecordDetailsAdapter);
    }
    /**
     * Previews only when the section's image field is non-empty and starts with "http"; otherwise
     * the tap does nothing. The field is split on commas if it contains any, else on semicolons,
     * and with neither the whole value is one image. For example, "A,B" gives two items and
     * picturePosition 1 opens B. picturePosition has to be below the item count, or the get call
     * for the log line throws.
     */
    public void imagePreview(int listPosition, int picturePosition) {
            String imagepath = medicalRecordTypes.get(listPosition).getImageurl();
            boolean isimage = TextUtils.isEmpty(imagepath);
            LogUtil.i("ForumAdapter", "POSITIOON======" + listPosition + "imagepath11111111111===" + imagepath);
            if (!TextUtils.isEmpty(imagepath) && imagepath.startsWith("http")) {
                LogUtil.i("ForumAdapter", "POSITIOON======" + listPosition + "imagepath===" + imagepath);
                String[] imagepathArray = {};
                if (imagepath.contains(",")) {
                    imagepathArray = imagepath.split(",");
                } else if (imagepath.contains(";")) {
                    imagepathArray = imagepath.split(";");
                }
                LogUtil.i("ForumAdapter", "POSITIOON======" + listPosition + "imagepathArray.length()===" + imagepathArray.length);
                ArrayList<ImageItem> imageitemList = new ArrayList<>();
                if (imagepathArray.length > 0) {
                    for (int i = 0; i < imagepathArray.length; i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = imagepathArray[i];
                        imageitemList.add(imageItem);
                    }
                } else {
                    //只有一张图片
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imagepath;
                    imageitemList.add(imageItem);
                }
                LogUtil.e("Test", "imageitemList.SIZE()==" + imageitemList.size());
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageitemList);
                LogUtil.e("Test", "position==" + picturePosition + "  imagePath===" + imageitemList.get(picturePosition).path);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, picturePosition);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, 101);
            }
    }

    private List<String> imagepathlist;
    /**
     * ImagePicker is a process-wide singleton, so these settings also apply to later picker use on
     * other screens until something changes them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Fetching on each resume reloads the record after returning from the section editor;
        // without a record ID nothing is requested and the list stays empty.
        if(!TextUtils.isEmpty(medicalRecordID)){
            getMedicalRecordDetails(healthRecordsID, medicalRecordID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }

    //编辑 查看病历详情
    public void goToEditMedicalRecordDetails(String type) {
        Intent intent = new Intent();
        intent.setClass(mContext, EditMedicalRecordDetailsActivity.class);
        // Integer.valueOf throws NumberFormatException for a non-numeric type; the template types
        // "1" to "4" always parse.
        intent.putExtra("intentType", Integer.valueOf(type).intValue());
        intent.putExtra("medicalRecordID", medicalRecordID);
        startActivity(intent);
    }

    /**
     * Return code "10000" counts as success and closes this screen; any other code shows the
     * server message and leaves the screen open. Exceptions while reading the response are caught
     * and only printed.
     */
    public void deleteMedicalRecord(String medicalRecordID) {
        BaseAllRequest medicalRecordDetailsRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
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

        medicalRecordDetailsRequest.startBaseAllRequest("", RequestManage.deleteHealthRecordMedicalRecord(UserCache.getAppUserToken(), medicalRecordID));
    }


    /**
     * On code "10000" the record goes to refreshUI; otherwise the server message is toasted.
     * Because refreshUI runs inside the try, an exception thrown there is only printed and the
     * rest of the screen update is skipped.
     */
    public void getMedicalRecordDetails(String healthRecordsID, String medicalRecordID) {
        BaseAllRequest medicalRecordDetailsRequest = new BaseAllRequest<MedicalRecordInfo>() {
            @Override
            public void onRequest(MedicalRecordInfo medicalRecordInfo) {
                LogUtil.d(TAG, "baseBean receive:" + medicalRecordInfo.toString());
                try {
                    String returncode = medicalRecordInfo.getReturncode();
                    String msg = medicalRecordInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + medicalRecordInfo.equals("10000"));
                    if (returncode.equals("10000")) {
                        MedicalRecord medicalRecord = medicalRecordInfo.getData();
                        refreshUI(medicalRecord);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        medicalRecordDetailsRequest.startBaseAllRequest("", RequestManage.getHealthRecordMedicalRecordNewDetails(UserCache.getAppUserToken(), healthRecordsID, medicalRecordID));
    }

    //请求到的病历详情的数据刷新界面
    private void refreshUI(MedicalRecord medicalRecord) {
        String id = medicalRecord.getId();
        // Label and folder ID are kept in fields for the save button's result.
        clipName = medicalRecord.getLable();
        clipID = medicalRecord.getBid();
        String registration = medicalRecord.getRegistration();
        String hospital = medicalRecord.getHospital();
        String dept = medicalRecord.getDept();
        String hospitalid = medicalRecord.getHospitalid();
        String deptid = medicalRecord.getDeptid();
        String doctorname = medicalRecord.getDoctorname();

        String visittime = medicalRecord.getVisittime();//就诊时间
        String visittype = medicalRecord.getVisittype();//就诊类型 （1：初诊 2：复诊）

        // Each server detail is copied into the template with the same type string. For example, a
        // detail of type "2" fills the content and image of the 医生判断 template. Details whose type
        // matches no template are dropped, and if a type appears twice the later detail's values
        // win. For type "3" the template name is set again to 医嘱及用药.
        List<MedicalRecordType> newmedicalRecordTypes = medicalRecord.getDetail();
        if (newmedicalRecordTypes != null && newmedicalRecordTypes.size() > 0) {
            for (int i = 0; i < newmedicalRecordTypes.size(); i++) {
                MedicalRecordType newmedicalRecordType = newmedicalRecordTypes.get(i);
                String newtype = newmedicalRecordType.getType();
                for (int j = 0; j < medicalRecordTypeList.size(); j++) {
                    MedicalRecordType medicalRecordType = medicalRecordTypeList.get(j);
                    String lastType = medicalRecordType.getType();
                    if (newtype.equals(lastType)) {
                        medicalRecordType.setImageurl(newmedicalRecordType.getImageurl());
                        medicalRecordType.setContent(newmedicalRecordType.getContent());
                        medicalRecordType.setType(newtype);
                        if (newtype.equals("3")) {
                            medicalRecordType.setName("医嘱及用药");
                        }
                    }
                }
            }
        }
        // The templates are copied into the adapter's list before the adapter is rebuilt, so the
        // new adapter sees the merged values.
        medicalRecordTypes.clear();
        medicalRecordTypes.addAll(medicalRecordTypeList);
        initAdapter();

        // Visit type "1" shows 初诊 and "2" shows 复诊; any other value leaves the label as it was.
        if (visittype.equals("1")) {
            medicalStatusTv.setText("初诊");
        } else if (visittype.equals("2")) {
            medicalStatusTv.setText("复诊");
        }
        // Shows the department alone, or department and doctor joined by a slash when a doctor
        // name exists; for example dept "A" and doctor "B" give "A/B".
        String departmentdoctor = dept;
        if (!TextUtils.isEmpty(doctorname)) {
            departmentdoctor = dept + "/" + doctorname;
        }
        departmentDoctorTv.setText(departmentdoctor);

        timeTv.setText(visittime);
        hospitalTv.setText(hospital);

    }

    @Override
    protected void onDestroy() {
        // Clears the static debounce queue held by AntiShakeUtil before the activity is destroyed.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    /**
     * The delete request is sent only from the confirm button, after the dialog is dismissed;
     * cancel only dismisses. The id given here is passed on unchanged to deleteMedicalRecord.
     */
    public void showdeleteSweetDialog(Context mContext, String id) {
        String contentText = "病历删除后将无法恢复";
        SweetAlertDialog sDialog = new SweetAlertDialog(mContext)
                .setTitleText("")
                .setContentText(contentText)
                .setCancelText("取消")
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        deleteMedicalRecord(id);

                    }
                });
        sDialog.show();
    }

}
