package com.jaltatia.coreservice.um.domain;

import com.jaltatia.panther.scheduler.session.PantherJob;

import java.util.HashMap;

/**
 *
 * This interface provides abstraction to the concrete scheduler job implementation
 */
public interface BulkEditSchedulerJob extends PantherJob {

	/**
	 * Takes a raw HashMap, so the compiler never checks entry types.
	 */
	int execute(HashMap jobMap);
}
