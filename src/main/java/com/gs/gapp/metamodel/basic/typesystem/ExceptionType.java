/*
 * A complex type naming an exception, which entities attach to storage functions.
 */
package com.gs.gapp.metamodel.basic.typesystem;

public class ExceptionType extends ComplexType {

	private static final long serialVersionUID = 1L;

	public ExceptionType(String name) {
		super(name);
	}
}
