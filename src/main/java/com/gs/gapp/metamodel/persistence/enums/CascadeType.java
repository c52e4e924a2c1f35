/*
 * Lists the cascade options, each with a lowercase name; a static map, built once when the class
 * loads, turns such a name back into its constant.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum CascadeType {
	ALL("all"), MERGE("merge"), PERSIST("persist"), REFRESH("refresh"), REMOVE("remove"), SETNULL("setnull"), NONE("none");

	private static final Map<String, CascadeType> stringToEnum;

	static {
		stringToEnum = new LinkedHashMap<String, CascadeType>();
		for(CascadeType e : values()) {
			stringToEnum.put(e.name, e);
		}
	}

	private final String name;

	private CascadeType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The input is lowercased first, so "Merge" gives MERGE; unknown names give null, and a null
	 * name throws NullPointerException.
	 */
	public static CascadeType fromString(String name) {
		return stringToEnum.get(name.toLowerCase());
	}

}
