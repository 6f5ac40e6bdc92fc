package com.pelnelio.core_rcp;

import java.io.FileNotFoundException;

/**
 * 
 * @brief Interface declares contract for persisting data, typically to a file.
 *
 *
 */
public interface IPersistenceHandler {

	/**
	 * 
	 * @param filename
	 * @param type
	 * @return the object read.
	 * @throws FileNotFoundException when read fails.
	 */
	Object load(String filename, String type)  throws FileNotFoundException;
	
	 /**
	 * Return the path to the preferences file.
	 * @param type
	 * @return
	 */
	String getPersistablePath(String type);
}
