/*
 * Defines a named option carrying a default value and an Updater that feeds the option into a
 * cache-key digest. Identity rests on the key alone: equals and hashCode ignore value and updater,
 * so two options sharing a key replace each other as map keys. keyBytes starts null and is filled
 * in later by the digest code that reads it.
 */
package app.image.options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.J0_2;

import common.KindedDelegate;

/**
 * 带键、默认值和摘要更新器的选项；相等性只取决于键。
 */
public final class Option {
    public static final KindedDelegate EMPTY_UPDATER =
            new KindedDelegate(6);

    public final Object value;
    public final Updater updater;

    public final String key;

    @Nullable
    public volatile byte[] keyBytes;

    /**
     * 创建一个新的{@link Option}，该{@link Option}与给定的key关联，并带有给定的值和更新器。
     */
    public Option(@NonNull String key, Object value, Updater updater) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected
        // here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * 使用默认更新器创建Option
     */
    public static Option of(@Nullable Object value, @NonNull String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return J0_2.l(new StringBuilder("Option{key='"), key, "'}");
    }
}
