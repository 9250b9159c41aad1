/*
 * Describes the ThreadData entity to ObjectBox: its name, entity id, Java class, five properties,
 * id getter and cursor factory. The static fields hold this metadata, and each EntityInfo method
 * just returns one of them. Query builders and ThreadDataCursor therefore share the same Property
 * objects.
 */
package com.gallania.hot.downloader;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ThreadData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ThreadData_ implements EntityInfo<ThreadData> {

	// Leave the next lines intact - they are used by ObjectBox to generate the code below!
	public static final String __DB_NAME = "ThreadData";
	/**
	 * ThreadDataCursor reads the property ids below as ThreadData_.x.id to tag each value it
	 * writes.
	 */
	public static final int __ENTITY_ID = 4;
	public static final String __ENTITY_NAME = "ThreadData";
	public static final Class<ThreadData> __ENTITY_CLASS = ThreadData.class;
	/**
	 * The store uses this to build ThreadDataCursor objects from a transaction and a native cursor
	 * handle.
	 */
	public static final CursorFactory<ThreadData> __CURSOR_FACTORY = new ThreadDataCursor.Factory();
	@Internal
	static final ThreadDataIdGetter __ID_GETTER = new ThreadDataIdGetter();


	/**
	 * The arguments are ordinal, property id, type and name; the true flag marks this as the id
	 * property, which __ID_PROPERTY points to.
	 */
	public final static io.objectbox.Property id = new io.objectbox.Property(0, 1, long.class, "id", true, "id");

	public final static io.objectbox.Property threadId = new io.objectbox.Property(1, 2, int.class, "threadId");

	public final static io.objectbox.Property downloadLength = new io.objectbox.Property(2, 3, int.class, "downloadLength");

	public final static io.objectbox.Property fileSize = new io.objectbox.Property(3, 4, int.class, "fileSize");

	/**
	 * url is the only object-typed property, and the cursor writes it only when it is non-null.
	 */
	public final static io.objectbox.Property url = new io.objectbox.Property(4, 5, String.class, "url");

	
	/**
	 * The order matches the ordinals 0 to 4.
	 */
	public final static Property[] __ALL_PROPERTIES = {
		id,
		threadId,
		downloadLength,
		fileSize,
		url

	};

	public final static io.objectbox.Property __ID_PROPERTY = id;
	/**
	 * ThreadDataCursor passes this shared instance to its Cursor base class.
	 */
	public final static ThreadData_ __INSTANCE = new ThreadData_();

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public Class<ThreadData> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public io.objectbox.Property[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public io.objectbox.Property getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<ThreadData> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<ThreadData> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	/**
	 * Reads the id through the entity getter; ThreadDataCursor.getId delegates here.
	 */
	@Internal
	static final class ThreadDataIdGetter implements IdGetter<ThreadData> {
		@Override
		public long getId(ThreadData object) {
			return object.getId();
		}
	}
}
