/*
 * Gives the player who runs the beer or bier command nausea, plus extra attack strength if
 * Strength is set, for the configured time, then sends the message for that language in red. Each
 * language only responds when its own config flag is on. Senders that are not players get a
 * refusal.
 */
package me.jalrorex.Beer;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Beer extends JavaPlugin { 
	
	public static Beer plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	  public void onEnable()
	  {
		PluginDescriptionFile pdfFile = this.getDescription();
	    this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion() + " has been started");
	    // Copies default values into the loaded config before saving, so missing keys such as Time
	    // are written to disk.
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	  }

	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
		  if(sender instanceof Player) {
			  Player player = (Player)sender;
			  
			  if(getConfig().getBoolean("English") && cmd.getName().equalsIgnoreCase("beer")) {
				  // Duration is in ticks (Time 200 gives 10 seconds), and amplifier 1 means effect
				  // level II.
				  player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, getConfig().getInt("Time"), 1));
				  if(getConfig().getBoolean("Strength")) {
					  player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, getConfig().getInt("Time"), 1));
				  }
				  player.sendMessage(ChatColor.RED + getConfig().getString("English Message"));
				  
			  }
			  
			  // This is a separate check rather than an else branch, so each command name is
			  // matched on its own.
			  if(getConfig().getBoolean("German") && cmd.getName().equalsIgnoreCase("bier")) {
				  
				  player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, getConfig().getInt("Time"), 1));
				  if(getConfig().getBoolean("Strength")) {
					  player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, getConfig().getInt("Time"), 1));
				  }
				  player.sendMessage(ChatColor.RED + getConfig().getString("German Message"));
				  
			  }
			  
			  
		  } else {
			  sender.sendMessage("You must be a player!");
		  }
		  

	    return false;
	  }
	  }
