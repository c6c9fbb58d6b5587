// Stand-in for the Bukkit API and server; main is the start.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static Map<String, Player> players = new HashMap<>();
    static List<Listener> listeners = new ArrayList<>();

    public static Bukkit getPluginManager() { return new Bukkit(); }

    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

    /**
     * Exact, case-sensitive lookup, whereas Bukkit's getPlayer also matches a name prefix ignoring
     * case.
     */
    public static Player getPlayer(String name) {
        Player p = players.get(name);
        return p != null && p.online ? p : null;
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
        plugin.dataFolder = Path.of("plugins", (String)yml.get("name"));
        plugin.onEnable();
        var in = new Scanner(System.in);
        while(in.hasNextLine()) {
            String[] w = in.nextLine().split(" ");
            String c = w[1].substring(1);
            var s = w[0].equals("console") ? new CommandSender("console") : getPlayer(w[0]);
            if(w[0].matches("join|quit")) {
                var p = players.computeIfAbsent(w[1], Player::new);
                p.online = w[0].equals("join");
                // Every @EventHandler method gets the quit event whatever type it takes, whereas
                // Bukkit matches handlers by event type.
                if(!p.online)
                    for(Listener l : listeners)
                        for(var m : l.getClass().getMethods())
                            if(m.isAnnotationPresent(EventHandler.class))
                                m.invoke(l, new PlayerQuitEvent(p));
            } else if(s != null && ((Map<?, ?>)yml.get("commands")).containsKey(c))
                if(!plugin.onCommand(s, new Command(c), c, Arrays.copyOfRange(w, 2, w.length)))
                    s.sendMessage("/" + c);
        }
    }
}
