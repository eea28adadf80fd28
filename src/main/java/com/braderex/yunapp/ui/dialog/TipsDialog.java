/*
 * Shows a yes/no tip dialog from the agree_tipsdialog layout, filling its title, content and
 * button texts from fields set by the constructors. Views are bound in onCreate, so the fields are
 * read when the dialog is first created. Either button passes the clicked view to the
 * CustomDialogListener and then dismisses the dialog.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class TipsDialog extends Dialog implements View.OnClickListener{
	public Context context;
	CustomDialogListener listener;

	public String title;
	public String content;
	/**
	 * Only the exact string "1" makes the negative button visible; the default "0" and any other
	 * value leave its visibility as the layout sets it.
	 */
	private String showCancelButton = "0";
	public String negativeText;
	public String positiveText;
	public Button positiveButton;
	public Button negativeButton;
	public TextView titleView;
	public TextView contentView;
	public View divider;

	public TipsDialog(@NonNull Context context,int theme,CustomDialogListener listener) {
			super(context,theme);
		this.context = context;
		this.listener = listener;
		}

	public TipsDialog(Context context,int theme,String title,String content,CustomDialogListener listener){
			super(context,theme);
		this.title = title;
		this.content = content;
		this.negativeText = negativeText;
		this.listener = listener;
		}

	public TipsDialog(Context context,int theme,String title,String content,String showCancelButton,String positiveText, CustomDialogListener listener){
			super(context,theme);
		this.title = title;
		this.content = content;
		this.showCancelButton =showCancelButton;
		this.positiveText =positiveText;
			this.listener = listener;
		}

		@Override
		protected void onCreate(Bundle save) {
				super.onCreate(save);
				setContentView(R.layout.agree_tipsdialog);
				setCanceledOnTouchOutside(true);
				bindViews();
		}

		private void bindViews() {
			titleView = (TextView) findViewById(R.id.dlg_Title);
			contentView = (TextView) findViewById(R.id.dlg_content);
			negativeButton = (Button) findViewById(R.id.dlg_no);
			positiveButton = (Button) findViewById(R.id.dlg_yes);
			// Null or empty texts are skipped, so the layout's own text stays.
			if(!TextUtils.isEmpty(title)){
				titleView.setText(title);
			}
			if(!TextUtils.isEmpty(content)){
				contentView.setText(content);
			}
			if(!TextUtils.isEmpty(negativeText)){
				negativeButton.setText(negativeText);
			}
			if(!TextUtils.isEmpty(positiveText)){
				positiveButton.setText(positiveText);
			}
			// This runs after the negativeText check, so whenever the negative button is shown
			// here, its label is 取消 regardless of negativeText.
			if("1".equals(showCancelButton)){
				negativeButton.setVisibility(View.VISIBLE);
				negativeButton.setText("取消");
			}

			negativeButton.setOnClickListener(this);
			positiveButton.setOnClickListener(this);
		}

	//点击事件
	@Override
	public void onClick(View v) {
		// The listener receives the clicked button and can tell yes from no by its id. It is
		// called before dismiss and must be non-null, because it is used without a check.
		listener.OnClick(v);
		dismiss();
	}

	@Override
	public void dismiss(){
		super.dismiss();
	}
}
