/*
 * Parcelable row data for one document step, which builds its display label from string resources
 * and survives being written to and read from a Parcel.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData

/**
 * A document step: "Passport" for one document type, "Identity document" for a choice, after the
 * demonym of its country if it has one, and numbered when other steps share that country.
 */
data class DocumentStepViewData(
    val documentTypes: List<DocumentTypeViewData>,
    val countryDemonym: String?,
    val index: Int?
) : StepViewData() {

    /**
     * The label is built in three layers: the document name, then the country prefix, then the
     * step number.
     */
    override fun getLabel(res: Resources): String {
        // Uses the name of the single document type; an empty list or one with several types falls
        // back to the generic identity document string.
        val documentName = res.getString(
            documentTypes.singleOrNull()?.nameRes ?: R.string.yds_document_type_identity_document
        )
        // When a demonym is present, the format receives it first and the document name second.
        val label = countryDemonym?.let {
            res.getString(R.string.yds_step_document_of_country, it, documentName)
        } ?: documentName
        // index is zero-based and is shown plus one. For example, with index 1 the numbered format
        // gets the label and 2; with index null the label is returned unnumbered.
        return index?.let { res.getString(R.string.yds_step_numbered, label, it + 1) } ?: label
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Types are written by constant name, and the reader maps them back with valueOf, so the
        // names written must exist in DocumentTypeViewData.
        parcel.writeStringList(documentTypes.map { it.name })
        parcel.writeString(countryDemonym)
        // -1 stands for a null index. Any negative value read back becomes null, so a real index
        // has to be zero or more to survive the round trip.
        parcel.writeInt(index ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStepViewData> =
            object : Parcelable.Creator<DocumentStepViewData> {
                // Reads in the same order as writeToParcel: the type list, then the demonym, then
                // the index. A null string list makes checkNotNull throw IllegalStateException.
                override fun createFromParcel(source: Parcel) = DocumentStepViewData(
                    checkNotNull(source.createStringArrayList()).map { DocumentTypeViewData.valueOf(it) },
                    source.readString(),
                    source.readInt().takeIf { it >= 0 }
                )

                override fun newArray(size: Int): Array<DocumentStepViewData?> = arrayOfNulls(size)
            }
    }
}
