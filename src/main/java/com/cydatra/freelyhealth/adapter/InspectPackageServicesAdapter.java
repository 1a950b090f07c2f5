package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.InspectPackage;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectPackageServicesAdapter extends RecyclerView.Adapter<InspectPackageServicesAdapter.ViewHolder> {
    /**
     * Each constructor swaps in the caller's list, held by reference, so the adapter shows
     * whatever that list holds when rows are counted and bound.
     */
    public List<InspectPackage> datas = new ArrayList<>();
    private Context mContext;
    private OnViewClickLitener mOnViewClickLitener;
    private String TAG = "InspectPackageServicesAdapter";

    public InspectPackageServicesAdapter(Context mContext, List<InspectPackage> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Leaves mContext unset, while onBindViewHolder passes mContext to every DisplayUtils call.
     */
    public InspectPackageServicesAdapter(ArrayList<InspectPackage> datas) {
        this.datas = datas;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inspect_package_service_ist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Positions 0, 2 and 4 get a 10dp left inset and 1 and 3 a 5dp right inset; from position
        // 5 on neither branch runs, and the padding is left as the row already has it.
        if (position == 0 | position == 2 | position == 4) {
            viewHolder.serviceLayout.setPadding(DisplayUtils.dipToPx(mContext, 10.0F), 0, 0, 0);
        } else if (position == 3 | position == 1) {
            viewHolder.serviceLayout.setPadding(0, 0, DisplayUtils.dipToPx(mContext, 5.0F), 0);
        }
        InspectPackage inspectPackage = datas.get(position);
        String url = inspectPackage.getImageurl();
        String name = inspectPackage.getName();
        viewHolder.nameTv.setText(name);

        int allCarNum = viewHolder.imageView.getWidth();
        int allCarNum2 = viewHolder.imageView.getHeight();
        int allCarNum3 = 0;

        allCarNum3 = DisplayUtils.pxToDip(mContext, allCarNum);
        allCarNum2 = DisplayUtils.pxToDip(mContext, allCarNum2);

        // half the screen width minus margins, with a 168:96 aspect ratio
        int width = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dipToPx(mContext, 40.0F)) / 2;
        // For example, a 1440 px screen at density 4 loses 160 px to the 40dp margins, giving
        // width (1440 - 160) / 2 = 640 and height 640 * 96 / 168 = 365 after integer truncation.
        int height = width * 96 / 168;
        LogUtil.i(TAG, "position==" + position + "  width==" + width + "height==" + height);

        // The same size in dp, logged only; the resize options get the pixel values.
        int widthDp = DisplayUtils.pxToDip(mContext, width);
        int heightDp = DisplayUtils.pxToDip(mContext, height);

        LogUtil.i(TAG, "position111==" + position + "  width111==" + widthDp + "height111==" + heightDp);

        // TextUtils.isEmpty treats null and "" alike, so both show the packaged resource; any
        // other string is parsed and requested at the computed size.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            viewHolder.imageView.setImageURI(uri);
            viewHolder.imageView.setController(getLisPicController(url, width, height));
        } else {
            Uri uri = Uri.parse("res://com.cydatra.freelyhealth/2131231092");
            viewHolder.imageView.setImageURI(uri);
        }
        // Captures this bind's position; the card reports that index to onViewClick when tapped.
        viewHolder.serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds the card's views once at inflation; in this layout the name sits in service_name_tv,
     * not name_tv.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;
        private TextView nameTv;
        private TextView infoTv;
        public FrameLayout serviceLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageview);
            nameTv = (TextView) itemView.findViewById(R.id.service_name_tv);
            infoTv = (TextView) itemView.findViewById(R.id.service_info_tv);
            serviceLayout = (FrameLayout) itemView.findViewById(R.id.serviceLayout);
        }
    }

    /**
     * recyclerview Item点击事件接口
     */
    public interface OnViewClickLitener {
        /**
         * pos is the adapter position the card was bound at.
         */
        void onViewClick(int pos);
    }


    /**
     * Builds a Fresco controller around a request that carries width and height as ResizeOptions,
     * so the pipeline decodes to about that pixel size instead of full size. Animations start
     * automatically, and a failed load retries on tap.
     */
    public static DraweeController getLisPicController(String url, int width, int height) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))//控制图片大小
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .build();
        return controller;
    }
}
