package app.image.options;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * Also a CacheKey, so it can update a digest like any other key part.
 */
public interface Transformation extends CacheKey {
    /**
     * 返回按给定目标宽高变换后的资源。
     *
     * @param context   上下文
     * @param resource  要变换的资源
     * @param outWidth  目标宽度，以像素为单位
     * @param outHeight 目标高度，以像素为单位
     */
    @NonNull
    Resource transform(@NonNull com.bumptech.glide.f_2 context, @NonNull Resource resource, int outWidth, int outHeight);
}
