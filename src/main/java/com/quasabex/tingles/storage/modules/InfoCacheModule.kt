/*
 * Realm module grouping RealmArtist and RealmProducts, which also appear in UserDataModule's class
 * list.
 */
package com.quasabex.tingles.storage.modules

import app.core.data.storage.models.RealmArtist
import app.core.data.storage.models.RealmProducts
import io.realm.annotations.RealmModule

@RealmModule(classes = [RealmArtist::class, RealmProducts::class])
class InfoCacheModule {
    companion object
}
