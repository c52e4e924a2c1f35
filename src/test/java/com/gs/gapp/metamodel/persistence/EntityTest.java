/*
 * Unit tests fixing Entity's behavior: field lookup and id fields, gathering fields over a parent
 * chain, entity-typed field detection, id generation under a mapped superclass, and storage
 * functions with their exceptions. Each test builds fresh entities, because creating an
 * EntityField registers it on its owner.
 */
package com.gs.gapp.metamodel.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

public class EntityTest {

	/**
	 * Creates a field, which registers itself on owner, then sets whether the field belongs to the
	 * id.
	 */
	private static EntityField field(String name, Entity owner, boolean partOfId) {
		EntityField field = new EntityField(name, owner);
		field.setPartOfId(partOfId);
		return field;
	}

	@Test
	public void fieldsOfAnEntity() {
		Entity entity = new Entity("Person");
		EntityField id = field("id", entity, true);
		EntityField name = field("name", entity, false);

		assertEquals(Arrays.asList(id, name), Arrays.asList(entity.getEntityFields().toArray()));
		assertEquals(Arrays.asList(id), entity.getIdFields());
		// Lookup ignores case: NAME finds the field called name, while an unknown name gives null.
		assertSame(name, entity.getField("NAME"));
		assertNull(entity.getField("unknown"));
		assertTrue(entity.hasIdFields());
		assertFalse(new Entity("NoIds").hasIdFields());
	}

	@Test
	public void inheritance() {
		Entity root = new Entity("Root");
		EntityField rootId = field("rootId", root, true);
		EntityField rootName = field("rootName", root, false);
		Entity parent = new Entity("Parent");
		parent.setParent(root);
		EntityField parentName = field("parentName", parent, false);
		Entity child = new Entity("Child");
		child.setParent(parent);
		EntityField childId = field("childId", child, true);
		EntityField childName = field("childName", child, false);

		// Ancestors run from the root down to the entity itself, and the entity is included.
		assertEquals(Arrays.asList(root, parent, child), child.getAncestors());
		// The entity's own fields come first, then each parent's fields going upward: child,
		// parent, root.
		assertEquals(new LinkedHashSet<EntityField>(Arrays.asList(childId, childName, parentName, rootId, rootName)),
				child.getAllEntityFields());
		// Ancestors-first order puts the id fields first, from root down, and then the other
		// fields, also from root down.
		assertEquals(Arrays.asList(rootId, childId, rootName, parentName, childName),
				Arrays.asList(child.getAllEntityFieldsAncestorsFirst().toArray()));
		assertEquals(new LinkedHashSet<EntityField>(Arrays.asList(childId, rootId)), child.getAllIdFields());
		// Only the ancestors' id fields count here, so the root, having no parent, has none.
		assertEquals(Collections.singleton(rootId), child.getAParentsIdFields());
		assertTrue(root.getAParentsIdFields().isEmpty());
	}

	@Test
	public void entityTypedFields() {
		Entity parent = new Entity("Parent");
		Entity child = new Entity("Child");
		child.setParent(parent);
		new EntityField("plain", child);
		assertFalse(child.hasEntityTypedFields());

		// A field on the parent typed as Child still counts for the child, so inherited fields are
		// checked as well.
		new EntityField("reference", parent).setType(child);
		assertTrue(child.hasEntityTypedFields());
	}

	@Test
	public void idGenerationDependsOnMappedSuperclass() {
		Entity parent = new Entity("Parent");
		Entity child = new Entity("Child");
		child.setParent(parent);
		// An entity without a parent may generate ids; a child may do so only once its parent is a
		// mapped superclass.
		assertTrue(parent.canHaveIdGeneration());
		assertFalse(child.canHaveIdGeneration());
		assertFalse(child.parentIsMappedSuperclass());

		parent.setMappedSuperclass(true);
		assertTrue(child.canHaveIdGeneration());
		assertTrue(child.parentIsMappedSuperclass());
		assertTrue(child.isParentMappedSuperclass());
	}

	@Test
	public void storageFunctionsAndExceptions() {
		Entity entity = new Entity("Person");
		// With nothing added, every storage function is reported; adding READ narrows the set to
		// what was added.
		for(StorageFunction storageFunction : StorageFunction.values()) {
			assertTrue(entity.hasStorageFunction(storageFunction));
		}
		entity.addStorageFunction(StorageFunction.READ);
		assertTrue(entity.hasStorageFunction(StorageFunction.READ));
		assertFalse(entity.hasStorageFunction(StorageFunction.DELETE));

		ExceptionType duplicate = new ExceptionType("Duplicate");
		ExceptionType notFound = new ExceptionType("NotFound");
		assertTrue(entity.addException(StorageFunction.CREATE, duplicate));
		assertTrue(entity.addException(StorageFunction.READ, notFound));
		// Adding the same exception for the same function a second time returns false and keeps a
		// single copy.
		assertFalse(entity.addException(StorageFunction.CREATE, duplicate));
		assertEquals(Collections.singleton(duplicate), entity.getExceptions().get(StorageFunction.CREATE));
		assertEquals(Collections.singleton(notFound), entity.getExceptions().get(StorageFunction.READ));
	}
}
