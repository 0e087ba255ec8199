/*
 * Counts tasks on one past date for Realm storage, keyed by the date's string form and sorted by
 * date.
 */
package pl.eltanix.medilog.client.models;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PastTask extends RealmObject implements Comparable<PastTask>{
    @PrimaryKey
    private String id;
    private Date date;
    private int numberOfTasks;

    @Ignore
    private DateTimeFormatter dayFmt = DateTimeFormat.forPattern("dd.MM.yyyy");

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Keeps the primary key in step with the date: two records with the same Date get the same id.
     */
    public void setDate(Date date) {
        this.date = date;
        this.id = date.toString();
    }

    public int getNumberOfTasks() {
        return numberOfTasks;
    }

    public String getFormattedDate() {
        return new DateTime(date).toString(dayFmt);
    }

    @Override
    public int compareTo(PastTask another) {
        return date.compareTo(another.date);
    }
}
