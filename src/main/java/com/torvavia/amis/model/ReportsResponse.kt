/*
 * Holds a reports response that Gson fills from JSON and that Realm can persist as an object.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class ReportsResponse : RealmObject {
    @SerializedName("message")
    @Expose
    var message: String? = null
    /**
     * The JSON key here is the capitalised "Data", unlike the lower-case "message" key above.
     */
    @SerializedName("Data")
    @Expose
    var data: RealmList<ReportsData>? = null

}
