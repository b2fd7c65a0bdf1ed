/* Stand-in for Realm Kotlin's RealmObject (see io.realm.kotlin.Realm in stubs/). */
package io.realm.kotlin.types

interface RealmObject
