// Stand-in for RongCloud IM (IMKit): observer of the connected user's unread message count.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    /** Called on the main looper with the unread count of the observed conversation types. */
    void onCountChanged(int count);
}
