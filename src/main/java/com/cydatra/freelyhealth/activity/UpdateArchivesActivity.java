/*
 * Lets a signed-in user edit a medical archive record (name, age, sex, city, condition text and up
 * to nine pictures) and submit it back to the server. On creation it fetches the user's archive
 * and the city list with the stored user token, and fills the form from them. A selection dialog
 * posts the chosen index back through mHand to fill the sex or city field. Pressing confirm
 * validates the age, uploads the selected pictures through OssUtils, and only in that upload's
 * success callback sends the update request with the archive id kept from the fetch. A progress
 * dialog stays up from the start of the upload until the update response or an upload failure.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.ImagePickerAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.ArchivesList;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.CityList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.freelyhealth.utils.OssUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateArchivesActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {

    private String TAG = "SubmitConsultationActivity";

    private static String accessKeyId = "";
    private static String accessKeySecret = "";
    /**
     * The OSS constants and the oss field below are not read anywhere in this class; uploads go
     * through OssUtils instead.
     */
    private static String testBucket = "<bucket_name>";
    private static String uploadObject = "sampleObject";
    private static String downloadObject = "sampleObject";
    private static String uploadFilePath = "";
    private static String endpoint = "";
    private OSS oss;

    private String[] physicalExaminationArray = {""};
    /**
     * Filled in uploadImage with the entries of selImageList whose path already starts with
     * "http", and cleared at the start of every updateArchives call so repeated submits do not
     * pile up old entries.
     */
    public List<String> imagePaths = new ArrayList();

    private List<City> citys = new ArrayList<City>();

    private BaseAllRequest<ArchivesList> myArchivesRequest;

    /**
     * 最大图片选择次数，int类型，默认9
     */
    private int maxImgCount = 9;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private ImagePickerAdapter adapter;
    /**
     * Shared by the adapter, the picker results, refreshUI and uploadImage, so any change here
     * shows in the grid only after adapter.setImages is called.
     */
    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片
    /**
     * Position the adapter reports for the add tile; any other position is the index of an
     * existing picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The values 102 and 103 serve both as message what codes for mHand and as the list type
     * handed to DialogUtil, so the dialog's reply says which list its arg1 index belongs to.
     */
    public static final int SET_SEX = 102;
    public static final int SET_CITY = 103;



    /*头部布局*/
    private View topView;
    private EditTextWithCompound nameEdit;  //姓名
    private EditTextWithCompound ageEdit;   //年龄
    private EditTextWithCompound diseaseEdit;  //病情

    private TextView sexTv;
    private TextView cityNameTv;
    private LinearLayout cityLayout;
    private LinearLayout sexLayout;


    private String securityToken = "";
    private String uuid = "";

    private String token = "";

    private String consultionContent = "";


    /**
     * Starts the submit chain: updateArchives checks the form, then uploadImage uploads the
     * pictures, then update sends the record.
     */
    @OnClick(R.id.confirmBtn)  //提交
    public void onViewClicked() {

        updateArchives();
    }

    /**
     * cityList holds only city names and is rebuilt each time the city response arrives; sexList
     * is filled once from sexArray in initData.
     */
    private List<String> sexList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();

    private String[] sexArray = {"男", "女"};


    /**
     * Receives the selection made in the DialogUtil dialog, which was given this handler in
     * initView; arg1 is an index into sexList or cityList, chosen by msg.what.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case SET_SEX:
                    int position1 = msg.arg1;
                    String sex = sexList.get(position1);
                    sexTv.setText(sex);
                    break;

                case SET_CITY:
                    int position2 = msg.arg1;
                    String city = cityList.get(position2);
                    cityNameTv.setText(city);
                    break;

            }

        }
    };

    private DialogUtil mDialogUtil;
    private DialogFragmentProgresss mDialogFragmentProgresss;

    /**
     * Form values copied at submit time in updateArchives, so the OSS success callback sends what
     * was on screen when confirm was pressed, not later edits.
     */
    private String name = "";
    private String sex = "";
    private String age = "";
    private String city = "";
    private String rname = "";
    /**
     * Id of the archive loaded by refreshUI; it stays empty if the fetch never succeeded, and
     * update sends it as the record to change.
     */
    private String resultID = "";

    /**
     * initMyArchivesRequest must run before startBaseAllRequest, because it is what assigns
     * myArchivesRequest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_archives);
        ButterKnife.bind(this);

        mContext = this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);

        initView();
        initData();

        //获取病例(档案)列表结果回调
        initMyArchivesRequest();

        String token = UserCache.getAppUserToken();

        myArchivesRequest.startBaseAllRequest("", RequestManage.getMyArchives(token));
        //加载图片选择器
        initImagePicker();


        // The archive callback and the city callback both set cityNameTv, so whichever runs last
        // decides the city that is shown.
        getCityList();

        initWidget();

        initAdapter();
    }


    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // The picker is a shared singleton, so these settings hold for every screen that uses it;
        // the select limit set here is changed later in onItemClick to the number of slots still
        // free.
        ImagePicker imagePicker = ImagePicker.getInstance(); // 单例调用
        imagePicker.setImageLoader(new GlideImageLoader()); // 图片加载器
        imagePicker.setShowCamera(true);                    // 显示拍照按钮
        imagePicker.setCrop(true);                          // 允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                 // 是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);        // 选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  // 裁剪框的形状
        imagePicker.setFocusWidth(800);                           // 裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                          // 裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                        // 保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                        // 保存文件的高度。单位像素

    }


    /**
     * Builds the form header from a separate layout and attaches it as the XRecyclerView header,
     * so the form fields and the three-column picture grid scroll as one list.
     */
    private void initView() {

        mDialogUtil = new DialogUtil(this, mHand, "");
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("正在提交,请稍等");

        // Inflated with no parent; the header view is attached later through addHeaderView.
        topView = LayoutInflater.from(mContext).inflate(R.layout.item_update_archives_head, null);

        nameEdit = (EditTextWithCompound) topView.findViewById(R.id.nameEdit);
        ageEdit = (EditTextWithCompound) topView.findViewById(R.id.ageEdit);
        diseaseEdit = (EditTextWithCompound) topView.findViewById(R.id.diseaseEdit);


        sexTv = (TextView) topView.findViewById(R.id.sexTv);
        cityNameTv = (TextView) topView.findViewById(R.id.cityNameTv);

        cityLayout = (LinearLayout) topView.findViewById(R.id.cityLayout);
        cityLayout.setOnClickListener(this);

        sexLayout = (LinearLayout) topView.findViewById(R.id.sexLayout);
        sexLayout.setOnClickListener(this);


        nameEdit.setRightful(null);

        ageEdit.setInPutType(EditorInfo.TYPE_CLASS_NUMBER);
        ageEdit.setRightful(null);
        // Clears the field as soon as the text starts with "0", so typing "0" or "05" empties it
        // and no age can begin with zero. The same watcher is registered twice below, so the check
        // runs twice on each change.
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                boolean equals = ageEdit.toString().equals("0");

                if (s.toString().startsWith("0") | equals) {
                    ageEdit.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                boolean equals = ageEdit.toString().equals("0");

                if (s.toString().startsWith("0") | equals) {
                    ageEdit.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }


        });


        diseaseEdit.setRightful(null);


        RecyclerView.LayoutManager layoutManager = null;
        layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);


        //加载submit编辑病历档案的头部布局
        mRecyclerView.addHeaderView(topView);
        // Pull to refresh is turned off because this list only shows the form and the picture
        // grid.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * The adapter keeps the same selImageList instance that the rest of the activity edits, and
     * gets maxImgCount as its capacity.
     */
    private void initAdapter() {

        //RecyclerView设置adapter
        selImageList = new ArrayList<>();

        adapter = new ImagePickerAdapter(UpdateArchivesActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(UpdateArchivesActivity.this);


        adapter = new ImagePickerAdapter(UpdateArchivesActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(UpdateArchivesActivity.this);

        mRecyclerView.setAdapter(adapter);

    }


    private void initData() {

        setHeadTitle(R.string.update_archives);
        setHeadleftBackgraud(R.drawable.icon_returned);


        //性别列表数据添加

        for (int i = 0; i < sexArray.length; i++) {
            sexList.add(sexArray[i]);
        }

    }


    /**
     * Checks the age before anything else: empty is rejected, then more than three digits or a
     * value above 120 is rejected. For example "121" fails and "95" passes, while "1000" fails on
     * length before it is parsed. Name, sex, city and condition are not checked here.
     */
    public void updateArchives() {

        imagePaths.clear();
        name = nameEdit.getText().toString().trim();
        sex = sexTv.getText().toString();
        age = ageEdit.getText().toString().trim();

        // Returns before uploadImage, so the progress dialog is never shown when the age is
        // rejected.
        if (TextUtils.isEmpty(age)){
            ToastUtil.showToast("还没有填写年龄哦");
            return;
        }
        else if (age.length() > 3 || Integer.valueOf(age) > 120){
            ToastUtil.showToast("请输入正确的年龄");
            return;
        }

        city = cityNameTv.getText().toString();
        rname = diseaseEdit.getText().toString().trim();

        uploadImage();

    }


    /**
     * The add tile opens the picker limited to the free slots: with 4 pictures already chosen and
     * a maximum of 9, the picker allows 5 more. Tapping a picture opens the preview-and-delete
     * screen with the whole current list and the tapped index.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {

            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }


    ArrayList<ImageItem> images = null;

    /**
     * The two request codes are told apart by result code as well as request code. A picker result
     * appends the new items to the list, while a preview result replaces the whole list, because
     * the preview screen returns whatever is left after deletions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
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




    // 上传病历档案 Request

    public void update(String id,String name,String sex,String age,String city ,String rname,List<String> imagepath) {

        // Builds a one-off request whose callback handles the reply. "10000" shows success and
        // closes the screen. "30001" with the token-expired message clears the cached token, login
        // flag, login type and phone number, with no toast. Any other code shows the server
        // message. The progress dialog is dismissed before branching, so it closes in every case
        // unless the response cannot be read.
        String token = UserCache.getAppUserToken();

        BaseAllRequest<BaseBean> updateArchivesRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "updateArchivesRequest receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();

                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    mDialogFragmentProgresss.dismiss();

                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("更新档案成功");
                        finish();
                    } else if (returncode.equals("30001")){
                           if(msg.equals("token失效")){
                               UserCache.setAppUserToken("");
                               LoginCache.setLoginCache(false);
                               UserCache.setAppLoginType("");
                               UserCache.setAppPhoneNumber("");
                           }
                    }
                    else {
                        ToastUtil.showToast(msg);
                    }

                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        updateArchivesRequest.startBaseAllRequest("", RequestManage.updateArchives(token,id,name,sex,age,city ,rname, imagepath));
    }

    /**
     * Both rows open the same DialogUtil dialog with the current text as the preselected value;
     * setListType decides which case of mHand handles the reply.
     */
    @Override
    public void onClick(View view) {
        String selectStr = "";
        switch (view.getId()) {

            case R.id.cityLayout:
                selectStr = cityNameTv.getText().toString();
                mDialogUtil.setSelectStr(selectStr);
                mDialogUtil.setListType(SET_CITY);
                mDialogUtil.setDataList(cityList);
                mDialogUtil.showChoiceCityDialog();

                break;

            case R.id.sexLayout:

                selectStr = sexTv.getText().toString();
                mDialogUtil.setSelectStr(selectStr);
                mDialogUtil.setDataList(sexList);
                mDialogUtil.setListType(SET_SEX);
                mDialogUtil.showChoiceCityDialog();
                break;

            default:
                break;

        }
    }

    /**
     * Fetches the cities with the stored token; only code "10000" refreshes the list, and any
     * other code shows the server message.
     */
    public void getCityList() {

        String token = UserCache.getAppUserToken();

        BaseAllRequest<CityList> cityListRequest = new BaseAllRequest<CityList>() {
            @Override
            public void onRequest(CityList cityList) {
                LogUtil.d(TAG, "cityList.toString()==" + cityList.toString());
                try {
                    String returncode = cityList.getReturncode();
                    String msg = cityList.getMsg();

                    if (returncode.equals("10000")) {
                        CityList.CityListDetails deatils = cityList.getData();
                        refreshCityList(deatils);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        cityListRequest.startBaseAllRequest("", RequestManage.getCityList(token));
    }

    /**
     * An empty or null city list keeps both the old names and the shown text. Otherwise the names
     * are rebuilt in server order, and the first city becomes the shown value, e.g. a response
     * with three cities fills cityList with three names and shows the first.
     */
    private void refreshCityList(CityList.CityListDetails deatils) {

        citys = deatils.getCitys();

        if (citys != null && citys.size() > 0) {
            cityList.clear();
            for (int i = 0; i < citys.size(); i++) {
                cityList.add(citys.get(i).getName());
            }

            cityNameTv.setText(citys.get(0).getName());
        }
    }  //刷新城市列表数据


    /**
     * 获取所有病历(档案)列表
     */

    public void initMyArchivesRequest() {

        // Only assigns the callback; the request itself is started in onCreate.
        myArchivesRequest = new BaseAllRequest<ArchivesList>() {
            @Override
            public void onRequest(ArchivesList archivesList) {

                try {

                    LogUtil.i(TAG, " archivesList()   ===" + archivesList.toString());
                    String returncode = archivesList.getReturncode();
                    String msg = archivesList.getMsg();

                    if (returncode.equals("10000")) {
                        ArchivesList.ArchivesListDetails details = archivesList.getData();
                        refreshUI(details);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
    }

    /**
     * The locals shadow the form fields, so loading a record changes only the views and resultID;
     * the fields are set again at submit time.
     */
    private void refreshUI(ArchivesList.ArchivesListDetails details) {

        resultID = details.getId();
        String name = details.getName();
        String sex = details.getSex();
        String age = details.getAge();
        String city = details.getCity();
        String rname = details.getRname();
        String imagepath = details.getImagepath();


        nameEdit.setText(name);
        ageEdit.setText(age);
        sexTv.setText(sex);
        cityNameTv.setText(city);
        diseaseEdit.setText(rname);

        // Pictures chosen before the record arrives are dropped, so the grid shows only the
        // record's own pictures.
        selImageList.clear();

        LogUtil.d(TAG, "details==================" + details.toString());

        LogUtil.d(TAG, "病历图片imagepath===" + imagepath);

        // 只加载网络图片地址
        if (!TextUtils.isEmpty(imagepath)
                && imagepath.startsWith("http")
                ) {
            String[] imageArr = imagepath.split(",");
            for (int i = 0; i < imageArr.length; i++) {

                LogUtil.d(TAG, "病历图片===" + imageArr[i]);
                ImageItem image = new ImageItem();
                image.path = imageArr[i];
                selImageList.add(image);
                adapter.setImages(selImageList);
            }
        }

    }  //刷新病历档案UI信息


    /**
     * 上传本地图片
     * updateArchives到阿里云uploadImage
     */
    public void uploadImage() {

        // With no pictures the submit stops here with a toast, so every record sent includes at
        // least one picture.
        if (selImageList == null || selImageList.size() <= 0) {
            ToastUtil.showToast("请上传图片");
            return;
        }

        // The dialog is dismissed in update's response callback, or when the upload fails.
        mDialogFragmentProgresss.show(getFragmentManager(), null);

        if (selImageList != null && selImageList.size() > 0) {
            // The array matches the list index for index; slots for pictures that are already
            // remote ("http" paths) stay null and those paths go into imagePaths instead.
            File[] files = new File[selImageList.size()]; //图片上传前创建的本地图片
            for (int j = 0; j < selImageList.size(); j++) {
                String path = selImageList.get(j).path;
                if (path.startsWith("http")) {
                    imagePaths.add(path);
                } else {
                    files[j] = new File(path);
                }
            }
            OssUtils ossUtils = new OssUtils(mContext, selImageList);
            ossUtils.saveFileList(files);
            ossUtils.setOssCallBack(new OssUtils.OssCallBack() {
                @Override
                public void onSuccess(List<String> imagePaths) {
                    LogUtil.d(TAG, "imagePaths.SIZE()==" + imagePaths.size());
                    update(resultID, name, sex, age, city, rname, imagePaths);
                }

                @Override
                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                    // An upload failure closes the dialog and shows a retry message through mHand,
                    // and update is never called.
                    mDialogFragmentProgresss.dismiss();
                    ToastUtil.showToast(mHand, "上传失败，请重试", 3, 1);
                }
            });
        }
    }


    //统计引入
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are logged under the class's simple name, and each pair is matched by
        // the onPause calls below.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


    private void initWidget() {
    }



}
