package com.veltabex.flowercity.model.enums;

/**
 * 上传状态, reported to an UploadFileListener: BEGIN when a file starts, WAIT while it is queued,
 * then SUCCEED with the url or FAIL.
 */
public enum CompleteEnum {
    BEGIN,
    WAIT,
    SUCCEED,
    FAIL
}
