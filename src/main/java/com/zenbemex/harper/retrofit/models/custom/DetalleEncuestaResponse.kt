/*
 * Content carrying an encuesta's detail as three separate flat lists of preguntas, opciones and
 * secciones, returned together in one reply.
 */
package com.zenbemex.harper.retrofit.models.custom

import com.zenbemex.harper.models.entity.Opcion
import com.zenbemex.harper.models.entity.Pregunta
import com.zenbemex.harper.models.entity.Seccion
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class DetalleEncuestaResponse(
    @NonNull val preguntas: List<Pregunta>,
    @NonNull val opciones: List<Opcion>,
    @NonNull val secciones: List<Seccion>
) : Response()
