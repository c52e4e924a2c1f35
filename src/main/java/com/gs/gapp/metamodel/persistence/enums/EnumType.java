/*
 * Lists the ways an enum value can be stored, each with a lowercase name, and maps such names back
 * to constants through a static lookup table.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum EnumType
{
    ORDINAL("ordinal"),
    STRING("string");

    private static final Map<String, EnumType> stringToEnum;
    static
    {
        stringToEnum = new LinkedHashMap<String, EnumType>();
        for (EnumType e : values())
            stringToEnum.put(e.name, e);
    }

    private final String name;

    private EnumType(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public static EnumType fromString(final String name)
    {
        // Case-insensitive, so "String" gives STRING; unknown names give null, and a null name
        // throws NullPointerException.
        return stringToEnum.get(name.toLowerCase());
    }

}
