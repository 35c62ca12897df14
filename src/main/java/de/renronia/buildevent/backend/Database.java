package de.renronia.buildevent.backend;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interface to Connect to Databases
 *
 */
public interface Database {

    /**
     * Opens a connection with the database no matter if already opened However it also will close a already opened
     * connection
     *
     * @return opened connection
     * @throws java.sql.SQLException if the connection can not be opened
     * @throws java.lang.ClassNotFoundException if the driver cannot be found
     */
    Connection forceConnection() throws SQLException, ClassNotFoundException;

    /**
     * Opens a connection with the database
     *
     * @return opened connection
     * @throws java.sql.SQLException if the connection cant be opened
     * @throws java.lang.ClassNotFoundException if the driver cant be found
     */
    Connection openConnection() throws SQLException, ClassNotFoundException;

    /**
     * Checks if a there is an open connection with the database
     *
     * @return true if there is an open connection
     * @throws java.sql.SQLException if the connection cant be checked
     */
    boolean checkConnection() throws SQLException;

    /**
     * Gets the connection with the database
     *
     * @return Connection with the database, null if none
     */
    Connection getConnection();

    /**
     * Closes the connection with the database
     *
     * @return true if successful
     * @throws java.sql.SQLException if the connection cant be closed
     */
    boolean closeConnection() throws SQLException;

    /**
     * Executes a SQL Query to the database
     *
     * @param query Query to be run
     * @return the results of the query
     * @throws java.sql.SQLException if the query cannot be executed
     * @throws java.lang.ClassNotFoundException if the driver cannot be found
     */
    ResultSet querySQL(String query) throws SQLException, ClassNotFoundException;

    /**
     * Executes a SQL Update to the database
     *
     * @param query Query to be run
     * @return the results of the query
     * @throws java.sql.SQLException if the query cannot be executed
     * @throws java.lang.ClassNotFoundException if the driver cannot be found
     */
    int updateSQL(String query) throws SQLException, ClassNotFoundException;

}
