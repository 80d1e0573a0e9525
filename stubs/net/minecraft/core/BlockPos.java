// Stand-in for Minecraft's block position: a value compared by its coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
