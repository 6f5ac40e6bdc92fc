package com.pelnelio.core_rcp;

/**
 * 
 * @brief Interface provides an abstraction for declaring a help context
 * <p>
 * The help context is used to connect help documentation with context 
 * sensitive controls.
 *
 *
 */
public interface IHelpContextHolder {

	/**
	 * Returns the identifier that links this holder to its help documentation.
	 */
	String contextId();
}
