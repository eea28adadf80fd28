/*
 * Shows a single-row payment voucher form with bank account, serial number, pay time, amount, a
 * proof image and a three-column picture grid. State arrives through setters, and each setter
 * calls notifyDataSetChanged so that onBindViewHolder redraws the row from the fields. The proof
 * image and delete icon are set in order: first proofStatus, then checkState, then the first pay
 * order's checkStatus, and each later step can overwrite an earlier one. When a pay order exists,
 * a checkStatus of "3" shows a rejection with the proof still replaceable. Any other status fills
 * the form and locks it.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckPayOrderBean;

import java.util.ArrayList;
import java.util.List;

public class UploadPayOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Only the first element is read when binding. A null or empty list leaves the form in its
     * entry state.
     */
    List<CheckPayOrderBean> payOrders;
    private List<String> picUrls;

    private AddPayOrderPicListener payOrderPicListener;
    private ChooseTimeClickListener timeClickListener;
    private PicDeleteClickListener picDeleteListener;
    private PicCheckClickListener picCheckListener;
    /**
     * Values read when binding: "1" loads proofPath, "2" loads the placeholder, and "3" lets a
     * rejected order show proofPath or the placeholder instead of the stored voucher.
     */
    private String proofStatus = "";
    private String proofPath = "";
    private String timeText = "";
    private AddPicClickListener addPicListener;
    private String picMode = "";
    private List<String> pics = new ArrayList<>();
    /**
     * A new adapter is made on every bind, so it always holds the current pics and picMode.
     */
    private UploadPayOrderPicAdapter picAdapter;
    private Drawable placeholder;
    /**
     * Values read when binding: "1" shows the delete icon, "2" clears the proof image, and "5"
     * clears it only for a rejected order.
     */
    private String checkState = "";

    public UploadPayOrderAdapter(Context context,List<String> picUrls){
        this.context = context;
        this.picUrls = picUrls;
    }

    public void setPicMode(String picMode) {
        this.picMode = picMode;
        notifyDataSetChanged();
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    /**
     * Both this setter and setProofPlaceholder write proofStatus, so the one called last decides
     * which proof source is used.
     */
    public void setProofInfo(String status,String proofPath) {
        this.proofStatus = status;
        this.proofPath = proofPath;
        notifyDataSetChanged();
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
        notifyDataSetChanged();
    }
    public void setProofPlaceholder(String proofStatus,Drawable placeholder) {
        this.proofStatus = proofStatus;
        this.placeholder = placeholder;
        notifyDataSetChanged();
    }

    public void setCheckState(String state){
        this.checkState = state;
        notifyDataSetChanged();
    }

    public void setPayOrders(List<CheckPayOrderBean> payOrders) {
        this.payOrders = payOrders;
        notifyDataSetChanged();
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
        notifyDataSetChanged();
    }

   @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_upload_payorder, parent, false);
        holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The grid gets a fresh adapter and a fresh layout manager on each bind, so changes
            // made through setPics or setPicMode reach it only after notifyDataSetChanged triggers
            // a rebind.
            picAdapter = new UploadPayOrderPicAdapter(context,pics,picMode);
            ((ItemViewHolder) holder).picRecycler.setLayoutManager(new GridLayoutManager(context,3));
            ((ItemViewHolder) holder).picRecycler.setAdapter(picAdapter);

            picAdapter.setPicAddClickListener(new UploadPayOrderPicAdapter.OnPicAddClickListener() {
                @Override
                public void onAddPicClick(int index) {
                    if (addPicListener!=null){
                        // The grid's index is dropped and the outer row position is passed on,
                        // which is always 0 because there is one row.
                        addPicListener.addPicClick(position);
                    }
                }
            });

            picAdapter.setPicDelClickListener(new UploadPayOrderPicAdapter.OnPicDelClickListener() {
                @Override
                public void OnPicDelClick(int position, List<String> pics) {
                    if (picDeleteListener!=null){
                        picDeleteListener.picDeleteClick(position,pics);
                    }
                }

                @Override
                public void OnPicClick(int position, List<String> pics) {
                    if (picCheckListener!=null){
                        picCheckListener.OnCheckPic(position,pics);
                    }
                }
            });

            ((ItemViewHolder) holder).proofImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payOrderPicListener!=null){
                        payOrderPicListener.addPayOrderPic(position);
                    }
                }
            });

            ((ItemViewHolder) holder).payTimeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeClickListener!=null){
                        timeClickListener.chooseTimeClick();
                    }
                }
            });
            // Empty time text leaves the field's current text unchanged. The pay order below can
            // still overwrite it.
            if (!StringUtils.isEmpty(timeText)){
                ((ItemViewHolder) holder).payTimeEdit.setText(timeText);
            }
            // Status "1" shows the chosen proof path, and "2" shows the placeholder. Both show the
            // progress bar, and any other value leaves the image untouched.
            if (!StringUtils.isEmpty(proofStatus)&&proofStatus.equals("1")){
                ImageLoader.loadImage(context,proofPath,((ItemViewHolder) holder).proofImage);
                ((ItemViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }else if (!StringUtils.isEmpty(proofStatus)&&proofStatus.equals("2")){
                ImageLoader.loadDrawable(context,placeholder,((ItemViewHolder) holder).proofImage);
                ((ItemViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }

            // This runs after the proof status block, so a checkState of "1" or "2" hides the
            // progress bar that the block above may have shown.
            if (!StringUtils.isEmpty(checkState)&&checkState.equals("1")){
                ((ItemViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                ((ItemViewHolder) holder).deleteImage.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picDeleteListener!=null){
                            picDeleteListener.picDeleteClick(position,pics);
                        }
                    }
                });
            }else if(!StringUtils.isEmpty(checkState)&&checkState.equals("2")){
                ImageLoader.loadImage(context,null,((ItemViewHolder) holder).proofImage);
                ((ItemViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                ((ItemViewHolder) holder).deleteImage.setVisibility(View.INVISIBLE);
            }
            // The first order's checkStatus picks the branch: "0" or "1" means under review, "2"
            // means approved, "4" means closed, and "3" means rejected. Any other value still
            // locks the form but leaves the old result text.
            if (payOrders!=null&&payOrders.size()>0){
                if (!payOrders.get(0).checkStatus.equals("3")){
                    if (payOrders.get(0).checkStatus.equals("0")||payOrders.get(0).checkStatus.equals("1")){
                        ((ItemViewHolder) holder).resultText.setText("审核中");
                    }else if (payOrders.get(0).checkStatus.equals("2")) {
                        ((ItemViewHolder) holder).resultText.setText("审核通过");
                    }else if (payOrders.get(0).checkStatus.equals("4")){
                        ((ItemViewHolder) holder).resultText.setText("关闭");
                    }
                    ((ItemViewHolder) holder).resultLayout.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).bankAccountEdit.setText(payOrders.get(0).bankAccount);
                    ((ItemViewHolder) holder).serialEdit.setText(payOrders.get(0).serialNumber);
                    ((ItemViewHolder) holder).payTimeEdit.setText(payOrders.get(0).payTime);
                    ((ItemViewHolder) holder).amountEdit.setText(payOrders.get(0).amount);

                    ((ItemViewHolder) holder).bankAccountEdit.setFocusable(false);
                    ((ItemViewHolder) holder).serialEdit.setFocusable(false);
                    ((ItemViewHolder) holder).payTimeEdit.setFocusable(false);
                    ((ItemViewHolder) holder).payTimeEdit.setClickable(false);
                    ((ItemViewHolder) holder).amountEdit.setFocusable(false);
                    // The stored voucher replaces any proof chosen above. Setting the click
                    // listener earlier in this bind makes the image clickable again, so it has to
                    // be turned off here on each bind.
                    ImageLoader.loadImage(context,payOrders.get(0).voucherImg,((ItemViewHolder) holder).proofImage);
                    ((ItemViewHolder) holder).proofImage.setClickable(false);
                    ((ItemViewHolder) holder).deleteImage.setVisibility(View.INVISIBLE);
                }
                //审核拒绝
                else if (payOrders.get(0).checkStatus.equals("3")){
                    // For a rejection, the stored voucher is shown unless proofStatus is "3". In
                    // that case a non-empty proofPath is shown, and if there is none the
                    // placeholder is shown.
                    if (!"3".equals(proofStatus)){
                        ImageLoader.loadImage(context,payOrders.get(0).voucherImg,((ItemViewHolder) holder).proofImage);
                    }else if (!StringUtils.isEmpty(proofPath)){
                        ImageLoader.loadImage(context,proofPath,((ItemViewHolder) holder).proofImage);
                    }else {
                        ImageLoader.loadDrawable(context,placeholder,((ItemViewHolder) holder).proofImage);
                    }
                    ((ItemViewHolder) holder).deleteImage.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (picDeleteListener!=null){
                                picDeleteListener.picDeleteClick(position,pics);
                            }
                        }
                    });
                    // This runs after the image choice above, so checkState "5" clears the proof
                    // and hides the progress bar and delete icon even for a rejected order.
                    if (checkState.equals("5")){
                        ImageLoader.loadImage(context,"",((ItemViewHolder) holder).proofImage);
                        ((ItemViewHolder) holder).progressBar.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).deleteImage.setVisibility(View.GONE);
                    }
                    ((ItemViewHolder) holder).resultLayout.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).resultText.setText("驳回:"+payOrders.get(0).checkResult);
                    ((ItemViewHolder) holder).bankAccountEdit.setText(payOrders.get(0).bankAccount);
                    ((ItemViewHolder) holder).serialEdit.setText(payOrders.get(0).serialNumber);
                    ((ItemViewHolder) holder).payTimeEdit.setText(payOrders.get(0).payTime);
                    ((ItemViewHolder) holder).amountEdit.setText(payOrders.get(0).amount);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The form is always one row, so every position passed to a listener is 0.
        return 1;
    }


    //数据条目
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private EditText bankAccountEdit;
        private EditText serialEdit;
        private EditText payTimeEdit;
        private EditText amountEdit;
        private ImageView proofImage;
        private ProgressBar progressBar;
        private ImageView deleteImage;
        private RelativeLayout resultLayout;
        private TextView resultText;
        /**
         * Gets a new GridLayoutManager and adapter on each bind.
         */
        private RecyclerView picRecycler;

        public ItemViewHolder(View itemView) {
            super(itemView);
            proofImage = itemView.findViewById(R.id.iv_add_proof);
            bankAccountEdit = itemView.findViewById(R.id.edit_bankaccount);
            serialEdit = itemView.findViewById(R.id.edit_bankaccount_num);
            payTimeEdit = itemView.findViewById(R.id.edit_choose_time);
            amountEdit = itemView.findViewById(R.id.edit_paymoney);
            progressBar = itemView.findViewById(R.id.progress_bar);
            deleteImage = itemView.findViewById(R.id.iv_delpic);
            resultLayout = itemView.findViewById(R.id.rel_check_result);
            resultText = itemView.findViewById(R.id.tv_check_results);
            picRecycler = itemView.findViewById(R.id.recycler_picselect);
        }
    }

    public void setPayOrderPicListener(AddPayOrderPicListener payOrderPicListener){
        this.payOrderPicListener = payOrderPicListener;
    }

    public void setTimeClickListener(ChooseTimeClickListener timeClickListener){
        this.timeClickListener = timeClickListener;
    }

    public void setPicDeleteListener(PicDeleteClickListener picDeleteListener){
        this.picDeleteListener = picDeleteListener;
    }

    public void setAddPicListener(AddPicClickListener addPicListener){
        this.addPicListener = addPicListener;
    }

    public void setPicCheckListener(PicCheckClickListener picCheckListener){
        this.picCheckListener = picCheckListener;
    }

    /**
     * Called when the proof image is tapped, with the outer row position.
     */
    public interface AddPayOrderPicListener {
        void addPayOrderPic(int position);
    }
    public interface ChooseTimeClickListener {
        void chooseTimeClick();
    }

    /**
     * Receives either the grid's position and list or, from the delete icon, the outer position
     * and the adapter's pics.
     */
    public interface PicDeleteClickListener {
        void picDeleteClick(int position, List<String> pics);
    }

    public interface PicCheckClickListener {
        void OnCheckPic(int position, List<String> pics);
    }

    public interface AddPicClickListener {
        void addPicClick(int position);
    }

}
