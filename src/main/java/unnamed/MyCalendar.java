package unnamed;

import java.util.GregorianCalendar;

// Calendar set to a given time in milliseconds.

class MyCalendar extends GregorianCalendar {

    // Constructor
    public MyCalendar(long time) {
        // Replaces the current time set by the superclass constructor; the fields are recomputed
        // in the default time zone.
        setTimeInMillis(time);
    }
}
