/*
 * Generic insert contract for single and batch entities, both returning Completable.
 */
package com.quasabex.tingles.data.persistent.room.dao

import io.reactivex.Completable

interface BaseDao<E> {

    fun insert(entity: E): Completable

    fun insertAll(entities: List<E>): Completable
}
