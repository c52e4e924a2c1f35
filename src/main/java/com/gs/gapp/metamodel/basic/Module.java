/*
 * Holds model elements in insertion order without duplicates, and adding an element points that
 * element's module back at this module. getElements returns a read-only view, so additions must go
 * through addElement.
 */
package com.gs.gapp.metamodel.basic;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A model element that holds other model elements.
 */
public class Module extends ModelElement {

	private static final long serialVersionUID = 1L;

	private final Set<ModelElement> elements = new LinkedHashSet<ModelElement>();
	private Namespace namespace;

	public Module(String name) {
		super(name);
	}

	public Set<ModelElement> getElements() {
		return Collections.unmodifiableSet(this.elements);
	}

	public void addElement(ModelElement element) {
		this.elements.add(element);
		element.setModule(this);
	}

	public Namespace getNamespace() {
		return this.namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}
}
