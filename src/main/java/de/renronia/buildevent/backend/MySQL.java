/*
 * Connects to a MySQL or MariaDB server using the host, port, database, user and password that
 * Credentials read from the config.
 */
package de.renronia.buildevent.backend;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A MySQL or MariaDB server, reached with the credentials from the config.
 */
public class MySQL extends JDBCDatabase {

    private Credentials credentials;

    public MySQL(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    protected Connection connect() throws SQLException, ClassNotFoundException {
        // Loading the driver class lets it register with DriverManager. If the driver jar is
        // missing, this throws ClassNotFoundException before any network use.
        Class.forName("com.mysql.cj.jdbc.Driver");
        return DriverManager.getConnection("jdbc:mysql://" + credentials.host + ":" + credentials.port + "/"
                + credentials.database, credentials.user, credentials.password);
    }
}
