package de.renronia.buildevent.command;

import de.renronia.buildevent.commandframework.Command;
import de.renronia.buildevent.commandframework.CommandArgs;
import de.renronia.buildevent.message.Messenger;
import de.renronia.buildevent.message.Pair;
import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotStatus;
import de.renronia.buildevent.plugin.BuildEvent;
import de.renronia.buildevent.plugin.Contact;
import de.renronia.buildevent.plugin.ContactType;
import de.renronia.buildevent.plugin.Utils;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Handlers for the event commands. Most act on the plot at the sender's current location and save
 * each change through the SQLManager right after changing the plot in memory.
 */
public class CommandBuildEvent {

    private BuildEvent plugin;

    public CommandBuildEvent(BuildEvent plugin) {
        this.plugin = plugin;
    }

    /**
     * Command to mark a plot as finished
     *
     * @param args arguments of the command
     */
    @Command(name = "ready", inGameOnly = true, permission = "buildevent.command.ready")
    public void onCommandFinish(CommandArgs args) {
        // getPlot gives null when the player stands outside any plot, which ends in Plot-Unknown.
        IPlot plot = plugin.getPlotManager().getPlot(args.getPlayer().getLocation());
        if (plot != null) {
            OfflinePlayer owner = plugin.getServer().getOfflinePlayer(plot.getOwner());
            // Check if plot is already ready
            if (!plot.isReady()) {
                // Check if Owner runs the command or player who has the permission for it
                if (owner.getUniqueId().equals(args.getPlayer().getUniqueId())) {
                    Messenger.sendMessage(args.getSender(), "Plot-Ready");
                    plot.setReady(true);
                    // The broadcast runs before the save, and savePlot only prints its errors, so
                    // players are notified even if the row is not written.
                    broadcastReadyPlot(owner);
                    plugin.getSQLManager().savePlot(plot);
                } else if (args.getPlayer().hasPermission("buildevent.command.ready.other")) {
                    Messenger.sendMessage(args.getSender(), "Plot-Ready-Other", new Pair("%a", owner.getName()));
                    plot.setReady(true);
                    broadcastReadyPlot(owner);
                    plugin.getSQLManager().savePlot(plot);
                } else {
                    Messenger.sendMessage(args.getSender(), "Plot-Ownership");
                }
            } else {
                Messenger.sendMessage(args.getSender(), "Plot-Ready-Already");
            }
        } else {
            Messenger.sendMessage(args.getSender(), "Plot-Unknown");
        }
    }

