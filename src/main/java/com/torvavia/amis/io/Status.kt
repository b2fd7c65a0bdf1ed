/*
 * The three states a Resource can report for a request.
 */
package com.torvavia.amis.io

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
