/* Stand-in for Realm Kotlin's extension functions (see io.realm.kotlin.Realm in stubs/). */
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

inline fun <reified T : RealmObject> TypedRealm.query(): RealmQuery<T> = query(T::class)

fun <T> realmListOf(vararg elements: T): RealmList<T> = RealmList<T>().apply { addAll(elements) }
