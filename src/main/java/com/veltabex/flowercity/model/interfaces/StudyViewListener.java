/*
 * View-side contract that study screen logic calls back into: it asks for an MP3 download, pushes
 * progress text, selects content by position and number with an auto-play flag, shows or hides a
 * loading dialog and refreshes the menu. It also exposes the BaseActivity, the player ImageView
 * and a support FragmentManager, so the caller can work with the host UI directly.
 */
package com.veltabex.flowercity.model.interfaces;

import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.veltabex.flowercity.activity.BaseActivity;

public interface StudyViewListener {

    void downLoadMp3(String url);

    void setProgress(String progress);

    void studyContent(int pos, int num, boolean isAutoPlay);

    void dismissLoadingDialog();

    void showLoadingDialog();

    BaseActivity getActivity();

    void refreshMenu();

    ImageView getIvPlayer();

    FragmentManager getFragmentManagers();
}
