/*
 * Abstract DAO base that only hands the supplied SmartDBHelper to BaseDao's constructor.
 */
package com.gallania.hot.db;

import lib.frame.module.db.dao.BaseDao;
import lib.frame.module.db.dao.SmartDBHelper;

/**
 * V2 数据库（V2DBHelper）上的 DAO 基类，实体类型取自子类的泛型参数
 */
public abstract class V2DAO<T> extends BaseDao<T> {

    protected V2DAO(SmartDBHelper helper) {
        super(helper);
    }
}
