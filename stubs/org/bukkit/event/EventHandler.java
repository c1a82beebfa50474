package org.bukkit.event;

import java.lang.annotation.*;

/** Stand-in for Bukkit's EventHandler. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * Bukkit's ignoreCancelled element is absent here.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
