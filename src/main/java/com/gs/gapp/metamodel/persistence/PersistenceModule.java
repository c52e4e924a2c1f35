/*
 * Groups persistence model elements in a module. getEntities flattens entities placed directly in
 * the module together with those held by Namespace elements. The namespace accessors narrow the
 * base type to Namespace.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.Module;

import java.util.LinkedHashSet;
import java.util.Set;

public class PersistenceModule extends Module {

	private static final long serialVersionUID = 2898208776049989583L;


	public PersistenceModule(String name) {
		super(name);
	}

	public Set<Entity> getEntities() {
		Set<Entity> result = new LinkedHashSet<Entity>();

		for(ModelElement modelElement : this.getElements()) {
			if(modelElement instanceof Entity) {
				result.add((Entity) modelElement);
			} else if(modelElement instanceof Namespace) {
				// Takes whatever Namespace.getEntities returns for that namespace; elements of any
				// other type are skipped.
				result.addAll(((Namespace) modelElement).getEntities());
			}
		}

		return result;
	}

	/*
	 * the namespace is only allowed to be a {@link Namespace}.
	 */
	@Override
	public Namespace getNamespace() {
		// Throws ClassCastException when the base namespace was set to something other than a
		// Namespace.
		return (Namespace) super.getNamespace();
	}

	public void setNamespace(Namespace namespace) {
		super.setNamespace(namespace);
	}

}
