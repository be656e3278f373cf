package bean;

/**
 * One day of the week strip.
 */
public class WeekDayItem {
    public int dayOfMonth;
    public String weekName;

    public WeekDayItem(int dayOfMonth, String weekName) {
        this.dayOfMonth = dayOfMonth;
        this.weekName = weekName;
    }
}
