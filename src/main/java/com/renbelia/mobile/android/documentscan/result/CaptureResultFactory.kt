/*
 * Turns a recognizer result into a DocumentCaptureResult on a background thread, saving image
 * files into a private temporary directory along the way. captureResult looks up a mapper for the
 * result's class to fill the text fields. buildMetaData saves the last valid frame, any sampled
 * frames, the document image and the face image, and computes the capture area from frameStore.
 * File names are built from a prefix, the frame index and the yuv extension, so two calls with the
 * same index use the same names. Disposing the returned Single deletes the whole temporary
 * directory.
 */
package com.renbelia.mobile.android.documentscan.result

import android.content.Context
import android.graphics.RectF
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
import com.microblink.image.Image
import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.core.yuvtools.YuvBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools
import com.renbelia.mobile.android.documentscan.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.model.result.MetaData
import com.renbelia.mobile.android.documentscan.ui.helpers.scan.ScanRectCalculator
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * `CaptureResultFactory` builds a [DocumentCaptureResult]
 * from a [Recognizer.Result].
 */
class CaptureResultFactory(
    private val context: Context,
    private val scanRectCalculator: ScanRectCalculator,
    private val frameStore: FrameStore,
    private val frameBufferConverter: FrameBufferConverter,
    private val registry: RecognizerMapperRegistry
) {

    /**
     * Names the private app directory that every saved file goes into and that deleteTempAction
     * removes.
     */
    private val tempDirName = "docTemp"
    private val yuvExtension = ".yuv"

    // filename prefixes for file artefacts
    private val framePrefix = "frame"
    private val documentPrefix = "document"
    private val facePrefix = "face"
    private val samplePrefix = "sample"
    private val separator = "-"

    // temporary dir clean-up
    private val deleteTempAction = Action {
        // Context.getDir creates the directory if it is missing, so this runs even when nothing
        // was saved.
        val tempDir = context.getDir(tempDirName, Context.MODE_PRIVATE)
        FileManager.deleteDir(tempDir)
    }

    /**
     * Returns null when no valid frame is stored. Otherwise the scan rect is sized from that
     * frame's width and height.
     */
    private fun computeFrameRect(): RectF? = frameStore.lastValidFrame?.let {
        scanRectCalculator.calculateRect(it.width, it.height)
    }

    /**
     * The callable and all of its file writes run on the io scheduler. Disposing the subscription
     * deletes the temporary directory, so a caller that disposes before using the returned paths
     * loses the files.
     */
    fun captureResult(frameIndex: Int, result: Recognizer.Result?): Single<DocumentCaptureResult> =
        Single.fromCallable {
            // Both a null result and a result class with no registry entry give a null mapper. In
            // that case every text field of the capture result is null, but meta is still built
            // from the frame store.
            val mapper = result?.let { registry.mapperFor(it::class) }
            val meta = buildMetaData(frameIndex, result)
            DocumentCaptureResult(
                address = mapper?.mapAddress(result),
                meta = meta,
                subject = mapper?.mapHolder(result),
                secondarySubject = mapper?.mapSecondaryHolder(result),
                data = mapper?.mapDocumentData(result)
            )
        }.doOnDispose(deleteTempAction)
            .subscribeOn(Schedulers.io())

    /**
     * Each field is filled on its own and may be null when its source is absent. For example, with
     * no last valid frame both imagePath and captureArea are null.
     */
    private fun buildMetaData(frameIndex: Int, result: Recognizer.Result?): MetaData =
        MetaData(
            imagePath = saveLastFrame(frameIndex),
            sampledImages = saveSampledFrames(frameIndex),
            captureArea = computeFrameRect(),
            documentImagePath = saveDocumentImage(frameIndex, result),
            subjectImagePath = saveFaceImage(frameIndex, result)
        )

    /**
     * Converts an SDK Image through frameBufferConverter and returns the path that
     * saveSerializedToFile gives back.
     */
    private fun saveImage(name: String, image: Image): String =
        frameBufferConverter.convert(image).let {
            FileManager.saveSerializedToFile(context, it, tempDirName, name)
        }

    /**
     * Does the same as saveImage, but for an image that arrives as encoded bytes.
     */
    private fun saveEncodedImage(name: String, bytes: ByteArray): String =
        frameBufferConverter.convert(bytes).let {
            FileManager.saveSerializedToFile(context, it, tempDirName, name)
        }

    /**
     * An empty sampled array gives null rather than an empty list.
     */
    private fun saveSampledFrames(frameIndex: Int): List<String>? =
        frameStore.sampledFrameImages.takeIf { it.isNotEmpty() }?.let { frames ->
            saveFrameArray(frameIndex, frames)
        }

    /**
     * Each frame is rotated upright and named by the frame index and its position in the array.
     * For example, frame index 3 with two samples gives sample3-0.yuv and sample3-1.yuv.
     */
    private fun saveFrameArray(frameIndex: Int, frames: Array<YuvBuffer>): List<String> =
        frames.mapIndexed { index, frame ->
            YuvTools.yuvRotateToUpright(frame)
                .let {
                    FileManager.saveSerializedToFile(
                        context, it, tempDirName, "$samplePrefix$frameIndex$separator$index$yuvExtension"
                    )
                }
        }

    /**
     * Returns null when no valid frame is stored. Otherwise the upright frame is saved, for
     * example as frame3.yuv for index 3.
     */
    private fun saveLastFrame(frameIndex: Int): String? =
        frameStore.lastValidFrame?.let { YuvTools.yuvRotateToUpright(it) }
            ?.let {
                FileManager.saveSerializedToFile(
                    context, it, tempDirName, "$framePrefix$frameIndex$yuvExtension"
                )
            }

    /**
     * Saves an image of the document that was scanned.
     *
     * @param frameIndex the current frame index
     * @param result the [Recognizer.Result] containing the image(s)
     */
    private fun saveDocumentImage(frameIndex: Int, result: Recognizer.Result?): String? {
        // For a combined result the front image is used, and the back image only when the front is
        // null.
        val frame: Image? = when (result) {
            is FullDocumentImageResult -> result.fullDocumentImage
            is CombinedFullDocumentImageResult -> result.fullDocumentFrontImage
                ?: result.fullDocumentBackImage
            else -> null
        }
        // The encoded image is tried only when no plain Image was found and the result also
        // implements EncodedFullDocumentImageResult. Both paths use the same name, for example
        // document3.yuv.
        return (frame?.let { saveImage("$documentPrefix$frameIndex$yuvExtension", it) }
            ?: if (result is EncodedFullDocumentImageResult) {
                result.encodedFullDocumentImage
                    ?.let { saveEncodedImage("$documentPrefix$frameIndex$yuvExtension", it) }
            } else null)
    }

    /**
     * Saves an image of the document holder's face.
     *
     * @param frameIndex the current frame index
     * @param result the [Recognizer.Result] containing the face image
     */
    private fun saveFaceImage(frameIndex: Int, result: Recognizer.Result?): String? {
        // The plain face image comes first. The encoded face bytes are used only when it is null,
        // and both paths save under the same name, for example face3.yuv.
        val face: Image? = if (result is FaceImageResult)
            result.faceImage
        else null
        return face?.let { saveImage("$facePrefix$frameIndex$yuvExtension", it) }
            ?: if (result is EncodedFaceImageResult) {
                result.encodedFaceImage
                    ?.let { saveEncodedImage("$facePrefix$frameIndex$yuvExtension", it) }
            } else null
    }
}
