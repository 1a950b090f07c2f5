/*
 * Lets the user view and edit a profile of name, age, sex, company and head image, while a
 * presenter does the loading and saving. onCreate binds the views, configures the shared image
 * picker and asks the presenter for the current profile, which comes back through the set*
 * callbacks. Picking an image starts an upload through OssUtils, and the returned address is
 * stored in headimagePath and shown through the handler. Saving copies the form into fields and
 * calls the presenter, which reads the values back through the get* methods together with type;
 * showSuccess then closes the screen.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.ImagePickerAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.ui.mine.settings.contract.SettingsContract;
import com.cydatra.freelyhealth.ui.mine.settings.presenter.SettingsPresenterImpl;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 设置我的资料的界面
 */
public class SettingUserInfoActivity extends BaseActivity implements SettingsContract.SettingsView {
    //正在上传的图片的位置
    private int currentUploadPosition = 0;
    /**
     * recyclerView最大的item数量，图片的选择数量
     */
    private int maxImgCount = 1;
    /**
     * Defaults to the male label; getSex returns this value unchanged when no radio button is
     * checked.
     */
    private String sex = "男";
    private String name = "";
    private String age = "";
    /**
     * Remote address of the head image, set by a finished upload or by setFacePath, and handed to
     * the presenter by getFacePath.
     */
    private String headimagePath = "";
    private String company = "";
    // 入口界面type
    private String type = "";

