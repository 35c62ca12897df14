package de.renronia.buildevent.backend;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotStatus;
import de.renronia.buildevent.plugin.BuildEvent;
import de.renronia.buildevent.plugin.Contact;
import de.renronia.buildevent.plugin.ContactType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Manager to save different data in the database
 *
 */
public class SQLManager {

    private BuildEvent plugin;
    private Connection con;
    private Database db;

    /**
     * Opens the connection and creates any missing tables, so the manager is usable right after
     * construction. Throws an SQLException if the check after opening reports no open connection.
     */
    public SQLManager(BuildEvent plugin, Database db) throws ClassNotFoundException, SQLException {
        this.plugin = plugin;
        this.db = db;
        db.openConnection();
        if (!db.checkConnection()) {
            throw new SQLException("Database connection is not available.");
        }
        // The connection is taken once here. Every later statement runs on this same object, not
        // on a fresh db.getConnection().
        this.con = db.getConnection();
        prepareTables();
    }

    private void prepareTables() throws SQLException {
        // Creates the table contacts if it doesnt exist yet
        con.prepareStatement("CREATE TABLE IF NOT EXISTS contacts (player VARCHAR(36), skype VARCHAR (36), "
                + "email VARCHAR(36), forum VARCHAR (36), another VARCHAR(36))").executeUpdate();
        // Creates the table plots if it doesnt exist yet
        con.prepareStatement("CREATE TABLE IF NOT EXISTS plots (plotId VARCHAR(10), ready VARCHAR(5), status INT)")
                .executeUpdate();
    }

    /**
     * Gets all from the database saved plots
     *
     * @return List of all IPlots
     * @throws SQLException of the database fails
     */
    public List<IPlot> getPlots() throws SQLException {
        List<IPlot> plots = new ArrayList<>();
        PreparedStatement prep = con.prepareStatement("SELECT * FROM plots");
        ResultSet rs = prep.executeQuery();
        while (rs.next()) {
            // Creates plot with IPlot-Api
            IPlot plot = plugin.getPlotManager().createPlot(rs.getString("plotId"));
            // Boolean.valueOf is true only for "true" in any letter case. NULL or any other text
            // reads as false. savePlot writes String.valueOf(boolean), which fits the VARCHAR(5)
            // column.
            plot.setReady(Boolean.valueOf(rs.getString("ready")));
            // Sets status by its stored id
            plot.setStatus(PlotStatus.getStatusById(rs.getInt("status")));
            plots.add(plot);
        }
        prep.close();
        return plots;
    }

    /**
     * Gets all from the database saved contacts
     *
     * @return List of all Contacts
     * @throws SQLException if the database fails
     */
    public List<Contact> getContacts() throws SQLException {
        List<Contact> contacts = new ArrayList<>();
        PreparedStatement prep = con.prepareStatement("SELECT * FROM contacts");
        ResultSet rs = prep.executeQuery();
        while (rs.next()) {
            // A NULL or malformed player column makes UUID.fromString throw, which aborts loading
            // all contacts.
            Contact c = new Contact(UUID.fromString(rs.getString("player")));
            c.getContacts().put(ContactType.SKYPE, rs.getString("skype"));
            c.getContacts().put(ContactType.EMAIL, rs.getString("email"));
            c.getContacts().put(ContactType.FORUM, rs.getString("forum"));
            c.getContacts().put(ContactType.ANOTHER, rs.getString("another"));
            // NULL columns are put into the map as well, and clearEmptyEntries runs only after all
            // four puts.
            c.clearEmptyEntries();
            contacts.add(c);
        }
        prep.close();
        return contacts;
    }

    /**
     * Saved one plot in the database
     *
     * @param plot the plot to be saved
     */
    public void savePlot(IPlot plot) {
        try {
            // The table has no key on plotId, so the old row is deleted before inserting to keep
            // one row per plot.
            PreparedStatement prep = con.prepareStatement("DELETE FROM plots WHERE plotId=?");
            prep.setString(1, plot.getId());
            prep.executeUpdate();
            prep.close();
            prep = con.prepareStatement("INSERT INTO plots (plotId, ready, status) VALUES (?, ?, ?)");
            prep.setString(1, plot.getId());
            prep.setString(2, String.valueOf(plot.isReady()));
            prep.setInt(3, plot.getStatus().getId());
            prep.executeUpdate();
            prep.close();
        } catch (SQLException e) {
            // Failures are only printed. The caller is not told, and its plot object keeps
            // whatever changes it already made.
            e.printStackTrace();
        }
    }

    /**
     * Saved a contact in the database
     *
     * @param contact contact tha should be saved
     */
    public void saveContact(Contact contact) {
        try {
            // Uses the same delete-then-insert as savePlot, matched on the player's UUID string.
            PreparedStatement prep = con.prepareStatement("DELETE FROM contacts WHERE player=?");
            prep.setString(1, contact.getPlayer().toString());
            prep.executeUpdate();
            prep.close();
            prep = con.prepareStatement("INSERT INTO contacts (player, skype, email, forum, another) "
                    + "VALUES (?, ?, ?, ?, ?)");
            prep.setString(1, contact.getPlayer().toString());
            // A type missing from the map gives null here.
            prep.setString(2, contact.getContacts().get(ContactType.SKYPE));
            prep.setString(3, contact.getContacts().get(ContactType.EMAIL));
            prep.setString(4, contact.getContacts().get(ContactType.FORUM));
            prep.setString(5, contact.getContacts().get(ContactType.ANOTHER));
            prep.executeUpdate();
            prep.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Database getDatabase() {
        return db;
    }

}
