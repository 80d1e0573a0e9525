// Stand-in for a MineColonies colony: a square area of one level, with its huts and work orders.
package com.minecolonies.api.colony;

import com.minecolonies.api.colony.buildings.BuildingManager;
import com.minecolonies.api.colony.workorders.WorkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record Colony(Level level, BlockPos center, int radius, BuildingManager getBuildingManager,
                     WorkManager getWorkManager) implements IColony {

    boolean isCoordInColony(Level level, BlockPos pos) {
        return this.level == level && Math.abs(pos.x() - center.x()) <= radius
                && Math.abs(pos.z() - center.z()) <= radius;
    }
}
