/*
 * Models a persistent entity with at most one parent entity, whose fields it can inherit. Its own
 * fields sit in an insertion-ordered set, and several queries walk the parent chain upward until
 * they reach a null parent, so that chain must end. getAllEntityFieldsAncestorsFirst builds on
 * getAncestors to order the hierarchy root first, with ID fields ahead of the rest. The entity
 * also records exception types per storage function, the storage functions it allows and the
 * entities it consumes. visitChilds visits the base children, then the parent, then its own
 * fields, and stops at the first INTERRUPT.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.AcceptState;
import com.gs.gapp.metamodel.basic.ModelElementVisitorI;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.persistence.enums.Nature;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A model element representing a persistent entity. At present, entities can have one parent from which they can
 * inherit their fields.
 *
 */
public class Entity extends ComplexType implements TypeI {

	private static final long serialVersionUID = 1L;

	/**
	 * Own fields only, kept in insertion order; a field equal to one already present is not added
	 * again.
	 */
	private final Set<EntityField> entityFields = new LinkedHashSet<EntityField>();
	/**
	 * Kept next to ComplexType's own parent so that getParent can return an Entity; setParent
	 * updates both.
	 */
	private Entity parent;
	private boolean mappedSuperclass = false;
	private boolean utilityFields = false;

	private Nature nature;

	private Namespace namespace;


	/**
	 * Ordered by the natural (declaration) order of StorageFunction; each value set is created on
	 * first use in addException.
	 */
	private final Map<StorageFunction, Set<ExceptionType>> exceptions = new TreeMap<StorageFunction, Set<ExceptionType>>();
	/**
	 * An empty set means no restriction, as hasStorageFunction shows.
	 */
	private final Set<StorageFunction> storageFunctions = new LinkedHashSet<StorageFunction>();

	private final Set<Entity> consumedEntities = new LinkedHashSet<Entity>();



	public Entity(String name) {
		super(name);
	}

	public Set<EntityField> getEntityFields() {
		return Collections.unmodifiableSet(this.entityFields);
	}

	/**
	 * This entity's own fields come first, then its parent's, and so on up; a field already added
	 * from a nearer entity keeps its earlier position.
	 */
	public Set<EntityField> getAllEntityFields() {
		Set<EntityField> result = new LinkedHashSet<EntityField>();
		Entity entity = this;
		while(entity != null) {
			result.addAll(entity.getEntityFields());
			entity = entity.getParent();
		}
		return result;
	}

	/**
	 * Returns a list of 'this' plus all of its ancestors, the root ancestor
	 * first, i.e., 'this' is the last element.
	 *
	 * @return a list of 'this' plus all of its ancestors
	 */
	public List<Entity> getAncestors() {
		List<Entity> result = new ArrayList<Entity>();
		Entity entity = this;
		while(entity != null) {
			// Inserting at index 0 reverses the upward walk, so a chain C→B→A yields [A, B, C].
			result.add(0, entity);
			entity = entity.getParent();
		}
		return result;
	}

	/**
	 * Algorithm: first collects the ID fields of the ancestors, then all normal fields (in that order).
	 *
	 * @return all fields and a full inheritance hierarchy (as indicated by
	 * {@link #getParent()}, ancestors first
	 */
	public Set<EntityField> getAllEntityFieldsAncestorsFirst() {
		Set<EntityField> result = new LinkedHashSet<EntityField>();

		Set<EntityField> idFields = new LinkedHashSet<EntityField>();
		Set<EntityField> nonIdFields = new LinkedHashSet<EntityField>();

		for(Entity entity : this.getAncestors()) {
			for(EntityField entityField : entity.getEntityFields()) {
				if(entityField.isPartOfId()) {
					// When the field is already present, remove-then-add moves it to the end, so
					// the most derived entity that lists it decides its position; e.g. A lists
					// non-ID [f], B lists [g, f], giving [g, f].
					if(!idFields.add(entityField)) {
						if(idFields.remove(entityField)) {
							idFields.add(entityField);
						}
					}
				} else {
					if(!nonIdFields.add(entityField)) {
						if(nonIdFields.remove(entityField)) {
							nonIdFields.add(entityField);
						}
					}
				}
			}
		}

		// ID fields of the whole hierarchy come before every non-ID field.
		result.addAll(idFields);
		result.addAll(nonIdFields);

		return result;
	}

	/*
	 * convenience method, cast from ComplexType to Entity
	 */
	@Override
	public Entity getParent() {
		return this.parent;
	}

	/*
	 * convenience method, cast from ComplexType to Entity
	 */
	public void setParent(Entity parent) {
		// The base class keeps its own view of the parent; the typed field here serves getParent.
		super.setParent(parent);
		this.parent = parent;
	}

	/**
	 * Only this entity's own fields, in declaration order; inherited ID fields are left out.
	 */
	public List<EntityField> getIdFields() {
		List<EntityField> result = new ArrayList<EntityField>();

		for(EntityField field : entityFields) {
			if(field.isPartOfId()) {
				result.add(field);
			}
		}

		return result;
	}

	/**
	 * This entity's ID fields come first, then those of each ancestor in turn.
	 */
	public Set<EntityField> getAllIdFields() {
		Set<EntityField> result = new LinkedHashSet<EntityField>();
		Entity entity = this;
		while(entity != null) {
			result.addAll(entity.getIdFields());
			entity = entity.getParent();
		}
		return result;
	}

