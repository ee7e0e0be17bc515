/*
 * A Bukkit plugin that keeps one spawn point in its config and teleports players there after
 * joining, after respawning when forcedeathspawn is on, and on the spawn command. onEnable loads
 * the config into a static field that the static spawn method reads. The setspawn command writes
 * the player's block position, view angles and world name back and saves. The spawnreload command
 * reloads the file and refreshes that static reference.
 */
package vip.production.dakado.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawn extends JavaPlugin implements Listener {

    /**
     * Shared with the static spawn method; it must be assigned in onEnable before any teleport
     * runs, and is reassigned after a reload.
     */
    static FileConfiguration config;

    public void onEnable() {

        // Writes the bundled default config only when no config file exists yet, so saved spawn
        // settings are kept.
        saveDefaultConfig();
        config = getConfig();

        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        System.out.println ("[DakadoSpawn] Loaded!");

    }

    public void onDisable() {

    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        // The teleport is deferred 3 ticks (about 0.15 s at 20 ticks per second) instead of
        // running inside the join event.
        Bukkit.getScheduler().runTaskLater(this, new Runnable() {
            @Override
            public void run() {
                Spawn.spawn(p);
            }
        },3L);
    }

    public static void spawn(Player p) {

        // setspawn stores these as doubles holding whole numbers, so reading them back as ints
        // loses nothing.
        int X = config.getInt("Settings.spawnX");
        int Y = config.getInt("Settings.spawnY");
        int Z = config.getInt("Settings.spawnZ");
        Float yaw = (float) (config.getDouble("Settings.yaw") );
        Float pitch = (float) (config.getDouble("Settings.pitch") );

        double betterx = 0;
        double betterz = 0;

        // Together the four sign checks cover every X and Z, so the offset is always 0.5 on both
        // axes and the player lands in the block's centre, e.g. X = -10 becomes -9.5.
        if (X >= 0 && Z <= 0) {
            betterx = .5;
            betterz = .5;

        }
        if (X >= 0 && Z >= 0 ) {
            betterx = .5;
            betterz = .5;

        }
        if (X <= 0 && Z >= 0) {
            betterx = .5;
            betterz = .5;

        }
        if (X <= 0 && Z <= 0 ) {
            betterx = .5;
            betterz = .5;

        }

        Location lokace = new Location (Bukkit.getWorld(config.getString("Settings.spawnworld")), X+betterx, Y, Z+betterz);
        lokace.setPitch(pitch);
        lokace.setYaw(yaw);

        p.teleport(lokace);
        // A missing spawnmsg key reads as false, so no message is sent.
        if (config.getBoolean("Settings.spawnmsg")){
            p.sendMessage(ChatColor.GREEN + config.getString("Messages.spawntp"));
        }
    }

    public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {

        // The console and other non-player senders give null here.
        Player p = sender instanceof Player ? (Player) sender : null;

        FileConfiguration config = getConfig();

        // Only spawnreload may run without a player, so the later p uses are never null.
        if (p == null && !cmd.getName().equalsIgnoreCase("spawnreload")) {
            sender.sendMessage(ChatColor.RED + "Only players can use this."); return true;
        }

        if(cmd.getName().equalsIgnoreCase("spawn")) {
            // With extra arguments nothing happens, but true is still returned, so no usage text
            // is shown.
            if(args.length == 0) {
                if(!sender.hasPermission("spawn.spawn")) {
                    sender.sendMessage(ChatColor.RED + config.getString("Messages.nopermission") ); return true;
                }
                spawn(p);
            } return true;
        }

        if (cmd.getName().equalsIgnoreCase("setspawn")) {

            if (!sender.hasPermission("spawn.setspawn")) {
                sender.sendMessage(ChatColor.RED + config.getString("Messages.nopermission")); return true;
            }

            // Block coordinates are floored, e.g. standing at x 10.7 saves 10, which spawn later
            // turns into 10.5.
            int X = p.getLocation().getBlockX();
            int Y = p.getLocation().getBlockY();
			int Z = p.getLocation().getBlockZ();
			float yaw = p.getLocation().getYaw();
			float pitch = p.getLocation().getPitch();
			String world = p.getWorld().getName();

            p.getWorld().setSpawnLocation(X,Y,Z);
			
			config.set("Settings.yaw", yaw);
			config.set("Settings.pitch", pitch);
			
            config.set("Settings.spawnX", (double) X);
            config.set("Settings.spawnY", (double) Y);
            config.set("Settings.spawnZ", (double) Z);
			config.set("Settings.spawnworld", world);

			saveConfig();
            p.sendMessage(ChatColor.GREEN + config.getString("Messages.spawnset") );

            return true;
        }

        if(cmd.getName().equalsIgnoreCase("spawnreload")) {
            if(!sender.hasPermission("spawn.reload")) {
                sender.sendMessage(ChatColor.RED + config.getString("Messages.nopermission")); return true;
            }
            // With arguments this falls through to return false, which makes Bukkit show the
            // command's usage.
            if (args.length == 0) {

                reloadConfig();
                // reloadConfig() replaces the configuration object, so refresh the static reference
                Spawn.config = getConfig();

                sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.GREEN +
                        "Spawn" + ChatColor.BLUE + "] " + ChatColor.GREEN + "DakadoSpawn config has been reloaded.");

                return true;

            }
        }
        return false;
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onRespawn(PlayerRespawnEvent e) {
        FileConfiguration config = getConfig();
        if (config.getBoolean("Settings.forcedeathspawn")){
            final Player p = e.getPlayer();
            // The delay of 20 ticks (about one second) moves the player after the respawn has
            // completed.
            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    Spawn.spawn(p);
                }
            }, 20L);
        }
    }
}
