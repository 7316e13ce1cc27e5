package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;

/**
 * 替身（stand-in）：Bukkit 的物品属性：显示名、lore、耐久损耗、附魔、属性修饰符，以及其余 NBT 标签
 */
public class ItemMeta implements Damageable, Cloneable {
    private String displayName;
    private List<String> lore;
    private int damage;
    private Map<String, Integer> enchants = new LinkedHashMap<>();
    private Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();
    /** 服务端不认识的 NBT 标签（真实服务端的 unhandledTags），由 NBT-API 替身编码成文本存放 */
    public String internal;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean hasLore() {
        return lore != null;
    }

    /**
     * @return lore 的副本，没有 lore 时返回 null
     */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    /**
     * @param ignoreLevelRestriction 为 false 时等级须在 1 到最高等级之间
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < 1 || level > enchantment.getMaxLevel())) return false;
        enchants.put(enchantment.name(), level);
        // Returns true even when the level is unchanged; Bukkit returns false then.
        return true;
    }

    public int getEnchantLevel(Enchantment enchantment) {
        return enchants.getOrDefault(enchantment.name(), 0);
    }

    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        // A modifier already applied is appended again here; Bukkit rejects it with an exception.
        modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
        return true;
    }

    /**
     * @return 该属性的修饰符；物品没有任何修饰符时与服务端一样返回 null
     */
    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        return modifiers.isEmpty() ? null : List.copyOf(modifiers.getOrDefault(attribute, List.of()));
    }

    @Override
    public ItemMeta clone() {
        ItemMeta meta = new ItemMeta();
        meta.displayName = displayName;
        meta.setLore(lore);
        meta.damage = damage;
        meta.enchants.putAll(enchants);
        modifiers.forEach((attribute, list) -> meta.modifiers.put(attribute, new ArrayList<>(list)));
        meta.internal = internal;
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(m.displayName, displayName) && Objects.equals(m.lore, lore)
                && m.damage == damage && m.enchants.equals(enchants) && m.modifiers.equals(modifiers)
                && Objects.equals(m.internal, internal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, damage, enchants, modifiers, internal);
    }

    public Map<String, Object> serialize() {
        // Bukkit also writes a meta-type key; none is written here.
        Map<String, Object> map = new LinkedHashMap<>();
        if (displayName != null) map.put("display-name", displayName);
        if (lore != null) map.put("lore", new ArrayList<>(lore));
        if (damage != 0) map.put("Damage", damage);
        if (!enchants.isEmpty()) map.put("enchants", new LinkedHashMap<>(enchants));
        if (!modifiers.isEmpty()) {
            Map<String, Object> attributes = new LinkedHashMap<>();
            modifiers.forEach((attribute, list) -> {
                List<Object> serialized = new ArrayList<>();
                for (AttributeModifier modifier : list) serialized.add(modifier.serialize());
                attributes.put(attribute.name(), serialized);
            });
            map.put("attribute-modifiers", attributes);
        }
        if (internal != null) map.put("internal", internal);
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemMeta deserialize(Map<String, Object> map) {
        ItemMeta meta = new ItemMeta();
        meta.displayName = (String) map.get("display-name");
        meta.setLore((List<String>) map.get("lore"));
        meta.damage = ((Number) map.getOrDefault("Damage", 0)).intValue();
        ((Map<String, Number>) map.getOrDefault("enchants", Map.of())).forEach((name, level) -> meta.enchants.put(name, level.intValue()));
        ((Map<String, List<Map<String, Object>>>) map.getOrDefault("attribute-modifiers", Map.of())).forEach((name, list) -> {
            for (Map<String, Object> modifier : list) meta.addAttributeModifier(Attribute.valueOf(name), AttributeModifier.deserialize(modifier));
        });
        meta.internal = (String) map.get("internal");
        return meta;
    }
}
