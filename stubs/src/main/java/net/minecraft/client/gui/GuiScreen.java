// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    protected FontRenderer field_146289_q;

    /**
     * Ignores width and height, which Minecraft stores.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146289_q = mc.field_71466_p;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }
}
