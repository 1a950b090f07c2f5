/*
 * Shows the consultation opinion for one appointment: a diagnosis text and a three-column grid of
 * diagnosis images that open a preview when tapped. onCreate configures the shared ImagePicker and
 * attaches this activity as the state layout's listener. initData then reads
 * "consultationAppointmentID" from the intent and requests the opinion with the cached user token,
 * but only when the network is available; otherwise the no-network view is shown. A success
 * response goes to refreshUI, which fills the text and splits the image string into imagepathlist.
 * The grid adapter and the preview both read imagepathlist.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.ConsultationPictureAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.ConsultationOpinion;
import com.cydatra.freelyhealth.model.ConsultationOpinionDetails;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsultationOpinionActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = ConsultationOpinionActivity.class.getSimpleName();

    @BindView(R.id.cancleBtn)
    Button cancleBtn;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.paymentTv)
    TextView paymentTv;
    @BindView(R.id.checkDetailsTv)
    TextView checkDetailsTv;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.goodsDetailsTv)
    TextView goodsDetailsTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomBtn)
    Button bottomBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    String orderID = "";
    /**
     * Image paths taken from the opinion's diagnoseimages string. The grid adapter is built on
     * this list, and imagePreview reads it.
     */
    List<String> imagepathlist = new ArrayList<>();

    ConsultationPictureAdapter consultationPictureAdapter;

    private String consultationAppointmentID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_opinion);

        ButterKnife.bind(this);
        mContext = this;

        setHeadVisibility(View.VISIBLE);
        // The right header view is hidden and its text is empty; its click is routed to callPhone.
        setHeadRightVisibility(View.INVISIBLE);

        initImagePicker();
        initView();
        initData();

        getHeadRightTextView().setText("");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });

        // Builds the grid over the still-empty imagepathlist; refreshUI builds it again once
        // images arrive.
        initAdapter();
    }


    /**
     * 初始化选择图片配置
     */
    private void initImagePicker() {
        // Settings go on the instance returned by getInstance, so they apply wherever that
        // instance is used afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
    }

    private void initData() {
        setHeadTitle("会诊意见书");
        setHeadleftBackgraud(R.drawable.icon_returned);

        consultationAppointmentID = getIntent().getStringExtra("consultationAppointmentID");
        setHeadleftBackgraud(R.drawable.icon_returned);

        getConsultationOpinion(consultationAppointmentID);
    }

    public void initAdapter() {
        //三列的网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        consultationPictureAdapter = new ConsultationPictureAdapter(imagepathlist);
        mRecyclerView.setAdapter(consultationPictureAdapter);

        consultationPictureAdapter.setmOnViewClickLitener(new ConsultationPictureAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int imagePosition) {
                imagePreview(imagePosition);
            }
        });
    }


    /**
     * Wraps every path in an ImageItem with only its path set and opens the preview at the tapped
     * index. For example, tapping the third image passes position 2. EXTRA_FROM_ITEMS marks the
     * list as supplied by the caller.
     */
    public void imagePreview(int imagePosition) {
        ArrayList<ImageItem> imageitemList = new ArrayList<>();
        for (int i = 0; i < imagepathlist.size(); i++) {
            ImageItem imageItem = new ImageItem();
            String ImageUrl = imagepathlist.get(i);
            imageItem.path = ImageUrl;
            imageitemList.add(imageItem);
        }
        LogUtil.e("Test", "imageitemList.SIZE()==" + imageitemList.size());
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageitemList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, imagePosition);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, 101);
    }


    /**
     * 获取会诊意见书
     */
    public void getConsultationOpinion(String consultationAppointmentID) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<ConsultationOpinion> baseAllRequest = new BaseAllRequest<ConsultationOpinion>() {
            @Override
            public void onRequest(ConsultationOpinion consultationOpinion) {
                LogUtil.d(TAG, "consultationOpinion.toString()==" + consultationOpinion.toString());

                try {
                    String returncode = consultationOpinion.getReturncode();
                    String msg = consultationOpinion.getMsg();
                    if (returncode.equals("10000")) {
                        //刷新页面数据
                        ConsultationOpinionDetails consultationOpinionDetails = consultationOpinion.getData();
                        refreshUI(consultationOpinionDetails);
                    } else if (returncode.equals("30001")) {
                        // Return code "30001" with the token-invalid message clears the cached
                        // token, login flag, login type and phone number before the toast is
                        // shown.
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                        // Every non-success outcome in this file passes a one-element placeholder
                        // list to checkData in place of real data.
                        List list = new ArrayList();
                        list.add("1");
                        mStateLayout.checkData(list);
                        ToastUtil.showToast(msg);
                    } else {
                        List list = new ArrayList();
                        list.add("1");
                        mStateLayout.checkData(list);
                        //请求失败给出提示
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    // Also catches failures inside refreshUI, such as a null return code or null
                    // data, and shows a generic failure toast.
                    e.printStackTrace();
                    List list = new ArrayList();
                    list.add("1");
                    mStateLayout.checkData(list);
                    ToastUtil.showToast("请求失败");
                }
            }
        };

        if (NetUtil.isNetworkEnable(mContext)) {
            // The loading view is shown before the request starts; checkData in the callback
            // replaces it.
            mStateLayout.showLoadingView();
            baseAllRequest.startBaseAllRequest("", RequestManage.getConsultationOpinion(token, consultationAppointmentID));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * An empty diagnosis leaves the text view's current content in place.
     */
    private void refreshUI(ConsultationOpinionDetails consultationOpinionDetails) {
        //显示诊断意见
        String diagnose = consultationOpinionDetails.getDiagnose();

        if (!TextUtils.isEmpty(diagnose)) {
            goodsDetailsTv.setText(diagnose);
        }

        String diagnoseimages = consultationOpinionDetails.getDiagnoseimages();
        if (!TextUtils.isEmpty(diagnoseimages)) {
            imagepathlist.clear();
            if (!TextUtils.isEmpty(diagnoseimages)) {

                // A comma takes precedence over a semicolon. "a,b" gives two paths; "a,b;c" splits
                // only on commas into "a" and "b;c"; a string with neither separator becomes a
                // single path.
                if (diagnoseimages.contains(",") | diagnoseimages.contains(";")) {
                    if (diagnoseimages.contains(",")) {
                        String[] imagess = diagnoseimages.split(",");
                        for (int j = 0; j < imagess.length; j++) {
                            String imageStgs = imagess[j];
                            imagepathlist.add(imageStgs);
                        }
                    } else if (diagnoseimages.contains(";")) {
                        String[] imagess = diagnoseimages.split(";");
                        for (int j = 0; j < imagess.length; j++) {
                            String imageStgs = imagess[j];
                            imagepathlist.add(imageStgs);
                        }
                    }
                } else {
                    imagepathlist.add(diagnoseimages);
                }
                // Builds a new adapter over the refilled list so the grid redraws, then passes the
                // real image list to the state layout.
                initAdapter();
                mStateLayout.checkData(imagepathlist);
            }
        } else {
            // With no image string, the placeholder list goes to the state layout and the image
            // list keeps its previous contents.
            List list = new ArrayList();
            list.add("1");
            mStateLayout.checkData(list);
        }

    }

    /**
     * Only analytics run here; unlike the record chooser, this screen does not reload on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * StateLayout.OnViewRefreshListener callbacks. Both have empty bodies, so neither sends a new
     * request.
     */
    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }
}
