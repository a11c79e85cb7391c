package com.zenbemex.harper.retrofit.models

/**
 * Base of every content that a Result carries; each subclass holds its own fields.
 */
abstract class Response
