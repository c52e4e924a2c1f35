/*
 * A model element that may point to a parent type, forming a chain of types; the parent stays null
 * until setParent is called.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A type that can have a parent type.
 */
public class ComplexType extends ModelElement {

	private static final long serialVersionUID = 1L;

	private ComplexType parent;

	public ComplexType(String name) {
		super(name);
	}

	public ComplexType getParent() {
		return this.parent;
	}

	public void setParent(ComplexType parent) {
		this.parent = parent;
	}
}