	public boolean hasIdFields() {
		if(this.getAllIdFields().size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if this entity or any of its ancestors has an
	 * entity-typed field (the field type of which is an Entity).
	 *
	 * @return true if this entity or any of its ancestors has an
	 * entity-typed field (the field type of which is an Entity)
	 */
	public boolean hasEntityTypedFields() {
		// Inherited fields count too, because getAllEntityFields walks the parent chain.
		for(EntityField entityField : this.getAllEntityFields()) {
			if(entityField.getType() instanceof Entity) {
				return true;
			}
		}
		return false;
	}

	public boolean isMappedSuperclass() {
		return mappedSuperclass;
	}

	public void setMappedSuperclass(boolean mappedSuperclass) {
		this.mappedSuperclass = mappedSuperclass;
	}

	public boolean parentIsMappedSuperclass() {
		if(this.getParent() != null && this.getParent().isMappedSuperclass()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True for a root entity, or when the direct parent is a mapped superclass; ancestors above
	 * the parent are not checked.
	 */
	public boolean canHaveIdGeneration() {
		boolean result = false;

		if(this.getParent() == null) {
			result = true;
		} else {
			if(this.parentIsMappedSuperclass()) {
				result = true;
			}
		}

		return result;
	}

	public PersistenceModule getPersistenceModule() {
		// Throws ClassCastException when the module is not a PersistenceModule; a null module is
		// returned as null.
		return (PersistenceModule) this.getModule();
	}

	public boolean isParentMappedSuperclass() {
		if(this.getParent() != null && this.getParent().isMappedSuperclass()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected AcceptState visitChilds(ModelElementVisitorI modelElementVisitor) {
		if(super.visitChilds(modelElementVisitor) == AcceptState.INTERRUPT) {
			return AcceptState.INTERRUPT;
		}

		// The parent's accept visits its own parent and fields in turn, so the whole ancestor
		// chain is visited before this entity's fields.
		if(this.getParent() != null && this.getParent().accept(modelElementVisitor) == AcceptState.INTERRUPT) {
			return AcceptState.INTERRUPT;
		}

		for(EntityField entityField : this.entityFields) {
			if(entityField.accept(modelElementVisitor) == AcceptState.INTERRUPT) {
				return AcceptState.INTERRUPT;
			}
		}

		return AcceptState.CONTINUE;
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	public EntityField getField(String fieldName) {
		for(EntityField field : this.entityFields) {
			// Case-insensitive and limited to own fields; the first match in insertion order wins,
			// and null comes back when nothing matches.
			if(field.getName().equalsIgnoreCase(fieldName)) {
				return field;
			}
		}
		return null;
	}

	public boolean isUtilityFields() {
		return utilityFields;
	}

	public void setUtilityFields(boolean utilityFields) {
		this.utilityFields = utilityFields;
	}

	@Override
	public boolean isEntity() {
		return true;
	}

	/**
	 * Stops at the nearest ancestor that declares ID fields of its own and returns only those;
	 * this entity's own ID fields are ignored, and the result is empty for a root entity.
	 */
	public Set<EntityField> getAParentsIdFields() {
		Set<EntityField> result = new LinkedHashSet<EntityField>();

		if(this.getParent() != null) {
			Entity parentEntity = this.getParent();
			while(parentEntity != null) {
				List<EntityField> idFields = parentEntity.getIdFields();
				if(idFields != null && idFields.size() > 0) {
					result.addAll(idFields);
					break;
				} else {
					parentEntity = parentEntity.getParent();
				}
			}
		}

		return result;
	}

	protected void addField(EntityField entityField) {
		if(entityField == null) {
			throw new NullPointerException("parameter 'entityField' must not be null");
		}
		// A field equal to one already present is silently ignored.
		this.entityFields.add(entityField);
	}

	/**
	 * Returns the live map, so callers can change it directly.
	 */
	public Map<StorageFunction, Set<ExceptionType>> getExceptions() {
		return exceptions;
	}

	public boolean addException(StorageFunction storageFunction, ExceptionType exceptionType) {
		Set<ExceptionType> exceptionTypes = exceptions.get(storageFunction);
		if(exceptionTypes == null) {
			exceptionTypes = new LinkedHashSet<ExceptionType>();
			exceptions.put(storageFunction, exceptionTypes);
		}
		// False when this exception type was already registered for that storage function.
		return exceptionTypes.add(exceptionType);
	}

	public Set<StorageFunction> getStorageFunctions() {
		return storageFunctions;
	}

	public boolean addStorageFunction(StorageFunction storageFunction) {
		return storageFunctions.add(storageFunction);
	}
	public boolean hasStorageFunction(StorageFunction storageFunction) {
		// With no storage functions recorded, every function counts as supported.
		return storageFunctions.size() == 0 ? true : storageFunctions.contains(storageFunction);
	}

	public Nature getNature() {
		return nature;
	}

	public void setNature(Nature nature) {
		this.nature = nature;
	}

	public Set<Entity> getConsumedEntities() {
		return consumedEntities;
	}

	public boolean addConsumedEntity(Entity consumedEntity) {
		return consumedEntities.add(consumedEntity);
	}
}
