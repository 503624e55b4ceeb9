package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' Priority constants: the one the screens ask for, and the
 * passive one that a location request's minimum interval is not capped for.
 */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_PASSIVE = 105;
}
