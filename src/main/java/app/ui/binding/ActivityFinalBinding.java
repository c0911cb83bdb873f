/*
 * Groups the final screen's views into one object. FinalActivity then reaches each button and ad
 * view through a named field instead of repeated lookups. Every field is filled by the single
 * constructor and cannot change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the final screen; fields are final and set once here, in the order
 * FinalActivity passes them.
 */
public final class ActivityFinalBinding {
    public final RelativeLayout adContainer;
    public final AppCompatImageButton backActivity;
    public final FloatingActionButton email;
    public final FloatingActionButton facebook;
    public final FrameLayout adFrame;
    public final FloatingActionButton insta;
    public final View lineCode;
    public final AppCompatImageButton mostPopularApps;
    public final FloatingActionButton otherShare;
    public final AppCompatImageButton returnBack;
    public final FloatingActionButton whatsapp;

    /**
     * Six parameters are FloatingActionButton and three are AppCompatImageButton. A swapped
     * argument still compiles and would wire a listener to the wrong button, so the caller's order
     * must match this list.
     */
    public ActivityFinalBinding(
            RelativeLayout rootLayout, RelativeLayout adContainer,
            AppCompatImageButton backActivity, FloatingActionButton email,
            FloatingActionButton facebook, FrameLayout adFrame,
            FloatingActionButton insta, View lineCode,
            AppCompatImageButton mostPopularApps, FloatingActionButton otherShare,
            AppCompatImageButton returnBack, FloatingActionButton whatsapp) {
        this.adContainer = adContainer;
        this.backActivity = backActivity;
        this.email = email;
        this.facebook = facebook;
        this.adFrame = adFrame;
        this.insta = insta;
        this.lineCode = lineCode;
        this.mostPopularApps = mostPopularApps;
        this.otherShare = otherShare;
        this.returnBack = returnBack;
        this.whatsapp = whatsapp;
    }
}
