/*
 * Realm-stored town record filled by Gson from JSON keys, holding its id, name and nested
 * supermarket and miller lists.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class Town : RealmObject {
    @Expose @SerializedName("town_id") var townId: Int? = null
    @Expose @SerializedName("town_name") var townName: String? = null
    /**
     * Both lists start empty, not null.
     */
    @Expose @SerializedName("supermarkets") var supermarkets: RealmList<Supermarket> = realmListOf()
    @Expose @SerializedName("millers") var millers: RealmList<Miller> = realmListOf()

    /**
     * Throws NullPointerException while townName is null.
     */
    override fun toString(): String = townName!!
}
