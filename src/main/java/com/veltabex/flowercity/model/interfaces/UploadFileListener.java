/*
 * Callback pair for a file upload: progress reported as a double, then a CompleteEnum outcome with
 * a key.
 */
package com.veltabex.flowercity.model.interfaces;

import com.veltabex.flowercity.model.enums.CompleteEnum;

public interface UploadFileListener {

    void progress(double progress);

    void complete(CompleteEnum complete, String key);
}
