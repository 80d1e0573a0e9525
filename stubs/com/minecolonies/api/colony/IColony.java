// Stand-in for MineColonies' colony interface.
package com.minecolonies.api.colony;

import com.minecolonies.api.colony.buildings.BuildingManager;
import com.minecolonies.api.colony.workorders.WorkManager;

/**
 * Only two of the real interface's methods.
 */
public interface IColony {

    BuildingManager getBuildingManager();

    WorkManager getWorkManager();
}
