package app.activity;

/**
 * Only the failure callback is overridden, and it is empty.
 */
public final class MainInterstitialAdListener extends a4.c_2 {
    @Override
    public final void b(a4.l_2 loadAdError) {
        // Failed ad loads are ignored.
    }
}
