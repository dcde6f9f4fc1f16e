// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { GREEN, DARK_GRAY }
