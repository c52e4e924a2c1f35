package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptState;

import java.io.Serializable;

/**
 * The base of all elements of a model: a named element that may belong to a module and can be visited.
 */
public abstract class ModelElement implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	/**
	 * Null until a Module adds this element.
	 */
	private Module module;

	public ModelElement(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	/**
	 * Lets the visitor visit 'this', then the child elements, unless the visitor interrupts the walk.
	 *
	 * @param modelElementVisitor the visitor
	 * @return {@link AcceptState#INTERRUPT} if the visitor interrupted the walk, else {@link AcceptState#CONTINUE}
	 */
	public AcceptState accept(ModelElementVisitorI modelElementVisitor) {
		// The element is visited before its children; INTERRUPT here skips every child.
		if(modelElementVisitor.visit(this) == AcceptState.INTERRUPT) {
			return AcceptState.INTERRUPT;
		}
		return this.visitChilds(modelElementVisitor);
	}

	/**
	 * No children by default; elements with contents override this to walk them.
	 */
	protected AcceptState visitChilds(ModelElementVisitorI modelElementVisitor) {
		return AcceptState.CONTINUE;
	}
}
