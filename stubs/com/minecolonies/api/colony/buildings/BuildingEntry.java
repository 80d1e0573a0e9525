// Stand-in for MineColonies' building type: its registry name.
package com.minecolonies.api.colony.buildings;

import net.minecraft.resources.ResourceLocation;

public record BuildingEntry(ResourceLocation getRegistryName) {
}
