/*
 * Lays out children as wrapped rows of tags, then stretches each row so its children fill the
 * available width. onMeasure restyles and measures each child, groups the children into FlowRow
 * objects that track used width and tallest child, and sums the row heights plus vertical spacing.
 * onLayout walks the rows top to bottom and lets each row re-measure and place its children. The
 * rows list is rebuilt on every measure, so onLayout uses the most recent measure pass.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private float horizontalSpacing;//各个标签之间的水平方向上的间距
    private float verticalSpacing;//各个标签之间的竖直方向上的间距
    private List<FlowRow> rows = new ArrayList<FlowRow>();//保存所有的流式布局里面的行对象
    private FlowRow currentRow;//记录当前正在摆放的这一行
    private int availableWidth;//流式布局的可用宽度

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Attributes are read by index within the FlowLayout styleable: index 1 is the horizontal
        // spacing and index 0 the vertical spacing, both 0 by default.
        horizontalSpacing = typedArray.getDimension(1,0);
        verticalSpacing = typedArray.getDimension(0,0);
        typedArray.recycle();
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i<rows.size(); i++) {
            FlowRow flowRow = rows.get(i);
            // Each row starts at the left padding; layoutViews advances left across its own
            // children.
            flowRow.layoutViews(top,left);
            //增加布局高度，进行下一行的top设置
            top += flowRow.lineHeight;
            // Spacing goes only between rows, matching the height sum in onMeasure.
            if (i!=rows.size()-1) {
                top += verticalSpacing;
            }
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt from scratch each pass, so repeated measures do not duplicate children.
        rows.clear();
        currentRow = null;

        int wantWidth = MeasureSpec.getSize(widthMeasureSpec);//得到当前流式布局所在的宽度
        availableWidth = wantWidth - getPaddingLeft()-getPaddingRight();//计算出可用的宽度---该流式布局的实际宽度

        int childCount = getChildCount();
        //测量流式布局里面的每个View，目的是对流式布局中的每个View进行分行。
        for (int i = 0; i< childCount; i++) {
            View child = getChildAt(i);
            // Every child gets this background and the 10/5 padding below on each measure,
            // replacing what was set on it before.
            child.setBackgroundColor(getResources().getColor(R.color.tec_pro_indicator_bgs));
            // Width spec of at most the layout width. measureChild removes the padding, which
            // leaves availableWidth. New rows use availableWidth as their max width.
            int modeWidth = MeasureSpec.makeMeasureSpec(wantWidth, MeasureSpec.AT_MOST);
            child.setPadding(10,5,10,5);
            measureChild(child,modeWidth,heightMeasureSpec);//1,宽度表达式，2,宽高表达式
            //判断child放不下的问题
            if (currentRow == null) {
                //向流式布局中置入第一个流式行对象
                currentRow = new FlowRow(availableWidth,horizontalSpacing);
                //将子视图放入到流式行中
                currentRow.addView(child);
                //将流式行对象设置到流式布局中
                rows.add(currentRow);
            }else { //表示已经有行了，判断某个child是否可以放到这行里面去。
                //表示可以放的下
                if (currentRow.canFit(child)) {
                    currentRow.addView(child);
                }else {
                    //创建一个新的流式行对象
                    currentRow = new FlowRow(availableWidth,horizontalSpacing);
                    //将子视图放入到流式行中
                    currentRow.addView(child);
                    //将流式行对象设置到流式布局中
                    rows.add(currentRow);
                }
            }
        }
        int wantHeight = getPaddingTop()+ getPaddingBottom();
        for (int i =0; i<rows.size();i++) {
            FlowRow flowRow = rows.get(i);
            wantHeight += flowRow.lineHeight;
        }
        // Spacing is added only between rows; e.g. three rows of 40 with spacing 10 and no padding
        // give 120 + 20 = 140. The compound add truncates the float result to int.
        wantHeight += Math.max(0, rows.size()-1) * verticalSpacing;
        // Width takes the full spec size; the height ignores heightMeasureSpec.
        setMeasuredDimension(wantWidth,wantHeight);
    }
    /**
     * 代表流式布局中的一行，记录每行的高度和宽度
     */
    public class FlowRow {
        /**
         * Children of this row in insertion order.
         */
        private List<View> views = new ArrayList<View>();
        private int usedWidth;//该行目前被占用的宽度
        private int lineHeight;//行高
        private int maxWidth;//该行可用的总宽
        private float spacing;//子视图之间的间距


        public FlowRow(int maxWidth,float spacing) {
            this.maxWidth= maxWidth;
            this.spacing= spacing;
        }
        /**
         * 对流式行中的每个子视图在水平方向上均分剩余的空间进行布局
         * @param top
         * @param left
         */
        public void layoutViews(int top, int left) {
            int spareSpaceWidth = maxWidth - usedWidth;
            // Leftover width is split equally, truncated; e.g. maxWidth 300, usedWidth 250 and two
            // views give each 25 more. Rows are created only together with an addView call, so the
            // count is never 0 here.
            int spareWidth = spareSpaceWidth / views.size();
            Iterator<View> iterator = views.iterator();
            while (iterator.hasNext()) {
                View child = iterator.next();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                //修正流式行中每个流式子视图的尺寸
                child.measure(MeasureSpec.makeMeasureSpec(childWidth + spareWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                childWidth = child.getMeasuredWidth();
                //对流式行中的子视图布局
                child.layout(left, top, left + childWidth, top + childHeight);
                // Since usedWidth counted the gaps, stretched widths plus gaps fill maxWidth apart
                // from rounding; the float sum is truncated by the compound assignment.
                left += childWidth + spacing;
            }
        }
        /**
         * 修改当前流式行的尺寸参数，包括当前行被占用的宽度usedWidth、当前行的行高lineHeight。
         * 最后将当前view放入当前的流式行中views这个集合保存。
         * 其中lineHeight，每次加入进来的view的高度比当前流式行还高的话，就把行高设置为这个view对应的高度。
         * @param child
         */
        public void addView(View child) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //表示用的是第一个子视图的尺寸作为参考量
            if (views.size() == 0) {
                // An oversize first child is still accepted; usedWidth is capped at maxWidth, so
                // the row's spare width becomes 0.
                if (childWidth > maxWidth) {
                    //表示该行放不下一个子视图，但还是要把子视图放进去
                    this.usedWidth = maxWidth;
                    this.lineHeight = childHeight;
                }else {
                    //修改占用的宽度
                    this.usedWidth = childWidth;
                    this.lineHeight = childHeight;
                }
            }else {
                //不是第一个视图，修改占用的宽度
                usedWidth += childWidth + spacing;
                //修改当前流式行的行高
                lineHeight = lineHeight > childHeight ? lineHeight : childHeight;
            }
            views.add(child);
        }
        /**
         * 判断当前行中是否还可以容纳下childView这个子视图
         *
         * @param childView
         * @return
         */
        public boolean canFit(View childView) {
            // An empty row accepts any child.
            if (views.size() == 0) {
                return true;
            } else {
                //当前行宽≤最大宽度-已占用的宽度-行内子视图之间的间距
                if (childView.getMeasuredWidth() > maxWidth - usedWidth - spacing) {
                    return false;
                } else {
                    return true;
                }

            }
        }
    }
}
