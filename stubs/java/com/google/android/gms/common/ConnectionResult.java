// Stand-in for Play services' ConnectionResult (not available here): the result code called for.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
