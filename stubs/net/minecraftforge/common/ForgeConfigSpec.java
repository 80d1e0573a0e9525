// Stand-in for Forge's config spec: boolean values read from the loaded config, else their defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {

    private Config config = Config.inMemory();

    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, path, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public record BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) {

        /**
         * Unset or non-boolean values give the default here; Forge's get throws if called before
         * its config has loaded.
         */
        public boolean get() {
            return spec.config.get(path) instanceof Boolean value ? value : defaultValue;
        }
    }
}
