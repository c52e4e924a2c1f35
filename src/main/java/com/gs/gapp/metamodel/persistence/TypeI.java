/*
 * Lets callers read a type's name and ask whether it is an entity.
 */
package com.gs.gapp.metamodel.persistence;

public interface TypeI {

	String getName();

	boolean isEntity();

}
