package com.pelnelio.example;

import com.pelnelio.core.util.upgrade.IUpgradeRule;
import com.pelnelio.core.util.upgrade.UpgradeResult;
import com.pelnelio.core.util.upgrade.UpgradeStatus;

import java.util.List;
import java.util.Map;

/**
 *
 * @brief The example's upgrade rules: each sets one property of a project that lacks it.
 *
 */
public abstract class Rules implements IUpgradeRule<Map<String, String>> {

	private final String key;
	private final String value;
	private final List<String> prerequisites;

	Rules(String key, String value, String... prerequisites) {
		this.key = key;
		this.value = value;
		this.prerequisites = List.of(prerequisites);
	}

	@Override
	public List<String> prerequisites() {
		return prerequisites;
	}

	@Override
	public UpgradeResult upgrade(Map<String, String> project) {
		if (project.putIfAbsent(key, value) != null) {
			return new UpgradeResult(UpgradeStatus.NOTHING, key + " already set");
		}
		return new UpgradeResult(UpgradeStatus.PERFORMED, key + " set to " + value);
	}

	/**
	 * For every framework.
	 */
	public static class Version extends Rules {
		public Version() {
			super("version", "2");
		}
	}

	/**
	 * For the swt framework, after Version.
	 */
	public static class Theme extends Rules {
		public Theme() {
			super("theme", "dark", Version.class.getName());
		}
	}

	/**
	 * In the cleanup group.
	 */
	public static class Title extends Rules {
		public Title() {
			super("title", "untitled");
		}
	}
}
