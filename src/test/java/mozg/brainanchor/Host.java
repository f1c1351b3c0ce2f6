package mozg.brainanchor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mozg.brainanchor.common.BrainAnchor;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.common.Loader;

/** The stand-in game with the mod loaded once, as Forge loads it. */
final class Host {
    static {
        try {
            Loader.loadMod(BrainAnchor.class.getName(), Main.SERVER);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A fresh server and client world of that dimension. */
    static Main game(int dimension) {
        return new Main(dimension);
    }

    /** What the screens draw while the action runs. */
    static String drawn(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return text.toString();
    }
}
