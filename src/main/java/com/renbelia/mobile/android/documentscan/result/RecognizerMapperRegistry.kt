/*
 * Maps recognizer result classes to factories that build the matching ResultMapper. All the
 * mappers share one FrameSaver built over one ImageConverter. Lookup is by exact class, so a
 * subclass of a registered result finds no mapper. Each call to mapperFor creates a new mapper
 * instance.
 */
package com.renbelia.mobile.android.documentscan.result

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer
import com.microblink.entities.recognizers.blinkid.usdl.UsdlCombinedRecognizer
import com.renbelia.mobile.android.documentscan.result.mapper.blinkid.BlinkIdResultMapper
import com.renbelia.mobile.android.documentscan.result.mapper.passport.PassportResultMapper
import com.renbelia.mobile.android.documentscan.result.mapper.usdl.UsdlResultMapper
import com.renbelia.mobile.android.documentscan.result.image.FrameSaver
import com.renbelia.mobile.android.documentscan.result.image.ImageConverter
import kotlin.reflect.KClass

/**
 * A registry of the mapping between recognizer result
 * classes and the respective [ResultMapper].
 *
 *
 * Add any mappers supported by the library here.
 */
class RecognizerMapperRegistry {

    private val imageConverter: ImageConverter
    private val frameSaver: FrameSaver
    /**
     * The values are lambdas, so a mapper is constructed only when it is asked for. Three result
     * classes are registered.
     */
    private val mappers: Map<KClass<out Any>, () -> ResultMapper<*>>

    init {
        this.imageConverter = ImageConverter()
        this.frameSaver = FrameSaver(imageConverter)
        this.mappers = mapOf(
            UsdlCombinedRecognizer.Result::class to
                    { UsdlResultMapper(frameSaver) },
            BlinkIdCombinedRecognizer.Result::class to
                    { BlinkIdResultMapper(frameSaver) },
            PassportRecognizer.Result::class to
                    { PassportResultMapper(frameSaver) }
        )
    }


    /**
     * Returns null for an unregistered class. Because the type argument is erased, as? only checks
     * that the value is a ResultMapper. It is the pairing of each class with its own mapper that
     * keeps the cast consistent.
     */
    fun mapperFor(resultClass: KClass<out Recognizer.Result>): ResultMapper<Recognizer.Result>? =
        mappers[resultClass]?.invoke() as? ResultMapper<Recognizer.Result>
}
