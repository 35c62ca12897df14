/*
 * Opens an SQLite database kept in one file, given when the object is built.
 */
package de.renronia.buildevent.backend;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * An SQLite database in one file.
 */
public class SQLite extends JDBCDatabase {

    private File file;

    public SQLite(File file) {
        this.file = file;
    }

    @Override
    protected Connection connect() throws SQLException, ClassNotFoundException {
        Class.forName("org.sqlite.JDBC");
        // The absolute path keeps the URL independent of the server's working directory, and the
        // driver creates the file on first connect if it does not exist.
        return DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
    }
}
