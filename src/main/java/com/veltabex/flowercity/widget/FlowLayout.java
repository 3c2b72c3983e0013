/*
 * A container that places children left to right and wraps to a new line when the next child,
 * margins included, would pass the width inside the padding. onMeasure runs the wrapping once to
 * find the widest line and the sum of the line heights. onLayout repeats the wrapping against the
 * assigned width, stores each line's views and height in mAllViews and mLineHeight, then positions
 * the children line by line. onLayout reads measured sizes, so it relies on onMeasure having run
 * first.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with 300 px of free width and children taking 120, 120 and 100 px, the line
        // grows to 240. Adding the third child would make 340, so the first line closes at width
        // 240 and the third child opens line two. The final width is 240 and the height is the two
        // line heights added.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;//测量后的效果宽度
        int height = 0;//测量后的效果高度

        int lineWidth = 0;//每一行的宽度
        int lineHeight = 0;//每一行的高度

        //获取当前容器内部元素个数
        int count = getChildCount();
        // Each child is measured against this view's own specs. measureChild subtracts padding but
        // not the child's margins from the space offered.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);//当前子元素
            //需要测量子元素的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            //1.子元素的实际占用宽度
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            //2.子元素的实际占用高度
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            //3.每一行的宽度= 左边的宽度+子元素实际占用宽度
            int line = lineWidth + childWidth;

            // If the line is still empty, a child wider than the free width still takes this
            // branch. That closes a line of width and height 0, so the child ends up alone on its
            // line.
            if (line > widthSize - getPaddingLeft() - getPaddingRight()) {
                //当node效果宽度大于实际宽度时需要进行换行。
                //a.比较此行宽度和最大 的总宽度
                width = Math.max(width, lineWidth);
                //b.获取总高度，总高度不断累加lintHeight
                height += lineHeight;

                //c.将链头设置为 当前子元素
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                //当前没有超出容器实际的宽度时，继续选择此行，添加子元的子元素 不断累加每一行的宽度 lintWidth
                lineWidth = line;
                //b.不断选择每一行最高的 子元素高度 lineHeight
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //当控件所有的子元素测量完毕，最后一行的宽度有可能超过最高的总宽度
            if (i == count - 1) {
                // The last child closes the final line, which the loop would otherwise never
                // count. With no children the loop is skipped, and width and height stay 0.
                width = Math.max(lineWidth, width);
                //b.获取总高度，总高度不断累加lintHeight
                height += lineHeight;
            }
        }
        // EXACTLY keeps the size from the spec. AT_MOST and UNSPECIFIED use the content size plus
        // padding.
        if (widthMode != MeasureSpec.EXACTLY) {//给定的不是具体值（AT_MOST()、UNSPECIFIED）时
            widthSize = width + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = height + getPaddingTop() + getPaddingBottom();
        }
        //保存测试之后的 宽和高
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Views of each line, with that line's height (margins included) at the same index in
     * mLineHeight. Both are rebuilt on every onLayout.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        mLineHeight.clear();
        // Line breaks here are computed against the width this view was given, which can differ
        // from the spec width onMeasure wrapped against.
        int width = getWidth();//容器的实际宽度

        int lineWidth = 0;//行宽度
        int lineHeight = 0;//行高度

        List<View> lineViews = new ArrayList<>();//保存每一行的内容
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //进行转行的判断
            if (childWidth + lineWidth + params.leftMargin + params.rightMargin > (width - getPaddingLeft() - getPaddingRight())) {
                //需要换行
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                //对变量进行重置
                lineWidth = 0;//将行宽度叶设置为0
                lineHeight = childHeight + params.topMargin + params.bottomMargin;
                lineViews = new ArrayList<>();
            }
            //行宽度增加
            lineWidth += childWidth + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineViews.add(child);
        }
        //保存还没有保存进去的最后一行
        mLineHeight.add(lineHeight);
        // This stores the last line. With no children it adds one empty line of height 0.
        mAllViews.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                // Each child's top-left corner is offset inside its slot by its own left and top
                // margins.
                int lc = left + params.leftMargin;
                int rc = top + params.topMargin;
                int ic = lc + child.getMeasuredWidth();
                int bc = rc + child.getMeasuredHeight();
                child.layout(lc, rc, ic, bc);
                //View#layout(int l, int t, int r, int b)方法用于设置视图本身位于父视图的上下左右的位置。
                left += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
            left = getPaddingLeft();
            // The next line starts below the tallest child of the current line, margins included.
            top += lineHeight;
        }

    }

    /**
     * Children declared in XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * require.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

}
