// Stand-in for the Minecraft 1.12.2 client (stubs/): its world, player, session and the screen it shows.
// A screen is laid out and drawn once when shown.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final FontRenderer field_71466_p = new FontRenderer();
    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    public Session field_71449_j;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public Session func_110432_I() {
        return field_71449_j;
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, 427, 240);
            screen.func_73863_a(0, 0, 0.0F);
        }
    }
}
