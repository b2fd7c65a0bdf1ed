/*
 * String helpers that validate numeric and phone input, normalise phone numbers and build an
 * authorization header value.
 */
package com.torvavia.amis.util

/**
 * Accepts unsigned digits with an optional fractional part, for example "12.5" but not "-3" or
 * ".5", because matches() requires the whole string to fit.
 */
fun isAbsoluteNumeric(value: String): Boolean {
    val regex = "\\d+(\\.\\d+)?"
    return value.matches(regex.toRegex())
}

fun isNumeric(value: String): Boolean {
    val regex = "-?\\d+(\\.\\d+)?"
    return value.matches(regex.toRegex())
}

fun isValidPhoneNumber(value: String): Boolean {
    // Requires a plus sign followed by exactly 12 digits, where each digit except the last may be
    // followed by one space.
    val regex = "^\\+(?:[0-9] ?){11}[0-9]$"
    return value.matches(regex.toRegex())
}

// Rewrites local (0...) and bare country code (254...) numbers to the +254 form
fun formatPhoneNumber(number: String): String {
    val num = number.trim()
    return when {
        num == "" -> ""
        // For example, "0712345678" becomes "+254712345678".
        num.length == 10 && num.startsWith("0") -> num.replaceFirst("^0".toRegex(), "+254")
        num.length == 12 && num.startsWith("254") -> num.replaceFirst("^254".toRegex(), "+254")
        else -> num
    }
}

fun getAuthorization(token: String) : String {
    return "Bearer $token"
}
