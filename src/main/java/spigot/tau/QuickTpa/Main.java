/*
 * Runs a simple teleport-request flow: the tpa command records a pending request keyed by the
 * target player, and any other command sent here lets that target accept it, moving the requester
 * to them. Message texts are read from the config once on enable, with colour codes translated. A
 * quit listener drops requests aimed at a player who leaves.
 */
package spigot.tau.QuickTpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    // TP to, TP from
    Map<Player, Player> tpa = new HashMap<>();

    String
            spam_deny_msg = "",
            player_offline = "",
            did_not_type_player = "",
            no_request = "",
            request_sent = "";

    List<String> tpa_msg = new ArrayList<>();

    @Override
    public void onEnable() {
        // Writes the bundled default config if none exists, so the reads below find the message
        // keys.
        saveDefaultConfig();
        reloadConfig();

        // Messages are cached in fields here, so config edits are not seen until onEnable runs
        // again.
        spam_deny_msg = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Msg Spam Deny"));

        for(String m : getConfig().getStringList("Msgs Someone wants to tpa")) {
            tpa_msg.add(ChatColor.translateAlternateColorCodes('&', m));
        }

        player_offline = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Msg Player Dead or offline"));
        did_not_type_player = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Msg No Player Specified"));
        no_request = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Msg No request to accept"));
        request_sent = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Msg Request sent to"));

        // Without this registration onPlayerQuit would never be called.
        Bukkit.getPluginManager().registerEvents(this, this);

    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if(sender instanceof Player) {
            Player p = (Player)sender;

            // Every command other than tpa falls through to the accept branch.
            if(cmd.getName().toLowerCase().equals("tpa")) {
                if(args.length > 0) {
                    Player tpto = Bukkit.getPlayer(args[0]);
                    if(tpto != null && tpto.isValid()) {
                        // If A already has a pending request to B, A sending /tpa B again gets the
                        // spam message and the map stays unchanged.
                        if(tpa.containsKey(tpto) && tpa.get(tpto).getUniqueId().equals(p.getUniqueId())) {
                            p.sendMessage(spam_deny_msg);
                            return true;
                        }
                        if(tpa.containsKey(tpto))
                            tpa.remove(tpto);
                        tpa.put(tpto, p);
                        for(String m : tpa_msg)
                            tpto.sendMessage(m.replace("%player%", sender.getName()));
                        sender.sendMessage(request_sent.replace("%player%", tpto.getName()));
                    } else
                        sender.sendMessage(player_offline.replace("%player%", args[0]));
                } else
                    sender.sendMessage(did_not_type_player);
            } else
                // Accepting the Teleport request
                if(tpa.containsKey(p) && tpa.get(p).isOnline() && tpa.get(p).isValid()) {
                    // The requester is moved to the accepting player's current location.
                    tpa.get(p).teleport(p);
                    tpa.remove(p);
                } else {
                    p.sendMessage(no_request);
                }
        } else
            sender.sendMessage(ChatColor.AQUA + "You canne tp console sir!");
        // Returning true in all cases keeps Bukkit from showing the usage text.
        return true;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Only requests where the leaving player is the target are removed.
        if(tpa.containsKey(e.getPlayer()))
            tpa.remove(e.getPlayer());
    }

}
