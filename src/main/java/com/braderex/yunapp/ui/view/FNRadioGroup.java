package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.braderex.yunapp.R;

/**
 * ViewGroup that places children left to right and wraps to a new row when a row is full. Like
 * RadioGroup, it keeps at most one direct RadioButton checked.
 */
public class FNRadioGroup extends ViewGroup{

    // holds the checked id; the selection is empty by default
    private int         checkedId            = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener childCheckedChangeListener;
    // when true, childCheckedChangeListener discards events
    private boolean     ignoreCheckedChange  = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private PassThroughHierarchyChangeListener passThroughListener;

    /**
     * The same margins apply around every child, in pixels. Children's own layout margins are not
     * used.
     */
    private int  marginLeft = 0;
    private int  marginRight = 0;
    private int  marginTop = 0;
    private int  marginBottom = 0;

    /**
     * Stores values only. They take effect at the next measure and layout, which this method does
     * not request.
     */
    public void setChildMargins(int left, int top, int right, int bottom) {
        this.marginTop = top;
        this.marginLeft = left;
        this.marginRight = right;
        this.marginBottom = bottom;
    }


    public FNRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // styleable indices: 0 checked button, 1 bottom, 2 left, 3 right, 4 top margin
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FNRadioGroup);
        // An XML-checked id is only stored here. It is applied in onFinishInflate, once the
        // children exist.
        int value = attributes.getResourceId(0, View.NO_ID);
        if (value != View.NO_ID) {
            checkedId = value;
        }

        this.marginLeft = attributes.getLayoutDimension(2, 0);
        // getLayoutDimension gives -1 or -2 for match_parent or wrap_content. Negative results are
        // clamped to 0.
        if (this.marginLeft < 0 ) {
            this.marginLeft = 0;
        }
        this.marginRight = attributes.getLayoutDimension(3, 0);
        if (this.marginRight < 0 ) {
            this.marginRight = 0;
        }
        this.marginTop = attributes.getLayoutDimension(4, 0);
        if (this.marginTop < 0) {
            this.marginTop = 0;
        }

        this.marginBottom = attributes.getLayoutDimension(1, 0);
        if (this.marginBottom < 0) {
            this.marginBottom = 0;
        }
        attributes.recycle();
        setupListeners();
    }

    /**
     * Set by onMeasure and reused by onLayout. Every row and child gets this height, so rows stay
     * even when children differ.
     */
    private int maxChildHeight;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        LayoutParams layoutParams = getLayoutParams();
        int mPaddingLeft = this.getPaddingLeft();
        int mPaddingRight = this.getPaddingRight();
        int mPaddingTop = this.getPaddingTop();
        int mPaddingBottom = this.getPaddingBottom();

        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        maxChildHeight = 0;
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight;
            }
        }
        // A height is computed only for wrap_content. Any other height comes from the parent's
        // spec.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int measuredWidth = mPaddingLeft;
            int measuredHeight = mPaddingTop;
            //计算出额外的垂直空间数
            for (int idx = 0, n = getChildCount(); idx < n; idx++) {
                View childView = getChildAt(idx);
                int childWidth = childView.getMeasuredWidth();
                // Wraps when the running width plus the child and its horizontal margins exceeds
                // the inner width. Example: width 300, no padding, margins 10, children 100 wide,
                // max height 40. The third child wraps (240+120 > 300), and the final height is 60
                // + 60 = 120.
                if ((measuredWidth + childWidth + marginLeft + marginRight)
                        > (layoutWidth - mPaddingRight)) {
                    measuredHeight += marginTop + marginBottom + maxChildHeight;
                    measuredWidth = mPaddingLeft + marginLeft + marginRight + childWidth;
                } else {
                    measuredWidth += marginLeft + marginRight + childWidth;
                }
            }
            // The loop adds height only when a row breaks, so the last row is added here.
            measuredHeight = measuredHeight + marginTop + marginBottom + maxChildHeight + mPaddingBottom;
            // EXACTLY, so super.onMeasure keeps the computed height.
            int height = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int mPaddingLeft = this.getPaddingLeft();
        int mPaddingRight = this.getPaddingRight();
        int mPaddingTop = this.getPaddingTop();
        int mPaddingBottom = this.getPaddingBottom();

        int width = r - l;

        int formLeft = mPaddingLeft;

        int childCount = getChildCount();
        int top = mPaddingTop;

        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            //计算出额外的垂直空间数
            if ((formLeft + childWidth + marginLeft + marginRight)
                    > (width - mPaddingRight)) {
                // A new row starts maxChildHeight plus both vertical margins below the previous
                // one.
                top = top + marginTop + marginBottom + maxChildHeight;
                final int childLeft = mPaddingLeft + marginLeft;
                final int childTop = top + marginTop;
                final int childRight = childLeft + childWidth;
                // Children are stretched or clipped to maxChildHeight, whatever their measured
                // height.
                final int childBottom = childTop + maxChildHeight;
                child.layout(childLeft, childTop, childRight, childBottom);
                formLeft = mPaddingLeft + marginLeft + childWidth + marginRight;
            } else {
                final int childLeft = formLeft + marginLeft;
                final int childTop = top + marginTop;
                final int childRight = childLeft + childWidth;
                final int childBottom = childTop + maxChildHeight;
                child.layout(childLeft, childTop, childRight, childBottom);
                formLeft = formLeft + marginLeft + childWidth + marginRight;
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.delegate = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            // The flag keeps the XML check from going through CheckedStateListener. setCheckedId
            // then notifies the listener once.
            ignoreCheckedChange = true;
            setButtonChecked(checkedId, true);
            ignoreCheckedChange = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // A RadioButton added already checked becomes the selection, and the previously checked
        // button is unchecked.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                ignoreCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false);
                }
                ignoreCheckedChange = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     *
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            // Re-checking the current id returns without a callback. -1 always proceeds, so
            // clearing notifies even when nothing was checked.
            return;
        }

        ignoreCheckedChange = true;
        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }

        if (id != -1) {
            setButtonChecked(id, true);
        }
        ignoreCheckedChange = false;

        setCheckedId(id);
    }

    /**
     * The only place checkedId changes and the group listener is notified.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // Ids that do not resolve to a RadioButton are ignored.
        View checkedView = findViewById(id);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     *
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        // -1 is View.NO_ID, the empty selection.
        check(-1);
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changed in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public FNRadioGroup(Context context) {
        super(context);
        setupListeners();
    }

    /**
     * Called from both constructors. It uses super.setOnHierarchyChangeListener because the
     * override here only sets the delegate.
     */
    private void setupListeners() {
        // set up the listeners
        childCheckedChangeListener = new CheckedStateListener();
        passThroughListener = new PassThroughHierarchyChangeListener();
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@link View#NO_ID}.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        public void onCheckedChanged(FNRadioGroup group, int checkedId);
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class uses the value read from the XML file.</p>
     */
    public static class FNRadioGroupLayoutParams extends LayoutParams {
        /**
         * {@inheritDoc}
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // A missing layout_width or layout_height defaults to WRAP_CONTENT instead of failing
            // the inflation.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

        public FNRadioGroupLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FNRadioGroupLayoutParams(int w, int h) {
            super(w, h);
        }

        public FNRadioGroupLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

    /**
     * <p>Checks that the given layout parameters are RadioGroup layout parameters.</p>
     *
     * @return True if the parameters are a {@link RadioGroup.LayoutParams},
     *         false otherwise.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioGroup.LayoutParams;
    }

    protected FNRadioGroupLayoutParams createDefaultLayoutParams() {
        return new FNRadioGroupLayoutParams(FNRadioGroupLayoutParams.WRAP_CONTENT,
                FNRadioGroupLayoutParams.WRAP_CONTENT);
    }

    public FNRadioGroupLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FNRadioGroupLayoutParams(getContext(), attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reported as RadioGroup so accessibility services treat it like the platform radio group.
        event.setClassName(RadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGroup.class.getName());
    }

    private class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Drops events caused by the group's own unchecking, which would otherwise re-enter
            // here.
            if (ignoreCheckedChange) {
                return;
            }

            // Unchecks the previous button under the flag, then records the button that fired.
            // isChecked is not consulted.
            ignoreCheckedChange = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            ignoreCheckedChange = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener delegate;

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct RadioButton children are tracked. A generated id makes sure findViewById
            // and checkedId can refer to each one.
            if (parent == FNRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(childCheckedChangeListener);
            }

            // The user's listener gets every event, radio or not, after the group's own handling.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // A removed button loses the listener and no longer changes the selection. checkedId
            // is left unchanged even if that button was checked.
            if (parent == FNRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
