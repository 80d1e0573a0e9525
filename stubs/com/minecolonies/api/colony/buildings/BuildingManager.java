// Stand-in for MineColonies' building manager: a colony's huts by position.
package com.minecolonies.api.colony.buildings;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class BuildingManager {

    private final Map<BlockPos, IBuilding> buildings = new HashMap<>();

    public void addBuilding(IBuilding building) {
        buildings.put(building.getPosition(), building);
    }

    public IBuilding getBuilding(BlockPos pos) {
        return buildings.get(pos);
    }
}
