package org.bukkit.attribute;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.inventory.EquipmentSlot;

/**
 * 替身（stand-in）：Bukkit 的属性修饰符，可序列化为只含 java.lang/java.util 值的 Map
 */
public record AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uuid", uuid.toString());
        map.put("name", name);
        map.put("amount", amount);
        map.put("operation", operation.name());
        // A null slot throws here; Bukkit skips it.
        map.put("slot", slot.name());
        return map;
    }

    public static AttributeModifier deserialize(Map<String, Object> map) {
        return new AttributeModifier(UUID.fromString((String) map.get("uuid")), (String) map.get("name"),
                ((Number) map.get("amount")).doubleValue(), Operation.valueOf((String) map.get("operation")),
                EquipmentSlot.valueOf((String) map.get("slot")));
    }

    /**
     * MULTIPLY_SCALAR_1 is missing from these operations.
     */
    public enum Operation {
        ADD_NUMBER, ADD_SCALAR
    }
}
