/*
 * Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM build ships native code for x86-64 Linux
 * only and needs its Gradle compiler plugin. A small in-memory object store with only the members
 * the app calls; objects of each class are kept in insertion order, and every access is
 * serialised on one lock. As in Realm, write runs its block on a writer thread, and objects read
 * outside a write are frozen: a write may delete only those it found itself or through findLatest.
 */
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executors
import kotlin.reflect.KClass

class RealmConfiguration private constructor(val schema: Set<KClass<out RealmObject>>) {
    companion object {
        fun create(schema: Set<KClass<out RealmObject>>): RealmConfiguration = RealmConfiguration(schema)
    }
}

/** Members shared by the Realm and the MutableRealm of a write. */
interface TypedRealm {
    fun <T : RealmObject> query(clazz: KClass<T>): RealmQuery<T>

    /** An unmanaged deep copy that the caller may keep and change. */
    fun <T : RealmObject> copyFromRealm(obj: T): T = deepCopy(obj)

    fun <T : RealmObject> copyFromRealm(collection: Iterable<T>): List<T> = collection.map { deepCopy(it) }
}

class Realm private constructor(val configuration: RealmConfiguration) : TypedRealm {
    internal val lock = Any()
    /**
     * Kept only in memory: each Realm opened starts empty and shares nothing with another Realm
     * opened on the same configuration, unlike Realm, which reads its file.
     */
    private val objects = LinkedHashMap<KClass<*>, MutableList<RealmObject>>()

    internal fun stored(clazz: KClass<*>): MutableList<RealmObject> =
        synchronized(lock) { objects.getOrPut(clazz) { ArrayList() } }

    override fun <T : RealmObject> query(clazz: KClass<T>): RealmQuery<T> = RealmQuery(this, clazz)

    /** Runs the block as one transaction on the caller's thread and returns its result. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R = synchronized(lock) { MutableRealm(this).block() }

    /** Runs the block as one transaction on the writer thread. */
    suspend fun <R> write(block: MutableRealm.() -> R): R = withContext(writer) { writeBlocking(block) }

    companion object {
        private val writer = Executors.newSingleThreadExecutor { Thread(it, "realm-writer").apply { isDaemon = true } }
            .asCoroutineDispatcher()

        fun open(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}

class MutableRealm internal constructor(private val realm: Realm) : TypedRealm {
    /** The objects this write found, made or looked up with findLatest: the ones it may delete. */
    private val live: MutableSet<RealmObject> = Collections.newSetFromMap(IdentityHashMap())

    override fun <T : RealmObject> query(clazz: KClass<T>): RealmQuery<T> = RealmQuery(realm, clazz) { live.add(it) }

    /** Stores a copy of the object and returns that managed copy. */
    fun <T : RealmObject> copyToRealm(instance: T): T {
        check(instance::class in realm.configuration.schema) { "${instance::class} is not in the schema" }
        val managed = deepCopy(instance)
        // Nothing checks primary keys here, so two objects with the same key are both kept; Realm
        // throws on that by default.
        realm.stored(instance::class).add(managed)
        live.add(managed)
        return managed
    }

    /** The stored object, or null once it has been deleted. */
    fun <T : RealmObject> findLatest(obj: T): T? =
        if (realm.stored(obj::class).any { it === obj }) obj.also { live.add(it) } else null

    fun delete(deleteable: RealmObject) {
        require(deleteable in live) { "Frozen objects cannot be deleted; find the live one with findLatest" }
        realm.stored(deleteable::class).removeAll { it === deleteable }
    }

    fun delete(deleteable: Iterable<RealmObject>) {
        deleteable.toList().forEach { delete(it) }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> deepCopy(obj: T): T {
    val copy = obj.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    var type: Class<*>? = obj.javaClass
    while (type != null && type != Any::class.java) {
        for (field in type.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            field.set(copy, copyValue(field.get(obj)))
        }
        type = type.superclass
    }
    return copy
}

private fun copyValue(value: Any?): Any? = when (value) {
    is RealmObject -> deepCopy(value)
    is RealmList<*> -> RealmList<Any?>().apply { value.forEach { add(copyValue(it)) } }
    else -> value
}
