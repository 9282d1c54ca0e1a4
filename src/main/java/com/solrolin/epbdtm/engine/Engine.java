package com.solrolin.epbdtm.engine;

import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The database the table models read.
 */
public class Engine {

    /**
     * The program's shared connection (see LocalPersistence); callers must not close it.
     */
    public static Connection getSharedConnection() throws SQLException {
        // Nothing is opened or kept here; every call goes to LocalPersistence.
        return LocalPersistence.getSharedConnection();
    }
}
