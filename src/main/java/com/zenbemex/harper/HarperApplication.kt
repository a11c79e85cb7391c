/*
 * Boots the Spring application, with component scanning and auto-configuration rooted in this
 * package.
 */
package com.zenbemex.harper

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class HarperApplication

fun main(args: Array<String>) {
    runApplication<HarperApplication>(*args)
}
