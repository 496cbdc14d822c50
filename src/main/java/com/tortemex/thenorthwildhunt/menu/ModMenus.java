/*
 * Registers the backpack menu type under the mod's namespace; its factory rebuilds a BackpackMenu
 * on the client from the extra buffer sent with the open-menu packet.
 */
package com.tortemex.thenorthwildhunt.menu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            Registries.MENU, "thenorthwildhunt");

    /**
     * get() resolves only after registration has run, and BackpackMenu's constructor depends on
     * that.
     */
    public static final Supplier<MenuType<BackpackMenu>> BACKPACK =
            MENUS.register("backpack", () -> IMenuTypeExtension.create(
                    (windowId, inv, buf) -> new BackpackMenu(windowId, inv, buf)
            ));
}
