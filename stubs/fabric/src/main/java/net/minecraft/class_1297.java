// Stand-in for Minecraft 1.21's Entity (class_1297): a position, angles, velocity and sneaking.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z, vx, vy, vz;
    private float yaw, pitch;
    private boolean sneaking;

    public class_1297(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }
    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Always true here, while Minecraft reports a removed entity as no longer alive.
     */
    public boolean method_5805() { return true; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_18800(double vx, double vy, double vz) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }
}