    /**
     * Backbone function for the ready command will notify all player which have the permission that the player finished
     * his plot
     *
     * @param owner owner of the plot
     */
    private void broadcastReadyPlot(OfflinePlayer owner) {
        // Every online holder of the notify permission gets the message, including the sender.
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            if (player.hasPermission("buildevent.notify.readyplot")) {
                Messenger.sendMessage(player, "Plot-Notify-Ready", new Pair("%a", owner.getName()));
            }
        }
    }

    /**
     * Command to unmark your plot as finished
     *
     * @param args arguments of the command
     */
    @Command(name = "unready", inGameOnly = true, permission = "buildevent.command.unready")
    public void onCommandUnfinish(CommandArgs args) {
        IPlot plot = plugin.getPlotManager().getPlot(args.getPlayer().getLocation());
        if (plot != null) {
            // Only BUILDING plots can be unmarked. Accept and decline both require the ready flag,
            // so reviewed plots keep it.
            OfflinePlayer owner = plugin.getServer().getOfflinePlayer(plot.getOwner());
            // Only plots still in building status can be unmarked
            if (plot.getStatus() == PlotStatus.BUILDING) {
                if (plot.isReady()) {
                    // Check if Owner runs the command or player who has the permission for it
                    if (owner.getUniqueId().equals(args.getPlayer().getUniqueId())) {
                        Messenger.sendMessage(args.getSender(), "Plot-Unready");
                        plot.setReady(false);
                        plugin.getSQLManager().savePlot(plot);
                    } else if (args.getPlayer().hasPermission("buildevent.command.unready.other")) {
                        Messenger.sendMessage(args.getSender(), "Plot-Unready-Other", new Pair("%a", owner.getName()));
                        plot.setReady(false);
                        plugin.getSQLManager().savePlot(plot);
                    } else {
                        Messenger.sendMessage(args.getSender(), "Plot-Ownership");
                    }
                } else {
                    Messenger.sendMessage(args.getSender(), "Plot-Unready-Already");
                }
            } else {
                Messenger.sendMessage(args.getSender(), "Plot-Locked");
            }
        } else {
            Messenger.sendMessage(args.getSender(), "Plot-Unknown");
        }
    }

    /**
     * Teleports to a random finished plot
     *
     * @param args arguments of the command
     */
    @Command(name = "tpr", inGameOnly = true, permission = "buildevent.command.teleport")
    public void onCommandTeleportToReadyPlot(CommandArgs args) {
        // Checks if there are any ready plots
        if (plugin.getPlotManager().getReadyPlots().size() > 0) {
            // Determines a random plot from finished plots
            Random r = new Random();
            // nextInt(0) would throw an IllegalArgumentException, and the size check above keeps
            // the bound at least 1. getReadyPlots is called three times, so the list must not
            // change between these calls.
            int i = r.nextInt(plugin.getPlotManager().getReadyPlots().size());
            IPlot plot = plugin.getPlotManager().getReadyPlots().get(i);
            // Gets the home location of the plot
            Location home = plugin.getPlotManager().getPlotHome(plot);
            // Teleports the player to the location
            args.getPlayer().teleport(home);
            // Shows the player some information
            Messenger.sendMessage(args.getSender(), "Plot-Teleport",
                    new Pair("%a", plugin.getServer().getOfflinePlayer(plot.getOwner()).getName())
            );
        } else {
            Messenger.sendMessage(args.getSender(), "Plot-NotReady");
        }
    }

    /**
     * Marks a finished build as accepted by an admin
     *
     * @param args arguments of the command
     */
    @Command(name = "accept", inGameOnly = true, permission = "buildevent.command.accept")
    public void onCommandAccept(CommandArgs args) {
        IPlot plot = plugin.getPlotManager().getPlot(args.getPlayer().getLocation());
        if (plot != null) {
            OfflinePlayer owner = plugin.getServer().getOfflinePlayer(plot.getOwner());
            // Checks if the player has marked his plot as finished
            if (plot.isReady()) {
                // Accept and decline check only the ready flag, not the current status. A reviewed
                // plot can be reviewed again, overwriting its status and border, and its ready
                // flag stays true.
                plot.setStatus(PlotStatus.ACCEPTED);
                Messenger.sendMessage(args.getSender(), "Accepted-Player", new Pair("%a", owner.getName()));
                // Check if the plot should change the plot border to an specific color
                if (plugin.isChangePlotBorder()) {
                    // Green wool marks accepted plots and red wool marks declined ones. Nothing is
                    // recolored when border changes are off.
                    plugin.getPlotManager().changePlotBorderMaterial(plot, Material.WOOL, DyeColor.GREEN.getWoolData());
                }
                plugin.getSQLManager().savePlot(plot);
            } else {
                Messenger.sendMessage(args.getSender(), "Plot-RequireMark");
            }
        } else {
            Messenger.sendMessage(args.getSender(), "Plot-Unknown");
        }
    }

    /**
     * Marks a finished build as declined by an admin
     *
     * @param args arguments of the command
     */
    @Command(name = "decline", inGameOnly = true, permission = "buildevent.command.decline")
    public void onCommandDecline(CommandArgs args) {
        IPlot plot = plugin.getPlotManager().getPlot(args.getPlayer().getLocation());
        if (plot != null) {
            OfflinePlayer owner = plugin.getServer().getOfflinePlayer(plot.getOwner());
            // Checks if the player has marked his plot as finished
            if (plot.isReady()) {
                plot.setStatus(PlotStatus.DECLINED);
                Messenger.sendMessage(args.getSender(), "Declined-Player", new Pair("%a", owner.getName()));
                // Check if the plot should change the plot border to an specific color
                if (plugin.isChangePlotBorder()) {
                    plugin.getPlotManager().changePlotBorderMaterial(plot, Material.WOOL, DyeColor.RED.getWoolData());
                }
                plugin.getSQLManager().savePlot(plot);
            } else {
                Messenger.sendMessage(args.getSender(), "Plot-RequireMark");
            }
        } else {
            Messenger.sendMessage(args.getSender(), "Plot-Unknown");
        }
    }

    /**
     * This command is allowing to see one players a participants list of social medias
     *
     * @param args arguments of the command
     */
    @Command(name = "contact.see", permission = "buildevent.command.contactsee")
    public void onCommandContactSee(CommandArgs args) {
        if (args.length() > 0) {
            // Looks the player up by name. The null check below covers players without a stored
            // contact.
            OfflinePlayer player = plugin.getServer().getOfflinePlayer(args.getArgs(0));
            Contact contact = plugin.getContact(player.getUniqueId());
            // A contact with an empty map is reported the same as no contact at all.
            if (contact != null && !contact.getContacts().isEmpty()) {
                Messenger.sendMessage(args.getSender(), "Contact-List", new Pair("%a", player.getName()));
                for (ContactType ct : contact.getContacts().keySet()) {
                    // Entries are listed in the map's key order, one line per type.
                    args.getSender().sendMessage(ChatColor.GRAY + ct.getName() + ": " + contact.getContacts().get(ct));
                }
            } else {
                Messenger.sendMessage(args.getSender(), "Contact-Empty", new Pair("%a", player.getName()));
            }
        } else {
            Messenger.sendMessageRaw(args.getSender(), "/contact see <Player>");
        }
    }

    /**
     * Command for a participant to set one social media value
     *
     * @param args arguments of the commands
     */
    @Command(name = "contact", inGameOnly = true, permission = "buildevent.command.contact")
    public void onCommandContact(CommandArgs args) {
        if (args.length() > 0) {
            // An unrecognized type name yields null here and is answered with Contact-Invalid.
            ContactType ct = ContactType.getByName(args.getArgs(0));
            if (ct != null) {
                Contact con = plugin.getContact(args.getPlayer().getUniqueId());
                // The value is built from the arguments after the type name, from index 1 to the
                // end. It replaces any earlier value of that type.
                con.getContacts().put(ct, Utils.createString(args.getArgs(), "", 1, args.length()));
                Messenger.sendMessage(args.getSender(), "Contact-Set", new Pair("%a", ct.getName()),
                        new Pair("%b", con.getContacts().get(ct)));
                // Saves the contact to the database to be used later on
                plugin.getSQLManager().saveContact(con);
            } else {
                Messenger.sendMessage(args.getSender(), "Contact-Invalid", new Pair("%a", args.getArgs(0)));
            }
        } else {
            Messenger.sendMessageRaw(args.getSender(), "/contact <Skype, Email, Forum, Another>");
        }
    }

}
