/*
 * Names the ten indicator animation styles, NONE first.
 */
package ui.indicator.animation;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
