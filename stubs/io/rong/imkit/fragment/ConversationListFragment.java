// Stand-in for RongCloud IM (IMKit): the connected user's conversations from the local store, built
// in code: one row per conversation (name, unread count, latest message); a tap opens it. The URI
// given to setUri names the shown conversation types as query parameters.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private LinearLayout rows;
    private final Runnable refresher = this::refresh;

    /** Types named as query parameters of the URI are listed; with no URI every type is. */
    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    /** Views shown above the list. */
    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View header : onAddHeaderView()) root.addView(header);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        scrollView.addView(root);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnChangeListener(refresher);
        RongUserInfoManager.getInstance().addOnChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeOnChangeListener(refresher);
        RongUserInfoManager.getInstance().removeOnChangeListener(refresher);
        super.onPause();
    }

    private void refresh() {
        if (rows == null || getContext() == null) return;
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether a type's parameter is present counts in this stub; IMKit also reads its
            // value, where "true" folds that type's conversations into one aggregated row, which
            // never happens here.
            if (uri == null || uri.getQueryParameter(type.getName()) != null) types.add(type);
        }
        List<Conversation> conversations = RongIMClient.getInstance()
                .getConversationList(types.toArray(new Conversation.ConversationType[0]));
        rows.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Conversation conversation : conversations) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            String name = info == null || info.getName() == null ? "" : info.getName();
            int unread = conversation.getUnreadMessageCount();

            // Each row holds just the title and the latest message, without the portrait and time
            // that IMKit's list items show.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setText((name.isEmpty() ? conversation.getTargetId() : name) + (unread > 0 ? " (" + unread + ")" : ""));
            title.setTextSize(16);
            TextView summary = new TextView(getContext());
            summary.setText(MessageSummary.of(conversation.getLatestMessage()));
            summary.setSingleLine(true);
            row.addView(title);
            row.addView(summary);
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(
                    v.getContext(), conversation.getConversationType(), conversation.getTargetId(), name));
            rows.addView(row);
        }
    }
}
