// Stand-in for Fabric Loader's Mixin bootstrap, as a java agent: hands each mod's mixin config to sponge-mixin and weaves loaded classes.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {
    private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/asm/", "net/fabricmc/loader/impl/launch/"};

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        // The side is always CLIENT here; Fabric Loader sets it from its environment type.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : FabricLoader.mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                // Only plain string entries work; Fabric Loader also accepts objects with config
                // and environment fields.
                Mixins.addConfiguration(config.getAsString());
            }
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.enterDefaultPhase();
        IMixinTransformer transformer = service.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null) return null;
                for (String prefix : SKIPPED) {
                    if (name.startsWith(prefix)) return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // A failed mixin does not stop the class from loading, so make it visible here.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
