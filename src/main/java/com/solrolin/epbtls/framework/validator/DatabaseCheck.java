/*
 * Holds the two helpers the validators share. exists runs a parameterised query on
 * LocalPersistence's shared connection and reports whether it returns a row. createValidation
 * packs a level and a message into a Validation.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Shared helpers of the validators in this package.
 */
final class DatabaseCheck {

    /**
     * True when the parameterised query returns at least one row.
     */
    static boolean exists(String sql, Object... parameters) throws Exception {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Connection connection = LocalPersistence.getSharedConnection();
            // Parameters are bound by position starting at 1, so their order must match the
            // placeholders in sql.
            preparedStatement = connection.prepareStatement(sql);
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            // Only the first row is fetched; how many rows match does not matter.
            return resultSet.next();
        } finally {
            // The result set and statement are closed here, but the shared connection is left
            // open.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
    }

    static Validation createValidation(int resultLevel, String resultDescription) {
        Validation validation = new Validation();
        validation.setResultLevel(resultLevel);
        validation.setResultDescription(resultDescription);
        return validation;
    }

    private DatabaseCheck() {
    }
}
