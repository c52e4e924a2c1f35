/*
 * Lists the fetch modes, each with a lowercase name, and maps such names back to constants through
 * a static lookup table filled once when the class loads.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum FetchType
{
    LAZY("lazy"),
    EAGER("eager");

    private static final Map<String, FetchType> stringToEnum;
    static
    {
        stringToEnum = new LinkedHashMap<String, FetchType>();
        for (FetchType e : values())
            stringToEnum.put(e.name, e);
    }

    private final String name;

    private FetchType(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public static FetchType fromString(final String name)
    {
        // Case-insensitive, so "Eager" gives EAGER; unknown names give null, and a null name
        // throws NullPointerException.
        return stringToEnum.get(name.toLowerCase());
    }

}
