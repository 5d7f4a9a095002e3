/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): the values an indicator animation hands its
 * listener (values.*). Written from the project's indicator animations.
 */
package model;

public interface AnimationValue {
}
