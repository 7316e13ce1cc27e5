/*
 * Extends the item editor with NBT tag access through the NBT-API's NBTItem, plus attribute
 * modifiers, enchantments, and JSON and Base64 conversions of the stack. Each NBT method wraps the
 * current itemStack in a new NBTItem. Writing methods then replace the inherited field with
 * nbti.getItem(), so the object the caller first passed in may not hold the edits, and the result
 * should be taken from getItem. Methods that work through ItemMeta, such as setAttribute and
 * setEnchantments, change the current stack in place. Custom spaces are named sub-compounds,
 * addressed by spaceKey, that hold their own keys.
 */
package yeqi.tools.yeqilib.item;

import com.google.gson.Gson;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTCompoundList;
import de.tr7zw.nbtapi.NBTItem;
import de.tr7zw.nbtapi.NBTListCompound;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 此工具用于编辑NBT，继承了ItemEditor，所以可以使用ItemEditor的所有方法
 * 特别注意：在使用此工具的情况下，如果设置了NBT记得最后执行 getItem()获取加工后的ItemSatck对象
 */
public class ItemNBTEditor extends ItemEditor {

    /**
     * Delegates to ItemEditor, which stores the stack and attaches its meta.
     */
    public ItemNBTEditor(ItemStack itemStack) {
        super(itemStack);
    }

    /**
     * 用于检测是否存在指定NBT Key
     * @param key Key
     * @return boolean
     */
    public boolean hasKey(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        // Only reads from the wrapper, so itemStack is not reassigned.
        return nbti.hasKey(key);
    }

    /**
     * 设置一个NBT字符串
     * @param key Key
     * @param value Value
     */
    public void setString(String key, String value) {
        NBTItem nbti = new NBTItem(itemStack);
        nbti.setString(key, value);
        // Reassigning the field makes later calls start from the tagged stack.
        itemStack = nbti.getItem();
    }

    /**
     * 设置一个NBT整数
     * @param key Key
     * @param value Value
     */
    public void setInteger(String key, int value) {
        NBTItem nbti = new NBTItem(itemStack);
        nbti.setInteger(key, value);
        itemStack = nbti.getItem();
    }

    /**
     * 设置一个NBT双精度浮点数
     * @param key Key
     * @param value Value
     */
    public void setDouble(String key, double value) {
        NBTItem nbti = new NBTItem(itemStack);
        nbti.setDouble(key, value);
        itemStack = nbti.getItem();
    }

    /**
     * 设置一个NBT浮点数
     * @param key Key
     * @param value Value
     */
    public void setFloat(String key, Float value) {
        NBTItem nbti = new NBTItem(itemStack);
        nbti.setFloat(key, value);
        itemStack = nbti.getItem();
    }

    /**
     * 设置一个NBT布尔值
     * @param key Key
     * @param value Value
     */
    public void setBoolean(String key, boolean value) {
        NBTItem nbti = new NBTItem(itemStack);
        nbti.setBoolean(key, value);
        itemStack = nbti.getItem();
    }

    /**
     * 设置一个NBT物品栈
     * @param key Key
     * @param itemStack Value
     */
    public void setItemStack(String key, ItemStack itemStack) {
        // The parameter shadows the field, so this.itemStack is needed to target the edited stack.
        // The argument is stored as a tag under key.
        NBTItem nbti = new NBTItem(this.itemStack);
        nbti.setItemStack(key, itemStack);
        this.itemStack = nbti.getItem();
    }

    /**
     * 获得一个字符串NBT值
     * @param key Key
     * @return String
     */
    public String getString(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        return nbti.getString(key);
    }

    /**
     * 获得一个整数NBT值
     * @param key Key
     * @return int
     */
    public int getInteger(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        return nbti.getInteger(key);
    }

    /**
     * 获得一个双精度浮点数NBT值
     * @param key Key
     * @return double
     */
    public double getDouble(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        return nbti.getDouble(key);
    }

    /**
     * 获得一个单精度浮点数NBT值
     * @param key Key
     * @return double
     */
    public double getFloat(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        // The stored float is widened to double on return.
        return nbti.getFloat(key);
    }

    /**
     * 获得一个布尔值NBT值
     * @param key Key
     * @return boolean
     */
    public boolean getBoolean(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        return nbti.getBoolean(key);
    }

    /**
     * 获得一个物品栈NBT值
     * @param key Key
     * @return ItemStack
     */
    public ItemStack getItemStack(String key) {
        NBTItem nbti = new NBTItem(itemStack);
        return nbti.getItemStack(key);
    }

