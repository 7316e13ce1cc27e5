package org.bukkit.persistence;

/**
 * 替身（stand-in）：Bukkit 的持久化数据类型
 */
public final class PersistentDataType<T, Z> {
    /**
     * Only LONG; Bukkit has many types.
     */
    public static final PersistentDataType<Long, Long> LONG = new PersistentDataType<>(Long.class);

    final Class<Z> complexType;

    private PersistentDataType(Class<Z> complexType) {
        this.complexType = complexType;
    }
}
