/*
 * Reads the title, target id and conversation type from the launching intent's data URI. The title
 * and target id come from query parameters and the type comes from the last path segment. The
 * activity places a ConversationFragment in R.id.container and shows the peer's typing state in
 * the title. A global typing listener posts message codes to mHandler, which then changes the
 * title on that handler's thread. The listener is removed in onDestroy. The right top-bar text
 * opens ReportActivity for the current target.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.veltabex.flowercity.R;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Iterator;
import java.util.Locale;

/**
 * 融云会话界面。
 */
public class ConversationActivity extends BaseTitleActivity {
    private String title;
    public String mTargetId;
    private Conversation.ConversationType mConversationType;

    /**
     * These three codes are the message what values that mHandler turns into title changes.
     */
    public static final int SET_TARGET_ID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;

    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";
    private Handler mHandler;

    @Override
    protected void initTopBar() {
        initBack();
        getRightText().setText("举报");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_conversation);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without a data URI there is no target to show, so the activity closes at once.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        title = intent.getData().getQueryParameter("title");
        mTargetId = intent.getData().getQueryParameter("targetId");
        // The segment is upper-cased and mapped with valueOf, so "private" gives PRIVATE. A
        // segment that matches no constant throws IllegalArgumentException.
        mConversationType = intent.getData().getLastPathSegment() == null ? null : Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));

        setTitle();
        ConversationFragment fragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        // The handler uses the looper of the thread that runs initView, so the typing listener's
        // posts change the title on that thread and not on the listener's own thread.
        mHandler = new Handler(msg -> {

            switch (msg.what) {
                case SET_TARGET_ID_TITLE:
                    setTitle();
                    break;
                case SET_TEXT_TYPING_TITLE:
                    setTitle(TextTypingTitle);
                    break;
                case SET_VOICE_TYPING_TITLE:
                    setTitle(VoiceTypingTitle);
                    break;
            }
            // Every message is marked handled, and codes other than the three above leave the
            // title unchanged.
            return true;
        });
        RongIMClient.setTypingStatusListener((type, targetId, typingStatus) -> {
            // The typing listener is global, so events for other conversations or other targets
            // are filtered out here.
            if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                int count = typingStatus.size();
                String typingContentType;
                // Only the first status in the collection is checked. A content type that is
                // neither text nor voice leaves the title unchanged.
                if (count > 0) {
                    Iterator it = typingStatus.iterator();
                    TypingStatus status = (TypingStatus) it.next();
                    typingContentType = status.getTypingContentType();
                    MessageTag messageTag1 = TextMessage.class.getAnnotation(MessageTag.class);
                    MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                    // The content type is compared with the MessageTag value declared on the text
                    // and voice message classes.
                    if (typingContentType.equals(messageTag1.value())) {
                        mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                    } else if (typingContentType.equals(voiceTag.value())) {
                        mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                    }
                } else {
                    // An empty status set means the peer stopped typing, so the normal title is
                    // restored.
                    mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(v -> {
            ReportActivity.startActivity(mContext, 4, mTargetId);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The global listener is cleared so it stops posting to this activity's handler once the
        // activity is destroyed.
        RongIMClient.setTypingStatusListener(null);
        super.onDestroy();
    }

    /**
     * The title from the URI is used first, and the cached name of the target user second. If
     * neither is available, the current title is kept.
     */
    private void setTitle() {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            if (userInfo != null) {
                setTitle(userInfo.getName());
            }
        }
    }

    /**
     * Null or empty text is ignored, so the title is never blanked.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            getTitleText().setText(title);
        }
    }
}
