// Stand-in for MineColonies' colony manager: the colonies of every level.
package com.minecolonies.api.colony;

import java.util.ArrayList;
import java.util.List;

import com.minecolonies.api.colony.buildings.BuildingManager;
import com.minecolonies.api.colony.workorders.WorkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ColonyManager implements IColonyManager {

    public static final ColonyManager INSTANCE = new ColonyManager();

    private final List<Colony> colonies = new ArrayList<>();

    public Colony createColony(Level level, BlockPos center, int radius) {
        Colony colony = new Colony(level, center, radius, new BuildingManager(), new WorkManager());
        colonies.add(colony);
        return colony;
    }

    /**
     * Returns the first colony, in creation order, whose square around its centre holds pos;
     * MineColonies goes by chunk claims instead.
     */
    @Override
    public IColony getColonyByPosFromWorld(Level level, BlockPos pos) {
        for (Colony colony : colonies) {
            if (colony.isCoordInColony(level, pos)) {
                return colony;
            }
        }
        return null;
    }
}
