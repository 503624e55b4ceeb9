package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' Priority constants: the one the screens ask for.
 */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
}
