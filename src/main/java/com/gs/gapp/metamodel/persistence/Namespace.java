/*
 * Keeps entities in insertion order without duplicates and sets each added entity's namespace to
 * this one. The returned set is a read-only view, so entities can only be added through addEntity.
 */
package com.gs.gapp.metamodel.persistence;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A namespace that holds entities.
 */
public class Namespace extends com.gs.gapp.metamodel.basic.Namespace {

	private static final long serialVersionUID = 1L;

	private final Set<Entity> entities = new LinkedHashSet<Entity>();

	public Namespace(String name) {
		super(name);
	}

	public Set<Entity> getEntities() {
		return Collections.unmodifiableSet(this.entities);
	}

	public void addEntity(Entity entity) {
		this.entities.add(entity);
		entity.setNamespace(this);
	}
}
