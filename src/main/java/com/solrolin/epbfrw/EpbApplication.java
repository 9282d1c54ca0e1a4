package com.solrolin.epbfrw;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.Container;
import java.util.Map;

/**
 * An application as the shell calls it: it takes the caller's parameters and home, shows a view
 * and hands back outputs.
 */
public interface EpbApplication extends Translatable {

    void setParameters(Map<String, Object> parameters);

    /**
     * The shell's home replaces the application's own before its view is shown.
     */
    void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable);

    Container getApplicationView();

    Map<String, Object> getOutputs();
}
