package com.bririren.framework;

/**
 * A calculator whose figure does not come from the rows streamed through the block (a paginated
 * block does not stream them); it is cleared when a load starts.
 */
public interface PaginatedCalculator extends Calculator {

    /**
     * Called when a load starts, because the figure is not rebuilt from streamed rows.
     */
    void clearValue();
}
