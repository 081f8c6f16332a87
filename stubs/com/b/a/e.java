package com.b.a;

import android.animation.AnimatorSet;

/**
 * AnimatorSet of the animator back-port, under its obfuscated name; android.animation's
 * AnimatorSet does the work.
 */
public class e extends a {

    private final AnimatorSet set;

    public e() {
        this(new AnimatorSet());
    }

    private e(AnimatorSet set) {
        super(set);
        this.set = set;
    }

    /** play */
    public void a(a animation) {
        set.play(animation.animator);
    }
}
