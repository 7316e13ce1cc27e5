package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * 替身（stand-in）：代替 Minecraft 服务端的小型内存服务端。
 * 一个世界、在线玩家、控制台、插件、命令、事件与调度器；main 像服务端控制台一样逐行读取标准输入。
 */
public class StandInServer {
    public static final PluginManager pluginManager = new PluginManager();
    public static final BukkitScheduler scheduler = new BukkitScheduler();
    public static final ConsoleCommandSender console = new ConsoleCommandSender();
    public static final List<Player> players = new ArrayList<>();
    public static final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final World world = new World();
    public static File pluginsFolder = new File("plugins");

    /**
     * 启动服务端：装入 PlayerPoints、PlaceholderAPI、NBTAPI 的替身插件，再按 classpath 上的 plugin.yml 加载并启用插件
     * @param folder 服务端目录，插件目录为其中的 plugins
     * @return plugin.yml 所指的插件
     */
    public static JavaPlugin start(File folder) throws Exception {
        pluginsFolder = new File(folder, "plugins");
        enable(new PlayerPoints(), "PlayerPoints", List.of());
        enable(new JavaPlugin(), "PlaceholderAPI", List.of());
        enable(new JavaPlugin(), "NBTAPI", List.of());
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<String, Object> yml = new Yaml().load(in);
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
            Map<?, ?> cmds = (Map<?, ?>) yml.getOrDefault("commands", Map.of());
            return enable(plugin, (String) yml.get("name"), cmds.keySet());
        }
    }

    /**
     * 以指定名称装入并启用插件
     * @param commandNames 插件的命令
     */
    public static JavaPlugin enable(JavaPlugin plugin, String name, Collection<?> commandNames) {
        plugin.init(name, new File(pluginsFolder, name));
        for (Object command : commandNames) {
            // Aliases, permission and usage from plugin.yml are not read here, unlike Bukkit.
            commands.put(command.toString(), new PluginCommand());
        }
        plugins.put(name, plugin);
        plugin.onEnable();
        return plugin;
    }

    public static Player addPlayer(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.add(player);
        return player;
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            scheduler.tick();
        }
    }

    /**
     * 执行一行命令：插件命令，或服务端自带的 give（仅控制台与 OP）
     */
    public static boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        String label = parts[0].toLowerCase();
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = commands.get(label);
        // A declared command with no executor falls through to "Unknown command" here, whereas
        // Bukkit's PluginCommand uses its owning plugin's onCommand when no executor is set.
        if (command != null && command.getExecutor() != null) {
            return command.getExecutor().onCommand(sender, command, label, args);
        }
        if (!label.equals("give")) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!sender.isOp()) {
            sender.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
            return false;
        }
        Player target = null;
        for (Player player : players) {
            // Only plain names match, not selectors such as @p that vanilla give accepts.
            if (args.length >= 2 && player.getName().equalsIgnoreCase(args[0])) target = player;
        }
        Material material = args.length >= 2 ? Material.matchMaterial(args[1]) : null;
        if (target == null || material == null) {
            sender.sendMessage("§cUsage: /give <player> <item> [amount]");
            return false;
        }
        // A non-numeric amount throws NumberFormatException here, where the server's give replies
        // with an error.
        int amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
        target.getInventory().addItem(new ItemStack(material, amount));
        sender.sendMessage("Gave " + amount + " [" + material + "] to " + target.getName());
        return true;
    }

    /**
     * 启动服务端与玩家 Steve，然后逐行读取标准输入：以 / 开头的是玩家输入的命令，其余在控制台执行。
     * 每行执行后服务端走 20 刻，并打印玩家收到的消息；输入结束即停止。
     */
    public static void main(String[] args) throws Exception {
        start(new File("target/server"));
        Player player = addPlayer("Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int shown = 0;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            try {
                if (line.startsWith("/")) {
                    player.performCommand(line.substring(1));
                } else {
                    dispatch(console, line);
                }
                tick(20);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            for (; shown < player.messages.size(); shown++) {
                System.out.println("[" + player.getName() + "] " + player.messages.get(shown));
            }
        }
    }
}
