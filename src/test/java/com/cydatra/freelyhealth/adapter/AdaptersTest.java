/*
 * Checks three adapters with no activity. showIn puts each adapter in a RecyclerView with a
 * vertical LinearLayoutManager, then runs a fixed 1080 by 1920 measure and layout so that rows
 * exist as children. text reads one TextView from a given child row. Orders and additions are
 * parsed from JSON with Gson, and each listener records what a tap reports. The assertions then
 * compare row text, callback arguments and adapter state.
 */
package com.cydatra.freelyhealth.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Addition;
import com.cydatra.freelyhealth.model.Order;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rows of the order list, the choice of additions and the picked-image grid, as the order and
 * record screens show them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RecyclerView showIn(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Without a measure and layout pass, the RecyclerView creates no child views and
        // getChildAt returns null. The 1920-pixel height gives room for every row these tests
        // bind.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    private static String text(RecyclerView recyclerView, int row, int id) {
        // A child index matches the adapter position only because all rows fit on screen and
        // nothing has scrolled.
        return ((TextView) recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void orderRowsShowNameClientPriceAndStatus() {
        // The first order has type 1 and status 1. The second has type 3, status 3 and an hzname.
        // The assertions below show how these fields shape each row.
        Order[] orders = new Gson().fromJson("["
                + "{\"id\":\"1\",\"type\":\"1\",\"name\":\"专家预约\",\"patientname\":\"张三\","
                + "\"patientphone\":\"13812345678\",\"sumprice\":\"300\",\"status\":\"1\"},"
                + "{\"id\":\"2\",\"type\":\"3\",\"name\":\"会诊申请\",\"patientname\":\"王五\","
                + "\"patientphone\":\"13912345678\",\"sumprice\":\"800\",\"status\":\"3\",\"hzname\":\"李四\"}]",
                Order[].class);
        OrderAdapter adapter = new OrderAdapter(context, new ArrayList<>(Arrays.asList(orders)));
        final Order[] tapped = new Order[1];
        final View[] tappedView = new View[1];
        adapter.setOnViewClickLitener(new OrderAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, Order order) {
                tappedView[0] = view;
                tapped[0] = order;
            }
        });
        RecyclerView list = showIn(adapter);

        assertEquals(2, list.getChildCount());
        assertEquals("专家预约", text(list, 0, R.id.serverTypeNameTv));
        // The phone number keeps its first three and last four digits, so 13812345678 becomes
        // 138****5678, shown after the patient's name.
        assertEquals("服务对象:张三（138****5678)", text(list, 0, R.id.serverObjectTv));
        assertEquals("¥300", text(list, 0, R.id.priceTv));
        // Status 1 shows 待支付 with a 立即支付 button. Status 3, further down, shows 已完成 with 查看详情.
        assertEquals("待支付", text(list, 0, R.id.orderStatusTv));
        assertEquals("立即支付", text(list, 0, R.id.leftBtn));
        assertEquals("会诊申请", text(list, 1, R.id.serverTypeNameTv));
        // For the type-3 order, the client line shows hzname (李四) instead of patientname, with no
        // phone number.
        assertEquals("服务对象:李四", text(list, 1, R.id.serverObjectTv));
        assertEquals("已完成", text(list, 1, R.id.orderStatusTv));
        assertEquals("查看详情", text(list, 1, R.id.leftBtn));

        // The button and the whole row report to the same listener, told apart by the view passed
        // in: leftBtn for the button, orderLayout for the row.
        list.getChildAt(0).findViewById(R.id.leftBtn).performClick();
        assertSame(orders[0], tapped[0]);
        assertEquals(R.id.leftBtn, tappedView[0].getId());
        list.getChildAt(1).performClick();
        assertSame(orders[1], tapped[0]);
        assertEquals(R.id.orderLayout, tappedView[0].getId());
    }

    @Test
    public void tappingAdditionsTogglesThemAndReportsTheCount() {
        List<Addition> additions = Arrays.asList(new Gson().fromJson(
                "[{\"id\":\"a1\",\"name\":\"胃镜\",\"price\":\"600\"},{\"id\":\"a2\",\"name\":\"肠镜\",\"price\":\"800\"}]",
                Addition[].class));
        final SelectAdditionAdapter adapter = new SelectAdditionAdapter(context, additions);
        final List<Integer> counts = new ArrayList<>();
        adapter.setmOnViewClickLitener(new SelectAdditionAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int pos) {
            }

            @Override
            public void updateCount(int count) {
                counts.add(count);
            }
        });
        RecyclerView list = showIn(adapter);
        assertEquals("肠镜", text(list, 1, R.id.nameTv));
        assertEquals("¥800", text(list, 1, R.id.priceTv));

        // Tapping rows 0, 1 and then 0 selects 胃镜, adds 肠镜, then removes 胃镜. updateCount therefore
        // hears 1, 2, 1, and the selected list ends with only 肠镜.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();

        assertEquals(Arrays.asList(1, 2, 1), counts);
        assertEquals(Arrays.asList(additions.get(1)), adapter.getmSelectedList());
    }

    private static ImageItem image(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    @Test
    public void imageGridEndsWithAnAddCellUntilTheLimitIsReached() {
        final List<Integer> taps = new ArrayList<>();
        // Two images with a limit of 3 give three cells: the two pictures and a trailing add cell.
        ImagePickerAdapter adapter = new MedicalRecordImagePickerAdapter(context,
                Arrays.asList(image("/sdcard/a.jpg"), image("/sdcard/b.jpg")), 3);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                taps.add(position);
            }
        });
        RecyclerView grid = showIn(adapter);
        assertEquals(3, grid.getChildCount());
        // Tapping a picture reports its position (1). Tapping the add cell reports IMAGE_ITEM_ADD,
        // not position 2.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();

        // Three images reach the limit of 3, so no add cell remains and the third cell reports
        // position 2. The grid is measured and laid out again so the new list is bound to child
        // views.
        adapter.setImages(Arrays.asList(image("/sdcard/b.jpg"), image("/sdcard/c.jpg"), image("/sdcard/d.jpg")));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(2).performClick();

        assertEquals(Arrays.asList(1, ImagePickerAdapter.IMAGE_ITEM_ADD, 2), taps);
        assertEquals(3, adapter.getImages().size());
    }
}
