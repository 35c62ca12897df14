/*
 * Reads the MySQL connection settings from a config map into the fields that MySQL.connect puts
 * into its JDBC URL and login.
 */
package de.renronia.buildevent.backend;

import java.util.Map;

/**
 * The MySQL section of the config: Host, Port, Database, User and Password.
 */
public class Credentials {

    final String host;
    final int port;
    final String database;
    final String user;
    final String password;

    public Credentials(Map<String, Object> values) {
        this.host = String.valueOf(values.get("Host"));
        // String.valueOf turns a missing entry into the text "null". For Port, that text makes
        // parseInt throw NumberFormatException, so a config without Port fails here rather than at
        // connect.
        this.port = Integer.parseInt(String.valueOf(values.get("Port")));
        this.database = String.valueOf(values.get("Database"));
        this.user = String.valueOf(values.get("User"));
        this.password = String.valueOf(values.get("Password"));
    }
}
