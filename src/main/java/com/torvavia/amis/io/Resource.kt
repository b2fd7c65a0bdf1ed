/*
 * Wraps a request result as a status, optional data and an optional string resource id for a
 * message. error sets that id, while success and loading leave it null.
 */
package com.torvavia.amis.io

data class Resource<out T>(val status: Status, val data: T?, val msg: Int?) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: Int, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