    /**
     * Created during activity construction on the main thread, so the no-argument Handler uses the
     * main looper; message 1 moves the image change made after an upload onto that thread,
     * whatever thread runs the upload callback.
     */
    private Handler myHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled, and an empty headimagePath leaves the current image in
            // place.
            if (msg.what == 1) {
                //头像图片地址
                if (!TextUtils.isEmpty(headimagePath)) {
                    Uri uri = Uri.parse(headimagePath);
                    userImage.setImageURI(uri);
                    LogUtil.d(TAG, "userImage.setImageURI");
                }
            }
        }
    };
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks: 100 for picking a new head image, 101 for the
     * preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.ageEdit)
    EditTextWithCompound ageEdit;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.companyEdit)
    EditTextWithCompound companyEdit;
    @BindView(R.id.headIconTv)
    TextView headIconTv;
    @BindView(R.id.user_image)
    SimpleDraweeView userImage;
    @BindView(R.id.nextIv)
    ImageView nextIv;
    @BindView(R.id.headIconLayout)
    RelativeLayout headIconLayout;
    @BindView(R.id.boy_rtn)
    RadioButton boyRtn;
    @BindView(R.id.girl_rtn)
    RadioButton girlRtn;

    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> imageItems;
    /**
     * Images chosen in the picker; their paths are the files that uploadImage sends.
     */
    private ArrayList<ImageItem> selImageList;

    /**
     * Built in initPresenter before onCreate calls getUserInfo; every load and save goes through
     * it.
     */
    private SettingsPresenterImpl settingsPresenter;
    private String TAG = "SettingUserInfoActivity";

    ArrayList<ImageItem> images = null;
    private DialogFragmentProgresss mDialogFragmentProgresss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_setting_user_info);
        ButterKnife.bind(this);

        mContext = this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText(R.string.save);
        // The header save text and the back icon both save the form; they differ only in the type
        // value, 2 or 1, which the presenter reads through getType.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                saveUserInfo();
            }
        });
        getHeadLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                saveUserInfo();
            }
        });

        // Order matters here: the views and progress dialog must exist and the presenter must be
        // built before getUserInfo calls back into the set* methods.
        initView();

        initData();

        initPresenter();

        initImagePicker();

        // 打开该界面就获取用户的信息
        settingsPresenter.getUserInfo();

    }

    private void initView() {
        nameEdit.setRightful(null);

        ageEdit.setRightful(null);
        ageEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isAgeZero = ageEdit.toString().equals("0");//检测是否为"0"
                // Any text that starts with 0 clears the field, so an age such as 05 cannot be
                // entered; setText re-enters this listener with an empty string, which does not
                // start with 0, so the clearing does not repeat.
                if (s.toString().startsWith("0") | isAgeZero) {
                    ageEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        companyEdit.setRightful(null);

        // One dialog instance serves every upload: uploadImage shows it and both callback branches
        // dismiss it.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");

        // Keeps sex in step with the checked button's label; saveUserInfo and getSex still
        // overwrite it with fixed labels based on the checked id.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.boy_rtn:
                        sex = boyRtn.getText().toString().trim();
                        break;
                    case R.id.girl_rtn:
                        sex = girlRtn.getText().toString().trim();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.my_data);
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    private void initPresenter() {
        settingsPresenter = new SettingsPresenterImpl(this);
    }

    private void initImagePicker() {
        selImageList = new ArrayList<>();
        // ImagePicker is a shared singleton, so these settings hold for every later pick until
        // changed; chooseUploadImage sets the limit to 1 again before each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        // The crop frame is 800 by 800 pixels and the saved image is 1000 by 1000.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the result code first and then checks the request code, so a result is used
        // only when both match the expected pair.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS://选择个人头像
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    // The picker returns the chosen items as a serializable list under
                    // EXTRA_RESULT_ITEMS.
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // The previous choice is cleared even when no list comes back, so a null
                    // result leaves selImageList empty and nothing is uploaded.
                    selImageList.clear();
                    if (images != null) {
                        selImageList.addAll(images);
                        uploadImage();//选择图片之后立即上传图片
                    }
                }
                break;
            case ImagePicker.RESULT_CODE_BACK:
                if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }
                break;
            default:

                break;
        }

    }

    /**
     * description: 图片上传
     */
    public void uploadImage() {
        // The progress dialog is dismissed when the upload succeeds or fails.
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        // Builds one File per selected path; with the single-image limit, this gives an array of
        // length 1.
        OssUtils ossUtils = new OssUtils(mContext, selImageList);
        int fileSize = selImageList.size();
        File file[] = new File[fileSize];
        for (int i = 0; i < fileSize; i++) {
            file[i] = new File(selImageList.get(i).path);
        }
        ossUtils.saveFileList(file);


        //自定义图片回调上传的结果
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {


            @Override
            public void onSuccess(List<String> imagePaths) {
                mDialogFragmentProgresss.dismiss();
                // Each returned address overwrites headimagePath, so when there are several
                // results the last one is kept; an empty address still replaces the field but
                // sends no image update.
                for (int i = 0; i < imagePaths.size(); i++) {
                    LogUtil.d(TAG, "上传成功==========图片是===" + imagePaths.get(i));

                    headimagePath = imagePaths.get(i);
                    if (!TextUtils.isEmpty(headimagePath)) {
                        // 设置我的资料的图片地址
                        LogUtil.d(TAG, "headimagePath==========图片是===" + headimagePath);
                        myHand.sendEmptyMessage(1);

                    }
                }
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                mDialogFragmentProgresss.dismiss();
                // On failure the earlier headimagePath is kept, so a later save sends the previous
                // image address.
                ToastUtil.showToast(myHand, "上传失败，请重试", 3, 1);
            }
        });
    }


    @OnClick({R.id.headIconLayout, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择用户头像，拍照或者相机
            case R.id.headIconLayout:
                chooseUploadImage();
                break;
            case R.id.confirmBtn:
                // The confirm button saves with type 2, the same value the header save text uses.
                type = "2";
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the form into fields and asks the presenter to save; the presenter then reads the
     * values back through the get* methods, which read the views again.
     */
    public void saveUserInfo() {
        name = nameEdit.getText().toString();
        age = ageEdit.getText().toString();

        if (sexGroup.getCheckedRadioButtonId() == R.id.boy_rtn) { // 选择的男
            sex = "男";
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.girl_rtn) {// 选择的女
            sex = "女";
        }
        // Company is trimmed, while name and age are taken as typed.
        company = companyEdit.getText().toString().trim();
        settingsPresenter.saveUserInfo();
    }

    public void chooseUploadImage() {
        //点击添加图片
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    //调用扫描
    public void startScan(String file) {

        Intent in = new Intent("com.intsig.camscanner.ACTION_SCAN");

        File pic = new File(file);
        in.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pic));
        in.putExtra("scanned_image", "/sdcard/scanned.jpg");
        in.putExtra("pdf_path", "/sdcard/processed.jpg");
        in.putExtra("org_image", "/sdcard/org.jpg");
        startActivityForResult(in, 1011);

    }

    @Override
    public String getFacePath() {
        return headimagePath;
    }

    @Override
    public String getName() {
        // Assigns and returns in one step, so the name field matches the view every time it is
        // read.
        return name = nameEdit.getText().toString();
    }

    @Override
    public String getCompany() {
        return companyEdit.getText().toString().trim();
    }

    @Override
    public String getAge() {
        return age = ageEdit.getText().toString();
    }

    @Override
    public String getSex() {
        if (sexGroup.getCheckedRadioButtonId() == R.id.boy_rtn) { // 选择的男
            sex = "男";
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.girl_rtn) {// 选择的女
            sex = "女";
        }
        return sex;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        nameEdit.setText(name);
    }

    @Override
    public void setFacePath(String facePath) {
        // A non-empty address is also written to UserCache and then shown; an empty one is stored
        // in headimagePath but leaves the cache and the image unchanged.
        headimagePath = facePath;
        if (!TextUtils.isEmpty(headimagePath)) {
            // 我的资料设置里面头像地址变化
            UserCache.setAppFacePath(headimagePath);

            Uri uri = Uri.parse(facePath);
            userImage.setImageURI(uri);
        }
    }

    @Override
    public void setAge(String age) {
        this.age = age;
        ageEdit.setText(age);
    }

    @Override
    public void setSex(String sex) {
        // Expects a non-null value; any label other than the two fixed ones is stored but checks
        // no button.
        this.sex = sex;

        // 依据性别获取用户选择的是男还是女
        if (sex.equals("男")) {
            boyRtn.setChecked(true);
        } else if (sex.equals("女")) {
            girlRtn.setChecked(true);
        }

    }

    @Override
    public void setCompany(String company) {
        this.company = company;

        // An empty company leaves the field's existing text as it is.
        if (!TextUtils.isEmpty(company)) {
            companyEdit.setText(company);
        }
    }

    @Override
    public void showSuccess() {
        // Finishing here is what closes the screen after a successful save.
        finish();
    }

    @Override
    public void showFailed(String msg) {
        ToastUtil.showToast(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SettingUserInfoActivity.this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SettingUserInfoActivity.this.getClass().getSimpleName()); // 保证 onPageEnd 在onPause
        // 之前调用,因为 onPause
        // 中会保存信息
        MobclickAgent.onPause(this);
    }

    // 点击返回键,保存用户资料
    @Override
    public void onBackPressed() {
        // Saves with type 2 and then finishes at once through super, without waiting for the
        // presenter's reply.
        type = "2";

        saveUserInfo();
        super.onBackPressed();
    }
}
