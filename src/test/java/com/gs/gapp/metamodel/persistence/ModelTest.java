/*
 * Tests how a persistence module gathers its entities, how a visitor walks an entity's parent and
 * fields and stops on interrupt, and how a relation's two ends become typed fields of their
 * entities.
 */
package com.gs.gapp.metamodel.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gs.gapp.metamodel.AcceptState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ModelTest {

	@Test
	public void moduleHoldsEntitiesDirectlyAndThroughNamespaces() {
		Entity direct = new Entity("Direct");
		Entity first = new Entity("First");
		Entity second = new Entity("Second");
		Namespace namespace = new Namespace("sales");
		namespace.addEntity(first);
		namespace.addEntity(second);
		PersistenceModule module = new PersistenceModule("Module");
		module.addElement(direct);
		module.addElement(new Relation("relation"));
		module.addElement(namespace);

		// Entities come back in the order they were added, whether held directly or inside the
		// namespace. The Relation is not an entity, so it is left out.
		assertEquals(Arrays.asList(direct, first, second), new ArrayList<Entity>(module.getEntities()));
		assertSame(module, direct.getPersistenceModule());
		assertSame(namespace, first.getNamespace());
	}

	/**
	 * Runs a visitor that records each name and interrupts at the element named interruptAt, then
	 * appends the final AcceptState name. Passing null for interruptAt never matches, so the walk
	 * completes.
	 */
	private static List<String> walk(Entity entity, String interruptAt, List<String> visited) {
		AcceptState result = entity.accept(element -> {
			visited.add(element.getName());
			return element.getName().equals(interruptAt) ? AcceptState.INTERRUPT : AcceptState.CONTINUE;
		});
		visited.add(result.name());
		return visited;
	}

	@Test
	public void visitorWalksParentThenOwnFieldsAndStopsOnInterrupt() {
		Entity parent = new Entity("Parent");
		new EntityField("parentId", parent);
		new EntityField("parentName", parent);
		Entity child = new Entity("Child");
		child.setParent(parent);
		new EntityField("childName", child);

		assertEquals(Arrays.asList("Child", "Parent", "parentId", "parentName", "childName", "CONTINUE"),
				walk(child, null, new ArrayList<String>()));
		// Interrupting at parentId skips parentName and childName, and accept then returns
		// INTERRUPT.
		assertEquals(Arrays.asList("Child", "Parent", "parentId", "INTERRUPT"),
				walk(child, "parentId", new ArrayList<String>()));
	}

	@Test
	public void relationGivesBothEndsEntityTypedFields() {
		Entity customer = new Entity("Customer");
		Entity order = new Entity("Order");
		Relation relation = new Relation("placed");
		relation.setRoleA(new EntityRelationEnd("orders", customer));
		relation.getRoleA().setType(order);
		relation.setRoleB(new EntityRelationEnd("customer", order));
		relation.getRoleB().setType(customer);

		assertTrue(customer.hasEntityTypedFields());
		assertTrue(order.hasEntityTypedFields());
		// Each end is found by name as a field of the entity that owns it, not of the entity it
		// points to.
		assertSame(relation.getRoleA(), customer.getField("orders"));
		assertSame(relation.getRoleB(), order.getField("customer"));
	}
}
