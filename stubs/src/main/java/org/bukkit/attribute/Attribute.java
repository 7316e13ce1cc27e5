package org.bukkit.attribute;

/**
 * 替身（stand-in）：Bukkit 的属性种类
 */
public enum Attribute {
    GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_SPEED
}
