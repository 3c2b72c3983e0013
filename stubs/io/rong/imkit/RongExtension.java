// Stand-in for RongCloud IM (IMKit): the input bar under a conversation, built in code: a text
// field, a voice button (records through the MP3Recorder device; tap to start, tap again to send),
// a send button, and a "+" button that opens the panel of plugins from the registered
// extension modules. Sends text through RongIM and typing state through RongIMClient.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.czt.mp3recorder.MP3Recorder;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;

public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final SparseArray<IPluginModule> pluginRequests = new SparseArray<>();
    private MP3Recorder recorder;
    private File recordFile;
    private long recordStart;

    /** Stand-in constructor used by ConversationFragment. */
    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(context);
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        input.setHint("输入消息");
        Button voice = new Button(context);
        voice.setText("语音");
        Button plus = new Button(context);
        plus.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(voice);
        inputRow.addView(plus);
        inputRow.addView(send);
        addView(inputRow);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(HORIZONTAL);
        panel.setVisibility(GONE);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(conversationType)) {
                TextView item = new TextView(context);
                item.setText(plugin.obtainTitle(context));
                item.setGravity(Gravity.CENTER);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                item.setPadding(pad, pad, pad, pad);
                Drawable icon = plugin.obtainDrawable(context);
                item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                item.setOnClickListener(v -> plugin.onClick(fragment, this));
                panel.addView(item);
            }
        }
        addView(panel);

        String textType = TextMessage.class.getAnnotation(MessageTag.class).value();
        String voiceType = VoiceMessage.class.getAnnotation(MessageTag.class).value();
        voice.setOnClickListener(v -> toggleRecording(voice, voiceType));
        plus.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, textType);
                }
            }
        });
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            Message message = new Message();
            message.setConversationType(conversationType);
            message.setTargetId(targetId);
            message.setContent(TextMessage.obtain(text));
            RongIM.getInstance().sendMessage(message, text, null, null);
            input.setText("");
            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, null);
        });
    }

    /** First tap starts recording into the cache folder; the second stops and sends the voice. */
    private void toggleRecording(Button voice, String voiceType) {
        if (recorder == null) {
            recordFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".mp3");
            MP3Recorder r = new MP3Recorder(recordFile);
            try {
                r.start();
            } catch (IOException e) {
                return;
            }
            recorder = r;
            recordStart = System.currentTimeMillis();
            voice.setText("发送语音");
            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, voiceType);
            return;
        }
        recorder.stop();
        recorder = null;
        voice.setText("语音");
        int seconds = (int) Math.max(1, (System.currentTimeMillis() - recordStart + 500) / 1000);
        Message message = new Message();
        message.setConversationType(conversationType);
        message.setTargetId(targetId);
        message.setContent(VoiceMessage.obtain(Uri.fromFile(recordFile), seconds));
        RongIM.getInstance().sendMessage(message, "[语音]", null, null);
        RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, null);
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts the activity from the conversation fragment; its result goes to the plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // The request code is stored and passed to the fragment unchanged, with no range check.
        // IMKit's RongExtension instead throws for a code above 255 and packs the plugin's
        // position into the higher bits before starting the activity.
        pluginRequests.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Stand-in hook called by ConversationFragment.onActivityResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Because the code was never packed, the plugin gets back the same request code it passed
        // in, and no bits are unpacked here as IMKit does.
        IPluginModule plugin = pluginRequests.get(requestCode);
        if (plugin != null) {
            pluginRequests.remove(requestCode);
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
