/*
 * Stacks a main view above its cascaded views in a vertical split pane. Until a view is cascaded,
 * the lower part is empty and the divider has zero size. The first cascaded view fills the lower
 * part directly. The second moves both views into a tabbed pane, and from then on each tab change
 * tells the listeners which view, by index, came to front. A positive preferred height for the
 * main view is applied to the top component and, once a lower part exists, to the divider
 * location.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A main view over the views cascaded from it: the main view sits in the upper part of a split
 * pane; one cascaded view fills the lower part, several share it as tabs.
 */
class CascadingView extends View implements ChangeListener {

    /**
     * Divider width in pixels, used only once a lower part exists.
     */
    private static final int DIVIDER_SIZE = 6;

    private final View mainView;
    private final String title;
    private final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    private final JTabbedPane tabbedPane = new JTabbedPane();
    /**
     * Kept parallel to cascadedTitles; once tabs exist, the index in either list is also the tab
     * index.
     */
    private final List<View> cascadedViews = new ArrayList<View>();
    private final List<String> cascadedTitles = new ArrayList<String>();
    private final List<CascadingViewListener> listeners = new ArrayList<CascadingViewListener>();
    /**
     * A value of zero or below means no height is imposed.
     */
    private int mainViewPreferredHeight;

    /**
     * @param mainView view on top
     * @param title title of the main view
     * @param mainViewPreferredHeight preferred height of the main view
     * @param titled whether the title is shown as a border around the whole view
     */
    CascadingView(final View mainView, final String title, final int mainViewPreferredHeight, final boolean titled) {
        this.mainView = mainView;
        this.title = title;
        this.mainViewPreferredHeight = mainViewPreferredHeight;
        splitPane.setBorder(null);
        splitPane.setOneTouchExpandable(true);
        // Weight 0 gives all extra space to the lower part, so resizing keeps the main view's
        // height.
        splitPane.setResizeWeight(0);
        splitPane.setTopComponent(mainView);
        splitPane.setBottomComponent(null);
        // A zero divider hides the split until something is cascaded.
        splitPane.setDividerSize(0);
        tabbedPane.addChangeListener(this);
        setLayout(new BorderLayout());
        add(splitPane, BorderLayout.CENTER);
        if (titled && title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        applyMainViewPreferredHeight();
    }

    @Override
    public void stateChanged(final ChangeEvent e) {
        final int index = tabbedPane.getSelectedIndex();
        // The selected index is -1 while the tabbed pane is empty, so such events are ignored.
        if (index < 0 || index >= cascadedViews.size()) {
            return;
        }
        // Listeners are iterated over a copy, so one may add or remove listeners during the
        // callback.
        for (final CascadingViewListener listener : new ArrayList<CascadingViewListener>(listeners)) {
            listener.cascadedViewActivated(mainView, cascadedViews.get(index), index);
        }
    }

    @Override
    public void cleanup() {
        tabbedPane.removeChangeListener(this);
        listeners.clear();
        cascadedViews.clear();
        cascadedTitles.clear();
    }

    public View getMainView() {
        return mainView;
    }

    public String getTitle() {
        return title;
    }

    public List<View> getCascadedViews() {
        // A copy is returned, so callers cannot change the internal list.
        return new ArrayList<View>(cascadedViews);
    }

    public void addCascadingViewListener(final CascadingViewListener listener) {
        listeners.add(listener);
    }

    public void removeCascadingViewListener(final CascadingViewListener listener) {
        listeners.remove(listener);
    }

    /**
     * The first cascaded view fills the lower part; from the second on they become tabs.
     */
    public void addCascadedView(final View cascadedView, final String cascadedTitle) {
        cascadedViews.add(cascadedView);
        cascadedTitles.add(cascadedTitle);
        // The first add puts the view in the lower part. The second add swaps in the tabbed pane,
        // adds the first view as tab 0 and the new view as tab 1. A third add becomes tab 2.
        if (cascadedViews.size() == 1) {
            splitPane.setBottomComponent(cascadedView);
            splitPane.setDividerSize(DIVIDER_SIZE);
        } else {
            if (cascadedViews.size() == 2) {
                // Adding the first tab to an empty tabbed pane selects it and fires a change
                // event, so this class stops listening meanwhile and listeners hear no activation
                // of view 0.
                tabbedPane.removeChangeListener(this);
                splitPane.setBottomComponent(tabbedPane);
                tabbedPane.addTab(cascadedTitles.get(0), cascadedViews.get(0));
                tabbedPane.addChangeListener(this);
            }
            tabbedPane.addTab(cascadedTitle, cascadedView);
        }
        // Applied again because the divider location is set only when a lower part exists.
        applyMainViewPreferredHeight();
    }

    /**
     * Brings the cascaded view at the index to front.
     */
    public void activateCascadedView(final int index) {
        // With a single cascaded view there are no tabs, so the call does nothing.
        if (cascadedViews.size() > 1 && index >= 0 && index < cascadedViews.size()) {
            tabbedPane.setSelectedIndex(index);
        }
    }

    public void setMainViewPreferredHeight(final int mainViewPreferredHeight) {
        this.mainViewPreferredHeight = mainViewPreferredHeight;
        applyMainViewPreferredHeight();
    }

    private void applyMainViewPreferredHeight() {
        if (mainViewPreferredHeight <= 0) {
            return;
        }
        final Component top = splitPane.getTopComponent();
        if (top != null) {
            final Dimension preferredSize = top.getPreferredSize();
            // Only the height is replaced; the current preferred width is kept.
            top.setPreferredSize(new Dimension(preferredSize.width, mainViewPreferredHeight));
        }
        if (splitPane.getBottomComponent() != null) {
            // The divider is placed that many pixels from the top, so 200 leaves 200 pixels for
            // the main view.
            splitPane.setDividerLocation(mainViewPreferredHeight);
        }
        splitPane.revalidate();
    }
}
