// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    UUID id = UUID.randomUUID();
    public boolean online;

    public Player(String name) { super(name); }

    public UUID getUniqueId() { return id; }

    public boolean isOnline() { return online; }

    public boolean isValid() { return online; }

    /**
     * Only prints; Bukkit moves the player and returns a boolean.
     */
    public void teleport(Player to) { System.out.println(getName() + " is teleported to " + to.getName()); }
}
