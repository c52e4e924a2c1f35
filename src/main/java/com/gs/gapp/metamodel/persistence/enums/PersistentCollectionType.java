/*
 * Lists the relationship kinds between persistent entities, each with a lowercase name, and maps
 * such names back to constants through a static table filled once when the class loads.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The enum defines different types of a (persistent) collection like a list, set, etc.
 *
 */
public enum PersistentCollectionType {
	ONE_TO_MANY("onetomany"), ONE_TO_ONE("onetoone"), MANY_TO_ONE("manytoone"), MANY_TO_MANY("manytomany");

	private static final Map<String, PersistentCollectionType> stringToEnum;

	static {
		stringToEnum = new LinkedHashMap<String, PersistentCollectionType>();
		for(PersistentCollectionType e : values()) {
			stringToEnum.put(e.name, e);
		}
	}

	private final String name;

	private PersistentCollectionType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public static PersistentCollectionType fromString(String name) {
		// Lowercases the input, so "OneToMany" gives ONE_TO_MANY; "one_to_many" gives null because
		// the keys have no underscores, and a null name throws NullPointerException.
		return stringToEnum.get(name.toLowerCase());
	}

}
