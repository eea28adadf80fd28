/*
 * Shows text blocks as cards that open with a four-line limit and a suffix link handed to
 * TextExpandUtil, and switch to a ten-line limit when tapped. bindHolder records each card's
 * container once, sets the indented text and installs the tap handler; getItemCount pads two
 * per-item lists up to the number of texts. The expanded flag belongs to the adapter, so taps on
 * any row flip the same value.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.TextExpandUtil;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTextCardAdapter extends RecyclerView.Adapter {

  private int selectedIndex = 0;

  private List<String> texts;
  private List<LinearLayout> expandLayouts;
  private List<Boolean> expandStates;
  private List<RelativeLayout> cardLayouts;

  private View cardView;
  private Context context;
  private Boolean expanded = false;

  public ExpandableTextCardAdapter(Context context, List<String> texts) {
    this.texts = texts;
    this.context = context;
    cardLayouts = new ArrayList<>();
    expandLayouts = new ArrayList<>();
    expandStates = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((TextHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateHolder(parent, viewType);
  }

  public TextHolder inflateHolder(ViewGroup parent, int viewType) {
    // cardView always holds the view this adapter inflated most recently.
    cardView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_tow, parent, false);// 展开折叠的布局
    return new TextHolder(cardView);
  }

  public void bindHolder(final TextHolder holder, final int position) {
    RelativeLayout relativeLayout =
            (RelativeLayout) holder.itemView.findViewById(R.id.card_relative);

    // A recycled holder returns the same layout object, and the contains check stops it from being
    // listed again.
    if (!cardLayouts.contains(relativeLayout)) {
      cardLayouts.add(relativeLayout);
    }
    // The text is indented with eight spaces, and the identical prefixed string goes to
    // TextExpandUtil.
    holder.textView.setText("        " + texts.get(position));
    TextExpandUtil.setExpandableText(context, holder.textView, 4,
            "        " + texts.get(position),"  查看更多...",R.color.colorPrimary,false);

    holder.textView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Both branches end with the same ten-line, no-suffix call to TextExpandUtil; expanding
        // also removes the TextView's line cap first.
        if (expanded) {
          expanded = false;
        } else {
          expanded = true;
          holder.textView.setMaxLines(Integer.MAX_VALUE);
        }

        TextExpandUtil.setExpandableText(context, holder.textView, 10,
                "        " + texts.get(position),"",R.color.colorPrimary,false);
      }
    });


    // hide divider after the last item
    if (position == texts.size() - 1) {
      holder.divider.setVisibility(View.INVISIBLE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
  }

  @Override public int getItemCount() {
    int size = 0;
    if (texts != null) {
      // Starting at the stored size means only missing slots are added: 4 texts with 2 stored
      // states append 2 false entries and 2 nulls. With texts null the count is 0.
      for (int i = expandStates.size(); i < texts.size(); i++) {
        expandStates.add(false);
        expandLayouts.add(null);
      }
    }
    return texts != null ? texts.size() : size;
  }


  public static class TextHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public View divider;

    public TextHolder(View itemView) {
      super(itemView);

      textView = (TextView) itemView.findViewById(R.id.tv_title);
      divider = itemView.findViewById(R.id.view);
    }
  }

}
