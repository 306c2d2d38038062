// Stand-in for Forge's mod loading: finds the @Mod classes, fires registration, loads configs, makes renderers.
package net.minecraftforge.fml;

import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

public class ModLoader {
    private static final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockRenderers = new LinkedHashMap<>();
    private static final List<Path> configFiles = new ArrayList<>();
    private static final List<IEventBus> buses = new ArrayList<>();

    /** Loads on the client dist, or the dedicated server with "server"; the game dir is run/. */
    public static void main(String[] args) throws Exception {
        load(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, Path.of("run").toAbsolutePath());
        System.out.println("Dist " + FMLEnvironment.dist + ", mods " + ModList.get().ids + ", configs " + configFiles);
        for (var r : ForgeRegistries.ALL.values())
            System.out.println(r.getRegistryKey().location() + ": " + r.getKeys().stream().filter(k -> k.getNamespace().equals("tpotag")).toList());
        entityRenderers.forEach((t, r) -> System.out.println("Renderer " + ForgeRegistries.ENTITY_TYPES.getKey(t) + " " + r.getClass().getName()));
        blockRenderers.forEach((t, r) -> System.out.println("Renderer " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(t) + " " + r.getClass().getName()));
    }

    /** Once per JVM: registries are static. */
    public static synchronized void load(Dist dist, Path gameDir) throws Exception {
        if (FMLEnvironment.dist != null) throw new IllegalStateException("Already loaded");
        FMLEnvironment.dist = dist;
        var cl = Thread.currentThread().getContextClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        // Only class-path directories are scanned and jars are skipped; Forge finds mods through
        // each mod file's mods.toml.
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) roots.add(Path.of(e).toAbsolutePath());
        if (cl instanceof URLClassLoader u) for (URL url : u.getURLs()) roots.add(Path.of(url.toURI())); // e.g. exec:java
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots)
            if (Files.isDirectory(root)) try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    try {
                        classes.add(Class.forName(root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, cl));
                    } catch (Throwable ignored) {} // module-info and the like
                }
            }
        Map<String, IEventBus> modBuses = new LinkedHashMap<>();
        List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) ModList.get().ids.add(c.getAnnotation(Mod.class).value());
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class)) {
                var ctx = new FMLJavaModLoadingContext();
                try {
                    c.getConstructor(FMLJavaModLoadingContext.class).newInstance(ctx);
                } catch (NoSuchMethodException e) {
                    c.getConstructor().newInstance();
                }
                contexts.add(ctx);
                modBuses.put(c.getAnnotation(Mod.class).value(), ctx.getModEventBus());
            }
        for (Class<?> c : classes) {
            var s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(dist))
                (s.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS
                        : modBuses.getOrDefault(s.modid(), modBuses.values().iterator().next())).register(c);
        }
        buses.addAll(modBuses.values());
        buses.add(new EventBus());
        ForgeMod.ATTRIBUTES.register(buses.get(buses.size() - 1)); // Forge's own mod bus

        for (var r : List.copyOf(ForgeRegistries.ALL.values())) post(new RegisterEvent(r));
        for (var ctx : contexts)
            for (var config : ctx.configs) {
                // Every config type, SERVER included, loads here from config/; Forge loads SERVER
                // configs per world from its serverconfig folder.
                Path file = gameDir.resolve("config").resolve(config.fileName());
                config.spec().load(file);
                configFiles.add(file);
            }
        post(new EntityAttributeCreationEvent());
        if (!dist.isClient()) return;
        var layerEvent = new RegisterLayerDefinitions();
        post(layerEvent);
        layerEvent.layers.forEach((k, v) -> layers.put(k, v.get()));
        var renderEvent = new RegisterRenderers();
        post(renderEvent);
        // Renderers are made once here with a context holding only the layers; the game rebuilds
        // them on each resource reload with a fuller context.
        var entityCtx = new EntityRendererProvider.Context(layers);
        var blockCtx = new BlockEntityRendererProvider.Context(new ItemRenderer());
        renderEvent.entities.forEach((t, p) -> entityRenderers.put(t, p.create(entityCtx)));
        renderEvent.blockEntities.forEach((t, p) -> blockRenderers.put(t, p.create(blockCtx)));
    }

    private static void post(Event event) {
        for (var bus : buses) bus.post(event);
    }

    public static <T extends Entity> EntityRenderer<T> entityRenderer(EntityType<T> type) {
        return (EntityRenderer<T>) entityRenderers.get(type);
    }

    public static <T extends BlockEntity> BlockEntityRenderer<T> blockEntityRenderer(BlockEntityType<T> type) {
        return (BlockEntityRenderer<T>) blockRenderers.get(type);
    }

    public static Map<ModelLayerLocation, LayerDefinition> layerDefinitions() { return layers; }

}
