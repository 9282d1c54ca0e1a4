package com.bririren.start;

import com.bririren.framework.ValueContext;

/**
 * The choice of to-dos to list, as the to-do query (EpTodoDBT) reads it: whose (0 the user's own
 * and those of users the user acts for, 1 the user's teams) and of which period (0 from today, 1
 * the last week, 2 the last month, 3 any date).
 */
public class TodoPanel implements ValueContext {

    /**
     * The name of the class including its package, so it changes if the class is renamed or moved.
     */
    public static final String CONTEXT_NAME_TODO_PANEL = TodoPanel.class.getName();
    public static final String VALUE_ID_TODO_TYPE = "todoType";
    public static final String VALUE_ID_TODO_PERIOD = "todoPeriod";

    /**
     * Both start at 0, matching the first item each combo box selects at start.
     */
    private Integer todoType = 0;
    private Integer todoPeriod = 0;

    @Override
    public String getConextName() {
        return CONTEXT_NAME_TODO_PANEL;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_TODO_TYPE.equals(valueId)) {
            return todoType;
        } else if (VALUE_ID_TODO_PERIOD.equals(valueId)) {
            return todoPeriod;
        }
        // Any other value id has no value here.
        return null;
    }

    /**
     * Neither setter checks its range or rejects null.
     */
    public void setTodoType(Integer todoType) {
        this.todoType = todoType;
    }

    public void setTodoPeriod(Integer todoPeriod) {
        this.todoPeriod = todoPeriod;
    }
}
