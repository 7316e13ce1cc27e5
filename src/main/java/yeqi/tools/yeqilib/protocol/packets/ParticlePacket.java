/*
 * Keeps the data of a world particles packet in public fields and builds a ProtocolLib
 * PacketContainer from them in getPacket. The shared fields are always written: particle id, long
 * distance flag, position, offsets, speed and count. The particle id then decides which extra data
 * is added: the block state for ids 2, 3 and 24, the dust colour and scale for id 14, or two
 * colours and a scale for id 15. The set methods only fill fields, so call them before getPacket.
 */
package yeqi.tools.yeqilib.protocol.packets;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * 用于管理粒子数据包，支持方块、木粉以及基岩粒子的附加数据
 */
public class ParticlePacket {
    public int particle_ID; // 粒子的种类（与类型下方对应）
    public boolean long_Distance;  // 粒子的视距是否增大
    public double x, y, z;  // 粒子的XYZ坐标
    public float offset_X, offset_Y, offset_Z; // 粒子的扩散范围
    public float max_Speed; // 生成粒子的最大速度
    public int particle_Count; // 粒子的数量(粒子强度)
    public float red, green, blue; // 木粉粒子的属性
    public float scale; // 木粉粒子的属性
    public float from_Red, from_Green, from_Blue; // 基岩粒子的属性
    public float to_Red, to_Green, to_Blue; // 基岩粒子的属性
    public int blockState; // 方块和实体方块粒子的属性

    /**
     * 设置生成的块数据(只适用于2、3、24号粒子)
     *
     * @param blockState 块数据
     */
    public void setBlockData(int blockState) {
        this.blockState = blockState;
    }

    /**
     * 设置生成的木粉粒子数据(只适用于14号粒子)
     *
     * @param red   颜色
     * @param green 颜色
     * @param blue  颜色
     * @param scale 大小
     */
    public void setDustData(float red, float green, float blue, float scale) {
        this.scale = scale;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * 设置生成的基岩粒子数据(只适用于15号粒子)
     *
     * @param from_Red   颜色
     * @param from_Green 颜色
     * @param from_Blue  颜色
     * @param to_Red     颜色
     * @param to_Green   颜色
     * @param to_Blue    颜色
     * @param scale      大小
     */
    public void setTransitionDust(float from_Red, float from_Green, float from_Blue, float to_Red, float to_Green, float to_Blue, float scale) {
        // This scale field is also written by setDustData, so whichever of the two setters ran
        // last decides the scale that is written.
        this.scale = scale;
        this.from_Red = from_Red;
        this.from_Green = from_Green;
        this.from_Blue = from_Blue;
        this.to_Red = to_Red;
        this.to_Green = to_Green;
        this.to_Blue = to_Blue;
    }
    public PacketContainer getPacket() {
        PacketContainer packet=new PacketContainer(PacketType.Play.Server.WORLD_PARTICLES);
        // Slots that are not written below keep these defaults, for example all of the extra float
        // slots when the id has no extra data.
        packet.getModifier().writeDefaults();
        packet.getIntegers().write(0, particle_ID);
        packet.getBooleans().write(0,long_Distance);
        packet.getDoubles().write(0,x);
        packet.getDoubles().write(1,y);
        packet.getDoubles().write(2,z);
        packet.getFloat().write(0,offset_X);
        packet.getFloat().write(1,offset_Y);
        packet.getFloat().write(2,offset_Z);
        packet.getFloat().write(3,max_Speed);
        packet.getIntegers().write(1,particle_Count);
        // The non-short-circuit | gives the same result here because each side is a plain
        // comparison. Example: particle_ID 3 writes blockState to integer slot 3, and integer slot
        // 2 keeps its default.
        if (particle_ID == 2 | particle_ID == 3 | particle_ID == 24) {
            packet.getIntegers().write(3,blockState);
        } else if (particle_ID == 14) {
            packet.getFloat().write(4, red);
            packet.getFloat().write(5, green);
            packet.getFloat().write(6, blue);
            packet.getFloat().write(7, scale);
        } else if (particle_ID == 15) {
            packet.getFloat().write(4, from_Red);
            packet.getFloat().write(5, from_Green);
            packet.getFloat().write(6, from_Blue);
            // For id 15 the scale sits in slot 7, between the from colour in slots 4 to 6 and the
            // to colour in slots 8 to 10. Any id not matched by these branches gets only the
            // shared fields.
            packet.getFloat().write(7, scale);
            packet.getFloat().write(8, to_Red);
            packet.getFloat().write(9, to_Green);
            packet.getFloat().write(10, to_Blue);
        }
        return packet;
    }
}
