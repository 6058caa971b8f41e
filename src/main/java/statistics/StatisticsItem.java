/*
 * A mutable holder of one row's text; it starts as "" and is overwritten by the row's watcher.
 */
package statistics;

/** One row of the statistics list: the text typed into its number field. */
public final class StatisticsItem {
    public String value = "";
}
