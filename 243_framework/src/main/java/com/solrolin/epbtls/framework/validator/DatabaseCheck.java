package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.persistence.Table;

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
            preparedStatement = connection.prepareStatement(sql);
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            return resultSet.next();
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
    }

    /**
     * Table of a bean class: its @Table name, else the simple name in UPPER_SNAKE.
     */
    static String toTableName(Class templateClass) {
        Table table = (Table) templateClass.getAnnotation(Table.class);
        if (table != null && table.name() != null && !table.name().isEmpty()) {
            return table.name();
        }
        return toUpperSnake(templateClass.getSimpleName());
    }

    static String toUpperSnake(String name) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                stringBuilder.append('_');
            }
            stringBuilder.append(Character.toUpperCase(c));
        }
        return stringBuilder.toString();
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
