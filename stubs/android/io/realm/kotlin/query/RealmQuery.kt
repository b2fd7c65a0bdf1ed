/*
 * Stand-in for Realm Kotlin's queries and results (see io.realm.kotlin.Realm in stubs/). A query
 * matches every stored object of its class; its results read the store as it is now, so a row
 * deleted or added later shows in a list already handed out.
 */
package io.realm.kotlin.query

import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

class RealmQuery<T : RealmObject> internal constructor(
    private val realm: Realm, private val clazz: KClass<T>, private val onRead: (RealmObject) -> Unit = {}
) {
    fun find(): RealmResults<T> = RealmResults(realm, clazz, onRead)
}

class RealmResults<T : RealmObject> internal constructor(
    private val realm: Realm, private val clazz: KClass<T>, private val onRead: (RealmObject) -> Unit
) : AbstractList<T>() {
    override val size: Int
        get() = synchronized(realm.lock) { realm.stored(clazz).size }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = synchronized(realm.lock) { (realm.stored(clazz)[index] as T).also(onRead) }
}
