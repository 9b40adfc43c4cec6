/*
 * refresh() takes no arguments and returns nothing; any work and any state it needs stay inside
 * the implementer.
 */
package unnamed;

/**
 * Something RefreshRunnable can refresh.
 */
interface Refresher {
    void refresh();
}
