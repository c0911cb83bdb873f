// Stand-in for the ads SDK's RewardItem: c() amount, d() type.
package com.google.android.gms.internal.ads;

public class yg0 {
    private final int amount;
    private final String type;

    public yg0(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int c() {
        return amount;
    }

    public String d() {
        return type;
    }
}
