// Stand-in for Blaze3D's VertexConsumer: the sink a render type hands out (no vertices are drawn).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
