// Stand-in for Minecraft's PlayerEntity: position, motion, look, states the host sets, and what it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1657 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public boolean onGround;
    public boolean sneaking;
    public boolean creative;
    public boolean spectator;
    public boolean gliding;
    public final Set<class_6880<class_1291>> effects = new HashSet<>();
    public float field_6017;
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_7337() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_6128() {
        return gliding;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.contains(effect);
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    /** Yaw 0 looks toward +z and yaw -90 toward +x; pitch 90 looks straight down. */
    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /**
     * Messages are only recorded as their resolved strings, to the action bar list when overlay is
     * true and to chat otherwise, while the game shows them on screen.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    /**
     * Unlike the game, no sound is played; only its id, volume and pitch are recorded as one
     * string.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound.id() + " volume " + volume + " pitch " + pitch);
    }
}
