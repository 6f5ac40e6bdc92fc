/*
 * Checks how VersionModel stores versions per category: they are kept in ordinal order, found by
 * name in one category or in a list of categories, and an empty category yields nulls.
 */
package com.pelnelio.core_rcp;

import static com.pelnelio.core.util.version.VersionCategory.FRAMEWORK;
import static com.pelnelio.core.util.version.VersionCategory.PROJECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnelio.core.util.version.IVersion;
import com.pelnelio.core.util.version.VersionCategory;

import java.util.Arrays;

import org.junit.Test;

public class VersionModelTest {

	private static String names(IVersion[] versions) {
		return Arrays.toString(Arrays.stream(versions).map(IVersion::name).toArray());
	}

	@Test
	public void keepsVersionsPerCategoryInOrdinalOrder() {
		VersionModel model = new VersionModel();
		model.addVersion(FRAMEWORK, "f3", "F3", 3);
		model.addVersion(FRAMEWORK, "f1", "F1", 1);
		model.addVersion(FRAMEWORK, "f2", "F2", 2);
		// A second f1 in the same category must not replace the first, so f1 keeps ordinal 1 and
		// only three versions remain.
		model.addVersion(FRAMEWORK, "f1", "again", 9);
		// The same name in another category is a separate version.
		model.addVersion(PROJECT, "f2", "P", 5);

		assertEquals("[f1, f2, f3]", names(model.versions(FRAMEWORK)));
		assertEquals("f1", model.earliestVersion(FRAMEWORK).name());
		assertEquals("f3", model.latestVersion(FRAMEWORK).name());
		assertEquals(1, model.findVersion(FRAMEWORK, "f1").ordinal());
		assertEquals("[f2]", names(model.versions(PROJECT)));
	}

	@Test
	public void findsAcrossCategoriesInTheirOrder() {
		VersionModel model = new VersionModel();
		model.addVersion(FRAMEWORK, "v", "F", 1);
		model.addVersion(PROJECT, "v", "P", 2);
		model.addVersion(PROJECT, "p", "P", 3);

		// Categories are searched in the given order, so the first one holding v decides; p exists
		// only in PROJECT.
		assertEquals(PROJECT, model.findVersion(new VersionCategory[] {PROJECT, FRAMEWORK}, "v").category());
		assertEquals(FRAMEWORK, model.findVersion(new VersionCategory[] {FRAMEWORK, PROJECT}, "v").category());
		assertEquals(PROJECT, model.findVersion(new VersionCategory[] {FRAMEWORK, PROJECT}, "p").category());
		assertNull(model.findVersion(FRAMEWORK, "p"));
	}

	@Test
	public void anEmptyCategoryHasNoVersions() {
		VersionModel model = new VersionModel();
		model.addVersion(FRAMEWORK, "f", "F", 1);

		assertEquals(0, model.versions(PROJECT).length);
		// With no versions in a category, the earliest and latest are null rather than an
		// exception.
		assertNull(model.earliestVersion(PROJECT));
		assertNull(model.latestVersion(PROJECT));
	}

	@Test
	public void aVersionWithoutNameDoesNotStopLaterAdds() {
		VersionModel model = new VersionModel();
		// A null name is kept and listed, and it must not block adding f2 after it.
		model.addVersion(FRAMEWORK, null, "N", 1);
		model.addVersion(FRAMEWORK, "f2", "F2", 2);

		assertEquals("[null, f2]", names(model.versions(FRAMEWORK)));
		assertEquals(2, model.findVersion(FRAMEWORK, "f2").ordinal());
	}
}
