/*
 * Feeds VersionParser and UpgradeRuleExtensionParser contributions built from attribute maps. The
 * tests check the parsed category, name and ordinal, the errors for bad values, and how framework
 * and group lists are split.
 */
package com.pelnelio.core_rcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pelnelio.core.util.version.IVersion;
import com.pelnelio.core.util.version.VersionCategory;
import com.pelnelio.java.utils.extension.IExtensionInformation;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ExtensionParsersTest {

	/**
	 * A contribution with the given attributes, as name, value pairs.
	 */
	private static IExtensionInformation element(String... attributes) {
		Map<String, String> map = new HashMap<>();
		// Arguments are read two at a time as name then value, so the count must be even.
		for (int i = 0; i < attributes.length; i += 2) {
			map.put(attributes[i], attributes[i + 1]);
		}
		return new IExtensionInformation() {
			@Override
			public String getAttribute(String name) {
				return map.get(name);
			}

			@Override
			public Class<?> loadClass(String className) {
				try {
					return Class.forName(className);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	@Test
	public void parsesAVersionWithAnyCaseCategory() {
		// The category is given as Project and must still map to PROJECT.
		IVersion v = new VersionParser().load(element("category", "Project", "name", "p1", "description", "P 1", "ordinal", "7"));

		assertEquals(VersionCategory.PROJECT, v.category());
		assertEquals("p1", v.name());
		assertEquals(7, v.ordinal());
	}

	@Test
	public void rejectsABadOrdinalOrCategory() {
		// An ordinal of 1.5 is not an integer and must fail with exactly this message, the same
		// one the example run reports.
		assertEquals("ordinal must be a number in version extension", assertThrows(IllegalArgumentException.class,
				() -> new VersionParser().load(element("category", "PROJECT", "name", "p", "ordinal", "1.5"))).getMessage());
		// RELEASE names no VersionCategory, so this contribution must be rejected as well.
		assertThrows(IllegalArgumentException.class,
				() -> new VersionParser().load(element("category", "RELEASE", "name", "p", "ordinal", "1")));
	}

	@Test
	public void splitsAndTrimsFrameworksAndGroups() {
		// The list a, ,b ,, must yield only a and b, because blank entries are dropped and spaces
		// are trimmed, so the empty id is not supported.
		RichUpgradeRule rule = new UpgradeRuleExtensionParser().load(element("class", "java.lang.Object",
				"supportedFrameworks", "a, ,b ,,", "groups", " g , "));

		assertTrue(rule.supportsFrameworkId("a"));
		assertTrue(rule.supportsFrameworkId("b"));
		assertFalse(rule.supportsFrameworkId(""));
		assertFalse(rule.supportsFrameworkId("c"));
		assertTrue(rule.belongsToGroup("g"));
		assertFalse(rule.belongsToGroup(""));
	}

	@Test
	public void noFrameworksMeansEveryFrameworkAndNoGroup() {
		// An empty framework list counts as no framework information, which means every id is
		// supported; without a groups attribute the rule belongs to no group.
		RichUpgradeRule rule = new UpgradeRuleExtensionParser().load(element("class", "java.lang.Object", "supportedFrameworks", ""));

		assertFalse(rule.containsFrameworkInformation());
		assertTrue(rule.supportsFrameworkId("any"));
		assertFalse(rule.containsGroupInformation());
		assertFalse(rule.belongsToGroup("g"));
	}
}
