/*
 * Supplies month pages to CustomViewPager: getCount and getItem derive months from the stored
 * start date, and getView fills each page from the colours and selection in CalendarData. Each day
 * cell's tag carries its yyyyMMdd key back through onClick, and binding records each shown day's
 * formatted date in CalendarData.dates.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.views.slycalendarview.SlyCalendarView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Pages of the calendar, one month each, from the month of the first launch to the current one.
 * A page is the month's name over a grid of its days; a tapped day becomes the selected date of
 * the SlyCalendarView that holds the page.
 */
public class CalendarAdapter extends BaseAdapter implements View.OnClickListener {
    public final CalendarData calendarData;
    public final Context context;
    public CalendarListener listener;

    public CalendarAdapter(CalendarData calendarData, Context context) {
        this.calendarData = calendarData;
        this.context = context;
    }

    @Override
    public int getCount() {
        Calendar start = getItem(0);
        Calendar now = Calendar.getInstance();
        // Counts whole months between start and now: November (10) of one year to February (1) of
        // the next gives 12 + 1 - 10 = 3, so 4 pages; a start in the future still gives one page.
        int months = (now.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        return Math.max(0, months) + 1;
    }

    /** The first day of the page's month. */
    @Override
    public Calendar getItem(int position) {
        Calendar month = Calendar.getInstance();
        month.setTime(GameStatsStore.getInstance(context).getStartDate());
        // Day 1 is set before the months are added, so the result is always the first of a month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position);
        return month;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused page keeps its old day cells, so the grid is emptied below before it is filled
        // again.
        View page = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.slycalendar_month, parent, false);
        Calendar day = getItem(position);
        TextView title = page.findViewById(R.id.tv_month);
        title.setText(new SimpleDateFormat("MMMM yyyy").format(day.getTime()));
        // The colours are Integer fields unboxed here, so each must be set in CalendarData before
        // a page binds.
        title.setBackgroundColor(calendarData.headerColor);
        title.setTextColor(calendarData.headerTextColor);

        GridLayout grid = page.findViewById(R.id.grid_days);
        grid.removeAllViews();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int firstDay = day.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // The short weekday array runs from index 1 (Sunday) to 7, so this rotates from the
            // first day of the week: with Monday (2) first, i = 0 gives 2 and i = 6 gives 1.
            addCell(grid, weekdays[(firstDay - 1 + i) % 7 + 1].substring(0, 1));
        }
        // Blank cells up to the column of the month's first weekday
        for (int i = (day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7; i > 0; i--) {
            // With Monday first and the month starting on a Wednesday (4), (4 - 2 + 7) % 7 = 2
            // blank cells.
            addCell(grid, "");
        }
        // Compared as formatted strings, so only the calendar day of selectedDate counts, not its
        // time.
        String selected = CalendarUtil.formatDate(calendarData.selectedDate);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = CalendarUtil.formatDate(day.getTime());
            // The fifth day of month index 2 in year Y gives Y * 10000 + 300 + 5.
            int key = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + d;
            calendarData.dates.put(key, date);
            TextView cell = addCell(grid, String.valueOf(d));
            if (date.equals(selected)) {
                cell.setBackgroundColor(calendarData.selectedColor);
                cell.setTextColor(calendarData.selectedTextColor);
            }
            cell.setTag(key);
            cell.setOnClickListener(this);
        }
        return page;
    }

    private TextView addCell(GridLayout grid, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setTextColor(calendarData.textColor);
        cell.setGravity(Gravity.CENTER);
        // 10 dp in pixels: at density 2 this is 20 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Zero width with column weight 1 makes the columns share the grid width equally.
        params.width = 0;
        grid.addView(cell, params);
        return cell;
    }

    /** Binds the shown pages again, so the selection follows calendarData. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Climbs to the nearest SlyCalendarView ancestor; a day cell with none above it is
        // ignored.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof SlyCalendarView) {
                ((SlyCalendarView) parent).setDateSelected((Integer) view.getTag());
                return;
            }
        }
    }
}
