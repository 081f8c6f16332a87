package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;

/**
 * AnimatorInflater of the animator back-port, under its obfuscated name; android.animation's
 * AnimatorInflater does the work.
 */
public class c {

    /** loadAnimator: an object animator comes back as a v. */
    public static a a(Context context, int id) {
        Animator animator = AnimatorInflater.loadAnimator(context, id);
        return animator instanceof ObjectAnimator ? new v((ObjectAnimator) animator) : new a(animator);
    }
}
