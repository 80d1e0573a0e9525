// Stand-in for a MineColonies hut: its position and type.
package com.minecolonies.api.colony.buildings;

import net.minecraft.core.BlockPos;

public record Building(BlockPos getPosition, BuildingEntry getBuildingType) implements IBuilding {
}
