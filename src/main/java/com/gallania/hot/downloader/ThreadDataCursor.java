package com.gallania.hot.downloader;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: This file is generated and will be overwritten by the annotation processor.
 * Cursor for accessing and creating ThreadData instances.
 */
public final class ThreadDataCursor extends Cursor<ThreadData> {
	private static final ThreadData_.ThreadDataIdGetter ID_GETTER = ThreadData_.__ID_GETTER;


	private final static int __ID_threadId = ThreadData_.threadId.id;
	private final static int __ID_downloadLength = ThreadData_.downloadLength.id;
	private final static int __ID_fileSize = ThreadData_.fileSize.id;
	private final static int __ID_url = ThreadData_.url.id;

	public ThreadDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, ThreadData_.__INSTANCE, boxStore);
	}


	@Override
	public final long getId(ThreadData entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 * @return The ID of the object within its box.
	 */
	@Override
	public final long put(ThreadData entity) {
		String url = entity.getUrl();
		int __id5 = url != null ? __ID_url : 0;

		long __assignedId = collect313311(cursor, entity.getId(), 3,
						__id5, url, 0, null, 0, null, 0, null,
						__ID_threadId, entity.getThreadId(), __ID_downloadLength, entity.getDownloadLength(), __ID_fileSize, entity.getFileSize(),
						0, 0, 0, 0, 0, 0, 0, 0, 0 , 0);

		entity.setId(__assignedId);
		return __assignedId;
	}
	@Internal
	static final class Factory implements CursorFactory<ThreadData> {
		@Override
		public Cursor<ThreadData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new ThreadDataCursor(tx, cursor, boxStore);
		}
	}


}
