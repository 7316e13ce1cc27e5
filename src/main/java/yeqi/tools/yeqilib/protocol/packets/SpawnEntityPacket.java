package yeqi.tools.yeqilib.protocol.packets;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

/**
 * 用于管理召唤生物数据包
 * <p>
 * 提供了自定义速度XYZ的功能
 *
 * @see PacketContainer
 */
public class SpawnEntityPacket {

    public int entity_ID; // 生物数据包ID
    public UUID entity_UUID;   // 生物数据包UUID
    public EntityType type;   //实体类型
    //生成时候的位置
    public double x, y, z;
    /**
     * Speeds start at 0, so the entity spawns without velocity unless a setter is called before
     * getPacket().
     */
    private short speedX, speedY, speedZ;     // 生成时的速度 (如果要修改，使用配套的方法)
    /**
     * 使用随机UUID创建
     *
     * @see SpawnEntityPacket#SpawnEntityPacket(int, Location, EntityType, UUID)
     * @param entity_ID 实体ID
     * @param location 生成位置
     * @param type 生成生物的种类
     */
    public SpawnEntityPacket(int entity_ID, Location location, EntityType type) {
        this.entity_ID = entity_ID;
        this.entity_UUID = UUID.randomUUID();
        this.type = type;
        // Only the coordinates are copied. The Location's world, yaw and pitch are not used, and a
        // null location throws here.
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
    }

    /**
     * 使用指定UUID创建
     * @param entity_ID 实体ID
     * @param location 生成位置
     * @param type 生成生物的种类
     * @param uuid 生物的uuid
     */
    public SpawnEntityPacket(int entity_ID, Location location, EntityType type,UUID uuid) {
        this.entity_ID = entity_ID;
        // The given UUID is stored as passed, with no null check.
        this.entity_UUID = uuid;
        this.type = type;
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
    }

    public PacketContainer getPacket() {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.SPAWN_ENTITY);
        packet.getModifier().writeDefaults();
        packet.getIntegers().write(0, entity_ID);
        packet.getUUIDs().write(0, entity_UUID);
        packet.getEntityTypeModifier().write(0, type);
        packet.getDoubles().write(0, x);
        packet.getDoubles().write(1, y);
        packet.getDoubles().write(2, z);
        // Short indices 0-2 carry the X, Y and Z speed in that order.
        packet.getShorts().write(0, speedX);
        packet.getShorts().write(1, speedY);
        packet.getShorts().write(2, speedZ);
        return packet;
    }

    /**
     * 获取实体生成时的速度X
     *
     * @return 速度X
     */
    public short getSpeedX() {
        return speedX;
    }

    /**
     * 设置实体生成时的速度X
     *
     * @param speedX 速度X
     */
    public void setSpeedX(short speedX) {
        this.speedX = speedX;
    }

    /**
     * 获取实体生成时的速度Y
     *
     * @return 速度Y
     */
    public short getSpeedY() {
        return speedY;
    }

    /**
     * 设置实体生成时的速度Y
     *
     * @param speedY 速度Y
     */
    public void setSpeedY(short speedY) {
        this.speedY = speedY;
    }

    /**
     * 获取实体生成时的速度Z
     *
     * @return 速度Z
     */
    public short getSpeedZ() {
        return speedZ;
    }

    /**
     * 设置实体生成时的速度Z
     *
     * @param speedZ 速度Z
     */
    public void setSpeedZ(short speedZ) {
        this.speedZ = speedZ;
    }
}