    /**
     * 给予物品属性
     * @param attribute 属性
     * @param amount 数值
     * @param name 名称
     * @param operation 操作
     * @param equipmentSlot 操作槽位
     */
    public void setAttribute(Attribute attribute, double amount, String name, AttributeModifier.Operation operation, EquipmentSlot equipmentSlot) {
        // A fresh random UUID is used each call, so repeated calls add separate modifiers that
        // stack rather than replace one another.
        AttributeModifier am = new AttributeModifier(UUID.randomUUID(), name, amount, operation, equipmentSlot);
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        assert itemMeta != null;
        itemMeta.addAttributeModifier(attribute, am);
        this.itemStack.setItemMeta(itemMeta);
    }

    /**
     * 获取物品属性值
     * @param attribute 属性
     * @param name 名称
     * @return 若属性list返回null则返回-1
     */
    public double getAttribute(Attribute attribute, String name) {
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        assert itemMeta != null;
        Collection<AttributeModifier> attributes = itemMeta.getAttributeModifiers(attribute);
        double result = 0;
        // -1 marks that the meta returned no modifier collection for this attribute. If the
        // collection exists but no name matches, the result is 0.
        if (attributes == null) return -1;
        for (AttributeModifier attributeModifier : attributes) {
            // Names match case-insensitively and all matches are summed. Two modifiers named
            // "bonus" with amounts 2.0 and 3.5 return 5.5.
            if (attributeModifier.getName().equalsIgnoreCase(name)) {
                result += attributeModifier.getAmount();
            }
        }
        return result;
    }

    /**
     * 根据 返回类型 获取指定参数的值 返回String
     * @param key Key
     * @param type 类型
     * @param defaultStr 默认值
     * @return 错误都返回默认值
     */
    public String getKeyToString(String key, String type, String defaultStr) {
        NBTItem nbti = new NBTItem(this.itemStack);
        // For a key "lvl" holding int 5, type "INT" gives "5" and type "double" gives the text of
        // nbti.getDouble. An unknown type or a missing key gives defaultStr.
        if (nbti.hasKey(key)) {
            if (type.equalsIgnoreCase("int")) {
                // Concatenating with "" turns the number into text, so a double comes out as, for
                // example, "5.0".
                return nbti.getInteger(key) + "";
            } else if (type.equalsIgnoreCase("double")) {
                return nbti.getDouble(key) + "";
            } else if (type.equalsIgnoreCase("float")) {
                return nbti.getFloat(key) + "";
            } else if (type.equalsIgnoreCase("string")) {
                return nbti.getString(key);
            } else {
                return defaultStr;
            }
        } else {
            return defaultStr;
        }
    }

