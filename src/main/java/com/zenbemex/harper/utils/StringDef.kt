/*
 * Declares a source-retained annotation that can only be placed on annotation classes, and holds a
 * string array and an open flag.
 */
package com.zenbemex.harper.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class StringDef (
        val value: Array<String> = [],
        val open: Boolean = false
)
