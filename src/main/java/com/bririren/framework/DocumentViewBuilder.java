/*
 * Static entry points that build a document view and change it afterwards, each passing through to
 * DocumentView and, for the settings, on to its DocumentPM. Every method is synchronized on the
 * class, so calls from several threads run one at a time. Each operation first checks the view's
 * type: with any other view, including null, the void methods do nothing and the queries return
 * false.
 */
package com.bririren.framework;

import java.awt.Component;
import java.util.Properties;

import javax.swing.Action;

/**
 * Static entry points for building the view of a document and changing it later; operations do
 * nothing on a view that is not a document view.
 */
public final class DocumentViewBuilder {

    /**
     * Only static methods are offered, so no instance is made.
     */
    private DocumentViewBuilder() {
    }

    /**
     * instanceof also makes a null view answer false.
     */
    public static synchronized boolean isDocumentView(final View compoundView) {
        return compoundView instanceof DocumentView;
    }

    /**
     * @param document document with its blocks, value contexts and security control set
     * @param clientConfig configuration of the application; the view writes its layout back into
     *        it on cleanup
     * @return the document view
     */
    public static synchronized View buildDocumentView(final Document document, final Properties clientConfig) {
        // The constructor builds every block view and the document tool bar at once.
        return new DocumentView(document, clientConfig);
    }

    public static synchronized Class getEffectiveTemplateClass(final View compoundView, final Block block) {
        return block.getEffectiveTemplateClass();
    }

    public static synchronized void installComponent(final View documentView, final Block block, final Action action) {
        // Without the flag the action goes on the block's tool bar, not into its function menu.
        installComponent(documentView, block, action, false);
    }

    /**
     * @param shared true puts the action into the block's function menu, null there makes a
     *        separator; false puts it on the block's tool bar
     */
    public static synchronized void installComponent(final View documentView, final Block block,
            final Action action, final boolean shared) {
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).installComponent(block, action, shared);
        }
    }

    public static synchronized void installComponent(final View documentView, final Block block,
            final Component component) {
        // A plain component is always installed as not shared, on the block's own tool bar.
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).installComponent(block, component, false);
        }
    }

    public static synchronized void installComponents(final View documentView, final Block block,
            final Action[] actions, final boolean shared) {
        // A null array installs nothing; otherwise each action is installed in order, and with
        // shared true a null element gives a separator.
        if (actions == null) {
            return;
        }
        for (final Action action : actions) {
            installComponent(documentView, block, action, shared);
        }
    }

    public static synchronized void installMenu(final View documentView, final String name, final Action... actions) {
        // Menus go on the document tool bar, not on any block's tool bar.
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).installMenu(name, actions);
        }
    }

    public static synchronized void installMenuItem(final View documentView, final Block block,
            final Action... actions) {
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).installMenuItem(block, actions);
        }
    }

    public static synchronized void setModifyAfterLockAllowed(final View documentView, final boolean allowed) {
        // The flag is held by the document model, so it acts only on this view's document.
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setModifyAfterLockAllowed(allowed);
        }
    }

    public static synchronized void setModifyWhileApprovingAllowed(final View documentView, final boolean allowed) {
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setModifyWhileApprovingAllowed(allowed);
        }
    }

    public static synchronized void setCreateDocumentActionAvailable(final View documentView,
            final boolean available) {
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setCreateDocumentActionAvailable(available);
        }
    }

    public static synchronized void setDuplicateLineActionAvailable(final View documentView, final Block lineBlock,
            final boolean available) {
        // The line block names which line block's action is switched.
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setDuplicateLineActionAvailable(lineBlock, available);
        }
    }

    public static synchronized void setInsertLineActionAvailable(final View documentView, final Block lineBlock,
            final boolean available) {
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setInsertLineActionAvailable(lineBlock, available);
        }
    }

    public static synchronized void setReadOnlyLineBlocks(final View documentView, final Block... lineBlocks) {
        // The given line blocks are handed to the document model in one call.
        if (isDocumentView(documentView)) {
            ((DocumentView) documentView).getDocumentPM().setReadOnlyLineBlocks(lineBlocks);
        }
    }

    public static synchronized boolean isEditing(final View documentView) {
        // Short-circuiting returns false for another view instead of failing on the cast.
        return isDocumentView(documentView) && ((DocumentView) documentView).isEditing();
    }

    public static synchronized boolean hasUncommittedChanges(final View documentView) {
        return isDocumentView(documentView) && ((DocumentView) documentView).hasUncommittedChanges();
    }

    /**
     * Validates the line blocks and commits the document without asking.
     */
    public static synchronized boolean commitChanges(final View documentView) {
        // A false result may mean a failed commit or a view that is not a document view.
        return isDocumentView(documentView) && ((DocumentView) documentView).commitChanges();
    }
}
