package com.bririren.framework;

/**
 * Base of every application: it names its home, its view and its blocks, and closes on request.
 */
public abstract class AbstractApplication {

    public abstract ApplicationHome getApplicationHome();

    public abstract View getApplicationView();

    public abstract Block[] getBlocks();

    /**
     * Releases the application. Returns 0 when closed, any other number when it could not close.
     */
    public abstract int close(int closeCondition);

    /**
     * Answers a request coming from another part (for example a goto from a view). The default
     * answers nothing.
     */
    public ValueContext action(ValueContext valueContext) {
        // A subclass that takes requests overrides this; callers must treat null as no answer.
        return null;
    }
}
