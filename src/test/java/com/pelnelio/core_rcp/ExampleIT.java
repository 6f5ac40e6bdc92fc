/*
 * Runs the start script as a separate process and checks its exit code and output, once for a full
 * run and once for a run without arguments.
 */
package com.pelnelio.core_rcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

/**
 * Starts the example in Equinox with the README's start script.
 */
public class ExampleIT {

	private static String start(int exitCode, String... args) throws IOException, InterruptedException {
		ProcessBuilder builder = new ProcessBuilder("bash", "start");
		builder.command().addAll(List.of(args));
		// Standard error is merged into the output that is read, so error reports such as the
		// rejected version contribution can be matched too.
		Process process = builder.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		// The output is passed as the assertion message, so a wrong exit code shows what the
		// process printed.
		assertEquals(output, exitCode, process.waitFor());
		return output;
	}

	@Test
	public void runsTheContributedVersionsAndRules() throws Exception {
		String output = start(0, "swt", "cleanup");

		// A contribution with a non-numeric ordinal is reported under its contributor's name and
		// skipped, and the remaining versions still load.
		assertTrue(output, output.contains("com.pelnelio.example: ordinal must be a number in version extension"));
		assertTrue(output, output.contains("FRAMEWORK: earliest swt-1, latest swt-3\nPROJECT: earliest project-1, latest project-2\n"
				+ "Rules for framework swt: [Version, Theme]\nRules for group cleanup: [Title]\n"
				+ "Number of performed upgrades: 2\n1.) PERFORMED upgrade:\ntheme set to dark\n"
				+ "2.) PERFORMED upgrade:\ntitle set to untitled\n"));
	}

	@Test
	public void reportsAMissingFrameworkId() throws Exception {
		String output = start(13);

		assertTrue(output, output.contains("org.eclipse.core.runtime.CoreException: A framework id is required"));
	}
}
