/*
 * Builds a small sales model and prints what the metamodel reports about it. Parents, relation
 * ends, namespace and module are all wired before any query runs, because each query reads that
 * wiring. Customer inherits from Person, and the relation adds typed fields to Customer and Order.
 * The module holds the namespace and also holds Order directly.
 */
import com.gs.gapp.metamodel.AcceptState;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.gapp.metamodel.persistence.PersistenceModule;
import com.gs.gapp.metamodel.persistence.Relation;
import com.gs.gapp.metamodel.persistence.enums.FetchType;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a small persistence model and prints what the metamodel answers about it.
 * Run after a build: java -cp target/classes example/PersistenceModelExample.java
 */
public class PersistenceModelExample {

	public static void main(String[] args) {
		Entity person = new Entity("Person");
		EntityField id = new EntityField("id", person);
		id.setPartOfId(true);
		new EntityField("name", person);

		Entity customer = new Entity("Customer");
		// Linking Customer to Person is what brings id and name into Customer's field list and
		// into the visitor walk below.
		customer.setParent(person);
		new EntityField("customerNumber", customer);

		Entity order = new Entity("Order");
		new EntityField("orderNumber", order);

		Relation placed = new Relation("placedOrders");
		// The end registers itself as a field of Customer named orders, and typing it as Order
		// makes hasEntityTypedFields print true.
		placed.setRoleA(new EntityRelationEnd("orders", customer));
		placed.getRoleA().setType(order);
		placed.setRoleB(new EntityRelationEnd("customer", order));
		placed.getRoleB().setType(customer);

		// Adding CREATE narrows Customer from reporting every storage function to reporting only
		// this one.
		customer.addStorageFunction(StorageFunction.CREATE);
		customer.addException(StorageFunction.CREATE, new ExceptionType("DuplicateCustomerException"));

		Namespace namespace = new Namespace("com.example.sales");
		namespace.addEntity(person);
		namespace.addEntity(customer);
		PersistenceModule module = new PersistenceModule("Sales");
		module.addElement(namespace);
		module.addElement(order);
		module.addElement(placed);

		List<String> names = new ArrayList<String>();
		for(Entity entity : module.getEntities()) {
			names.add(entity.getName());
		}
		System.out.println("module entities: " + names);

		names.clear();
		// Expected order is id, name, customerNumber, orders: id fields come first, then the rest
		// run from ancestor to descendant.
		for(EntityField field : customer.getAllEntityFieldsAncestorsFirst()) {
			names.add(field.getName());
		}
		System.out.println("Customer fields, ancestors first: " + names);
		System.out.println("Customer has entity-typed fields: " + customer.hasEntityTypedFields());

		List<String> visited = new ArrayList<String>();
		customer.accept(element -> {
			visited.add(element.getName());
			return AcceptState.CONTINUE;
		});
		System.out.println("visited from Customer: " + visited);
		System.out.println("FetchType.fromString(\"Eager\"): " + FetchType.fromString("Eager"));
	}
}
