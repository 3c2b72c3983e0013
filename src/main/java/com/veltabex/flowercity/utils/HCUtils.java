/*
 * Static helpers shared by screens: network checks, updating a paged XRecyclerView and its adapter
 * after a load succeeds or fails, turning failed responses into a toast plus an exit or ban
 * broadcast, opening wireless settings, and loading images with Glide. The list helpers work as a
 * pair: a screen calls refreshListForPage on success and refreshFail on failure, then keeps the
 * page number refreshFail returns so the next load-more asks for the same page again. loadWebImg
 * reads tags set on the ImageView to choose the placeholder, error image, sizing, GIF handling or
 * rounded corners.
 */
package com.veltabex.flowercity.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.utils.GlideApp;
import com.dorridex.baselib.utils.GlideRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.BaseRecyclerViewAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class HCUtils {
    /**
     * A network that is still connecting counts as available here, unlike isConnected below, which
     * needs a fully connected state.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * 分页的情况下刷新列表
     *
     * @param list 获取到的新的数据列表
     * @param page 当前是第几页
     */
    public static <T> void refreshListForPage(XRecyclerView rv, BaseRecyclerViewAdapter adapter, List<T> list, int page, int pageSize) {
        if (adapter == null) {
            return;
        }
        // An empty result ends paging: on page 0 the list is cleared so stale rows vanish, and on
        // any page the view is told there is no more data, e.g. page 2 returning nothing keeps
        // pages 0 and 1 and stops further load-more.
        if (list == null || list.size() == 0) {
            if (page == 0) {
                adapter.setList(null);
            }
            if (rv != null) {
                rv.setNoMore(true);
            }
        } else {
            // A non-empty page above 0 is appended and ends the load-more footer; page 0 replaces
            // the whole list and ends the pull-to-refresh header.
            if (page > 0) {
                adapter.addMore(list);
                if (rv != null) {
                    rv.loadMoreComplete();
                }
            } else {
                adapter.setList(list);
                if (rv != null) {
                    rv.refreshComplete();
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    public static <T> void refreshList(XRecyclerView rv, BaseRecyclerViewAdapter adapter, List<T> list) {
        // For lists without paging: the whole list is replaced and load-more is switched off at
        // once. Both the view and the adapter must be non-null, or nothing happens.
        if (rv == null || adapter == null) {
            return;
        }
        adapter.setList(list);
        rv.refreshComplete();
        rv.setNoMore(true);
    }

    /**
     * 处理失败的情况
     */
    public static int refreshFail(XRecyclerView rv, int page, Context context, BaseResponse result) {
        // Only the response's message is used, because this overload calls the String overload of
        // loadFail; the returnNo checks of loadFail(Context, BaseResponse) are not reached from
        // here.
        String errMsg = null;
        if (result != null) {
            errMsg = result.message;
        }
        if (rv != null) {
            // Page 0 came from a pull-to-refresh and any other page from load-more, so the
            // matching indicator is stopped.
            if (page == 0) {
                rv.refreshComplete();
            } else {
                rv.loadMoreComplete();
            }
        }
        if (context != null) {
            loadFail(context, errMsg);
        }
        // The failed page is rolled back so the caller can retry it: page 3 returns 2, while page
        // 0 stays 0 and never goes negative.
        if (page > 0) {
            page--;
        }
        return page;
    }

    /**
     * 处理失败的情况
     */
    public static int refreshFail(XRecyclerView rv, int page, Context context, String errMsg) {
        // Same flow as the BaseResponse overload, with the message given directly.
        if (rv != null) {
            if (page == 0) {
                rv.refreshComplete();
            } else {
                rv.loadMoreComplete();
            }
        }
        if (context != null) {
            loadFail(context, errMsg);
        }
        if (page > 0) {
            page--;
        }
        return page;
    }


    public static void loadFail(Context context, BaseResponse result) {
        if (result == null) {
            return;
        }
        // Return codes 401 and 110 are handled only by a broadcast, with no toast; any other code
        // falls through to the message-based handling below.
        if (result.returnNo == 401) {
            BroadcastManagerUtil.getInstance(context).sendBroadcast("flowercityEXIT");
            return;
        }
        if (result.returnNo == 110) {
            BroadcastManagerUtil.getInstance(context).sendBroadcast("flowercityBAN");
            return;
        }
        loadFail(context, result.message);
    }

    public static void loadFail(Context context, String errMsg) {
        // A null or empty message shows nothing and sends no broadcast.
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }
        ToastUtils.getInstance(context).show(errMsg);
        // Besides the toast, two exact server messages, the re-login notice and the
        // account-disabled notice, send the same exit and ban broadcasts as the return codes in
        // the overload above.
        if (TextUtils.equals(errMsg, "请重新登录")) {
            BroadcastManagerUtil.getInstance(context).sendBroadcast("flowercityEXIT");
        } else if (TextUtils.equals(errMsg, "账号被禁用")) {
            BroadcastManagerUtil.getInstance(context).sendBroadcast("flowercityBAN");
        }
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // Needs both isConnected and the CONNECTED state, so a network that is still
            // connecting returns false.
            if (ni != null && ni.isConnected()) {
                if (ni.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only the type of the active network is compared; whether it is connected is not checked.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    public static void openSetting(Activity activity) {
        // The action passed to the constructor is replaced by VIEW below; the explicit component
        // points at the system wireless settings screen.
        Intent intent = new Intent("/");
        ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
        intent.setComponent(cm);
        intent.setAction("android.intent.action.VIEW");
        try {
            // If that screen is missing or may not be opened, the exception is printed and nothing
            // else happens.
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }


    /**
     * 异步将网络图片设置为合适的尺寸（高度自适应）
     */
    public static void loadPicsFitWidth(Context context, String url, int defResId, int errorResId, ImageView imageView) {
        // The bitmap goes to a UniformScaleTransformation target wrapping the view rather than to
        // the view itself, so that target handles it before display.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .placeholder(defResId)
                .error(errorResId)
                .into(new UniformScaleTransformation(imageView));
    }

    public static void loadWebImg(Context context, ImageView img, Object url) {
        if (img == null) {
            return;
        }
        // A finishing Activity gets no request; otherwise Glide is given the application context,
        // or App.getmContext() when no context was passed, so the request is not bound to an
        // Activity's lifecycle.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        context = context == null ? App.getmContext() : context.getApplicationContext();
        if (context == null) {
            return;
        }
        // -1 means no placeholder was chosen; the checks below treat any value of 0 or less as
        // unset.
        int img_placeholder = -1;
        int img_error = -1;
        // A placeholder tag on the view sets both the placeholder and the error image; a
        // user_head_img tag then overrides both with the default head image.
        if (img.getTag(R.id.img_placeholder) != null) {
            img_placeholder = (int) img.getTag(R.id.img_placeholder);
            img_error = img_placeholder;
        }

        if (img.getTag(R.id.user_head_img) != null) {
            img_error = R.drawable.img_default_head;
            img_placeholder = R.drawable.img_default_head;
        }

        // Null, an empty String or Integer 0 count as no image: the placeholder, or a transparent
        // background, is set directly without starting Glide.
        if (url == null || (url instanceof String && ((String) url).length() == 0) || (url instanceof Integer && ((Integer) url).intValue() == 0)) {
            if (img_placeholder > 0) {
                img.setImageResource(img_placeholder);
            } else {
                img.setImageResource(R.drawable.trans_bg);
            }
            return;
        }
        // With no placeholder chosen, loading shows transparent and failure shows black_10.
        if (img_placeholder <= 0) {
            img_placeholder = R.color.transparent;
            img_error = R.color.black_10;
        }

        // The tag checks below are exclusive and run in this order: fit-width for String URLs,
        // head image without animation, GIF, then a plain bitmap with optional rounding.
        if (img.getTag(R.id.img_wrap_content_height) != null && url instanceof String) {
            loadPicsFitWidth(context, (String) url, img_placeholder, img_error, img);
            return;
        }

        if (img.getTag(R.id.user_head_img) != null) {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(img_placeholder)
                    .error(img_error)
                    .dontAnimate()
                    .into(img);
            return;
        }
        if (img.getTag(R.id.img_gif) != null) {
            // This branch leaves out asBitmap, so Glide may decode an animated image instead of a
            // single frame.
            GlideApp.with(context)
                    .load(url)
                    .placeholder(img_placeholder)
                    .error(img_error)
                    .into(img);
            return;
        }

        GlideRequest<Bitmap> glideRequest = GlideApp.with(context)
                .asBitmap()
                .load(url)
                .placeholder(img_placeholder)
                .error(img_error);
        if (img.getTag(R.id.img_radius) != null) {
            RequestOptions requestOptions = null;
            // Any per-corner tag switches to per-corner radii, with untagged corners left at 0;
            // e.g. only top_left and top_right tagged 8 rounds the top edge alone. Otherwise the
            // img_radius tag gives one radius for every corner. The tags are cast to int, so they
            // must hold Integers.
            if (img.getTag(R.id.img_radius_top_left) != null
                    || img.getTag(R.id.img_radius_top_right) != null
                    || img.getTag(R.id.img_radius_bottom_left) != null
                    || img.getTag(R.id.img_radius_bottom_right) != null) {
                int topLeft = 0;
                int topRight = 0;
                int bottomLeft = 0;
                int bottomRight = 0;
                if (img.getTag(R.id.img_radius_top_left) != null) {
                    topLeft = (int) img.getTag(R.id.img_radius_top_left);
                }
                if (img.getTag(R.id.img_radius_top_right) != null) {
                    topRight = (int) img.getTag(R.id.img_radius_top_right);
                }
                if (img.getTag(R.id.img_radius_bottom_left) != null) {
                    bottomLeft = (int) img.getTag(R.id.img_radius_bottom_left);
                }
                if (img.getTag(R.id.img_radius_bottom_right) != null) {
                    bottomRight = (int) img.getTag(R.id.img_radius_bottom_right);
                }
                requestOptions = new RequestOptions().transform(new GlideRoundTransform(context, topLeft, topRight, bottomLeft, bottomRight));
            } else {
                requestOptions = new RequestOptions().transform(new GlideRoundTransform(context, (int) img.getTag(R.id.img_radius)));
            }
            glideRequest.apply(requestOptions);
        }

        glideRequest.into(img);
    }

    /**
     * 加载网络图片
     */
    public static void loadWebImg(Context context, ImageView img, String picUrl, int errorResId) {
        // Unlike the overload above, a null context ends the call here, Glide is always given
        // App.getmContext(), and no view tags are read.
        if (img == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        GlideApp.with(App.getmContext())
                .load(picUrl)
                .placeholder(R.color.transparent)
                .error(errorResId)
                .into(img);
    }
}
