/*
 * Gives parcelable data classes shared helpers that turn nullable values into Parcel-friendly
 * sentinels and back: -1 for Integer and Date, the empty string for String. A real -1, or a Date
 * one millisecond before the epoch, therefore reads back as null, and a null String reads back as
 * "".
 */
package id.gardabex.data;

import android.os.Parcelable;

import java.util.Date;

public abstract class ParcelableData implements Parcelable {

    protected int writeNullable(Integer value) {
        if (value == null) return -1;
        return value;
    }

    protected long writeNullable(Date value) {
        if (value == null) return -1;
        return value.getTime();
    }

    protected Date readNullableDate(long value) {
        if (value == -1) return null;
        return new Date(value);
    }

    protected Integer readNullable(int value) {
        if (value == -1) return null;
        return value;
    }

    protected String readNullableString(String value) {
        return value;
    }

    protected String writeNullable(String value) {
        if (value == null) return "";
        return value;
    }
}
