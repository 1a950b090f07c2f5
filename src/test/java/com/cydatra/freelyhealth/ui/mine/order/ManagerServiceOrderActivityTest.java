/*
 * Buys the full-case management service with a case photo and checks the unpaid order that remains
 * on the server. It also checks that choosing another package reprices the order with its coupon,
 * that the photo picker is limited after one photo, and that taps without a package list are
 * refused. The addPhoto helper is shared by the first two tests. It fakes the picker's result with
 * a real PNG file and waits for the upload to finish, leaving the grid one item longer.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.testing.Views;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Buy the full-case management service with case photos; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ManagerServiceOrderActivityTest {

    /**
     * Goods id of the management service, shared by the first two tests.
     */
    static final String MANAGE = "284f65fe-124d-11e9-9bda-00163e0ea421";

    @Test
    public void buyingWithACasePhotoCreatesAnUnpaidOrder() throws IOException {
        StandIn.login("13800001501");
        // INTENT_TYPE 1 and the manage.html page open the details. The tap waits until the price
        // text reads 1980.
        Activity service = Robolectric.buildActivity(MedicalServiceDetailsActivity.class, new Intent()
                .putExtra("goodsID", MANAGE).putExtra("title", "大病精准全案服务")
                .putExtra("loadUrl", StandIn.server() + "/h5/manage.html").putExtra("INTENT_TYPE", 1)).setup().get();
        TextView price = service.findViewById(R.id.pirce_tv);
        StandIn.until("the service's price", () -> "1980".equals(price.getText().toString()));
        StandIn.tap(service.findViewById(R.id.submitOrderBtn));

        Activity order = Robolectric.buildActivity(ManagerServiceOrderActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        EditText name = order.findViewById(R.id.nameEdit);
        TextView total = order.findViewById(R.id.pay_pirce_tv);
        // The form is ready when the patient defaults to 本人, both packages are listed and the
        // total contains the first package's 1980.
        StandIn.until("the packages, the patient and the total", () -> "本人".equals(name.getText().toString())
                && StandIn.texts(order.findViewById(R.id.package_recyclerView)).containsAll(List.of("个人年度版1980", "家庭年度版3980"))
                && total.getText().toString().contains("1980"));

        // The photo is uploaded and the illness text typed before submit, so the order carries
        // both.
        addPhoto(order);
        ((EditText) order.findViewById(R.id.illness_content_edit)).setText("肺部结节复查");
        StandIn.tap(order.findViewById(R.id.submitOrderBtn));
        // The wait is for a dialog that has pay_btn, not just any dialog, because addPhoto's
        // progress dialog can still be the latest one.
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // No channel row is chosen before pay_btn here, and the attempt ends with the
        // WeChat-not-installed toast.
        StandIn.tap(pay.findViewById(R.id.pay_btn));
        StandIn.until("WeChat's answer", () -> "您还没有安装微信，请安装后再支付".equals(StandIn.toast()));

        // The order kept has status "1", the service's name and the first package's 1980.00.
        Order saved = Orders.only();
        assertEquals("1", saved.getStatus());
        assertEquals("大病精准全案服务", saved.getName());
        assertEquals("1980.00", saved.getSumprice());
    }

    /**
     * Another package is priced with the coupon that fits it (sumPriceOne); after one photo the
     * picker is asked for at most eight more.
     */
    @Test
    public void anotherPackageIsRepricedAndPhotosAreCapped() throws IOException {
        StandIn.login("13800001502");
        Orders.claimCoupons();
        Activity order = Robolectric.buildActivity(ManagerServiceOrderActivity.class,
                new Intent().putExtra("goodsID", MANAGE).putExtra("title", "大病精准全案服务")).setup().get();
        RecyclerView packages = order.findViewById(R.id.package_recyclerView);
        TextView total = order.findViewById(R.id.pay_pirce_tv);
        TextView coupon = order.findViewById(R.id.couponTv);
        // After coupons are claimed, the first package's 1980 loses ¥100: 1980 - 100 = 1880.
        StandIn.until("the first package with its coupon", () -> total.getText().toString().contains("1880")
                && "-¥100".equals(coupon.getText().toString()));

        // Choosing the second package reprices it with its fitting coupon: 3980 - 100 = 3880.
        StandIn.tap(Views.row(packages, "家庭年度版3980").findViewById(R.id.package_layout));
        StandIn.until("the second package's total", () -> total.getText().toString().contains("3880"));

        addPhoto(order);
        RecyclerView photos = order.findViewById(R.id.mRecyclerView);
        // After one photo, child 0 is that photo and child 1 is the add cell. Tapping the add cell
        // opens the picker, whose select limit must then read 8.
        StandIn.tap(photos.getChildAt(1).findViewById(R.id.pictureLayout));
        assertEquals(ImageGridActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, ImagePicker.getInstance().getSelectLimit());
    }

    /** With no package list (not come yet, or none came), 优惠券 and 提交 ask for a package. */
    @Test
    public void tapsWithoutAPackageListAskForAPackage() {
        StandIn.login("13800001503");
        // The goods id no-plans gives no package list, so both taps are made without waiting for
        // any load. Each tap is refused with its own toast.
        Activity order = Robolectric.buildActivity(ManagerServiceOrderActivity.class,
                new Intent().putExtra("goodsID", "no-plans").putExtra("title", "大病精准全案服务")).setup().get();
        StandIn.tap(order.findViewById(R.id.couponTv));
        assertEquals("请先选择套餐哦", StandIn.toast());
        StandIn.tap(order.findViewById(R.id.submitOrderBtn));
        assertEquals("还没有选择套餐哦", StandIn.toast());
    }

    /** Taps the add cell, picks a photo in the picker and waits for its upload. */
    private static void addPhoto(Activity order) throws IOException {
        // The add cell is the last item, at index before - 1, so counting first finds it however
        // many photos are already there.
        RecyclerView photos = order.findViewById(R.id.mRecyclerView);
        int before = photos.getAdapter().getItemCount();
        StandIn.tap(photos.getChildAt(before - 1).findViewById(R.id.pictureLayout));
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

        // A real 40x30 PNG is written to the cache dir. It is named after the current count, so
        // two calls in one test write different files.
        File photo = new File(order.getCacheDir(), "case-" + before + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker itself never runs. Its result is built as one ImageItem pointing at the file
        // and delivered with ImagePicker's own result code and extra key, as the form expects from
        // the picker.
        ImageItem item = new ImageItem();
        item.setPath(photo.getPath());
        ArrayList<ImageItem> picked = new ArrayList<>(List.of(item));
        shadowOf(order).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // the progress dialog closes once the photo is on the server
        StandIn.until("the upload", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // One more item than before shows the photo was added ahead of the add cell. The looper is
        // then drained so anything the upload posted has run before the caller continues.
        assertEquals(before + 1, photos.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
