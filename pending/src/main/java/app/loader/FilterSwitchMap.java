/*
 * Fills a table once, at class initialization, indexed by decision ordinal with case numbers 1 to
 * 4; any decision not listed keeps the default 0.
 */
package app.loader;

// Maps each filter decision to its switch case index.
public final class FilterSwitchMap {
    public static final int[] decisionSwitchMap = new int[ComponentFilter.Decision.values().length];

    static {
        decisionSwitchMap[ComponentFilter.Decision.BLACK_LIST.ordinal()] = 1;
        decisionSwitchMap[ComponentFilter.Decision.NOT_CONSIDERED.ordinal()] = 2;
        decisionSwitchMap[ComponentFilter.Decision.DROP.ordinal()] = 3;
        decisionSwitchMap[ComponentFilter.Decision.WHITE_LIST.ordinal()] = 4;
    }
}
