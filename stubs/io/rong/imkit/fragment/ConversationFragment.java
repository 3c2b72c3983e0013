// Stand-in for RongCloud IM (IMKit): the conversation screen, built in code. Reads the conversation
// from the host activity's URI (…/conversation/<type>?targetId=..), lists its messages from the
// local store (TextView rows; types with a registered provider are drawn by it), marks received
// ones read while shown, and sends through the RongExtension input bar below.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private RongExtension extension;
    private final Runnable refresher = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri data = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String type = data.getLastPathSegment();
            conversationType = type == null ? Conversation.ConversationType.PRIVATE
                    : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        messageList.setPadding(pad, pad, pad, pad);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context, this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeOnChangeListener(refresher);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        if (messageList == null || targetId == null || getContext() == null) return;
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        // Every refresh reloads and rebuilds the conversation's whole stored history in this stub,
        // whereas IMKit's conversation screen loads history a page at a time as the user scrolls
        // up.
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        messageList.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            MessageContent content = message.getContent();
            UIMessage uiMessage = new UIMessage(message);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
            View row;
            if (provider != null) {
                row = provider.newView(getContext(), messageList);
                provider.bindView(row, i, content, uiMessage);
                int position = i;
                row.setOnClickListener(v -> provider.onItemClick(v, position, content, uiMessage));
            } else {
                // A message type with no registered provider shows only as its one-line summary
                // here; IMKit ships its own providers for text, voice and its other built-in
                // types, and frames each row with the sender's portrait.
                TextView text = new TextView(getContext());
                text.setText(MessageSummary.of(content));
                text.setPadding(pad, pad, pad, pad);
                row = text;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            params.topMargin = pad;
            messageList.addView(row, params);
        }
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }
}
