/*
 * Provides shared list storage and binding helpers for the app's RecyclerView adapters, leaving
 * subclasses to create and bind their own view holders. Items live in mList, which may start null
 * and is created by addMore; changes call the RecyclerView notify methods, or hand deletes and
 * refreshes to an attached XRecyclerView. Subclasses fill rows with the null-tolerant setText and
 * loadImg helpers and reach loading dialogs, error dialogs and toasts through mContext.
 */
package com.veltabex.flowercity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.baselib.utils.DateUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.StringUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据适配器
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null until a list is supplied; getItemCount and getItem treat null as an empty list.
     */
    protected List<T> mList;
    protected Context mContext;

    private int adapterTag;
    /**
     * Highest position animated so far by setItemAppearAnimation; starting at -1 lets position 0
     * animate first.
     */
    protected int mLastPosition = -1;

    protected OnItemClickListener mOnItemClickListener;
    /**
     * When set, delete(int) and refreshItem pass their work to this view instead of the adapter's
     * own notify methods.
     */
    protected XRecyclerView xRecyclerView;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public BaseRecyclerViewAdapter(Context context, XRecyclerView xRecyclerView) {
        mContext = context;
        this.xRecyclerView = xRecyclerView;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list, XRecyclerView xRecyclerView) {
        mContext = context;
        mList = list;
        this.xRecyclerView = xRecyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected View getView(ViewGroup parent, int resId) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置Item出现的动画
     *
     * @param viewHolder ViewHolder
     * @param position   position
     * @param animId     动画的id
     */
    protected void setItemAppearAnimation(RecyclerView.ViewHolder viewHolder, int position, @AnimRes int animId) {
        // Only rows beyond the last animated one animate, so scrolling back replays nothing: after
        // rows 0 to 4 have animated, binding row 3 again is skipped.
        if (position > mLastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), animId);
            viewHolder.itemView.startAnimation(animation);
            mLastPosition = position;
        }
    }

    public void add(int position, T item) {
        mList.add(position, item);
        notifyItemInserted(position);
    }

    public void addMore(List<T> newList) {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        // Uses notifyDataSetChanged rather than a range insert, so every visible row rebinds.
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    public void addMore(T dateEntity) {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        mList.add(dateEntity);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        if (xRecyclerView != null) {
            // This branch returns before the bounds check and mList.remove below, handing the list
            // and position to XRecyclerView.notifyItemRemoved instead.
            xRecyclerView.notifyItemRemoved(mList, position);
            return;
        }
        // Ignores positions past the end: with 3 items, position 3 gives 2 < 3 and returns without
        // change.
        if (getItemCount() - 1 < position) return;
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void delete(List<T> data) {
        if (data == null || data.size() == 0) return;
        if (mList == null || mList.size() == 0) return;
        mList.removeAll(data);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList == null || mList.size() == 0) return;
        mList.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Returns null for a negative position, a null list or a position at or past the end, so
        // callers get null rather than an exception.
        if (position > -1 && mList != null && mList.size() > position)
            return mList.get(position);
        return null;
    }

    /**
     * 设置文本 兼容textview为null的情况
     *
     * @param tv   TextView
     * @param text 文本
     */
    protected void setText(TextView tv, CharSequence text) {
        if (tv == null) return;
        // Null or empty text becomes an empty string, so the view is cleared rather than keeping a
        // recycled row's old text.
        text = TextUtils.isEmpty(text) ? "" : text;
        tv.setText(text);
    }

    /**
     * 设置文本 兼容textview为null的情况
     *
     * @param tv   TextView
     * @param text 文本
     */
    protected void setText(TextView tv, CharSequence text, CharSequence nullText) {
        if (tv == null) return;
        // nullText stands in for null or empty text; if nullText is itself null, an empty string
        // is used.
        text = TextUtils.isEmpty(text) ? (nullText == null ? "" : nullText) : text;
        tv.setText(text);
    }

    /**
     * 设置文本 兼容textview为null的情况
     *
     * @param tv   TextView
     * @param resId strings.xml的ID
     */
    protected void setText(TextView tv, int resId) {
        if (tv == null) return;
        String str = mContext.getResources().getString(resId);
        tv.setText(str);
    }

    /**
     * 设置文本 兼容textview为null的情况
     *
     * @param tv     TextView
     * @param number number
     */
    protected void setText(TextView tv, double number) {
        if (tv == null) return;
        // The number is rounded by DoubleUtils.round with 2 as the scale argument and turned into
        // a String, which routes through the String overload below.
        setText(tv, String.valueOf(DoubleUtils.round(number, 2)));
    }

    /**
     * 设置文本 兼容textview为null的情况
     *
     * @param tv   TextView
     * @param text 文本
     */
    protected void setText(TextView tv, String text) {
        if (tv == null) return;
        text = text == null ? "" : text;
        tv.setText(text);
        // For an EditText the cursor is moved to the end of the new text; empty text is skipped
        // since there is nothing to move past.
        if (tv instanceof EditText) {
            if (!TextUtils.isEmpty(text))
                ((EditText) tv).setSelection(text.length());
        }
    }

    /**
     * 设置图片（加载网络图片）
     *
     * @param imageView ImageView
     * @param url       url
     */
    protected void loadImg(ImageView imageView, String url) {
        HCUtils.loadWebImg(mContext, imageView, url);
    }

    /**
     * 设置图片（加载网络图片）
     *
     * @param imageView ImageView
     * @param resId     resId
     */
    protected void loadImg(ImageView imageView, int resId) {
        HCUtils.loadWebImg(mContext, imageView, resId);
    }

    /**
     * 获取一个随机数
     *
     * @return 调用Adapter的唯一标识符值
     */
    protected int getAdapterTag() {
        // The tag is built from the last five digits of the current time in milliseconds, times
        // 1000, plus StringUtils.getRandomNum(3); 88888 stands in if the time string is empty.
        String stateLianJie = String.valueOf(DateUtils.getTimeMillis());
        if (!TextUtils.isEmpty(stateLianJie) && stateLianJie.length() > 5) {
            stateLianJie = stateLianJie.substring(stateLianJie.length() - 5);
        }
        // Computed once and kept in adapterTag: if the time ends in 12345 the tag is 12345000 plus
        // the random part, and later calls return that same value.
        if (adapterTag == 0) {
            adapterTag = ((TextUtils.isEmpty(stateLianJie) ? 88888 : Integer.parseInt(stateLianJie)) * 1000) + StringUtils.getRandomNum(3);
        }
        return adapterTag;
    }


    public void refreshItem(int position) {
        // As in delete(int), an attached XRecyclerView handles the change and the bounds check
        // below is skipped.
        if (xRecyclerView != null) {
            xRecyclerView.notifyItemChanged(position);
            return;
        }
        if (getItemCount() - 1 < position) return;
        notifyItemChanged(position);
    }

    /******************************** Loading Dialog ************************/

    public void showLoadingDialog() {
        LoadingDialog.show(mContext);
    }

    public void showLoadingDialog(String type) {
        LoadingDialog.show(mContext).setText(type);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss(mContext);
    }

    /******************************* Dialog *******************************/
    /**
     * 错误提示对话框
     */
    protected void showErrorDialog(String msg) {
        showErrorDialog(msg, false);
    }

    /**
     * 选择是否完成界面
     *
     * @param msg     Message
     * @param isFinish 是否完成
     */
    protected void showErrorDialog(String msg, boolean isFinish) {
        if (TextUtils.isEmpty(msg)) return;
        showErrorDialog(msg, "确定", isFinish);
    }

    /**
     * 选择是否完成界面
     *
     * @param msg     Message
     * @param isFinish 是否完成
     */
    protected void showErrorDialog(String msg, String mButtonName, boolean isFinish) {
        if (TextUtils.isEmpty(msg)) return;
        // With isFinish true the dialog cannot be cancelled by back or an outside touch, so the
        // button is the only way out; it dismisses the dialog and then finishes the Activity if
        // mContext is one.
        new CommonDialog.Builder(mContext)
                .setCancelable(!isFinish)
                .setMessage(msg)
                .setNegativeButton(mButtonName, (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinish && mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }).setCancelable(!isFinish)
                .show();
    }

    protected void toast(String msg) {
        ToastUtils.getInstance(mContext).show(msg);
    }

    protected void toast(int resId) {
        String msg = mContext.getResources().getString(resId);
        ToastUtils.getInstance(mContext).show(msg);
    }
}
