/*
 * Lists two decode format preferences, with ARGB_8888 as the default.
 */
package app.image.options;

public enum DecodeFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    /**
     * 默认的解码格式。
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
