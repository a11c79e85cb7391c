/*
 * Starts the application inside an external servlet container by registering HarperApplication as
 * its configuration source, in place of running main.
 */
package com.zenbemex.harper

import org.springframework.boot.builder.SpringApplicationBuilder
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer

class ServletInitializer : SpringBootServletInitializer() {
    override fun configure(application: SpringApplicationBuilder): SpringApplicationBuilder {
        return application.sources(HarperApplication::class.java)
    }
}
