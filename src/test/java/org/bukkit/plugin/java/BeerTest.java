/*
 * Loads the compiled Beer plugin and its plugin.yml through Bukkit's PluginClassLoader against a
 * mocked Server, enables it into a temporary data folder, then drives onCommand with mocked
 * senders and checks the effects and messages they receive.
 */
package org.bukkit.plugin.java;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Loads Beer as the server does, by Bukkit's PluginClassLoader
public class BeerTest {
	static Server server = mock(Server.class);
	static {
		when(server.getLogger()).thenReturn(Logger.getLogger("Minecraft"));
		Bukkit.setServer(server);
	}
	@Rule public TemporaryFolder data = new TemporaryFolder();
	JavaPlugin beer;
	Player player = mock(Player.class);
	Command cmd = mock(Command.class);
	PotionEffect nausea = new PotionEffect(PotionEffectType.CONFUSION, 600, 1);

	@Before public void enable() throws Exception {
		File classes = new File("target/classes");
		// Resources must already be copied to target/classes by the build, or this throws
		// FileNotFoundException.
		InputStream yml = new FileInputStream(new File(classes, "plugin.yml"));
		beer = new PluginClassLoader(new JavaPluginLoader(server), getClass().getClassLoader(),
				new PluginDescriptionFile(yml), data.getRoot(), classes).plugin;
		beer.onEnable();
	}

	/**
	 * Runs a command with its name as the label and no arguments.
	 */
	void type(CommandSender sender, String name) {
		when(cmd.getName()).thenReturn(name);
		beer.onCommand(sender, cmd, name, new String[0]);
	}

	@Test public void enableSavesConfig() {
		assertTrue(new File(data.getRoot(), "config.yml").length() > 0);
	}

	@Test public void beer() {
		type(player, "beer");
		verify(player).addPotionEffect(nausea);
		verify(player).addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1));
		verify(player).sendMessage(ChatColor.RED + "Cheers!");
	}

	@Test public void bierFollowsSwitches() {
		beer.getConfig().set("Strength", false);
		type(player, "bier");
		verify(player).addPotionEffect(nausea);
		verify(player).sendMessage(ChatColor.RED + "Prost!");
		beer.getConfig().set("German", false);
		type(player, "bier");
		// Calls before this were verified, so the second /bier, with German off, must leave the
		// player untouched.
		verifyNoMoreInteractions(player);
	}

	@Test public void consoleIsRefused() {
		CommandSender console = mock(CommandSender.class);
		type(console, "beer");
		verify(console).sendMessage("You must be a player!");
	}
}
