/*
 * Puts two views side by side in a horizontal split pane. Hiding the right view shrinks the
 * divider to zero, and showing it again restores the divider and either the remembered location or
 * a layout by preferred sizes. The remembered location is shared between
 * setPreferredDividerLocation and showRightView.
 */
package com.bririren.framework;

import java.awt.BorderLayout;

import javax.swing.JSplitPane;

/**
 * Two views side by side; the right one can be hidden and shown again.
 */
class HorizontalSplitView extends View {

    private static final int DIVIDER_SIZE = 6;

    private final View leftView;
    private final View rightView;
    private final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    /**
     * -1 means no location has been set, and showRightView then lays the panes out by their
     * preferred sizes.
     */
    private int preferredDividerLocation = -1;

    /**
     * @param leftView view on the left
     * @param rightView view on the right
     * @param rightViewHidden whether the right view starts hidden
     */
    HorizontalSplitView(final View leftView, final View rightView, final boolean rightViewHidden) {
        this.leftView = leftView;
        this.rightView = rightView;
        splitPane.setBorder(null);
        splitPane.setOneTouchExpandable(true);
        // A weight of 1 gives all extra width to the left view, so the right view keeps its width
        // when the window is resized.
        splitPane.setResizeWeight(1);
        splitPane.setLeftComponent(leftView);
        splitPane.setRightComponent(rightView);
        setLayout(new BorderLayout());
        add(splitPane, BorderLayout.CENTER);
        if (rightViewHidden) {
            hideRightView();
        } else {
            showRightView();
        }
    }

    /**
     * Nothing to release, since this view registers no listeners.
     */
    @Override
    public void cleanup() {
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public boolean isRightViewVisible() {
        return rightView.isVisible();
    }

    public void hideRightView() {
        rightView.setVisible(false);
        // With a zero-size divider no handle shows while the right view is hidden.
        splitPane.setDividerSize(0);
        splitPane.revalidate();
    }

    public void showRightView() {
        rightView.setVisible(true);
        splitPane.setDividerSize(DIVIDER_SIZE);
        if (preferredDividerLocation >= 0) {
            splitPane.setDividerLocation(preferredDividerLocation);
        } else {
            splitPane.resetToPreferredSizes();
        }
        splitPane.revalidate();
    }

    public void setPreferredDividerLocation(final int preferredDividerLocation) {
        this.preferredDividerLocation = preferredDividerLocation;
        // While the right view is hidden the location is only stored, and it is applied the next
        // time showRightView runs.
        if (isRightViewVisible()) {
            splitPane.setDividerLocation(preferredDividerLocation);
        }
    }
}
