package com.privalio.state2;

import com.privalio.registration.enums.StatisticType;

import java.util.Calendar;

/**
 * Interval used when displaying chart
 * @property extraBars How many extra bars are used when calculating initial data
 * @property forCTKit When data is requested (from middleware/api), request using interval here
 * @property forCalendar When calculation dates and intervals, use this 'calendar' value
 */
public enum ChartInterval {

    /**
     * DAY adds 2 extra bars, requests HOURLY statistics and steps dates by Calendar.DAY_OF_MONTH.
     */
    DAY(2, StatisticType.HOURLY, Calendar.DAY_OF_MONTH),

    /**
     * WEEK steps by Calendar.WEEK_OF_MONTH while still requesting DAILY data.
     */
    WEEK(1, StatisticType.DAILY, Calendar.WEEK_OF_MONTH),

    /**
     * MONTH also requests DAILY data but adds 3 extra bars, the most of any interval.
     */
    MONTH(3, StatisticType.DAILY, Calendar.MONTH),

    /**
     * YEAR requests MONTHLY data and steps by Calendar.YEAR.
     */
    YEAR(1, StatisticType.MONTHLY, Calendar.YEAR);

    private final int extraBars;
    private final StatisticType forCTKit;
    private final int forCalendar;

    ChartInterval(int extraBars, StatisticType forCTKit, int forCalendar) {
        this.extraBars = extraBars;
        this.forCTKit = forCTKit;
        this.forCalendar = forCalendar;
    }

    public final int getExtraBars() {
        return extraBars;
    }

    public final StatisticType getForCTKit() {
        return forCTKit;
    }

    public final int getForCalendar() {
        return forCalendar;
    }
}
