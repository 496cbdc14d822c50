// Stand-in for GeckoLib's GeoItem: an animatable item that hands GeckoLib its renderers.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
    /**
     * Does nothing here; GeckoLib records the animatable for animation syncing.
     */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
