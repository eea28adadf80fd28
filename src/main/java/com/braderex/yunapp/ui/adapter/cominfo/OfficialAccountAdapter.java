/*
 * Lists official accounts, showing a name, an account id, a description and an icon in each row,
 * plus a QR code icon whose container appears only when the record has a non-empty qrCode. The
 * host registers a QrCodeClickListener through setQrCodeClickListener, and tapping the QR icon
 * reports the row's bound position to it. The listener field is read when the click happens, so
 * registering it after rows are bound still works. Rows are inflated in onCreateViewHolder, their
 * views are cached in OfficialAccountViewHolder, and they are filled in onBindViewHolder.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OfficialAccountBean;

import java.util.List;

/**
 * 公司主页—官方账号的列表适配器
 */

public class OfficialAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OfficialAccountBean.AccountListBean> accountList;
    /**
     * May stay null; every click handler checks for null before calling it.
     */
    private QrCodeClickListener qrCodeClickListener;

    public OfficialAccountAdapter(Context context, List<OfficialAccountBean.AccountListBean> accountList) {
        this.context = context;
        this.accountList = accountList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_official_accounts, parent, false);
        return new OfficialAccountViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OfficialAccountViewHolder) {
            ((OfficialAccountViewHolder) holder).nameText.setText(StringUtils.formatText
                    (accountList.get(position).name));
            ((OfficialAccountViewHolder) holder).accountIdText.setText(StringUtils.formatText
                    (accountList.get(position).wechatId));
            ((OfficialAccountViewHolder) holder).descriptionText.setText(StringUtils.formatText
                    (accountList.get(position).functionInformation));
            // The account icon loads into the round image view, with the same mipmap resource
            // passed for both of ImageLoader's trailing resource arguments.
            ImageLoader.loadImageWithPlaceholder(context, accountList.get(position).icon,
                    ((OfficialAccountViewHolder) holder).accountImage, R.mipmap.wechat_account_icon, R.mipmap.wechat_account_icon);

            //如果该官方账号有二维码，则显示二维码图标，否则隐藏二维码图标
            if (!"".equals(accountList.get(position).qrCode) && accountList.get(position).qrCode != null) {
                ((View) ((OfficialAccountViewHolder) holder).qrCodeIcon.getParent()).setVisibility(View.VISIBLE);

                ((OfficialAccountViewHolder) holder).qrCodeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qrCodeClickListener != null) {
                            qrCodeClickListener.QrCodeClick(position);
                        }
                    }
                });
            } else {
                ((View) ((OfficialAccountViewHolder) holder).qrCodeIcon.getParent()).setVisibility(View.INVISIBLE);
            }
            //点击图标，回调二维码点击事件

            ((OfficialAccountViewHolder) holder).qrCodeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qrCodeClickListener != null) {
                        qrCodeClickListener.QrCodeClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    /**
     * Caches the QR icon, the round account image and the three text views once per inflated row.
     */
    private class OfficialAccountViewHolder extends RecyclerView.ViewHolder {
        private ImageView qrCodeIcon;
        private RoundImageView accountImage;
        private TextView nameText;
        private TextView accountIdText;
        private TextView descriptionText;

        public OfficialAccountViewHolder(View itemView) {
            super(itemView);
            qrCodeIcon = itemView.findViewById(R.id.iv_qrcode_icon);
            accountImage = itemView.findViewById(R.id.wechat_official_image);
            nameText = itemView.findViewById(R.id.tv_name);
            accountIdText = itemView.findViewById(R.id.tv_official_account);
            descriptionText = itemView.findViewById(R.id.tv_miaoshu);
        }
    }

    /**
     * Can be called at any time, because the click handlers read this field only when a tap
     * happens.
     */
    public void setQrCodeClickListener(QrCodeClickListener qrCodeClickListener) {
        this.qrCodeClickListener = qrCodeClickListener;
    }

    /**
     * Receives the position the tapped row had when it was last bound.
     */
    public interface QrCodeClickListener {
        void QrCodeClick(int position);
    }
}
