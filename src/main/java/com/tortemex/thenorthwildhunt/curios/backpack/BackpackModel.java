/*
 * Supplies GeckoLib with the geometry, texture and animation resources for a backpack item, chosen
 * by the item's runtime class. Each of the six backpack subclasses maps to its own geo file under
 * geo/ and its own texture under textures/item/curios/, all in the thenorthwildhunt namespace.
 * Every backpack shares one animation file.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.BearBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.DeerBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.LeatherBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.MooseBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.SquirrelBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.WolfBackpackItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BackpackModel extends GeoModel<BackpackItem> {

    /**
     * Tests the subclasses in a fixed order and returns the first match, so a WolfBackpackItem
     * yields geo/wolf_backpack.geo.json; a BackpackItem that is none of the six listed subclasses
     * falls through to the generic geo/backpack.geo.json.
     */
    @Override
    public ResourceLocation getModelResource(BackpackItem animatable) {
        if (animatable instanceof WolfBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/wolf_backpack.geo.json");
        } else if (animatable instanceof DeerBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/deer_backpack.geo.json");
        } else if (animatable instanceof MooseBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/moose_backpack.geo.json");
        } else if (animatable instanceof BearBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/bear_backpack.geo.json");
        } else if (animatable instanceof LeatherBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/leather_backpack.geo.json");
        } else if (animatable instanceof SquirrelBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/squirrel_backpack.geo.json");
        }
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/backpack.geo.json");
    }

    /**
     * Uses the same instanceof order as getModelResource, so a new backpack type needs a branch in
     * both methods to keep its model and texture paired; unmatched items get
     * textures/item/curios/backpack.png.
     */
    @Override
    public ResourceLocation getTextureResource(BackpackItem animatable) {
        if (animatable instanceof WolfBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/wolf_backpack.png");
        } else if (animatable instanceof DeerBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/deer_backpack.png");
        } else if (animatable instanceof MooseBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/moose_backpack.png");
        } else if (animatable instanceof BearBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/bear_backpack.png");
        } else if (animatable instanceof LeatherBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/leather_backpack.png");
        } else if (animatable instanceof SquirrelBackpackItem) {
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/squirrel_backpack.png");
        }
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/backpack.png");
    }

    /**
     * Every backpack item, whatever its class, gets this one animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(BackpackItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/backpack.animation.json");
    }
}
