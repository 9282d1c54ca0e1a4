package com.bririren.framework;

/**
 * Told when a transform support pool has loaded its rows, so shown values can be refreshed.
 */
interface TransformSupportPoolListener {

    /**
     * Also called when the source rows have no bound values and nothing is looked up.
     */
    void poolPrepared();
}
