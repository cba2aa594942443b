/*
 * Holds read-only details of one scheduled job for display. Its name, version, next fire time and
 * repeat settings are set once in the constructor and exposed through final getters.
 */
package com.jaltatia.mgmt.upm.client.bean;

/**
 * This class is used as a container for jobs details that will are displayed to the user in the GUI
 *
 */
public class AvSchedulerJobBean {

    private String name;
    private long nextFireTime;
    private int version;
    private String repeatType;
    private int interval;
    private int count;

    /**
     * Parameters come in the order name, version, nextFireTime, which differs from the field
     * order, so callers must pass the int version before the long fire time.
     */
    public AvSchedulerJobBean(String name, int version, long nextFireTime, String repeatType,
            int interval, int count) {
        super();
        this.name = name;
        this.version = version;
        this.nextFireTime = nextFireTime;
        this.repeatType = repeatType;
        this.interval = interval;
        this.count = count;
    }

    public final String getName() {
        return name;
    }

    public final long getNextFireTime() {
        return nextFireTime;
    }

    public final int getVersion() {
        return version;
    }

    public final String getRepeatType() {
        return repeatType;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getCount() {
        return count;
    }

}
