package com.gs.gapp.metamodel.persistence;

/**
 * One end (role) of a {@link Relation}: a field of the owning entity.
 */
public class EntityRelationEnd extends EntityField {

	private static final long serialVersionUID = 1L;

	/**
	 * Like any field it joins the owner, so getField finds it by name.
	 */
	public EntityRelationEnd(String name, Entity owner) {
		super(name, owner);
	}
}
