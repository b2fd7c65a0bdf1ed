/*
 * Holds one report as four nullable strings that Realm can store and Gson can read or write under
 * the same JSON keys.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

open class ReportsData : RealmObject {
    @SerializedName("market")
    @Expose
    var market: String? = null

    @SerializedName("user")
    @Expose
    var user: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
    
    /**
     * The empty constructor lets Realm create instances, and every field then stays null until it
     * is set.
     */
    constructor()

    constructor(market: String?, user: String?, description: String?, title: String?){
        this.market = market
        this.user = user
        this.description = description
        this.title = title
    }

}
