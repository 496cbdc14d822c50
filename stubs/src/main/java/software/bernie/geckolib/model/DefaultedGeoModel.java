// Stand-in for GeckoLib's DefaultedGeoModel: geo/<type>/<p>.geo.json, animations/<type>/<p>.animation.json, textures/<type>/<p>.png for ns:p.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation model, texture, animation;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        String ns = assetSubpath.getNamespace(), p = subtype() + "/" + assetSubpath.getPath();
        model = ResourceLocation.fromNamespaceAndPath(ns, "geo/" + p + ".geo.json");
        animation = ResourceLocation.fromNamespaceAndPath(ns, "animations/" + p + ".animation.json");
        texture = ResourceLocation.fromNamespaceAndPath(ns, "textures/" + p + ".png");
    }

    protected abstract String subtype();

    @Override
    public ResourceLocation getModelResource(T animatable) { return model; }

    @Override
    public ResourceLocation getTextureResource(T animatable) { return texture; }

    @Override
    public ResourceLocation getAnimationResource(T animatable) { return animation; }
}
