package com.bririren.framework;

import java.awt.BorderLayout;

/**
 * Holds the input block of an input view, with an optional custom view of the application under
 * it.
 */
class InputViewInputBlockContainingView extends View {

    private final BlockFullView inputBlockFullView;
    private View customView;

    InputViewInputBlockContainingView(final BlockFullView inputBlockFullView) {
        this.inputBlockFullView = inputBlockFullView;
        setLayout(new BorderLayout());
        add(inputBlockFullView, BorderLayout.CENTER);
    }

    /**
     * Cleans up only the custom view; the input block view is not cleaned up here.
     */
    @Override
    public void cleanup() {
        if (customView != null) {
            customView.cleanup();
            customView = null;
        }
    }

    public BlockFullView getInputBlockFullView() {
        return inputBlockFullView;
    }

    /**
     * Puts the custom view under the input block, replacing any custom view installed before.
     */
    public void installCustomView(final View customView) {
        // The old view is removed so only one custom view sits in SOUTH; it is not cleaned up
        // here.
        if (this.customView != null) {
            remove(this.customView);
        }
        this.customView = customView;
        // Passing null just removes the current custom view.
        if (customView != null) {
            add(customView, BorderLayout.SOUTH);
        }
        // Needed so the layout and screen follow the change while the view is showing.
        revalidate();
        repaint();
    }
}
