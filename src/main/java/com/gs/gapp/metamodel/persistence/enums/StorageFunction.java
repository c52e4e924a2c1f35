package com.gs.gapp.metamodel.persistence.enums;

/**
 * The functions an entity's storage offers.
 */
public enum StorageFunction {
	/**
	 * An entity with no function added reports all four as offered.
	 */
	CREATE, READ, UPDATE, DELETE;
}
