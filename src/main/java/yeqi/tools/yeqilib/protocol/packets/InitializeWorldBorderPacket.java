/*
 * Holds the values of a world border initialisation packet and copies them into a new ProtocolLib
 * PacketContainer on each getPacket call. The constructor fixes the position, both diameters and
 * the speed. The portal boundary and the two warning values can be changed through setters and are
 * read only when the packet is built, so set them before calling getPacket.
 */
package yeqi.tools.yeqilib.protocol.packets;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * 用于管理世界边界数据包
 */
public class InitializeWorldBorderPacket {
    double x;
    double y;
    double old_Diameter;
    double new_Diameter;
    long speed;
    private int portal_teleport_boundary = 29999984; // 传送门阻止玩家跨越边界的边界
    private int warning_blocks;  // 世界边界警告 (红色屏幕覆盖效果)
    private int warning_time;  // 警告延迟时间
    public InitializeWorldBorderPacket(double x, double y, double old_Diameter, double new_Diameter, int speed) {
        this.x = x;
        this.y = y;
        this.old_Diameter = old_Diameter;
        this.new_Diameter = new_Diameter;
        // The int argument widens to the long that getPacket writes to long slot 0.
        this.speed = speed;
    }

    public PacketContainer getPacket() {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.INITIALIZE_BORDER);
        // Fills every field of the new packet with default values first, so no field is left unset
        // before the writes below replace them.
        packet.getModifier().writeDefaults();
        // Doubles 0 to 3 take x, y, old_Diameter and new_Diameter in that order.
        packet.getDoubles().write(0,x);
        packet.getDoubles().write(1,y);
        packet.getDoubles().write(2,old_Diameter);
        packet.getDoubles().write(3,new_Diameter);
        packet.getLongs().write(0,speed);
        // The three int fields go to integer slots 0, 1 and 2 in declaration order; warning_blocks
        // and warning_time stay 0 unless their setters were called.
        packet.getIntegers().write(0,portal_teleport_boundary);
        packet.getIntegers().write(1,warning_blocks);
        packet.getIntegers().write(2,warning_time);
        return packet;
    }

    /**
     * 获取传送门阻止玩家跨越边界的边界
     *
     * @return 传送门阻止玩家跨越边界的边界
     */
    public int getPortal_teleport_boundary() {
        return portal_teleport_boundary;
    }

    /**
     * 设置传送门阻止玩家跨越边界的边界
     *
     * @param portal_teleport_boundary 边界
     */
    public void setPortal_teleport_boundary(int portal_teleport_boundary) {
        this.portal_teleport_boundary = portal_teleport_boundary;
    }

    /**
     * 获取世界边界警告范围
     *
     * @return 世界边界警告范围
     */
    public int getWarning_blocks() {
        return warning_blocks;
    }

    /**
     * 设置世界边界警告范围
     *
     * @param warning_blocks 范围
     */
    public void setWarning_blocks(int warning_blocks) {
        this.warning_blocks = warning_blocks;
    }

    /**
     * 获取警告延迟时间
     *
     * @return 警告延迟时间
     */
    public int getWarning_time() {
        return warning_time;
    }

    /**
     * 设置警告延迟时间
     *
     * @param warning_time 警告延迟时间
     */
    public void setWarning_time(int warning_time) {
        this.warning_time = warning_time;
    }
}
