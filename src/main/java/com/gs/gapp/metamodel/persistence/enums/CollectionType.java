/*
 * Lists the collection kinds, each with a lowercase name; a static map, built once when the class
 * loads, turns such a name back into its constant.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum CollectionType {
	LIST("list"),
	SET("set"),
	SORTED_SET("sortedset");

	private static final Map<String, CollectionType> stringToEnum;

	static {
		stringToEnum = new LinkedHashMap<String, CollectionType>();
		for(CollectionType e : values()) {
			stringToEnum.put(e.name, e);
		}
	}

	private final String name;

	private CollectionType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public static CollectionType fromString(String name) {
		// Trims and lowercases the input, so " SortedSet " gives SORTED_SET; a null name throws
		// NullPointerException.
		return stringToEnum.get(name.trim().toLowerCase());
	}

}
