package com.pelnelio.core_rcp;

/**
 *
 * @brief Interface declares methods for getting at help context names.
 *
 *
 */
public interface IHelpContext {
	
	/**
	 * Return the help context name (will be unique).
	 * @return string without spaces.
	 */
	String name();

}
