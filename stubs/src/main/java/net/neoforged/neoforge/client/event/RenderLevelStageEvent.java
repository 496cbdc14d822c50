// Stand-in for NeoForge's RenderLevelStageEvent: a stage of the level's frame on the game bus.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack poseStack;
    private final Camera camera;
    private final Frustum frustum;
    private final DeltaTracker partialTick;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera, Frustum frustum, DeltaTracker partialTick) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.camera = camera;
        this.frustum = frustum;
        this.partialTick = partialTick;
    }

    public Stage getStage() { return stage; }

    public PoseStack getPoseStack() { return poseStack; }

    public Camera getCamera() { return camera; }

    public Frustum getFrustum() { return frustum; }

    public DeltaTracker getPartialTick() { return partialTick; }

    public static final class Stage {
        /**
         * NeoForge defines many more stages, such as AFTER_SKY and AFTER_PARTICLES; this stub has
         * only AFTER_ENTITIES.
         */
        public static final Stage AFTER_ENTITIES = new Stage();
    }
}
