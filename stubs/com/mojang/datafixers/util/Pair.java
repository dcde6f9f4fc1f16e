// Stand-in for Minecraft (this class is from its library DataFixerUpper).
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {}
