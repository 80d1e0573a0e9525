// Stand-in for MineColonies' colony manager interface.
package com.minecolonies.api.colony;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IColonyManager {

    static IColonyManager getInstance() {
        return ColonyManager.INSTANCE;
    }

    /** The colony of that level whose area holds pos, or null. */
    IColony getColonyByPosFromWorld(Level level, BlockPos pos);
}
