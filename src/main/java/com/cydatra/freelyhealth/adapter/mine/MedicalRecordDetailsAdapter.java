/*
 * Shows the sections of a medical record in a RecyclerView, one row per MedicalRecordType. Each
 * bind turns the type code into a section title and shows or hides the content text. When the row
 * carries http image URLs, it also fills a nested three-column grid driven by
 * MedicalRecordDetailsPictureAdapter. Taps on the title and the picture area go to the one
 * OnViewClickLitener set with setmOnViewClickLitener, tagged with the row position. Taps on single
 * images reach that listener through the nested adapter's own listener.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.MedicalRecordType;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordDetailsAdapter extends RecyclerView.Adapter<MedicalRecordDetailsAdapter.ViewHolder> {

    /**
     * Rows to show, held by reference; getItemCount and onBindViewHolder both read it directly, so
     * it must not be null.
     */
    public List<MedicalRecordType> datas = null;
    Context mContext;
    private String TAG = "MedicalRecordDetailsAdapter";

    public MedicalRecordDetailsAdapter(Context mContext, List<MedicalRecordType> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Receives title, picture area and single image taps from every row; the handlers call it
     * directly, so it must be set before the user taps a row.
     */
    private OnViewClickLitener mOnViewClickLitener;

    /**
     * 设置条目点击事件
     */
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_record_details_list, viewGroup ,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // position comes from the bind call and is captured by the click handlers below, so they
        // report the row index as it was at bind time.
        MedicalRecordType medicalRecordType = datas.get(position);
        LogUtil.i(TAG,"medicalRecordType.toString()=="+medicalRecordType.toString());
        String type =  medicalRecordType.getType();
        String content = medicalRecordType.getContent();
        // Type codes "1" to "5" pick the section title. An empty, null or unknown type clears the
        // title, so a recycled holder never keeps the last row's title.
        if (!TextUtils.isEmpty(type)){
            int typeInt = 0;
            switch (type){
                case  "1":
                    typeInt = R.string.disease_symptom;
                    break;
                case  "2":
                    typeInt = R.string.doctor_diagnosis;
                    break;
                case  "3":
                    typeInt = R.string.medical_advice_information;
                    break;
                case  "4":
                    typeInt = R.string.inspection_inspection;
                    break;
                case  "5":
                    typeInt = R.string.medication_prescription;
                    break;

            }
            if (typeInt != 0) {
                viewHolder.typeTv.setText(typeInt);
            } else {
                viewHolder.typeTv.setText("");
            }
        } else {
            viewHolder.typeTv.setText("");
        }
        // Empty or null content hides the text view, and non-empty content sets it visible again,
        // so a recycled holder never keeps the wrong state.
        if (TextUtils.isEmpty(content)){
            viewHolder.contentTv.setVisibility(View.GONE);
        }else {
            viewHolder.contentTv.setVisibility(View.VISIBLE);
            viewHolder.contentTv.setText(content);
        }

        List<String> list = new ArrayList<>();
        String imageurl = medicalRecordType.getImageurl();
        // The whole string must start with http for the picture area to show; the split parts are
        // not checked here, but the picture adapter loads only the parts that start with http.
        if (TextUtils.isEmpty(imageurl) || !imageurl.startsWith("http")){
            viewHolder.pictureLayout.setVisibility(View.GONE);
        }else {
            viewHolder.pictureLayout.setVisibility(View.VISIBLE);
            // 图片地址以逗号或分号分隔
            String[]  strings = new String[0];
            if (imageurl.contains(",")){
                strings = imageurl.split(",");
            }else if (imageurl.contains(";")){
                strings = imageurl.split(";");
            }
            list.clear();
            if (strings.length>0){
                for (int i = 0;i<strings.length;i++){
                    list.add(strings[i]);
                }
            }else {
                list.add(imageurl);
            }

            //创建网格布局
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            //给RecyclerView设置布局管理器
            viewHolder.pictureRecyclerView.setLayoutManager(layoutManager);
            // Each bind builds a new three-column GridLayoutManager and a new picture adapter over
            // this row's list, replacing whatever a recycled holder showed before.
            MedicalRecordDetailsPictureAdapter adapter = new MedicalRecordDetailsPictureAdapter(mContext, list);
            //给RecyclerView设置适配器
            viewHolder.pictureRecyclerView.setAdapter(adapter);


            adapter.setmOnViewClickLitener(new MedicalRecordDetailsPictureAdapter.OnViewClickLitener() {
                @Override
                public void onViewClick(View view, int postion) {
                    // Combines the outer row position with the tapped image's index, and passes
                    // the nested RecyclerView rather than the single cell.
                    mOnViewClickLitener.onClickPictureView(viewHolder.pictureRecyclerView,position,postion);
                }
            });
        }

        //========================  监听  =========================

        viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("pictureLayout=="+position);
                // This handler is set even when the picture area is hidden, but a GONE view
                // receives no taps.
                mOnViewClickLitener.onViewClick(viewHolder.pictureLayout,position);
            }
        });
        viewHolder.typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps pass typeTv as the view, so the listener can tell them apart from
                // picture area taps.
                mOnViewClickLitener.onViewClick(viewHolder.typeTv,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills its fields through the matching ViewBinding
     * class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.toplineview)
        View toplineview;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.lineview)
        ImageView lineview;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.pictureRecyclerView)
        RecyclerView pictureRecyclerView;
        @BindView(R.id.pictureLayout)
        LinearLayout pictureLayout;
        @BindView(R.id.details_layout)
        RelativeLayout detailsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Looks up pictureLayout again after binding, reading the same ID that ButterKnife
            // already bound.
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.pictureLayout);


        }

    }


    /**
     * 条目点击的回调接口
     */
    public interface OnViewClickLitener {

        /**
         * 条目点击回调
         */
        void onViewClick(View view, int postion);

        //图片
        void onClickPictureView(View view, int postion, int imageViewPosition);
    }



}
