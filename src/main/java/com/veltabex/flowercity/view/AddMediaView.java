/*
 * A compound view that wraps a four-column grid of picked images and videos. AddMediaAdapter owns
 * the item list, the selection limits and the add items. XML attributes set the limits and a
 * parallel flag, and init copies them into the adapter. Taps on add items go to an
 * AddMediaListener, and taps on media open PhotoActivity. For uploading, callers repeat
 * getNextUploadPath or getNextMediaModel, upload the file, then call setNextUrl, until uploadEnd
 * returns true. Each of these calls picks the first item in list order that still has a pending
 * path, so they must be called in matching pairs.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.PhotoActivity;
import com.veltabex.flowercity.adapter.AddMediaAdapter;
import com.veltabex.flowercity.model.AddMediaModel;
import com.veltabex.flowercity.model.interfaces.AddMediaListener;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.utils.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片视频封装View.
 */
public class AddMediaView extends LinearLayout implements OnItemClickListener {
    private Context mContext;

    private RecyclerView recyclerView;
    private AddMediaAdapter adapter;
    /**
     * Defaults used when no XML attribute overrides them: nine images and zero videos.
     */
    private int maxSelectImgNum = 9;
    private int maxSelectVideoNum = 0;
    /**
     * Only handed to the adapter, which is where its effect lives.
     */
    private boolean isParallel = false;

    private AddMediaListener listener;

