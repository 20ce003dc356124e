/*
 * Animates the drawer toggle's arrow drawable between burger (progress 0) and arrow (progress 1)
 * over a fixed time, and each call starts its own ValueAnimator.
 */
package com.meltarix.portal.animation;

import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Morphs the toolbar's drawer icon between burger and back arrow.
 */
public final class BurgerAnimationConductor {

    /**
     * Animation length in milliseconds, the unit ValueAnimator.setDuration expects.
     */
    private static final long ANIMATION_DURATION = 300;

    private BurgerAnimationConductor() {
    }

    /**
     * Turns the burger into an arrow. The drawer is not touched; the caller locks it.
     */
    public static void animateToArrow(@Nullable ActionBar actionBar, DrawerLayout drawerLayout,
            @Nullable ActionBarDrawerToggle toggle) {
        // A missing action bar skips only the up-enabled flag; the icon still animates.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        animate(toggle, 0f, 1f);
    }

    public static void animateToBurger(DrawerLayout drawerLayout, @Nullable ActionBarDrawerToggle toggle) {
        animate(toggle, 1f, 0f);
    }

    private static void animate(@Nullable ActionBarDrawerToggle toggle, float from, float to) {
        // Without a toggle there is no drawable to move, so nothing animates.
        if (toggle == null) {
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION);
        // Each frame copies the animator's current value straight into the drawable's progress.
        animator.addUpdateListener(animation ->
                toggle.getDrawerArrowDrawable().setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }
}
