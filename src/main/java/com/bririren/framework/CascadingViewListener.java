package com.bririren.framework;

/**
 * Told when a cascaded view of a cascading view is brought to front.
 */
interface CascadingViewListener {

    /**
     * The index follows the order of getCascadedViews, which is also the tab order.
     */
    void cascadedViewActivated(View mainView, View cascadedView, int indexOfCascadedView);
}
