// Stand-in for com.google.android.material.datepicker.MaterialCalendar (library-only; compile-only members;
// its CalendarSelector is an int here, 1 for DAY and 2 for YEAR, as R8 left it).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    /**
     * Empty; Material switches between day and year views.
     */
    public void setSelector(int selector) {}
}
