/*
 * Single-method callback that folds one option's key bytes and value into a digest.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 用选项的键字节和值更新消息摘要。
 */
public interface Updater {
    void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest);
}
