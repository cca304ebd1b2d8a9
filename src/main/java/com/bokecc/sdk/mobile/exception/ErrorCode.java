/*
 * Defines the numeric error codes, grouped by hundreds: 1xx for common playback and auth errors,
 * 2xx for download, 3xx for upload, 4xx for ads and 5xx for DRM. Each constant passes its number
 * to the private constructor, and Value() reads it back. The numbers are distinct, and no constant
 * uses 110. A new constant needs an unused number in its group's range.
 */
package com.bokecc.sdk.mobile.exception;

/**
 * <p>
 * 错误代码定义枚举
 * </p>
 *
 */
public enum ErrorCode {
    /**
     * 公用错误
     */
    COPY_IS_NULL(101), VIDEO_COPY_IS_NULL(102), AUDIO_COPY_IS_NULL(103), AUTH_VERIFY_FAIL(104), PLAYINFO_STATUS_ERROR(105), PLAYINFO_RESULT_IS_NULL(
            106), HTTP_RESPONSE_ERROR(107), REQUEST_FAIL(108), VIDEO_IS_DELETED(109), PLAY_REQUEST_UNKNOW_ERROR(111), PLAY_GET_DEFINITION_ERROR(
            112), PLAY_OFFLINE_VIDEO_UNKNOW_ERROR(113),
    /**
     * 下载错误
     */
    DOWNLOADURL_IS_NULL(201), DOWNLOAD_VIDEO_COPY_IS_NULL(202), DOWNLOAD_VIDEO_STATUS_ERROR(203), DOWNLOAD_AUTH_VERIFY_FAIL(
            204), DOWNLOAD_RESULT_IS_NULL(205), DOWNLOAD_RESPONSE_ERROR(206), DOWNLOAD_RESULT_FAIL(207), DOWNLOAD_DEFINITION_LISTENER_NULL(
            208), DOWNLOAD_SET_END_ERROR(209), DOWNLOAD_RESPONSECODE_ERROR(210), DOWNLOAD_FILE_IS_NULL(211), DOWNLOAD_INIT_IOEXCEPTION(
            212), DOWNLOAD_INIT_JSONEXCEPTION(213), DOWNLOAD_INIT_NULLPOINTEREXCEPTION(214), DOWNLOAD_INIT_EXCEPTION(
            215), DOWNLOAD_RESUME_IOEXCEPTION(216), DOWNLOAD_RESUME_JSONEXCEPTION(217), DOWNLOAD_RESUME_NULLPOINTEREXCEPTION(
            218), DOWNLOAD_RESUME_EXCEPTION(219), DOWNLOAD_GET_DEFINITION_JSONEXCEPTION(220), DOWNLOAD_FILE_NAME_IS_NULL(
            221),
    /**
     * 上传错误
     */
    UPLOAD_DOCUMENT_IS_NULL(301), UPLOAD_SPARK_ERROR(302), UPLOAD_CHECK_FIRST_ERROR(303), UPLOAD_CHECKUPLOAD_RESULT_ERROR(
            304), UPLOAD_CHECKUPLOAD_RESULT_IS_NULL(305), UPLOAD_CHECKUPLOAD_RANGE_ERROR(
            306), UPLOAD_CHECKUPLOAD_RANGE_NOT_EXIST(307), UPLOAD_HTTPURLCONNECTION_IS_NULL(308), UPLOAD_RESUME_ERROR(
            309), UPLOAD_RESUME_UNKNOW_ERROR(310), UPLOAD_REQUEST_PARAM_INVALID(311), UPLOAD_GET_SPARK_IOEXCEPTION(
            312), UPLOAD_FILE_IOEXCEPTION(313), UPLOAD_INTERRUPTED_EXCEPTION(314), UPLOAD_SPARK_XMLEXCEPTION(
            315), UPLOAD_WATERMARK_COLOR_ERROR(316), UPLOAD_WATERMARK_TEXT_ERROR(317),
    /**
     * 广告错误
     */
    AD_FRONT_REQUEST_FAIL(401), AD_FRONT_JSON_FAIL(402), AD_PAUSE_REQUEST_FAIL(403), AD_PAUSE_JSON_FAIL(404), AD_FRONT_JSON_IS_NULL(
            405), AD_FRONT_JSON_IS_ERROR(406), AD_PAUSE_JSON_IS_NULL(407), AD_PAUSE_JSON_IS_ERROR(408),
    /**
     * DRM错误
     */
    DRM_FILE_IS_NULL(501), DRM_NOT_PCM_FILE(502), DRM_VERSION_NUMBER_WRONG(503), DRM_SOURCE_FILE_IS_NULL(
            504), DRM_LOAD_DATA_FAIL(505);

    /**
     * Set only by the constructor, once per constant, so each constant keeps the number it was
     * declared with.
     */
    private int code;

    /**
     * 构造函数
     *
     * @param code 错误代码
     */
    private ErrorCode(int code) {
        this.code = code;
    }

    /**
     * Returns the declared number, not the position. For example, COPY_IS_NULL gives 101 here,
     * while ordinal() gives 0. Use this value wherever the code is reported or compared.
     */
    public int Value() {
        return this.code;
    }

}
