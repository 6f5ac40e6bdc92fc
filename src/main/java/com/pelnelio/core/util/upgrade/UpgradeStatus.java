package com.pelnelio.core.util.upgrade;

/**
 *
 * @brief Whether an upgrade rule changed its target.
 *
 */
public enum UpgradeStatus {
	NOTHING,
	PERFORMED
}
