/*
 * Profile editing screen: on create it asks SettingsPresenter for the stored user, fills the
 * avatar, name, age, sex and company fields, and caches id, name and phone in UserCache. Tapping
 * the avatar row opens the ImagePicker grid for one cropped image; the picked file is uploaded
 * through OssUtils and the returned path becomes headimagePath, which the handler then draws. The
 * confirm button validates age and avatar, sets type to "2" and calls updateUserInfo, while the
 * header's right-hand text sets type to "1" and calls it with no checks. The presenter is built
 * with this activity as its SettingUserInfoView, so the getters below are what it is handed.
 */
package com.cydatra.freelyhealth.ui.mine.settings;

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
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.SettingsCallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.presenter.SettingsPresenter;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingUserInfoActivity3 extends BaseActivity implements SettingUserInfoView {

    private String TAG = SettingUserInfoActivity3.class.getSimpleName();

    /**
     * Matched in onActivityResult; only a picker result under this code starts an upload.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_PREVIEW = 101;


    @BindView(R.id.headIconTv)
    TextView headIconTv;
    @BindView(R.id.user_image)
    SimpleDraweeView userImage;
    @BindView(R.id.nextIv)
    ImageView nextIv;
    @BindView(R.id.headIconLayout)
    RelativeLayout headIconLayout;
    @BindView(R.id.nameEdit)
    EditTextWithCompound nameEdit;
    @BindView(R.id.ageEdit)
    EditTextWithCompound ageEdit;
    @BindView(R.id.boy_rtn)
    RadioButton boyRtn;
    @BindView(R.id.girl_rtn)
    RadioButton girlRtn;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.companyEdit)
    EditTextWithCompound companyEdit;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    private int currentUploadPosition = 0;
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * Starts as "男", so getSex returns that when neither radio button is checked.
     */
    private String sex = "男";
    private String name = "";
    private String age = "";
    /**
     * Avatar path, filled from the loaded profile or from an upload; confirm refuses to submit
     * while it is empty.
     */
    private String headimagePath = "";
    private String company = "";
    /**
     * Empty until skip sets "1" or confirm sets "2"; getType returns it as is.
     */
    private String type = "";

    private DialogFragmentProgresss mDialogFragmentProgresss;
    private SettingsPresenter settingsPresenter;


    /**
     * Built in a field initializer, so the no-argument Handler binds to the looper of the thread
     * creating the activity, the main thread. Message 1 redraws the avatar from headimagePath on
     * that thread, which is how the upload callback updates the view.
     */
    private Handler myHand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty path is skipped, so the current image stays.
                    if (!TextUtils.isEmpty(headimagePath)) {
                        Uri uri = Uri.parse(headimagePath);
                        userImage.setImageURI(uri);
                        LogUtil.d(TAG, "userImage.setImageURI");
                    }
                    break;


                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);

        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("跳过");
        // The listener only runs on a click, after onCreate has assigned settingsPresenter below,
        // so the later assignment is in place by then.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接跳过，不作修改
                type = "1";//不修改的话，就传type=1
                // No validation on this path. The screen closes only in onSuccess; toastMsg and
                // onFailed do nothing, so a failed skip leaves the user on the page with no
                // message.
                settingsPresenter.updateUserInfo(new SettingsCallBackListener() {
                    @Override
                    public void onSuccess(User user) {
                        finish();
                    }

                    @Override
                    public void toastMsg(String msg) {

                    }

                    @Override
                    public void onFailed() {

                    }
                });

            }
        });

        initView();
        initData();
        settingsPresenter = new SettingsPresenter(this);
        // Created here, before any picker result can reach onActivityResult or uploadImage, both
        // of which clear or read this list.
        selImageList = new ArrayList<>();
        initImagePicker();
        // Prefills the form from the stored profile; nothing happens on failure, so the fields
        // keep their layout defaults.
        settingsPresenter.getUserInfo(new SettingsCallBackListener() {
            @Override
            public void onSuccess(User user) {
                String facepath = user.getFacepath();
                // Keeping the loaded avatar path lets confirm pass its avatar check without a new
                // upload.
                headimagePath = facepath;
                String id = user.getId();
                String name = user.getName();
                String age = user.getAge();
                String company = user.getCompany();
                setFacePath(headimagePath);//头像
                setName(name);
                setAge(age);

                setCompany(company);
                String sex = user.getSex();
                setSex(sex);
                String phone = user.getPhone();
                LogUtil.i(TAG, "user===" + user.toString());

                // Caches id, name and phone; the face path is cached separately inside
                // setFacePath.
                UserCache.setAppUserID(id);
                UserCache.setAppUserName(user.getName());
                UserCache.setAppPhoneNumber(phone);

            }

            @Override
            public void toastMsg(String msg) {

            }

            @Override
            public void onFailed() {

            }
        });

    }

    private void initView() {
        nameEdit.setRightful(null);
        ageEdit.setRightful(null);
        // Numeric input type, so the value confirm later parses as an integer is typed as digits.
        ageEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean b0 = ageEdit.toString().equals("0");
                // 年龄不能以0开头
                if (s.toString().startsWith("0") | b0) {
                    ageEdit.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        companyEdit.setRightful(null);
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");
        // Keeps sex in step with the label of the checked button; getSex and confirm replace it
        // with the fixed values "男" or "女" anyway.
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
                }

            }
        });

    }

    private void initData() {
        setHeadTitle(R.string.my_data);// 我的资料
        setHeadleftBackgraud(R.drawable.icon_returned);//白色返回键
    }

    /**
     * 自定义选择图片
     */
    private void initImagePicker() {
        // These settings go on the instance returned by getInstance, so they stay in effect for
        // later use of the picker until changed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);         //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                        //保存文件的高度。单位像素
    }

    ArrayList<ImageItem> images = null;

    // 图库回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A list picked under REQUEST_CODE_SELECT replaces the previous selection and is uploaded
        // at once; null data or a null list leaves everything unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.clear();
                if (images != null) {
                    selImageList.addAll(images);
                    uploadImage();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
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

    // 用于阿里云oss存储
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;

    public void uploadImage() {
        // The progress dialog stays up until one of the two OSS callbacks dismisses it.
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        OssUtils ossUtils = new OssUtils(mContext, selImageList);
        int size1 = selImageList.size();
        // One File per selected item, in selection order, built from each ImageItem's path.
        File[] files = new File[size1];
        for (int i = 0; i < size1; i++) {
            files[i] = new File(selImageList.get(i).path);
        }
        ossUtils.saveFileList(files);
        ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
            @Override
            public void onSuccess(List<String> imgPaths1) {
                mDialogFragmentProgresss.dismiss();
                // Each returned path overwrites headimagePath, and each non-empty one posts
                // message 1, so with several paths the last one wins; the picker's limit of one
                // normally yields a single path.
                for (int j = 0; j < imgPaths1.size(); j++) {
                    LogUtil.d(TAG, "上传成功" + "==========图片是===" + imgPaths1.get(j));
                    headimagePath = imgPaths1.get(j);//用户头像
                    if (!TextUtils.isEmpty(headimagePath)) {
                        LogUtil.d(TAG, "headimagePath" + "==========图片是===" + headimagePath);
                        myHand.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                // On failure headimagePath keeps its previous value, so the old avatar is still
                // what confirm submits.
                mDialogFragmentProgresss.dismiss();
                ToastUtil.showToast(myHand, "上传失败，请重试", 3, 1);
            }
        });
    }

    @OnClick({R.id.headIconLayout, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headIconLayout:
                chooseUploadImage();

                break;
            case R.id.confirmBtn:
                type = "2";//type (非必传) ： 1=不修改，2=修改
                // Name is read but never checked, so an empty name is still sent.
                name = nameEdit.getText().toString();
                age = ageEdit.getText().toString();
                // Reads the checked button directly instead of trusting the sex field; with none
                // checked, sex keeps its prior value.
                if (sexGroup.getCheckedRadioButtonId() == R.id.boy_rtn) {
                    sex = "男";
                } else if (sexGroup.getCheckedRadioButtonId() == R.id.girl_rtn) {
                    sex = "女";
                }
                // Checks run in order and the first failure shows a toast and returns: empty age,
                // then age above 120, then missing avatar.
                if (TextUtils.isEmpty(age) && type.equals("2")) {
                    ToastUtil.showToast("还没有填写年龄哦");
                    return;
                }
                if (!TextUtils.isEmpty(age)) {
                    // For example "120" passes and "121" is rejected.
                    int age1 = Integer.valueOf(age);
                    if (age1 > 120) {
                        ToastUtil.showToast("请输入正确的年龄");
                        return;
                    }
                }
                if (TextUtils.isEmpty(headimagePath) && type.equals("2")) {
                    ToastUtil.showToast("还没有设置头像哦");
                    return;
                }
                company = companyEdit.getText().toString().trim();

                // Unlike skip, success shows a toast before closing, and server messages reach the
                // user through toastMsg; onFailed does nothing, so the page stays open.
                settingsPresenter.updateUserInfo(new SettingsCallBackListener() {
                    @Override
                    public void onSuccess(User user) {
                        ToastUtil.showToast("更新用户信息成功");
                        finish();
                    }

                    @Override
                    public void toastMsg(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFailed() {

                    }
                });


                break;
        }
    }

    /**
     * 选择类型上传图片
     */
    public void chooseUploadImage() {
        // 更换头像
        ImagePicker.getInstance().setSelectLimit(1);
        // Forces single selection on the picker again before opening its grid; the pick comes back
        // in onActivityResult under REQUEST_CODE_SELECT.
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }


    public void startScan(String path) {
        Intent intent = new Intent("com.intsig.camscanner.ACTION_SCAN");   //action要是 action="com.intsig.camscanner.ACTION_SCAN" 不然扫描框无法调起
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));  //图片路径
        intent.putExtra("scanned_image", "/sdcard/scanned.jpg");      //扫描完成后影像存储路径
        intent.putExtra("pdf_path", "/sdcard/processed.jpg");        //产生PDF文件绝对路径
        intent.putExtra("org_image", "/sdcard/org.jpg");
        startActivityForResult(intent, 1011);
    }


    @Override
    public String getFacePath() {
        return headimagePath;
    }

    @Override
    public String getName() {
        // Reads the live text and also stores it in name, so the field matches what was returned.
        name = nameEdit.getText().toString();
        return name;
    }

    @Override
    public String getCompany() {
        return companyEdit.getText().toString().trim();
    }

    @Override
    public String getAge() {
        age = ageEdit.getText().toString();
        return age;
    }

    @Override
    public String getSex() {
        // Maps the checked button to "男" or "女"; with neither checked, the last stored sex is
        // returned, "男" at first.
        if (sexGroup.getCheckedRadioButtonId() == R.id.boy_rtn) {
            sex = "男";
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.girl_rtn) {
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
        nameEdit.setText(name);
    }

    @Override
    public void setFacePath(String facePath) {
        // An empty path is ignored, so neither UserCache nor the image changes.
        if (!TextUtils.isEmpty(facePath)) {
            UserCache.setAppFacePath(facePath);
            Uri uri = Uri.parse(facePath);
            userImage.setImageURI(uri);
        }
    }

    @Override
    public void setAge(String age) {
        ageEdit.setText(age);
    }

    @Override
    public void setSex(String sex) {
        // Values other than "男" and "女" leave both buttons as they are.
        if (sex.equals("男")) {
            boyRtn.setChecked(true);
        } else if (sex.equals("女")) {
            girlRtn.setChecked(true);
        }
    }

    @Override
    public void setCompany(String company) {
        // An empty company leaves the field's current text in place.
        if (!TextUtils.isEmpty(company)) {
            companyEdit.setText(company);
        }
    }

    //============================= 增加友盟统计 ============================================================
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());  // 友盟统计
        MobclickAgent.onResume(this); // 友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());  // 友盟统计 保证 onPageEnd 在onPause 之前调用，因为 onPause 中会保存信息
        MobclickAgent.onPause(this); // 友盟统计
    }

}
