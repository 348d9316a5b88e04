/*
 * Plain holder shared between the calendar view and its adapter.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * State of the calendar: its colours (null until set), the day cells' dates as "MM/dd/yyyy" keyed
 * by day (yyyyMMdd as a number) and the selected date.
 */
public class CalendarData {
    /**
     * Unboxed when a page binds, so each colour must be set first.
     */
    public Integer headerColor;
    public Integer headerTextColor;
    public Integer textColor;
    public Integer selectedColor;
    public Integer selectedTextColor;

    public Map<Integer, String> dates = new HashMap<>();

    /**
     * Starts as the moment the object is created.
     */
    public Date selectedDate = new Date();
}
