// Stand-in for com.google.android.material.datepicker.MaterialCalendar (library-only; compile-only members).
package com.google.android.material.datepicker;

public class j_2 {
    public int e0;

    public void K(int selector) {}
}
