/*
 * Kept in Realm, which creates instances through the empty constructor; the second one fills both
 * fields, and either may be null.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

/**
 * The credentials kept when the clerk ticks remember-me; the login form is filled from them.
 */
class LoginParams() : RealmObject {
    var username: String? = null
    var password: String? = null

    constructor(username: String?, password: String?) : this() {
        this.username = username
        this.password = password
    }
}
