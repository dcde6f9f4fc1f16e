// Stand-in for Forge: CONFIGDIR is <game dir>/config.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    /** Sets the game directory and creates its config folder. */
    public static void loadAbsolutePaths(Path gameDirectory) {
        gameDir = gameDirectory.toAbsolutePath();
        CONFIGDIR.get().toFile().mkdirs();
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
