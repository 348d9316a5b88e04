/*
 * Two shared NamedSymbol constants, labelled REMOVED_TASK and CLOSED_EMPTY, for use as sentinel
 * values.
 */
package unnamed;

public final class ChannelSentinels {
    public static final NamedSymbol removedTaskSentinel = new NamedSymbol("REMOVED_TASK");
    public static final NamedSymbol closedEmptySentinel = new NamedSymbol("CLOSED_EMPTY");
}
