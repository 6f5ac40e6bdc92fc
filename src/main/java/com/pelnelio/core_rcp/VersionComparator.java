package com.pelnelio.core_rcp;

import com.pelnelio.core.util.version.IVersion;

import java.util.Comparator;

/**
 *
 * @brief Orders versions by their ordinal, earliest first.
 *
 */
class VersionComparator implements Comparator<IVersion> {

	@Override
	public int compare(IVersion a, IVersion b) {
		return Integer.compare(a.ordinal(), b.ordinal());
	}
}