    public AddMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Indices 0, 1 and 2 follow the attribute order of the AddMediaView styleable. Each
            // getter falls back to the field's current value, so a missing attribute keeps the
            // default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddMediaView, defStyleAttr, 0);
            isParallel = a.getBoolean(0, isParallel);
            maxSelectImgNum = a.getInt(1, maxSelectImgNum);
            maxSelectVideoNum = a.getInt(2, maxSelectVideoNum);
            // Returns the TypedArray to the framework, so it must come after all reads.
            a.recycle();
        }
        // Called after the attributes are read because init copies these fields into the adapter.
        // Calling it earlier would push the defaults instead.
        init(context);
    }

    public AddMediaView(Context context) {
        // The constructors chain one-argument to two-argument to three-argument (with defStyleAttr
        // 0), so init runs exactly once per construction.
        this(context, null);
    }

    public AddMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with this view as the root, so the layout's children become children of this
        // LinearLayout.
        View.inflate(mContext, R.layout.layout_add_media_view, this);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new AddMediaAdapter(mContext, new ArrayList<AddMediaModel>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The drag callback wraps the adapter and is also handed back to it, so the touch helper
        // and the adapter share one callback instance.
        ItemDragHelperCallback callback = new ItemDragHelperCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.setItemDragHelperCallback(callback);

        adapter.setMaxSelectImgNum(maxSelectImgNum);
        adapter.setMaxSelectVideoNum(maxSelectVideoNum);
        adapter.setParallel(isParallel);

        // Called after the limits and parallel flag are in place in the adapter.
        adapter.changeAddItem();
        adapter.setmOnItemClickListener(this);
    }

    public void addImg(String path) {
        adapter.addImg(path);
    }

    public void addImg(List<String> pathList) {
        adapter.addImg(pathList);
    }

    public void addVideo(String path, long length, String albumPath) {
        addVideo(path, length, albumPath, true);
    }

    public void addVideo(String path, long length, String albumPath, boolean isVertical) {
        adapter.addVideo(path, length, albumPath, isVertical);
    }

    public boolean isEmpty() {
        if (adapter != null) {
            return adapter.isEmpty();
        } else {
            return true;
        }
    }

    public void clear() {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setList(null);
        }
    }

    @Override
    public void OnItem(View view, final int position) {
        // With no listener set, every tap is ignored, including image preview.
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.iv_delete) {
            // A tap on the delete icon reports the adapter's current image limit, not the
            // position.
            listener.clickDelete(adapter.getMaxSelectImgNum());
        } else {
            // The position indexes the adapter's full list, which holds add items as well as
            // media.
            AddMediaModel model = adapter.getList().get(position);
            if (model.isAdd()) {
                // Add items of type 1 request images and type 2 request videos; add items of any
                // other type do nothing.
                if (model.getType() == 1) {
                    listener.clickAddImg(adapter.getMaxSelectImgNum());
                } else if (model.getType() == 2) {
                    listener.clickAddVideo(adapter.getMaxSelectVideoNum());
                }
            } else {
                // 点击图片预览图片
                List<String> photoList = getImagePathList();
                // getImagePathList returns null when the adapter is empty and an empty list when
                // no image has a path, and this check covers both.
                if (photoList == null || photoList.size() == 0) return;
                // The cast holds because getImagePathList builds an ArrayList. The tapped adapter
                // position becomes the viewer's start index.
                PhotoActivity.startActivity(mContext, (ArrayList<String>) photoList, position);
            }
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    public void setListener(AddMediaListener listener) {
        this.listener = listener;
    }

    /**
     * 获取下一个待上传文件路径.
     */
    public String getNextUploadPath() {
        if (adapter == null) return null;
        if (adapter.getItemCount() == 0) return null;
        // Scans in list order and returns the first non-empty path from getNextUpload. Returns
        // null when no item has one.
        for (AddMediaModel addMediaModel : adapter.getList()) {
            String path = addMediaModel.getNextUpload();
            if (!TextUtils.isEmpty(path)) return path;
        }
        return null;
    }

    /**
     * 获取下一个待上传文件.
     */
    public AddMediaModel getNextMediaModel() {
        if (adapter == null) return null;
        if (adapter.getItemCount() == 0) return null;
        // Uses the same scan as getNextUploadPath but returns the owning model instead of the
        // path.
        for (AddMediaModel addMediaModel : adapter.getList()) {
            String path = addMediaModel.getNextUpload();
            if (!TextUtils.isEmpty(path)) return addMediaModel;
        }
        return null;
    }

    /**
     * 保存下一个待上传文件的URL.
     *
     * @param url 上传后的URL.
     */
    public void setNextUrl(String url) {
        if (adapter == null) return;
        if (adapter.getItemCount() == 0) return;
        // Stores the URL on the first item with a pending path, which is the same item
        // getNextUploadPath picks. Call this after that path's upload and before asking for the
        // next path.
        for (AddMediaModel addMediaModel : adapter.getList()) {
            String path = addMediaModel.getNextUpload();
            if (!TextUtils.isEmpty(path)) {
                addMediaModel.setNextUrl(url);
                return;
            }
        }
    }

    /**
     * 所有待上传文件是否均已上传.
     *
     * @return 是否均已上传.
     */
    public boolean uploadEnd() {
        // True when no item has a pending path, including when the adapter is empty, because
        // getNextUploadPath then returns null.
        return TextUtils.isEmpty(getNextUploadPath());
    }

    /**
     * 获取图片URL.
     * <p>
     * 多张图片以逗号分隔.
     *
     * @return 图片URL.
     */
    public String getImageUrl() {
        if (adapter == null) return null;
        if (adapter.getItemCount() == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (AddMediaModel addMediaModel : adapter.getList()) {
            // Only type 3 items with a non-empty URL contribute.
            if (addMediaModel.getType() == 3) {
                if (!TextUtils.isEmpty(addMediaModel.getUrl())) {
                    sb.append(addMediaModel.getUrl()).append(",");
                }
            }
        }
        // Drops the trailing comma, for example "a,b," becomes "a,b". An empty builder gives null.
        String imgStr = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
        return TextUtils.isEmpty(imgStr) ? null : imgStr;
    }

    /**
     * 获取图片本地路径列表.
     *
     * @return 图片路径列表.
     */
    public List<String> getImagePathList() {
        if (adapter == null) return null;
        if (adapter.getItemCount() == 0) return null;
        // Returns an empty list, not null, when the adapter has items but none is a type 3 item
        // with a path.
        List<String> list = new ArrayList<>();
        for (AddMediaModel addMediaModel : adapter.getList()) {
            if (addMediaModel.getType() == 3) {
                if (!TextUtils.isEmpty(addMediaModel.getPath())) {
                    list.add(addMediaModel.getPath());
                }
            }
        }
        return list;
    }

    /**
     * 获取添加的图片和视频数据.
     */
    public List<AddMediaModel> getData() {
        if (adapter == null) return null;
        if (adapter.getItemCount() == 0) return null;
        List<AddMediaModel> list = new ArrayList<>();
        for (AddMediaModel addMediaModel : adapter.getList()) {
            if (addMediaModel != null) {
                // Null entries and items of any type other than 3 or 4 are skipped. This includes
                // types 1 and 2, which OnItem treats as add items.
                if (addMediaModel.getType() == 3 ||
                        addMediaModel.getType() == 4) {
                    list.add(addMediaModel);
                }
            }
        }
        return list;
    }

    /**
     * 获取列表中媒体资源数量.
     *
     * @return 列表中媒体资源数量.
     */
    public int getMediaSize() {
        if (adapter == null) return 0;
        return adapter.getMediaSize();
    }

    /**
     * 获取最大选中图片数量.
     *
     * @return 最大选中图片数量.
     */
    public int getMaxSelectImgNum() {
        // Prefers the adapter's value, which may differ from the XML value; the field is used only
        // when no adapter exists.
        return adapter == null ? maxSelectImgNum : adapter.getMaxSelectImgNum();
    }

    /**
     * 获取最大选中视频数量.
     *
     * @return 最大选中视频数量.
     */
    public int getMaxSelectVideoNum() {
        return adapter == null ? maxSelectVideoNum : adapter.getMaxSelectVideoNum();
    }
}
