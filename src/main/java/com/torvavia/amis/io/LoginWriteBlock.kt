/*
 * A Realm write block that replaces every stored LoginParams with one new record holding the given
 * credentials.
 */
package com.torvavia.amis.io

import com.torvavia.amis.model.LoginParams
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

internal class LoginWriteBlock(private val username: String, private val password: String) : (MutableRealm) -> LoginParams {
    override operator fun invoke(realm: MutableRealm): LoginParams {
        // Deleting first means only one record remains.
        realm.delete(realm.query<LoginParams>().find())
        return realm.copyToRealm(LoginParams(username, password))
    }

}
