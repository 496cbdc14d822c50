// Stand-in for GeckoLib's GeoModel: names an animatable's files and reads the geo and animation ones from assets/<ns>/<path>, failing when missing.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.StandInResources;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    private static JsonObject file(ResourceLocation location) {
        JsonObject json = StandInResources.json("assets/" + location.getNamespace() + "/" + location.getPath());
        if (json == null) throw new IllegalStateException("GeckoLib: unable to find file " + location);
        return json;
    }

    public BakedGeoModel bake(T animatable) {
        file(getAnimationResource(animatable));
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        for (JsonElement geo : file(getModelResource(animatable)).getAsJsonArray("minecraft:geometry")) {
            for (JsonElement b : geo.getAsJsonObject().getAsJsonArray("bones")) {
                JsonObject bone = b.getAsJsonObject();
                GeoBone parent = bone.has("parent") ? bones.get(bone.get("parent").getAsString()) : null;
                GeoBone made = new GeoBone(parent, bone.get("name").getAsString());
                bones.put(made.getName(), made);
                if (parent == null) top.add(made);
            }
        }
        return new BakedGeoModel(top);
    }

    public Animation getAnimation(T animatable, String name) {
        JsonObject anims = file(getAnimationResource(animatable)).getAsJsonObject("animations");
        JsonObject anim = anims == null ? null : anims.getAsJsonObject(name);
        if (anim == null) return null;
        // Without animation_length this stub gives a length of 0 ticks, while GeckoLib works the
        // length out from the last keyframe.
        return new Animation(name, anim.has("animation_length") ? anim.get("animation_length").getAsDouble() * 20 : 0);
    }

    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState, float partialTick) {
        double tick = animatable.getTick(animatable) + partialTick;
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId)
                .getAnimationControllers().values())
            controller.process(this, animationState, tick);
    }
}
