// Stand-in for FML's FMLEnvironment: the Dist the loader runs (set by StandInLoader.load).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
