// Stand-in for the scheduler host's job interface, which can't be had.
package com.jaltatia.panther.scheduler.session;

/**
 * A job the scheduler host can run.
 */
public interface PantherJob {
}
