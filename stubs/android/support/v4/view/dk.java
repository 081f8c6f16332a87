package android.support.v4.view;

/**
 * Page-change listener under its obfuscated name (support library's OnPageChangeListener with a
 * two-argument scroll callback).
 */
public interface dk {

    /** page scrolled */
    void a(int position, float positionOffset);

    /** page selected */
    void a(int position);

    /** scroll state changed */
    void b(int state);
}
