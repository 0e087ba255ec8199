/*
 * Reports the current instant in UTC, either as a java.util.Date or as a Joda DateTime.
 */
package pl.eltanix.medilog.client.utils;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Clock {

    @Inject public Clock() {}

    /**
     * Builds a new Clock on each call; no instance is shared.
     */
    public static Clock getInstance() {
        return new Clock();
    }

    public Date getCurrentDateInUTC() {
        return new DateTime(DateTimeZone.UTC).toDate();
    }

    public DateTime getJodaCurrentDateInUTC() {
        return new DateTime(DateTimeZone.UTC);
    }
}
