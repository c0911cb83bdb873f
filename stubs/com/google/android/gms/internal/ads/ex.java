// Stand-in for the ads SDK's native ad: c() headline, b() body, f() call to action, field c the icon.
package com.google.android.gms.internal.ads;

public class ex extends o4.b_2 {
    private String headline;
    private String body;
    private String callToAction;
    public dx c;

    public ex(String headline, String body, String callToAction, dx icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
    }

    public String c() {
        return headline;
    }

    public String b() {
        return body;
    }

    public String f() {
        return callToAction;
    }

    /** Destroys the ad: its assets are dropped. */
    @Override
    public void a() {
        headline = null;
        body = null;
        callToAction = null;
        c = null;
    }
}
