/*
 * Main plugin class: on enable it registers listeners and commands, picks a plot-plugin adapter,
 * then loads config, database and message file in that order. Message loading needs the prefix and
 * language read from config, and the database step needs the plot manager so stored ready and
 * status values can be merged into the live plots. With no plot plugin it disables itself before
 * those loads run, leaving sql null. Contacts are held in memory and looked up by player UUID.
 */
package de.renronia.buildevent.plugin;

import de.renronia.buildevent.backend.Credentials;
import de.renronia.buildevent.backend.Database;
import de.renronia.buildevent.backend.MySQL;
import de.renronia.buildevent.backend.SQLManager;
import de.renronia.buildevent.backend.SQLite;
import de.renronia.buildevent.command.CommandBuildEvent;
import de.renronia.buildevent.commandframework.CommandFramework;
import de.renronia.buildevent.listener.BlockBreakListener;
import de.renronia.buildevent.listener.BlockPlaceListener;
import de.renronia.buildevent.listener.PlayerInteractListener;
import de.renronia.buildevent.listener.PlayerJoinListener;
import de.renronia.buildevent.listener.PlotCreateListener;
import de.renronia.buildevent.listener.PlotRemoveListener;
import de.renronia.buildevent.message.Messenger;
import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildEvent extends JavaPlugin{
	
	PluginManager pm=getServer().getPluginManager();
	Messenger msg;
	CommandFramework commands;
	
	PlotManager plotManager;
	SQLManager sql;
	private List<Contact> contacts;
	
	private String prefix;
	private boolean changePlotBorder;
	private String languageCode;
	
	char[] illegalChars; 
	
	public void onEnable(){
		
		illegalChars=new char[]{';','='};
		
		commands=new CommandFramework(this);
		// Starts empty so getContact works even if the database never loads; loadDatabase replaces
		// it with the stored list.
		contacts=new ArrayList<>();
		loadListeners();
		this.commands.registerCommands(new CommandBuildEvent(this));
		// Fails only when neither PlotSquared nor PlotMe is installed, and the return skips
		// config, database and messages.
		if(!injectIntoPlotPlugin()){
			getLogger().log(Level.SEVERE,"No Plot Plugin installed! Shutting down ...");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		// Order matters: loadMessageManager uses the prefix and languageCode set here, and
		// loadDatabase reads the Database key from this config.
		loadConfiguration();
		loadDatabase();
		loadMessageManager();
	}
	
	public void onDisable(){
		// sql stays null when enabling was aborted before the database was loaded
		if (sql == null) {
			return;
		}
		try {
			// Closes only an open connection; an SQLException from the check or the close is
			// printed and shutdown goes on.
			if (sql.getDatabase().checkConnection()) {
				sql.getDatabase().closeConnection();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void loadListeners(){
		pm.registerEvents(new BlockBreakListener(this), this);
		pm.registerEvents(new BlockPlaceListener(this), this);
		pm.registerEvents(new PlayerInteractListener(this), this);
		pm.registerEvents(new PlayerJoinListener(this), this);
		pm.registerEvents(new PlotCreateListener(this), this);
		pm.registerEvents(new PlotRemoveListener(this), this);
	}
	
	private void loadConfiguration(){
		// saveDefaultConfig writes the bundled config.yml only when none exists yet, and
		// reloadConfig then reads the file from disk.
		saveDefaultConfig();
		reloadConfig();
		// & color codes are turned into real color codes once here, e.g. &a becomes green.
		this.prefix=ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		this.changePlotBorder=getConfig().getBoolean("PlotBorderChange");
		this.languageCode=getConfig().getString("Language");
	}
	
	private void loadDatabase() {
		Database db = null;
		// Matched ignoring case: MySQL reads credentials from the MySQL section, SQLite uses
		// storage.db in the data folder, and any other value logs an error and disables the plugin
		// with db left null.
		if (getConfig().getString("Database").equalsIgnoreCase("MySQL")) {
			Credentials cred=new Credentials(getConfig().getConfigurationSection("MySQL").getValues(false));
			db = new MySQL(cred);
		} else if(getConfig().getString("Database").equalsIgnoreCase("SQLite")){
			db = new SQLite(new File(getDataFolder(), "storage.db"));
		}else{
			getLogger().log(Level.SEVERE, getConfig().getString("Database") + " Database is not available. Possible values: MySQL, SQLite");
			pm.disablePlugin(this);
		}
		if(db!=null){
			try {
				sql = new SQLManager(this, db);
				this.contacts=sql.getContacts();
				
				// Stored rows are matched to live plots by exact id; a match copies ready and
				// status, and plots with no stored row keep BUILDING and not ready.
				List<IPlot> updates=sql.getPlots();
				for(IPlot plot:plotManager.getPlots()){
					for(IPlot update:updates){
						if(plot.getId().equals(update.getId())){
							plot.setReady(update.isReady());
							plot.setStatus(update.getStatus());
							// Breaking right after remove stops the inner for-each before it
							// advances over the changed list, and later plots scan fewer rows.
							updates.remove(update);
							break;
						}
					}
				}
				
			} catch (ClassNotFoundException | SQLException e) {
				e.printStackTrace();
				pm.disablePlugin(this);
			}
		}
	}

	private void loadMessageManager(){
		// The file name is the trimmed, lower-cased Language value plus .yml, e.g. " EN " gives
		// en.yml in the data folder.
		msg=new Messenger(prefix, new File(getDataFolder(),languageCode.trim().toLowerCase()+".yml"));
		if(!this.msg.getFile().exists()){			
			ClassLoader cl=this.getClass().getClassLoader();
			System.out.println(this.msg.getFile().getName());
			// The bundled copy is looked up by the same name at the root of the plugin's class
			// path.
			URL rsrc=cl.getResource(this.msg.getFile().getName().trim());
			// A language with no bundled file has nothing to copy, and loading it below fails.
			if(rsrc!=null){
				try (InputStream in=rsrc.openStream()) {
					// A copy failure is printed, and the load below then fails for the missing
					// file and disables the plugin.
					Files.copy(in, this.msg.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(!msg.loadConfig()){
			getLogger().log(Level.SEVERE, msg.getFile().getName() + " could not be loaded! Shutting down ...");
			pm.disablePlugin(this);
		}
	}
	
	private boolean injectIntoPlotPlugin(){
		// PlotSquared is checked first, so with both plugins present PlotMe is not used.
		if (getServer().getPluginManager().getPlugin("PlotSquared") != null) {
			plotManager=new PlotSquaredInjector(getServer().getPluginManager().getPlugin(
	                "PlotSquared"));
			this.getLogger().log(Level.INFO, "Using PlotSquared as Plot Plugin");
            pm.registerEvents((PlotSquaredInjector)plotManager, this);
		}else if (getServer().getPluginManager().getPlugin("PlotMe") != null) {
			plotManager=new PlotMeInjector(
	                getServer().getPluginManager().getPlugin("PlotMe"));
			this.getLogger().log(Level.INFO, "Using PlotMe as Plot Plugin");
            // The adapter is also a listener, so plot-plugin events reach it and are turned into
            // this plugin's plot events.
            pm.registerEvents((PlotMeInjector)plotManager, this);
        }
		if(plotManager!=null){
			return true;
		}else{
			return false;
		}
	}
	
	public Messenger getMessageManager(){
		return msg;
	}
	
	/**
	 * Null when the database type was unknown or the SQLManager constructor failed.
	 */
	public SQLManager getSQLManager(){
		return this.sql;
	}
	
	/**
	 * Null until injectIntoPlotPlugin finds a plot plugin.
	 */
	public PlotManager getPlotManager(){
		return this.plotManager;
	}
	
	public List<Contact> getContacts(){
		return this.contacts;
	}
	
	public String getPrefix() {
		return this.prefix;
	}
	
	/**
	 * Linear search by UUID; an unknown player gets a new empty Contact added to the list, so this
	 * never returns null and repeated calls return the same object.
	 */
	public Contact getContact(UUID player){
		for(Contact con:contacts){
			if(con.getPlayer().equals(player)){
				return con;
			}
		}
		Contact c=new Contact(player);
		contacts.add(c);
		return c;
	}

	public boolean isChangePlotBorder() {
		return this.changePlotBorder;
	}
}
