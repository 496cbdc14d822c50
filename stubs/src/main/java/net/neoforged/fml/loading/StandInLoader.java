// Stand-in for FML's mod loading: finds the mod on the classpath, constructs it, registers its subscribers and posts the loading events.
package net.neoforged.fml.loading;

import com.momosoftworks.coldsweat.api.event.core.registry.BlockTempRegisterEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    private static Dist dist;
    private static IEventBus modBus;
    private static ModContainer container;
    private static Throwable failure;
    private static final List<String> events = new ArrayList<>();

    // Loads the mod once per JVM for this Dist (again with the same Dist: nothing; with another: an error).
    public static synchronized void load(Dist d) {
        if (dist != null) {
            if (dist != d) throw new IllegalStateException("Mod already loaded for " + dist);
            if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
            return;
        }
        dist = d;
        try {
            loadMod(d);
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        }
    }

    private static void loadMod(Dist d) {
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        try {
            Class<?> modClass = null;
            List<Class<?>> subscribers = new ArrayList<>();
            for (String path : StandInResources.all()) {
                if (!path.endsWith(".class") || path.endsWith("module-info.class")) continue;
                Class<?> c = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, StandInLoader.class.getClassLoader());
                // The last @Mod class found wins, and only one ModContainer is made, whereas FML
                // loads each @Mod class as its own mod.
                if (c.isAnnotationPresent(Mod.class)) modClass = c;
                if (c.isAnnotationPresent(EventBusSubscriber.class)) subscribers.add(c);
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class in a classpath root holding META-INF/neoforge.mods.toml");
            container = new ModContainer(modClass.getAnnotation(Mod.class).value());
            Constructor<?> ctor = modClass.getConstructors()[0];
            ctor.newInstance(Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == Dist.class ? d : container).toArray());
            for (Class<?> c : subscribers) {
                EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
                // The annotation's modid is not checked here, so every subscriber is registered
                // for this one mod, while FML registers a subscriber only for the mod its modid
                // names.
                if (s.value().length == 0 || Arrays.asList(s.value()).contains(d))
                    (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        for (Registry<?> r : BuiltInRegistries.REGISTRY) post(modBus, new RegisterEvent(r.key(), r), "[" + r.key().location() + "]");
        post(modBus, new EntityAttributeCreationEvent(), "");
        post(modBus, new RegisterCapabilitiesEvent(), "");
        post(modBus, new RegisterPayloadHandlersEvent(), "");
        post(modBus, new FMLCommonSetupEvent(), "");
        if (d == Dist.CLIENT) {
            post(modBus, new RegisterKeyMappingsEvent(), "");
            post(modBus, new EntityRenderersEvent.RegisterRenderers(), "");
            post(modBus, new RegisterMenuScreensEvent(), "");
            post(modBus, new RegisterColorHandlersEvent.Block(), "");
            post(modBus, new RegisterColorHandlersEvent.Item(), "");
            for (Item item : BuiltInRegistries.ITEM) item.initializeClient(ext -> {});
            post(modBus, new FMLClientSetupEvent(), "");
        }
        post(NeoForge.EVENT_BUS, new BlockTempRegisterEvent(), "");
    }

    private static void post(IEventBus bus, Event event, String detail) {
        bus.post(event);
        Class<?> c = event.getClass();
        events.add(c.getName().substring(c.getPackageName().length() + 1).replace('$', '.') + detail);
    }

    public static ModContainer container() { return container; }

    // Stand-in: the events posted, in order, e.g. "RegisterEvent[minecraft:item]".
    public static List<String> events() { return Collections.unmodifiableList(events); }
}
