package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Per-attach-face shape offsets in block units.
 *
 * x, z     — horizontal offset of the shape's centre from the block centre
 * y        — offset of the shape's bottom from the block bottom
 * width    — X extent of the shape (centered horizontally)
 * height   — Y extent (bottom at y offset)
 * depth    — Z extent (centered horizontally)
 */
public record BackpackOffsets(
        double x, double y, double z,
        double width, double height, double depth
) {

    /**
     * Despite its name this is a full block, not a zero-size one. It is also what load returns for
     * an empty tag.
     */
    public static final BackpackOffsets ZERO  = new BackpackOffsets(0,    0,   0, 1,    1,    1);

    // ── BEAR BACKPACK ──────────────────────────────────────────────────────────
    public static final BackpackOffsets BEAR_FLOOR   = new BackpackOffsets(0,   0,    0, 0.75, 1,    0.5);
    /**
     * Each wall variant shifts the shape 0.4 along +Z. toShape applies no rotation for facing.
     */
    public static final BackpackOffsets BEAR_WALL    = new BackpackOffsets(0,   0,    0.4, 0.75, 1,    0.5);
    public static final BackpackOffsets BEAR_CEILING = new BackpackOffsets(0,   0.10, 0, 0.75, 1, 0.5);

    // ── WOLF BACKPACK ──────────────────────────────────────────────────────────
    public static final BackpackOffsets WOLF_FLOOR   = new BackpackOffsets(0,   0,    0,          0.5,  0.75, 0.5);
    public static final BackpackOffsets WOLF_WALL    = new BackpackOffsets(0, 0.1, 0.4, 0.50, 0.75, 0.50);
    public static final BackpackOffsets WOLF_CEILING = new BackpackOffsets(0,   0.25,  0, 0.5, 0.75, 0.5);

    // ── MOOSE BACKPACK ─────────────────────────────────────────────────────────
    public static final BackpackOffsets MOOSE_FLOOR   = new BackpackOffsets(0,   0,    0, 0.75, 0.75, 0.5);
    public static final BackpackOffsets MOOSE_WALL    = new BackpackOffsets(0,   0.10, 0.40, 0.75, 0.75, 0.50);
    public static final BackpackOffsets MOOSE_CEILING = new BackpackOffsets(0,   0.20, 0, 0.75, 0.75, 0.5);

    // ── DEER BACKPACK ──────────────────────────────────────────────────────────
    public static final BackpackOffsets DEER_FLOOR   = new BackpackOffsets(0,   0,    0, 0.5,  0.75, 0.5);
    public static final BackpackOffsets DEER_WALL    = new BackpackOffsets(0,   0.10, 0.4, 0.5,  0.75, 0.5);
    public static final BackpackOffsets DEER_CEILING = new BackpackOffsets(0,   0.25,  0, 0.5,  0.75, 0.5);

    // ── LEATHER BACKPACK ───────────────────────────────────────────────────────
    public static final BackpackOffsets LEATHER_FLOOR   = new BackpackOffsets(0,   0,    0, 0.5,  0.5,  0.5);
    public static final BackpackOffsets LEATHER_WALL    = new BackpackOffsets(0,   0.30, 0.40, 0.5,  0.5,  0.50);
    public static final BackpackOffsets LEATHER_CEILING = new BackpackOffsets(0,   0.60, 0, 0.5,  0.5,  0.5);

    // ── SQUIRREL BACKPACK ──────────────────────────────────────────────────────
    public static final BackpackOffsets SQUIRREL_FLOOR   = new BackpackOffsets(0,   0,    0, 0.4,  0.25, 0.4);
    public static final BackpackOffsets SQUIRREL_WALL    = new BackpackOffsets(0,   0.50, 0.40, 0.4,  0.25, 0.40);
    public static final BackpackOffsets SQUIRREL_CEILING = new BackpackOffsets(0,   0.75, 0, 0.4,  0.25, 0.4);

    // ── SHAPE BUILDER ──────────────────────────────────────────────────────────

    /**
     * Convert to a VoxelShape within the block.
     *
     * @return       VoxelShape in block units, 0-1 per axis
     */
    public VoxelShape toShape() {
        // X/Z extents are centered on the block centre plus the offset;
        // Y starts at the offset.
        double minX = 0.5 + x - width / 2;
        // Example WOLF_FLOOR: minX = 0.5 - 0.25 = 0.25, maxX = 0.75, Y spans 0 to 0.75, Z spans
        // 0.25 to 0.75.
        double minY = y;
        double minZ = 0.5 + z - depth / 2;
        double maxX = minX + width;
        double maxY = minY + height;
        double maxZ = minZ + depth;
        return Shapes.box(minX, minY, minZ, maxX, maxY, maxZ);
    }

    // ── NBT SERIALIZATION ──────────────────────────────────────────────────────

    public void save(CompoundTag tag) {
        // Short keys; they must stay in step with load.
        tag.putDouble("x", x);
        tag.putDouble("y", y);
        tag.putDouble("z", z);
        tag.putDouble("w", width);
        tag.putDouble("h", height);
        tag.putDouble("d", depth);
    }

    /**
     * Missing x, y or z read as 0. Missing sizes default to 1, so an empty tag equals ZERO.
     */
    public static BackpackOffsets load(CompoundTag tag) {
        double x = tag.getDouble("x");
        double y = tag.getDouble("y");
        double z = tag.getDouble("z");
        double w = tag.contains("w") ? tag.getDouble("w") : 1;
        double h = tag.contains("h") ? tag.getDouble("h") : 1;
        double d = tag.contains("d") ? tag.getDouble("d") : 1;
        return new BackpackOffsets(x, y, z, w, h, d);
    }
}
