package util;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class WeekUtil {
    /** The Monday of the week (Monday to Sunday) that holds date. */
    public static LocalDate getMonday(LocalDate date) {
        return date.minusDays(date.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }
}
