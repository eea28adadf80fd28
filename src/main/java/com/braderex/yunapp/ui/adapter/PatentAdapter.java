/*
 * Lists patents with title, status, type, application number and date, latest legal status and a
 * trustee button whose look and tap action depend on the patent's add status. Taps on the trustee
 * area either ask the presenter to add the patent or open TrusteeshipActivity, and taps on the
 * detail area store the patent in selectedPatent before asking the presenter to verify it. Because
 * selectedPatent is static, every instance shares it and getSelectedPatent reads it. The add and
 * detail taps call the presenter, so they need the three-argument constructor; the two-argument
 * one leaves presenter null.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.model.PatentEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;

import java.util.List;

public class PatentAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<PatentEntity.ListBean> patents;
  /**
   * Static, so the last patent opened in any PatentAdapter stays here after that adapter is gone;
   * it is null until a detail tap.
   */
  public static PatentEntity.ListBean selectedPatent = null;
  private SearchDataPresenter presenter;

  public PatentAdapter(Context context, List<PatentEntity.ListBean> patents) {
    this.context = context;
    this.patents = patents;

  }


  public PatentAdapter(Context context, List<PatentEntity.ListBean> patents, SearchDataPresenter presenter) {
    this.context = context;
    this.patents = patents;
    this.presenter = presenter;
  }

  public static PatentEntity.ListBean getSelectedPatent() {
    return selectedPatent;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((PatentHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateHolder(parent, viewType);
  }

  public PatentHolder inflateHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_patent, parent, false);
    return new PatentHolder(itemView);
  }

  public void bindHolder(PatentHolder holder, int position) {


    if (patents != null) {

      final PatentEntity.ListBean patent = patents.get(position);

      holder.nameView.setText(patent.getInventionTitle());
      holder.statusView.setText(patent.getAddStatus());
      holder.typeView.setText(patent.getApplication().getApplicationType());



      // The newest legal status is taken as the last list entry: with 3 entries, index 2 is shown.
      // An empty list shows a "legal status is being updated" message.
      if(patent.getLegalStatuses().size()>0){
        int i=patent.getLegalStatuses().size();
        holder.legalStatusView.setText(patent.getLegalStatuses().get(i-1).getLegalStatus());

      }else {
        holder.legalStatusView.setText("法律状态正在更新中");
      }




      // getAddStatus must be non-null here. Only "0" and "1" change the button; for any other
      // value the icon, text, color and listener stay whatever this holder last had.
      if (patent.getAddStatus().equals("0")) {
        Drawable add = context.getResources().getDrawable(R.mipmap.brand_add);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        add.setBounds(0,0,add.getMinimumWidth(),add.getMinimumHeight());

        holder.trusteeButton.setCompoundDrawables(add,null,null,null);//只放左边
        holder.trusteeButton.setText("加入托管");
        holder.trusteeButton.setTextColor(Color.parseColor("#FF9400"));
      } else if (patent.getAddStatus().equals("1")) {

        Drawable add = context.getResources().getDrawable(R.mipmap.brand_check);
        add.setBounds(0,0,add.getMinimumWidth(),add.getMinimumHeight());

        holder.trusteeButton.setCompoundDrawables(add,null,null,null);//只放左边

        holder.trusteeButton.setTextColor(Color.parseColor("#4F89F5"));
        holder.trusteeButton.setText("查看托管");

      }

      // The position is stored as a tag so the click handler reads the row index from the clicked
      // view.
      holder.trusteeButton.setTag(position);
      holder.trusteeLayout.setTag(position);


      if (patent.getAddStatus().equals("0")) {

        holder.trusteeLayout.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {

            int localPosition = (Integer) v.getTag();
            String id = patent.getId();

            // Passes the patent ID, the fixed code "2", the context and the row position read from
            // the tag.
            presenter.addTrademarkWithResult(id, "2", context, localPosition);

          }
        });
      }else if (patent.getAddStatus().equals("1")) {
        holder.trusteeLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(context, TrusteeshipActivity.class);
            context.startActivity(intent);
          }
        });
      }

      // A missing application date shows "--".
      holder.applyTimeView.setText(patent.getApplication().getApplicationDate()!=null?patent.getApplication().getApplicationDate():"--");
      holder.numberView.setText(patent.getId());

      final String applicationDate = patent.getApplication().getApplicationDate(); //申请时间
      final String applicationType = patent.getApplication().getApplicationType();
      holder.detailLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The selection is recorded before loadVerify runs, so anything reached through the
          // presenter can already read it via getSelectedPatent.
          selectedPatent = patent;
          // The legal status is recomputed at click time with the same last-entry rule as the row
          // text.
          int i = patent.getLegalStatuses().size();
          String status = "法律状态正在更新中";
          if (i>0){
            status = patent.getLegalStatuses().get(i-1).getLegalStatus();
          }
          presenter.loadVerify(applicationDate, applicationType,status, context);
        }
      });
    }


  }

  @Override
  public int getItemCount() {
    // A null patent list shows no rows.
    return patents == null ? 0 : patents.size();
  }


  public class PatentHolder extends RecyclerView.ViewHolder {
    TextView trusteeButton;
    TextView numberLabel;
    TextView nameView, codeView, statusView, typeView, numberView;
    TextView applyTimeView, legalStatusView;
    LinearLayout trusteeLayout, detailLayout;

    public PatentHolder(View itemView) {
      super(itemView);
      nameView = (TextView) itemView.findViewById(R.id.item_patent_name);
      statusView = (TextView) itemView.findViewById(R.id.item_logo_state_show_txt);
      typeView = (TextView) itemView.findViewById(R.id.item_patent_type);
      numberView = (TextView) itemView.findViewById(R.id.item_patent_nub);
      applyTimeView = (TextView) itemView.findViewById(R.id.item_patent_apply_time);
      legalStatusView = (TextView) itemView.findViewById(R.id.item_patent_state);
      trusteeButton = (TextView) itemView.findViewById(R.id.item_tg_btn);
      trusteeLayout = (LinearLayout) itemView.findViewById(R.id.item_tg_layout);
      detailLayout = (LinearLayout) itemView.findViewById(R.id.item_xf_layout);
      codeView = (TextView) itemView.findViewById(R.id.tv_code);
      codeView.setText("申  请  号： ");
    }
  }

}
