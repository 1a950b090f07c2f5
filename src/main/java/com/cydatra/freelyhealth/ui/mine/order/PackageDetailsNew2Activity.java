/*
 * Shows one inspection package's detail page and lets the user start a booking from it. Creation
 * reads the launch extras and then fires two separate requests. One fills the selectable plan
 * list; the other fills the header image, name, price and text sections. Each response is applied
 * only when its return code is "10000"; otherwise its message is shown as a toast. Tapping a plan
 * records its id, price and type in fields that the order button reads later. The order and
 * customer-service buttons first go through the login screen when no token is cached, and
 * onActivityResult replays the same action after a successful login.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.InspectAppointmentPackageListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.InspectPackageInfo;
import com.cydatra.freelyhealth.model.PackageList;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

//检查套餐
public class PackageDetailsNew2Activity extends BaseActivity {

    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.package_type)
    TextView packageType;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.brief_introduction_str)
    TextView briefIntroductionStr;
    @BindView(R.id.introduction_tv)
    TextView introductionTv;
    @BindView(R.id.service_rule_str)
    TextView serviceRuleStr;
    @BindView(R.id.service_rule_tv)
    TextView serviceRuleTv;
    @BindView(R.id.tips_str)
    TextView tipsStr;
    @BindView(R.id.buy_tips_str)
    TextView buyTipsStr;
    @BindView(R.id.buy_tips_tv)
    TextView buyTipsTv;
    @BindView(R.id.reminder_str)
    TextView reminderStr;
    @BindView(R.id.reminder_tv)
    TextView reminderTv;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.submitOrderBtn)
    Button submitOrderBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private String TAG = "PackageDetailsNew2Activity";
    /**
     * Package id from the "id" extra. It is sent with both requests, copied into packageID for
     * packages without plans, and sent as goodsID for the plan-based package.
     */
    String id = "";
    String name = "";
    String isshow = "";
    private String goodsID = "";
    String title = "";
    /**
     * Id of the plan the user last tapped. It stays empty until a tap, which toFillInOrder1 checks
     * for the plan-based package, and toFillInOrder1 overwrites it with id for every other
     * package.
     */
    private String packageID = "";
    /**
     * Backing list shared with the adapter: refreshPackageList refills it, and the click handler
     * changes each item's select flag in place.
     */
    private List<TreatmentPackage> packageList = new ArrayList<>();
    private InspectAppointmentPackageListAdapter inspectAppointmentPackageListAdapter;
    /**
     * Filled from the details response; toFillInOrder1 replaces it with packagePrice for the
     * plan-based package.
     */
    private String price = "";
    private String packagetype = "";
    /**
     * Price of the tapped plan, kept apart from price until an order is actually placed.
     */
    private String packagePrice = "";
    /**
     * Values other than 0 and 1 leave the bottom bar as the layout declares it.
     */
    private int intentType = 0; //1：隐藏底部栏  0：显示底部栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details_new2);
        // Binding must come before initData, because initData touches bottomLayout right away.
        ButterKnife.bind(this);
        initData();
        SealAppContext.getInstance().pushActivity(this);// 加到管理

        // Height is 40% of the screen width plus 5 px; for example, a width of 1080 gives 432 + 5
        // = 437.
        int width = DisplayUtils.getScreenWidth(mContext);
        int height = (int) (width * 0.4) + 5;
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(width, height);
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadVisibility(View.VISIBLE);

        // The list needs a layout manager before it can show the rows that refreshPackageList
        // supplies later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        getHeadLeftIv().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                finish();
            }
        });

        phoneTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                callPhone();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing string extra comes back as null and is sent to the requests as is.
        id = intent.getStringExtra("id");
        goodsID = intent.getStringExtra("goodsid");
        isshow = intent.getStringExtra("isshow");
        name = intent.getStringExtra("name");
        intentType = intent.getIntExtra("INTENT_TYPE", 0);
        if (intentType == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else if (intentType == 0) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Both requests start one after the other, and nothing fixes which response is handled
        // first.
        getPackageList();
        getPackageDetails();
    }


    /**
     * 套餐列表数据
     */
    public void getPackageList() {
        String userToken = UserCache.getAppUserToken();
        // onRequest receives the parsed PackageList. Any exception while handling it, such as a
        // null returncode reaching equals, is caught and only printed.
        new BaseAllRequest<PackageList>() {
            @Override
            public void onRequest(PackageList packageList) {
                LogUtil.d(TAG, "packageList.toString()==" + packageList.toString());
                try {
                    String returncode = packageList.getReturncode();
                    String msg = packageList.getMsg();
                    if (returncode.equals("10000")) {
                        PackageList.PackageListDetails deatils = packageList.getData();
                        refreshPackageList(deatils);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.startBaseAllRequest("", RequestManage.getPackageList(userToken, goodsID, id, isshow));
    }

    /**
     * Rebuilds packageList from the response's plans and resets every plan's select flag to "0".
     * It then installs a fresh adapter and click handler. A null or empty plan list hides the plan
     * title and list instead and leaves packageList untouched.
     */
    private void refreshPackageList(PackageList.PackageListDetails deatils) {
        List<TreatmentPackage> plans = deatils.getPlans();
        if (plans != null && plans.size() > 0) {
            // Clearing first keeps a repeated response from appending the plans twice.
            packageList.clear();
            for (int i = 0; i < plans.size(); i++) {
                TreatmentPackage tp = plans.get(i);
                String name = tp.getName();
                String pays = tp.getPays();
                tp.setIsSelect("0");
                if (!android.text.TextUtils.isEmpty(name) && !android.text.TextUtils.isEmpty(pays)) {
                }
                packageList.add(tp);
            }
            packageType.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            inspectAppointmentPackageListAdapter = new InspectAppointmentPackageListAdapter(mContext, packageList);
            mRecyclerView.setAdapter(inspectAppointmentPackageListAdapter);

            inspectAppointmentPackageListAdapter.setOnViewClickLitener(new InspectAppointmentPackageListAdapter.OnViewClickLitener() {
                @Override
                public void onViewClick(int i_packageList) {
                    LogUtil.i(TAG, " inspectAppointmentPackageListAdapter onClickView  packageID");

                    // Marks only the tapped position "1" and every other position "0", so at most
                    // one plan is selected; tapping index 2 of 4 gives flags 0,0,1,0.
                    for (int i = 0; i < packageList.size(); i++) {
                        TreatmentPackage tp = packageList.get(i);
                        String name = tp.getName();
                        String pays = tp.getPays();
                        if (i_packageList == i) {
                            tp.setIsSelect("1");
                        } else {
                            tp.setIsSelect("0");
                        }
                    }
                    LogUtil.i(TAG, " inspectAppointmentPackageListAdapter for  ()");
                    TreatmentPackage treatmentPackage = packageList.get(i_packageList);
                    packageID = treatmentPackage.getId();
                    String name = treatmentPackage.getName();
                    String pays = treatmentPackage.getPays();
                    LogUtil.i(TAG, "");
                    // A name containing "VIP" is checked first, so it wins over "普通". A name with
                    // neither keeps the previous packagetype.
                    if (name.contains("VIP")) {
                        packagetype = "VIP套餐检查";
                    } else if (name.contains("普通")) {
                        packagetype = "普通套餐检查";
                    }
                    // Only stored here; toFillInOrder1 copies it into price when the plan-based
                    // package is ordered.
                    packagePrice = pays;
                    submitOrderBtn.setText("立即预定");
                    // Hands the same, now re-flagged list back to the adapter so the selection is
                    // redrawn.
                    inspectAppointmentPackageListAdapter.addDataList(packageList);
                }
            });
        } else {
            packageType.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Same return-code handling as getPackageList, but its success path fills the header and text
     * sections.
     */
    public void getPackageDetails() {
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<InspectPackageInfo>() {
            @Override
            public void onRequest(InspectPackageInfo inspectPackageInfo) {
                LogUtil.d(TAG, "inspectPackageInfo.toString()==" + inspectPackageInfo.toString());
                try {
                    String returncode = inspectPackageInfo.getReturncode();
                    String msg = inspectPackageInfo.getMsg();
                    if (returncode.equals("10000")) {
                        InspectPackageInfo.InspectPackageInfoDetails inspectPackageInfoDetails = inspectPackageInfo.getData();
                        refreshPackageDetails(inspectPackageInfoDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.startBaseAllRequest("", RequestManage.getPackageDetails(id, goodsID, name, isshow, "1"));
    }

    private void refreshPackageDetails(InspectPackageInfo.InspectPackageInfoDetails inspectPackageInfoDetails) throws ExecutionException, InterruptedException {
        String id = inspectPackageInfoDetails.getGoodsid();
        String name = inspectPackageInfoDetails.getName();
        String ruleintro = inspectPackageInfoDetails.getIntroduce();
        String serve = inspectPackageInfoDetails.getRule();
        String notice = inspectPackageInfoDetails.getNotice();
        String tips = inspectPackageInfoDetails.getTips();
        String guahaoTime = inspectPackageInfoDetails.getYuyueTimeInfo();
        String price = inspectPackageInfoDetails.getPays();
        String imageurl = inspectPackageInfoDetails.getImageurl();


        // Overwrites the name taken from the extras, so the server's name decides which branch
        // toFillInOrder1 takes.
        this.name = name;
        this.price = price;

        ViewGroup.LayoutParams headViewLP = topIv.getLayoutParams();
        // The height comes from the image view's current size and the width is the full screen
        // width.
        headViewLP.height = topIv.getHeight();
        headViewLP.width = DisplayUtils.getScreenWidth(mContext);

        // Loaded into the view off the main thread (a blocking get() here throws on it).
        Glide.with(mContext).asBitmap().load(imageurl).into(topIv);

        // Each view is set only for a non-empty value; otherwise it keeps whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(price)) {
            priceTv.setText("¥" + price);
        }

        if (!TextUtils.isEmpty(guahaoTime)) {
            tipsTv.setText(guahaoTime);
        }


        if (!TextUtils.isEmpty(serve)) {
            serviceRuleTv.setText(serve);
        }
        if (!TextUtils.isEmpty(ruleintro)) {
            // The introduction is prefixed with six spaces, which act as a first-line indent.
            introductionTv.setText("      " + ruleintro);
        }
        if (!TextUtils.isEmpty(notice)) {
            buyTipsTv.setText(notice);
        }
        if (!TextUtils.isEmpty(tips)) {
            reminderTv.setText(tips);
        }
    }


    /**
     * Shared handler for both bound clicks, chosen by view id.
     */
    @OnClick({R.id.customer_service_layout, R.id.submitOrderBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_service_layout: //客服
                toKefu();
                break;
            case R.id.submitOrderBtn:  //填写订单
                toFillInOrder1();
                break;
        }
    }

    private void toFillInOrder1() {
        String token = UserCache.getAppUserToken();

        // With no token, login opens with request code 8, and onActivityResult calls this method
        // again once login returns RESULT_OK.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 8);
            startActivityForResult(intent, 8);
        } else {
            // Only this package needs a plan chosen from the list; every other package books under
            // its own id.
            if (name.equals("无痛肠/胃镜")) {
                if (TextUtils.isEmpty(packageID)) {
                    // Nothing is launched: the button text changes to a prompt and the page
                    // scrolls to the plan list.
                    submitOrderBtn.setText("请选择套餐");
                    scrollView.scrollTo(0, mRecyclerView.getTop()); //滑动到套餐列表位置
                    return;
                } else {
                    price = packagePrice; //无痛 套餐金额纠正
                }
            } else {
                packageID = id;
            }
            LogUtil.i(TAG, "goodsID=" + goodsID + "  packageID==" + packageID + "   price==" + price + "name==" + name + "  packagetype==" + packagetype);

            Intent intent = new Intent();
            intent.setClass(mContext, InspectAppointmentOrderActivity.class);
            // For the plan-based package the goodsID extra carries id; for the others it carries
            // the goodsID extra received at launch.
            if (name.equals("无痛肠/胃镜")) {
                intent.putExtra("goodsID", id);
            } else {
                intent.putExtra("goodsID", goodsID);
            }
            intent.putExtra("packageID", packageID);
            intent.putExtra("price", price);
            intent.putExtra("title", name);
            intent.putExtra("packagetype", packagetype);
            startActivity(intent);
        }
    }

    private void toKefu() {
        String token = UserCache.getAppUserToken();
        // Same login detour as ordering, but with request code 21; with a token, AppUtils takes
        // over.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 21);
            startActivityForResult(intent, 21);
        } else {
            AppUtils.initUdesk(mContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求码(requestcode)来区别
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8:
                    toFillInOrder1();
                    break;
                case 21:
                    toKefu();
                    break;
                default:
                    break;
            }
        }
        LogUtil.d(TAG, "requestCode==" + requestCode + "    resultCode==" + resultCode);
    }
}
