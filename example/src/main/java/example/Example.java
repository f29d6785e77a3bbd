// The host's part, and no more: starts the stand-in loader with both mods, builds a small world and a player,
// and drives each job once through the mods' own code, printing what the player would see.
package example;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3481;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

/**
 * Runs as a plain main with one world and player for both parts, so later output includes state
 * left by earlier steps.
 */
public class Example {
    static final class_310 client = new class_310();

    public static void main(String[] args) throws Exception {
        // The launch comes first: it starts the mods and binds the keys the loop below lists.
        FabricLoader.getInstance().launch(Files.createTempDirectory("deft-game"));
        for (int key : new int[] {GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_K}) {
            // Casting to char prints the letter, since GLFW letter key codes equal their
            // upper-case ASCII codes.
            System.out.println("Key " + (char) key + " is bound to " + class_304.boundTo(key));
        }
        class_1937 world = new class_1937();
        class_746 player = new class_746(world);
        client.field_1687 = world;
        client.field_1724 = player;

        System.out.println("\n== Deft Tool Switch: attacking blocks with a stick, axe, pickaxe, sword and shears in slots 1 to 5");
        class_1792[] hotbar = {new class_1792(0), new class_1743(250), new class_1810(250), new class_1829(250), new class_1820(238)};
        for (int slot = 0; slot < hotbar.length; slot++) {
            player.method_31548().method_5447(slot, new class_1799(hotbar[slot], 1));
        }
        class_2248[] blocks = {
            new class_2248("stone", 1.5f, true, class_3481.field_33715),
            new class_2248("oak_log", 2.0f, true, class_3481.field_33713),
            new class_2248("white_wool", 0.8f, true),
            new class_2248("cobweb", 4.0f, false),
        };
        class_2338 target = new class_2338(5, 64, 5);
        for (class_2248 block : blocks) {
            // Each block replaces the previous one at target before the attack.
            world.method_8501(target, block.method_9564());
            client.field_1761.attackBlock(target, class_2350.field_11036);
            // field_7545 counts from 0, so one is added to match the slot numbers 1 to 5 in the
            // heading.
            System.out.println("Attacking " + block.method_63499() + " selects hotbar slot " + (player.method_31548().field_7545 + 1));
        }
        press(GLFW.GLFW_KEY_G);
        press(GLFW.GLFW_KEY_G);
        System.out.println("Action bar after pressing G twice: " + player.actionBar);
        // H opens the tool-switch screen; after two clicks, Done closes it, so the second
        // showScreen reports that no screen is open.
        press(GLFW.GLFW_KEY_H);
        showScreen();
        click("Auto Tool");
        click("Slot Range");
        click("Done");
        showScreen();

        System.out.println("\n== Deft Safe Step: walking east toward a drop at x = 1");
        // Stone from x -3 to 0, three blocks wide in z, leaves x 1 open as the drop.
        for (int x = -3; x < 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.method_8501(new class_2338(x, 63, z), blocks[0].method_9564());
            }
        }
        // This is the same start the Safe Step tests use: x 0.5, moving +x at 0.2, yaw -90, on the
        // ground, with some fall distance.
        player.method_5814(0.5, 64, 0.5);
        player.method_18800(0.2, -0.08, 0);
        player.yaw = -90;
        player.onGround = true;
        player.field_6017 = 1.5f;
        for (int tick = 1; tick <= 3; tick++) {
            client.tick();
            System.out.println("Tick " + tick + ": position " + player.method_19538() + ", velocity " + player.method_18798()
                    + ", fall distance " + player.field_6017);
        }
        System.out.println("Sounds: " + player.sounds);
        // Only the last line is printed, because the list also holds the two G messages from
        // before.
        System.out.println("Action bar: " + player.actionBar.get(player.actionBar.size() - 1));
        press(GLFW.GLFW_KEY_K);
        showScreen();
        click("Sounds");
        click("Drop Threshold", 0.5);
        click("Scan Depth", 1.0);
        click("Enabled");
        showScreen();
        click("Done");
        showScreen();
        // The file is read after Done, and the screen has already saved each click as it was made.
        Path config = FabricLoader.getInstance().getConfigDir().resolve("deft-safe-step.json");
        System.out.println("Saved " + config + ":\n" + Files.readString(config));
    }

    static void press(int key) {
        // The key takes effect in the tick, so both steps are needed.
        class_304.press(key);
        client.tick();
        System.out.println("Pressed " + (char) key);
    }

    static void showScreen() {
        // The null case is handled here, since rendering needs an open screen.
        if (client.field_1755 == null) {
            System.out.println("No screen is open");
            return;
        }
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        System.out.println(client.field_1755.getClass().getSimpleName() + " shows " + context.lines);
    }

    static void click(String label) {
        click(label, 0);
    }

    /**
     * Matches labels like Game.widget, with § codes removed, but clicks only the first match and
     * does nothing when none matches.
     */
    static void click(String label, double position) {
        for (class_339 widget : client.field_1755.children()) {
            if (widget.getMessage().getString().replaceAll("§.", "").startsWith(label)) {
                widget.click(position);
                System.out.println("Clicked " + label + (position > 0 ? " at " + position : "") + ": " + widget.getMessage().getString());
                return;
            }
        }
    }
}
