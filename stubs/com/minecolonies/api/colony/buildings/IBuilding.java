// Stand-in for MineColonies' building (hut) interface.
package com.minecolonies.api.colony.buildings;

import net.minecraft.core.BlockPos;

public interface IBuilding {

    BuildingEntry getBuildingType();

    BlockPos getPosition();
}
