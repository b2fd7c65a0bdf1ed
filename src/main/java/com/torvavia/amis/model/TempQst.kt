/*
 * Realm-stored record of a nullable id, choice and qst, filled by the three-argument constructor.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

/**
 * Realm needs this empty primary constructor to build objects it reads back.
 */
class TempQst() : RealmObject {
  constructor(id: Int?, choice: String?, qst: String?) : this() {
    this.id = id
    this.choice = choice
    this.qst = qst
  }

  var id: Int? = null
  var choice: String? = null
  var qst: String? = null
}
