// Stand-in for Minecraft's EntityModelSet: bakes a model layer into parts (every layer here is a biped's body and legs).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
    private static final String[] PARTS = {"body", "right_leg", "left_leg"};
    private static final float[][] PIVOTS = {{0, 0}, {-1.9f, 12}, {1.9f, 12}};

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Map<String, ModelPart> parts = new HashMap<>();
        for (int i = 0; i < PARTS.length; i++) {
            ModelPart p = new ModelPart(new HashMap<>());
            p.x = PIVOTS[i][0];
            p.y = PIVOTS[i][1];
            parts.put(PARTS[i], p);
        }
        return new ModelPart(parts);
    }
}
