// Stand-in for the game's text renderer (stubs/): prints each string drawn on standard output.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) {
        System.out.println(text);
        return x + 6 * String.valueOf(text).length();
    }
}
