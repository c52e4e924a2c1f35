package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A field of an entity. Creating it registers it with its owning entity.
 */
public class EntityField extends ModelElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; an Entity as the type makes this an entity-typed field.
	 */
	private TypeI type;
	private boolean partOfId = false;

	public EntityField(String name, Entity owner) {
		super(name);
		// The field joins its owner while being built, so it always belongs to an entity.
		owner.addField(this);
	}

	public TypeI getType() {
		return this.type;
	}

	public void setType(TypeI type) {
		this.type = type;
	}

	public boolean isPartOfId() {
		return this.partOfId;
	}

	public void setPartOfId(boolean partOfId) {
		this.partOfId = partOfId;
	}
}
