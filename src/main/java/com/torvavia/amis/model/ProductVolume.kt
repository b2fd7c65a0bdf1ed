package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

/**
 * A product's volume record; the app reads none of its fields.
 */
class ProductVolume : RealmObject
