// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Path dataFolder;
    Map<String, Object> config;

    public void onEnable() {}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(dataFolder);
            if(Files.notExists(dataFolder.resolve("config.yml")))
                Files.copy(getClass().getResourceAsStream("/config.yml"), dataFolder.resolve("config.yml"));
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reloadConfig() {
        try {
            config = new Yaml().load(Files.readString(dataFolder.resolve("config.yml")));
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads only what reloadConfig loaded; Bukkit's getConfig loads the file on first use.
     */
    public FileConfiguration getConfig() { return new FileConfiguration(); }

    public class FileConfiguration {
        /**
         * Top-level keys only, unlike Bukkit's dotted paths.
         */
        public String getString(String path) { return (String)config.get(path); }

        public List<String> getStringList(String path) { return (List<String>)config.getOrDefault(path, List.of()); }
    }
}
