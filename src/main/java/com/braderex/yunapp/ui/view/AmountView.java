/*
 * Shows a quantity picker: a minus button, a number text and a plus button, inflated from a layout
 * into this horizontal container. The two-argument constructor inflates the children, sizes them
 * from custom XML attributes, and attaches click handlers that parse the shown number and write
 * back the value one lower or one higher. Callers read the current number as text through getData.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;

/**
 * AmountView
 * 加减数量控件
 */
public class AmountView extends LinearLayout {

    private static final String TAG = "AmountView";
    private TextView amountText;
    private TextView increaseButton;
    private TextView decreaseButton;
    Context context;

    public AmountView(Context context) {
        super(context);
    }

    public AmountView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        int btnWidth;
        int textWidth;
        int textSize;
        int btnTextSize;

        //加载布局
        LayoutInflater.from(context).inflate(R.layout.number_add_sub_view, this);
        // These lookups must come after inflate, which is what attaches the three children to this
        // view.
        amountText = (TextView) findViewById(R.id.etAmount);
        decreaseButton = (TextView) findViewById(R.id.btnDecrease);
        increaseButton = (TextView) findViewById(R.id.btnIncrease);

        //读取自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Defaults when an attribute is absent: button width WRAP_CONTENT, number width 80 px, and
        // 0 for both text sizes, meaning keep the layout's own size.
        btnWidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        textWidth = ta.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        textSize = ta.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        btnTextSize = ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        ta.recycle();

        //设置各部分布局属性
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnParams);
        increaseButton.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already converted the
            // attribute to pixels.
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        LinearLayout.LayoutParams etAmountParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        amountText.setLayoutParams(etAmountParams);
        if (textSize != 0) {
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }


        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not an integer makes Integer.valueOf throw NumberFormatException.
                int beforeAmount = Integer.valueOf(amountText.getText().toString());
                // The value 1 is left as is, so 3 becomes 2 but 1 stays 1.
                if (beforeAmount != 1) {
                    int currentAmount = beforeAmount - 1;
                    amountText.setText(currentAmount + "");
                }
            }
        });

        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int beforeAmount = Integer.valueOf(amountText.getText().toString());
                int currentAmount = beforeAmount + 1;
                amountText.setText(currentAmount + "");
            }
        });
    }



    /**
     * Returns the raw shown text rather than a parsed number.
     */
    public  String getData(){
        return  amountText.getText().toString();
    }

}
