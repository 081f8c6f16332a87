package com.b.a;

import android.animation.Animator;

/**
 * Animator of the animator back-port, under its obfuscated name; android.animation.Animator
 * does the work.
 */
public class a {

    final Animator animator;

    a(Animator animator) {
        this.animator = animator;
    }

    /** start */
    public void a() {
        animator.start();
    }
}
