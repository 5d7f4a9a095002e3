/*
 * Two-value flag for whether a process is idle or running.
 */
package app.chat2;

public enum ProcessState {
    Idle,
    Running;
}
