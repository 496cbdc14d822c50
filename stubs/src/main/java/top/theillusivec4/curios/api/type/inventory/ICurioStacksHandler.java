// Stand-in for Curios' ICurioStacksHandler: the stacks of one curio slot type.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    default int getSlots() { return getStacks().getSlots(); }
}
