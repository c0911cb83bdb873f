/*
 * One static field, shared and writable by every class in the process.
 */
package app.ads;

/**
 * Counter shared by the editor's visits, deciding when an interstitial is tried; it starts at 1.
 */
public final class AdCounterHolder {
    public static int count = 1;
}
