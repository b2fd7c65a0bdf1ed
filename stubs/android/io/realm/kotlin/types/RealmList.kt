/*
 * Stand-in for Realm Kotlin's RealmList (see io.realm.kotlin.Realm in stubs/). A concrete list
 * class, so that Gson can fill a RealmList field from JSON.
 */
package io.realm.kotlin.types

class RealmList<E> : ArrayList<E>()
