// Stand-in for RongCloud IM (IMKit): a source of plugins for the conversation screen's "+" panel;
// register one with RongExtensionManager.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
