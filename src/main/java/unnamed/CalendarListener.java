package unnamed;

/**
 * Listener of the calendar's day selection; SlyCalendarView hands it to its adapter.
 */
public interface CalendarListener {
}
