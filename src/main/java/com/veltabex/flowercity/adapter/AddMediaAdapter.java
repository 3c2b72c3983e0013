/*
 * Backs a RecyclerView grid where the user picks images and a video, keeping media cells and "add"
 * button cells together in one list of AddMediaModel. addImg, addVideo, addMore, setList and
 * delete clicks all end in changeAddItem. It counts the media and inserts or removes the add-image
 * and add-video buttons according to the two limits and the isParallel flag, after which the whole
 * grid is redrawn. Dragging goes through ItemDragHelperCallback: a long press enables it, and
 * onItemMove reorders the list but refuses moves that touch an add button. mList is the shared
 * state; it can be the caller's own list and is changed in place.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.AddMediaModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Item types: 1 = add-image button, 2 = add-video button, 3 = image, 4 = video
public class AddMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemDragHelperCallback.OnItemMoveListener, View.OnClickListener {

    /**
     * Upper limits on image and video entries. changeAddItem hides the matching add button once a
     * limit is reached, and a limit of 0 keeps that button out when the list holds no media.
     */
    private int maxSelectImgNum = 9;

    private int maxSelectVideoNum = 1;
    /**
     * When false, images and videos exclude each other: any image removes the add-video button and
     * any video removes the add-image button. When true, both buttons can show until their own
     * limits are reached.
     */
    private boolean isParallel = false;

    private Context mContext;
    /**
     * Position in this list is the adapter position. It is null until a list is given, in which
     * case getItemCount reports 0.
     */
    private List<AddMediaModel> mList;
    private OnItemClickListener mOnItemClickListener;
    private ItemDragHelperCallback mItemDragHelperCallback;

    public AddMediaAdapter(Context context, List<AddMediaModel> list) {
        mContext = context;
        mList = list;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type number is used directly as the view type, so onCreateViewHolder
        // receives the same values.
        return getList().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 3) {
            viewHolder = new ImageViewHolder(getView(parent, R.layout.layout_add_media_img_item));
        } else if (viewType == 4) {
            viewHolder = new VideoViewHolder(getView(parent, R.layout.layout_add_media_video_item));
        } else {
            // Types 1 and 2, and any unknown type, share the add-button layout; onBindViewHolder
            // picks the label and counter from the model's type.
            viewHolder = new AddViewHolder(getView(parent, R.layout.layout_add_media_add_item));
        }

        handleLongPress(viewHolder);  //处理长按拖动
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        if (null != mOnItemClickListener) {
            // The position is stored as a tag so the one shared onClick can tell which row was
            // tapped; it is the position at bind time.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(this);
        }

        // Posted because the measured width is only known after layout has run. Copying the width
        // into the height makes each cell square, so a 240px-wide column gives 240px-tall cells.
        viewHolder.itemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                if (null != layoutParams) {
                    layoutParams.height = viewHolder.itemView.getMeasuredWidth();
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
            }
        });

        AddMediaModel addMediaModel = mList.get(position);

        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            HCUtils.loadWebImg(mContext, holder.ivImg, addMediaModel.getPath());
            holder.ivDelete.setTag(position);
            holder.ivDelete.setOnClickListener(this);
        } else if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            HCUtils.loadWebImg(mContext, holder.ivImg, addMediaModel.getPath());
            // formatElapsedTime reads its argument as seconds, so 75 is shown as 01:15.
            holder.tvTime.setText(DateUtils.formatElapsedTime(addMediaModel.getVideoDuration()));
            holder.ivDelete.setTag(position);
            holder.ivDelete.setOnClickListener(this);
        } else if (viewHolder instanceof AddViewHolder) {
            AddViewHolder holder = (AddViewHolder) viewHolder;
            holder.ivMedia.setImageResource(addMediaModel.getType() == 1 ? R.drawable.img_add_img_icon : R.drawable.img_add_img_icon);
            holder.tvMedia.setText(addMediaModel.getType() == 1 ? "上传图片" : "上传视频");
            // The counter shows chosen/limit: 3 images with the default limit of 9 reads "3/9".
            // The video button uses the video count and the video limit instead.
            holder.tvCount.setText(addMediaModel.getType() == 1 ? getImgSize() + "/" + maxSelectImgNum : getVideoSize() + "/" + maxSelectVideoNum);
        }
    }

    @Override
    public void onClick(View v) {
        // Both whole-row clicks and delete-icon clicks arrive here, carrying the tag set during
        // binding.
        int position = (int) v.getTag();
        if (v.getId() == R.id.iv_delete) {
            // changeAddItem then re-evaluates the buttons. With isParallel false, deleting the
            // only video leaves no media, so add-image and then add-video are inserted at the
            // front, giving [add-video, add-image].
            delete(position);
            changeAddItem();
        }
        if (null != mOnItemClickListener) {
            // After a delete the listener still receives the index the removed item had.
            mOnItemClickListener.OnItem(v, position);
        }
    }

    @Override
    public int getItemCount() {
        return null == getList() ? 0 : getList().size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both models are read before swap so the add-button check sees the original occupants.
        AddMediaModel fromModel = getList().get(fromPosition);
        AddMediaModel toModel = getList().get(toPosition);
        swap(mList, fromPosition, toPosition);
        // swap has already refused these moves and redrawn the grid; returning false reports that
        // no move took place.
        if ((null != fromModel && fromModel.isAdd()) || (null != toModel && toModel.isAdd())) {
            return false;
        }
        // Only real moves get notifyItemMoved, so the cell animates from one slot to the other.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Moves the item at fromPosition to toPosition by swapping it one step at a time with its
     * neighbour, so the items in between shift by one. For example, from 0 to 3 on [A,B,C,D] it
     * swaps (0,1), (1,2), (2,3) and gives [B,C,D,A].
     */
    private void swap(List<AddMediaModel> mList, int fromPosition, int toPosition) {

        // Null entries may move; only add-button entries are blocked. Each block shows a toast and
        // triggers a full redraw so the grid shows the unchanged order again.
        if (null != getList().get(fromPosition) && getList().get(fromPosition).isAdd()) {
            ToastUtils.getInstance(mContext).show("无法拖动");
            notifyDataSetChanged();
            return;
        }
        if (null != getList().get(toPosition) && getList().get(toPosition).isAdd()) {
            ToastUtils.getInstance(mContext).show("无法拖动至最后");
            notifyDataSetChanged();
            return;
        }

        int offset = fromPosition - toPosition;

        if (offset == 1 || offset == -1) {    //相邻
            Collections.swap(mList, fromPosition, toPosition);
            return;
        }

        // The step is -1 when dragging toward the front, so the loop walks downward until it
        // reaches toPosition.
        int step = fromPosition > toPosition ? -1 : 1;

        while (true) {
            int nextPosition = fromPosition + step;

            Collections.swap(mList, fromPosition, nextPosition);

            if (nextPosition == toPosition) {
                break;
            } else {
                fromPosition = nextPosition;
            }
        }

    }


    /**
     * Returning false leaves the long press unconsumed; the listener only flags the callback that
     * dragging may start. If no callback is set, rows get no long-click listener.
     */
    private void handleLongPress(final RecyclerView.ViewHolder viewHolder) {
        if (null != mItemDragHelperCallback) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                mItemDragHelperCallback.setLongPressEnabled(true);
                return false;
            });
        }
    }


    /**
     * The first pass records the last index of each add button and counts images (type 3) and
     * videos (type 4), skipping nulls. A null list is replaced with an empty one so the buttons
     * can be added.
     */
    public void changeAddItem() {
        int imgAddIndex = -1;
        int videoAddIndex = -1;

        int imgSize = 0;
        int videoSize = 0;
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel) {
                    if (addMediaModel.getType() == 1) {
                        imgAddIndex = i;
                    }
                    if (addMediaModel.getType() == 2) {
                        videoAddIndex = i;
                    }
                    if (addMediaModel.getType() == 3) {
                        imgSize++;
                    }
                    if (addMediaModel.getType() == 4) {
                        videoSize++;
                    }
                }
            }
        } else {
            if (null == mList) {
                mList = new ArrayList<>(2);
            }
        }

        // With no media, each button is inserted at the front if its limit is above 0. Add-image
        // goes in first, so add-video ends up before it: [2,1].
        boolean hadMedia = imgSize > 0 || videoSize > 0;
        if (!hadMedia) {
            if (maxSelectImgNum > 0 && imgAddIndex < 0) {
                mList.add(0, new AddMediaModel(1));
            }
            if (maxSelectVideoNum > 0 && videoAddIndex < 0) {
                mList.add(0, new AddMediaModel(2));
            }
        } else {
            // A missing add-image is appended at the end when images are below the limit and
            // either isParallel is true or there is no video. For example, with 2 of 9 images and
            // no video, it is appended.
            if (imgAddIndex < 0) {
                if (imgSize < maxSelectImgNum) {
                    if (isParallel || videoSize == 0) { //缺少 视频或者 视才图并行
                        mList.add(new AddMediaModel(1));
                    }
                }
            } else if ((videoSize > 0 && !isParallel) || imgSize >= maxSelectImgNum) {   // 仅有视频 ||
                delete(imgAddIndex);
                // positions may have shifted after the removal
                if (videoAddIndex >= 0) {
                    // The index is searched again rather than adjusted, because the removed entry
                    // may have been before or after the add-video entry.
                    videoAddIndex = getAddVideoItemPosition();
                }
            }

            // Mirror of the image rules: a missing add-video goes to index 0 when it is allowed,
            // and an existing one is removed when an image blocks it or the video limit is
            // reached.
            if (videoAddIndex < 0) {
                if (videoSize < maxSelectVideoNum) {
                    if (isParallel || imgSize == 0) { //缺少 视频或者 视才图并行
                        mList.add(0, new AddMediaModel(2));
                    }
                }
            } else if ((imgSize > 0 && !isParallel) || videoSize >= maxSelectVideoNum) {
                delete(videoAddIndex);
            }
        }
    }

    /**
     * Returns the first type-2 index, or -1 when the list is null, empty or has no add-video
     * entry.
     */
    private int getAddVideoItemPosition() {
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel && addMediaModel.getType() == 2) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getAddImageItemPosition() {
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel && addMediaModel.getType() == 1) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Counts only type-4 entries, so add buttons never count toward the limits shown in the
     * counter.
     */
    private int getVideoSize() {
        int videoSize = 0;
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel && addMediaModel.getType() == 4) {
                    videoSize++;
                }
            }
        }
        return videoSize;
    }

    private int getImgSize() {
        int imgSize = 0;
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel && addMediaModel.getType() == 3) {
                    imgSize++;
                }
            }
        }

        return imgSize;
    }


    public void addImg(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        List<AddMediaModel> list = new ArrayList<>(1);

        // Paths starting with "http" in any letter case use the two-argument constructor with the
        // path in both slots; other paths use the single-argument constructor.
        if (filePath.toLowerCase().startsWith("http")) {
            list.add(new AddMediaModel(filePath, filePath));
        } else {
            list.add(new AddMediaModel(filePath));
        }

        addMore(list);
    }

    /**
     * Null or empty strings are skipped one by one. A list that is all empty still reaches
     * addMore, which re-runs changeAddItem and redraws.
     */
    public void addImg(List<String> filePaths) {
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }

        List<AddMediaModel> list = new ArrayList<>(filePaths.size());

        for (String filePath : filePaths) {
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            if (filePath.toLowerCase().startsWith("http")) {
                list.add(new AddMediaModel(filePath, filePath));
            } else {
                list.add(new AddMediaModel(filePath));
            }
        }

        addMore(list);
    }

    /**
     * The cover path and the isNetData flag go straight to the model; no "http" check is made
     * here.
     */
    public void addVideo(String filePath, long duration, String videoCoverPath, boolean isNetData) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        List<AddMediaModel> list = new ArrayList<>(1);
        list.add(new AddMediaModel(filePath, duration, videoCoverPath, isNetData));
        addMore(list);
    }

    public List<AddMediaModel> getList() {
        return mList;
    }

    public void delete(int position) {
        // Positions at or past the end are ignored. Add buttons are not re-evaluated here, so
        // onClick follows a delete with changeAddItem.
        if (getItemCount() - 1 < position) {
            return;
        }
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void addMore(List<AddMediaModel> list) {
        if (null == mList || mList.size() == 0) {
            if (null == mList) {
                mList = new ArrayList<>();
            }
            mList.addAll(list);
        } else {
            int imgAddIndex = -1;
            int videoAddIndex = -1;
            for (int i = 0; i < mList.size(); i++) {

                AddMediaModel addMediaModel = mList.get(i);
                if (null != addMediaModel) {
                    if (addMediaModel.getType() == 1) {
                        imgAddIndex = i;
                    }
                    if (addMediaModel.getType() == 2) {
                        videoAddIndex = i;
                    }
                }
            }

            // New items go in at the add-image index if it is above 0, or earlier at the add-video
            // index if that lies between 1 and it; otherwise they go at the front. For [2,1],
            // imgAddIndex is 1 and videoAddIndex is 0, so new images land between the two buttons.
            // changeAddItem then drops add-video unless isParallel is true.
            int index = 0;
            if (imgAddIndex > 0) {
                index = imgAddIndex;
                if (videoAddIndex > 0 && videoAddIndex < index) {
                    index = videoAddIndex;
                }
            }

            mList.addAll(index, list);

        }

        // changeAddItem runs before the redraw so the buttons and counters match the new content.
        changeAddItem();
        notifyDataSetChanged();
    }

    /**
     * The given list becomes the adapter's list, and changeAddItem changes it in place, so the
     * caller sees the add-button entries appear in it. Null is accepted: changeAddItem replaces it
     * with a new list holding the buttons.
     */
    public void setList(List<AddMediaModel> list) {
        mList = list;
        changeAddItem();
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_data)
        RelativeLayout llData;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_data)
        RelativeLayout llData;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_media)
        ImageView ivMedia;
        @BindView(R.id.tv_media)
        TextView tvMedia;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_data)
        RelativeLayout llData;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns true when there are no type 3 or type 4 entries, even if add buttons are present.
     */
    public boolean isEmpty() {
        if (null != getList() && getList().size() > 0) {
            for (AddMediaModel addMediaModel : getList()) {
                if (null != addMediaModel && (addMediaModel.getType() == 3 || addMediaModel.getType() == 4)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Numbers each media entry 0, 1, 2… in list order through setPosition, skipping add buttons.
     * For example, [add-video, image, image, add-image] sets positions 0 and 1 and returns 2.
     */
    public int getMediaSize() {
        int position = 0;
        if (null != getList() && getList().size() > 0) {
            for (AddMediaModel addMediaModel : getList()) {
                if (null != addMediaModel && (addMediaModel.getType() == 3 || addMediaModel.getType() == 4)) {
                    addMediaModel.setPosition(position++);
                }
            }
        }
        return position;
    }

    /**
     * Returns the remaining image slots, not the limit: a limit of 9 with 4 images gives 5.
     */
    public int getMaxSelectImgNum() {
        return maxSelectImgNum - getImgSize();
    }

    /**
     * The add buttons are not re-evaluated here; the new limit takes effect at the next
     * changeAddItem, for example through addMore or setList.
     */
    public void setMaxSelectImgNum(int maxSelectImgNum) {
        this.maxSelectImgNum = maxSelectImgNum;
    }

    public int getMaxSelectVideoNum() {
        return maxSelectVideoNum - getVideoSize();
    }

    public void setMaxSelectVideoNum(int maxSelectVideoNum) {
        this.maxSelectVideoNum = maxSelectVideoNum;
    }

    public boolean isParallel() {
        return isParallel;
    }

    /**
     * Like the limit setters, this only affects the buttons from the next changeAddItem onward.
     */
    public void setParallel(boolean parallel) {
        isParallel = parallel;
    }
}
