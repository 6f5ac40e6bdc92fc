package com.pelnelio.core.util.upgrade;

/**
 *
 * @brief The outcome of applying one upgrade rule.
 *
 * @param status what was done.
 * @param message describes the upgrade.
 */
public record UpgradeResult(UpgradeStatus status, String message) {
}
