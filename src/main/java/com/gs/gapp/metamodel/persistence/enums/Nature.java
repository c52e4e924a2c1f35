/*
 * Lists the natures an entity can have. Unlike the sibling enums, the names are capitalized for
 * display, while the lookup map keys them in lowercase. fromString therefore matches any casing
 * and answers null for a null name.
 */
package com.gs.gapp.metamodel.persistence.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum Nature
{
    STATIC("Static"),
    TRANSACTIONAL("Transactional");

    private static final Map<String, Nature> stringToEnum;
    static
    {
        stringToEnum = new LinkedHashMap<String, Nature>();
        // keys are lower case, matching the lookup in fromString()
        for (Nature e : values())
            stringToEnum.put(e.name.toLowerCase(), e);
    }

    private final String name;

    private Nature(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public static Nature fromString(final String name)
    {
        // "STATIC" becomes "static", which finds STATIC; a null name returns null without a
        // lookup.
        if (name != null)
        {
            return stringToEnum.get(name.toLowerCase());
        }
        else
        {
            return null;
        }
    }

}
