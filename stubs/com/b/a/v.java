package com.b.a;

import android.animation.ObjectAnimator;

/**
 * ObjectAnimator of the animator back-port, under its obfuscated name; android.animation's
 * ObjectAnimator does the work.
 */
public class v extends a {

    private final ObjectAnimator objectAnimator;

    v(ObjectAnimator objectAnimator) {
        super(objectAnimator);
        this.objectAnimator = objectAnimator;
    }

    /** ofFloat */
    public static v a(Object target, String propertyName, float... values) {
        return new v(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    /** setFloatValues */
    public void a(float... values) {
        objectAnimator.setFloatValues(values);
    }

    /** setTarget */
    public void a(Object target) {
        objectAnimator.setTarget(target);
    }

    /** setupStartValues */
    public void l() {
        objectAnimator.setupStartValues();
    }
}
