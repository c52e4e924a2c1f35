package com.gs.gapp.metamodel;

/**
 * Tells a visited model element whether the walk over the model goes on or stops.
 */
public enum AcceptState {
	/**
	 * INTERRUPT stops the walk at once and is passed up.
	 */
	CONTINUE, INTERRUPT;
}
