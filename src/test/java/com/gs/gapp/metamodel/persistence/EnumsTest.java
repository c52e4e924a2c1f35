/*
 * Checks that each persistence enum's fromString maps model text to its constant and gives null
 * for text it does not recognise.
 */
package com.gs.gapp.metamodel.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gs.gapp.metamodel.persistence.enums.CascadeType;
import com.gs.gapp.metamodel.persistence.enums.CollectionType;
import com.gs.gapp.metamodel.persistence.enums.EnumType;
import com.gs.gapp.metamodel.persistence.enums.FetchType;
import com.gs.gapp.metamodel.persistence.enums.Nature;
import com.gs.gapp.metamodel.persistence.enums.PersistentCollectionType;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void modelTextOfAnyCaseMapsToItsConstant() {
		assertEquals(CascadeType.SETNULL, CascadeType.fromString("SetNull"));
		// Surrounding spaces are trimmed, case is ignored and underscores are not needed, so "
		// SortedSet " matches SORTED_SET.
		assertEquals(CollectionType.SORTED_SET, CollectionType.fromString(" SortedSet "));
		assertEquals(EnumType.ORDINAL, EnumType.fromString("ORDINAL"));
		assertEquals(FetchType.LAZY, FetchType.fromString("Lazy"));
		assertEquals(Nature.TRANSACTIONAL, Nature.fromString("transactional"));
		assertEquals(PersistentCollectionType.MANY_TO_MANY, PersistentCollectionType.fromString("ManyToMany"));
	}

	@Test
	public void unknownTextMapsToNull() {
		// Text that names no constant maps to null instead of throwing.
		assertNull(CascadeType.fromString("cascade"));
		assertNull(CollectionType.fromString("bag"));
		assertNull(EnumType.fromString("name"));
		assertNull(FetchType.fromString("never"));
		assertNull(Nature.fromString("static "));
		// A null input also yields null rather than an exception.
		assertNull(Nature.fromString(null));
		assertNull(PersistentCollectionType.fromString("one_to_many"));
	}
}
