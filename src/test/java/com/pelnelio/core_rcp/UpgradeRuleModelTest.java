/*
 * Checks the text that printUpgrades writes for a list of upgrade results.
 */
package com.pelnelio.core_rcp;

import static org.junit.Assert.assertEquals;

import com.pelnelio.core.util.upgrade.UpgradeResult;
import com.pelnelio.core.util.upgrade.UpgradeStatus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UpgradeRuleModelTest {

	private static String print(UpgradeResult... results) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UpgradeRuleModel.printUpgrades(results, new PrintStream(bytes, true));
		// Platform line separators are turned into line feeds so the expected strings match on
		// every system.
		return bytes.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void printsOnlyPerformedUpgrades() {
		// NOTHING results are left out and the rest are numbered from 1 in order; with no results
		// nothing is printed, not even the count.
		assertEquals("Number of performed upgrades: 2\n1.) PERFORMED upgrade:\na\n2.) PERFORMED upgrade:\nc\n",
				print(new UpgradeResult(UpgradeStatus.PERFORMED, "a"), new UpgradeResult(UpgradeStatus.NOTHING, "b"),
						new UpgradeResult(UpgradeStatus.PERFORMED, "c")));
		assertEquals("", print());
	}
}
