// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    AQUA;

    public String toString() { return "§b"; }

    public static String translateAlternateColorCodes(char code, String text) {
        // Only lowercase codes here; Bukkit also accepts uppercase.
        return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "§");
    }
}
