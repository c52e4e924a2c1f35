/*
 * Names a relation between two entity relation ends, held as role A and role B; both are plain
 * settable references that stay null until set.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Relation extends ModelElement {

	private static final long serialVersionUID = 3357206015935064670L;

	private EntityRelationEnd roleA;
	private EntityRelationEnd roleB;

	public Relation(String name) {
		super(name);
	}

	public EntityRelationEnd getRoleA() {
		return roleA;
	}

	public void setRoleA(EntityRelationEnd roleA) {
		this.roleA = roleA;
	}

	public EntityRelationEnd getRoleB() {
		return roleB;
	}

	public void setRoleB(EntityRelationEnd roleB) {
		this.roleB = roleB;
	}

}
