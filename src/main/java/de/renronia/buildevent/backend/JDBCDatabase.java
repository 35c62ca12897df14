/*
 * Keeps one JDBC connection for the subclasses, which only supply connect. openConnection reuses
 * the held connection while it is open and otherwise replaces it with a new one. querySQL and
 * updateSQL both run on whatever openConnection returns, so the first query after a close
 * reconnects on its own. forceConnection is the way to get a new connection even when the old one
 * is still open.
 */
package de.renronia.buildevent.backend;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * What MySQL and SQLite share: one JDBC connection, opened by connect when none is open.
 */
public abstract class JDBCDatabase implements Database {

    protected Connection connection;

    /**
     * Loads the driver and connects.
     */
    protected abstract Connection connect() throws SQLException, ClassNotFoundException;

    @Override
    public Connection forceConnection() throws SQLException, ClassNotFoundException {
        // Closing first makes checkConnection false, so openConnection is made to call connect
        // again rather than return the old connection.
        closeConnection();
        return openConnection();
    }

    @Override
    public Connection openConnection() throws SQLException, ClassNotFoundException {
        // Both a null field (never connected) and a closed connection count as not connected.
        if (!checkConnection()) {
            connection = connect();
        }
        return connection;
    }

    @Override
    public boolean checkConnection() throws SQLException {
        return connection != null && !connection.isClosed();
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public boolean closeConnection() throws SQLException {
        // A connection that is already closed is closed again and still reports true. The field is
        // not cleared, so checkConnection afterwards sees a closed connection, not null.
        if (connection == null) {
            return false;
        }
        connection.close();
        return true;
    }

    @Override
    public ResultSet querySQL(String query) throws SQLException, ClassNotFoundException {
        return openConnection().createStatement().executeQuery(query);
    }

    @Override
    public int updateSQL(String query) throws SQLException, ClassNotFoundException {
        return openConnection().createStatement().executeUpdate(query);
    }
}
