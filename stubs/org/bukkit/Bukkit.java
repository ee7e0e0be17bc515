package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit and a server run from console lines. */
public class Bukkit {
	static Map<String, World> worlds;
	static final List<Runnable> tasks = new ArrayList<>();
	static Listener listener;

	public static Bukkit getServer() { return new Bukkit(); }
	public static Bukkit getScheduler() { return new Bukkit(); }
	public static World getWorld(String name) { return worlds.get(name); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Only the last listener is kept, unlike Bukkit, which calls every registered one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { Bukkit.listener = listener; }
	/**
	 * The delay is ignored: queued tasks run as soon as the current console line is handled,
	 * unlike Bukkit, which waits the given number of ticks.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }

	public static void main(String[] args) throws Exception {
		worlds = new HashMap<>(Map.of("world", new World("world")));
		var players = new HashMap<String, Player>();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Object> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = java.nio.file.Path.of("plugins", (String) yml.get("name"));
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String[] w = in.nextLine().split(" ");
			Player p = players.computeIfAbsent(w[1].startsWith("/") ? w[0] : w[1], name -> new Player(name, getWorld("world").spawn));
			String command = w[1].substring(1);
			CommandSender sender = w[0].equals("console") ? System.out::println : p;
			Object event = null;
			if (w[0].equals("join")) event = new PlayerJoinEvent(p);
			else if (w[0].equals("op")) p.op = true;
			else if (w[0].equals("tp")) {
				Location to = new Location(worlds.computeIfAbsent(w[2], World::new), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
				to.setYaw(Float.parseFloat(w[6]));
				to.setPitch(Float.parseFloat(w[7]));
				p.teleport(to);
			} else if (w[0].equals("respawn")) {
				p.teleport(p.getWorld().spawn);
				event = new PlayerRespawnEvent(p);
			} else if (commands.containsKey(command) && !plugin.onCommand(sender, new Command(command), command, Arrays.copyOfRange(w, 2, w.length)))
				sender.sendMessage("/" + command);
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			while (!tasks.isEmpty()) tasks.remove(0).run();
		}
	}
}
