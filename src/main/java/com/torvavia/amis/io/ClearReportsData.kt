/*
 * Deletes every stored ReportsData object when run as the block of a write transaction on a
 * mutable realm.
 */
package com.torvavia.amis.io

import com.torvavia.amis.model.ReportsData

import io.realm.kotlin.MutableRealm

internal object ClearReportsData : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.delete(realm.query(ReportsData::class).find())
    }
}
