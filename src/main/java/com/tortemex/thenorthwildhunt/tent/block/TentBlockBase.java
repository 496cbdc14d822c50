package com.tortemex.thenorthwildhunt.tent.block;

/**
 * A tent variant with its own base fabric colour.
 */
public class TentBlockBase extends MyGeoBlock {
    private final int baseColor;

    public TentBlockBase(Properties props, int baseColor) {
        super(props);
        // This is the fallback colour that TentBlockEntity.getColor returns when no colour was
        // set.
        this.baseColor = baseColor;
    }

    public int getBaseColor() {
        return baseColor;
    }
}
