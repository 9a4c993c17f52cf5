package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.StateTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import javax.inject.Inject

/**
 * Makes the step of a document requirement: its row and the configuration that starts document
 * capture for it.
 */
class DocumentResourceConfigEntityToViewDataMapper @Inject constructor(
    @Suppress("UNUSED_PARAMETER") launcherFactory: FeatureLauncherFactory,
    private val documentTypeMapper: DocumentTypeEntityToViewDataMapper,
    private val stepIndexCalculator: StepIndexCalculator,
    private val demonymProvider: IDemonymProvider,
    private val session: Session
) {

    /**
     * documents are all the document requirements of the session; position is the step's place
     * among all steps.
     */
    fun map(
        documents: List<DocumentResourceConfigEntity>,
        document: DocumentResourceConfigEntity,
        position: Int,
        isSingleStep: Boolean
    ): Step = Step(
        StepItem(
            DocumentStepViewData(
                document.documentTypes.map { documentTypeMapper.map(it) },
                document.country?.let { demonymProvider.getDemonym(it)?.name },
                stepIndexCalculator.findStepIndex(documents, document)
            ),
            (position + 1).toString(),
            StepItem.Status.INCOMPLETE
        ),
        DocumentCaptureConfiguration(
            session,
            document.requirementId,
            isSingleStep,
            document.documentTypes.size != 1
        ),
        FeatureType.DOCUMENT_CAPTURE,
        document.state == StateTypeEntity.COMPLETED
    )
}
