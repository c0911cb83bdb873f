// Stand-in for the ads SDK's AdRequest and its Builder: a request carries nothing in the stand-in.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
