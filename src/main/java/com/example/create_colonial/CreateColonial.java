package com.example.create_colonial;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod's entry point: registers its common config, config/create_colonial-common.toml.
 */
@Mod("create_colonial")
public class CreateColonial {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Whether right-clicking a builder's hut with a clipboard lists its work orders' needs
    public static final ForgeConfigSpec.BooleanValue ENABLE_CLIPBOARD = BUILDER.define("enableClipboard", true);

    private static final ForgeConfigSpec SPEC = BUILDER.build();

    public CreateColonial() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "create_colonial-common.toml");
    }
}
