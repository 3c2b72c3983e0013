/*
 * Fetches one user's nickname and avatar from the common/getUserInfoById endpoint and pushes them
 * into the chat library's user cache. A single shared instance is created on first use.
 * startEngine fires the request with this object as its listener, and onSuccess turns the reply
 * into a UserInfo, refreshes RongIM's cache and passes the result to the one registered
 * UserInfoListener. Failures and incomplete replies are dropped without notifying the listener.
 */
package com.veltabex.flowercity.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.Gson;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.UserHeadModel;
import com.veltabex.flowercity.response.UserHeadResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserInfoEngine implements HttpRequest.OnNetworkListener {


    private static UserInfoEngine instance;
    private Context context;
    private Gson gson;

    private static final int REQUSERINFO = 4234;
    private UserInfoListener mListener;
    private String userid;

    /**
     * Only the first call's context is kept; once the instance exists, later contexts are ignored.
     */
    public static UserInfoEngine getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoEngine(context);
        }
        return instance;
    }

    private UserInfoEngine(Context context) {
        this.context = context;
        this.gson  = new Gson();
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The userid argument is sent as user_id, and the userid field is left unchanged.
     */
    public void startEngine(String userid) {
        new HttpRequest<UserHeadResponse>()
                .addParam("token", App.getToken())
                .addParam("user_id", userid)
                .with(context)
                .setApiCode("common/getUserInfoById")
                .setListener(this)
                .start(new UserHeadResponse());
    }


    

    /**
     * Replaces any earlier listener, so only one is notified.
     */
    public void setListener(UserInfoListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Replies that are not a UserHeadResponse, lack a model or have an empty nickname end here
        // with no callback.
        if (response != null && response instanceof  UserHeadResponse) {
                
            UserHeadResponse userInfo =  (UserHeadResponse) response;
            UserHeadModel model = userInfo.model;
            if (model == null) return;
            if (TextUtils.isEmpty(model.getNickname())) return;
            String avatar = TextUtils.isEmpty(model.getAvatar()) ? "" : model.getAvatar();
            
            UserInfo user = new UserInfo(
                    String.valueOf(model.getUser_id()),
                    model.getNickname(),
                    Uri.parse(avatar));
            // A null or empty avatar becomes Uri.parse(""), whose string form is empty, so such
            // users get a portrait URI from RongGenerate.generateDefaultAvatar built from their
            // name and id.
            if (TextUtils.isEmpty(String.valueOf(user.getPortraitUri()))) {
                user.setPortraitUri(Uri.parse(RongGenerate.generateDefaultAvatar(user.getName(), user.getUserId())));
            }
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().refreshUserInfoCache(user);
            }
            if (mListener != null) mListener.onResult(user);

        }
    }

    @Override
    public void onFail(String failMsg, BaseResponse response) {
        
    }

    public interface UserInfoListener{
        void onResult(UserInfo info);
    }


}