    //设置攻击距离
    public void setAttackReach(float amount) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompoundList attribute = nbti.getCompoundList("AttributeModifiers");
        // Each call appends a new entry to the root AttributeModifiers list and never replaces an
        // existing one.
        NBTListCompound mod = attribute.addCompound();
        mod.setFloat("Amount", amount);
        mod.setString("AttributeName", "generic.attackReach");
        mod.setString("Name", "generic.attackReach");
        // Operation 0 is the additive modifier operation.
        mod.setInteger("Operation", 0);
        mod.setUUID("UUIDLeast", UUID.randomUUID());
        this.itemStack = nbti.getItem();
    }

    //获取攻击距离
    public float getAttackReach() {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompoundList attribute = nbti.getCompoundList("AttributeModifiers");
        // Returns the Amount of the first entry whose AttributeName matches, or 0 when none does.
        for (NBTCompound nbtCompound : attribute) {
            if (nbtCompound.getString("AttributeName").equalsIgnoreCase("generic.attackReach")) {
                return nbtCompound.getFloat("Amount");
            }
        }
        return 0;
    }

    /**
     * 设置附魔
     * @param id ID
     * @param lvl 附魔等级
     * @param flag 是否忽略等级限制
     */
    public void setEnchantments(String id, int lvl, boolean flag) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;
        // Enchantment.getByName returns null for an unknown name, and requireNonNull then throws
        // NullPointerException. flag is passed as addEnchant's ignore-level-restriction argument.
        itemMeta.addEnchant(Objects.requireNonNull(Enchantment.getByName(id)), lvl, flag);
        itemStack.setItemMeta(itemMeta);
    }

    /**
     * 获取附魔等级
     * @param id ID
     * @return 等级
     */
    public int getEnchantmentsLevel(String id) {
        // Bukkit returns 0 when the item lacks this enchantment. An unknown id throws as in
        // setEnchantments.
        return Objects.requireNonNull(itemStack.getItemMeta()).getEnchantLevel(Objects.requireNonNull(Enchantment.getByName(id)));
    }

    /**
     * 删除NBTKey
     * @param key Key
     */
    public void removeKey(String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        nbti.removeKey(key);
        this.itemStack = nbti.getItem();
    }

    /**
     * 添加自定义空间
     * @param spaceKey Key
     */
    public void addCustomSpace(String spaceKey) {
        NBTItem nbti = new NBTItem(this.itemStack);
        // Creates the named sub-compound at the root of the item's NBT.
        nbti.addCompound(spaceKey);
        this.itemStack = nbti.getItem();
    }

    /**
     * 在自定义空间设置String
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceString(String spaceKey, String key, String value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        // getOrCreateCompound creates the space if it is missing, so setters work without a prior
        // addCustomSpace.
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setString(key, value);
        this.itemStack = nbti.getItem();
    }

    /**
     * Reads through getOrCreateCompound, so a missing space does not fail on lookup. The wrapper
     * is not written back to itemStack.
     */
    public String getCustomSpaceString(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getString(key);
    }

    /**
     * 在自定义空间设置Int
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceInt(String spaceKey, String key, int value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setInteger(key, value);
        this.itemStack = nbti.getItem();
    }

    public int getCustomSpaceInt(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getInteger(key);
    }

    /**
     * 在自定义空间设置双精度浮点数
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceDouble(String spaceKey, String key, double value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setDouble(key, value);
        this.itemStack = nbti.getItem();
    }

    public double getCustomSpaceDouble(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getDouble(key);
    }

    /**
     * 在自定义空间设置单精度浮点数
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceFloat(String spaceKey, String key, float value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setFloat(key, value);
        this.itemStack = nbti.getItem();
    }

    public float getCustomSpaceFloat(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getFloat(key);
    }

    /**
     * 在自定义空间设置物品
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceItem(String spaceKey, String key, ItemStack value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setItemStack(key, value);
        this.itemStack = nbti.getItem();
    }

    public ItemStack getCustomSpaceItem(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getItemStack(key);
    }

    /**
     * 在自定义空间设置布尔值
     * @param spaceKey 空间Key
     * @param key key
     * @param value 值
     */
    public void setCustomSpaceBool(String spaceKey, String key, boolean value) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        space.setBoolean(key, value);
        this.itemStack = nbti.getItem();
    }

    public boolean getCustomSpaceBool(String spaceKey, String key) {
        NBTItem nbti = new NBTItem(this.itemStack);
        NBTCompound space = nbti.getOrCreateCompound(spaceKey);
        return space.getBoolean(key);
    }

    public void setHideFlags(int flag) {
        // Stored as a root integer tag through setInteger, so itemStack is reassigned as well.
        this.setInteger("HideFlags", flag);
    }

    public void setUnbreakable(boolean flag) {
        // Stored as a root boolean tag through setBoolean.
        this.setBoolean("Unbreakable", flag);
    }

    /**
     * 获取经过编辑后物品
     * @return ItemStack
     */
    public ItemStack getItem() {
        NBTItem nbti = new NBTItem(this.itemStack);
        // Rewrapping and taking getItem returns the NBT-backed stack and also updates the field.
        this.itemStack = nbti.getItem();
        return this.itemStack;
    }

    /**
     * 此工具用于把物品转化为JSON文本
     * @return String
     */
    public String getItemString() {
        Gson gson = new Gson();
        // Gson serializes the ItemStack object's fields by reflection.
        return gson.toJson(this.itemStack);

    }

    /**
     * 将String格式物品设置到当前对象
     * @param itemString JSON格式物品
     */
    public void getItemFromItemString(String itemString) {
        Gson gson = new Gson();
        // Replaces the current stack with the one built by Gson from the JSON text.
        this.itemStack = gson.fromJson(itemString, ItemStack.class);
    }

    /**
     * 此工具用于把物品转化为BASE64以便储存
     * @return String
     */
    public String getBase64() {
        try{
            // The map from serialize() is written with Java serialization, so every value in it
            // must be Serializable. Any failure is rethrown as IllegalStateException.
            Map<String, Object> map = this.itemStack.serialize();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(map);
            byte[] bt = os.toByteArray();
            oos.close();
            os.close();
            // Uses the standard Base64 alphabet, the one Base64.getDecoder in getItemFromBase64
            // expects.
            return Base64.getEncoder().encodeToString(bt);
        }catch (Exception e){
            throw new IllegalStateException(e);
        }
    }

    /**
     * 将Base64格式物品设置到当前对象
     * @param  base64str 需要设置的Base64
     */
    public void getItemFromBase64(String base64str){
        // Any decode, filter, cast or deserialize failure is swallowed by the empty catch, leaving
        // itemStack unchanged.
        try {
            byte[] bt = Base64.getDecoder().decode(base64str);
            ByteArrayInputStream  byteInt = new  ByteArrayInputStream (bt);
            ObjectInputStream  objInt = new ObjectInputStream (byteInt);
            // The filter allows only java.lang and java.util classes, and !* rejects every other
            // class in the stream.
            objInt.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*"));
            Map<String, Object>  map = (Map<String, Object> )objInt.readObject();
            byteInt.close();
            objInt.close();
            // Rebuilds the stack from the map and replaces the current itemStack.
            this.itemStack = ItemStack.deserialize(map);
        }catch (Exception ignored){
        }
    }
}
