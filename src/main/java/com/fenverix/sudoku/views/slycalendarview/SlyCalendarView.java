/*
 * Calendar view built from an inflated layout whose pager shows pages from a CalendarAdapter over
 * a shared CalendarData. Construction reads color attributes into CalendarData, wires up the
 * adapter and blocks swiping. setListener must run before either setDateSelected, since both cast
 * the stored listener to CalendarDateListener. Each setDateSelected records the chosen date in
 * CalendarData and refreshes the adapter so the selection redraws.
 */
package com.fenverix.sudoku.views.slycalendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.DailyChallengesActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Attributes;
import unnamed.CalendarAdapter;
import unnamed.CalendarData;
import unnamed.CalendarDateListener;
import unnamed.CalendarListener;
import unnamed.ColorHelper;

public class SlyCalendarView extends FrameLayout {
	/**
	 * Shared with the adapter, which is built from it in initView.
	 */
	public CalendarData calendarData=new CalendarData();

	public CustomViewPager viewPager;
	public CalendarListener listener;
	public CalendarAdapter calendarAdapter;
	public int defStyleAttr=0;

	@SuppressLint("ClickableViewAccessibility")
	public final void initView(AttributeSet attrs, int defStyleAttr)
	{
		inflate(getContext(), R.layout.slycalendar_frame,this);

		TypedArray a = getContext().obtainStyledAttributes(attrs, Attributes.SlyCalendarView,defStyleAttr ,0);

		// Each color is taken from XML, or else from the library default resource, only when
		// CalendarData has no value yet.
		if (calendarData.headerColor==null)
			calendarData.headerColor=a.getColor(R.styleable.SlyCalendarView_headerColor,
					ColorHelper.getColor(getContext(),R.color.slycalendar_defHeaderColor));
		if (calendarData.headerTextColor==null)
			calendarData.headerTextColor=a.getColor(R.styleable.SlyCalendarView_headerTextColor,
					ColorHelper.getColor(getContext(),R.color.slycalendar_defHeaderTextColor));
		if (calendarData.textColor==null)
			calendarData.textColor=a.getColor(R.styleable.SlyCalendarView_textColor,
					ColorHelper.getColor(getContext(),R.color.slycalendar_defTextColor));
		if (calendarData.selectedColor==null)
			calendarData.selectedColor=a.getColor(R.styleable.SlyCalendarView_selectedColor,
					ColorHelper.getColor(getContext(),R.color.slycalendar_defSelectedColor));
		if (calendarData.selectedTextColor==null)
			calendarData.selectedTextColor=a.getColor(R.styleable.SlyCalendarView_selectedTextColor,
					ColorHelper.getColor(getContext(),R.color.slycalendar_defSelectedTextColor));

		a.recycle();

		viewPager=findViewById(R.id.content);
		calendarAdapter=new CalendarAdapter(calendarData,getContext());
		viewPager.setAdapter(calendarAdapter);
		viewPager.setOffscreenPageLimit(0);
		// Asks for the position equal to the page count, which is one past the last index.
		viewPager.setCurrentItem(viewPager.getAdapter().getCount());
		// Consume all touches so the pages cannot be swiped
		viewPager.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
	}
	
	/**
	 * Looks up the stored date string for the day key in dates and parses it as month/day/year
	 * with slashes; a missing entry or an unparsable string falls back to the current time.
	 */
	public void setDateSelected(int day)
	{
		String date=calendarData.dates.get(day);
		Date mDate;

		if (date==null)
			mDate=new Date();
		else
		{
			SimpleDateFormat dateFormat=new SimpleDateFormat("MM/dd/yyyy");
			try
			{
				mDate=dateFormat.parse(date);
			}
			catch (ParseException ex)
			{
				ex.printStackTrace();
				mDate=new Date();
			}
		}

		// The listener must be a CalendarDateListener; a listener of another type, or none, makes
		// the cast or the call fail.
		calendarData.selectedDate = mDate;
		((CalendarDateListener)listener).onDateSelected(mDate);
		viewPager.getAdapter().refresh();
	}

	/**
	 * Gives the adapter the same listener, so events from the pages and from this view reach one
	 * object.
	 */
	public void setListener(CalendarListener listener)
	{
		this.listener = listener;
		calendarAdapter.listener=listener;
	}

	/**
	 * Unlike the day overload, this does not call onDateSelected; it writes the date straight into
	 * the listener's activity and asks the activity to update its play button and progress.
	 */
	public void setDateSelected(Date date)
	{
		calendarData.selectedDate = date;

		((CalendarDateListener)listener).activity.selectedDate = date;
		((CalendarDateListener)listener).activity.updatePlayButton();
		((CalendarDateListener)listener).activity.refreshProgress();

		viewPager.getAdapter().refresh();
	}

	public SlyCalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Calls initView with no default style attribute, so the pager exists once construction
		// returns.
		initView(attrs,0);
	}

	public SlyCalendarView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.defStyleAttr=defStyleAttr;
		// Keeps the style attribute after construction; initView also resolves the colors with it.
		initView(attrs,defStyleAttr);
	}

	public int getNumPage()
	{
		// The page count from the adapter, which is also the position initView asked the pager to
		// open.
		return viewPager.getAdapter().getCount();
	}

	public int getcurrentPage()
	{
		return viewPager.getCurrentItem();
	}

	/**
	 * Forwards to the pager, so the listener hears its page changes.
	 */
	public void setOnPageChangeListener(CustomViewPager.OnPageChangeListener listener)
	{
		viewPager.setOnPageChangeListener(listener);
	}
}
