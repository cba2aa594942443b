package com.jaltatia.coreservice.um.domain.dse.scheduler;

import com.jaltatia.panther.scheduler.session.PantherJob;

import java.util.HashMap;

/**
 * DSE job for both full and fine grained sync.
 * Handy for use with the PantherScheduler.
 */
public interface DirectorySyncSchedulerJob extends PantherJob {

    public int execute(HashMap inputMap);

}
