/*
 * Three mutable ints that start at zero; the int constructor argument is ignored.
 */
package app.tasks;

public final class IntTriple {
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriple() {
    }

    public IntTriple(int ignored) {
    }
}
