/*
 * Builds each page as a vertical stack: a title bar from layout_base_title, then the subclass
 * layout, which fills the rest. setContentView is overridden, so subclasses call it as usual.
 * Binding and initTopBar happen inside it, which is why the title bar views exist when initTopBar
 * runs. The left text view acts as a back button once initBack makes this activity its click
 * listener, and onClick turns that click into onBackPressed.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltabex.flowercity.R;

/**
 * 带标题栏的Activity基类：以activity_layout_base为框架，上面是标题栏，下面放子类的布局。
 * 子类在initLayout里照常setContentView，随后绑定视图并调用initTopBar，再到initView。
 */
public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {
    /** 整个页面（标题栏和内容）的根视图 */
    protected View rlActivityMain;
    private View titleBar;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    /**
     * 设置标题栏，在视图绑定之后、initView之前调用
     */
    protected abstract void initTopBar();

    @Override
    public void setContentView(int layoutResID) {
        // 基础布局不在BaseActivity里绑定，等子类布局加进来后再绑定
        super.setContentView(R.layout.activity_layout_base);
        // Takes the first child of android.R.id.content, which is the root of
        // activity_layout_base, and casts it to LinearLayout; any other root type would throw
        // ClassCastException.
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        rlActivityMain = root;
        LayoutInflater inflater = LayoutInflater.from(this);

        titleBar = inflater.inflate(R.layout.layout_base_title, root, false);
        root.addView(titleBar);
        tvLeft = titleBar.findViewById(R.id.tv_base_left);
        tvTitle = titleBar.findViewById(R.id.tv_base_title);
        tvRight = titleBar.findViewById(R.id.tv_title_right);
        ivRight = titleBar.findViewById(R.id.iv_base_right);

        View content = inflater.inflate(layoutResID, root, false);
        // A height of 0 with weight 1 makes the content take all the space left below the title
        // bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Binding only after both views are added lets annotated fields point at views in either
        // the title bar or the content.
        ButterKnife.bind(this);
        initTopBar();
    }

    /**
     * 显示默认返回键，点击执行onBackPressed
     */
    protected void initBack() {
        initBack(R.drawable.ic_base_back);
    }

    /**
     * 显示指定图标的返回键
     */
    protected void initBack(int drawableRes) {
        // The icon goes to the left of the text, and the zeros clear any top, right or bottom
        // drawables.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        tvLeft.setOnClickListener(this);
    }

    /**
     * 标题栏背景色
     */
    protected void setTitleColors(int colorRes) {
        // colorRes must be a color resource id, not a color value; ContextCompat resolves it to
        // the actual color.
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    protected TextView getLeftText() {
        return tvLeft;
    }

    protected TextView getTitleText() {
        return tvTitle;
    }

    protected TextView getRightText() {
        return tvRight;
    }

    protected ImageView getRightImg() {
        return ivRight;
    }

    /**
     * 子类重写时先调用super，返回键在这里处理
     */
    @Override
    public void onClick(View v) {
        // This is an identity check, so only the title bar's left view triggers back; any other
        // view falls through to subclass handling.
        if (v == tvLeft) {
            onBackPressed();
        }
    }
}
