package app.activity;

/**
 * Overrides only the failure callback, which does nothing.
 */
public final class InterstitialAdListener extends a4.c_2 {

    @Override
    public final void b(a4.l_2 loadAdError) {
        // Failed ad loads are ignored.
    }
}
