package com.torvavia.amis

import com.torvavia.amis.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInTest : AppTest() {

    @Test
    fun signInOpensTheMainScreen() {
        val main: MainActivity = signIn()
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
