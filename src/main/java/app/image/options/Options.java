/*
 * Holds chosen option values in a map keyed by Option and turns them into a disk-cache key.
 * updateDiskCacheKey walks the entries in map order, handing each option's key bytes and chosen
 * value to that option's own updater; the key bytes are encoded with CacheKey.CHARSET once and
 * then reused from the option's keyBytes field.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import util.HashCachingArrayMap;

/**
 * 保存一组用于加载和编码媒体资源的选项及其值。
 */
public final class Options implements CacheKey {
    public final HashCachingArrayMap values = new HashCachingArrayMap();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option key = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            key.updater.update(getKeyBytes(key), value, messageDigest);
        }
    }

    @NonNull
    private static byte[] getKeyBytes(@NonNull Option option) {
        if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
        }
        return option.keyBytes;
    }

    public Object getValue(@NonNull Option key) {
        // containsKey is checked first so that an explicitly stored null comes back as null
        // instead of being replaced by the option's default value.
        return values.containsKey(key) ? values.getOrDefault(key, null) : key.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }
}
